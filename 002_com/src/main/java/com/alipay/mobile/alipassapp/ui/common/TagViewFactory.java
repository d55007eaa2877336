/*
 * Builds a new, unattached orange tag label: 12 dp text on a rounded orange background, kept to a
 * single line of at most 7 ems, with an ellipsis at the end when the text is longer.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APTextView;

public final class TagViewFactory {
    public static APTextView createTagView(Context context) {
        APTextView titleTag = new APTextView(context);
        titleTag.setTextColor(context.getResources().getColor(R.color.orange_f9));
        titleTag.setBackgroundResource(R.drawable.orange_rect_bg_with_corner);
        titleTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        titleTag.setMaxEms(7);
        titleTag.setEllipsize(TextUtils.TruncateAt.END);
        titleTag.setSingleLine(true);
        return titleTag;
    }
}
