/*
 * Hosts the transfer-out flow: a two-page view pager paired with a switch tab, plus a fragment
 * box. Once the flow reaches SMS check or a success page, the fragment box replaces the tabs with
 * a single fragment. The FundTransferOutAdapter created in onCreate loads and renders data through
 * its renderer. It calls back through the host methods to store the transfer state map and to
 * switch pages by string index. Nested listeners keep the pager and tab in step: page scrolls move
 * the tab line, page selection selects the tab, and tab clicks move the pager.
 */
package com.alipay.mobile.fund.ui;

import android.app.Activity;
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
import com.alipay.mobile.beehive.eventbus.Subscribe;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APSwitchTab;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.fund.biz.FundTransferOutHost;
import com.alipay.mobile.fund.manager.FundTransferOutAdapter;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundTransferStateInfo;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.Map;
import android.support.v4.app.FragmentPagerAdapter;
import java.util.List;

/**
 * 转出主页面，通过tab切换
 */
@EActivity(resName = "fund_transfer_out_new")
public class FundTransferOutActivity extends BaseFragmentActivity implements FundTransferOutHost {
	@ViewById
	public APTitleBar titleBar;
	@ViewById
	public FrameLayout fragmentBox;

	@ViewById
	public LinearLayout tabBox;
	@ViewById
	public APSwitchTab tabSwitch;
	@ViewById
	public ViewPager viewPager;
	
	/**
	 * Used by updateState to begin each fragment transaction, so it must be assigned before any
	 * state change arrives.
	 */
	public FragmentManager fragmentManager;
	public FundTransferOutActivity.FundTransferOutViewPagerAdapter pagerAdapter;
	/**
	 * The fragment last shown; onBackPressed checks it to tell the SMS check page apart from the
	 * others.
	 */
	public Fragment currentFragment;
	/**
	 * Unregistered from the local broadcast manager in onDestroy.
	 */
	BroadcastReceiver transferOutReceiver = new FundTransferOutReloadReceiver(this);
	
	String transferOutType;
	public String bizId;
	/**
	 * Stored by setTransferStates and returned by getTransferStates; null until the first set.
	 */
	private Map<String, FundTransferStateInfo> transferStates;
	private FundTransferOutAdapter transferOutAdapter;

	public FundTransferOutActivity() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Clearing the saved state before super.onCreate keeps the fragment manager from restoring
		// old fragments, so after a restart the flow begins again instead of showing stale pages.
		if (savedInstanceState != null) {
			// 清除掉系统自动的保存fragment信息
			savedInstanceState.clear();
		}
		super.onCreate(savedInstanceState);

