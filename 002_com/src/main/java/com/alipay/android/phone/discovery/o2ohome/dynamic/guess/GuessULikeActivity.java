/*
 * Hosts the guess-you-like screen. onCreate reads location, business area, initial label and scene
 * from the intent and starts the request. While the request runs, afterRequest passes a valid
 * response to GuessAdapter for processing. onSuccess then checks that processing result, chooses
 * the label matching the intent's label id, builds the pager and the label popup, and after a post
 * fills the title labels. Label taps, popup taps and swipes all move the ViewPager, and its
 * page-selected callback updates the title. Failures hide the loading view and show an error view
 * whose click restarts the request.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.guess;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.PARAM;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.ParamHelper;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RequestListener;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.IViewPagerScroll;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.RpcErrorRemind;
import com.alipay.android.phone.o2o.common.view.O2OLoadingView;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseFragmentActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class GuessULikeActivity extends O2oBaseFragmentActivity implements LabelPopUp.LabelClickCallback, RequestListener, RpcExecutor.OnRpcRunnerListener {

    private O2OLoadingView loadingView;
    private RpcErrorRemind errorRemind;
    /**
     * Replaced on every startRpcRequest, which first detaches the previous executor through
     * cancelRpc.
     */
    private RpcExecutor rpcExecutor;
    private GuessRpcModel rpcModel;

    LabelTitleView labelTitleView;
    AUTitleBar titleBar;
    ViewPager viewPager;
    GuessAdapter guessAdapter; // 第一次请求的数据
    GuessPagerAdapter pagerAdapter; // viewpager 管理 fragment
    PARAM param; // 请求参数
    LabelPopUp mLabelPopup;


    /**
     * Cancels the running request and detaches both the executor listener and the model listener,
     * so no later callback reaches this activity. Before the first request rpcExecutor is null and
     * nothing happens.
     */
    private void cancelRpc() {
        if (rpcExecutor != null) {
            rpcExecutor.cancelRpc();
            rpcExecutor.clearListener();
            rpcModel.setRequestListener(null);
        }
    }

    /**
     * A response is valid only when it is non-null, has at least one block and has blockTemplates.
     * An empty block list fails even though the success flag is never checked here.
     */
    private static boolean isValidResponse(DynamicDetailReponse response) {
        return !(response == null || response.blocks == null || response.blocks.size() == 0 || response.blockTemplates == null);
    }

    private void showLoading(){
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterRequest(BaseRpcResponse mRpcResponse) {
        if (isValidResponse((DynamicDetailReponse) mRpcResponse)) {
            guessAdapter.doProcessInWorker((DynamicDetailReponse) mRpcResponse, param.adCode, param.longitude, param.latitude);
        }
    }

    @Override
    public String getPageSpmId() {
        String spmD = "a13.b123";
        // An intent extra "ab" equal to "a" switches the page id. Any other value, including a
        // missing extra, keeps the default.
        boolean needNewData = "a".equals(getIntent().getStringExtra("ab"));
        if (needNewData) {spmD = "a13.b1307";}

        return spmD;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kb_view_guess_u_like);
        getWindow().setBackgroundDrawable(null);

        // 0. init views
        loadingView = (O2OLoadingView) findViewById(R.id.framework_loading);
        viewPager = (ViewPager) findViewById(R.id.pager);
        titleBar = (AUTitleBar) findViewById(R.id.titleBar);
        // The same "ab" check as getPageSpmId selects the title string.
        boolean needNewData = "a".equals(getIntent().getStringExtra("ab"));
        if (needNewData) {
            titleBar.setTitleText(getString(R.string.kb_guess_u_like_new));
        } else {
            titleBar.setTitleText(getString(R.string.kb_guess_u_like));
        }
        labelTitleView = (LabelTitleView) findViewById(R.id.labelView);
        labelTitleView.setItemClickListener(new LabelTitleBar.ItemOuterClickListener() {
            @Override
            public void itemClickEvent(LabelTitleBar.LabelItem item) { // labeltitle 点击切换
                // param.getLabelIndex turns the clicked label id into a pager index. param.mLabels
                // is assigned only in onSuccess, before the title labels are built.
                viewPager.setCurrentItem(param.getLabelIndex(item.labelId));
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            int previousState = 0;
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // A swipe is counted only when dragging is followed by settling. Programmatic page
                // changes do not start from dragging, so they are not logged.
                if(previousState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING){
                    O2OLog.getInstance().debug("GuessULikeActivity" , "user scroll.");
                    SpmMonitorWrap.behaviorClick(GuessULikeActivity.this, "spm_o2o_guess_slide");
                }
                previousState = state;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only label getters that implement IViewPagerScroll receive the raw scroll
                // offsets.
                ILabelItemGetter labelItemGetter = labelTitleView.getLabelGetter();
                if(labelItemGetter instanceof IViewPagerScroll ){
                    ((IViewPagerScroll) labelItemGetter).onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem calls made by label taps or popup taps,
                // keeping the title selection in step with the pager.
                labelTitleView.setLabelSelect(position, true);
            }
        });

        // 1. 初始化async请求model
        rpcModel = new GuessRpcModel();
        // Created before the request starts because afterRequest writes the processed data into
        // it.
        guessAdapter = new GuessAdapter(this);
        // 2. get param
        param = new PARAM();
        // ParamHelper fills param from the intent. Its adCode, longitude and latitude are later
        // sent by setParam and passed to doProcessInWorker.
        ParamHelper.getLatAndLon(getIntent(), param);
        param.bizAreaId = getIntent().getStringExtra("bizAreaId");
        param.initSelectLabelId = getIntent().getStringExtra("label");
        param.bizScene = getIntent().getStringExtra("bizScene");
        // 3. 数据初始化请求
        //  3.1 初始一次请求数据
        // 3.2 在请求完毕之后处理数据
        // 3.3 通知更新ui
        rpcModel.setBizScene(param.bizScene);
        showLoading();
        startRpcRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so that no pending RPC callback reaches the destroyed views.
        cancelRpc();
    }

    @Override
    public void onFailed(RpcExecutor rpcExecutor, String code, String msg, boolean showFilesDown) {
        loadingView.setVisibility(View.GONE);

        // The error view is created once on the first failure and reused on later ones, given the
        // main layout and the title bar id.
        if (errorRemind == null) {
            RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.fragment_main);
            errorRemind = new RpcErrorRemind(this, relativeLayout, R.id.titleBar);
        }

        errorRemind.showErrorRemind(1001, msg, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through startRpcRequest, which removes this error view and shows
                // loading again.
                startRpcRequest();
            }
        });
    }

    @Override
    public void onGwException(RpcExecutor rpcExecutor, int statusCode, String errorCode) {
        // Gateway exceptions only hide the loading view, and no error view or retry is offered.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position) { // popuplabel 项目点击事件
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onSuccess(RpcExecutor rpcExecutor, Object response, boolean fromCache) {
        loadingView.setVisibility(View.GONE);
        DynamicDetailReponse reponse = (DynamicDetailReponse) response;

        if (!isValidResponse(reponse)) {
            // Invalid responses go to onFailed with a null executor and code "-1", so they show
            // the same error view with a retry as network failures.
            onFailed(null, "-1",getString(R.string.kb_homepage_result_error), false);
        } else {//数据正常，生成各级块,并刷新页面
            // getProcessResult reports how afterRequest's worker processing ended, and a false
            // value shows the template failure message.
            if (!guessAdapter.getProcessResult()) {
                onFailed(null, "-1",getString(R.string.kb_template_download_fail), false);
            } else {
                final ShopAreaData shopAreaData = guessAdapter.getShopAreaData();
                if (shopAreaData == null) {
                    onFailed(null, "-1",getString(R.string.kb_homepage_result_error), false);
                } else {
                    param.templateType = reponse.templateType;
                    param.pageType = shopAreaData.pageType;
                    if(shopAreaData.labels == null || shopAreaData.labels.size() <= 0){ // 没有label
                        // With no labels the loading view is already hidden and nothing else is
                        // shown.
                        return;
                    }
                    param.mLabels = shopAreaData.labels;
                    int selectedIndex = 0; // 默认选择第一个
                    // Linear search for the intent's label id. If none matches, or the extra was
                    // absent, index 0 stays selected. For example, labels [a, b, c] with
                    // initSelectLabelId b select 1.
                    for(int i = 0; i < shopAreaData.labels.size(); i++){
                        if(TextUtils.equals(((LabelTitleBar.LabelItem) shopAreaData.labels.get(i)).labelId, param.initSelectLabelId)){
                            selectedIndex = i; // 选择对应的label/
                            break;
                        }
                    }
                    final int selectedPos = selectedIndex;
                    pagerAdapter = new GuessPagerAdapter(getSupportFragmentManager(), this, param, guessAdapter, reponse);
                    // setData must run before setAdapter so that the pager's first getCount and
                    // getItem calls see the labels and the selected index.
                    pagerAdapter.setData(shopAreaData.labels, selectedPos);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(selectedPos);
                    // The popup gets the same label list, so its positions match pager positions
                    // when they are passed to onItemClick.
                    mLabelPopup = new LabelPopUp(this, shopAreaData.labels, this);

                    labelTitleView.post(new Runnable() { // 等待viewpager setCurrentItem() 变更当前项目事件， 确保pageradapter getcurrent不为null
                        @Override
                        public void run() {
                            GuessFragment guessFragment = pagerAdapter.getCurrent();
                            if(guessFragment != null){
                                guessFragment.setInitData(shopAreaData);  // 初始化当前fragment数据
                            }else {
                                // Without a current fragment the activity closes instead of
                                // leaving an empty pager.
                                finish();
                                return;
                            }
                            if (shopAreaData.labels.size() > 1) { // label 必须超过1个
                                labelTitleView.setVisibility(View.VISIBLE);
                                if(guessAdapter.getPageTitleData() != null){
                                    // A missing page title data only logs an error, and the labels
                                    // are still initialised.
                                    labelTitleView.setLabelItemGetter(guessAdapter.getPageTitleData().mLabelGetter);
                                }else{
                                    O2OLog.getInstance().error("GuessULikeActivity", "no title Data!");
                                }
                                labelTitleView.initTitleView(shopAreaData.labels , selectedPos, true);
                            }else{
                                labelTitleView.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 弹出 LabelPopUp
     */
    public void showPop(){
        // The popup highlights the label of the currently selected title view, or keeps its
        // previous selection when none is selected. mLabelPopup exists only after onSuccess has
        // built the pager.
        View labelView = labelTitleView.getLabelTitle().getSelectedView();
        if(labelView != null){
            LabelTitleBar.LabelItem labelItem = (LabelTitleBar.LabelItem) labelView.getTag();
            mLabelPopup.show(titleBar, labelItem.labelId);
        }else{
            mLabelPopup.show(titleBar, null);
        }
    }

    /**
     * Both the first load and every retry go through this method. It clears any error view, drops
     * the previous executor, refreshes the request fields from param, and runs a new executor.
     * This activity serves as both the executor listener and the model's request listener.
     */
    public void startRpcRequest(){
        if (errorRemind != null) {
            errorRemind.removeFromParent();
        }
        showLoading();
        PARAM p = this.param;
        cancelRpc();

        rpcModel.setParam(p.adCode, p.longitude, p.latitude, p.bizAreaId, p.initSelectLabelId);
        rpcExecutor = new RpcExecutor(rpcModel, this);
        rpcExecutor.setListener(this);
        rpcModel.setRequestListener(this);
        rpcExecutor.run();
    }
}
