/*
 * Clips an ImageView's drawing to a rounded rectangle the size of the view before the image is
 * drawn.
 */
package com.eltalin.baidushenghuo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image with rounded corners.
 */
public class RoundedImageView extends ImageView {
    /**
     * Path and rect are reused on every draw, so onDraw allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 6dp; on a screen of density 3.0 this is 18px.
        float radius = 6 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw; otherwise the image is drawn with square
        // corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
