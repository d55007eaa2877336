/*
 * Hosts the guess-like page: it reads location, area and the initial label from the intent,
 * requests the dynamic page, and turns the result into a label bar over a ViewPager of fragments.
 * The request runs through RpcExecutor, with this activity acting as both the run listener and the
 * request listener. afterRequest is called inside the model's request step and processes a valid
 * response in mAdapter; onSuccess relies on this to read the processing result and the shop area
 * data. onSuccess then builds the pager, selects the page for the initial label, and hands the
 * current fragment its data after a post.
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
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RequestListener;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.IViewPagerScroll;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.RpcErrorRemind;
import com.alipay.android.phone.o2o.common.view.O2OLoadingView;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseFragmentActivity;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;

public class GuessULikeActivity extends O2oBaseFragmentActivity implements RpcExecutor.OnRpcRunnerListener, RequestListener {
    ViewPager mViewPager;
    LabelTitleView mLabelView;
    PARAM mParam;
    GuessPagerAdapter mPagerAdapter;
    GuessAdapter mAdapter;
    APTitleBar titleBar;
    private O2OLoadingView mLoadingView;
    private RpcErrorRemind mRpcErrorRemind;
    private RpcExecutor rpcExecutor;
    private GuessRpcModel rpcModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kb_view_guess_u_like);
        this.getWindow().setBackgroundDrawable(null);

        // initView must come first because showLoading uses the loading view, and initAdapter must
        // come before startRpcRequest because the request is built from mParam and rpcModel.
        initView();
        initAdapter();
        showLoading();
        startRpcRequest();
    }

    private void cleanRPC() {
        // rpcExecutor is only set in launchRpcRequest, after rpcModel exists, so rpcModel is
        // non-null here; clearing the model listener stops afterRequest from running for the
        // cancelled request.
        if (rpcExecutor != null) {
            rpcExecutor.cancelRpc();
            rpcExecutor.clearListener();
            rpcModel.setRequestListener(null);
        }
    }

    private void initAdapter() {
        rpcModel = new GuessRpcModel();
        mAdapter = new GuessAdapter(this);

        mParam = new PARAM();
        // Missing coordinates default to 0, while the string extras may be null.
        mParam.adCode = getIntent().getStringExtra("adCode");
        mParam.longitude = getIntent().getDoubleExtra("longitude", 0);
        mParam.latitude = getIntent().getDoubleExtra("latitude", 0);
        mParam.bizAreaId = getIntent().getStringExtra("bizAreaId");
        mParam.initSelectLabelId = getIntent().getStringExtra("labelId");
    }

    private void initView() {
        mLoadingView = (O2OLoadingView) findViewById(R.id.framework_loading);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        titleBar = (APTitleBar) findViewById(R.id.titleBar);
        // An "ab" extra equal to "a" selects the newer title text; onSuccess and getPageSpmId
        // branch on the same extra.
        if ("a".equals(getIntent().getStringExtra("ab"))) {
            titleBar.setTitleText(getString(R.string.kb_guess_u_like_new));
        } else {
            titleBar.setTitleText(getString(R.string.kb_guess_u_like));
        }

        mLabelView = (LabelTitleView) findViewById(R.id.labelView);
        mLabelView.setItemClickListener(new LabelTitleBar.ItemOuterClickListener() {
            @Override
            public void itemClickEvent(LabelTitleBar.LabelItem item) {
                // A label tap moves the pager, and onPageSelected then updates the label selection
                // to match.
                mViewPager.setCurrentItem(mParam.getLabelIndex(item.labelId));
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ILabelItemGetter labelGetter = mLabelView.getLabelGetter();
                // Scroll progress is forwarded only when the label getter also implements
                // IViewPagerScroll.
                if(labelGetter instanceof IViewPagerScroll){
                    ((IViewPagerScroll)labelGetter).onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                mLabelView.setLabelSelect(position, true);
            }
        });
    }

    private boolean validateResp(DynamicDetailReponse response) {
        // A response counts as usable only if it is non-null, has at least one block and has block
        // templates.
        if (response == null || response.blocks == null || response.blocks.size() == 0 || response.blockTemplates == null) {
            return false;
        }
        return true;
    }

    private void launchRpcRequest(PARAM branch) {
        // Cancels any earlier request and detaches its listeners before a new executor is created,
        // so only the latest request reports back.
        cleanRPC();
        rpcModel.setParam(branch.adCode, branch.longitude, branch.latitude, branch.bizAreaId, branch.initSelectLabelId);
        rpcExecutor = new RpcExecutor(rpcModel, this);
        rpcExecutor.setListener(this);
        rpcModel.setRequestListener(this);
        rpcExecutor.run();
    }

    private void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void showRpcErrorRemind(int resultStatus, String errorInfo) {
        // Created once and then reused; it attaches to the fragment_main layout and is given the
        // title bar id.
        if (mRpcErrorRemind == null) {
            mRpcErrorRemind = new RpcErrorRemind(this, (RelativeLayout) findViewById(R.id.fragment_main), R.id.titleBar);
        }
        mRpcErrorRemind.showErrorRemind(resultStatus, errorInfo, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry goes through startRpcRequest, which removes this reminder and shows the
                // loading view again.
                startRpcRequest();
            }
        });
    }

    // 开始请求业务数据
    public void startRpcRequest() {
        if (null != mRpcErrorRemind) {
            mRpcErrorRemind.removeFromParent();
        }
        showLoading();
        launchRpcRequest(mParam);
    }

    @Override
    public void onGwException(RpcExecutor runner, int rpcId, String e) {
        // Only hides the loading view; unlike onFailed, it shows no error reminder.
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onFailed(RpcExecutor runner, String msgCode, String msg, boolean isShowFlowTip) {
        mLoadingView.setVisibility(View.GONE);
        // The runner and the message code are ignored, and the reminder always receives status
        // 1001 along with the message.
        showRpcErrorRemind(1001, msg);
    }

    @Override
    public void onSuccess(RpcExecutor runner, Object response, boolean fromCache) {
        mLoadingView.setVisibility(View.GONE);
        DynamicDetailReponse result = (DynamicDetailReponse)response;
        // Each failed check below calls onFailed with a null runner, so the user sees the same
        // reminder with a retry action.
        if (!validateResp(result)) {
            onFailed(null, "-1", getString(R.string.kb_homepage_result_error), false);
            return;
        }
        if(!mAdapter.getProcessResult()){
            onFailed(null, "-1", getString(R.string.kb_template_download_fail), false);
            return;
        }
        ShopAreaData data = mAdapter.getShopAreaData();
        if (data == null) {
            onFailed(null, "-1", getString(R.string.kb_homepage_result_error), false);
            return;
        }

        // These values are stored on mParam before the pager adapter is built, because that same
        // object is passed to every fragment.
        mParam.templateType = result.templateType;
        mParam.pageType = data.pageType;


        if ("a".equals(getIntent().getStringExtra("ab"))&& !TextUtils.isEmpty(data.title)) {
            titleBar.setTitleText(data.title);
        }

        // With no labels, the loading view stays hidden and no pager is built.
        if (data.labels == null || data.labels.size() <= 0) {
            return;
        }
        int selIndex = 0;
        // Picks the page whose label id equals the initial label id. For example, ids [a, b, c]
        // with initial id b give index 1, and when nothing matches the index stays 0.
        for (int i = 0; i < data.labels.size(); i++) {
            if (TextUtils.equals(((LabelTitleBar.LabelItem) data.labels.get(i)).labelId, mParam.initSelectLabelId)) {
                selIndex = i;
                break;
            }
        }
        mPagerAdapter = new GuessPagerAdapter(getSupportFragmentManager(), this, mParam, mAdapter, result);
        mPagerAdapter.setData(data.labels, selIndex);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(selIndex);
        final int pos = selIndex;
        final ShopAreaData shopAreaData = data;
        // Posted so that it runs after the pager has had a chance to set its primary item; if
        // there is still no current fragment, the activity finishes.
        mLabelView.post(new Runnable() {
            @Override
            public void run() {
                GuessFragment guessFragment = mPagerAdapter.getCurrent();

                if (guessFragment != null) {
                    guessFragment.setInitData(shopAreaData);
                    // The label bar is shown only when there are at least two labels.
                    if (shopAreaData.labels.size() > 1) {
                        mLabelView.setVisibility(View.VISIBLE);

                        // Without page title data, the label getter is left unset and only an
                        // error is logged.
                        if(null!=mAdapter.getPageTitleData()){
                            mLabelView.setLabelItemGetter(mAdapter.getPageTitleData().mLabelGetter);
                        }else{
                            LogCatLog.e("GuessULikeActivity", "no title Data!");
                        }

                        mLabelView.initTitleView(shopAreaData.labels,pos,true);
                    } else {
                        mLabelView.setVisibility(View.GONE);
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending request and detaches both listeners, so no callback reaches the
        // destroyed activity.
        cleanRPC();
    }

    @Override
    public void afterRequest(BaseRpcResponse response) {
        // Runs inside the model's request step; the model checks only that blocks are non-null, so
        // the case of empty blocks is filtered out here before processing.
        if (validateResp((DynamicDetailReponse)response)) {
            mAdapter.doProcessInWorker((DynamicDetailReponse)response, mParam.adCode, mParam.longitude, mParam.latitude);
        }
    }

    @Override
    public String getPageSpmId() {
        // The page id follows the same "ab" extra that chooses the title.
        if ("a".equals(getIntent().getStringExtra("ab"))) {
            return "a13.b1307";
        }
        return "a13.b123";
    }
}
