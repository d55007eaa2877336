/*
 * Forwards a long press on a pass item to the activity's onItemLongClick, together with that
 * item's data.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;

final class CardLongClickListener implements OnLongClickListener {
    final BaseCardListActivity activity;
    final PassListInfoDTO dto;

    CardLongClickListener(BaseCardListActivity activity, PassListInfoDTO dto) {
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public boolean onLongClick(View v) {
        // The activity's result decides whether Android treats the long press as consumed.
        return activity.onItemLongClick(v, dto);
    }
}
