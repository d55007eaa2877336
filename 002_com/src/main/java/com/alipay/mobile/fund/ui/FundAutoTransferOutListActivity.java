/*
 * Lists the user's automatic transfer-out rules, lets them be edited or removed, and opens the
 * settings screen to add a new rule. setupViews reads the back-target flag, builds the list with
 * its add-button footer and title-bar buttons, hides the list and starts the rule query. That
 * query and every reload share one subscriber factory, and the result is delivered to
 * showApplyResult. showApplyResult stores the result in applyResult, fills the adapter, and opens
 * the add flow when no rules are left. addRule reads applyResult. Rules reload after a removal,
 * after the settings screen returns RESULT_OK for request 1, and on a new intent.
 */
package com.alipay.mobile.fund.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.alipay.mobile.fund.manager.FundAutoTransferInClientManager;
import com.alipay.mobile.fund.manager.FundAutoTransferOperateListener;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutRuleListQueryRpcRunnable;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferSetRule;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.RuleListResult;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 自动取出列表
 */
public class FundAutoTransferOutListActivity extends FundBaseActivity implements FundAutoTransferOperateListener {

    /**
     * Bound by FundAutoTransferOutListActivity_ before setupViews runs.
     */
    protected APTitleBar titleBar;

    protected ListView listView;

    /**
     * Created in setupViews; its rules list is replaced by showApplyResult and trimmed by
     * removeRule.
     */
    AutoTransferOutListAdapter adapter = null;

    boolean isLoaded = false;

    /**
     * Last query result; addRule reads its canAddRule flag and extInfo, so it must be set before
     * addRule is called.
     */
    private FundAutoTransferOutApplyResult applyResult;

    private RuleListResult ruleListResult;

    PasswordTokenCreator passwordTokenCreator = null;

	/**
     * 存放返回按钮点击的目标,当前支持"main": 返回首页.
     */
    private String backTarget = null;

    public FundAutoTransferOutListActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 创建一个回调
     */
    private CommonRpcSubscriber createRpcSubscriber()
    {
        // A new subscriber is built for each request, each with a new
        // AutoTransferOutListRpcCallback tied to this activity.
        CommonRpcSubscriber rpcSubscriber = new CommonRpcSubscriber(this.mApp, this, new AutoTransferOutListRpcCallback(this));
        return rpcSubscriber;
    }

    /**
     * 重新加载规则
     */
    private void loadRules()
    {
        FundAutoTransferOutRuleListQueryRpcRunnable rpcRunnable = new FundAutoTransferOutRuleListQueryRpcRunnable();
        RpcRunConfig runConfig = new RpcRunConfig();
        // Reloads run in SILENT loading mode, while the first query in setupViews uses RpcRunner's
        // default config.
        runConfig.loadingMode = LoadingMode.SILENT;

        RpcRunner rpcRunner = new RpcRunner(runConfig, rpcRunnable, createRpcSubscriber());
        rpcRunner.start();
    }

    /**
     * 1. 给UI对象设置事件，并进行初始化
     */
    protected final void setupViews()
    {
        // If reading the intent throws, the activity finishes and returns before any view setup or
        // query.
        try{
            String flag = this.getIntent().getStringExtra("shouldBackToFundManager");
            if( StringUtils.equalsIgnoreCase(flag,"true") ){
                // Only a case-insensitive "true" sets the target, which onBackPressed checks.
                this.backTarget = "main";
            }
        }catch(Exception e){
            finish();
            return;
        }
        //添加footer
        View v = LayoutInflater.from(this).inflate( R.layout.fund_auto_transfer_add_button, null );
        //添加按钮点击 处理
        v.findViewById(R.id.addBtn).setOnClickListener(new AutoTransferOutAddRuleClickListener(this));

        //初始化适配器
        adapter = new AutoTransferOutListAdapter(this);

        // The blank header counts as one position in the list, so positions given to the adapter's
        // item click listener are offset by it; the add-button footer and a blank footer follow
        // the rules.
        listView.addHeaderView(new View(this));
        listView.addFooterView( v );
        listView.addFooterView(new View(this));
        // 设置适配器
        listView.setAdapter(adapter);
        // 设置各项事件
        listView.setOnItemClickListener(adapter);


        // The generic button is labelled Edit; it toggles editing through
        // AutoTransferOutEditToggleListener, and showApplyResult hides it when there are no rules.
        titleBar.setGenericButtonText( ResourcesUtil.getString(R.string.edit) );
        titleBar.setBackButtonListener(new AutoTransferOutListCloseClickListener(this));
        titleBar.setGenericButtonListener(new AutoTransferOutEditToggleListener(this));


        // 隐藏 ListView；加载数据后再显示
        listView.setVisibility(View.GONE);

        //创建一个下载器
        FundAutoTransferOutRuleListQueryRpcRunnable rpcRunnable = new FundAutoTransferOutRuleListQueryRpcRunnable();
        // First load, made after the list is hidden; showApplyResult makes the list visible.
        RpcRunner rpcRunner = new RpcRunner(rpcRunnable, createRpcSubscriber());
        rpcRunner.start();
    }

