/*
 * A GIF-capable image view that draws its image and then overlays styled text. Each DrawItem
 * places a run of TextInfo segments at a position given as fractions of the view size, which
 * onSizeChanged keeps current. Segments are drawn left to right, each starting where the previous
 * segment's measured width ended.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl.adcontent.textimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.alipay.android.phone.businesscommon.advertisement.model.DrawItem;
import com.alipay.android.phone.businesscommon.advertisement.model.TextInfo;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdContentBuilder;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.multimedia.widget.APMGifView;

import java.util.List;

public class TextTemplateImageView extends APMGifView {

    /**
     * Each element is cast to DrawItem; null turns off the text overlay.
     */
    private List textItems; // 展示文本

    private int viewWidth;

    private int viewHeight;

    public TextTemplateImageView(Context context, List textItems) {
        super(context);
        this.textItems = textItems;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so that the text lies on top of it.
        super.onDraw(canvas);
        if (textItems == null) {
            return;
        }

        try {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            // 有多个文本组
            for (Object obj: textItems) {
                DrawItem drawItem = (DrawItem)obj;
                // 无内容
                if (drawItem == null || drawItem.textInfos == null) {
                    continue;
                }

                // x and y are fractions of the view size. For example, x=0.1 and y=0.5 on a
                // 300x120 view start the text at (30, 60).
                int initX = (int) (drawItem.x * viewWidth);
                int textY = (int) (drawItem.y * viewHeight);
                int textX = initX;

                // 有多个文本切片
                TextInfo textInfo;
                for (Object o : drawItem.textInfos) {
                    textInfo = (TextInfo)o;
                    // 粗体
                    textPaint.setFakeBoldText(textInfo.bold);
                    // 文本大小
                    textPaint.setTextSize(AdContentBuilder.dpToPx(getContext(), textInfo.size/3));
                    // 文本颜色
                    textPaint.setColor(Color.parseColor(textInfo.color));

                    // The baseline is raised by the font's bottom metric, so textY marks the
                    // lowest pixel of the glyphs, not the baseline. The text size set above is
                    // textInfo.size divided by 3, taken as dp.
                    float bottom = Math.abs(textPaint.getFontMetrics().bottom);

                    int baseline = (int) (textY - bottom);
                    canvas.drawText(textInfo.text, textX, baseline, textPaint);

                    // 下一个文本片段的横坐标右移当前文本的宽度
                    textX += textPaint.measureText(textInfo.text);
                }
            }
        } catch (Exception e) {
            // Any error, such as a color string that Color.parseColor rejects or an element of the
            // wrong type, is logged and stops the rest of the text for this frame.
            AdLog.logError("TextTemplateImageView onDraw ", e);
        }

    }

    /**
     * The size is stored before the superclass is told. Until the first size change both values
     * are 0, so all text positions collapse to the origin.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        //调用父类重写方法
        this.viewWidth = w;
        this.viewHeight = h;
        super.onSizeChanged(w, h, oldWidth, oldHeight);

    }
}
