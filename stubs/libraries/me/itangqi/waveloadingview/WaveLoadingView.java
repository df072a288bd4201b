/*
 * Stand-in for the WaveLoadingView widget library (me.itangqi.waveloadingview), which no registry serves.
 * Written from the app's calls only: it keeps the progress and titles it is given and draws them as a
 * plain filled shape with the centre and bottom titles; it has no wave animation of its own.
 */
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    public enum ShapeType { CIRCLE, RECTANGLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShapeType shapeType = ShapeType.CIRCLE;
    private int progressValue;
    private int waveColor = Color.rgb(0x4F, 0xC3, 0xF7);
    private int bottomTitleColor = Color.BLACK;
    private float bottomTitleSize = 12;
    private float borderWidth;
    private String centerTitle = "";
    private String bottomTitle = "";
    private boolean animating;

    public WaveLoadingView(Context context) {
        super(context);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    public int getProgressValue() {
        return progressValue;
    }

    /**
     * This stub stores the width but never draws a border, unlike the library, which outlines the
     * shape with it.
     */
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    /**
     * This stub ignores the ratio, while the library uses it to set the wave height.
     */
    public void setAmplitudeRatio(int amplitudeRatio) {
    }

    /**
     * This stub ignores the width and never draws a top title, unlike the library, which strokes
     * the top title with it.
     */
    public void setTopTitleStrokeWidth(float strokeWidth) {
    }

    public void setBottomTitleColor(int color) {
        bottomTitleColor = color;
        invalidate();
    }

    public void setBottomTitleSize(float size) {
        bottomTitleSize = size;
        invalidate();
    }

    public void setBottomTitle(String title) {
        bottomTitle = title == null ? "" : title;
        invalidate();
    }

    public String getBottomTitle() {
        return bottomTitle;
    }

    public void setCenterTitle(String title) {
        centerTitle = title == null ? "" : title;
        invalidate();
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public void setWaveColor(int color) {
        waveColor = color;
        invalidate();
    }

    /**
     * This stub ignores the duration, while the library times the wave animation with it.
     */
    public void setAnimDuration(long duration) {
    }

    /**
     * This stub only sets a flag that onDraw never reads, so nothing moves, unlike the library's
     * wave animation.
     */
    public void startAnimation() {
        animating = true;
    }

    public void cancelAnimation() {
        animating = false;
    }

    public void pauseAnimation() {
        animating = false;
    }

    public void resumeAnimation() {
        animating = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float level = h - h * Math.max(0, Math.min(100, progressValue)) / 100f;
        canvas.save();
        if (shapeType == ShapeType.CIRCLE) {
            android.graphics.Path clip = new android.graphics.Path();
            clip.addCircle(w / 2, h / 2, Math.min(w, h) / 2, android.graphics.Path.Direction.CW);
            canvas.clipPath(clip);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xEC, 0xEF, 0xF1));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(waveColor);
        canvas.drawRect(0, level, w, h, paint);
        canvas.restore();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(Math.max(12, h / 8));
        canvas.drawText(centerTitle, w / 2, h / 2, paint);
        paint.setColor(bottomTitleColor);
        paint.setTextSize(bottomTitleSize * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(bottomTitle, w / 2, h * 3 / 4, paint);
    }
}
