/*
 * Hosts the add-service search screen and picks its layout from intent extras: a category list, a
 * result list or a tabbed pager. readIntentExtras stores the intent values in fields, and
 * initContent, run once the views are bound, builds the chosen mode. A stack of SearchSuggestion
 * pages mirrors what is shown, so the title bar follows each push and pop. stateSaved records
 * whether the fragment back stack may still be popped, and onBackPressed unwinds fragments and
 * pages together before finishing.
 */
package com.alipay.mobile.publicadd.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APSwitchTab;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.publicsvc.ppchat.proguard.official.OfficialAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.LogEntry;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.PublicLogAgent;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publicexprod.core.client.request.OfficialIntelligentRecmdReq;

import java.util.List;
import java.util.Stack;

public class PublicSearchActivity extends BaseActivity{

	private static final String TAG = "PP_PublicSearchActivity";
	
	protected APTitleBar titleBar;
	protected ViewPager pager;
	protected APSwitchTab switchTab;
	protected LinearLayout viewPagerContainer;
	public OfficialAccountManager publicManager;
	protected CategoryListViewFragment categoryFragment;
	protected PublicSearchFragment resultFragment;
	protected SearchPagerAdapter pagerAdapter;
	FragmentManager fragmentManager;
	FragmentTransaction transaction;
	
	/**
	 * Holds SearchSuggestion pages, and the top page supplies the title bar text. Each show method
	 * pushes one page, and each back step that removes a fragment pops one.
	 */
	private final Stack backStack = new Stack();
	private String title = null;
	private String type = null;
	private String subType = null;
	/**
	 * Defaults to true (button hidden) until readIntentExtras runs. After a successful read it is
	 * true only when the extra is the string "true" in any letter case.
	 */
	private boolean notShowSearchBar = true;
	private String actionType;
	private boolean showingTabs = false;

