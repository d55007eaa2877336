/*
 * Builds title bar widget views from a WidgetType value, using one padding dimension for both
 * kinds of view. Text widgets get centred white text sized in pixels from a dimension resource.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.phone.scancode.c.ColorRes;
import com.alipay.phone.scancode.config2.DimenRes;

//标题widget工厂
public final class TitleWidgetFactory {
    private Context context;
    public TitleWidgetFactory(Context context) {
        this.context = context;
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(ColorRes.color_white));
        // The cast truncates any fractional pixel value of the dimension.
        int padding = (int) context.getResources().getDimension(DimenRes.scan_title_widget_padding);
        textView.setPadding(padding, padding, padding, padding);
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to keep it
        // from being scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenRes.scan_title_widget_text_size));
        return textView;
    }

    //创建View,支持图片和文本类型
    public final View createWidgetView(int type) {
        // A value equal to TYPE_TEXT returns a padded ImageView; TYPE_IMAGE and every other value
        // return a styled TextView.
        if (type == WidgetType.TYPE_TEXT) {
            ImageView imgView = new ImageView(context);
            int padding = (int) context.getResources().getDimension(DimenRes.scan_title_widget_padding);
            imgView.setPadding(padding, padding, padding, padding);
            return imgView;
        } else if (type == WidgetType.TYPE_IMAGE) {
            return createTextView();
        } else {
            return createTextView();
        }
    }
}
