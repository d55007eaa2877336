/*
 * Draws a placeholder card made of flat colored rectangles. bindData picks one of two rectangle
 * layouts from mSourceTag, scales it from density-3 coordinates, and sets the stored width and
 * height. onDraw paints the rectangles, and onMeasure reports the stored size. Until bindData has
 * run, nothing is drawn.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View.MeasureSpec;

import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UnknowLoading extends BaseCardView {
    /**
     * 绘制的矩形
     */
    private List rects;

    /**
     * Width is the screen's pixel width and height is the chosen layout's base height scaled by
     * density; both are set in bindData and are 0 before it.
     */
    private int width;
    private int height;

    private Paint p;

    public UnknowLoading(Context context) {
        super(context, false);
    }

    @Override
    protected void bindData(BaseCard card, BaseMenuRouter router,
                            CardDataChangedListener dataChangedListener,
                            RelationProcessor relationProcessor) {

        // One list and one Paint are kept for the view's life. Each bind clears the list and adds
        // new RectF objects, so scaling starts from fresh coordinates rather than from previously
        // scaled ones.
        if (rects == null)
            rects = new ArrayList();

        if (p == null)
            p = new Paint();

        rects.clear();

        // The two home tags get four bars with a base height of 560. Every other tag gets five
        // bars, the first one square, with a base height of 445.
        if("home".equals(mSourceTag) || "home_notification_more".equals(mSourceTag)){
            p.setColor(Color.parseColor("#F4F4F4"));
            rects.add(new RectF(65, 65, 415, 145));
            rects.add(new RectF(65, 175, 990, 225));
            rects.add(new RectF(65, 260, 990, 310));
            rects.add(new RectF(65, 340, 595, 390));
            height = 560;
        }else{
            p.setColor(Color.parseColor("#EDF1F0"));
            rects.add(new RectF(140, 75, 230, 165));
            rects.add(new RectF(265, 75, 495, 110));
            rects.add(new RectF(265, 130, 495, 165));
            rects.add(new RectF(140, 230, 865, 280));
            rects.add(new RectF(140, 330, 760, 385));
            height = 445;
        }


        // 坐标以密度 3 为基准，按当前屏幕密度缩放
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // For example, density 2 gives about 0.667, which turns (65, 65, 415, 145) into about (43,
        // 43, 277, 97). A non-positive factor falls back to 1 so the rectangles do not collapse.
        float coe = dm.density / 3;
        if (coe <= 0)
            coe = 1;

        for (Iterator i = rects.iterator(); i.hasNext(); ) {
            RectF f = (RectF) i.next();
            f.left *= coe;
            f.top *= coe;
            f.right *= coe;
            f.bottom *= coe;
        }

        // The compound assignment truncates to int; for example, 560 times 0.667 gives 373.
        height *= coe;
        width = dm.widthPixels;

    }

    @Override
    protected void inflateLayout(Context context) {
        // Clearing the will-not-draw flag lets onDraw be called for this view.
        this.setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (rects != null) {
            // Before the first bind rects is null. Since p is created in that same bind, this
            // check also keeps drawRect from receiving a null Paint.
            for (@SuppressWarnings("rawtypes")
            Iterator i = rects.iterator(); i.hasNext(); ) {
                RectF rect = (RectF) i.next();
                canvas.drawRect(rect, p);
            }
        }

        // The rectangles are painted first, so anything the base class draws lands on top of them.
        super.onDraw(canvas);
    }

    @Override
    protected void refreshView() {
        // postInvalidate may be called from any thread and schedules a redraw with the current
        // rectangles.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored; the size always comes from width and height as
        // set by the last bindData.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
