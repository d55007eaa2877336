/*
 * Entry micro-application for the fund module. On start or restart it decides whether the user's
 * fund account is open, then routes by the bundle's "path" key. A cached flag in user shared
 * preferences can skip the check. Without that flag, an RPC runs through OpenInfoQueryRunnable,
 * and OpenInfoSubscriber calls back into handlePath or openH5Page. Each route ends the fund launch
 * phase of the main-link recorder before or while opening its page. A FundAppManager registered
 * under this app id lives from onCreate or restoreState until onDestroy.
 */
package com.alipay.mobile.fund.app;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.constant.Constant;
import com.alipay.mobile.beehive.rpc.LoadingMode;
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

public class FundApp extends ActivityApplication {
	/**
	 * Shared across the process. handlePath overwrites it from each non-null bundle and sets null
	 * when the key is absent; a null bundle leaves it unchanged.
	 */
	public static String bizScenario = null;
	private FundAppManager appManager;
	/**
	 * Per-instance copy of the bundle's "source" value, persisted by saveState and read back in
	 * restoreState.
	 */
	private String source = null;
	/**
	 * Bundle from onCreate, onRestart or restore; onStart reads it because that callback receives
	 * none.
	 */
	Bundle savedBundle;
	@Override
	public String getEntryClassName() {
		return null;
	}

