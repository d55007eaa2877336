/*
 * Starts a screen in this module that is chosen by the "target" extra of the launch bundle, or
 * hands one case on to another app. onCreate and onRestart store the bundle in a field, and
 * onStart reads it through route. route first asks forward whether the request goes to the other
 * app. If it does not, route looks up an activity class in RouteMap and starts it with the bundle
 * as extras.
 */
package com.alipay.android.phone.wallet.o2ointl;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

public class O2oIntlApp extends ActivityApplication {
	private static final String TAG = "O2oIntlApp";
    private static final String KEY_TARGET = "target";
	public static String appId = "20000870";

    /**
     * Launch parameters shared by onCreate, onRestart and route. It may be null, and every reader
     * checks for that.
     */
    private Bundle bundle;



	/**
	 * Returns true only for target "shoplist" with type "kabaoprod". In that case it rewrites
	 * "target" to "availableShop" in the shared bundle itself, so the change stays in the field,
	 * and starts another app with that bundle. A null bundle always gives false.
	 */
	private boolean forward(String target){
		boolean needFinish = false;

		if(bundle != null){
			
			MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
			
			String type = bundle.getString("type");
			if(StringUtils.equals(target, "shoplist") && StringUtils.equals(type, "kabaoprod")){
				needFinish = true;
				bundle.putString(KEY_TARGET, "availableShop");
				LoggerFactory.getTraceLogger().debug(TAG, "Forward to alipass, param:" + bundle);
				microApplicationContext.startApp("20000238","20000021", bundle);
			}
		}

		return needFinish;
	}
	/**
	 * Opens the activity named by the "target" extra, after forward has passed a card package's
	 * shop list on. A missing or empty target becomes "default", which RouteMap has no entry for,
	 * so nothing starts and only an error is logged.
	 */
	private void route() {
		String name = "default";
		String target = bundle == null ? null : bundle.getString(KEY_TARGET);
		if (!TextUtils.isEmpty(target)) {
			name = target;
		}
		LoggerFactory.getTraceLogger().debug(TAG, "The target activity is: " + name);
		// A card package's shop list goes on to the pass app instead of a screen here.
		if (forward(name)) {
			return;
		}

		// Unknown names, including "default", give null here.
		Class<?> target2 = RouteMap.getTargetClass(name);
		if (target2 == null) {
			LoggerFactory.getTraceLogger().error("O2OApp", "The target class is null");
			return;
		}
		LoggerFactory.getTraceLogger().debug(TAG, "The target is: " + target2);

		MicroApplicationContext microApplicationContext = AlipayApplication
				.getInstance().getMicroApplicationContext();
		Application context = microApplicationContext.getApplicationContext();
		Intent intent = new Intent();
		intent.setClass(context, target2);
		if (bundle != null) {
			suiltParams(bundle);
			intent.putExtras(bundle);
		}
		microApplicationContext.startActivity(this, intent);
	}
	private void suiltParams(Bundle bundle2) {
		String target = bundle2.getString(KEY_TARGET);
		if("searchExt".equals(target) || "search".equals(target) || "classify".equals(target)){

		} else if("searchHome".equals(target)){

		} else if("merchantChoose".equals(target)){

		}
	}
	/**
	 * Only keeps the parameters. Routing waits for onStart, so it runs once the application is
	 * started.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
        this.bundle = bundle;
	}

    @Override
    protected void onDestroy(Bundle bundle) {
    }



    /**
     * A restart brings a new bundle, so routing runs again with it rather than with the old launch
     * parameters.
     */
    @Override
	protected void onRestart(Bundle bundle) {
        this.bundle = bundle;
		onStart();
	}
	@Override
	protected void onStart() {
		route();
		LoggerFactory.getTraceLogger().debug(TAG, "o2oin");
	}

	@Override
	protected void onStop() {
	}
	@Override
	public String getEntryClassName() {
		return null;
	}

}
