/*
 * Entry point of the balance fund app: each start or restart resets source and bizScenario and
 * routes the launch bundle to one fund screen. Explicit path values are tried first, then the
 * isOpenedFund flag, then the remaining paths. Anything else falls back to the cached open state
 * or, failing that, to a FamilyYebOpenInfoQuery RPC whose FundOpenInfoSubscriber picks the page.
 * init registers a FundAppManager with the normal adapter, and the subscriber calls startMainPage
 * and startWelcomePage. Of the launch values, only source is saved and restored here.
 */
package com.alipay.mobile.fund.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.constant.Constant;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitNormalActivityAdapter;
import com.alipay.mobile.fund.manager.FundAutoTransferInClientManager;
import com.alipay.mobile.fund.manager.FundAutoTransferOutClientManager;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.ui.FundAutoTransferBalanceSettingActivity_;
import com.alipay.mobile.fund.ui.FundAutoTransferInSettingActivity_;
import com.alipay.mobile.fund.ui.FundAutoTransferOutSettingActivity_;
import com.alipay.mobile.fund.ui.FundMainNewActivity_;
import com.alipay.mobile.fund.ui.FundTradeRecordActivity_;
import com.alipay.mobile.fund.ui.FundTransferInActivity_;
import com.alipay.mobile.fund.ui.FundTransferInResultActivity_;
import com.alipay.mobile.fund.ui.FundTransferOutActivity_;
import com.alipay.mobile.fund.ui.FundTransferRecordDetailActivity_;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

