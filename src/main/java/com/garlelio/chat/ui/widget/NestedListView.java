/*
 * Makes a ListView report a height that fits all of its rows instead of the height its parent
 * offers. In onMeasure, when the parent does not fix the height, every adapter row is built and
 * measured, and the row heights plus the dividers are summed; an AT_MOST limit caps the total. The
 * view registers itself as its own scroll listener and touch listener. Those callbacks only shift
 * the scroll position by one pixel, and only when the adapter holds more than
 * MAXIMUM_LIST_ITEMS_VIEWABLE items and the stored touch action is ACTION_MOVE.
 */
package com.garlelio.chat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class NestedListView extends ListView implements AbsListView.OnScrollListener, View.OnTouchListener {

    private ViewGroup.LayoutParams mParams;

    /**
     * Caps how many rows onMeasure measures, and is the count the scroll and touch callbacks
     * compare the adapter size against.
     */
    private static final int MAXIMUM_LIST_ITEMS_VIEWABLE = 100000000;
    /**
     * Starts at -1, which matches no MotionEvent action, and is compared with ACTION_MOVE in
     * onScroll and onTouch.
     */
    private int listViewTouchAction;

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        listViewTouchAction = -1;
        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (getAdapter() != null) {
            if ((getAdapter().getCount() > MAXIMUM_LIST_ITEMS_VIEWABLE) && (listViewTouchAction == MotionEvent.ACTION_MOVE)) {
                scrollBy(0, -1);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height;
        // EXACTLY keeps the height that super computed, while UNSPECIFIED and AT_MOST measure
        // every row to find the content height.
        if(heightMode != MeasureSpec.EXACTLY) {
            ListAdapter mAdapter = getAdapter();

            height = 0;
            if(mAdapter != null && !mAdapter.isEmpty()) {
                int count = 0;
                for(; count < mAdapter.getCount(); ++count) {
                    if(count >= MAXIMUM_LIST_ITEMS_VIEWABLE) {
                        break;
                    }
                    // Passing null as the convert view builds a fresh row for each position, so
                    // measuring costs one getView call per item.
                    View childView = mAdapter.getView(count, null, this);
                    // Only ViewGroup rows get the shared WRAP_CONTENT params, and each row is
                    // measured with this list's own width and height specs.
                    if(childView instanceof ViewGroup)
                        childView.setLayoutParams(mParams);
                    childView.measure(widthMeasureSpec, heightMeasureSpec);
                    height += childView.getMeasuredHeight();
                }
                // 列表项之间分隔线高度
                height += getDividerHeight() * count;
            }
            // For example, 3 rows of 40 px with a 2 px divider give 120 + 2 * 3 = 126 px; under an
            // AT_MOST limit of 100 the result is clamped to 100.
            if((heightMode == MeasureSpec.AT_MOST) && (height > heightSize)) {
                height = heightSize;
            }
        } else {
            height = getMeasuredHeight();
        }

        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        if (getAdapter() != null) {
            if (getAdapter().getCount() > MAXIMUM_LIST_ITEMS_VIEWABLE) {
                if (listViewTouchAction == MotionEvent.ACTION_MOVE) {
                    scrollBy(0, 1);
                }
            }
        }
        // Returning false lets the ListView's own touch handling still process the event.
        return false;
    }

}
