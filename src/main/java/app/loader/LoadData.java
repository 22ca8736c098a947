/*
 * Pairs the cache key for a load with the fetcher that performs it. The constructor rejects a null
 * key or fetcher through Preconditions and always sets alternateKeys to an empty list.
 */
package app.loader;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class LoadData {

    public final Key sourceKey;

    public final List alternateKeys;

    public final com.bumptech.glide.load.data.DataFetcher fetcher;

    public LoadData(Key sourceKey, com.bumptech.glide.load.data.DataFetcher fetcher) {
        List keys = Collections.emptyList();
        Preconditions.checkNotNull(sourceKey, "Argument must not be null");
        this.sourceKey = sourceKey;
        Preconditions.checkNotNull(keys, "Argument must not be null");
        this.alternateKeys = (List) keys;
        Preconditions.checkNotNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