public class FundApp extends
		ActivityApplication {

	public static final String FUND_SETTING_CACHE_KEY = "fund_setting_cache_key";

	public static final String FUND_BALANCE_AUTO_TRANSFER_IN_SETTING_CACHE_KEY = "fund_auto_transfer_in_setting_cache_key";

	public static final String ARRIVE_TYPE_SELECT = "arrive_type_select";

	public static final String ARRIVE_TYPE_LIST_JSON = "arrive_type_list_json";

	public static final int ARRIVE_SELECT_RESULT = 9001;

	public static final int ARRIVE_SELECT_REQUEST = 9002;

	public static final String FORM_TRANSFER_REGISTER = "form_transfer_register";

	public static final String WV_TITLE_TEXT = "title_text";

	public static final String NEED_WV_TITLE = "need_title";

	public static final String LINK_URL = "link_url";

	public static final int PHONE_CASHIER_REAL_SUCCESS = 9000;

	public static final String NEXT_DAY = "NEXT_DAY";

	public static final String IN_TWO_HOURS = "IN_TWO_HOURS";

	public static final int TOTAL_SHOW_RESULT = 9999;

	public static final int TOTAL_HIDE_RESULT = 9998;

	public static final String TRANSFER_OUT_BANK_NAINTAINCE = "TRANSFER_OUT_BANK_NAINTAINCE";

	public static final String WITHDRAW_AMOUNT_EXCEED_CREDIT = "WITHDRAW_AMOUNT_EXCEED_CREDIT";

	public static final String WITHDRAW_TIMES_EXCEED = "WITHDRAW_TIMES_EXCEED";

	private FundAppManager appManager;

	/**
	 * Bundle from the last create or restart; onStart routes it, and restoreState rebuilds the
	 * manager from it.
	 */
	Bundle lastBundle;

	private String source;
	/**
	 * Static, so one value is shared by every FundApp instance and by readers outside this class.
	 */
	public static String bizScenario = null;

	public FundApp() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

    @Override
	public String getEntryClassName() {
		return null;
	}

	public String getSource() {
		return source;
	}

	private void init(Bundle param) {
		lastBundle = param;
		appManager = new FundAppManager(getAppId());
		// The adapter is set after construction, because the FundAppManager constructor only
		// registers itself by app id.
		appManager.activityAdapter = new FundTransferAndProfitNormalActivityAdapter();
	}

	@Override
    protected void onCreate(Bundle param) {
		init(param);
	}

	private void dispatchRoute(Bundle param) {
		// Reset on each dispatch so a value from an earlier launch does not carry over when the
		// new bundle has no source.
		source = null;
		if (param != null && param.containsKey("source")) {
			source = param.getString("source");
		}
		// bizScenario follows the same rule; FundSpmTracker adds it to every event while set.
		bizScenario = null;
		if (param != null && param.containsKey("bizScenario")) {
			bizScenario = param.getString("bizScenario");
		}

		// Each branch below returns, so the first match wins and the order of checks sets the
		// priority.
		if (param != null
				&& StringUtils.equals(param.getString("path"),
						"autoTransferInList")) {
			cancelLaunchRecord();
			FundAutoTransferInClientManager.getInstance().startListActivity(
					this, param);
			return;
		}
		if (param != null
				&& StringUtils.equals(param.getString("path"),
						"autoTransferOutList")) {
			cancelLaunchRecord();

            FundAutoTransferOutClientManager.getInstance().openListPageWithBundle(this, param);
			return;
		}
		if (param != null
				&& StringUtils.equals(param.getString("path"),
						"autoTransferInNewRule")) {
			cancelLaunchRecord();
			Intent intent = new Intent(AlipayApplication.getInstance()
					.getApplicationContext(),
					FundAutoTransferInSettingActivity_.class);
			// Only a non-blank ruleId is forwarded; no other launch parameter reaches the rule
			// setting page.
			if (param != null && param.containsKey("ruleId")) {
				String ruleID = param.getString("ruleId");
				if (StringUtils.isNotBlank(ruleID)) {
					intent.putExtra("ruleId", ruleID);
				}
			}

			getMicroApplicationContext().startActivity(this, intent);
			return;
		}
		if (param != null
				&& StringUtils.equals(param.getString("path"),
						"autoTransferOutNewRule")) {
			cancelLaunchRecord();
			Intent intent = new Intent(AlipayApplication.getInstance()
					.getApplicationContext(),
					FundAutoTransferOutSettingActivity_.class);
			if (param != null && param.containsKey("ruleId")) {
				String ruleID = param.getString("ruleId");
				if (StringUtils.isNotBlank(ruleID)) {
					intent.putExtra("ruleId", ruleID);
				}
			}

			getMicroApplicationContext().startActivity(this, intent);
			return;
		}
		if (param != null
				&& StringUtils.equals(param.getString("path"),
						"balanceAutoTransferIn")) {
			Intent intent = new Intent(AlipayApplication.getInstance()
					.getApplicationContext(),
					FundAutoTransferBalanceSettingActivity_.class);

			// Null is passed, so no launch parameters reach the balance setting page, though the
			// launch phase still ends.
			startActivityWithIntent(null, intent);
			return;
		}
		if (param != null
				&& StringUtils.equals(param.getString("path"),
						"tradeRecordDetail")) {
			Intent intent = new Intent(AlipayApplication.getInstance()
					.getApplicationContext(),
					FundTransferRecordDetailActivity_.class);
			startActivityWithIntent(param, intent);
			return;
		}

		if (param != null
				&& StringUtils.equals(param.getString("path"), "transferList")) {
			Intent intent = new Intent(AlipayApplication.getInstance()
					.getApplicationContext(), FundTradeRecordActivity_.class);
			startActivityWithIntent(param, intent);
			return;
		}

		// The isOpenedFund flag is checked before transferIn, transferOut and transferInResult, so
		// a bundle with path transferIn and isOpenedFund true opens the main page instead of
		// transfer-in.
		if (param != null
				&& StringUtils.equals(param.getString("isOpenedFund"), "false")) {
			startWelcomePage(param);
			return;
		} else if (param != null
				&& StringUtils.equals(param.getString("isOpenedFund"), "true")) {
			startMainPage(param);
			return;
		}

		if (param != null
				&& StringUtils.equals(param.getString("path"), "transferIn")) {
			Intent intent = new Intent(AlipayApplication.getInstance()
					.getApplicationContext(), FundTransferInActivity_.class);
			startActivityWithIntent(param, intent);
			return;
		}

		if (param != null
				&& StringUtils.equals(param.getString("path"), "transferOut")) {
			Intent intent = new Intent(AlipayApplication.getInstance()
					.getApplicationContext(), FundTransferOutActivity_.class);
			startActivityWithIntent(param, intent);
			return;
		}

		if (param != null
				&& TextUtils.equals(param.getString("path"),
						"transferInResult")) {
			// transferInResult ends the launch phase itself and copies the whole bundle, as
			// startActivityWithIntent does.
			cancelLaunchRecord();

			Intent intent = new Intent(AlipayApplication.getInstance()
					.getApplicationContext(),
					FundTransferInResultActivity_.class);
			intent.putExtras(param);
			getMicroApplicationContext().startActivity(this, intent);
			return;
		}

		// Use the cached open state unless the account-opening path was requested
		boolean isOpenedFund = false;
		// For path openaccount the cache is skipped and the RPC always decides, so the subscriber
		// can route the account-opening request.
		if (!isOpenAccountPath(param)) {
			isOpenedFund = StringUtils.equals(
					UserCacheUtil.getSharedPrefString("ALIPAY_FUND_OPEN_CACHE_KEY"),
					"fund");
		}
		if (isOpenedFund) {
			startMainPage(param);
		} else {
			// The top activity goes to the subscriber so the RPC layer has a screen on which to
			// report errors.
			final ActivityResponsable responsable = FundCommonUtil.getTopResponsable(getMicroApplicationContext());
			new RpcRunner<>(new FamilyYebOpenInfoQuery(this),
					new FundOpenInfoSubscriber(this, responsable, param)).start();
		}
	}

	/**
	 * Package-visible so FundOpenInfoSubscriber can also end the fund launch timing phase; in this
	 * class every route calls it except the ones that open the main page.
	 */
	static void cancelLaunchRecord() {
		MainLinkRecorder.getInstance().cancelLinkRecordPhase(
				"LINK_FUND",
				"PHASE_FUND_LAUNCH");
	}

	/**
	 * Ends the launch phase, copies the bundle into the intent when there is one, and starts the
	 * activity under this app.
	 */
	private void startActivityWithIntent(Bundle param, Intent intent) {
		cancelLaunchRecord();

		if (param != null) {
			intent.putExtras(param);
		}
		getMicroApplicationContext().startActivity(this, intent);
	}
	
    /**
     * Shared with FundOpenInfoSubscriber so both treat path openaccount the same way; a null
     * bundle counts as not that path.
     */
    static boolean isOpenAccountPath(Bundle param) {
		if (param != null
				&& "openaccount".equals(param
						.getString("path"))) {
			return true;
		}
		return false;
	}

	@Override
    protected void onStart() {
		// Routes whatever lastBundle holds; onCreate sets it first.
		dispatchRoute(lastBundle);
	}

	@Override
    protected void onStop() {
	}

	@Override
    protected void onRestart(Bundle param) {
		// Stored so a later restoreState rebuilds from the newest bundle.
		this.lastBundle = param;
		dispatchRoute(param);
	}

	@Override
    protected void onDestroy(Bundle param) {
		FundSelectBankCardManager.clearCallBack();
		FundAutoTransferInClientManager.clearInstance();
		FundAutoTransferOutClientManager.clearInstance();
		
		// appManager is set only by init, so it is null only when neither onCreate nor
		// restoreState ran, and then this instance registered no entry.
		if (appManager != null) {
			FundAppManager.removeInstance(getAppId());
		}
	}

	@Override
	public void restoreState(SharedPreferences sp) {
		// init rebuilds the manager and adapter from lastBundle, then source is read back, null
		// when none was saved.
		synchronized (this) {
			init(lastBundle);
			source = sp.getString("source", null);
			super.restoreState(sp);
		}
	}

	@Override
	public void saveState(Editor state) {
		// Only source is written here; lastBundle and bizScenario are not saved by this class.
		state.putString("source", source);
		super.saveState(state);
	}

	/**
	 * Opens the main page with the bundle as extras; unlike the other routes it leaves the launch
	 * timing phase running.
	 */
	final void startMainPage(Bundle param) {
		Intent intent = new Intent(AlipayApplication.getInstance()
				.getApplicationContext(), FundMainNewActivity_.class);
		if (param != null) {
			intent.putExtras(param);
		}
		getMicroApplicationContext().startActivity(this, intent);
	}

	final void startWelcomePage(Bundle param) {

		cancelLaunchRecord();

		String dt = ResourcesUtil.getString(R.string.fund_index_title);
		String url;
		// A null bundle gets an empty one and the default welcome url, without the page-open log.
		if (param == null) {
			param = new Bundle();
			url = "https://ds.wallet.example/fd-fundopenaccount/welcome.html";
		} else {
			// from=recharge switches both the url and the title; any other value logs an OPENPAGE
			// behaviour event first.
			if ("recharge".equals(param.getString("from"))) {
				url = Constant.FUND_FROM_RECHARGE_WAP_URL;
				dt = ResourcesUtil.getString(R.string.fund_from_recharge_title);
			} else {
				if (!StringUtils.equals("recharge", param.getString("from"))) {
					AlipayLogAgent.writeLog(
							this.getMicroApplicationContext()
									.getApplicationContext()
									.getApplicationContext(),
							BehaviourIdEnum.OPENPAGE, null, null, "20000019",
							null, "balanceBaoGuide", null, null);
				}
				url = "https://ds.wallet.example/fd-fundopenaccount/welcome.html";
			}
		}

		// The query string is built before the H5 keys are added, so it holds only launch
		// parameters, and the question mark is added only when it is non-empty.
		String queryPart = FundCommonUtil.buildQueryString(param);
		if (!StringUtils.isEmpty(queryPart)) {
			url += "?" + queryPart;
		}

		// These keys are written into the caller's bundle itself, which can be lastBundle when
		// called from dispatchRoute.
		param.putString("u", url);
		param.putString("dt", dt);
		param.putBoolean("readTitle", false);
		param.putString("st", "YES");
		param.putString("sb", "NO");
		H5Bundle bundle = new H5Bundle();
		bundle.setParams(param);
		H5Service h5Service = (H5Service) getMicroApplicationContext()
				.getExtServiceByInterface(H5Service.class.getName());
		// Without the H5 service nothing opens, yet the launch phase has already ended.
		if (h5Service == null) {
			return;
		}
		h5Service.startPage(this, bundle);
	}
}
