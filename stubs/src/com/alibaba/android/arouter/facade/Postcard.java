/*
 * Stand-in for ARouter (com.alibaba.android.arouter) facade.Postcard: a route path plus the extras
 * to send. navigation() looks the path up in the loaded route tables; an activity route is started
 * from the application (FLAG_ACTIVITY_NEW_TASK) with the extras, a provider route returns the
 * provider instance, and an unknown path is logged and gives null.
 */
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;

public final class Postcard extends RouteMeta {
    private final Bundle extras = new Bundle();
    private IProvider provider;
    private final int timeout = 300;
    private Object tag;

    public Postcard(String path) {
        setPath(path);
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Object navigation() {
        try {
            LogisticsCenter.completion(this);
        } catch (NoRouteFoundException e) {
            Log.w("ARouter::", e.getMessage());
            return null;
        }
        if (getType() == RouteType.PROVIDER) {
            return provider;
        }
        if (getType() == RouteType.ACTIVITY) {
            Context context = LogisticsCenter.getContext();
            Intent intent = new Intent(context, getDestination());
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return null;
    }

    /** The extras the with* calls added. */
    public Bundle getExtras() {
        return extras;
    }

    public void setProvider(IProvider provider) {
        this.provider = provider;
    }

    /** Seconds an interceptor chain may take. */
    public int getTimeout() {
        return timeout;
    }

    public Object getTag() {
        return tag;
    }

    /** Provider routes skip the interceptors. */
    public boolean isGreenChannel() {
        return getType() == RouteType.PROVIDER;
    }
}
