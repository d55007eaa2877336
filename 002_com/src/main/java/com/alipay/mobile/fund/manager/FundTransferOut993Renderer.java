/*
 * Drives the version-993 transfer-out screen. requestData starts an RPC whose subscriber stores
 * the reply in result and then calls renderResult. renderResult picks a layout from the reply's
 * cardOpen and balanceOpen flags: with both open it shows a pager with a card tab and an Alipay
 * tab; with one open it swaps a single fragment into the container; with neither it shows a
 * closing warning. Fragments are created as needed and fed the reply through updateFragments. The
 * activity and result fields are package-visible and shared with the subscriber and the dismiss
 * listener.
 */
package com.alipay.mobile.fund.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.ui.FundTransferOutActivity;
import com.alipay.mobile.fund.ui.FundTransferOutToAlipayFragment;
import com.alipay.mobile.fund.ui.FundTransferOutToAlipayFragment_;
import com.alipay.mobile.fund.ui.FundTransferOutToCardFragment;
import com.alipay.mobile.fund.ui.FundTransferOutToCardFragment_;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.PasswordTokenCreatorPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferOutV993ResultPB;

import java.util.ArrayList;
import java.util.List;

public class FundTransferOut993Renderer implements FundTransferOutRenderer {
    /**
     * The subscriber and the dismiss listener finish this activity, show alerts on it or open the
     * fund home through this field.
     */
    FundTransferOutActivity activity;
    
    private RpcRunner rpcRunner;
    
    private FundTransferOutToCardFragment cardFragment;
    
    private FundTransferOutToAlipayFragment alipayFragment;
    
    private ActivityApplication application;
    private FragmentManager fragmentManager;
    /**
     * Holds the latest apply reply. The subscriber writes it before every renderResult call, and
     * it may be null after a failed call.
     */
    FundApplyTransferOutV993ResultPB result;
    /**
     * Set once the two-tab pager has been built. Later renders with both flags open only refresh
     * the existing fragments.
     */
    private boolean initialized;
    
    public FundTransferOut993Renderer(FundTransferOutActivity activity) {
        super();
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.application = activity.getActivityApplication();
    }

    /**
     * Pushes a reply into whichever fragments exist. The card fragment gets the reply and its
     * security flag, with a null flag read as false, and it refreshes its views even when the
     * reply is null. The Alipay branch reads result.passwordTokenCreator directly, so result must
     * be non-null whenever the Alipay fragment exists.
     */
    private void updateFragments(FundApplyTransferOutV993ResultPB result) {
        if (cardFragment != null) {
            FundTransferOutToCardFragment cardFrag = cardFragment;
            if (result != null) {
                cardFrag.transferOutResult = result;
                cardFrag.securityVerifyEnable = (result.securityVerifyEnable == null) ? false : result.securityVerifyEnable;
            }
            cardFrag.refreshViews();
        }
        if (alipayFragment != null) {
            PasswordTokenCreatorPB passwordTokenCreatorClientBiz = new PasswordTokenCreatorPB();
            // The Alipay fragment gets a new token-creator whose fields are copied one by one from
            // the reply. When the reply has no token-creator, it gets an empty object, not null.
            if (result.passwordTokenCreator != null) {
                passwordTokenCreatorClientBiz.apiName = result.passwordTokenCreator.apiName;
                passwordTokenCreatorClientBiz.apiService = result.passwordTokenCreator.apiService;
                passwordTokenCreatorClientBiz.appName = result.passwordTokenCreator.appName;
                passwordTokenCreatorClientBiz.authTokenInfo = result.passwordTokenCreator.authTokenInfo;
                passwordTokenCreatorClientBiz.bizType = result.passwordTokenCreator.bizType;
                passwordTokenCreatorClientBiz.externToken = result.passwordTokenCreator.externToken;
                passwordTokenCreatorClientBiz.tip = result.passwordTokenCreator.tip;
                passwordTokenCreatorClientBiz.uuid = result.passwordTokenCreator.uuid;
            }
            FundTransferOutToAlipayFragment alipayFrag = alipayFragment;
            FundApplyTransferOutV993ResultPB stuffResult = result;
            PasswordTokenCreatorPB alipayClientBizParam = passwordTokenCreatorClientBiz;
            alipayFrag.bindResultData(stuffResult, alipayClientBizParam);
        }
    }

    public final void requestData() {
        // The runner is built once, with this renderer's runnable and subscriber, and the config's
        // autoHideContentOnRun is off. Later calls reuse it, and each call starts a new request.
        if (this.rpcRunner == null) {
            RpcRunConfig config = RpcRunConfig.createFullGetConfig();
            config.autoHideContentOnRun = false;
            this.rpcRunner = new RpcRunner(config, new ApplyTransferOutRunnable(this), new ApplyTransferOutSubscriber(this, this.activity));
        }
        this.rpcRunner.start();
    }

