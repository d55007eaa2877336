/*
 * Hosts the global search screen. On creation it fetches the shared search, auth and location
 * services and records the signed-in user's id. For every registered business bundle it loads the
 * bundle, builds that bundle's SearchInitialization by reflection and calls init with the user id.
 * Once views are bound, initViews wires the search bar's input and adds a ResultFragment.
 * startSearch searches only when the trimmed keyword changes, and may log a deletion-count event
 * at most once per seven days. onDestroy detaches the service, releases the fragment and quits
 * each kept initialization before calling the superclass.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.GlobalSearchHelper;
import com.alipay.android.phone.businesscommon.globalsearch.GlobalSearchServiceImp;
import com.alipay.android.phone.businesscommon.globalsearch.R;
import com.alipay.android.phone.businesscommon.globalsearch.app.BizClassRegistry;
import com.alipay.android.phone.globalsearch.api.GlobalSearchService;
import com.alipay.android.phone.globalsearch.api.SearchInitialization;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.search.callback.SearchResultCallback;
import com.alipay.android.phone.search.cache.SearchController;
import com.alipay.android.phone.search.log.BehaviorLog;
import com.alipay.android.phone.search.log.BehaviorLogger;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APImageButton;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.BundleContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.LBSInfoService;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@EActivity(resName = "common_search_activity")
public class CommonSearchActivity extends BaseFragmentActivity {
	private final String tag = "CommonSearchActivity";

	@ViewById(resName = "search_bar")
	protected APSocialSearchBar searchBar;
	@ViewById(resName = "mock_input")
	protected APEditText mockInput;
	@ViewById(resName = "add_mock")
	protected APButton addMockButton;

	/**
	 * Set from searchBar in initViews and null before that, so startSearch and hideKeyboard need
	 * the views to be bound first.
	 */
	APEditText searchInputEdit;

	private APImageButton backButton;
	GlobalSearchService globalSearchService;
	/**
	 * Store SearchInitialization instances
	 */
	private final List<SearchInitialization> initializations = new ArrayList<SearchInitialization>();
	/**
	 * Stays null when AuthService returns no user info; even then it is still passed to setUserId
	 * and to each init call.
	 */
	private String userId;
	/**
	 * Static, so it is shared by every instance; -1 means no click is pending, and onResume resets
	 * it to -1 after logging.
	 */
	public static int lastClickId = -1;
	SearchFragment searchFragment;
	/**
	 * Starts as "", so a first startSearch with an empty input matches it and does nothing.
	 */
	public String lastKeyword = "";
	String searchSource;
	SearchResultCallback searchCallback;
	public final void setSearchCallback(SearchResultCallback searchCallback) {
		this.searchCallback = searchCallback;
	}

	// 上次上报删除数量的时间
	long lastSaveTime = 0;
	/**
	 * Passed unchanged to globalSearchService.search as the scope argument.
	 */
	String searchScope;

	/**
	 * The generated subclass posts this to BackgroundExecutor, so the remote stage fetch runs off
	 * the thread that calls onCreate.
	 */
	@Background
	protected void loadSearchStages() {
		AppManageService appManageService = (AppManageService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(AppManageService.class.getName());
		appManageService.getSearchStagesFromRemote();
	}

	/**
	 * Also posted to the background executor; it maps each category key to the localized title
	 * shown for that category.
	 */
	@Background
	protected void registerSearchCategories() {

		GlobalSearchHelper.putCellName("publicplatform",
				getString(R.string.publicplatform_search_category_title));
		GlobalSearchHelper.putCellName("app",
				getString(R.string.appcenter_search_category_title));
		GlobalSearchHelper.putCellName("contact",
				getString(R.string.afrriend_search_category_title));
		GlobalSearchHelper.putCellName("coupon",
				getString(R.string.coupon_search_category_title));
		GlobalSearchHelper.putCellName("message_box",
				getString(R.string.messagebox_search_category_title));
		GlobalSearchHelper.putCellName("chatmsg",
				getString(R.string.chat_search_category_title));
		GlobalSearchHelper.putCellName("group",
				getString(R.string.group_search_category_title));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadSearchStages();
		// Resets the shared search counter each time this screen is created.
		GlobalSearchHelper.searchCount =0 ;
		globalSearchService = (GlobalSearchService) AlipayApplication
		 .getInstance().getMicroApplicationContext() .
		 getExtServiceByInterface(GlobalSearchService.class.getName());
		AuthService authService = (AuthService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(AuthService.class.getName());
		UserInfo userInfo = authService.getUserInfo();
		if(userInfo != null){
			userId = userInfo.getUserId();
		}
		globalSearchService.setUserId(userId);
		globalSearchService.downLoadApp();
		// Each creation sets a new random data root.
		GlobalSearchHelper.setDataRoot(UUID.randomUUID().toString());
		
		LBSInfoService lbsInfoService = (LBSInfoService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(LBSInfoService.class.getName());
		// Location updates are requested only when the service exists; the callback is given this
		// activity.
		if (lbsInfoService != null) {
			lbsInfoService.requestLBSInfoUpdates(new LocationUpdateCallback(this));
		}

		// A failure here is only logged, and creation continues with the rest of the setup.
		try {
			SearchItemModel.setDefaultCategory(getString(R.string.search_item_default_title));
		} catch (Exception e) {
			LogCatLog.printStackTraceAndMore(e);
		}

		String actionSrc = getIntent().getStringExtra("actionSrc");
		
		// actionSrc is null when the intent has no such extra; it is passed on as it is.
		SearchController.getInstance().setTab(actionSrc);
		
		registerSearchCategories();

		String[] refAppIds = BizClassRegistry.getBizNames().toArray(new String[0]);
		for (String appId : refAppIds) {
			// A null result means the bundle, class or constructor could not be resolved; that
			// appId is logged and skipped.
			SearchInitialization searchInitialization = createSearchInitialization(appId);
			if (searchInitialization != null) {
				try{
					searchInitialization.init(userId);
					initializations.add(searchInitialization);
					LogCatLog.d(tag, "Bundle init OK with appId: " + appId);
				} catch(AbstractMethodError abserr) {
					LogCatLog.e(tag, "AbstractMethodError :" + appId);
					LogCatLog.printStackTraceAndMore(abserr);
				}
			} else {
				LogCatLog.d(tag,
						"searchInitialization is null with appId: " + appId);
			}
		}

	}

	/**
	 * Loads the bundle, takes its class loader, looks up the class name in BizClassRegistry and
	 * calls the no-argument constructor. Returns null for an empty appId, a missing class loader,
	 * or any reflective failure caught below, each of which is logged.
	 */
	private static SearchInitialization createSearchInitialization(String appId) {
		if (!TextUtils.isEmpty(appId)) {
			ClassLoader nClassLoader = null;
			if (!TextUtils.isEmpty(appId)) { // 加载bundle
				BundleContext bundleContext = AlipayApplication.getInstance()
						.getBundleContext();
				// The bundle is loaded before its class loader is looked up by the same name.
				bundleContext.loadBundle(appId);
				nClassLoader = bundleContext.findClassLoaderByBundleName(appId);
			}
			if (nClassLoader != null) {
				String clsId = BizClassRegistry.getBizClass(appId);
				Class<?> initClass = null;
				try {
					initClass = nClassLoader.loadClass(clsId);

				} catch (ClassNotFoundException e) {
					LogCatLog.d("CommonSearchActivity", "Class not found : "
							+ clsId);
					LogCatLog.d("CommonSearchActivity", e.getStackTrace()
							.toString());
				}
				if (initClass != null) {
					Constructor<?> initClassConstructor;
					try {
						initClassConstructor = initClass
								.getDeclaredConstructor();
						if (initClassConstructor != null) {
							// Lets a constructor that is not public still be invoked.
							initClassConstructor.setAccessible(true);
							SearchInitialization searchInitialization = (SearchInitialization) initClassConstructor
									.newInstance();
							return searchInitialization;
						}

					} catch (InstantiationException e) {
						LogCatLog.d("CommonSearchActivity",
								"class cannot be initialed: " + clsId);
						LogCatLog.d("CommonSearchActivity", e.getStackTrace()
								.toString());
					} catch (IllegalAccessException e) {
						LogCatLog.d("CommonSearchActivity",
								"class IllegalAccessException: " + clsId);
						LogCatLog.d("CommonSearchActivity", e.getStackTrace()
								.toString());
					} catch (NoSuchMethodException e) {
						LogCatLog.d("CommonSearchActivity",
								"class has none constructors: " + clsId);
						LogCatLog.d("CommonSearchActivity", e.getStackTrace()
								.toString());
					} catch (InvocationTargetException e) {
						LogCatLog
								.d("CommonSearchActivity",
										"The constructor with none parameters dones not exist: "
												+ clsId);
						LogCatLog.d("CommonSearchActivity", e.getStackTrace()
								.toString());
					}
				}
			}

		}
		return null;
	}

	void startSearch(boolean needHideKeyboard) {
		if (needHideKeyboard) {
			hideKeyboard();
		}
		// Trimmed, so " pay " and "pay" count as the same keyword.
		String keyword = searchInputEdit.getText().toString().trim();
		// Example: lastKeyword is "pay" and the input is "pay ". The two are equal after trimming,
		// so no search runs and no report is made.
		if (TextUtils.equals(keyword, lastKeyword)) {
			LogCatLog.i("devlog", "startSearch failed,same word");
		} else {
			// Clears the old search parameters before a new keyword is used.
			SearchController.getInstance().clearSearchParams();
			LogCatLog.e("devlog", "startSearch , clearSearchParams");
			lastKeyword = keyword;
			// For an empty keyword, no search is sent and keyWord is cleared. lastKeyword is still
			// updated, and the deletion report check below still runs.
			if (!TextUtils.isEmpty(keyword)) {
				GlobalSearchServiceImp.keyWord = keyword;
				globalSearchService.search(keyword, searchScope, "MainPage");
			} else {
				GlobalSearchServiceImp.keyWord = "";
			}
			if (globalSearchService != null) {
				int delNum = globalSearchService.getDelNum("default");
				if (delNum > 0) {
					SharedPreferences sharedPreferences = getSharedPreferences("search", Context.MODE_PRIVATE);
					if (sharedPreferences != null) {
						// The saved time is read only once. The -1 default for a time never saved
						// keeps it at or below 0, which forces a report.
						if (lastSaveTime <= 0L) {
							lastSaveTime = sharedPreferences.getLong("key_for_save_time", -1L);
						}
						long elapsedRealtime = System.currentTimeMillis();
						// 每7天最多上报一次
						if (lastSaveTime <= 0L || elapsedRealtime < lastSaveTime || elapsedRealtime - lastSaveTime >= 604800000L) {
							BehaviorLog behaviorLog = new BehaviorLog(
									"UC-SS-150928-01",
									"event",
									"20001003",
									"search");
							behaviorLog.actionParam = String.valueOf(delNum);
							BehaviorLogger.logBehavior(behaviorLog);
							// commit writes synchronously. The field is updated too, so later
							// calls in this instance compare against it without reading the
							// preferences again.
							sharedPreferences.edit().putLong("key_for_save_time", elapsedRealtime).commit();
							lastSaveTime = elapsedRealtime;
						}
					}
				}
			}
		}
	}

	/**
	 * Called by the generated subclass from onViewChanged once searchBar, mockInput and
	 * addMockButton are bound.
	 */
	@AfterViews
	protected final void initViews() {
		searchInputEdit = searchBar.getSearchInputEdit();
		searchInputEdit.setFocusable(true);
		searchInputEdit.setFocusableInTouchMode(true);
		searchInputEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchInputEdit.setOnEditorActionListener(editorActionListener);

		searchInputEdit.addTextChangedListener(textWatcher);

		backButton = searchBar.getBackButton();
		backButton.setOnClickListener(backClickListener);
		addMockButton.setOnClickListener(new AddMockClickListener(this));

		// The fragment is a new instance, so isAdded is false and it is added to the container on
		// every call.
		searchFragment = new ResultFragment();

		if (!searchFragment.isAdded()) {
			FragmentManager supportFragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = supportFragmentManager
					.beginTransaction();
			fragmentTransaction.add(R.id.fragment, searchFragment);
			fragmentTransaction.commit();
		}
	}

	/**
	 * These listeners are built at field initialization and each holds this activity.
	 */
	private final SearchTextWatcher textWatcher = new SearchTextWatcher(this);

	private final TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);

	private final View.OnClickListener backClickListener = new BackClickListener(this);

	/**
	 * Uses the input's window token, so searchInputEdit must already be set by initViews.
	 */
	public final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchInputEdit.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	protected void onDestroy() {
		if (globalSearchService != null) {
			globalSearchService.setMoreClickListener(null);
			globalSearchService.destroy();
		}
		if (searchFragment != null) {
			searchFragment.release();
			searchFragment = null;
		}
		// Only initializations whose init returned normally are in this list.
		for (SearchInitialization searchInitialization : initializations) {
			searchInitialization.quit();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When returning from a clicked result, logs a "clickback" event with the click id, then
		// resets the id so that click is reported once.
		if (lastClickId != -1) {
			String param = lastClickId + "";
			BehaviorLog behaviorLog = new BehaviorLog(
					"UC-SS-150324-03",
					"event",
					"20001003",
					"search");
			behaviorLog.actionParam = "clickback";
			behaviorLog.extParam ="clickid=" + param;
			BehaviorLogger.logBehavior(behaviorLog);
			lastClickId = -1;
		}
	}

}