	/**
	 * Reads the fields set by readIntentExtras, so it must run after them; the subclass calls it
	 * from its view binding. titleBar, viewPagerContainer, pager and switchTab must already be
	 * bound.
	 */
	protected final void initContent() {
		if (this.notShowSearchBar)
			this.titleBar.setGenericButtonVisiable(false);
		else {
			this.titleBar.setGenericButtonVisiable(true);
			this.titleBar.getGenericButton().setContentDescription(
					getString(StringIds.pplist_search_text));
		}

		this.titleBar.setBackButtonListener(new SearchBackClickListener(this));
		// Cleared on each run, as a new intent may leave tab mode; only the tab branch sets it.
		this.showingTabs = false;
		if (StringUtils.equalsIgnoreCase(this.actionType, "category")) {
			// The pager is hidden whenever a single fragment fills the container.
			this.viewPagerContainer.setVisibility(View.GONE);
			showCategoryFragment(this.type, this.title);
		} else {
			// How the mode is chosen: "category" shows the category list, and "resultByCate" with
			// a non-blank subType skips this block and shows results with queryType 2.
			// "resultByRecomm" shows results with queryType 3. Anything else, including
			// "resultByCate" with a blank subType, builds the tabs.
			if ((!StringUtils.equalsIgnoreCase(this.actionType, "resultByCate"))
					|| (!StringUtils
							.isNotBlank(this.subType))) {
				if (StringUtils.equalsIgnoreCase(this.actionType,
						"resultByRecomm")) {
					this.viewPagerContainer.setVisibility(View.GONE);
					showResultFragment(this.type, this.subType, 3, this.title);
					return;
				}

				this.showingTabs = true;
				this.viewPagerContainer.setVisibility(View.VISIBLE);
				pushPage(new SearchSuggestion(this, getString(StringIds.public_search_title_name),
						null, null));
				this.pager.addOnPageChangeListener(new SearchPageChangeListener(this));
				this.pagerAdapter = new SearchPagerAdapter(this, getFragmentManager(), this);
				this.pager.setOffscreenPageLimit(3);
				this.pager.setAdapter(this.pagerAdapter);
				// Runs the tab and page handlers once for index 0, so the first tab is logged and
				// its fragment gets onUpdate.
				onTabSelected(0);
	            onPageSelected(0);
	            switchTab.setTabSwitchListener(new SearchTabClickListener(this));
				this.titleBar.setGenericButtonListener(new SearchAddServiceClickListener(this));
				return;
			}
			this.viewPagerContainer.setVisibility(View.GONE);
			showResultFragment(this.type, this.subType, 2,
					this.title);
			return;
		}
	}
	private void pushPage(SearchSuggestion page) {
		this.backStack.push(page);
		this.titleBar.setTitleText(page.name);
	}
	/**
	 * Removes the top page and shows the title of the page beneath it. If the stack is left empty
	 * the title stays unchanged, and on an empty stack nothing happens.
	 */
	private void popPage() {
		if ((this.backStack != null) && (!this.backStack.isEmpty())) {
			this.backStack.pop();
			if ((this.backStack != null) && (!this.backStack.isEmpty())) {
				SearchSuggestion page = (SearchSuggestion) this.backStack
						.peek();
				if (page != null)
					this.titleBar.setTitleText(page.name);
			}
		}
	}
	/**
	 * 显示分类列表
	 * @param serviceCode
	 * @param title
	 */
	public void showCategoryFragment(String serviceCode,String title) {
		// Reuses one category fragment. When it is already added, the new arguments are merged
		// into its existing bundle rather than passed to setArguments, and no new transaction is
		// made.
		if(categoryFragment == null){
			categoryFragment = new CategoryListViewFragment();
		}
		Bundle arguments = new Bundle();
		// If copying the intent extras throws, the exception is logged and serviceCode is not put,
		// but the page push and fragment setup still run.
		try {
			arguments.putAll(getIntent().getExtras());
			arguments.putString("serviceCode", serviceCode);
		} catch (Exception e) {
			LogCatUtil.error("publicPlatform", e);
		}
		pushPage(new SearchSuggestion(this, title,
				serviceCode, null));
		((CategoryListFragment) categoryFragment).callback = new SearchActivityCallback(this);
		if (categoryFragment.isAdded()) {
			Bundle old = categoryFragment.getArguments();
			if (old != null)
				old.putAll(arguments);
		} else {
			categoryFragment.setArguments(arguments);
			this.transaction = this.fragmentManager.beginTransaction();
			this.transaction
					.add(ViewIds.fragmentContainer, categoryFragment);
			this.transaction.commitAllowingStateLoss();
		}
	}
	public void showResultFragment(String serviceCode, String subType, int queryType,
			String title) {
		resultFragment = new PublicSearchFragment();
		Bundle arguments = new Bundle();
		try {
			arguments.putAll(getIntent().getExtras());
			arguments.putString("serviceCode", serviceCode);
			arguments.putString("subType", subType);
			arguments.putInt("queryType", queryType);
		} catch (Exception e) {
			LogCatUtil.error("publicPlatform", e);
		}
		pushPage(new SearchSuggestion(this, title,
				serviceCode, subType));

		resultFragment.setArguments(arguments);

		((PublicSearchBaseFragment) resultFragment).loadListener = new SearchDialogCallback(this);

		transaction = this.fragmentManager.beginTransaction();
		// The result transaction joins the back stack only when the category list is present, so
		// pressing back pops the result and shows the list again.
		if ((categoryFragment != null) && (categoryFragment.isAdded()))
			transaction.addToBackStack(null);
		transaction.add(ViewIds.fragmentContainer,
				resultFragment);
		transaction.commitAllowingStateLoss();
	}
	/**
	 * Tabs 0, 1 and 2 each write their own click log; any other index only selects the tab.
	 */
	final void onTabSelected(int index) {
		switchTab.selectTab(index);
        if (index == 0) {
            PublicLogAgent.writeLog(new LogEntry("UC-SERVICE-11", "clicked",
                    "public", "addServiceView", "addServiceView", "specialTab", ""));
        } else if(index == 1){
            PublicLogAgent.writeLog(new LogEntry("UC-SERVICE-37", "clicked",
                    "public", "addServiceView", "addServiceView", "xinruiTab", ""));
        } else if(index == 2){
            PublicLogAgent.writeLog(new LogEntry("UC-SERVICE-10", "clicked",
                    "public", "addServiceView", "addServiceView", "categoryTab", ""));
        }
    }
	void onPageSelected(int index) {
		LoggerFactory.getTraceLogger().debug(TAG, "page " + index + " selected");
        Fragment fragment = pagerAdapter.getItem(index);
        if (fragment instanceof UpdateCallback) {
            ((UpdateCallback) fragment).onUpdate();
        }
    }
	/**
	 * A missing extras bundle makes the first getString throw. The exception is logged and the
	 * fields keep their previous values.
	 */
	private void readIntentExtras(Intent extras) {
		try {
			Bundle bundle = extras.getExtras();
			this.actionType = bundle.getString("actionType");
			this.title = bundle.getString("title");
			this.type = bundle.getString("type");
			this.subType = bundle.getString("subType");
			this.notShowSearchBar = StringUtils.equalsIgnoreCase(
					bundle.getString("notShowSearchBar"), "true");
		} catch (Exception e) {
			LogCatUtil.error("publicPlatform", e);
		}
	}
	@Override
    public void onBackPressed() {
        if (!isFinishing()) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // When state is saved, popBackStackImmediate is skipped because it may not run
                // after onSaveInstanceState, and only the page stack is popped. Otherwise each
                // popped fragment entry also pops one page.
                if (stateSaved || fragmentManager.popBackStackImmediate()) {
                    popPage();
                    return;
                }
                // Single-fragment modes finish here. Tab mode first removes its result fragment,
                // then its category fragment, one per back press, and finishes with a log on the
                // next press.
                if (!showingTabs) {
                    finish();
                    return;
                }
                if (resultFragment != null && resultFragment.isAdded()) {
                    fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss();
                    popPage();
                    return;
                }
                if (categoryFragment != null && categoryFragment.isAdded()) {
                    fragmentManager.beginTransaction().remove(categoryFragment).commitAllowingStateLoss();
                    popPage();
                    return;
                }
                PublicLogAgent.writeLog(new LogEntry("UC-SERVICE-08",
						"clicked", "public", "publicIndexList",
						"addServiceView", "backIcon", ""));
                finish();
            } catch (Exception e) {
                LogCatUtil.error(TAG, "onBackPressed finishing activity", e);
            }
        }
    }
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fields and intent values are set up here. Views and content come later, from the
        // subclass's view binding.
        this.fragmentManager = getFragmentManager();
        publicManager = OfficialAccountManager.getInstance();
        this.readIntentExtras(this.getIntent());
        this.stateSaved = false;
    }
	
	 /**
	  * True after onSaveInstanceState or onStop, and false again after onCreate, onStart or
	  * onResume. onBackPressed uses it to avoid popping the fragment back stack.
	  */
	 private boolean stateSaved;
	@Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.pagerAdapter != null) {
            this.pagerAdapter.activity = null;
            this.pagerAdapter = null;
        }
        this.pager.clearOnPageChangeListeners();
    }
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.readIntentExtras(intent);
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so with a null name every back stack
        // entry is popped before initContent rebuilds the screen for the new intent.
        this.fragmentManager.popBackStack((String) null, 1);
        this.initContent();
    }
	@Override
    protected void onResume() {
        super.onResume();
        this.stateSaved = false;
    }
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.stateSaved = true;
    }
	@Override
    protected void onStart() {
        super.onStart();
        this.stateSaved = false;
    }
	@Override
    protected void onStop() {
        super.onStop();
        this.stateSaved = true;
    }
	/**
	 * Relies on publicManager, which onCreate sets, and passes the id list and tag to its
	 * statistics facade in one request.
	 */
	protected void sendExposureMessage(List publicId, String sourceTag) {
		OfficialAccountManager manager = publicManager;
		OfficialIntelligentRecmdReq req = new OfficialIntelligentRecmdReq();
		req.publicId = publicId;
        req.sourceTag = sourceTag;
        manager.statisticsFacade.sendExposureMsg(req);
	}
	/**开启加载进度*/
	public void showProgress() {
		titleBar.startProgressBar();
	}
	/**关闭加载进度*/
	public void hideProgress() {
		titleBar.stopProgressBar();
	}
}
