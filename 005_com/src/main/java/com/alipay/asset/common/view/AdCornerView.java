/*
 * Draws a filled diagonal band across the top-right corner over the image, with label text rotated
 * along it. Every size comes from the shorter side of the view. setAdvertText only stores the
 * label, which appears on the next draw pass.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APImageView;

public class AdCornerView extends APImageView {

    private Paint backgroundPaint;

    private Paint cornerTextPaint;

    private String advertText = "";

    public AdCornerView(Context context) {
        super(context);
        initPaints();
    }

    public AdCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public AdCornerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setARGB(255, 255, 55, 55);
        backgroundPaint.setStyle(Paint.Style.FILL);

        cornerTextPaint = new Paint();
        cornerTextPaint.setARGB(255, 255, 255, 255);
        cornerTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        cornerTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // height now holds the shorter side of the view
        if (width <= height) {
            height = width;
        }

        // Both sides are 2/9 of the shorter side. For a 90 by 90 view this gives 20, a font size
        // of 9 and a text anchor of (73, 17).
        int sideLen = height * 2 / 9;
        int sideLen2 = height * 2 / 9;

        float fontSize = height / 10;

        int textPosX = width - sideLen2 * 7 / 8;
        int textPosY = sideLen2 * 7 / 8;

        // Labels longer than four characters keep three characters plus "...", so "ADVERTISE"
        // becomes "ADV...".
        if (advertText.length() > 4) {
            advertText = advertText.substring(0, 3) + "...";
        }
        Path mPath = new Path();
        mPath.reset();

        // For a width of 90, the path runs (50,0), (70,0), (90,20), (90,40). The fill closes it
        // back to the start, forming a band parallel to the corner's diagonal.
        mPath.moveTo(width - sideLen - sideLen2, 0);
        mPath.lineTo(width - sideLen2, 0);
        mPath.lineTo(width, sideLen2);
        mPath.lineTo(width, sideLen2 + sideLen2);

        canvas.drawPath(mPath, backgroundPaint);

        cornerTextPaint.setTextSize(fontSize);
        // Rotating 45 degrees around the text anchor lays the label along the band. The rotation
        // back restores the canvas for any later drawing.
        canvas.rotate(45, textPosX, textPosY);
        canvas.drawText(advertText, textPosX, textPosY, cornerTextPaint);

        canvas.rotate(-45, textPosX, textPosY);
        canvas.translate(0, 0);
    }

    public void setAdvertText(String text) {
        advertText = text;
    }
}
