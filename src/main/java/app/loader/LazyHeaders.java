/*
 * Holds a map from header name to a list of StringHeader values and exposes it as one comma-joined
 * string per name. getHeaders() builds the joined map once, using double-checked locking on the
 * volatile cache field, and then keeps returning that same unmodifiable map. Equality and hashing
 * go by the source map only, never by the cache.
 */
package app.loader;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 把每个键的多个请求头值用逗号合并, 合并结果在首次访问时懒构建并缓存.
 */
public final class LazyHeaders implements com.bumptech.glide.load.model.Headers {

    public final Map headers;
    /**
     * Stays null until the first getHeaders() call; because it is volatile, a thread that sees it
     * non-null also sees the fully built map.
     */
    public volatile Map cachedHeaders;

    /**
     * Skips empty values and leaves out names whose values are all empty. For example, ["a", "",
     * "b"] becomes "a,b", while ["", ""] drops the name entirely.
     */
    public final HashMap buildHeaders() {
        HashMap map = new HashMap();
        Iterator it = this.headers.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            List list = (List) entry.getValue();
            StringBuilder builder = new StringBuilder();
            int size = list.size();

            for (int i = 0; i < size; i++) {
                String value = ((StringHeader) list.get(i)).value;
                if (!TextUtils.isEmpty(value)) {
                    if (builder.length() > 0) {
                        builder.append(',');
                    }
                    builder.append(value);
                }
            }

            String result = builder.toString();
            if (!TextUtils.isEmpty(result)) {
                map.put(entry.getKey(), result);
            }
        }

        return map;
    }

    public final Map getHeaders() {
        if (this.cachedHeaders == null) {
            synchronized (this) {
                if (this.cachedHeaders == null) {
                    this.cachedHeaders = Collections.unmodifiableMap(this.buildHeaders());
                }
            }
        }

        return this.cachedHeaders;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return this.headers.equals(other.headers);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.headers.hashCode();
    }

    @Override
    public final String toString() {
        return "LazyHeaders{headers=" + this.headers + "}";
    }

    public LazyHeaders(Map headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

}
