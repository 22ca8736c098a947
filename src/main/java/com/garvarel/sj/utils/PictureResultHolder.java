package com.garvarel.sj.utils;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

/**
 * Wraps one key-value result callback; the reference cannot change after construction. Each
 * compressed image is reported under its source key; a failed one is reported with a null path.
 */
public final class PictureResultHolder implements OnNewCompressListener {
    public final OnKeyValueResultCallbackListener listener;

    public PictureResultHolder(OnKeyValueResultCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File compressFile) {
        if (listener != null) {
            listener.onCallback(source, compressFile.getAbsolutePath());
        }
    }

    @Override
    public void onError(String source, Throwable e) {
        if (listener != null) {
            listener.onCallback(source, null);
        }
    }
}
