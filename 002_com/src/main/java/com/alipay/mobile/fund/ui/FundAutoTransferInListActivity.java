/*
 * Shows the user's scheduled transfer-in rules in a list and lets them add or edit rules.
 * setupViews runs once the title bar and list view are bound. It adds spacer and add-button rows,
 * wires the title bar, and starts the first rule-list query. showRules takes the apply result,
 * keeps it and its password token, and refills the adapter. addRule reads that stored result, so
 * it relies on showRules having run first. A deleted rule, a new intent, or an OK return from the
 * setting screen (request code 1) triggers a silent reload.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.manager.FundAutoTransferInClientManager;
import com.alipay.mobile.fund.manager.FundAutoTransferOperateListener;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.transferin.FundAutoTransferInRuleListQueryRpcRunnable;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferSetRule;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.RuleListResult;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 基金定时转入规则列表
 *
 */
public class FundAutoTransferInListActivity extends FundBaseActivity implements FundAutoTransferOperateListener
{
  protected APTitleBar titleBar;
  protected ListView listView;

  /**
   * Created in setupViews; showRules and onRuleDeleted change its rules list directly and then
   * notify it.
   */
  RuleListAdapter adapter = null;
  boolean initialized2 = false;
  private FundAutoTransferInApplyResult applyResult;
  private RuleListResult ruleListResult;
  PasswordTokenCreator passwordTokenCreator = null;
  /**
   * Stays null unless the launching intent asks to return to the fund home page; onBackPressed
   * checks it for "main".
   */
  private String backTarget = null;

  /**
   * Each query gets a new subscriber wrapping an ApplyResultCallback bound to this activity.
   */
  private CommonRpcSubscriber createRuleListSubscriber()
  {
    ApplyResultCallback callback = new ApplyResultCallback(this);
    return new CommonRpcSubscriber(mApp, this, callback);
  }

  /**
   * Used for reloads after changes. SILENT loading mode refreshes without a loading indicator,
   * unlike the first query in setupViews, which uses RpcRunner's default config.
   */
  private void loadRuleList()
  {
    FundAutoTransferInRuleListQueryRpcRunnable req = new FundAutoTransferInRuleListQueryRpcRunnable();

    RpcRunConfig config = new RpcRunConfig();
    config.loadingMode = LoadingMode.SILENT;
    new RpcRunner(config, req, createRuleListSubscriber()).start();
  }

  protected final void setupViews()
  {
    String isFromMFund = null;
    // A failure reading the extra is only logged, which leaves isFromMFund null and the normal
    // back behavior.
    try {
      isFromMFund = getIntent().getStringExtra("shouldBackToFundManager");
    }
    catch (Exception e) {
      LoggerFactory.getTraceLogger().warn("fund", e);
    }
    // The match ignores case, so "TRUE" also qualifies, while null or any other value keeps
    // backTarget null.
    if (StringUtils.equalsIgnoreCase("true", isFromMFund)) {
      backTarget = "main";
    }

    View addButtonView = LayoutInflater.from(this).inflate(R.layout.fund_auto_transfer_add_button, null);
    addButtonView.findViewById(R.id.addBtn).setOnClickListener(new AddRuleClickListener(this));

    adapter = new RuleListAdapter(this);
    // The empty header acts as a top spacer. Because of it, ListView reports item-click positions
    // one higher than the matching index in adapter.rules.
    View placeHolder = new View(this);
    listView.addHeaderView(placeHolder);
    // The add button is added before the blank footer, so it sits above the bottom spacer.
    listView.addFooterView(addButtonView);
    placeHolder = new View(this);
    listView.addFooterView(placeHolder);// 最底部加个空白的试图来占位
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(adapter);

    titleBar.setTitleText(getString(R.string.fund_transfer_in_auto));
    titleBar.setGenericButtonText(ResourcesUtil.getString(R.string.edit));
    titleBar.setBackButtonListener(new ListCloseClickListener(this));
    titleBar.setGenericButtonListener(new EditToggleClickListener(this));
    // Kept hidden until showRules runs, so no empty list flashes before the first result arrives.
    listView.setVisibility(View.GONE);
    FundAutoTransferInRuleListQueryRpcRunnable req = new FundAutoTransferInRuleListQueryRpcRunnable();
    new RpcRunner(req, createRuleListSubscriber()).start();
  }

  protected void showRules(FundAutoTransferInApplyResult result)
  {
    listView.setVisibility(View.VISIBLE);
    applyResult = result;
    passwordTokenCreator = applyResult.passwordTokenCreator;
    ruleListResult = applyResult.ruleListResult;
    List<TransferSetRule> rules = ruleListResult.rules;
    // A null rules list keeps the previous entries, while a non-null one replaces them all;
    // clearing first prevents duplicates on reload.
    if (rules != null) {
      adapter.rules.clear();
      adapter.rules.addAll(rules);
    }
    adapter.notifyDataSetChanged();
    // The edit button shows only when the adapter has rows; with none, the add screen opens at
    // once instead.
    if (adapter.getCount() > 0) {
      titleBar.setGenericButtonVisiable(true);
    }
    else {
      titleBar.setGenericButtonVisiable(false);
      // 没有规则自动弹起添加窗口
      addRule(null);
    }
  }

  /**
   * When a rule is deleted, remove it from the list and reload the list.
   *
   */
  @Override
  public void onRuleDeleted(String ruleId)
  {
    // The manager's stored query result is reset before the local removal and the reload.
    FundAutoTransferInClientManager.getInstance().clearRuleListQueryResult();
    Iterator<TransferSetRule> iterator = adapter.rules.iterator();
    while (iterator.hasNext()) {
      // Removes only the first rule whose ruleId matches, then stops scanning.
      if (StringUtils.equals(iterator.next().ruleId, ruleId)) {
        iterator.remove();
        adapter.notifyDataSetChanged();
        break;
      }
    }
    // Reloads even when no rule matched, so the list resyncs with the server either way.
    loadRuleList();
  }

  public void addRule(View v)
  {
    FundLogAgent.clickBuyListAddBtn();
    // When adding is not allowed, the reason comes from extInfo's "RULE_NUM_REMINDING" entry. With
    // no extInfo, nothing is shown.
    if (applyResult.canAddRule) {
      Intent intent = new Intent(getApplicationContext(), FundAutoTransferInSettingActivity_.class);
      // Request code 1 is the one onActivityResult checks before reloading.
      mMicroApplicationContext.startActivityForResult(mApp, intent, 1);
    }
    else {
      Map<String, String> extInfo = applyResult.extInfo;
      if (extInfo != null) {
        toast(extInfo.get("RULE_NUM_REMINDING"), Toast.LENGTH_SHORT);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed setting screen leaves the list unchanged.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      loadRuleList();
    }
  }

  @Override
  public void onBackPressed()
  {
    FundLogAgent.clickBuyListBackBtn();
    // Opens the home page and finishes this screen; super.onBackPressed still runs afterward.
    if ("main".equals(backTarget)) {
      FundCommonUtil.openUrlOrScheme(FundCommonUtil.getHomePageUrl());
      FundAutoTransferInListActivity.this.finish();
    }
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The same page id is passed on create, pause and resume so the tracker can pair these events.
    FundSpmTracker.trackPageCreate("a124.b3590");
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // Only the list is reloaded; setupViews does not run again, so backTarget keeps the value read
    // from the first intent.
    loadRuleList();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    FundSpmTracker.trackPagePause("a124.b3590");
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    FundSpmTracker.trackPageResume("a124.b3590");
  }
}