    public final void renderResult() {
        // With no stored reply, nothing on the screen changes.
        if (this.result == null) {
            return;
        }

        if (this.result.passwordTokenCreator != null) {
            // When the reply has a token-creator, its externToken becomes the activity's
            // sourceTag.
            this.activity.sourceTag = this.result.passwordTokenCreator.externToken;
        }
        this.activity.titleBar.setGenericButtonVisiable(false);
        
        // Any IllegalStateException from a fragment, transaction or pager step finishes the
        // activity, unless it is already finishing.
        try {
            // Both open: the pager container is shown and the single-fragment container is hidden.
            if (this.result.cardOpen && this.result.balanceOpen) {
                FundApplyTransferOutV993ResultPB result = this.result;
                FundTransferOutActivity hostActivity = this.activity;
                hostActivity.viewPagerContainer.setVisibility(View.VISIBLE);
                hostActivity.fragmentContainer.setVisibility(View.GONE);
                if (this.initialized) {
                    this.updateFragments(result);
                } else {
                    // On the first render both fragments are created and fed the reply before they
                    // are handed to the pager.
                    this.alipayFragment = new FundTransferOutToAlipayFragment_();
                    this.alipayFragment.init(this.application, this);
                    this.cardFragment = new FundTransferOutToCardFragment_();
                    this.cardFragment.init(this.application, this);
                    updateFragments(result);
                    // The card fragment is added first, so selecting tab 0 below opens the card
                    // tab.
                    List<Fragment> fragments = new ArrayList<Fragment>();
                    fragments.add(this.cardFragment);
                    fragments.add(this.alipayFragment);
                    FundTransferOutActivity pagerHost = this.activity;
                    List<Fragment> pagerFragments = fragments;
                    pagerHost.pager.setOnPageChangeListener(new FundTransferOutActivity.FundTransferOutViewPagerOnPageChangeListener(pagerHost));
                    pagerHost.pagerAdapter = new FundTransferOutActivity.FundTransferOutViewPagerAdapter(pagerHost.fragmentManager, pagerFragments);
                    // A limit of 2 keeps both pages alive while the other tab is shown.
                    pagerHost.pager.setOffscreenPageLimit(2);
                    pagerHost.pager.setAdapter(pagerHost.pagerAdapter);
                    pagerHost.switchTab.setTabSwitchListener(new FundTransferOutActivity.TabSwitchListener(pagerHost));
                    pagerHost.selectTab(0);
                }
                this.initialized = true;
            } else if (!this.result.cardOpen && this.result.balanceOpen) {
                FundApplyTransferOutV993ResultPB result = this.result;
                this.activity.setTitle(this.activity.getResources().getString(R.string.fund_transfer_out_to_alipay));
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                this.alipayFragment = new FundTransferOutToAlipayFragment_();
                this.alipayFragment.init(this.application, this);
                this.updateFragments(result);
                this.activity.currentFragment = this.alipayFragment;
                transaction.replace(R.id.fragmentContainer, this.alipayFragment);
                transaction.commit();
            } else if (!this.result.cardOpen && !this.result.balanceOpen) {
                // CLOSE
                FundTransferOutActivity closedHost = this.activity;
                RpcExcutor rpcExcutor
                    = new FundTransferOutActivity.FundApplyTransferOutRPCExecutor(closedHost, closedHost, closedHost.titleBar);
                rpcExcutor.showWarningTip(closedHost.getString(R.string.biz_is_closing_warn_txt), null, null);
            } else if (this.result.cardOpen && !this.result.balanceOpen) {
                // BANK
                FundApplyTransferOutV993ResultPB result = this.result;
                // Card only: the card fragment is reused if it exists, unlike the balance-only
                // branch, which always creates a new Alipay fragment.
                this.activity.setTitle(this.activity.getResources().getString(R.string.fund_transfer_out_to_bank));
                FragmentTransaction transaction2 = this.fragmentManager.beginTransaction();
                if (this.cardFragment == null) {
                    this.cardFragment = new FundTransferOutToCardFragment_();
                    this.cardFragment.init(this.application, this);
                }
                this.updateFragments(result);
                // currentFragment is recorded so the activity knows which single fragment is
                // showing.
                this.activity.currentFragment = this.cardFragment;
                transaction2.replace(R.id.fragmentContainer, this.cardFragment);
                transaction2.commit();
            }
        } catch (IllegalStateException e) {
            if (!this.activity.isFinishing()) {
                this.activity.finish();
            }
        }
    }
}
