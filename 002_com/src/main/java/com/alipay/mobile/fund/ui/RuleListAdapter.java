/*
 * Adapter for the auto-transfer-in rule list that also acts as the row click listener and as each
 * FundAutoTransferItem's operation listener. Rows come from the rules list; rules whose lastStatus
 * is "F" get a warning look, and operation buttons show only while the activity is in edit mode.
 * Row clicks and edit buttons open the setting screen for that rule for a result, title clicks
 * open the result screen, and delete goes through password authentication first.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.component.FundAutoTransferItem;
import com.alipay.mobile.fund.component.FundAutoTransferItem_;
import com.alipay.mobile.fund.manager.FundAutoTransferInClientManager;
import com.alipay.mobile.fund.manager.AutoTransferInDeleteCallback;
import com.alipay.mobile.fund.manager.AutoTransferInAuthCallback;
import com.alipay.mobile.fund.util.AutoTransferItemEnum;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferSetRule;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

import java.util.ArrayList;
import java.util.List;

final class RuleListAdapter extends BaseAdapter
    implements android.widget.AdapterView.OnItemClickListener, FundAutoTransferItem.OpListener {
    /**
     * Backing list read by every adapter method; it is final, so callers change its contents
     * rather than replace it, then call notifyDataSetChanged.
     */
    final List rules = new ArrayList();
    private final FundAutoTransferInListActivity activity;

    public RuleListAdapter(FundAutoTransferInListActivity fundautotransferinlistactivity) {
        super();
        activity = fundautotransferinlistactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Does nothing on an empty list or a null entry. Otherwise, the ruleId and the
     * AutoTransferInDeleteCallback go into AutoTransferInAuthCallback, which
     * PhoneCashierAuthUtil.auth receives with the activity's passwordTokenCreator.
     */
    public final void onDelete(int i) {
        FundLogAgent.clickBuySetDelete();
        if (rules != null && rules.size() > 0) {
            // i must lie between 0 and size-1; the check above only guards an empty list.
            TransferSetRule transfersetrule = (TransferSetRule)rules.get(i);
            if (transfersetrule != null) {
                FundAutoTransferInClientManager fundautotransferinclientmanager = FundAutoTransferInClientManager.getInstance();
                ActivityApplication activityapplication = activity.mApp;
                FundAutoTransferInListActivity fundautotransferinlistactivity = activity;
                String s = transfersetrule.ruleId;
                PasswordTokenCreator passwordtokencreator = activity.passwordTokenCreator;
                AutoTransferInDeleteCallback callback = new AutoTransferInDeleteCallback(fundautotransferinclientmanager, fundautotransferinlistactivity, s);
                PhoneCashierAuthUtil.auth(passwordtokencreator, new AutoTransferInAuthCallback(fundautotransferinclientmanager, activityapplication, callback, s, passwordtokencreator));
            }
        }
    }

    public final void onEdit(int i) {
        FundLogAgent.clickBuySetEdit();
        // The rule at i must be non-null, since its ruleId is put into the intent as "ruleId".
        TransferSetRule transfersetrule = (TransferSetRule)rules.get(i);
        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferInSettingActivity_.class);
        intent.putExtra("ruleId", transfersetrule.ruleId);
        // Request code 1 lets the list activity recognise the setting screen's result when it
        // returns.
        activity.mMicroApplicationContext.startActivityForResult(activity.mApp, intent, 1);
    }

    public final void onTitleClick(int i) {
        TransferSetRule transfersetrule = (TransferSetRule)rules.get(i);
        if (transfersetrule != null) {
            FundLogAgent.clickBuyListDetail();
            String s = transfersetrule.ruleId;
            Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferResultActivity_.class);
            intent.putExtra("ruleId", s);
            intent.putExtra("type", "transferIn");
            activity.mMicroApplicationContext.startActivity(activity.mApp, intent);
        }
    }

    @Override
    public final int getCount() {
        return rules.size();
    }

    @Override
    public final Object getItem(int i) {
        return rules.get(i);
    }

    public final long getItemId(int i) {
        // Row ids equal positions, which onItemClick relies on to index rules.
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        FundAutoTransferItem item;
        // A row is built only when no view is recycled; the static typeEnum is set for all items,
        // and setOpListener returns the row view used from here on.
        if (view == null) {
            item = FundAutoTransferItem_.build(activity);
            FundAutoTransferItem.typeEnum = AutoTransferItemEnum.TYPE_AUTO_TRANSFER_IN;
            view = item.setOpListener(this);
        } else {
            // A recycled view is taken to be a FundAutoTransferItem built above; setBizId below
            // rebinds it to the new position.
            item = (FundAutoTransferItem)view;
        }
        TransferSetRule transfersetrule = (TransferSetRule)rules.get(i);
        List list = transfersetrule.bizItems;
        // fundAutoTransferMemoInfo must be non-null for each rule; its memo and logo URL fill the
        // left text and icon, along with the default drawable resource.
        item.setBizId(i).setBizItems(list).setRightText(transfersetrule.lastExecutestatus).setLeftText(transfersetrule.fundAutoTransferMemoInfo.memo).setIcon(transfersetrule.fundAutoTransferMemoInfo.memoLogoUrl, R.drawable.fund_auto_transfer_in_default);
        // "F" is compared ignoring case, so "f" also warns; any other value, including null, gives
        // the normal look.
        if ("F".equalsIgnoreCase(transfersetrule.lastStatus))
            item.warn();
        else
            item.normal();
        if (activity.editMode)
            item.showOpBtn();
        else
            item.hideOpBtn();
        return view;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The id, not the position, indexes rules; since ids equal positions they match, and the
        // range check drops ids outside 0 to size-1, such as a negative id.
        if (l >= 0L && l < (long)rules.size()) {
            FundSpmTracker.trackClickDefault("a124.b3590.c8279.d14602");
            // A null rule at that position still gets a tracked click but opens no edit screen.
            if ((TransferSetRule)rules.get((int)l) != null)
                onEdit((int)l);
        }
    }
}
