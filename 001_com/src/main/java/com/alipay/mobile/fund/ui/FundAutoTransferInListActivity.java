/*
 * Lists the automatic transfer-in rules. initViews reads a back-target extra, adds an empty
 * header, the add-rule button footer and an empty footer, hides the list, and starts the rule
 * query. showRules fills the adapter from the query result and caches applyResult for addRule.
 * With no rules it goes straight to adding one. A successful operation, a RESULT_OK return from
 * the setting screen, or a new intent each re-query the list. Back navigation can reopen the main
 * fund screen when the extra asked for it.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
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
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.fund.manager.FundAutoTransferInClientManager;
import com.alipay.mobile.fund.manager.FundAutoTransferOperateListener;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.transferin.FundAutoTransferInRuleListQueryRpcRunnable;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferSetRule;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.RuleListResult;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 自动转入列表页
 *
 */
@EActivity(resName = "fund_auto_transfer_out_list")
public class FundAutoTransferInListActivity extends BaseActivity implements FundAutoTransferOperateListener {

    @ViewById
    protected APTitleBar titleBar;

    @ViewById
    protected ListView listView;

    AutoTransferInRuleAdapter adapter = null;
    boolean needRefresh = false;
    /**
     * Cached by showRules. addRule reads canAddRule and extInfo from it, so addRule relies on
     * showRules having run first.
     */
    private FundAutoTransferInApplyResult applyResult;
    private RuleListResult ruleListResult;
    PasswordTokenCreator passwordTokenCreator = null;
    /**
     * Becomes "main" only when the shouldBackToFundManager extra equals "true", ignoring case.
     * onBackPressed checks it.
     */
    private String backTarget = null;

    /**
     * 创建规则列表查询的Subscriber
     */
    private CommonRpcSubscriber<FundAutoTransferInApplyResult> createApplySubscriber() {
        AutoTransferInApplyCallback callback = new AutoTransferInApplyCallback(FundAutoTransferInListActivity.this);
        return new CommonRpcSubscriber<FundAutoTransferInApplyResult>(mApp, this, callback);
    }

    /**
     * Refreshes load silently. The first query in initViews runs without this config.
     */
    private void queryRuleList() {
        FundAutoTransferInRuleListQueryRpcRunnable runnable = new FundAutoTransferInRuleListQueryRpcRunnable();
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.SILENT;
        new RpcRunner(config, runnable, createApplySubscriber()).start();
    }

    @AfterViews
    protected final void initViews() {
        String shouldBackToFundManager =null;
        // A failure reading the extra is logged and leaves the value null, which the
        // equalsIgnoreCase check treats as not "true".
        try{
            shouldBackToFundManager = this.getIntent().getStringExtra("shouldBackToFundManager");
        } catch(Exception e){
            LoggerFactory.getTraceLogger().warn("fund", e);
        }
        if(StringUtils.equalsIgnoreCase(shouldBackToFundManager, "true")){
            backTarget = "main";
        }
        // Inflated without a parent, then added as a footer between the rules and a trailing empty
        // view.
        View viewAddRule = LayoutInflater.from(this).inflate(R.layout.fund_auto_transfer_add_button, null);
        viewAddRule.findViewById(R.id.addBtn).setOnClickListener(new AutoTransferInAddRuleClickListener(this));
        adapter = new AutoTransferInRuleAdapter(this);
        listView.addHeaderView(new View(this));
        listView.addFooterView(viewAddRule);
        listView.addFooterView(new View(this));
        listView.setAdapter(adapter);
        // The adapter also handles item clicks.
        listView.setOnItemClickListener(adapter);
        this.titleBar.setTitleText(getString(R.string.fund_transfer_in_auto));
        this.titleBar.setGenericButtonText(ResourcesUtil.getString(R.string.edit));
        this.titleBar.setGenericButtonListener(new AutoTransferInEditToggleListener(this));
        // The list stays hidden until showRules receives the first result.
        this.listView.setVisibility(View.GONE);
        RpcRunner runner = new RpcRunner(new FundAutoTransferInRuleListQueryRpcRunnable(), createApplySubscriber());
        runner.start();
    }

    @UiThread
    protected void showRules( FundAutoTransferInApplyResult result){
        this.listView.setVisibility(View.VISIBLE);
        applyResult = result;

        this.passwordTokenCreator = result.passwordTokenCreator;
        this.ruleListResult = result.ruleListResult;

        List<TransferSetRule> rules = this.ruleListResult.rules;
        // clear then addAll replaces the rows. A null rules list keeps the earlier rows.
        if (rules != null) {
            adapter.rules.clear();
            adapter.rules.addAll(rules);
        }
        adapter.notifyDataSetChanged();
        // Rows are counted after the refresh. With one or more rules, the edit button is shown.
        // With zero, it is hidden and addRule opens the setting screen or shows the limit message.
        if(adapter.getCount()>0){
            titleBar.setGenericButtonVisiable(true);
        } else {
            titleBar.setGenericButtonVisiable(false);
            addRule(null);
        }
    }

    @Override
    @UiThread
    public void onSuccess(String operate) {
        // Clears the client manager's shared instance before the list changes.
        FundAutoTransferInClientManager.getInstance().clearInstance();
        // Removes only the first rule whose ruleId equals operate, so the row disappears before
        // the silent re-query returns.
        Iterator<TransferSetRule> iterator = adapter.rules.iterator();
        while (iterator.hasNext()) {
            if (StringUtils.equals(iterator.next().ruleId, operate)) {
                iterator.remove();
                adapter.notifyDataSetChanged();
                break;
            }
        }
        this.queryRuleList();
    }

    public void addRule(View view) {
        FundLogAgent.clickBuyListAddBtn();
        // When canAddRule is false, the value stored under RULE_NUM_REMINDING in extInfo is
        // toasted. Nothing is shown if extInfo is null.
        if (applyResult.canAddRule) {
            Intent intent = new Intent(getApplicationContext(), FundAutoTransferInSettingActivity_.class);
            // Request code 1 is what onActivityResult matches to re-query.
            this.mMicroApplicationContext.startActivityForResult(this.mApp, intent, 1);
        } else {
            Map<String, String> extInfo = applyResult.extInfo;
            if (extInfo != null) {
                toast(extInfo.get("RULE_NUM_REMINDING"), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the list; a canceled return leaves it as is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            queryRuleList();
        }
    }

    @Override
    public void onBackPressed() {
        FundLogAgent.clickBuyListBackBtn();
        if("main".equals(backTarget)){
            Intent mainIntent = new Intent(getApplicationContext(), FundMainNewActivity_.class);
            // CLEAR_TOP with SINGLE_TOP reuses a main activity already on the stack rather than
            // stacking a new one. super.onBackPressed then closes this screen.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mMicroApplicationContext.startActivity(mApp, mainIntent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        queryRuleList();
    }
}
