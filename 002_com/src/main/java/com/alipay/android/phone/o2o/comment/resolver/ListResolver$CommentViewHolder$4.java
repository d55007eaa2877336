package com.alipay.android.phone.o2o.comment.resolver;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobilecsa.common.service.rpc.model.craftsman.BaseCraftsmanInfo;

class ListResolver$CommentViewHolder$4 implements View.OnClickListener {
    final /* synthetic */ BaseCraftsmanInfo val$craftsmanInfo;
    final /* synthetic */ ListResolver.CommentViewHolder val$holder;

    ListResolver$CommentViewHolder$4(ListResolver.CommentViewHolder holder, BaseCraftsmanInfo craftsmanInfo) {
        this.val$holder = holder;
        this.val$craftsmanInfo = craftsmanInfo;
    }

    /**
     * Opens the craftsman page directly. Unlike the other craftsman click handler, it sends no log
     * and no listener callback.
     */
    public void onClick(View view) {
        AlipayUtils.executeUrl(this.val$craftsmanInfo.pageUrl);
    }
}