	@Override
	protected void onDestroy(Bundle bundle) {
		FundSelectBankCardManager.clearCallBack();
		FundAutoTransferInClientManager.resetInstance();
		FundAutoTransferOutClientManager.resetInstance();
		// Releases the registry entry only when setupAppManager has run.
		if(appManager != null){
			FundAppManager.release(getAppId());
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		setupAppManager(bundle);
	}

	@Override
	protected void onStart() {
		dispatchOpen(this.savedBundle);
	}

	@Override
	protected void onStop() {
	}

	@Override
	protected void onRestart(Bundle bundle) {
		this.savedBundle = bundle;
		dispatchOpen(bundle);
	}
	
	/**
	 * 初始化FundAppManager
	 * @param bundle
	 */
	private void setupAppManager(Bundle bundle){
		this.savedBundle = bundle;
		// The constructor registers the manager under this app id, so FundAppManager.forAppId
		// returns this instance until onDestroy releases it.
		appManager = new FundAppManager(this.getAppId());
		appManager.adapter = new FundTransferAndProfitNormalActivityAdapter();
	}
	
    private void launchIntent(Bundle bundle, Intent intent) {
    	// Ends the launch-phase measurement before the activity opens. A null bundle adds no
    	// extras, as for the balance auto-transfer page.
    	endLaunchPhase();
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        this.getMicroApplicationContext().startActivity(this, intent);
    }
    
	static void endLaunchPhase() {
		MainLinkRecorder.getInstance().cancelLinkRecordPhase("LINK_FUND",
				"PHASE_FUND_LAUNCH");
	}
    
    /**
     * 处理路由
     * @param bundle
     */
	final void handlePath(Bundle bundle) {
		if (null != bundle) {
			if (bundle.containsKey("source")) {
				source = bundle.getString("source");
			} else {
				source = null;
			}
			
			if (bundle.containsKey("bizScenario")) {
				bizScenario = bundle.getString("bizScenario");
			} else {
				bizScenario = null;
			}
		}

		// Without a bundle there is no path, so the cached or queried open state alone decides
		// between the home page and registration.
		if (bundle == null) {
			openFundOrRegister(null);
			return;
		}

		
		final String path = bundle.getString("path");
		final Application app = AlipayApplication.getInstance().getApplicationContext();

		// Each known path value opens one page. For example, path "transferOut" starts the
		// transfer-out activity with the whole bundle copied as extras.
		if ("autoTransferInList".equals(path)) {
			endLaunchPhase();
            FundAutoTransferInClientManager.getInstance().openAutoTransferInList(this, bundle);
            return;
		} else if ("autoTransferOutList".equals(path)) {
			endLaunchPhase();
            FundAutoTransferOutClientManager.getInstance().openAutoTransferOutList(this, bundle);
            return;
		} else if ("autoTransferInNewRule".equals(path)) {
			endLaunchPhase();
			
            Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferInSettingActivity_.class);
            // Only a non-blank ruleId is forwarded; an empty or blank one reaches the setting
            // screen as no extra at all.
            if (bundle != null && bundle.containsKey("ruleId")) {
                String ruleId = bundle.getString("ruleId");
                if(StringUtils.isNotBlank(ruleId)){
                	intent.putExtra("ruleId", ruleId);
                }
            }
            this.getMicroApplicationContext().startActivity(this, intent);
		} else if ("autoTransferOutNewRule".equals(path)) {
			endLaunchPhase();
			
            Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferOutSettingActivity_.class);
            if (bundle != null && bundle.containsKey("ruleId")) {
                String ruleId = bundle.getString("ruleId");
                if(StringUtils.isNotBlank(ruleId)){
                	intent.putExtra("ruleId", ruleId);
                }
            }
            this.getMicroApplicationContext().startActivity(this, intent);
		} else if ("balanceAutoTransferIn".equals(path)) {
            // Passes null, so none of the caller's bundle values reach this screen.
            launchIntent(null, new Intent(app, FundAutoTransferBalanceSettingActivity_.class));
        } else if ("tradeRecordDetail".equals(path)) {
            launchIntent(bundle, new Intent(app, FundTransferRecordDetailActivity_.class));
        } else if ("transferList".equals(path)) {
            launchIntent(bundle, new Intent(app, FundTradeRecordActivity_.class));
        } else if ("transferIn".equals(path)) {
            launchIntent(bundle, new Intent(app, FundTransferInActivity_.class));
        } else if ("transferOut".equals(path)) {
            launchIntent(bundle, new Intent(app, FundTransferOutActivity_.class));
        } else if ("transferInResult".equals(path)) {
        	endLaunchPhase();
            Intent intent = new Intent(app, FundTransferInResultActivity_.class);
            intent.putExtras(bundle);
            launchIntent(bundle, intent);
        } else if ("false".equals(bundle.getString("isOpenedFund"))) {
        	openH5Page(bundle);
        } else if ("true".equals(bundle.getString("isOpenedFund"))) {
			finishToFundHome(bundle);
        } else {
        	openFundOrRegister(bundle);
        }
		
	}

	private void openFundOrRegister(Bundle bundle) {
		//如果已经开通，则直接跳转到首页
		if (isFundOpenedCached(bundle)) {
			finishToFundHome(bundle);
		} else{
			//否则查询是否开通
			queryOpenInfo(bundle);
		}
	}

	private static boolean isFundOpenedCached(Bundle bundle) {
		boolean isOpenAccount = false;
		// An "openaccount" path ignores the cache and reports not opened, which makes dispatchOpen
		// and openFundOrRegister query the server.
		if (!isOpenAccountPath(bundle)) {
			// The cache holds "fund" only after OpenInfoSubscriber has seen state FUND; any other
			// or missing value counts as not opened.
			String fundState = UserCacheUtil.getSharedPrefString("ALIPAY_FUND_OPEN_CACHE_KEY");
			if (StringUtils.equals(fundState, "fund")) {
				isOpenAccount = true;
			}
		}
		return isOpenAccount;
	}

	static boolean isOpenAccountPath(Bundle bundle) {
		if (bundle != null) {
			String path = bundle.getString("path");
			if("openaccount".equals(path)){
				return true;
			}
		}
		return false;
	}

	private void finishToFundHome(Bundle bundle) {
		String homePageUrl = FundCommonUtil.getHomePageUrl();
		// The home page opens first, and then this micro-application finishes itself by its app
		// id.
		FundCommonUtil.openUrl2(homePageUrl, bundle);
		this.getMicroApplicationContext().finishApp(null, this.getAppId(), null);
	}
	
	final void openH5Page(Bundle bundle){
		endLaunchPhase();
		String url = FundCommonUtil.getYebOpenAccountUrl();
		String title = "";
		// A null bundle becomes an empty one so the H5 parameters below can be written; it keeps
		// the default open-account URL and an empty title.
		if(bundle == null ){
			bundle = new Bundle();
		}else {
			String recharge = "recharge";
			// from="recharge" swaps in the recharge URL and the resource title. Every other value,
			// including none, keeps the default URL and writes an open-page behaviour log.
			if(recharge.equals(bundle.getString("from"))){
				url = Constant.FUND_FROM_RECHARGE_WAP_URL;
				title = ResourcesUtil.getString(R.string.fund_from_recharge_title);
			}else{
				if(!StringUtils.equals(recharge, bundle.getString("from"))){
					AlipayLogAgent.writeLog(getMicroApplicationContext().getApplicationContext().getApplicationContext(), BehaviourIdEnum.OPENPAGE, null, null, "20000019", null, "balanceBaoGuide", null,
		                    null);
				}
			}
		}
		// The URL is built from the bundle before the H5 keys below are added, so those keys
		// cannot feed into it.
		url = FundCommonUtil.appendBundleParams(url, bundle);
		// u and dt carry the URL and the title; readTitle, st and sb get the same fixed values for
		// every page opened here.
		bundle.putString("u", url);
		bundle.putString("dt", title);
		bundle.putBoolean("readTitle", false);
		bundle.putString("st", "YES");
		bundle.putString("sb", "NO");
		H5Bundle h5Bundle = new H5Bundle();
		h5Bundle.setParams(bundle);
		H5Service h5Service = (H5Service)this.getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
		// If the H5 service is not found, no page opens and no error is raised.
		if(h5Service != null){
	        h5Service.startPage(this, h5Bundle);
		}
	}

	public FundApp() {
		super();
	}

	private void dispatchOpen(Bundle bundle) {
		// A result that is not cached, or an openaccount path, goes to the server first; the
		// subscriber later calls handlePath itself for an opened account.
		if(!isFundOpenedCached(bundle)){
			queryOpenInfo(bundle);
		}else{
			handlePath(bundle);
		}
	}
	

    private void queryOpenInfo(Bundle bundle) {
        ActivityResponsable topActivity = FundCommonUtil.getTopResponsable(this.getMicroApplicationContext());
        OpenInfoSubscriber subscriber = new OpenInfoSubscriber(this, topActivity, bundle);
        OpenInfoQueryRunnable queryOpenFundInfoRunnbale = new OpenInfoQueryRunnable(this);
        RpcRunner queryOpenFundInfoRunner  = new RpcRunner(queryOpenFundInfoRunnbale, subscriber);
        // The query asks for BLOCK_LOADING; the result arrives in OpenInfoSubscriber's onSuccess,
        // onFail or onException.
        queryOpenFundInfoRunner.getRpcRunConfig().loadingMode = LoadingMode.BLOCK_LOADING;
        queryOpenFundInfoRunner.start();

    }

	@Override
	public void saveState(Editor editor) {
		editor.putString("source", source);
		super.saveState(editor);
	}

	@Override
	public void restoreState(SharedPreferences preferences) {
		// Under this instance's lock, recreates the manager from the saved bundle and reloads
		// source before delegating to the framework.
		synchronized (this) {
			setupAppManager(this.savedBundle);
			source = preferences.getString("source", null);
			super.restoreState(preferences);
		}
	}


}
