package com.alipay.android.phone.o2o.comment.resolver;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobilecsa.common.service.rpc.model.craftsman.BaseCraftsmanInfo;

import java.util.HashMap;

class CraftsmanClickListener implements View.OnClickListener {
    final BaseCraftsmanInfo craftsmanInfo;
    final JSONObject detail;
    final ListResolver.CommentViewHolder holder;
    final int position;

    CraftsmanClickListener(ListResolver.CommentViewHolder holder, JSONObject detail, BaseCraftsmanInfo craftsmanInfo, int position) {
        this.holder = holder;
        this.detail = detail;
        this.craftsmanInfo = craftsmanInfo;
        this.position = position;
    }

    /**
     * Logs only for the myCommentDetailList business, then notifies the listener if one is set. It
     * always opens the craftsman's pageUrl, even when no listener is set.
     */
    public void onClick(View view) {
        if(TextUtils.equals(this.holder.supportConfig.business, "myCommentDetailList")) {
            HashMap params = new HashMap();
            params.put("shopid", this.holder.mCommentBo.getShopId());
            params.put("objectid", this.detail.getString("commentId"));
            params.put("exinfo", this.craftsmanInfo.craftsmanId);
            // The list position becomes the last segment of the spm code, so position 2 logs
            // "a13.b47.c317.2".
            SpmMonitorWrap.behaviorClick(this.holder.mContext, "a13.b47.c317." + this.position, params);
        }

        if(this.holder.mCommentWidgetListener != null) {
            this.holder.mCommentWidgetListener.onCraftsmanClickCallback(this.holder.mCommentBo.getCommentDetail(), this.craftsmanInfo);
        }

        AlipayUtils.executeUrl(this.craftsmanInfo.pageUrl);
    }
}
