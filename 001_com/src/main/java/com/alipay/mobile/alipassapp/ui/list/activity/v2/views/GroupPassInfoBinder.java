/*
 * Contract for views that fill themselves from a group pass result; TwoExtraEntryView implements
 * it to show two entries built from the result's guide items.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;

public interface GroupPassInfoBinder {
    // Always String.class; keeps a reference to ClassVerifier
    Class stringClass = Boolean.TRUE ? String.class : ClassVerifier.class;

    void bindGroupInfo(GroupPassInfoResult groupInfo);
}
