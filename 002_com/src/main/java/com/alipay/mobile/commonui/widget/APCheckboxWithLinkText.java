package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A check box followed by a link text on one row, as agreement rows show it ("I agree to" and the
 * agreement's name); the caller makes the link text open the agreement.
 */
public class APCheckboxWithLinkText extends APLinearLayout {

    private APCheckBox checkBox;

    private APTextView linkTextView;

    public APCheckboxWithLinkText(Context context) {
        super(context);
        init(context);
    }

    public APCheckboxWithLinkText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new APCheckBox(context);
        linkTextView = new APTextView(context);
        addView(checkBox);
        addView(linkTextView);
    }

    public APTextView getLinkTextView() {
        return linkTextView;
    }
}
