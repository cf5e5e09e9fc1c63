/*
 * A ViewGroup that places children left to right with spacing between them and starts a new row
 * when the next child would pass the width. onMeasure and onLayout walk the children with the same
 * row rule, so maxLines limits both the height and which children get placed. setAdapter builds
 * the children from an adapter once and wires each tap to the listener with its position.
 */
package com.eltalin.baidushenghuo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays its children out in rows, wrapping to a new row when one is full (at most maxLines rows).
 * With an adapter, it shows one child per item and reports taps by position.
 */
public class AutoFlowLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private int maxLines = Integer.MAX_VALUE;
    private final int spacing;
    private OnItemClickListener onItemClickListener;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp in pixels, used both between children in a row and between rows; at density 2 it is
        // 12 px.
        spacing = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        // requestLayout makes the new row limit take effect by measuring and laying out again.
        requestLayout();
    }

    public void clearViews() {
        removeAllViews();
    }

    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No convertView is passed, so every item gets a fresh view, and each setAdapter call
            // rebuilds all the children.
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One item is selected at a time: the tapped one.
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(getChildAt(j) == v);
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(child);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width sets no limit, so nothing wraps and the view takes the width of its
        // single row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, lines = 1, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps a child wider than the whole width on its own row instead of wrapping it
            // again. For example, with width 100, spacing 6 and three children 40 wide and 20
            // high, x goes 46 then 92; then 92 + 40 > 100 starts row 2 at y 26, and the height is
            // 26 + 20 = 46.
            if (bounded && x > 0 && x + w > width) {
                if (lines == maxLines) {
                    // Past maxLines, the remaining children add no width or height.
                    break;
                }
                lines++;
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            // x - spacing drops the gap after the last child of the row.
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(bounded ? width : usedWidth, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0, y = 0, rowHeight = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > width) {
                if (lines == maxLines) {
                    // Children past the last allowed row get an empty frame at 0,0, so nothing of
                    // them shows.
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                lines++;
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
