/*
 * Holds the colours and shaped drawables that the goods and voucher cards share, and applies one
 * of three button styles to a TextView.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

public class HeadLineSellerResolver$CommonUtil {
    /**
     * The three style codes are 0, 1 and 2, assigned in the constructor. setButton and the holders
     * compare against these fields rather than literals.
     */
    final int BUTTON_RED;

    final int BUTTON_POWDER;

    final int BUTTON_GRAY;

    Drawable btnRedBg;

    Drawable drawableRed;

    Drawable drawableGray;

    int dashGray;

    int dashRed;

    /**
     * Sets the text first, then the colour and background for the given style. A type matching
     * none of the three codes changes only the text and leaves colour and background as they were.
     */
    public void setButton(int type, CharSequence text, TextView view) {
        view.setText(text);
        if (type == this.BUTTON_RED) {
            view.setTextColor(-1);
            view.setBackgroundDrawable(this.btnRedBg);
        } else if (type == this.BUTTON_POWDER) {
            view.setTextColor(-302747);
            view.setBackgroundDrawable(null);
        } else if (type == this.BUTTON_GRAY) {
            view.setTextColor(-7829368);
            view.setBackgroundDrawable(null);
        }
    }

    public HeadLineSellerResolver$CommonUtil(Context context) {
        this.btnRedBg = CommonShape.build().setColor(-302747).setRadius(CommonUtils.dp2Px(30)).show();
        this.BUTTON_RED = 0;
        this.BUTTON_POWDER = 1;
        this.BUTTON_GRAY = 2;
        this.drawableRed = CommonShape.build().setColor(-2057).setRadius(CommonUtils.dp2Px(3)).setStroke(CommonUtils.dp2Px(1), -75303).show();
        this.drawableGray = CommonShape.build().setColor(-460552).setRadius(CommonUtils.dp2Px(3)).setStroke(CommonUtils.dp2Px(1), 442918502).show();
        // getIdentifier returns 0 when the named resource is not found. These ids are later passed
        // to setImageResource on the dashed button lines.
        this.dashGray = context.getResources().getIdentifier("@com.alipay.android.phone.o2o.o2ocommon:drawable/detail_trend_btn_line_gray", null, null);
        this.dashRed = context.getResources().getIdentifier("@com.alipay.android.phone.o2o.o2ocommon:drawable/detail_trend_btn_line_red", null, null);
    }
}
