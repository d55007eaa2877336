package com.alipay.android.phone.o2o.comment.resolver;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobilecsa.common.service.rpc.model.craftsman.BaseCraftsmanInfo;

import java.util.HashMap;

class ListResolver$CommentViewHolder$3 implements View.OnClickListener {
    final /* synthetic */ BaseCraftsmanInfo val$craftsmanInfo;
    final /* synthetic */ JSONObject val$detail;
    final /* synthetic */ ListResolver.CommentViewHolder val$holder;
    final /* synthetic */ int val$position;

    ListResolver$CommentViewHolder$3(ListResolver.CommentViewHolder holder, JSONObject detail, BaseCraftsmanInfo craftsmanInfo, int position) {
        this.val$holder = holder;
        this.val$detail = detail;
        this.val$craftsmanInfo = craftsmanInfo;
        this.val$position = position;
    }

    /**
     * Logs only for the myCommentDetailList business, then notifies the listener if one is set. It
     * always opens the craftsman's pageUrl, even when no listener is set.
     */
    public void onClick(View view) {
        if(TextUtils.equals(this.val$holder.supportConfig.business, "myCommentDetailList")) {
            HashMap params = new HashMap();
            params.put("shopid", this.val$holder.mCommentBo.getShopId());
            params.put("objectid", this.val$detail.getString("commentId"));
            params.put("exinfo", this.val$craftsmanInfo.craftsmanId);
            // The list position becomes the last segment of the spm code, so position 2 logs
            // "a13.b47.c317.2".
            SpmMonitorWrap.behaviorClick(this.val$holder.mContext, "a13.b47.c317." + this.val$position, params);
        }

        if(this.val$holder.mCommentWidgetListener != null) {
            this.val$holder.mCommentWidgetListener.onCraftsmanClickCallback(this.val$holder.mCommentBo.getCommentDetail(), this.val$craftsmanInfo);
        }

        AlipayUtils.executeUrl(this.val$craftsmanInfo.pageUrl);
    }
}
