/*
 * Lists the user's scheduled redemption rules and is the entry point for adding one. initViews
 * reads the "shouldBackToFundManager" extra and sets up the list with an add-button footer and an
 * edit toggle. It then hides the list and starts the rule-list RPC, whose subscriber wraps
 * AutoTransferOutApplyCallback. showRuleList copies the rules into the adapter and, when there are
 * none, opens the add flow at once. onSuccess for a rule id, a new intent, or an OK result from
 * the setting screen each reload the list through loadRuleList.
 */
package com.alipay.mobile.fund.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.fund.manager.FundAutoTransferInClientManager;
import com.alipay.mobile.fund.manager.FundAutoTransferOperateListener;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutRuleListQueryRpcRunnable;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferSetRule;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.RuleListResult;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.Iterator;
import java.util.List;

/**
 * 列表方式展示定期赎回计划（规则）
 */
@EActivity(resName = "fund_auto_transfer_out_list")
public class FundAutoTransferOutListActivity extends BaseActivity implements FundAutoTransferOperateListener {

    /**
     * 顶部标题栏
     */
    @ViewById
    protected APTitleBar titleBar;

    /**
     * 定期赎回计划规则列表
     */
    @ViewById
    protected ListView listView;

    /**
     * Created in initViews; it also serves as the item-click listener.
     */
    TransferOutRuleAdapter ruleListAdapter = null;
    boolean listReady = false;
    /**
     * Set in showRuleList. addRule reads canAddRule and extInfo from it, so it must be set before
     * the add button is used.
     */
    private FundAutoTransferOutApplyResult applyResult;
    private RuleListResult ruleListResult;
    /**
     * Copied from each list result by showRuleList.
     */
    PasswordTokenCreator passwordTokenCreator = null;

    /**
     * Holds "main" when the caller asked to return to the fund main screen on back, and null
     * otherwise.
     */
    private String returnTarget = null;

    public FundAutoTransferOutListActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 创建新的rpc的观察者
     */
    private CommonRpcSubscriber<FundAutoTransferOutApplyResult> createRpcSubscriber() {
        // Every RPC gets a new subscriber built around a new AutoTransferOutApplyCallback.
        return new CommonRpcSubscriber<FundAutoTransferOutApplyResult>(mApp, this, new AutoTransferOutApplyCallback(this));
    }

    /**
     * 加载规则列表
     */
    private void loadRuleList() {
        FundAutoTransferOutRuleListQueryRpcRunnable runnable = new FundAutoTransferOutRuleListQueryRpcRunnable();
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        // Refreshes run in silent loading mode, whereas the first load in initViews uses the
        // RpcRunner constructor without a config.
        rpcRunConfig.loadingMode = LoadingMode.SILENT;
        RpcRunner rpcRunner = new RpcRunner(rpcRunConfig, runnable, createRpcSubscriber());
        rpcRunner.start();
    }

    @AfterViews
    protected final void initViews() {
        try {
            // Only the string "true", in any letter case, sets the return target. A failure while
            // reading the intent closes the screen.
            String value = getIntent().getStringExtra("shouldBackToFundManager");
            if (StringUtils.equalsIgnoreCase(value, "true")) {
                returnTarget = "main";
            }
        } catch (Exception e) {
            finish();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.fund_auto_transfer_add_button, null);
        view.findViewById(R.id.addBtn).setOnClickListener(new AutoTransferOutAddRuleClickListener(this));
        ruleListAdapter = new TransferOutRuleAdapter(this);
        // An empty header and an empty trailing footer frame the list, with the add button as the
        // first footer. On older Android versions headers and footers must be added before
        // setAdapter, hence this order.
        listView.addHeaderView(new View(this));
        listView.addFooterView(view);
        listView.addFooterView(new View(this));
        listView.setAdapter(ruleListAdapter);
        listView.setOnItemClickListener(ruleListAdapter);
        titleBar.setGenericButtonText(ResourcesUtil.getString(R.string.edit));
        titleBar.setGenericButtonListener(new EditToggleClickListener(this));
        // The list stays hidden until showRuleList shows it with the first result.
        listView.setVisibility(View.GONE);

        RpcRunner rpcRunner = new RpcRunner(new FundAutoTransferOutRuleListQueryRpcRunnable(),
                createRpcSubscriber());
        rpcRunner.start();
    }

    @UiThread
    protected void showRuleList(FundAutoTransferOutApplyResult aApplyResult) {
        listView.setVisibility(View.VISIBLE);
        this.applyResult = aApplyResult;
        this.passwordTokenCreator = applyResult.passwordTokenCreator;
        this.ruleListResult = applyResult.ruleListResult;
        TransferOutRuleAdapter adapter = this.ruleListAdapter;
        List<TransferSetRule> rules = ruleListResult.rules;
        // Rules replace the adapter's list only when the result carries a non-null list; a null
        // list leaves the old rules shown.
        if (rules != null) {
            adapter.rules.clear();
            adapter.rules.addAll(rules);
        }
        ruleListAdapter.notifyDataSetChanged();
        // A count of zero hides the edit button and calls addRule, which either opens the setting
        // screen or shows the rule-limit toast.
        if (ruleListAdapter.getCount() > 0) {
            titleBar.setGenericButtonVisiable(true);
        } else {
            titleBar.setGenericButtonVisiable(false);
            addRule(null);
        }
    }

    @Override
    @UiThread
    public void onSuccess(String ruleId) {
        FundAutoTransferInClientManager.getInstance();
        FundAutoTransferInClientManager.clearInstance();
        TransferOutRuleAdapter adapter = this.ruleListAdapter;
        // Only the first rule with a matching id is removed. This gives an immediate update before
        // the reload below replaces the list.
        Iterator<TransferSetRule> iterator = adapter.rules.iterator();
        while (iterator.hasNext()) {
            if (StringUtils.equals(iterator.next().ruleId, ruleId)) {
                iterator.remove();
                adapter.notifyDataSetChanged();
                break;
            }
        }
        loadRuleList();// 刷新
    }

    /**
     * 增加定时赎回 计划（规则）
     */
    public void addRule(View view) {//NOSONAR
        FundLogAgent.clickSellAddBtn();

        if (applyResult.canAddRule) {// 判断是否可以继续添加规则
            Intent intent = new Intent(getApplicationContext(), FundAutoTransferOutSettingActivity_.class);
            // Request code 1 is what onActivityResult checks before reloading after an OK result.
            mMicroApplicationContext.startActivityForResult(mApp, intent, 1);
        } else {
            // When no more rules may be added, the server's RULE_NUM_REMINDING text is toasted;
            // without extInfo nothing happens.
            if (applyResult.extInfo != null) {
                toast((String) applyResult.extInfo.get("RULE_NUM_REMINDING"), 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadRuleList();
        }
    }

    @Override
    public void onBackPressed() {
        FundLogAgent.clickSellBackBtn();
        // With the return flag set, the fund main screen is brought forward, clearing the
        // activities above it, before the normal back handling finishes this one.
        if ("main".equals(returnTarget)) {
            Intent intent = new Intent(getApplicationContext(), FundMainNewActivity_.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mMicroApplicationContext.startActivity(mApp, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reopening an existing instance reloads the rules instead of running initViews again.
        loadRuleList();
    }
}
