/*
 * Draws a row of moving-average legend entries, each a small filled circle followed by a label, at
 * pixel positions the caller supplies. Callers add or refresh each entry through update, keyed by
 * a line identifier, and the entries stay in maMap. onDraw then walks the map and paints every
 * entry with the one shared Paint. update only stores the data and does not itself request a
 * redraw, so changes appear on the next draw of the view.
 */
package com.belrovia.wealth.financechart.view.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.belrovia.wealth.financechart.StockGraphicsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 绘制均线MA一栏
 */
public class KLineMALegendView extends View {
    private Paint paint;
    /**
     * Raw map from the key passed to update to its MAModel. HashMap iteration has no fixed order,
     * which matters only where entries overlap, since each entry carries its own position.
     */
    private Map maMap = new HashMap();

    private Rect maR;

    public KLineMALegendView(Context context) {
        super(context);
        paint = new Paint();
        maR = new Rect();
        init();
    }

    public KLineMALegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        maR = new Rect();
        init();
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Clears the skip-drawing flag so that onDraw is called for this view.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Text size is fixed at 12dp here. calcTextHeight in drawMA measures with this same paint,
        // so both the circle centre and the text baseline follow this size.
        paint.setTextSize(StockGraphicsUtils.dip2px(getContext(), 12.0f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMA(canvas);
    }


    private void drawMA(Canvas canvas) {
        if (canvas == null || maMap == null || maMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, KLineMALegendView.MAModel> entry : (Set<Map.Entry<String, KLineMALegendView.MAModel>>) maMap.entrySet()) {
            KLineMALegendView.MAModel model = entry.getValue();

            paint.setColor(model.colorCircle);
            maR.left = model.mLeftPosition;
            maR.top = model.mTopPosition + StockGraphicsUtils.dip2px(getContext(), 8.0f);
            // The circle has a 2.5dp radius and its centre sits 2.5dp right of the left position,
            // so its edge starts exactly at the left position. Vertically it is centred half a
            // text height below the top, level with the middle of the label.
            canvas.drawCircle(maR.left + StockGraphicsUtils.dip2px(getContext(), 2.5f),
                    model.mTopPosition + StockGraphicsUtils.calcTextHeight(paint, model.mMaText) / 2,
                    StockGraphicsUtils.dip2px(getContext(), 2.5f), paint);

            paint.setColor(model.colorText);
            // The label starts 10dp from the left position, which leaves the 5dp-wide circle plus
            // a 5dp gap. Its baseline sits one text height below the top.
            canvas.drawText(model.mMaText,
                    maR.left + StockGraphicsUtils.dip2px(getContext(), 10.0f),
                    model.mTopPosition + StockGraphicsUtils.calcTextHeight(paint, model.mMaText),
                    paint);
        }
    }

    private static class MAModel {
        public int mLeftPosition;
        public int mTopPosition;
        public String mMaText;
        public int colorCircle;
        public int colorText;

        MAModel() {
            mMaText = "";
        }
    }

    /**
     * maText is only the map key, and text is what gets drawn. An empty key is ignored. A repeated
     * key overwrites the existing model in place rather than adding a second entry.
     */
    public void update(String maText, int leftPosition, int topPosition, String text, int colorCircle, int colorText) {
        if (maMap == null || TextUtils.isEmpty(maText)) {
            return;
        }
        if (!maMap.containsKey(maText)) {
            KLineMALegendView.MAModel model = new KLineMALegendView.MAModel();
            model.mMaText = text;
            model.colorCircle = colorCircle;
            model.colorText = colorText;
            model.mLeftPosition = leftPosition;
            model.mTopPosition = topPosition;
            maMap.put(maText, model);
        } else {
            KLineMALegendView.MAModel model = (KLineMALegendView.MAModel) maMap.get(maText);
            model.mMaText = text;
            model.colorCircle = colorCircle;
            model.colorText = colorText;
            model.mLeftPosition = leftPosition;
            model.mTopPosition = topPosition;
        }
    }
}
