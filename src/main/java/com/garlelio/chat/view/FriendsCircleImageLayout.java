/*
 * Builds a grid of ImageViews from picture URLs each time setImageUrls is called, removing the
 * previous views first. Cells go into horizontal row layouts that are stacked in this vertical
 * layout, each sized from the screen width, and each picture is loaded through Glide. Every cell's
 * click starts ImageLookActivity with the whole URL list and that cell's index, so the viewer can
 * page through all the pictures.
 */
package com.garlelio.chat.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.garlelio.chat.R;
import com.garlelio.chat.ui.discovery.image.ImageLookActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A moment's pictures: one picture at its own aspect ratio, four in two rows of two, the others in
 * rows of three. A picture click opens them all in ImageLookActivity at that picture.
 */
public class FriendsCircleImageLayout extends LinearLayout {
    /**
     * Spacing below each row after the first and to the right of each grid cell, in dp; it is
     * turned into pixels with the display density, e.g. 12 px at density 3.
     */
    private static final int GAP_DP = 4;

    public FriendsCircleImageLayout(Context context) {
        this(context, null);
    }

    public FriendsCircleImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * ratio is width / height of the single picture; several pictures are square.
     */
    public void setImageUrls(List<String> urls, float ratio) {
        removeAllViews();
        if (urls == null || urls.isEmpty()) {
            // With no URLs the view takes no space at all, and the old pictures are already gone.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int gap = (int) (GAP_DP * getResources().getDisplayMetrics().density);
        // A cell is a quarter of the screen width, not of this view: on a 1080 px wide screen each
        // square is 270 px and a single picture is 540 px wide.
        int cell = getResources().getDisplayMetrics().widthPixels / 4;
        // Four pictures use rows of two to form a 2×2 block; five pictures give a row of three and
        // then a row of two.
        int perRow = urls.size() == 4 ? 2 : 3;
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundResource(R.color.FFF5F5F5);
            LayoutParams params;
            if (urls.size() == 1) {
                int width = cell * 2;
                // The height comes from the ratio: width 540 with ratio 1.5 gives 360 px; a ratio
                // of 0 or below falls back to a square.
                params = new LayoutParams(width, ratio > 0 ? (int) (width / ratio) : width);
            } else {
                params = new LayoutParams(cell, cell);
                params.rightMargin = gap;
            }
            final int position = i;
            image.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ImageLookActivity.class);
                // The URLs go into an ArrayList because putExtra takes a Serializable and the List
                // parameter type is not one.
                intent.putExtra("urls", new ArrayList<>(urls));
                intent.putExtra("position", position);
                getContext().startActivity(intent);
            });
            row.addView(image, params);
            Glide.with(getContext()).load(urls.get(i)).into(image);
        }
    }
}
