/*
 * Drives the transfer-out screen from one apply-transfer-out RPC result. loadData starts a runner
 * whose subscriber and runnable get this renderer. renderResult then reads the result field. The
 * cardOpen and balanceOpen flags choose the layout: two tabs (card and Alipay) when both are open,
 * a single fragment when one is open, a closing warning when neither is. refreshFragments pushes
 * the same result into whichever fragments exist. handleFailedResult maps failure codes to an
 * alert, a dismissing alert or a jump to the fund home.
 */
package com.alipay.mobile.fund.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.ui.FundTransferOutActivity;
import com.alipay.mobile.fund.ui.FundTransferOutActivity.FundTransferOutViewPagerAdapter;
import com.alipay.mobile.fund.ui.FundTransferOutActivity.TransferOutPageChangeListener;
import com.alipay.mobile.fund.ui.FundTransferOutActivity.TransferOutRpcExcutor;
import com.alipay.mobile.fund.ui.FundTransferOutActivity.TransferOutTabSwitchListener;
import com.alipay.mobile.fund.ui.FundTransferOutToAlipayFragment;
import com.alipay.mobile.fund.ui.FundTransferOutToAlipayFragment_;
import com.alipay.mobile.fund.ui.FundTransferOutToCardFragment;
import com.alipay.mobile.fund.ui.FundTransferOutToCardFragment_;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.PasswordTokenCreatorPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferOutV993ResultPB;

import java.util.ArrayList;
import java.util.List;

public class FundTransferOut993Renderer implements FundTransferOutRenderer {
    /**
     * Package-private, so the static handleFailedResult and the other helpers in this package can
     * reach the screen.
     */
    FundTransferOutActivity activity;
    private FundTransferOutToAlipayFragment alipayFragment;
    private FundTransferOutToCardFragment cardFragment;
    private FragmentManager fragmentManager;
    private ActivityApplication activityApplication;
    /**
     * Set after the first two-tab render, so later two-tab renders only refresh the existing
     * fragments instead of rebuilding the pager.
     */
    private boolean initialized;
    /**
     * Created on the first loadData and reused on later calls.
     */
    private RpcRunner rpcRunner;
    /**
     * Read by renderResult and handleFailedResult; no method of this class assigns it.
     */
    FundApplyTransferOutV993ResultPB result;

