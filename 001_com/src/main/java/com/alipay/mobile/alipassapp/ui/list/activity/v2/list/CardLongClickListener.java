/*
 * Forwards a long press on a card row to the activity's onItemLongClick with that row's DTO; the
 * returned boolean tells Android whether the press was consumed.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;

final class CardLongClickListener implements View.OnLongClickListener {
    final PassListInfoDTO dto;
    final BaseCardListActivity activity;

    CardLongClickListener(BaseCardListActivity activity, PassListInfoDTO dto) {
        this.activity = activity;
        this.dto = dto;
    }

    public final boolean onLongClick(View v) {
        return activity.onItemLongClick(v, dto);
    }
}
