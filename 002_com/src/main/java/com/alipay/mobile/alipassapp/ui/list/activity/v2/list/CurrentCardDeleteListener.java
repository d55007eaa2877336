/*
 * Runs the delete action for one pass, through BaseCardListActivity.doDeleteCard, when its option
 * is picked in the current-card delete dialog.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.antui.dialog.AUListDialog;

/**
 * 卡券删除监听器<br>
 *
 * 从当前有效卡券页面跳转
 *
 */
final class CurrentCardDeleteListener implements AUListDialog.OnItemClickListener {

    final CurrentCardListActivity activity;
    final PassListInfoDTO dto;

    CurrentCardDeleteListener(CurrentCardListActivity activity, PassListInfoDTO dto) {
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public void onItemClick(int position) {
        // The position is not checked, because the dialog built in CurrentCardListActivity holds a
        // single entry.
        BaseCardListActivity.doDeleteCard(activity, dto.passId, dto.belongSet);
    }
}
