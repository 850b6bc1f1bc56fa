/*
 * Adds a gap of size pixels under every item of a vertical RecyclerView except the last, and
 * paints each gap as a rectangle in the given colour. getItemOffsets reserves the space and onDraw
 * fills it. Both find the last item by comparing the adapter position with the state's item count.
 */
package com.garlelio.commonlib.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表的水平分割线：每两项之间留出 size 像素，并以 color 填充。The last item gets no divider.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With five items, positions 0 to 3 get size pixels below them and position 4 gets none; a
        // view at NO_POSITION, whose adapter item is gone, still gets the gap.
        if (position == RecyclerView.NO_POSITION || position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A transparent colour skips drawing, but getItemOffsets still leaves the gap.
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        // The divider spans the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int lastPosition = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == lastPosition) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider follows the child's bottom margin and its animated vertical shift:
            // bottom 200, margin 0 and translationY 10.4 give top 210, and with size 1 a rectangle
            // from 210 to 211.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {
        /**
         * Defaults are this opaque colour and a height of 1 pixel, kept unless color or size is
         * called.
         */
        private int color = Color.parseColor("#FFDBDBDB");
        private int size = 1;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * Divider height in pixels.
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
