package com.garvarel.sj.utils;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/**
 * Wraps one key-value result callback; the reference cannot change after construction.
 */
public final class PictureResultHolder {
    public final OnKeyValueResultCallbackListener listener;

    public PictureResultHolder(OnKeyValueResultCallbackListener listener) {
        this.listener = listener;
    }
}
