/*
 * Custom view that fills a right triangle with one colour, yellow unless setColor changes it. Only
 * the view's width sets its size, so it is width by width whatever the height. The right angle
 * sits at the bottom-right corner, and the slanted side runs from the bottom-left corner to the
 * top-right corner.
 */
package com.melsania.calculatorwithallunitconvertor.custom_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melsania.calculatorwithallunitconvertor.R;

public class TriangleShapeView extends View {

    /**
     * Every constructor overwrites this with the yellow colour resource.
     */
    private int mColor = 0;

    public TriangleShapeView(Context context) {
        super(context);
        mColor = ContextCompat.getColor(getContext(), R.color.yellow);
    }

    public TriangleShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColor = ContextCompat.getColor(getContext(), R.color.yellow);
    }

    public TriangleShapeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mColor = ContextCompat.getColor(getContext(), R.color.yellow);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Get the width of the view
        int width = getWidth();

        // Create a new path for the triangle
        Path path = new Path();

        // Draw the triangle
        path.moveTo(width, 0);
        path.lineTo(width, width);
        path.lineTo(0, width);
        path.lineTo(width, 0);
        path.close();

        // Set the color of the triangle
        Paint paint = new Paint();
        paint.setColor(mColor);

        // Draw the triangle on the canvas
        canvas.drawPath(path, paint);
    }

    /**
     * Only stores the colour; the method requests no redraw, so the new colour appears on the next
     * onDraw.
     */
    public void setColor(int color)
    {
        this.mColor = color;
    }

}
