/*
 * Receives a nickname from DisplayNameUtil and writes it into the TextView given at construction.
 * The text is set exactly as delivered, with no substitute value for an empty name.
 */
package com.alipay.mobile.fund.activityadapter;

import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.DisplayNameUtil;

public final class TopTipsNickNameCallback implements DisplayNameUtil.NickNameCallback {
    final TextView nickNameView;
    final FundMainFamilyActivityAdapter adapter;

    public TopTipsNickNameCallback(FundMainFamilyActivityAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.nickNameView = textView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onNickName(String nickName) {
        this.nickNameView.setText(nickName);
    }
}
