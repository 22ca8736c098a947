/*
 * Fetches local data in one of two modes set by kind. Kind 0 queries a content Uri for its _data
 * column and delivers either a File or a FileNotFoundException to the callback. Any other kind
 * hands the stored byte array to a ByteArrayLoader.Converter and delivers its result. The context
 * and model fields change meaning per mode, loading runs synchronously inside loadData(), and
 * cancel() and cleanup() do nothing.
 */
package app.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.model.ByteArrayLoader;

public final class UriFetcher implements DataFetcher {
    public static final String[] PROJECTION;
    /**
     * 0 selects the file-path lookup, and any other value selects byte conversion.
     */
    public final int kind;
    public final Object context;
    public final Object model;

    private final void onStart() {
    }

    private final void onStop() {
    }

    private final void onPause() {
    }

    private final void onResume() {
    }

    @Override
    public final Class getDataClass() {
        // Kind 0 always reports File, while other kinds report whatever type the converter
        // produces.
        switch (this.kind) {
            case 0:
                return File.class;
            default:
                return ((ByteArrayLoader.Converter) this.model).getDataClass();
        }
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.context;
                ContentResolver contentResolver = context.getContentResolver();
                String[] projection = PROJECTION;
                // Only the _data column is requested; a null cursor, an empty result and an empty
                // path all end in onLoadFailed below.
                Cursor cursor = contentResolver.query((Uri) this.model, projection, null, null, null);
                String filePath = null;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            String col1 = "_data";
                            // If the provider omits _data, getColumnIndexOrThrow throws, and the
                            // finally block still closes the cursor.
                            filePath = cursor.getString(cursor.getColumnIndexOrThrow(col1));
                        }
                    } finally {
                        cursor.close();
                    }
                }

                if (TextUtils.isEmpty(filePath)) {
                    String message = "Failed to find file path for: " + (Uri) this.model;
                    callback.onLoadFailed(new FileNotFoundException(message));
                } else {
                    callback.onDataReady(new File(filePath));
                }
                return;
            }
            default:
                // context holds the bytes, model the converter
                callback.onDataReady(((ByteArrayLoader.Converter) this.model).convert((byte[]) this.context));
                return;
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataSource getDataSource() {
        // Both modes report LOCAL.
        return DataSource.LOCAL;
    }

    public UriFetcher(Object context, Object model, int kind) {
        this.kind = kind;
        this.context = context;
        this.model = model;
    }

    static {
        String[] projection = new String[]{"_data"};
        PROJECTION = projection;
    }
}
