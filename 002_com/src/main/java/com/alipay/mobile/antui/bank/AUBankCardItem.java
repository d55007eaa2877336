package com.alipay.mobile.antui.bank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.commonui.widget.APAbsTableView;

/**
 * One bank card row: the bank's logo on the left, its name with the card line under it, and the
 * arrow (or a check mark) on the right. Rows of a group draw their lines by position style.
 */
public class AUBankCardItem extends APAbsTableView {

    public AUBankCardItem(Context context) {
        super(context);
        getLeftImageView().setVisibility(View.VISIBLE);
    }

    public AUBankCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        getLeftImageView().setVisibility(View.VISIBLE);
    }

    public ImageView getBankImage() {
        return getLeftImageView();
    }

    /**
     * bankName on the first line, cardInfo (e.g. the last digits of the card) under it.
     */
    public void setBankInfo(String bankName, String cardInfo) {
        getLeftTextView().setText(bankName);
        getmLeftTextView2().setText(cardInfo);
        getmLeftTextView2().setVisibility(View.VISIBLE);
    }
}
