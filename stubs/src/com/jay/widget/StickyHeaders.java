// Stand-in for the StickyHeaders library (com.jay.widget): an adapter tells the layout manager
// which of its rows are headers.
package com.jay.widget;

public interface StickyHeaders {
    boolean isStickyHeader(int position);
}
