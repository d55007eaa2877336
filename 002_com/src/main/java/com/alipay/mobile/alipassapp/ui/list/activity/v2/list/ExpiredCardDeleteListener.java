/*
 * Runs the shared delete action, BaseCardListActivity.doDeleteCard, for one pass picked in the
 * delete dialog of the expired-card list.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.antui.dialog.AUListDialog;

/**
 * 卡券删除监听器<br>
 *
 * 从已失效卡券页面跳转
 *
 */
final class ExpiredCardDeleteListener implements AUListDialog.OnItemClickListener {
    final ExpiredCardListActivity activity;
    final PassListInfoDTO dto;

    ExpiredCardDeleteListener(ExpiredCardListActivity activity, PassListInfoDTO dto) {
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public void onItemClick(int position) {
        // The position is ignored, because that dialog lists only one entry.
        BaseCardListActivity.doDeleteCard(activity, dto.passId, dto.belongSet);
    }
}
