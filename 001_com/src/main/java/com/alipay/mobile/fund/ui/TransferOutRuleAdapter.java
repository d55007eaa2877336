/*
 * Backs the list of auto transfer-out rules. Each row is a FundAutoTransferOutItem bound to one
 * TransferSetRule, and the item's edit, delete and title callbacks come back here with the row
 * position as bizId. Edit opens the setting screen and waits for a result, title opens the result
 * screen, and delete runs a cashier password check first. The owning activity's listReady flag
 * decides whether rows show their operation buttons.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.component.FundAutoTransferOutItem;
import com.alipay.mobile.fund.component.FundAutoTransferOutItem_;
import com.alipay.mobile.fund.manager.AutoTransferOutDeleteAuthCallback;
import com.alipay.mobile.fund.manager.FundAutoTransferOutClientManager;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferSetRule;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

import java.util.ArrayList;
import java.util.List;

final class TransferOutRuleAdapter extends BaseAdapter implements AdapterView.OnItemClickListener,
        FundAutoTransferOutItem.OpListener {
    /**
     * This list is package-visible, and its positions serve both as item ids and as the bizId that
     * every item callback receives.
     */
    final List<TransferSetRule> rules = new ArrayList<TransferSetRule>();

    private final FundAutoTransferOutListActivity activity;

    public TransferOutRuleAdapter(FundAutoTransferOutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return rules.size();
    }

    @Override
    public final Object getItem(int position) {
        return rules.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id equals the position, which onItemClick relies on when it uses l as a list index.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FundAutoTransferOutItem item = (FundAutoTransferOutItem)convertView;

        // A new item is built only when no view is recycled, and this adapter is registered as its
        // listener only then. The view returned by setOpListener is what getView returns.
        if (convertView == null) {
            item = FundAutoTransferOutItem_.build(activity);
            //事件响应
            convertView = item.setOpListener(this);
        }

        TransferSetRule rule = rules.get(position);

        List bizItems = rule.bizItems;

        // Rebinds every field on each call, recycled views included, because bizId changes with
        // position. fundAutoTransferMemoInfo must be non-null here.
        item.setBizId(position).setBizItems(bizItems)
                .setRightText(rule.lastExecutestatus)
                .setLeftText(rule.fundAutoTransferMemoInfo.memo)
                .setIcon(rule.fundAutoTransferMemoInfo.memoLogoUrl, R.drawable.fund_auto_transfer_out_default);
        
        // A lastStatus of F, in either case, switches the row to the warning style.
        if ("F".equalsIgnoreCase(rule.lastStatus)) {
        	item.warn();
        } else {
        	item.normal();
        }

        //列表编辑状态,隐藏or显示操作按钮
        if (activity.listReady) {
            item.showOpBtn();
        } else {
            item.hideOpBtn();
        }

        return convertView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Checks that the id falls inside the list and that its entry is non-null before treating
        // the click as an edit.
        if (l >= 0L && l < rules.size() && rules.get((int) l) != null) {
            onEditClick((int) l);
        }
    }

    @Override
    public final void onEditClick(int bizId) {
    	FundLogAgent.clickSellEdit();
    	TransferSetRule rule = rules.get(bizId);
    	
    	Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferOutSettingActivity_.class);
		intent.putExtra("ruleId", rule.ruleId);
		// Request code 1 identifies this launch when the result comes back to the activity.
		activity.mMicroApplicationContext.startActivityForResult(activity.mApp, intent, 1);
    }

    @Override
    public final void onDeleteClick(int bizId) {
    	FundLogAgent.clickSellDelete();
    	TransferSetRule rule = rules.get(bizId);
    	if (rule == null) {
    		return;
    	}
    	
        FundAutoTransferOutClientManager manager = FundAutoTransferOutClientManager.getInstance();
        ActivityApplication application = activity.mApp;
        String ruleId = rule.ruleId;
        // The activity's passwordTokenCreator goes to both the auth call and the callback, and the
        // callback also receives this rule's id.
        PasswordTokenCreator creator = activity.passwordTokenCreator;
        PhoneCashierAuthUtil.auth(creator,
                new AutoTransferOutDeleteAuthCallback(manager, application, activity, ruleId, creator));
    }

    @Override
    public final void onTitleClick(int bizId) {
    	TransferSetRule rule = rules.get(bizId);
    	if (rule == null) {
    		return;
    	}
    	
        FundLogAgent.clickSellDetailBtn();
        
        String ruleId = rule.ruleId;
        
		Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferResultActivity_.class);
		intent.putExtra("ruleId", ruleId);
		// Sends the rule id with type transferOut, and unlike edit, this launch does not wait for
		// a result.
		intent.putExtra("type", "transferOut");
		activity.mMicroApplicationContext.startActivity(activity.mApp, intent);
    }
}