		// The adapter is built after super.onCreate and receives this activity as its host.
		transferOutAdapter = new FundTransferOutAdapter(this);
	}

	/**
	 * When the add-card success event arrives, the renderer reloads the data.
	 */
	@Subscribe(name = "fund_transferout_addcard_success")
	public void applyTransferOut() {
		transferOutAdapter.renderer.loadData();
	}
	
	private void showFragmentBox() {
		tabBox.setVisibility(View.GONE);
		fragmentBox.setVisibility(View.VISIBLE);
	}

	/**
	 * Only FundTransferOutBaseFragment pages become currentFragment; any other page type leaves
	 * the previous value in place.
	 */
	public final void onTabSelected(int position) {
		tabSwitch.selectTab(position);
		Fragment fragment = pagerAdapter.getItem(position);
		if (fragment instanceof FundTransferOutBaseFragment) {
			currentFragment = fragment;
		}
	}

	@Override
	public final Map<String, FundTransferStateInfo> getTransferStates() {
		return transferStates;
	}

	@Override
	public final void removeState(String index) {
		updateState(index, null);
	}

	@Override
	public final void updateState(String index, Bundle doneArgument) {
		if (!isFinishing()) {
			try {
				if(StringUtils.equals(index, "5")){
					showFragmentBox();
					titleBar.setGenericButtonVisiable(false);
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					FundTransferOutSmsCheckFragment fragment = new FundTransferOutSmsCheckFragment_();
					fragment.init(mApp, null);
					currentFragment = fragment;
					transaction.replace(R.id.fragmentContainer, fragment);
					// Arguments are attached before the commit, so the fragment already has them
					// when the transaction runs.
					fragment.setArguments(doneArgument);
					// Committing while allowing state loss lets the switch go through even after
					// state was saved, for example when a result arrives in the background; such a
					// change may not survive a restore.
					transaction.commitAllowingStateLoss();
				} else if(StringUtils.equals(index, "7")){
					titleBar.setTitleText(ResourcesUtil.getString(R.string.fund_transfer_in_open_title4));
					titleBar.setGenericButtonVisiable(false);
					showFragmentBox();
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					FundTransferOutToAlipaySuccessFragment fragment = new FundTransferOutToAlipaySuccessFragment_();
					fragment.init(mApp, null);
					currentFragment = fragment;
					transaction.replace(R.id.fragmentContainer, fragment);
					fragment.setArguments(doneArgument);
					transaction.commitAllowingStateLoss();
				} else if (StringUtils.equals(index, "6")){
					titleBar.setTitleText(ResourcesUtil.getString(R.string.fund_transfer_in_open_title4));
					titleBar.setGenericButtonVisiable(false);
					tabBox.setVisibility(View.GONE);
					fragmentBox.setVisibility(View.VISIBLE);
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					FundTransferOutToCardSuccessFragment fragment = new FundTransferOutToCardSuccessFragment_();
					fragment.init(mApp, null);
					currentFragment = fragment;
					transaction.replace(R.id.fragmentContainer, fragment);
					fragment.setArguments(doneArgument);
					transaction.commitAllowingStateLoss();
				}
			} catch (IllegalStateException e) {
				LoggerFactory.getTraceLogger().error("FundTransferOutActivity",  e);
				if(!isFinishing()){
					this.finish();
				}
			}
		}
	}

	@Override
	public final void setTransferStates(Map<String, FundTransferStateInfo> states) {
		transferStates = states;
	}

	/**
	 * Starts the app with string flags isOpenedFund "false" and noWelcome "true".
	 */
	public final void openFundHome() {
		Bundle arguments = new Bundle();
		arguments.putString("isOpenedFund", "false");
		arguments.putString("noWelcome", "true");
		mMicroApplicationContext.startApp(null, "20000032", arguments);
	}

	public final void setBarTitle(String title) {
		titleBar.setTitleText(title);
	}

	public final ActivityApplication getActivityApplication() {
		return mApp;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		// Back from SMS check restores the title button and re-renders the result through the
		// renderer instead of leaving. currentFragment is cleared, so the next back press leaves
		// normally.
		if(currentFragment instanceof FundTransferOutSmsCheckFragment_){
			titleBar.setGenericButtonVisiable(true);
			currentFragment = null;
			transferOutAdapter.renderer.renderResult();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// super.onDestroy runs first; a failure to unregister is logged by message only, so
		// destruction still completes.
		try {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(transferOutReceiver);
		} catch (Throwable ex) {
			LoggerFactory.getTraceLogger().warn("FundTransferOutActivity", ex.getMessage());
		}
	}

    /**
     * getCount is fixed at 2, so the list must hold at least two fragments or getItem throws
     * IndexOutOfBoundsException; any extra entries are never shown.
     */
    public static class FundTransferOutViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        public FundTransferOutViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragments = list;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    public static final class TransferOutRpcExcutor extends RpcExcutor<Object> {
        final FundTransferOutActivity activity;

        public TransferOutRpcExcutor(FundTransferOutActivity activity, Activity ctx, View indicator) {
            super(ctx, indicator);
            this.activity = activity;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        @Override
        public final Object excute(Object... request) {
            return null;
        }
    }

    public static final class TransferOutPageChangeListener implements ViewPager.OnPageChangeListener {
        final FundTransferOutActivity activity;

        public TransferOutPageChangeListener(FundTransferOutActivity activity) {
            this.activity = activity;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The fractional offset lets the tab line follow the drag; position 0 with offset 0.5
            // puts it halfway to the second tab.
            this.activity.tabSwitch.adjustLinePosition(position, positionOffset);
        }

        @Override
        public final void onPageSelected(int position) {
            this.activity.onTabSelected(position);
        }
    }

    public static final class TransferOutTabSwitchListener implements APSwitchTab.TabSwitchListener {
        final FundTransferOutActivity activity;

        public TransferOutTabSwitchListener(FundTransferOutActivity activity) {
            this.activity = activity;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        @Override
        public final void onTabClick(int selectedTab, View view) {
            // Moving the pager fires onPageSelected, which calls onTabSelected, so the tab and
            // currentFragment update through the same path as a swipe.
            this.activity.viewPager.setCurrentItem(selectedTab);
        }
    }
}
