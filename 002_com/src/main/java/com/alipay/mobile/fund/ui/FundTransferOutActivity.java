/*
 * Hosts the move-money-out flow, switching between a two-page tab pager and a single fragment
 * container for later steps. onCreate creates the FundTransferOutAdapter, whose transferOutManager
 * does the transfer work. The view-binding subclass later calls applyTransferOut and registers the
 * reload receiver that onDestroy removes. openPage maps a status code to a fragment and records it
 * as currentFragment. onBackPressed checks that field, so back from the SMS step returns to the
 * manager instead of closing. Page views are tracked under one page id on create, resume and
 * pause.
 */
package com.alipay.mobile.fund.ui;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APSwitchTab;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.activityadapter.FundN2HSwitcher;
import com.alipay.mobile.fund.biz.FundTransferOutHost;
import com.alipay.mobile.fund.manager.FundTransferOutAdapter;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.ResourcesUtil;

import java.util.Map;
import android.support.v4.app.FragmentPagerAdapter;
import java.util.List;

public class FundTransferOutActivity extends FundBaseActivity implements FundTransferOutHost {
    public APTitleBar titleBar;

    public FrameLayout fragmentContainer;

    public LinearLayout viewpagerContainer;

    public ViewPager pager;

    public APSwitchTab switchTab;

    /**
     * Created in onCreate. applyTransferOut and the SMS back handling both go through its
     * transferOutManager, so neither may run before onCreate.
     */
    private FundTransferOutAdapter adapter;

    /**
     * Set by openPage and selectTab, and cleared by back from the SMS step; only its type is
     * checked here.
     */
    public Fragment currentFragment;

    public FragmentManager fragmentManager;

    public String sourceTag;
    public FundTransferOutActivity.FundTransferOutViewPagerAdapter pagerAdapter;
    private Map params;

