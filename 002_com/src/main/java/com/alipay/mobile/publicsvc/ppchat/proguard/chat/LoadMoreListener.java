/*
 * Requests the next page when the list's load-more footer asks for data. It builds a request bean
 * from the adapter's last row and the fragment's account ids, public id and action parameter, then
 * sends it through the fragment's request service with the bottom request type, so RequestCallback
 * receives the reply and appends any rows to the end of the list.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.text.TextUtils;
import android.widget.AbsListView;

import com.alipay.mobile.pubsvc.db.data.PubMessageRequestBean;
import com.alipay.mobile.pubsvc.ui.component.MoreListItem;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

final class LoadMoreListener implements MoreListItem.IMoreDataListener {
    final PublicMessageListFragment fragment;

    LoadMoreListener(PublicMessageListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void getMoreData(AbsListView unused, int unused2) {
        // lastPageIndex records pageIndex before the request; pageIndex itself is not changed
        // here.
        this.fragment.lastPageIndex = this.fragment.pageIndex;
        PubMessageRequestBean pubMessageRequestBean = new PubMessageRequestBean();
        // Both beanTime and mEndTime take the bTime of the last row, for example a last row with
        // bTime 900 sends "900" in both; with an empty adapter neither is set.
        ExtendedChatMessage lastItem = this.fragment.adapter.getLastItem();
        if(lastItem != null) {
            pubMessageRequestBean.beanTime = String.valueOf(lastItem.bTime);
        }

        ExtendedChatMessage lastItem2 = this.fragment.adapter.getLastItem();
        if(lastItem2 != null) {
            pubMessageRequestBean.mEndTime = String.valueOf(lastItem2.bTime);
        }

        if(this.fragment.accountBean != null) {
            pubMessageRequestBean.mAgreementId = this.fragment.accountBean.mAgreementId;
            pubMessageRequestBean.mThirdAccountId = this.fragment.accountBean.mThirdAccountId;
        }

        pubMessageRequestBean.mPublicId = this.fragment.publicId;
        // An empty or null action parameter is left out of the request.
        if(!TextUtils.isEmpty(this.fragment.actionParam)) {
            pubMessageRequestBean.mActionParam = this.fragment.actionParam;
        }

        // If onAttach has not yet created the request service, no request is made.
        if(this.fragment.requestService != null) {
            this.fragment.requestService.loadTradeInfo(pubMessageRequestBean, this.fragment.responseListener, this.fragment.bottomRequestType, this.fragment.getRequestArguments(), this.fragment.getActivity());
        }

    }

    public final void onScrollStateChanged(AbsListView absListView, int state) {
    }
}
