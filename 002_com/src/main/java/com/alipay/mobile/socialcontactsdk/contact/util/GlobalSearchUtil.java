/*
 * Pushes a heat value for the current user's group or contact search entries into the global
 * search service. Any failure, errors included, is caught and only logged as a warning, so callers
 * never see an exception.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import com.alipay.android.phone.globalsearch.api.GlobalSearchService;
import com.alipay.android.phone.mobilesearch.model.HeatModel;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchUtil {
	public static void setHeatForGroup(String heat) {
		try {
			MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
			GlobalSearchService searchService = (GlobalSearchService) context
					.findServiceByInterface(GlobalSearchService.class.getName());
			String userId = BaseHelperUtil.obtainUserId();
			// The key is "group" followed by the user id, so user id 2088 gives "group2088".
			String uid = String.format("group%s", userId);
			HeatModel heatModel1 = new HeatModel(uid, null, null, heat);
			searchService.setUserHeat(heatModel1);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().warn("SocialSdk_Sdk", e);
		}
	}
	public static void setHeatForPerson(String heat) {
		try {
			MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
			GlobalSearchService searchService = (GlobalSearchService) context
					.findServiceByInterface(GlobalSearchService.class.getName());
			String userId = BaseHelperUtil.obtainUserId();
			// One heat value goes to two keys in a single list call. For user id 2088 these are
			// "contact_v2_2088" and "contact_friend_2088".
			String uid = String.format("contact_v2_%s", userId);
			String fid = String.format("contact_friend_%s", userId);
			List<HeatModel> models = new ArrayList<HeatModel>(2);
			HeatModel heatModel1 = new HeatModel(uid, null, null, heat);
			HeatModel heatModel2 = new HeatModel(fid, null, null, heat);
			models.add(heatModel1);
			models.add(heatModel2);
			searchService.setUserHeat(models);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().warn("SocialSdk_Sdk", e);
		}

	}
}
