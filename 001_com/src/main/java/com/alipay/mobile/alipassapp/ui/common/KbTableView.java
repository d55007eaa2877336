/*
 * Extends the table view with a gray divider 16dp in from each side, drawn along the bottom row of
 * pixels for types 17 and 19, and with a background chosen by type, where type 18 gets the corner
 * selector. setType stores the type that onDraw later reads, so until it is called the type is 0
 * and no divider is drawn.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.util.DensityUtil2;
import com.alipay.mobile.commonui.widget.APTableView;

public class KbTableView extends APTableView {

    private float sideMargin;
    private Paint dividerPaint;
    private int tableType;

    public KbTableView(Context context) {
        super(context);
        initPaint();
    }

    public KbTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    /**
     * Both constructors call this; the margin is converted with the application's density rather
     * than this view's context.
     */
    private void initPaint(){
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#dddddd"));
        sideMargin = DensityUtil2.dip2px(PassUtils.getApplication(),16.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(tableType == 17 ||
                tableType == 19) {
            // getHeight() - 1 is the last pixel row inside the view.
            canvas.drawLine(sideMargin, getHeight() - 1, getWidth() - sideMargin, getHeight() - 1, dividerPaint);
        }
    }

    @Override
    public void setType(int type) {
        tableType = type;
        int resId = R.drawable.kb_table_view_selector;
        if(type == 18){
            resId = R.drawable.kb_table_view_corner_selector;
        }
        setBackgroundResource(resId);
    }

    public void setTypeAndStyle(int type, int bgStyle) {
    }
}