    public FundTransferOut993Renderer(FundTransferOutActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.activityApplication = activity.getActivityApplication();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * A null result renders nothing. The four branches cover every combination of cardOpen and
     * balanceOpen. For example, cardOpen=false and balanceOpen=true selects the second branch,
     * which titles the bar "to Alipay" and shows only the Alipay fragment.
     */
    @Override
    public final void renderResult() {
        if (this.result != null) {
            if (this.result.passwordTokenCreator != null) {
                // bizId is updated only when a token creator is present; otherwise it keeps its
                // earlier value.
                this.activity.bizId = this.result.passwordTokenCreator.externToken;
            }
            this.activity.titleBar.setGenericButtonVisiable(false);
            try {
                FundTransferOutActivity activity;
                FragmentTransaction fragmentTransaction;
                if (this.result.cardOpen && this.result.balanceOpen) {
                    FundApplyTransferOutV993ResultPB result = this.result;
                    activity = this.activity;
                    activity.tabBox.setVisibility(View.VISIBLE);
                    activity.fragmentBox.setVisibility(View.GONE);
                    // On first render the fragments are created before the adapter. The card
                    // fragment is added first, so it is page 0, which onTabSelected(0) selects. An
                    // offscreen limit of 2 keeps both pages alive.
                    if (this.initialized) {
                        refreshFragments(result);
                    } else {
                        this.alipayFragment = new FundTransferOutToAlipayFragment_();
                        this.alipayFragment.init(this.activityApplication, this);
                        this.cardFragment = new FundTransferOutToCardFragment_();
                        this.cardFragment.init(this.activityApplication, this);
                        refreshFragments(result);
                        List<Fragment> allFragmentList = new ArrayList<>();
                        allFragmentList.add(this.cardFragment);
                        allFragmentList.add(this.alipayFragment);
                        activity = this.activity;
                        activity.viewPager.setOnPageChangeListener(new TransferOutPageChangeListener(activity));
                        activity.pagerAdapter = new FundTransferOutViewPagerAdapter(activity.fragmentManager, allFragmentList);
                        activity.viewPager.setOffscreenPageLimit(2);
                        activity.viewPager.setAdapter(activity.pagerAdapter);
                        activity.tabSwitch.setTabSwitchListener(new TransferOutTabSwitchListener(activity));
                        activity.onTabSelected(0);
                    }
                    this.initialized = true;
                } else if (!this.result.cardOpen && this.result.balanceOpen) {
                    FundApplyTransferOutV993ResultPB result = this.result;
                    this.activity.setBarTitle(this.activity.getResources().getString(R.string.fund_transfer_out_to_alipay));
                    fragmentTransaction = this.fragmentManager.beginTransaction();
                    this.alipayFragment = new FundTransferOutToAlipayFragment_();
                    this.alipayFragment.init(this.activityApplication, this);
                    refreshFragments(result);
                    this.activity.currentFragment = this.alipayFragment;
                    fragmentTransaction.replace(R.id.fragmentContainer, this.alipayFragment);
                    fragmentTransaction.commit();
                } else if (!this.result.cardOpen && !this.result.balanceOpen) {
                    activity = this.activity;
                    ((RpcExcutor) new TransferOutRpcExcutor(activity, activity, activity.titleBar)).showWarningTip(activity.getString(R.string.biz_is_closing_warn_txt), null, null);
                } else if (this.result.cardOpen && !this.result.balanceOpen) {
                    FundApplyTransferOutV993ResultPB result = this.result;
                    this.activity.setBarTitle(this.activity.getResources().getString(R.string.fund_transfer_out_to_bank));
                    fragmentTransaction = this.fragmentManager.beginTransaction();
                    // Unlike the Alipay-only branch, an existing card fragment is reused here.
                    if (this.cardFragment == null) {
                        this.cardFragment = new FundTransferOutToCardFragment_();
                        this.cardFragment.init(this.activityApplication, this);
                    }
                    refreshFragments(result);
                    this.activity.currentFragment = this.cardFragment;
                    fragmentTransaction.replace(R.id.fragmentContainer, this.cardFragment);
                    fragmentTransaction.commit();
                }
            } catch (IllegalStateException e) {
                if (!this.activity.isFinishing()) {
                    this.activity.finish();
                }
            }
        }
    }

    /**
     * The card fragment gets the result and silent mode from securityVerifyEnable, where null
     * counts as false. It then reloads bank cards even when result is null. The Alipay fragment
     * gets a fresh PasswordTokenCreatorPB filled from the result's token creator, or an empty one
     * when the creator is null.
     */
    private void refreshFragments(FundApplyTransferOutV993ResultPB result) {
        if (this.cardFragment != null) {
            FundTransferOutToCardFragment fragment = this.cardFragment;
            if (result != null) {
                fragment.applyResult = result;
                boolean verifyEnabled = false;
                if (result.securityVerifyEnable != null) {
                    verifyEnabled = result.securityVerifyEnable.booleanValue();
                }
                fragment.silentRpcMode = verifyEnabled;
            }
            fragment.reloadBankCard();
        }
        if (this.alipayFragment != null) {
            PasswordTokenCreatorPB launchParam = new PasswordTokenCreatorPB();
            if (result.passwordTokenCreator != null) {
                launchParam.apiName = result.passwordTokenCreator.apiName;
                launchParam.apiService = result.passwordTokenCreator.apiService;
                launchParam.appName = result.passwordTokenCreator.appName;
                launchParam.authTokenInfo = result.passwordTokenCreator.authTokenInfo;
                launchParam.bizType = result.passwordTokenCreator.bizType;
                launchParam.externToken = result.passwordTokenCreator.externToken;
                launchParam.tip = result.passwordTokenCreator.tip;
                launchParam.uuid = result.passwordTokenCreator.uuid;
            }
            this.alipayFragment.applyQueryResult(result, launchParam);
        }
    }

    /**
     * Static and driven by the renderer's result. "1684" shows resultView with a
     * DismissClickListener. "16203" logs, finishes the screen and opens the fund home, with no
     * alert. Any other code shows resultView with no click listener. A null result does nothing.
     */
    static void handleFailedResult(FundTransferOut993Renderer renderer) {
        if (renderer.result != null) {
            if (!"1684".equals(renderer.result.resultCode)) {
                // the account has not been opened yet
                if ("16203".equals(renderer.result.resultCode)) {
                    LoggerFactory.getTraceLogger().debug("FundTransferOutOld", "resultCode=16203, go to open account...");
                    renderer.activity.finish();
                    renderer.activity.openFundHome();
                    return;
                }
                renderer.activity.alert(null, renderer.result.resultView, renderer.activity.getString(R.string.ensure), null, null, null);
                return;
            }
            renderer.activity.alert(null, renderer.result.resultView, ResourcesUtil.getString(R.string.ensure), new DismissClickListener(renderer), null, null);
        }
    }

    /**
     * Uses the full-get run config with autoHideContentOnRun set to false. Repeated calls restart
     * the same runner and subscriber rather than building new ones.
     */
    @Override
    public final void loadData() {
        if (this.rpcRunner == null) {
            RpcRunConfig config = RpcRunConfig.createFullGetConfig();
            config.autoHideContentOnRun = false;
            this.rpcRunner = new RpcRunner(config, new ApplyTransferOutRpcRunnable(this), new TransferOut993Subscriber(this, this.activity));
        }
        this.rpcRunner.start(new Object[0]);
    }
}
