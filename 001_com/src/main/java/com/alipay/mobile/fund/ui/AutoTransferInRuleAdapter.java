/*
 * Backs the transfer-in rule list. It holds the rules, builds or reuses one
 * FundAutoTransferOutItem row per rule, and handles clicks on rows and on each row's title, edit
 * and delete controls. Both a row click and the edit control open the setting activity for that
 * rule with request code 1, while the title opens the result screen. Delete first runs phone
 * cashier auth with the activity's password token creator and hands the rule id to
 * RuleDeleteAuthCallback together with an OperateResultCallback for the list activity.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.component.FundAutoTransferOutItem;
import com.alipay.mobile.fund.component.FundAutoTransferOutItem.OpListener;
import com.alipay.mobile.fund.component.FundAutoTransferOutItem_;
import com.alipay.mobile.fund.manager.FundAutoTransferInClientManager;
import com.alipay.mobile.fund.manager.OperateResultCallback;
import com.alipay.mobile.fund.manager.RuleDeleteAuthCallback;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferSetRule;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

import java.util.ArrayList;
import java.util.List;

final class AutoTransferInRuleAdapter extends BaseAdapter implements OnItemClickListener, OpListener {
   /**
    * Filled from outside this class; the adapter only reads it, and positions and bizIds index it
    * directly. Call notifyDataSetChanged after changing it.
    */
   final List<TransferSetRule> rules = new ArrayList<>();
   private final FundAutoTransferInListActivity activity;

   public AutoTransferInRuleAdapter(FundAutoTransferInListActivity fundAutoTransferInListActivity) {
      activity = fundAutoTransferInListActivity;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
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
      // Ids equal positions, and onItemClick relies on this to index rules.
      return (long)position;
   }

   @Override
   public final View getView(final int position, View convertView, ViewGroup parent) {
      TransferSetRule rule = null;
      FundAutoTransferOutItem item = null;
      View view = convertView;
      // A new row gets this adapter as its operation listener. A recycled row already has it, so
      // only the rule data is bound again.
      if (view == null) {
         item = FundAutoTransferOutItem_.build(activity);
         // setOpListener returns the row itself, which becomes the view handed back.
         view = item.setOpListener(this);
      } else {
         // A recycled view is cast back to the FundAutoTransferOutItem row type built above.
         item = (FundAutoTransferOutItem)convertView;
      }
      rule = rules.get(position);
      List bizItems = rule.bizItems;
      // setBizId stores the position; the title, edit and delete callbacks receive it back as
      // bizId to find the rule.
      item.setBizId(position).setBizItems(bizItems).setRightText(rule.lastExecutestatus).setLeftText(rule.fundAutoTransferMemoInfo.memo).setIcon(rule.fundAutoTransferMemoInfo.memoLogoUrl, R.drawable.fund_auto_transfer_in_default);
      // A lastStatus of "F" in either case marks the row with warn(); any other value, including
      // null, gives normal().
      if ("F".equalsIgnoreCase(rule.lastStatus)) {
         item.warn();
      } else {
         item.normal();
      }
      // needRefresh is the edit mode toggled by the title bar button.
      if (activity.needRefresh) {
         item.showOpBtn();
      } else {
         item.hideOpBtn();
      }
      return view;
   }

   @Override
   public final void onItemClick(AdapterView<?> adapterView, View convertView, int position, long id) {
      // Uses id rather than position; since ids equal positions, this checks the index bounds and
      // skips null entries before opening the editor.
      if (id >= 0L && id < (long)rules.size() && rules.get((int)id) != null) {
         onEditClick((int)id);
      }
   }

   @Override
   public final void onTitleClick(int bizId) {
      TransferSetRule r = rules.get(bizId);
      if (r != null) {
         FundLogAgent.clickBuyListDetail();
         String ruleId = r.ruleId;
         // The result screen is started through the micro application context, with the rule id
         // and the type "transferIn" as extras.
         Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferResultActivity_.class);
         intent.putExtra("ruleId", ruleId);
         intent.putExtra("type", "transferIn");
         activity.mMicroApplicationContext.startActivity(activity.mApp, intent);
      }
   }

   @Override
   public final void onEditClick(int bizId) {
      FundLogAgent.clickBuySetEdit();
      TransferSetRule r = rules.get(bizId);
      Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferInSettingActivity_.class);
      intent.putExtra("ruleId", r.ruleId);
      // Started for a result with request code 1, so the list activity is told when the setting
      // screen closes.
      activity.mMicroApplicationContext.startActivityForResult(activity.mApp, intent, 1);
   }

   @Override
   public final void onDeleteClick(int bizId) {
      FundLogAgent.clickBuySetDelete();
      final TransferSetRule r = rules.get(bizId);
      if (r != null) {
         String ruleId = r.ruleId;
         FundAutoTransferInClientManager manager = FundAutoTransferInClientManager.getInstance();
         final ActivityApplication mApp = activity.mApp;
         FundAutoTransferInListActivity fundAutoTransferInListActivity = activity;
         PasswordTokenCreator tokenCreator = activity.passwordTokenCreator;
         // Nothing is deleted here: the auth callback carries the manager, the app, the rule id
         // and the token creator, plus an OperateResultCallback for the list activity, to act once
         // auth completes.
         PhoneCashierAuthUtil.auth(tokenCreator, new RuleDeleteAuthCallback(manager, mApp, new OperateResultCallback(manager, fundAutoTransferInListActivity, ruleId), ruleId, tokenCreator));
      }
   }
}
