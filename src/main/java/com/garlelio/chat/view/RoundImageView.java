/*
 * Clips the image drawing to a circle or a rounded rectangle. The constructor reads the shape type
 * and corner radius from XML attributes once. Every onDraw rebuilds a path for the current size
 * and padding, clips the canvas to it and lets the ImageView draw inside.
 */
package com.garlelio.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.garlelio.chat.R;

/**
 * An ImageView drawn as a circle (riv_type circle, the default) or as a rectangle with rounded
 * corners of riv_radius (riv_type round).
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Any riv_type value other than 0 is drawn as a rounded rectangle.
     */
    private static final int TYPE_CIRCLE = 0;

    private final int type;
    private final float radius;
    /**
     * Path and rect are reused by every onDraw, so drawing allocates no new objects.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        type = typedArray.getInt(R.styleable.RoundImageView_riv_type, TYPE_CIRCLE);
        radius = typedArray.getDimension(R.styleable.RoundImageView_riv_radius,
                4 * getResources().getDisplayMetrics().density);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        path.reset();
        if (type == TYPE_CIRCLE) {
            // The radius is half the shorter side of the padded area, so a 200×120 content area
            // gets a 60 px circle at its centre.
            path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        // Saving and restoring around the clip keeps it limited to the image drawing, so later
        // drawing on the same canvas is not cut to the shape.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
