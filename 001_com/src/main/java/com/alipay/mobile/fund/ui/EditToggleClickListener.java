/*
 * Switches the rule list between edit mode and normal mode and redraws it.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.ResourcesUtil;

/**
 * 编辑按钮点击事件
 */
final class EditToggleClickListener implements View.OnClickListener {
    private final FundAutoTransferOutListActivity activity;
    EditToggleClickListener(FundAutoTransferOutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
            
        FundLogAgent.clickSellEditBtn();
            
        // listReady is the edit-mode flag. TransferOutRuleAdapter reads it in getView to show or
        // hide each row's operation buttons.
        activity.listReady = !activity.listReady;
        if (activity.listReady) {
        	activity.titleBar.setGenericButtonText(ResourcesUtil.getString(R.string.complete));
        } else {
        	activity.titleBar.setGenericButtonText(ResourcesUtil.getString(R.string.edit));
        }

        // Redraws every row so the adapter applies the new flag. The title button reads complete
        // while editing and edit otherwise.
        activity.ruleListAdapter.notifyDataSetChanged();
    }
}
