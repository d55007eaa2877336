/*
 * Records user-behaviour click events for POI selection. Each method builds a Behavor with the
 * same seed and user-case IDs, adds extended parameters, and hands it to the behaviour logger's
 * click call, so the two events differ only by ACTION_CODE and their parameters.
 */
package com.alipay.mobile.beehive.poiselect.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.map.model.geocode.PoiItem;

public class PoiMdapUtil {

	/**
	 * Separator put between the two numbers of a coordinate pair so the pair travels as one
	 * extended parameter string.
	 */
	public static final String XYTAG = "\\001";

	/**
	 * 点击poi搜索结果的一个poi
	 * 
	 * @param poi
	 *            被点击的poi
	 * @param rank
	 *            poi排序
	 * @param page
	 *            当前的page页数
	 */
	public static void onPoiItemClick(PoiItem poi, int rank, int page, double latitude,
			double longitude) {
		// A null POI logs nothing at all.
		if (poi == null) {
			return;
		}
		Behavor bh = new Behavor();
		bh.setSeedID("LBS_LOCATION_ACTIVE_135");
		bh.setUserCaseID("UC-LBS-0");
		// 被点击的poi 的name
		bh.addExtParam("POI_NAME", poi.getTitle());
		bh.addExtParam("POI_ADDRESS", poi.getSnippet());
		bh.addExtParam("POI_ID", poi.getPoiId());
		// 被点击的poi的顺位
		bh.addExtParam("POI_RANK", String.valueOf(rank));
		// 当前的page页数
		bh.addExtParam("POI_PAGE", String.valueOf(page));

		bh.addExtParam("DT_LOG_MONITOR", poi.getDtLogMonitor());

		// 被点击的poi的经纬度
		if (poi.getLatLonPoint() != null) {
			// Longitude comes first here; a point at latitude 30.2, longitude 120.1 gives 120.1,
			// then the separator, then 30.2.
			bh.addExtParam("POI_XY", poi.getLatLonPoint().getLongitude() + XYTAG
					+ poi.getLatLonPoint().getLatitude());
		}

		// user当前的经纬度
		if (poi.getLatLonPoint() != null) {
			// Latitude comes first for the user position, and it is logged only when the clicked
			// POI has a point, even though the values come from the arguments.
			bh.addExtParam("USER_POI", latitude + XYTAG + longitude);
		}

		bh.addExtParam("ACTION_CODE", "click");
		LoggerFactory.getBehavorLogger().click(bh);
	}

	/**
	 * 点击poi搜索按钮
	 * 
	 * @param keyword
	 *            搜索的关键字
	 */
	public static void onSearchBtnClick(String keyword) {
		Behavor bh = new Behavor();
		bh.setSeedID("LBS_LOCATION_ACTIVE_135");
		bh.setUserCaseID("UC-LBS-0");
		// 点击搜索的关键字
		bh.addExtParam("KEY_WORD", keyword);
		bh.addExtParam("ACTION_CODE", "search");
		LoggerFactory.getBehavorLogger().click(bh);
	}
}
