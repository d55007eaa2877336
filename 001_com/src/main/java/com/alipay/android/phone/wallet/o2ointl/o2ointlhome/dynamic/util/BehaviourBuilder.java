/*
 * Builds tracking events for the overseas home under the business code UC-OVERSEAS, adding the
 * current city and the located city to every instance at construction. Exposure reports go through
 * one shared IntlSpmHandler, which decides for each seed ID whether to send; forceExposure skips
 * that check.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oSpmHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlLbsManager;

public class BehaviourBuilder extends O2oSpmHelper<BehaviourBuilder>  {
	private static IntlSpmHandler mSpmHandler;

	public BehaviourBuilder() {
		super("UC-OVERSEAS");
		addExtParam("cityid", getCurrentCityCode());
		addExtParam("lbscityid", getLbsCityCode());
	}

	public static BehaviourBuilder newInstance() {
		return new BehaviourBuilder();
	}

	public static BehaviourBuilder newInstance(String seedId) {
		return new BehaviourBuilder().setSeedID(seedId);
	}

	public static String getCurrentCityCode() {
		return O2oIntlLbsManager.getInstance().getCurrentCityCode();
	}

	public static String getLbsCityCode() {
		// Returns null when no location is known, and lbscityid is then passed to addExtParam as
		// null.
		O2oLBSLocation location = O2oIntlLbsManager.getInstance().getLbsLocation();
		if (location != null) {
			return location.getCityCode();
		}
		return null;
	}

	public static IntlSpmHandler getSpmHandler(){
		if (mSpmHandler == null) {
			mSpmHandler = new IntlSpmHandler();
		}
		return mSpmHandler;
	}

	@Override
	public void exposure(Object context) {
		// Sends only when the shared handler accepts this seed ID; the acceptance rules live in
		// IntlSpmHandler.
		if (getSpmHandler().exposure(getSeedID())) {
			super.exposure(context);
		}
	}

	public void forceExposure(Object context){
		super.exposure(context);
	}
}
