package com.galleren.slydial.services.drawwaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The live wave of a recording: one vertical bar per buffer read, newest on the right, scrolling
 * left as the recording goes on. AudioRecorder feeds it from its recording thread.
 */
public class DrawWaveView extends View {

    private static final int BAR_WIDTH_PX = 6;
    private static final int MAX_BARS = 200;

    private final float[] levels = new float[MAX_BARS];
    private int count;
    private int next;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(BAR_WIDTH_PX / 2f);
    }

    /**
     * Adds one bar; level is 0..1 (a buffer's peak over full scale). Safe from any thread.
     */
    public void addLevel(float level) {
        synchronized (levels) {
            levels[next] = Math.max(0f, Math.min(1f, level));
            next = (next + 1) % MAX_BARS;
            count = Math.min(count + 1, MAX_BARS);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        int shown = Math.min(getWidth() / BAR_WIDTH_PX, MAX_BARS);
        synchronized (levels) {
            int bars = Math.min(shown, count);
            for (int i = 0; i < bars; i++) {
                float level = levels[(next - 1 - i + MAX_BARS) % MAX_BARS];
                float x = getWidth() - (i + 0.5f) * BAR_WIDTH_PX;
                float half = Math.max(1f, level * middle);
                canvas.drawLine(x, middle - half, x, middle + half, paint);
            }
        }
    }
}
