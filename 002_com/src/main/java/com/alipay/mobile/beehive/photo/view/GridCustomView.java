package com.alipay.mobile.beehive.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 网格中的图片：按下稍后变灰（滑动网格时不闪），抬起或取消时恢复
 */
public class GridCustomView extends ImageView {
    private Runnable setGrayTask = new SetGrayFilterTask(this, (byte) 0);

    public GridCustomView(Context context) {
        super(context);
    }

    public GridCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                postDelayed(this.setGrayTask, ViewConfiguration.getTapTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(this.setGrayTask);
                post(new ClearGridFilterTask(this, (byte) 0));
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
