/*
 * Builds MediaStore loads for content Uris in one of three modes chosen by kind. Mode 0 resolves a
 * Uri to a File through UriFetcher, mode 1 serves small image thumbnails, and any other mode
 * serves small video thumbnails. handles() picks which Uris each mode accepts, splitting images
 * from videos by a "video" path segment. buildLoadData() then returns a LoadData keyed on the Uri,
 * or null when the requested size or options rule out the thumbnail path.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

/**
 * 从{@link MediaStore}对 URI 提供的内容的加载器.
 */
public final class ContentUriLoader implements ModelLoader {
    /**
     * Selects the branch in every switch: 0 for file lookup, 1 for image thumbnails, and any other
     * value for video thumbnails.
     */
    public final int kind;
    /**
     * Holds the application context for kinds 1 and 2, and the context passed in, unchanged, for
     * any other kind.
     */
    public final Context appContext;

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (this.kind) {
            case 0: {
                Uri uri = (Uri) model;
                ObjectKey uriKey = new ObjectKey(uri);
                // Kind 0 of UriFetcher reads the _data column, so this load delivers a File rather
                // than a stream.
                UriFetcher fetcher = new UriFetcher(this.appContext, uri, 0);
                return new LoadData(uriKey, fetcher);
            }
            case 1: {
                Uri uri = (Uri) model;
                LoadData loadData;
                // 只有不超过 512x384 的明确尺寸才走缩略图
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    // Example: a 300x200 request takes this branch, while 600x200 or an
                    // Integer.MIN_VALUE dimension returns null instead.
                    ObjectKey uriKey = new ObjectKey(uri);
                    Context context = this.appContext;
                    ThumbFetcher fetcher = ThumbFetcher.buildImageFetcher(context, uri);
                    loadData = new LoadData(uriKey, fetcher);
                } else {
                    loadData = null;
                }
                return loadData;
            }
            default: {
                Uri uri = (Uri) model;
                // Uses the same size gate as mode 1, so a 512x384 request passes and 513x384 does
                // not.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    // When TARGET_FRAME is absent from the options this is null, and that also
                    // yields no thumbnail.
                    Long frame = (Long) options.get(VideoDecoder.TARGET_FRAME);
                    // 仅在目标帧为 -1 时使用视频缩略图
                    if (frame != null && frame.longValue() == -1L) {
                        ObjectKey uriKey = new ObjectKey(uri);
                        Context context = this.appContext;
                        ThumbFetcher fetcher = ThumbFetcher.buildVideoFetcher(context, uri);
                        return new LoadData(uriKey, fetcher);
                    }
                }
                return null;
            }
        }
    }

    @Override
    public final boolean handles(Object model) {
        // Mode 0 accepts any MediaStore Uri, mode 1 rejects those with a "video" path segment, and
        // other modes require one, so modes 1 and 2 never both accept the same Uri.
        switch (this.kind) {
            case 0:
                return MediaStoreUtil.isMediaStoreUri((Uri) model);
            case 1: {
                Uri uri = (Uri) model;
                return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            }
            default: {
                Uri uri = (Uri) model;
                return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
            }
        }
    }

    /**
     * Kinds 1 and 2 keep only the application context, which the thumbnail fetchers are built
     * from.
     */
    public ContentUriLoader(Context appContext, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.appContext = appContext.getApplicationContext();
                return;
            case 2:
                this.appContext = appContext.getApplicationContext();
                return;
            default:
                this.appContext = appContext;
                return;
        }
    }
}