    public FundTransferOutActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //热点追踪
        FundSpmTracker.trackPageResume("a124.b1687");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //热点追踪
        FundSpmTracker.trackPagePause("a124.b1687");
    }

    /**
     * The instanceof test matches because openPage creates the generated
     * FundTransferOutSmsCheckFragment_ class. The title-bar button hidden for that step is shown
     * again before the manager handles the back.
     */
    @Override
    public void onBackPressed() {
        if (this.currentFragment instanceof FundTransferOutSmsCheckFragment_) {
            titleBar.setGenericButtonVisiable(true);
            currentFragment = null;

            this.adapter.transferOutManager.onSmsCheckBack();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Registered only during the subclass's view setup, and removed in onDestroy.
     */
    BroadcastReceiver reloadReceiver = new TransferOutReloadReceiver(this);

    String stateKey;

    @Override
	protected void onDestroy() {
        super.onDestroy();

        try {
            // Errors from unregistering are logged by message and not rethrown, so teardown
            // continues.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("FundTransferOutActivity", e.getMessage());
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {

        // Clearing the bundle before super.onCreate leaves the parent only an empty bundle to
        // restore from.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }

        super.onCreate(savedInstanceState);

        // When the switcher reports true the activity is finished, but the adapter creation and
        // tracking below still run in that case.
        if (FundN2HSwitcher.tryN2HSwitch(this)) {
            finish();
        }
        adapter = new FundTransferOutAdapter(this);

        //热点追踪
        FundSpmTracker.trackPageCreate("a124.b1687");
    }

    private void showFragmentContainer() {
        viewpagerContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    public final Map getParams() {
        return this.params;
    }

    /**
     * Moves the tab strip, and records the pager item as current only when it is a
     * FundTransferOutBaseFragment; any other item leaves the previous value in place.
     */
    public final void selectTab(int position) {
        this.switchTab.selectTab(position);

        // 更新currentFragment
        Fragment cur = this.pagerAdapter.getItem(position);
        if (cur instanceof FundTransferOutBaseFragment) {
            this.currentFragment = cur;
        }

    }

    /**
     * Same as openPage with no arguments bundle.
     */
    public final void gotoPage(String status) {
        openPage(status, null);
    }

    /**
     * Does nothing once the activity is finishing. Status 5 shows the SMS check step, 7 shows
     * FundTransferOutToAlipaySuccessFragment_, and 6 shows FundTransferOutToCardSuccessFragment_
     * with a close handler on back. Any other status changes nothing.
     */
    public final void openPage(String status, Bundle bundle) {

        if (isFinishing()) {
            return;
        }

        try {
            // 等待验证码
            if (StringUtils.equals(status, "5")) {

                showFragmentContainer();

                titleBar.setGenericButtonVisiable(false);

                // Arguments are attached after replace but before commit, while the fragment is
                // not yet added. commitAllowingStateLoss lets the switch go through even after the
                // activity's state has been saved.
                FragmentTransaction transct = fragmentManager.beginTransaction();
                FundTransferOutSmsCheckFragment f = new FundTransferOutSmsCheckFragment_();
                f.bindApp(mApp, null);
                this.currentFragment = f;
                transct.replace(R.id.fragmentContainer, f);
                f.setArguments(bundle);
                transct.commitAllowingStateLoss();

            } else if (StringUtils.equals(status, "7")) {
                // 转出成功提示
                this.titleBar.setTitleText(ResourcesUtil.getString(R.string.fund_transfer_in_open_title4));

                titleBar.setGenericButtonVisiable(false);

                showFragmentContainer();

                FragmentTransaction transct = fragmentManager.beginTransaction();
                FundTransferOutToAlipaySuccessFragment f = new FundTransferOutToAlipaySuccessFragment_();
                f.bindApp(mApp, null);
                this.currentFragment = f;
                transct.replace(R.id.fragmentContainer, f);
                f.setArguments(bundle);
                transct.commitAllowingStateLoss();
            } else if (StringUtils.equals(status, "6")) {

                this.titleBar.setTitleText(ResourcesUtil.getString(R.string.fund_transfer_in_open_title4));

                titleBar.setGenericButtonVisiable(false);

                // Only this step replaces the back button's handler, using a
                // TransferOutCloseListener on this activity.
                titleBar.setBackButtonListener(new TransferOutCloseListener(this));

                viewpagerContainer.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);

                FragmentTransaction transct = fragmentManager.beginTransaction();
                FundTransferOutToCardSuccessFragment f = new FundTransferOutToCardSuccessFragment_();
                f.bindApp(mApp, null);
                this.currentFragment = f;
                transct.replace(R.id.fragmentContainer, f);
                f.setArguments(bundle);
                transct.commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            // A fragment transaction that throws IllegalStateException is logged, and the activity
            // is closed unless it is already finishing.
            LoggerFactory.getTraceLogger().error("FundTransferOutActivity", e);
            if (!isFinishing()) {
                this.finish();
                return;
            }
        }
    }

    public final void setParams(Map params) {
        this.params = params;
    }

    public void applyTransferOut() {
        this.adapter.transferOutManager.applyTransferOut();
    }

    /**
     * Starts app id 20000032 with isOpenedFund set to "false" and noWelcome set to "true", both
     * passed as strings.
     */
    public final void startBalanceBaoApp() {

        Bundle bund = new Bundle();
        bund.putString("isOpenedFund", "false");
        bund.putString("noWelcome", "true");

        mMicroApplicationContext.startApp(null, "20000032", bund);
    }

    public final void setTitle(String title) {
        this.titleBar.setTitleText(title);
    }

    public final ActivityApplication getActivityApp() {
        return mApp;
    }

    /**
     * Pager adapter that serves fragments from a list supplied by the caller.
     */
    public static class FundTransferOutViewPagerAdapter extends FragmentPagerAdapter
    {
        private final List fragments;

        public FundTransferOutViewPagerAdapter(FragmentManager fragmentManager, List fragments)
        {
            super(fragmentManager);

            this.fragments = fragments;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        @Override
        public int getCount()
        {
            // Fixed at two pages whatever the list size, so the list needs at least two fragments
            // or getItem fails for position 1.
            return 2;
        }

        @Override
        public Fragment getItem(int position)
        {
            return (Fragment)this.fragments.get(position);
        }
    }
}
