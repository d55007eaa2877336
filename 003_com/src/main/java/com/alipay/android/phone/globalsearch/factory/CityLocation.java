/*
 * Keeps the device coordinates and the current city as static, process-wide state, and maps the
 * city's mainland flag to the scene names that search requests send. Coordinates stay at the zero
 * defaults until setLocation runs. loadCurrentCity fills the city that getAdCode, isMainLand and
 * every scene getter read, and each of those treats a missing city as mainland.
 */
package com.alipay.android.phone.globalsearch.factory;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.storage.ClientArgsHelper;
import com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

public final class CityLocation {

    private static String longitude = "0.0";
    private static String latitude = "0.0";
    private static String lngLat = "0.0,0.0";

    public static String getLongitude() {
        return longitude;
    }

    /**
     * All three strings are rebuilt together so they stay in step; (120.1, 30.2) gives lngLat
     * "120.1,30.2".
     */
    public static void setLocation(double dLon, double dLat) {
        lngLat = dLon + "," + dLat;
        longitude = String.valueOf(dLon);
        latitude = String.valueOf(dLat);
    }

    public static String getLatitude() {
        return latitude;
    }

    public static String getLngLat() {
        return lngLat;
    }

	/**
	 * Null until loadCurrentCity gets a city; a failed service call keeps any earlier value.
	 */
	private static CityVO currentCity = null;

	public static void loadCurrentCity(){
		O2oLorrezoService service =   (O2oLorrezoService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(O2oLorrezoService.class.getName());
		if (service != null) {
			try {
				currentCity = service.getCurrentCity();
			} catch (Throwable e) {
				LogCatLog.e("search", e);
			}
		}
		if (currentCity != null) {
			LogCatLog.i("search", "main land value:"+currentCity.isMainLand+" code:"+currentCity.city);
			// Stores the ad code under "city" for the scene that getTaobaoShopScene picks, which
			// depends on the city just loaded.
			ClientArgsHelper.getInstance(AlipayApplication.getInstance().getApplicationContext(), SearchUtils.getUserIdOrNologin()).putArg(getTaobaoShopScene(), "city", getAdCode());
		} else {
			LogCatLog.i("search", "can not get current city info");
		}
	}

	public static String getAdCode(){
		if (currentCity != null) {
			return currentCity.adCode;
		}
		return null;
	}

	public static boolean isMainLand(){
		if (currentCity == null || currentCity.isMainLand) {
			return true;
		}
		return false;
	}

	public static String getShopRecommendScene(){

		if (currentCity == null) {
			return "shop_recommend";
		}
		if (currentCity.isMainLand) {
			return "shop_recommend";
		}
		return "gmo2o_recommend";
	}

	public static String getMerchantScene(){
		if (currentCity == null) {
			return "global_merchant";
		}
		if (currentCity.isMainLand) {
			return "global_merchant";
		}
		return "taobao_shop";
	}

	/**
	 * Mirrors getMerchantScene: a non-mainland city gets "global_merchant" here and "taobao_shop"
	 * there.
	 */
	public static String getTaobaoShopScene(){
		if (currentCity == null) {
			return "taobao_shop";
		}
		if (currentCity.isMainLand) {
			return "taobao_shop";
		}
		return "global_merchant";
	}

	/**
	 * suggest的请求数据源
	 */
	public static String getSuggestScene(){
		if (currentCity == null) {
			return "global_suggest";
		}
		if (currentCity.isMainLand) {
			return "global_suggest";
		}
		return "overseas_suggest";
	}


}
