// Stand-in for EasyAdapter (com.lxj.easyadapter): a RecyclerView adapter with header views (b) and
// an item click listener (e); the fields keep the app's obfuscated names. Subclasses bind the items.
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /** Header views by view type; item positions start after them. */
    public final SparseArray<View> b = new SparseArray<>();
    /** Item click listener, or null. */
    public OnItemClickListener e;

    public interface OnItemClickListener {
        void a(ViewHolder holder, int position, View view);
    }
}
