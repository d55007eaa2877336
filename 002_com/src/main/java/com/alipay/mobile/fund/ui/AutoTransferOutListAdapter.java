/*
 * Backs the transfer-out rule list by rendering each TransferSetRule in the rules list as a
 * FundAutoTransferItem row and handling the row operations. Rows report delete, edit and title
 * clicks back to this adapter, as their OpListener, with the row position. A delete first goes
 * through a payment password check before the client manager is involved. An edit opens the
 * setting screen for a result with the rule id, and a title click opens the result screen. The
 * activity's isLoaded flag decides whether rows show their operation buttons.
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
import com.alipay.mobile.fund.manager.FundAutoTransferOutClientManager;
import com.alipay.mobile.fund.manager.AutoTransferOutAuthCallback;
import com.alipay.mobile.fund.util.AutoTransferItemEnum;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferSetRule;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

import java.util.ArrayList;
import java.util.List;

final class AutoTransferOutListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, FundAutoTransferItem.OpListener
{
    /**
     * Rules shown by the list. Indexes into it serve as row positions, item ids and the biz ids
     * stored on rows.
     */
    final List rules;
    private final FundAutoTransferOutListActivity activity;

    public AutoTransferOutListAdapter(final FundAutoTransferOutListActivity activity) {
        this.rules = new ArrayList();
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onDelete(final int n) {
        FundLogAgent.clickSellDelete();
        // clickSellDelete runs before the null check, so the click is logged even when the slot
        // holds null; an index outside the list makes get throw.
        final TransferSetRule transferSetRule = (TransferSetRule)this.rules.get(n);
        if (transferSetRule != null) {
            final FundAutoTransferOutClientManager manager = FundAutoTransferOutClientManager.getInstance();
            // The auth callback gets the manager, application, activity, rule id and the
            // activity's token creator, so the deletion can go on once the password step
            // completes.
            final ActivityApplication application = this.activity.mApp;
            final PasswordTokenCreator creator = this.activity.passwordTokenCreator;
            // asks for the payment password before the rule is deleted
            PhoneCashierAuthUtil.auth(creator, new AutoTransferOutAuthCallback(manager, application, this.activity, transferSetRule.ruleId, creator));
        }
    }

    @Override
    public final void onEdit(final int n) {
        FundLogAgent.clickSellEdit();
        final TransferSetRule transferSetRule = (TransferSetRule)this.rules.get(n);
        final Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferOutSettingActivity_.class);
        intent.putExtra("ruleId", transferSetRule.ruleId);
        // Started for a result with request code 1 through the micro application context, unlike
        // onTitleClick, which uses a plain start.
        this.activity.mMicroApplicationContext.startActivityForResult(this.activity.mApp, intent, 1);
    }

    @Override
    public final void onTitleClick(final int n) {
        final TransferSetRule transferSetRule = (TransferSetRule)this.rules.get(n);
        if (transferSetRule != null) {
            FundLogAgent.clickSellDetailBtn();
            final String ruleId = transferSetRule.ruleId;
            final Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferResultActivity_.class);
            intent.putExtra("ruleId", ruleId);
            // The type extra tells the result screen that the rule is a transfer-out rule.
            intent.putExtra("type", "transferOut");
            this.activity.mMicroApplicationContext.startActivity(this.activity.mApp, intent);
        }
    }

    public final int getCount() {
        return this.rules.size();
    }

    public final Object getItem(final int n) {
        return this.rules.get(n);
    }

    public final long getItemId(final int n) {
        // Item ids are the positions themselves, which onItemClick relies on when it checks the id
        // against the list size.
        return n;
    }

    public final View getView(final int n, View view, final ViewGroup viewGroup) {
        FundAutoTransferItem build;
        // A row is built only when no view is recycled, and it gets this adapter as its OpListener
        // then; recycled rows keep the listener they were built with.
        if (view == null) {
            build = FundAutoTransferItem_.build(this.activity);
            // typeEnum is a static field of FundAutoTransferItem, so setting it here affects every
            // item, not just this one.
            FundAutoTransferItem.typeEnum = AutoTransferItemEnum.TYPE_AUTO_TRANSFER_OUT;
            view = build.setOpListener(this);
        }
        else {
            build = (FundAutoTransferItem)view;
        }
        final TransferSetRule transferSetRule = (TransferSetRule)this.rules.get(n);
        final List bizItems = transferSetRule.bizItems;
        // setBizId stores the position so that the row's delete, edit and title callbacks report
        // the right index; fundAutoTransferMemoInfo has to be non-null or this line throws.
        build.setBizId(n).setBizItems(bizItems).setRightText(transferSetRule.lastExecutestatus).setLeftText(transferSetRule.fundAutoTransferMemoInfo.memo).setIcon(transferSetRule.fundAutoTransferMemoInfo.memoLogoUrl, R.drawable.fund_auto_transfer_out_default);
        // A status of "F", in any letter case, marks the row with warn; any other value, including
        // null, gives the normal look.
        if ("F".equalsIgnoreCase(transferSetRule.lastStatus)) {
            build.warn();
        }
        else {
            build.normal();
        }
        // Both the warn/normal state and button visibility are set on every bind, so a recycled
        // row never carries over the state of an earlier rule.
        if (this.activity.isLoaded) {
            build.showOpBtn();
        }
        else {
            build.hideOpBtn();
        }
        return view;
    }

    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        // Uses the id rather than the position; because getItemId returns the position, an id of 2
        // in a list of 3 rules passes while an id of 3 is ignored.
        if (n2 >= 0L && n2 < this.rules.size()) {
            FundSpmTracker.trackClickDefault("a124.b3592.c8301.d14614");
            final TransferSetRule transferSetRule = (TransferSetRule)this.rules.get((int)n2);
            if (transferSetRule != null) {
                // A tap on the row is handled as an edit, opening the setting screen for that
                // rule.
                this.onEdit((int)n2);
            }
        }
    }
}