    /**
     * 2. 在Rpc请求结果返回后，更新页面
     * @param result 规则列表查询结果
     */
    protected void showApplyResult(FundAutoTransferOutApplyResult result)
    {
        // result and its ruleListResult are dereferenced with no null check.
        listView.setVisibility(View.VISIBLE);
        this.applyResult = result;
        this.passwordTokenCreator = result.passwordTokenCreator;
        this.ruleListResult = result.ruleListResult;
        AutoTransferOutListAdapter adapter = this.adapter;
        List<TransferSetRule> rules = this.ruleListResult.rules;
        // When the result has no rules list, the adapter keeps the rules it already had instead of
        // being emptied.
        if(rules != null)
        {
            adapter.rules.clear();
            adapter.rules.addAll( rules );
        }
        adapter.notifyDataSetChanged();

        // With zero rows the Edit button is hidden and addRule(null) runs. That opens the settings
        // screen when canAddRule is true and otherwise shows the RULE_NUM_REMINDING message.
        if(adapter.getCount() > 0)
        {
            titleBar.setGenericButtonVisiable(true);
        }
        else
        {
            //没有规则时，隐藏 编辑按钮
            titleBar.setGenericButtonVisiable(false);
            // 跳转到添加规则
            addRule(null);
        }
    }

    /**
     * 3. 移除删除的规则
     * @param ruleId 需要删除的规则id
     */
    public void removeRule(String ruleId)
    {
        FundAutoTransferInClientManager.getInstance();
        FundAutoTransferInClientManager.resetInstance();
        AutoTransferOutListAdapter adapter = this.adapter;
        // Only the first rule whose ruleId matches is dropped, for an immediate update; loadRules
        // then refetches the list whether or not a match was found.
        Iterator<TransferSetRule> iterator = adapter.rules.iterator();
        while (iterator.hasNext()) {
            TransferSetRule transferRegular = iterator.next();
            if(StringUtils.equals(transferRegular.ruleId, ruleId))
            {
                iterator.remove();
                adapter.notifyDataSetChanged();
                break;
            }
        }
        loadRules();
    }

    /**
     * 4. 单击 添加规则
     */
    public void addRule(View v) {
        // 记录点击添加按钮
        FundLogAgent.clickSellAddBtn();
        // Request code 1 must match the check in onActivityResult for the list to reload when the
        // settings screen returns.
        if(applyResult.canAddRule) {
            Intent intent = new Intent(getApplicationContext(), FundAutoTransferOutSettingActivity_.class);
            mMicroApplicationContext.startActivityForResult(this.mApp, intent, 1);
        } else {
            // 显示不能添加规则的信息
            Map<String, String> extInfo = applyResult.extInfo;
            // With no extInfo nothing is shown; a missing RULE_NUM_REMINDING entry passes null to
            // toast.
            if(extInfo != null) {
                String key = "RULE_NUM_REMINDING";
                String message = extInfo.get(key);
                toast( message, 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从规则设置界面返回，则重新加载规则
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadRules();
        }
    }

    @Override
    public void onBackPressed() {
        FundLogAgent.clickSellBackBtn();
       	// With the main target set, the home page URL is opened and the activity finished, and
       	// super.onBackPressed still runs afterwards.
       	if ("main".equals(backTarget)){ //返回时需要返回首页.
            String strHome = FundCommonUtil.getHomePageUrl();
            FundCommonUtil.openUrlOrScheme(strHome);
            this.finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same page id "a124.b3592" is used for create, pause and resume tracking.
        FundSpmTracker.trackPageCreate("a124.b3592");
    }

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the rules are reloaded; backTarget is not re-read from the new intent, since only
        // setupViews sets it.
        loadRules();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FundSpmTracker.trackPagePause("a124.b3592");
    }

    @Override
    protected void onResume() {
        super.onResume();
        FundSpmTracker.trackPageResume("a124.b3592");
    }
}
