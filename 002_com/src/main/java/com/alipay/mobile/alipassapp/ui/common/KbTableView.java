/*
 * A table row that sets its own background selector and, for types 17 and 19, draws a light gray
 * bottom divider inset 16 dp per side.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.commonui.widget.APTableView;

public class KbTableView extends APTableView {

    private int type;
    private Paint dividerPaint;
    private float padding;

    public KbTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public KbTableView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#dddddd"));
        padding = DimenUtils.dpToPx(PassUtils.getApplication(), 16.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (type == 17 || type == 19) {
            // The y coordinate getHeight() - 1 puts the line on the last pixel row inside the
            // view.
            canvas.drawLine(padding, getHeight() - 1, getWidth() - padding,
                    getHeight() - 1, dividerPaint);
        }
    }

    /**
     * The method is empty, so the stored type and the background change only through setType.
     */
    @Override
    public void setTypeAndStyle(int type, int style) {
        //忽略type和style

    }

    @Override
    public void setType(int type) {
        this.type = type;
        int drawRes = R.drawable.kb_table_view_selector;
        switch (type) {
            // Type 0x12 gets the corner selector and any other type the plain one; 0x12 is 18, not
            // 17 or 19, so it draws no divider.
            case 0x12:
                drawRes = R.drawable.kb_table_view_corner_selector;
                break;
        }
        setBackgroundResource(drawRes);
    }
}
