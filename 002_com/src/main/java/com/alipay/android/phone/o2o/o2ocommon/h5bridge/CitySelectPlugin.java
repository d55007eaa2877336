/*
 * Serves two page actions. One opens the city picker and sends the chosen city back to the page
 * through the bridge. The other returns the current city at once. The picker service is looked up
 * on first use, cached in a field, and destroyed when the plugin is released.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OCitySelectService;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OCitySelectService.ICitySelected;
import com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;

public class CitySelectPlugin implements O2OJSPlugin {

	/**
	 * Null until the first open request and again after onRelease, so the next open request looks
	 * the service up again.
	 */
	private O2OCitySelectService citySelectService;

	@Override
	public boolean handleEvent(final H5Event event, final H5BridgeContext context) {
		String action = event.getAction();
		boolean success = true;
		if ("openCitySelectPage".equals(action)) {
			if (citySelectService == null) {
				citySelectService = (O2OCitySelectService) AlipayUtils.getExtServiceByInterface(O2OCitySelectService.class);
			}

			if (citySelectService != null) {
				// A new callback is set on each open request, bound to this request's bridge
				// context.
				citySelectService.setCallBack(new ICitySelected() {
					@Override
					public void onCitySelect(CityVO cityDO) {
						JSONObject result = new JSONObject();
						if (cityDO != null) {
							result.put("province", cityDO.province);
							result.put("city", cityDO.city);
							result.put("pinyin", cityDO.pinyin);
							result.put("adCode", cityDO.adCode);
							result.put("isMainLand", cityDO.isMainLand);
							result.put("bizmap", cityDO.bizmap);
						} else {
							// When no city comes back, the page still gets a reply, holding only
							// an empty adCode.
							result.put("adCode", "");
						}
						context.sendBridgeResult(result);
					}
				});
				// bizSource falls back to "js" when the param object is absent or has no non-empty
				// bizSource; selectedOversea defaults to false.
				String bizSource = "";
				boolean selectedOversea = false;
				JSONObject param = event.getParam();
				if (param != null) {
					bizSource = param.getString("bizSource");
					selectedOversea = param.getBooleanValue("selectedOversea");
				}
				if (TextUtils.isEmpty(bizSource)) {
					bizSource = "js";
				}
				citySelectService.showActivity(event.getActivity(), bizSource, selectedOversea);
			}
		} else if ("getKBCityInfo".equals(action)) {
			// The reply is always sent; if the service or its current city is missing, the page
			// gets an empty object.
			JSONObject result = new JSONObject();
			O2oLorrezoService service = (O2oLorrezoService) AlipayUtils.getExtServiceByInterface(O2oLorrezoService.class);
			if (service != null) {
				CityVO cityVO = service.getCurrentCity(true);
				if (cityVO != null) {
					result.put("city", cityVO.city);
					result.put("adCode", cityVO.adCode);
					result.put("cityCode", service.getCityCode(cityVO));
				}
			}
			context.sendBridgeResult(result);
		}
		// success is never changed, so every call returns true, including calls for actions this
		// plugin does not handle.
		return success;
	}

	@Override
	public void register(H5EventFilter h5eventfilter) {
		h5eventfilter.addAction("openCitySelectPage");
		h5eventfilter.addAction("getKBCityInfo");
	}

	@Override
	public void onRelease() {
		if (citySelectService != null) {
			citySelectService.destroy();
			citySelectService = null;
		}
	}

	@Override
	public boolean supportAction(final String action) {
		return "openCitySelectPage".equals(action) 
				|| "getKBCityInfo".equals(action);
	}

}
