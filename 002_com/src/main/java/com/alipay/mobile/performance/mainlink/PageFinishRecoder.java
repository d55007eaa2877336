/*
 * Decides whether ending a phase completes page initialization for its link, and if so signals
 * TrackIntegrator. A static table maps each qualifying phase id to one link id. endPhase, called
 * from MainLinkRecorder.endLinkRecordPhase, looks up the pair and calls onPageFinishInitializing
 * only on an exact match.
 */
package com.alipay.mobile.performance.mainlink;

import android.text.TextUtils;

import com.alipay.mobile.monitor.track.TrackIntegrator;

import java.util.HashMap;
import java.util.Map;

/**
 * 阶段结束时若该阶段属于对应链路，则标记页面初始化完成
 */
public class PageFinishRecoder {
	/**
	 * Filled once by the static block and only read afterwards. Keys are phase ids, so a phase
	 * belongs to one link, while several phases may share a link, as the LINK_TRANSFER entries
	 * show.
	 */
	private static Map pageFinishLinkPhaseMap = new HashMap();
	
	static {
		pageFinishLinkPhaseMap.put("PHASE_LIFE_LIST_SHOW", "LIFE_LINK");
		pageFinishLinkPhaseMap.put("PHASE_ALIPASS_TAB", "LINK_ALIPASS_TAB");
		pageFinishLinkPhaseMap.put("PHASE_BALANCE_LAUNCH", "LINK_BALANCE");
		pageFinishLinkPhaseMap.put("PHASE_BANKLIST_LAUNCH", "LINK_BANKCARDLIST");
		pageFinishLinkPhaseMap.put("PHASE_FUND_LAUNCH", "LINK_FUND");
		pageFinishLinkPhaseMap.put("PHASE_O2O_DETAIL", "LINK_O2O");
		pageFinishLinkPhaseMap.put("PHASE_O2O_SEARCH_SELECT", "LINK_O2O");
		pageFinishLinkPhaseMap.put("PHASE_QUAN_DETAIL", "LINK_O2O_ALIPASS");
		pageFinishLinkPhaseMap.put("PHASE_QUAN_LIST", "LINK_O2O_ALIPASS");
		pageFinishLinkPhaseMap.put("PHASE_PAY_CODE_LAUNCH_OFFLINE", "LINK_PAY_CODE");
		pageFinishLinkPhaseMap.put("PHASE_PAY_CODE_LAUNCH_ONLINE", "LINK_PAY_CODE");
		pageFinishLinkPhaseMap.put("PHASE_PAYEE_LAUNCH", "LINK_PAYEE");
		pageFinishLinkPhaseMap.put("PHASE_START_REDEVELOPE_HOME", "LINK_PERSONAL_REDENVELOPE");
		// This uses the same key as the line above, so this link id replaces the earlier one for
		// that phase.
		pageFinishLinkPhaseMap.put("PHASE_START_REDEVELOPE_HOME", "LINK_PERSONAL_REDEVELOPE");
		pageFinishLinkPhaseMap.put("PHASE_PHONECHARGE_LAUNCH", "LINK_PHONECHARGE");
		pageFinishLinkPhaseMap.put("PHASE_REDEVELOPE_LIST", "LINK_REDEVELOPE_LIST");
		pageFinishLinkPhaseMap.put("PHASE_OPEN_REDEVELOPE_TO_OPEN", "LINK_REDEVELOPE_TO_OPEN");
		pageFinishLinkPhaseMap.put("PHASE_SCAN_CODE_IND_LAUNCH", "LINK_SCAN_CODE_IND");
		pageFinishLinkPhaseMap.put("PHASE_SOCIAL_SESSION", "LINK_SOCIAL");
		pageFinishLinkPhaseMap.put("PHASE_SOCIAL_COMBINED", "LINK_SOCIAL_COMBINED");
		pageFinishLinkPhaseMap.put("PHASE_SOCIAL_FRIEND", "LINK_SOCIAL_FRIEND");
		pageFinishLinkPhaseMap.put("PHASE_SOCIAL_PROFILE", "LINK_SOCIAL_PROFILE");
		pageFinishLinkPhaseMap.put("PHASE_SOCIAL_SHORTVIDEO", "LINK_SOCIAL_SHORTVIDEO");
		pageFinishLinkPhaseMap.put("PHASE_SOCIALCARD_DETAIL_LOCALDATA", "LINK_SOCIALCARD_DETAIL_LOCALDATA");
		pageFinishLinkPhaseMap.put("PHASE_SOCIALCARD_DETAIL_SERVERDATA", "LINK_SOCIALCARD_DETAIL_SERVERDATA");
		pageFinishLinkPhaseMap.put("PHASE_SOCIALCARD_HOMEPAGE_SHOW", "LINK_SOCIALCARD_HOMEPAGE_SHOW");
		
        pageFinishLinkPhaseMap.put("PHASE_ACCOUNTHISTORY_ACCOUNTFORM", "LINK_TRANSFER");
        pageFinishLinkPhaseMap.put("PHASE_ACCOUNTHISTORY_AMOUNTFORM", "LINK_TRANSFER");
        pageFinishLinkPhaseMap.put("PHASE_ACCOUNTINPUT_FORM", "LINK_TRANSFER");
        pageFinishLinkPhaseMap.put("PHASE_MYFRIEND_FORM", "LINK_TRANSFER");
        pageFinishLinkPhaseMap.put("PHASE_TOCARD_FORM", "LINK_TRANSFER");
        pageFinishLinkPhaseMap.put("PHASE_TRANSFER_LAUNCH", "LINK_TRANSFER");

        pageFinishLinkPhaseMap.put("PHASE_BILL_LIST_LAUNCH", "LINK_BILL");

        pageFinishLinkPhaseMap.put("PHASE_BILL_LIST_LAUNCH_OFFLINE", "LINK_BILL_OFFLINE");
        pageFinishLinkPhaseMap.put("PHASE_BILL_LIST_LAUNCH_ONLINE", "LINK_BILL_ONLINE");
    }
	
	/**
	 * Matching is case-sensitive on both ids: ("LINK_FUND", "PHASE_FUND_LAUNCH") gives true, but
	 * ("LINK_BILL", "PHASE_BILL_LIST_LAUNCH_OFFLINE") gives false, because that phase maps to
	 * LINK_BILL_OFFLINE.
	 */
	public static boolean isPageFinishLinkPhase(String linkId, String phaseId) {
		boolean ret = false;
		// HashMap accepts a null key, so a null phaseId finds no entry and the method returns
		// false.
		if (pageFinishLinkPhaseMap.containsKey(phaseId)) {
			if (TextUtils.equals((String)pageFinishLinkPhaseMap.get(phaseId), linkId)) {
				ret = true;
			}
		}
		return ret;
	}
	
	public static void endPhase(String linkId, String phaseId) {
		// Empty or null ids skip the lookup, so nothing is signalled.
		if (!TextUtils.isEmpty(linkId) && !TextUtils.isEmpty(phaseId)) {
			if (PageFinishRecoder.isPageFinishLinkPhase(linkId, phaseId)) {
				//UI初始化完成标记
				TrackIntegrator.getInstance().onPageFinishInitializing();
			}
		}
	}
}
