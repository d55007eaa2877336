/*
 * Consumer that casts each emitted value to a List and passes it to showLabels. A value that is
 * not a List throws ClassCastException.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;

import java.util.List;

final class SetRemarkNameListConsumer implements Consumer {

    final SetRemarkNameActivity activity;

    SetRemarkNameListConsumer(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    public final void accept(Object obj) {
        List list = (List) obj;
        this.activity.showLabels(list);
    }
}
