/*
 * Lists a card's privileges for KbHyqyActivity in a recycler view. The constructor registers a
 * privilege delegate and a footer delegate, and setPrivilegeInfos replaces all the items.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.adapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PrivilegeInfo;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.PrivilegeFooterDelegate;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.PrivilegeInfoDelegate;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbHyqyActivity;
import com.alipay.mobile.android.mvp.scene.recyclerview.AbsRecyclerViewAdapter;

import java.util.List;

public final class CardDetailAdapter extends AbsRecyclerViewAdapter {

    public CardDetailAdapter(KbHyqyActivity activity) {
        mDelegatesManager.addDelegate(new PrivilegeInfoDelegate(activity));
        mDelegatesManager.addDelegate(new PrivilegeFooterDelegate(activity));
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 设置卡权益信息
     */
    public final void setPrivilegeInfos(List<PrivilegeInfo> privilegeInfos) {
        // Replaces rather than appends, and a null list would throw on addAll. The empty string
        // added last gives one extra item, so 3 privileges yield 4 items.
        mItems.clear();
        mItems.addAll(privilegeInfos);
        mItems.add(""); // trailing empty item after the privileges
        notifyDataSetChanged();
    }

}
