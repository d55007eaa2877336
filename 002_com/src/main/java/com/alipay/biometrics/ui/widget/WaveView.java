/*
 * Water-wave view of the face screens: two sine waves filling a circle up to the water level,
 * moved by the animators through the ratio setters, inside an optional border.
 */
package com.alipay.biometrics.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    public static final int DEFAULT_BEHIND_WAVE_COLOR = 0x28FFFFFF;
    public static final int DEFAULT_FRONT_WAVE_COLOR = 0x3CFFFFFF;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private int behindWaveColor = DEFAULT_BEHIND_WAVE_COLOR;
    private int frontWaveColor = DEFAULT_FRONT_WAVE_COLOR;
    private float waterLevelRatio = 0.5f;
    private float waveShiftRatio;
    private float amplitudeRatio = 0.05f;
    private boolean showWave;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(0);
    }

    public boolean isShowWave() {
        return showWave;
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        this.behindWaveColor = behindWaveColor;
        this.frontWaveColor = frontWaveColor;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f;
        if (showWave && r > 0) {
            canvas.save();
            clip.reset();
            clip.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
            canvas.clipPath(clip);
            drawWave(canvas, w, h, behindWaveColor, waveShiftRatio + 0.25f);
            drawWave(canvas, w, h, frontWaveColor, waveShiftRatio);
            canvas.restore();
        }
        if (borderPaint.getStrokeWidth() > 0) {
            canvas.drawCircle(w / 2f, h / 2f, r - borderPaint.getStrokeWidth() / 2f, borderPaint);
        }
    }

    private void drawWave(Canvas canvas, float w, float h, int color, float shift) {
        float level = h * (1f - waterLevelRatio);
        float amplitude = h * amplitudeRatio;
        wave.reset();
        wave.moveTo(0, h);
        for (int x = 0; x <= (int) w; x += 4) {
            double angle = 2 * Math.PI * (x / w + shift);
            wave.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        wave.lineTo(w, h);
        wave.close();
        wavePaint.setColor(color);
        canvas.drawPath(wave, wavePaint);
    }
}
