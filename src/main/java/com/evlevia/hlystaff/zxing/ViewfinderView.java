/*
 * Draws the scan screen's overlay: the area outside a centred framing rectangle is dimmed with
 * translucent black, and the rectangle gets a green border 4 pixels wide. The rectangle is worked
 * out again from the view's size on every draw, and one Paint serves both passes.
 */
package com.evlevia.hlystaff.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the scan screen: dims the preview around the framing rectangle and draws its border.
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Insets are an eighth of the width on each side and a quarter of the height top and
        // bottom; for example 800 by 1200 gives left 100, right 700, top 300 and bottom 900.
        int left = width / 8, top = height / 4, right = width - left, bottom = height - top;

        // The style is set again at the start of each draw because the shared Paint still holds
        // the previous draw's stroke settings.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        // These four bands (top, left, right, bottom) cover everything outside the frame without
        // overlapping, so the dimming is even.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
