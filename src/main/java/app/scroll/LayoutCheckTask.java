/*
 * A Runnable that reads how far a RecyclerView has scrolled, taking the item count from an
 * AdapterModule's adapter. Kind 0 treats the layout manager as a LinearLayoutManager and compares
 * its last fully visible position with the count. Any other kind treats it as a
 * StaggeredGridLayoutManager and takes the highest last fully visible position across all spans.
 */
package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class LayoutCheckTask implements Runnable {

    public final AdapterModule owner;
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Must match the layout manager's actual type, or the cast in run() throws ClassCastException.
     */
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                LinearLayoutManager linearManager = (LinearLayoutManager) this.layoutManager;
                AdapterModule owner = this.owner;
                owner.getClass();

                int last = linearManager.findLastCompletelyVisibleItemPosition();
                int itemCount = owner.adapter.getItemCount();
                // Example: with 20 items, a last fully visible position of 19 satisfies this
                // check.
                if (last + 1 == itemCount) {
                    linearManager.findFirstCompletelyVisibleItemPosition();
                }
                break;
            }
            default: {
                StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) this.layoutManager;
                int spanCount = staggeredManager.getSpanCount();
                // Has one slot per span, and each slot receives that span's last fully visible
                // position, or -1 when the span shows none.
                int[] positions = new int[spanCount];
                staggeredManager.findLastCompletelyVisibleItemPositions(positions);

                AdapterModule owner = this.owner;
                owner.getClass();

                if (spanCount != 0) {
                    // Starts at -1 so that spans reporting -1 never raise the maximum.
                    int maxPosition = -1;
                    for (int i = 0; i < spanCount; i++) {
                        int pos = positions[i];
                        if (pos > maxPosition) {
                            maxPosition = pos;
                        }
                    }
                }

                owner.adapter.getItemCount();
                break;
            }
        }
    }

    public LayoutCheckTask(AdapterModule owner, RecyclerView.LayoutManager layoutManager, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

}
