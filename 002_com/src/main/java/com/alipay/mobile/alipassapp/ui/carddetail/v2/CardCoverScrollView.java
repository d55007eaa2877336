/*
 * ScrollView cover that refuses a touch gesture when its DOWN lands on anchorView's screen area.
 * Returning false for DOWN means Android sends it none of that gesture's later events.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.alipassapp.logging.TagLogger;

/**
 * 大卡的滑动遮罩层,按下点落在anchorView区域内时不处理触摸
 */
public class  CardCoverScrollView extends StopDetectableScrollView {

    TagLogger logger = TagLogger.forClass(CardCoverScrollView.class);

    View anchorView;
    CardCoverWrapper cardCoverWrapper;
    /**
     * Reused on every DOWN so no array is allocated per event.
     */
    private int[] screenLocation = new int[2];

    public CardCoverScrollView(Context context) {
        this(context, null);
    }

    public CardCoverScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardCoverScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //如果按下点落在anchorView区域内,则跳过DOWN事件
            anchorView.getLocationOnScreen(screenLocation);
            RectF rectF = new RectF(screenLocation[0], screenLocation[1], screenLocation[0] + anchorView.getWidth(),
                    screenLocation[1] + anchorView.getHeight());
            if (rectF.contains(ev.getRawX(), ev.getRawY())) {
                logger.debug("Ignore down event..");
                return false;
            }
        }
        return super.onTouchEvent(ev);
    }
}
