package com.garvarel.sj.utils

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban

class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        val handler = PictureResultHolder(call)
        if (source.size != 0) {
            // 逐个提交到串行线程池压缩: Luban compresses the inputs one at a time in source order;
            // images of 100 KB or less are passed on as they are.
            Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setCompressListener(handler)
                .launch()
        } else {
            // An empty source still reports back once, with an empty key and a null value, so the
            // caller gets a callback.
            handler.listener?.onCallback("", null)
        }
    }
}
