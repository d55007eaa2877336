/*
 * Serves three H5 bridge actions for location. getKBLocation starts a location task, and its
 * callback builds a JSON reply with city, adCode, coordinates, errorCode and guide fields.
 * controlKBLocationBar closes the tip guide or opens location settings. openKBLocationSetting
 * opens settings directly. register, supportAction and handleEvent must list the same three
 * actions, or events are filtered out or go unanswered.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideResult;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap.LocationTask;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListenerFullBack;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;

public class LocationKitPlugin implements O2OJSPlugin {
	private static final String TIP_DIALOG = "dialog";
	private static final String TIP_BAR = "bar";
	private static final String TIP_NO = "no";
	private static final String TAG = "LocationKitPlugin";
	
	public LocationKitPlugin() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	/**
	 * 获取城市名：如果是大陆的去掉“市”，城市名为空则返回省份
	 * 
	 * @param mCurLocation 当前位置信息
	 * @return 定位城市
	 */
	final String getCityName(final LBSLocation mCurLocation) {
		String defaultCity = mCurLocation.getCity();
		// Only a mainland name that is non-empty and ends in 市 is trimmed, so 杭州市 becomes 杭州. An
		// empty city falls back to the province, which may itself be empty. A non-mainland city is
		// returned unchanged.
		if (LBSLocationWrap.isChineseMainLand(mCurLocation) && !TextUtils.isEmpty(defaultCity) && defaultCity.endsWith("市")) {
			defaultCity = defaultCity.substring(0, defaultCity.length() - 1);
		} else if (TextUtils.isEmpty(defaultCity)) {
			defaultCity = mCurLocation.getProvince();
		}

		return defaultCity;
	}

	@Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
		String action = event.getAction();
		
		// Any action other than these three returns false and gets no bridge reply from this
		// plugin.
		if (ACTION_GET_LOCATION.equals(action)) {
			onGetKBLocation(event, bridgeContext);
			return true;
		} else if (ACTION_CONTROL_LOCATION_BAR.equals(action)) {
			onControlTipBar(event, bridgeContext);
			return true;
		} else if (ACTION_OPEN_LOCATION_SETTING.equals(action)) {
			onOpenKBLocationSetting(event, bridgeContext);
			return true;
		}
		return false;
	}
	
	private void onControlTipBar(H5Event event, H5BridgeContext bridgeContext) {
		JSONObject params = event.getParam();
		
		if (CommonUtils.isDebug) {
			LogCatUtil.debug(TAG, "controlKBLocationBar param: " + params);
		}
		// success stays false when params are null or the action is neither "close" nor
		// "goSetting"; a reply is still sent in every case.
		boolean success = false;
	    if (params != null) {
	        String action = params.getString("action");
	        if ("close".equals(action)) {
	        	success = LocationGuideUtils.hideTipGuide(event.getActivity());
	        } else if ("goSetting".equals(action)) {
	        	success = LocationGuideUtils.goLocationSetting(event.getActivity());
	        	// The guide is hidden whether or not settings could be opened; the reported result
	        	// reflects only the settings call.
	        	LocationGuideUtils.hideTipGuide(event.getActivity());
	        }
	    } 
	    
	    JSONObject ret = new JSONObject();
	    // The result is sent as the string "true" or "false", not as a JSON boolean.
	    ret.put("result", String.valueOf(success));
	    
	    bridgeContext.sendBridgeResult(ret);
	}
	/**
	 * 获取口碑定位信息并返回
	 */
	private void onGetKBLocation(final H5Event event, final H5BridgeContext bridgeContext) {
		LocationTask task = new LocationTask();
		task.logSource = "H5GetKBLocation";
		// The bridge reply is sent only from inside this callback, so the page gets no answer
		// until the location task reports back.
		task.callbackNew = new LBSWrapListenerFullBack() {
			@Override
			public void onLocationResult(int errCode, LBSLocation mCurLocation) {
				JSONObject ret = new JSONObject();
				
				// A city from the service's current city selection takes priority; the located
				// city is used only when no adCode key was written here.
				O2oLorrezoService lorrezo = (O2oLorrezoService)AlipayUtils.getExtServiceByInterface(O2oLorrezoService.class);
				if(lorrezo != null){
					CityVO city = lorrezo.getCurrentCity();
					if(city != null){
						ret.put("city", city.city);
						ret.put("adCode", city.adCode);
					}
				}
				// With a null location, the reply carries no coordinates or located city, only any
				// service city plus errorCode and guide fields.
				if (mCurLocation != null) {
					ret.put("latitude", mCurLocation.getLatitude());
					ret.put("longitude", mCurLocation.getLongitude());
					
					if(!ret.containsKey("adCode")){
						ret.put("city", getCityName(mCurLocation));
						ret.put("adCode", mCurLocation.getAdCode());
					}
				}
				
			    ret.put("errorCode", errCode);
			    if (CommonUtils.isDebug) {
			    	LogCatUtil.debug(TAG, "getKBLocation ret: " + ret);
			    }
			    // showLocationGuide adds fields to ret and may show UI, so it must run before the
			    // reply is sent.
			    showLocationGuide(errCode, event, ret);
			    
			    bridgeContext.sendBridgeResult(ret);
			}
		};
		LBSLocationWrap.getInstance().startLocationTaskLazy(task);
	}

	/**
	 * supportGoSetting is always added. The guide fields appear only for error codes that
	 * isNeedGuideCode accepts. guideShowed starts as "no" and is raised to "bar" or "dialog" only
	 * when that guide is actually shown.
	 */
	final void showLocationGuide(int errCode, H5Event event, JSONObject ret) {
		if (CommonUtils.isDebug) {
			LogCatUtil.debug(TAG, "getKBLocation showLocationGuide: " + event.getParam());
		}
	    ret.put("supportGoSetting", String.valueOf(LocationGuideUtils.supportGoSetting()));

	    if (LocationGuideUtils.isNeedGuideCode(errCode)) {
	    	ret.put("needShowGuide", String.valueOf(LocationGuideUtils.shouldShowTipGuide(errCode)));
	    	ret.put("guideShowed", TIP_NO);
			
			JSONObject params = event.getParam();
            Activity activity = event.getActivity();
            // No guide is shown without params or when the activity is missing or finishing.
            if (params != null && activity != null && !activity.isFinishing()) {
                String tip = params.getString("showGuide");
                String spmId = params.getString("spmId");
                if (TIP_BAR.equals(tip)) {
                    if (LocationGuideUtils.showTipGuide(activity, spmId, params.getString("message"), params.getString("cannotGoSettingMessage"),true)) {
                    	ret.put("guideShowed", TIP_BAR);
                    	// 41 is the same figure LocationTipBar converts from dp for its row
                    	// height, reported so the page can make room for the bar.
                    	ret.put("height", 41);
                    }
                } else if (TIP_DIALOG.equals(tip)) {
                    PermissionGuideCallback callback = new PermissionGuideCallback() {
						@Override
						public void onPermissionGuideResult(PermissionType[] types, PermissionGuideResult[] results) {
							// Clears the flag once the dialog returns a result, so a later call
							// can show it again.
							isDialogShow = false;
						}
                    };
                    // Avoids opening a second dialog while one is up; if one is already up,
                    // guideShowed still reports "dialog".
                    if(!isDialogShow) {
                        isDialogShow = LocationGuideUtils.showDialogGuide(callback);
                    }
                    if(isDialogShow){
                    	ret.put("guideShowed", TIP_DIALOG);
                    }
                }
            }
	    }
	}
	
	/**
	 * Per-instance state shared between showLocationGuide calls and the dialog callback above.
	 */
	boolean isDialogShow = false;

	private void onOpenKBLocationSetting(H5Event event, H5BridgeContext bridgeContext) {
	    boolean success = LocationGuideUtils.goLocationSetting(event.getActivity());
	    
	    JSONObject ret = new JSONObject();
	    ret.put("result", String.valueOf(success));
	    
	    bridgeContext.sendBridgeResult(ret);
    }

	@Override
    public void onRelease() {
		
	}

	@Override
    public void register(H5EventFilter filter) {
		// These must match the actions accepted in supportAction and handleEvent.
		filter.addAction(ACTION_GET_LOCATION);
		filter.addAction(ACTION_CONTROL_LOCATION_BAR);
		filter.addAction(ACTION_OPEN_LOCATION_SETTING);
	}

	@Override
    public boolean supportAction(String action) {
		if (ACTION_GET_LOCATION.equals(action) 
				|| ACTION_CONTROL_LOCATION_BAR.equals(action) 
				|| ACTION_OPEN_LOCATION_SETTING.equals(action)) {
			return true;
		}
		return false;
	}
}
