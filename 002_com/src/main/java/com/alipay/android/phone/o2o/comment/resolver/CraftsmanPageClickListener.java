package com.alipay.android.phone.o2o.comment.resolver;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobilecsa.common.service.rpc.model.craftsman.BaseCraftsmanInfo;

class CraftsmanPageClickListener implements View.OnClickListener {
    final BaseCraftsmanInfo craftsmanInfo;
    final ListResolver.CommentViewHolder holder;

    CraftsmanPageClickListener(ListResolver.CommentViewHolder holder, BaseCraftsmanInfo craftsmanInfo) {
        this.holder = holder;
        this.craftsmanInfo = craftsmanInfo;
    }

    /**
     * Opens the craftsman page directly. Unlike the other craftsman click handler, it sends no log
     * and no listener callback.
     */
    public void onClick(View view) {
        AlipayUtils.executeUrl(this.craftsmanInfo.pageUrl);
    }
}
