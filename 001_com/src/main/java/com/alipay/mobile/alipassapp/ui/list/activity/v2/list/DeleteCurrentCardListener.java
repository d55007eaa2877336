/*
 * Handles a tap on a delete-dialog item for a pass in the current card list. The tapped position
 * is ignored, and the stored DTO's passId and belongSet go to BaseCardListActivity.doDeleteCard.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.antui.dialog.AUListDialog;

final class DeleteCurrentCardListener implements AUListDialog.OnItemClickListener {
    final CurrentCardListActivity activity;

    final PassListInfoDTO dto;

    @Override
    public final void onItemClick(int position) {
        BaseCardListActivity.doDeleteCard(activity, dto.passId, dto.belongSet);
    }

    DeleteCurrentCardListener(CurrentCardListActivity currentCardListActivity, PassListInfoDTO passListInfoDTO) {
        this.activity = currentCardListActivity;
        this.dto = passListInfoDTO;
    }
}
