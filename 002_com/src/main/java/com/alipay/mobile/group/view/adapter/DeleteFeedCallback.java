/*
 * Handles the result of a delete-feed RPC for one card. A failure defers to the base callback and
 * shows the response memo as a toast when there is one. Success animates the card out through the
 * activity's deleteAnimationHelper, and that helper's end callback removes the data.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletFeedResp;

final class DeleteFeedCallback extends RpcCallback2 {
    final BaseCard card;
    final GroupHomeMsgAdapter adapter;

    DeleteFeedCallback(GroupHomeMsgAdapter groupHomeMsgAdapter, BaseCard baseCard) {
        this.adapter = groupHomeMsgAdapter;
        this.card = baseCard;
    }

    @Override
    public final void onFail(Object obj) {
        // The payload is cast to DeletFeedResp; a null response or a null memo shows no toast.
        DeletFeedResp deletFeedResp = (DeletFeedResp) obj;
        super.onFail(deletFeedResp);
        if (deletFeedResp != null && deletFeedResp.memo != null) {
            this.adapter.activity.toast(deletFeedResp.memo, 0);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // When the card is the only item left (source size 1, which becomes 0 after deletion), the
        // footer is removed and the empty-group view is shown before the animation starts.
        if (this.adapter.splitDataList.getSourceData().size() == 1) {
            this.adapter.removeFooter();
            this.adapter.activity.showNoGroups();
        }
        this.adapter.activity.deleteAnimationHelper.startDeleteOperation(this.adapter.listView, this.adapter.splitDataList, this.card, new DeleteAnimationDoneListener(this));
    }
}
