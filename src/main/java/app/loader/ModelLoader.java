/*
 * Loader contract: handles() accepts or rejects a model, and buildLoadData() turns an accepted one
 * into a LoadData.
 */
package app.loader;

import com.bumptech.glide.load.Options;

public interface ModelLoader {

    boolean handles(Object t);

    LoadData buildLoadData(Object t, int p1, int p2, Options p3);
}
