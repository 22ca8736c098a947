/*
 * Removes the picture at a stored position from the adapter's list and sends the matching
 * RecyclerView change notifications.
 */
package com.garvarel.sj.adapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RemovePictureAction implements Function0<kotlin.Unit> {
    public final AddPictureAdapter adapter;
    public final int position;

    public RemovePictureAction(AddPictureAdapter addPictureAdapter, int i) {
        adapter = addPictureAdapter;
        position = i;
    }

    @Override
    public final kotlin.Unit invoke() {
        AddPictureAdapter addPictureAdapter = adapter;
        ArrayList list = addPictureAdapter.items;
        int i = position;
        // A position at or past the end, such as one left stale by an earlier removal, is ignored.
        if (i < list.size()) {
            list.remove(i);
            addPictureAdapter.notifyItemRemoved(i);
            // A full list had no add tile; it comes back at the end.
            if (list.size() == addPictureAdapter.getMaxCount() - 1) {
                addPictureAdapter.notifyItemInserted(list.size());
            }
            // Rebinds every item from the removed position to the end, so the positions bound
            // after it are refreshed. For example, with 5 items, removing index 2 leaves 4 and
            // updates positions 2 and 3.
            addPictureAdapter.notifyItemRangeChanged(i, list.size() - i);
        }
        return kotlin.Unit.INSTANCE;
    }
}
