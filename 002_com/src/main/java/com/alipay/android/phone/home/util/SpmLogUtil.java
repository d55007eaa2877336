/*
 * Static helpers that turn home-page and settings-page user actions into analytics records. Most
 * methods build a Behavor with a group ("ALIPAYHOME", "Settings" or "WalletFrame"), a seed ID and
 * optional ext params, then pass it to the behaviour logger as a click, an "exposure" event or an
 * openPage. A few use SpmTracker or TrackIntegrator instead, with a view and a string map. Many
 * later methods only forward to earlier ones, so both names emit the same record. Position-taking
 * methods differ on whether they log the index as given or plus one. The class keeps no state.
 */
package com.alipay.android.phone.home.util;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.performance.mainlink.LinkRecord;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpmLogUtil {

    /**
     * Parameterless ALIPAYHOME click; logGridItemExtraClick forwards here, so changing this seed
     * changes both names' records.
     */
    public static void logGridSubClick() {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c1378.d4058");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Parameterless click; logNoticeClick forwards here.
     */
    public static void logServiceEntryClick() {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c2838.d4009");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Parameterless click; logFloorClick forwards here.
     */
    public static void logMenuClick() {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c1375.d4144");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * First of four sibling seeds that differ only in their last part (see logTopBarSecondClick to
     * logTopBarFourthClick); logCardItemClick forwards here.
     */
    public static void logTopBarClick() {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c2880.d4057");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Parameterless click; logSaomafuSectionClick forwards here.
     */
    public static void logFeatureClick() {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b62.c1248.d2199");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Grouped under Settings rather than ALIPAYHOME; its seed shares the a160.b1575.c2824 prefix
     * with clickSettingsApp and openSettingsPage.
     */
    public static void logSettingsClick() {
		
		//设置
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Settings");
		behavor.setSeedID("a160.b1575.c2824.d3926");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Parameterless click with no forwarding alias in this class.
     */
    public static void logMoreClick() {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b62.c1248.d6166");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Writes a debug trace line before the click; logGlideSaomafuClick forwards here.
     */
    public static void logGlideScanClick() {
		LoggerFactory.getTraceLogger().debug("SpmLogUtil", "glideSaomafuClick");
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b62.c1248.d2200");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Parameterless click; logSaomafuEntryClick forwards here.
     */
    public static void logSearchClick() {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b62.c1248.d4329");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * logPageCreate, logPageResume and logPagePause report page a160.b1575 through SpmTracker,
     * while logPageStart and logPageEnd report page a14.b556 through TrackIntegrator; the view
     * object is passed through unchanged as the page key.
     */
    public static void logPageCreate(Object view) {
		
        SpmTracker.onPageCreate(view, "a160.b1575");
	}

    public static void logPageResume(Object view) {
		
        SpmTracker.onPageResume(view, "a160.b1575");
	}

    public static void logPageStart(Object view) {
		
        TrackIntegrator.getInstance().logPageStartWithSpmId("a14.b556", view);
	}

    public static void logPageEnd(Object view) {
		
        // Closes the a14.b556 page with the ALIPAYHOME group and null for the last argument.
        TrackIntegrator.getInstance().logPageEndWithSpmId("a14.b556", view, "ALIPAYHOME", null);
	}

    public static void logPagePause(Object view) {
		
        // Pause carries the Settings group and null for both trailing arguments.
        SpmTracker.onPagePause(view, "a160.b1575", "Settings", null, null);
	}

    /**
     * Parameterless click on a c1226 seed, a sibling of logCardClick, logScanCodeClick and
     * logHomeEntryClick.
     */
    public static void logServiceClick() {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b62.c1226.d2202");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * The only record in this class grouped under WalletFrame.
     */
    public static void logWalletFrameClick() {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("WalletFrame");
		behavor.setSeedID("a248.b2601.c5897.d9372");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Writes a debug trace line, then a parameterless click.
     */
    public static void logCardClick() {
		LoggerFactory.getTraceLogger().debug("SpmLogUtil", "cardClick");
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b62.c1226.d3165");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Logs the click first, then starts the click phase of the scan-code link record and tags that
     * record. Each flag adds its param as "true" only when set, so a false flag is absent rather
     * than "false". If the recorder returns no record after the phase starts, the params are
     * dropped without any log.
     */
    public static void logScanCodeClick(boolean asyncClick, boolean cameraPreOpened){
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b62.c1226.d1937");
		LoggerFactory.getBehavorLogger().click(behavor);
		MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_CLICK");
		LinkRecord record = MainLinkRecorder.getInstance().getLinkRecord("LINK_SCAN_CODE_IND");
		if(record != null){
			if (asyncClick) record.addParam("asyncClick", "true");
			if (cameraPreOpened) record.addParam("cameraPreOpened", "true");
		}
	}

    /**
     * Parameterless click; logSmallAppClick forwards here.
     */
    public static void logHomeTabClick() {

		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b62.c1248.d2201");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * haveRedDot is sent as Y or N; the first argument goes out unchanged as stageCode.
     */
    public static void logRedDotClick(String extsSecondaryCatgey, boolean haveRedDot) {

		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c8602.d15295");
		behavor.addExtParam("haveRedDot",haveRedDot ? "Y" : "N");
		behavor.addExtParam("stageCode",extsSecondaryCatgey);
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Parameterless click; logHomeSectionClick forwards here.
     */
    public static void logHomeEntryClick() {

		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b62.c1226.d3164");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * haveScript is sent as Y or N; logScriptFlagClick forwards here.
     */
    public static void logScriptClick(boolean haveScript) {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b62.c588.d2205");
		
		if (haveScript) {
			behavor.addExtParam("haveScript","Y");
		} else {
			behavor.addExtParam("haveScript","N");
		}
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * The index is zero-based and is shifted by one in both the seed suffix and the position
     * param, so index 0 gives seed a14.b62.c588.1 and position "1". The entity content is the app
     * ID in eapp.appId= form, and the raw ID is also sent as appid.
     */
    public static void clickAppPosition(String appId,int index, boolean haveScript) {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b62.c588." + (index+1));
		behavor.setEntityContentId(SpmLogUtil.formatAppIdEntity(appId));
		behavor.addExtParam("position", String.valueOf(index+1) );
		if (haveScript) {
			behavor.addExtParam("haveScript","Y");
		} else {
			behavor.addExtParam("haveScript","N");
		}
		behavor.addExtParam("appid",appId);
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Unlike clickAppPosition, the position is logged as given, the seed has no position suffix
     * and no entity content is set; logIconClick forwards here.
     */
    public static void clickApp(String appId, int position, boolean haveScript) {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b62.c588");
		behavor.addExtParam("position", String.valueOf(position));
		if (haveScript) {
			behavor.addExtParam("haveScript","Y");
		} else {
			behavor.addExtParam("haveScript","N");
		}
		behavor.addExtParam("appid",appId);
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Sends only the app ID as an ext param.
     */
    public static void clickAppEntry(String appId) {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c1375.d12902");
		behavor.addExtParam("appid",appId);
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Sent as an exposure event, not a click.
     */
    public static void exposeApp(String appId) {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b1595.c7386");
		behavor.addExtParam("appid",appId);
		LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}

    /**
     * Takes appId before appName; logSettingsAppClick takes them in the opposite order and swaps
     * them back when forwarding.
     */
    public static void clickSettingsApp(String appId, String appName) {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("Settings");
		behavor.setSeedID("a160.b1575.c2824.d3924");
		behavor.addExtParam("appname", appName);
		behavor.addExtParam("appid", appId);
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * The position arrives as a string and is logged unchanged; logPositionClick forwards here.
     */
    public static void clickPositionApp(String appId, String position) {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b1595.c2879.d4053");
		behavor.addExtParam("position",position);
		behavor.addExtParam("appid",appId);
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Always logs a grid click with the position as given. When groupCode equals
     * AlipayHomeConstants.recommendKey, it also logs a second click whose seed suffix and position
     * are the position plus one. For example, position 2 gives seed a14.b556.c1377.3 and position
     * "3". TextUtils.equals counts two nulls as equal.
     */
    public static void clickRecommendGrid(String appId, String groupCode, boolean haveScript, int position) {
		LoggerFactory.getTraceLogger().debug("SpmLogUtil", "gridClick");
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c1378");
		behavor.addExtParam("groupCode",groupCode);
		if (haveScript) {
			behavor.addExtParam("haveScript","Y");
		} else {
			behavor.addExtParam("haveScript","N");
		}
		behavor.addExtParam("appid",appId);
		behavor.addExtParam("position", String.valueOf(position));
		LoggerFactory.getBehavorLogger().click(behavor);

		// 推荐位置应用点击
		if (TextUtils.equals(groupCode, AlipayHomeConstants.recommendKey)) {
			LoggerFactory.getTraceLogger().debug("SpmLogUtil", "gridClick recommend");
			Behavor behavor2 = new Behavor();
			behavor2.setBehaviourPro("ALIPAYHOME");
			behavor2.setSeedID("a14.b556.c1377." + ( position + 1));
			behavor2.setEntityContentId(SpmLogUtil.formatAppIdEntity(appId));
			behavor2.addExtParam("appid",appId);
			behavor2.addExtParam("position", String.valueOf(position + 1));
			LoggerFactory.getBehavorLogger().click(behavor2);				
		}				
	}

    /**
     * The group code and the one-based position are built into the seed, so groupCode "hot" at
     * position 0 gives a14.b556.c4163_hot.1, and a null code becomes the text "null". The app is
     * sent only as entity content. The other logGridClick overload takes the flag before the int
     * and logs a different record, so argument order picks the method.
     */
    public static void logGridClick(String appId, String groupCode, int position, boolean haveScript) {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c4163_" + groupCode + "." + String.valueOf(position + 1));
		behavor.addExtParam("haveScript",haveScript ? "Y": "N");
		behavor.setEntityContentId(SpmLogUtil.formatAppIdEntity(appId));
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * groupCode is appended to the seed as is; logAppSpmClick forwards here.
     */
    public static void clickGroupApp(String appId, String groupCode) {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b1595.c2879."+groupCode);
		behavor.addExtParam("appid",appId);
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Sibling of logTopBarClick; logCardItemSecondClick forwards here.
     */
    public static void logTopBarSecondClick() {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c2880.d4056");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * logCardItemThirdClick forwards here.
     */
    public static void logTopBarThirdClick() {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c2880.d4055");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * logCardItemFourthClick forwards here.
     */
    public static void logTopBarFourthClick() {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c2880.d4054");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

    /**
     * Goes through SpmTracker with a null view and a new map; position is the zero-based index
     * plus one, and haveScript is Y or N.
     */
    public static void exposeSlotApp(String appId, int index, boolean haveScript) {
		
		Map<String, String> data = new HashMap<String, String>();
		data.put("position", String.valueOf(index +1) );
		if (haveScript) {
			data.put("haveScript", "Y");
		} else {
			data.put("haveScript", "N");
		}
		data.put("appid", appId);
		SpmTracker.expose(null, "a14.b62.c4734", "ALIPAYHOME", data);
		
		
	}

    /**
     * Builds the same map as exposeSlotApp and sends it as a click on the d7432 child of that
     * seed; clickAppSlot forwards here.
     */
    public static void clickSlotApp(String appId, int index, boolean haveScript) {
		
		Map<String, String> data = new HashMap<String, String>();
		data.put("position", String.valueOf(index + 1));
		if (haveScript) {
			data.put("haveScript", "Y");
		} else {
			data.put("haveScript", "N");
		}
		data.put("appid", appId);
		SpmTracker.click(null, "a14.b62.c4734.d7432", "ALIPAYHOME", data);
	}

    /**
     * Exposure event carrying the app and the stage code unchanged.
     */
    public static void exposeStageApp(String appId, String stageCode) {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c8925.d15848");
		behavor.addExtParam("appid",appId);
		behavor.addExtParam("stageCode",stageCode);
		LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}

    /**
     * Exposure event with only the app ID.
     */
    public static void exposeCardApp(String appId) {

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b62.c8824.d15847");
        behavor.addExtParam("appid",appId);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    /**
     * Sends one exposure per map entry, with the key placed after c4163_ in the seed and the value
     * used as entity content. The map must not be null, and an empty map logs nothing. Records go
     * out in the map's own iteration order.
     */
    public static void exposeGroupMap(Map<String, String> extsForNextGroups) {

        if (!extsForNextGroups.isEmpty()) {
		    for (String code : extsForNextGroups.keySet()) {
			    Behavor behavor = new Behavor();
			    behavor.setBehaviourPro("ALIPAYHOME");
			    behavor.setSeedID("a14.b556.c4163_" + code);
			    behavor.setEntityContentId(extsForNextGroups.get(code));
			    LoggerFactory.getBehavorLogger().event("exposure", behavor);
		    }
        }
    }

    /**
     * The index is zero-based and shifted by one into the seed; fau is sent as fappid.
     * clickRecommendItem sends the same seed and fields as a click.
     */
    public static void exposeRecommendItem(int index, String itemId, String fau, String appId) {
		
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c4163_recommend." + (index + 1));
		behavor.addExtParam("itemId", itemId);
		behavor.addExtParam("fappid", fau);
		behavor.addExtParam("appid", appId);
		LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}

    /**
     * A null or empty list logs nothing; otherwise one exposure is sent whose entity content lists
     * at most the first 11 apps, built by buildExposureString.
     */
    public static void exposeAppList(List<App> recentApps) {

        if (recentApps == null || recentApps.isEmpty()) {
            return;
        }
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b62.c588");
		behavor.setEntityContentId(SpmLogUtil.buildExposureString(recentApps, 11));
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    /**
     * Same seed and params as exposeRecommendItem, logged as a click.
     */
    public static void clickRecommendItem(int index, String itemId, String fau, String appId) {
        // 埋上每个点击的id
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b556.c4163_recommend." + (index + 1));
        behavor.addExtParam("itemId", itemId);
        behavor.addExtParam("fappid", fau);
        behavor.addExtParam("appid", appId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    // maxCount of -1 means no limit
    public static String buildExposureString(List<App> items, int maxCount){
        // Builds entries numbered from 1, each as number:eapp.appId=id, joined by "|". For
        // example, apps A, B, C with maxCount 2 give "1:eapp.appId=A|2:eapp.appId=B". An empty
        // list returns the empty string.
        String exposureString = "";

        for (int i = 1; i<=items.size(); i++) {
            // Any limit other than -1 stops the loop once i passes it, so 0 or another negative
            // value yields the empty string.
            if (maxCount != -1 && i > maxCount) {
                break;
            }

            exposureString += String.valueOf(i) + ":" + SpmLogUtil.formatAppIdEntity(items.get(i-1).getAppId());

            // The bar is skipped after the list's last item and after the entry numbered maxCount,
            // so the result never ends with a separator.
            if (i != items.size() && i != maxCount) {
                exposureString += "|";
            }
        }

        LoggerFactory.getTraceLogger().debug("SpmLogUtil", "exposureString appIdList:" + exposureString);
        return exposureString;
    }

	/**
	 * String.format prints a null appId as the text "null", giving "eapp.appId=null".
	 */
	public static String formatAppIdEntity(String appId){
		return String.format("eapp.appId=%s", appId);
	}

	/**
	 * The count is sent as popAppNum; clickPopApps and clickPopAppsSecond send the same map as
	 * clicks on the d7416 and d7417 children of this seed.
	 */
	public static void exposePopApps(Object view,  int popAppNum) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("popAppNum", String.valueOf(popAppNum));
		SpmTracker.expose(view, "a14.b556.c4726", "ALIPAYHOME",map);
	}
	public static void clickPopApps(Object view, int popAppNum) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("popAppNum", String.valueOf(popAppNum));
		SpmTracker.click(view, "a14.b556.c4726.d7416", "ALIPAYHOME",map);
	}
	public static void clickPopAppsSecond(Object view, int popAppNum) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("popAppNum", String.valueOf(popAppNum));
		SpmTracker.click(view, "a14.b556.c4726.d7417", "ALIPAYHOME",map);
	}

    /**
     * The two banner clicks below use children d12888 and d12889 of this exposure seed.
     */
    public static void exposeHomeBanner() {

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b556.c7401");
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

	public static void logHomeBannerAltClick() {

		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c7401.d12888");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

	public static void logHomeBannerClick() {

		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b556.c7401.d12889");
		LoggerFactory.getBehavorLogger().click(behavor);
	}

	/**
	 * The a14.b3453 methods come in sets, each with an exposure on a c-seed and clicks on its
	 * d-children: c8024 here, c8025 for the banner and c8023 for the replaced app.
	 */
	public static void exposeDetailApp(String appId) {

		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setSeedID("a14.b3453.c8024");
		behavor.addExtParam("appid",appId);
		LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}

    public static void clickDetailApp(String appId) {

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b3453.c8024.d14029");
        behavor.addExtParam("appid",appId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickDetailOption(String appId) {

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b3453.c8024.d14030");
        behavor.addExtParam("appid",appId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void exposeDetailBanner(String appId) {

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b3453.c8025");
        behavor.addExtParam("appid",appId);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void clickDetailBanner(String appId) {

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b3453.c8025.d14031");
        behavor.addExtParam("appid",appId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickDetailBannerItem(String appId) {

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b3453.c8025.d14032");
        behavor.addExtParam("appid",appId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Sends both the shown app ID and, as replacedAppid, the ID it replaced.
     */
    public static void exposeReplacedApp(String appId, String replacedId) {

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b3453.c8023");
        behavor.addExtParam("appid",appId);
        behavor.addExtParam("replacedAppid",replacedId);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void clickReplacedApp(String appId, String replacedId) {

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b3453.c8023.d14027");
        behavor.addExtParam("appid",appId);
        behavor.addExtParam("replacedAppid",replacedId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void clickReplacedOption(String appId, String replacedId) {

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b3453.c8023.d14028");
        behavor.addExtParam("appid",appId);
        behavor.addExtParam("replacedAppid",replacedId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Parameterless click on a c9634 seed.
     */
    public static void logHomeWidgetClick() {

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b556.c9634.d17234");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Logged like clickApp.
     */
    public static void logIconClick(String appId, int position, boolean hasScript) {
        clickApp(appId, position, hasScript);
    }

    /**
     * Logged like clickGroupApp: the seed is "a14.b1595.c2879." followed by seed1.
     */
    public static void logAppSpmClick(String appId, String seed1) {
        clickGroupApp(appId, seed1);
    }

    /**
     * Emits the same record as the first click of clickRecommendGrid, without the recommend
     * follow-up; the overload above takes the position before the script flag and builds the seed
     * differently.
     */
    public static void logGridClick(String appId, String gridName, boolean hasScript, int position) {
        LoggerFactory.getTraceLogger().debug("SpmLogUtil", "gridClick");
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b556.c1378");
        behavor.addExtParam("groupCode", gridName);
        if (hasScript) {
            behavor.addExtParam("haveScript", "Y");
        } else {
            behavor.addExtParam("haveScript", "N");
        }
        behavor.addExtParam("appid", appId);
        behavor.addExtParam("position", String.valueOf(position));
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logScriptFlagClick(boolean hasScript) {
        logScriptClick(hasScript);
    }

    public static void logHomeSectionClick() {
        logHomeEntryClick();
    }

    public static void logPositionClick(String appId, String position) {
        clickPositionApp(appId, position);
    }

    public static void logSettingsAppClick(String appName, String appId) {
        clickSettingsApp(appId, appName);
    }

    public static void logSmallAppClick() {
        logHomeTabClick();
    }

    public static void logSaomafuEntryClick() {
        logSearchClick();
    }

    public static void logGlideSaomafuClick() {
        logGlideScanClick();
    }

    public static void logSaomafuSectionClick() {
        logFeatureClick();
    }

    public static void logGridItemExtraClick() {
        logGridSubClick();
    }

    public static void logCardItemClick() {
        logTopBarClick();
    }

    public static void logCardItemSecondClick() {
        logTopBarSecondClick();
    }

    public static void logCardItemThirdClick() {
        logTopBarThirdClick();
    }

    public static void logCardItemFourthClick() {
        logTopBarFourthClick();
    }

    public static void logFloorClick() {
        logMenuClick();
    }

    /**
     * Shares its seed with logFeedExposure; the two differ only as click versus exposure event.
     */
    public static void logFeedClick() {
        logHomeClick("a14.b556.c2552.d3934");
    }

    public static void logFeedExposure() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b556.c2552.d3934");
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void logNoticeClick() {
        logServiceEntryClick();
    }

    /**
     * Logged through openPage rather than click; its seed is the parent of the seeds of
     * logSettingsClick and clickSettingsApp.
     */
    public static void openSettingsPage() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Settings");
        behavor.setSeedID("a160.b1575.c2824");
        LoggerFactory.getBehavorLogger().openPage(behavor);
    }

    /**
     * The home header's entries, the title bar's twins of them and the app market's controls.
     * Their seeds name the entry clicked.
     */

    public static void logScanClick(boolean fromClick, boolean cameraPreOpened) {
        // Both flags are always sent as Y or N, so false values are recorded, unlike
        // logScanCodeClick, which omits unset flags.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("homeScanClick");
        behavor.addExtParam("fromClick", fromClick ? "Y" : "N");
        behavor.addExtParam("cameraPreOpened", cameraPreOpened ? "Y" : "N");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logTitleScanClick() {
        logHomeClick("homeTitleScanClick");
    }

    public static void logPayCodeClick() {
        logHomeClick("homePayCodeClick");
    }

    public static void logTitlePayCodeClick() {
        logHomeClick("homeTitlePayCodeClick");
    }

    public static void logCollectClick() {
        logHomeClick("homeCollectClick");
    }

    public static void logTitleCollectClick() {
        logHomeClick("homeTitleCollectClick");
    }

    public static void logAddClick() {
        logHomeClick("homeAddClick");
    }

    public static void logPromoClick() {
        logHomeClick("marketPromoClick");
    }

    /**
     * hasRightView is sent as Y or N; segmentName goes out unchanged.
     */
    public static void logSegmentTabClick(String segmentName, boolean hasRightView) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("marketSegmentTabClick");
        behavor.addExtParam("segmentName", segmentName);
        behavor.addExtParam("hasRightView", hasRightView ? "Y" : "N");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logTableItemClick(String appId, String itemName) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("userTableItemClick");
        behavor.addExtParam("appid", appId);
        behavor.addExtParam("itemName", itemName);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Reports a deletion, but through the click logger.
     */
    public static void logRecentAppDelete(String appId, String position) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("recentAppDelete");
        behavor.addExtParam("appid", appId);
        behavor.addExtParam("position", position);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * The home grid's slot click, logged like clickSlotApp.
     */
    public static void clickAppSlot(String appId, int index, boolean haveScript) {
        clickSlotApp(appId, index, haveScript);
    }

    /**
     * A click under ALIPAYHOME with the given seed and no parameters.
     */
    private static void logHomeClick(String seedId) {
        // Shared body of logFeedClick and the parameterless header and market clicks; it sends
        // nothing beyond the group and seed.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID(seedId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
