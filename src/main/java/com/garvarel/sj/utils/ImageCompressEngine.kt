package com.garvarel.sj.utils

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        val config = v6.e_2(13, false)
        config.c_2 = context
        // 支持 path、File 与 Uri
        val list: ArrayList<Any> = ArrayList()
        config.b_3 = list
        var index = -1
        // index counts every input, so each entry carries its position in source.
        for (input in source as ArrayList<*>) {
            index++
            if (input is String) {
                list.add(ga.c(input, index, 1))
            } else if (input is File) {
                list.add(ga.c(input, index, 0))
            } else if (input is Uri) {
                list.add(ga.d_2(config, input, index))
            } else {
                // Any element that is not a String, File or Uri aborts the whole call, and entries
                // already added are never submitted.
                throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
            }
        }
        val handler = PictureResultHolder(call)
        val compressor = ga.e_2()
        compressor.a = null
        compressor.c = handler
        compressor.b = 100
        compressor.d = Handler(Looper.getMainLooper(), compressor)
        // Entries go to AsyncTask.SERIAL_EXECUTOR, so compressions run one at a time in source
        // order; the list empties as they are submitted.
        if (list.size != 0) {
            // 逐个提交到串行线程池压缩
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val provider = iterator.next() as ga.b
                AsyncTask.SERIAL_EXECUTOR.execute(g0.a_2(compressor, config.c_2 as Context, provider))
                iterator.remove()
            }
        } else {
            // An empty source still reports back once, with an empty key and a null value, so the
            // caller gets a callback.
            handler.listener?.onCallback("", null)
        }
    }
}
