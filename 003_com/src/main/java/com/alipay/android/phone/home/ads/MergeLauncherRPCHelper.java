/*
 * Builds one batched advertisement request covering the home, business, friend and wealth tab
 * slots and sends it through AdvertisementService. Location goes along as extra info for the slots
 * that depend on it. Location comes from the O2O city service when it reports a city; otherwise
 * the request asks the ad service to use framework location. The first run also registers a
 * LogoutReceiver for logout and login broadcasts. Results go only to a SpaceInfoCallback, which
 * just logs them.
 */
package com.alipay.android.phone.home.ads;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.util.HomeTopSpaceUtil;
import com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合并请求各tab广告位的助手类
 *
 */
public class MergeLauncherRPCHelper {
	
	/**
	 * Set at the start of the first call and never cleared in this class, not even when that call
	 * throws, so every later call returns at once.
	 */
	static boolean running = false;
	
	public static void mergeTabLauncherRpc(){
		try {
			
			if(running){
				return;
			}
			running = true;
			LoggerFactory.getTraceLogger().info("Advertisement", "mergeTabLauncherRpc start");
			List<String> spaceCodeList = new ArrayList<String>();
			
			//首页顶栏广告位
			String topSpaceCode = HomeTopSpaceUtil.getTopSpaceConfig();
			// The top slot code is configurable and skipped when empty, so the list holds the 11
			// fixed codes below, or 12 when a top code is set.
			if(!TextUtils.isEmpty(topSpaceCode)){
				spaceCodeList.add(topSpaceCode);
			}
			
			spaceCodeList.add(AdSpaceCodeEnum.HOMEPAGE_TOPTIPS.value);
			spaceCodeList.add("business_toptips");
			spaceCodeList.add("friend_toptips_android");
			spaceCodeList.add("wealth_toptips_android");
			spaceCodeList.add(AdSpaceCodeEnum.SEARCHBAR_HOMEPAGE.value);
			spaceCodeList.add("searchbar_friend");
			spaceCodeList.add("searchbar_wealth");
			spaceCodeList.add("O2O_TAB_SYNC");
			spaceCodeList.add("LORREZO_YOUHUI_REDPOINT");
			spaceCodeList.add("wealth_home_appicon");
			spaceCodeList.add(AdSpaceCodeEnum.APPICON.value);
			
			String adCode = null;
			boolean overseasCity = false;
			boolean isLbsFromFramework = true;
			//首页lbs先从口碑拿，如果没有，才从framework拿
			O2oLorrezoService o2oLorrezoService = (O2oLorrezoService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(O2oLorrezoService.class.getName());
			if(o2oLorrezoService != null){
				CityVO cityVO = o2oLorrezoService.getCurrentCity();
				// Only a non-null city turns off framework location. overseasCity is the inverse
				// of isMainLand, so a mainland city sends "false".
				if(cityVO != null){
					adCode = cityVO.adCode;
					overseasCity = !cityVO.isMainLand;
					LoggerFactory.getTraceLogger().info("Advertisement", "mergeTabLauncherRpc lbs from lorrezo,adcode:" + adCode + " overseasCity" + overseasCity);
					isLbsFromFramework = false;
				}
			}
			
			if(isLbsFromFramework){
				LoggerFactory.getTraceLogger().info("Advertisement", "mergeTabLauncherRpc lbs from framework");
			}
			
			Map<String, String> extInfo = new HashMap<String, String>();
			Map<String, String> jsonParam = new HashMap<String, String>();
			// Exactly one form is sent: either a needFrameworkLbs marker with an empty value, or
			// the adCode and overseasCity pair.
			if(isLbsFromFramework){
				jsonParam.put("needFrameworkLbs", "");
			}else{
				jsonParam.put("adCode", adCode);
				jsonParam.put("overseasCity", String.valueOf(overseasCity));
			}
			String jsonParamStr = JSON.toJSONString(jsonParam);
			// The same JSON string goes to the three location-dependent slots; the other slots get
			// no per-slot extra info.
			extInfo.put("O2O_TAB_SYNC", jsonParamStr);
			extInfo.put("LORREZO_YOUHUI_REDPOINT", jsonParamStr);
			extInfo.put("business_toptips", jsonParamStr);
			
			//标记为CDP合并请求
			extInfo.put("CDPRPCMerge", "");
			
			AdvertisementService adService = (AdvertisementService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
			if(adService == null){
				LoggerFactory.getTraceLogger().error("Advertisement", "mergeTabLauncherRpc adService==null");
			}else{
				adService.batchGetSpaceInfoByCode(spaceCodeList, extInfo, false, new SpaceInfoCallback());
				LoggerFactory.getTraceLogger().info("Advertisement", "mergeTabLauncherRpc finish," + spaceCodeList + " adCode:" + adCode + " extInfo:" + extInfo);
			}
			
			// Guarded separately so that only one receiver is ever registered with the local
			// broadcast manager.
			if(!receiverRegistered){
			    receiverRegistered = true;
			    final LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
			    IntentFilter filter = new IntentFilter();
			    filter.addAction("com.alipay.security.logout");
			    filter.addAction("com.alipay.security.login");
			    lbm.registerReceiver(new LogoutReceiver(), filter);
			    LoggerFactory.getTraceLogger().info("Advertisement", "register logout for mhadMergedRPC");
			}
			
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("Advertisement", "mergeTabLauncherRpc error:",e);
		}
	}
	
	/**
	 * Declared after its use; as a static field it is set to false when the class is initialized,
	 * before any of its static methods run.
	 */
	private static boolean receiverRegistered = false;
}
