/*
 * Adapts http and https Uris for a delegate loader. handles() checks the scheme against a fixed
 * two-entry set, and buildLoadData() wraps the Uri's string form in a GlideUrl, then passes the
 * same size and options through.
 */
package app.loader;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * 将 http/https 的 Uri 转为字符串模型, 再交给委托的加载器加载.
 */
public final class HttpUriLoader implements ModelLoader {
    public static final Set SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final ModelLoader delegate;

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        GlideUrl urlModel = new GlideUrl(uri.toString());
        return this.delegate.buildLoadData(urlModel, width, height, options);
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        // A Uri with no scheme gives null here, and the set never contains null.
        return SCHEMES.contains(uri.getScheme());
    }

    public HttpUriLoader(ModelLoader delegate) {
        this.delegate = delegate;
    }
}
