/*
 * Lays out children left to right and wraps to a new row when the next child, with its horizontal
 * margins, would pass the width. onMeasure sums the row heights and takes the widest row to size
 * the group, unless the spec is EXACTLY. onLayout splits the rows again from the measured sizes,
 * stores the rows and their heights in the two lists, and then places each row under the previous
 * one. Children must carry MarginLayoutParams, which the three layout-params overrides supply.
 */
package com.garvarel.sj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AutoFlowLayout extends ViewGroup {

    /**
     * Rebuilt on every onLayout; each entry is one row's children in order and matches
     * mLineHeights by index.
     */
    public final ArrayList<List<View>> mAllLineViews = new ArrayList<>();
    /**
     * A row's height is its tallest child plus that child's top and bottom margins.
     */
    public final ArrayList<Integer> mLineHeights = new ArrayList<>();

    public AutoFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mAllLineViews.clear();
        mLineHeights.clear();
        int width = getWidth();
        int totalLineHeight = 0;
        int totalLineWidth = 0;
        List<View> oneLineViews = new ArrayList<>();
        int childCount = super.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // GONE children take no room and are left out of every row.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childMeasuredWidth = child.getMeasuredWidth();
            int childMeasuredHeight = child.getMeasuredHeight();
            // With a width of 100 and children 40 wide without margins, the third child makes 120
            // > 100, so the first two form a row. A first child wider than the row records an
            // empty row of height 0 before it.
            if (layoutParams.leftMargin + childMeasuredWidth + layoutParams.rightMargin + totalLineWidth > width) {
                mLineHeights.add(totalLineHeight);
                mAllLineViews.add(oneLineViews);
                totalLineHeight = 0;
                totalLineWidth = 0;
                oneLineViews = new ArrayList<>();
            }
            totalLineWidth += childMeasuredWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            totalLineHeight = Math.max(totalLineHeight, layoutParams.topMargin + childMeasuredHeight + layoutParams.bottomMargin);
            oneLineViews.add(child);
        }
        // The last row is added after the loop; with no visible children this is one empty row.
        mLineHeights.add(totalLineHeight);
        mAllLineViews.add(oneLineViews);

        int lineCount = mAllLineViews.size();
        int currentTop = 0;
        // Rows start at the top edge, each lower than the one before by that row's height, and x
        // restarts at 0 for every row.
        for (int line = 0; line < lineCount; line++) {
            List<View> lineViews = mAllLineViews.get(line);
            int lineHeight = mLineHeights.get(line);
            int currentLeft = 0;
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() != View.GONE) {
                    MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                    int childLeft = currentLeft + layoutParams.leftMargin;
                    int childTop = currentTop + layoutParams.topMargin;
                    child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                    currentLeft += child.getMeasuredWidth() + layoutParams.rightMargin + layoutParams.leftMargin;
                }
            }
            currentTop = currentTop + lineHeight;
        }
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        // XML attributes become MarginLayoutParams, so margins set in layout files are read and
        // the casts in measure and layout succeed.
        return new MarginLayoutParams(getContext(), attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measuredWidth = 0;
        int measuredHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = super.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            // Trace with widthSize 100 and children 60 wide: the second child wraps, measuredWidth
            // becomes 60 and the first row's height is added.
            if (lineWidth + childWidth > widthSize) {
                measuredWidth = Math.max(measuredWidth, Math.max(lineWidth, childWidth));
                measuredHeight += lineHeight;
                lineHeight = childHeight;
                lineWidth = childWidth;
            } else {
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth += childWidth;
            }
            // The last child closes the open row; with no children, both sizes stay 0.
            if (index == childCount - 1) {
                measuredWidth = Math.max(measuredWidth, lineWidth);
                measuredHeight += lineHeight;
            }
        }
        // EXACTLY takes the spec size, while AT_MOST and UNSPECIFIED take the content size as
        // computed, without limiting it to the AT_MOST size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : measuredWidth,
                heightMode == MeasureSpec.EXACTLY ? heightSize : measuredHeight);
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the parent in both directions.
        return new MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        return new MarginLayoutParams(layoutParams);
    }
}
