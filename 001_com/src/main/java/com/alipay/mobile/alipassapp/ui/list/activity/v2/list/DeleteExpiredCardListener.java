/*
 * Handles a tap on a delete-dialog item for a pass in the expired card list. The tapped position
 * is ignored, and the stored DTO's passId and belongSet go to BaseCardListActivity.doDeleteCard.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.antui.dialog.AUListDialog;

final class DeleteExpiredCardListener implements AUListDialog.OnItemClickListener {
    final ExpiredCardListActivity activity;

    final PassListInfoDTO dto;

    @Override
    public final void onItemClick(int position) {
        BaseCardListActivity.doDeleteCard(activity, dto.passId, dto.belongSet);
    }

    DeleteExpiredCardListener(ExpiredCardListActivity expiredCardListActivity, PassListInfoDTO passListInfoDTO) {
        this.activity = expiredCardListActivity;
        this.dto = passListInfoDTO;
    }
}
