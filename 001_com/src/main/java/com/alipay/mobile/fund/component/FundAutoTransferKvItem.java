/*
 * Row that shows a title label beside a value label; setTitleAndValue fills both. Its two views
 * are assigned by FundAutoTransferKvItem_ after it inflates fund_auto_transfer_kv_item, so calls
 * work only on an inflated instance of that subclass.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.googlecode.androidannotations.annotations.EViewGroup;
import com.googlecode.androidannotations.annotations.ViewById;

/**
 * 转入和转出展示的基金某项信息。
 */
@EViewGroup(resName = "fund_auto_transfer_kv_item")
public class FundAutoTransferKvItem extends APFrameLayout {

    @ViewById
    TextView title;

    @ViewById
    TextView value;

    public FundAutoTransferKvItem(Context context) {
        super(context);
    }

    public FundAutoTransferKvItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FundAutoTransferKvItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Both labels are overwritten on each call; nothing else here keeps the strings.
     */
    public void setTitleAndValue(String titleStr, String valueStr) {
        title.setText(titleStr);
        value.setText(valueStr);
    }
}
