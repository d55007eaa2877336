/*
 * Row for a select-all option: after inflation it binds a hint text view and a check box from its
 * children, and a click anywhere on the row is passed on as a click on the check box, so the check
 * box's own listener handles both.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialcontactsdk.R;

public class SelectAllLayout extends APRelativeLayout implements View.OnClickListener {
    public APCheckBox checkBox;

    private APTextView hintView;

    private String hintText;

    public SelectAllLayout(Context context) {
        this(context, null);
    }

    public SelectAllLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectAllLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onClick(View v) {
        // Relies on onFinishInflate having already bound checkBox.
        this.checkBox.performClick();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.hintView = (APTextView) findViewById(R.id.select_all_hint);
        this.checkBox = (APCheckBox) findViewById(R.id.select_all_check_box);
        setOnClickListener(this);
    }

    public void setCheckBoxOnClickListener(OnClickListener clickListener) {
        this.checkBox.setOnClickListener(clickListener);
    }

    public void setChecked(boolean check) {
        this.checkBox.setChecked(check);
    }

    public void setHintText(String title) {
        // Text reaches the view only when it changes, e.g. setting the same title twice updates
        // the view once.
        if (!TextUtils.equals(this.hintText, title)) {
            this.hintView.setText(title);
        }
        this.hintText = title;
    }
}
