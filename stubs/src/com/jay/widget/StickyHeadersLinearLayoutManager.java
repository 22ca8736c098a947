// Stand-in for the StickyHeaders library (com.jay.widget): a vertical LinearLayoutManager for an
// adapter that marks header rows. This stand-in lays the rows out as a plain list and draws no
// pinned header.
package com.jay.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter & StickyHeaders> extends LinearLayoutManager {
    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }
}
