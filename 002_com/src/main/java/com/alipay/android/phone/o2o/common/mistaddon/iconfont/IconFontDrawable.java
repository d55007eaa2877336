/*
 * Draws one icon-font glyph centred in its bounds. mount must run before draw, because draw reads
 * mParam.text. mount stores the _Param, sets the bounds and paint, and resolves the glyph text
 * from a string resource named by the param.
 */
package com.alipay.android.phone.o2o.common.mistaddon.iconfont;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.alipay.mobile.antui.iconfont.manager.TypefaceCache;
import com.alipay.mobile.framework.AlipayApplication;
import com.lorrezo.android.mist.flex.node.FlexDimension;
import com.lorrezo.android.mist.flex.node.NodeDrawable;
import com.lorrezo.android.mist.util.KbdLog;

import java.io.File;

public class IconFontDrawable extends NodeDrawable {

    /**
     * Builds a relative path with the platform separator, giving "default/default.ttf" on Android.
     */
    public static final String getTTFFilePath() {
        StringBuilder path = new StringBuilder();
        path.append("default");
        path.append(File.separator);
        path.append("default.ttf");
        return path.toString();
    }


    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This param is shared with IconFontImpl and set only in mount, so it is null until mount
     * runs.
     */
    _Param mParam;

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        Rect rect = getBounds();
        canvas.translate(rect.left, rect.top);
        // With centre alignment, x at half the width centres the glyph horizontally. Subtracting
        // the mean of descent and ascent shifts the baseline to centre it vertically: with ascent
        // -40, descent 10 and height 100, the baseline is 50 + 15 = 65.
        canvas.drawText(mParam.text, rect.width() / 2, rect.height() / 2
                - (paint.descent() + paint.ascent()) / 2, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void mount(Context context, RectF frame, _Param param) {
        mParam = param;
        setBounds(frame);
        paint.setColor(param.color);
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceCache.getTypeface(context, "default", getTTFFilePath()));
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size equals the frame width, so the glyph fills a square frame.
        paint.setTextSize(frame.width());
        Resources resources = context.getResources();
        int id = resources.getIdentifier(param.name, "string", "com.alipay.mobile.antui");
        // A missing resource gives identifier 0, and the text becomes empty. The result is written
        // into the shared param, so a missing name makes draw render nothing.
        if (id <= 0) {
            KbdLog.e("IconFont can't find resource " + param.name);
            param.text = "";
        } else {
            param.text = resources.getString(id);
        }
    }

    /**
     * Style values for one icon, filled by IconFontImpl.handleStyle. The text field is derived
     * later in mount.
     */
    public static class _Param {
        String name;
        FlexDimension sizeDimen = FlexDimension.AUTO();
        int color;
        ColorStateList colors;
        float density;
        String text;

        public _Param() {
            color = Color.BLACK;
            // The display density is read once here and later passed to sizeDimen.getDip.
            density = AlipayApplication.getInstance().getApplicationContext()
                    .getResources().getDisplayMetrics().density;
        }
    }

}
