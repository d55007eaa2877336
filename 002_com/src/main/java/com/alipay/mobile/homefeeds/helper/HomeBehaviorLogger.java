/*
 * Builds and sends behavior log events for the home feed: card exposures, card and sub card
 * clicks, app wait times and business error reports. The static helpers fill a Behavor with a seed
 * ID and extra parameters, then hand it to the behavior logger, and sendBehavor is the shared path
 * for string maps. Instance state buffers exposures: recordExposure and collectVisibleCards put
 * card IDs into pendingExposures, and flushPendingExposures later logs those still found in
 * splitDataList and empties the map.
 */
package com.alipay.mobile.homefeeds.helper;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.homefeeds.callbacks.HomeCardListController;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Behavior Logger of Home page
 */
public final class HomeBehaviorLogger implements ExposureRecorder {

    /**
     * Name of the MIDDLE splitting type. It is the only type that normalizeSplitType keeps, and
     * the only one that sets explosorContent to Y.
     */
    public static final String MIDDLE_SPLITTING_TYPE = TypeHelper.CardSplittingType.MIDDLE.name();

    /**
     * Maps a card ID to its normalized splitting type, either "" or MIDDLE_SPLITTING_TYPE, until
     * the next flush; each card appears at most once.
     */
    public HashMap pendingExposures;
    public String pageCode;
    HomeCardListController feedPresenter;
    private final SplitDataList splitDataList;
    private BosomPullRefreshListView listView;

    public DataSetNotificationService dataSetService;
    public BroadcastReceiver userLeaveHintReceiver;
    public BroadcastReceiver tabChangedReceiver;
    public BroadcastReceiver screenOffReceiver;

    public HomeBehaviorLogger(SplitDataList splitDataList, BosomPullRefreshListView listView,
            HomeCardListController presenter) {
        pageCode = "20000002";
        pendingExposures = new HashMap();
        this.splitDataList = splitDataList;
        this.listView = listView;
        this.feedPresenter = presenter;
    }

	/**
	 * Logs one exposure. The seed ID ends with the Integer processed data stored under 0x65, or -1
	 * when there is none, so 7 gives a14.b62.c6886_7. Cards that are not Mist-valid report the
	 * default template name.
	 */
	public static void logCardExposure(BaseCard cardData, String cardSplittingType) {
		Behavor behavor = new Behavor();
		final String seedId = "a14.b62.c6886_" + ((cardData != null) ? ((cardData.getProcessedData(0x65) != null) ? (Integer) cardData
				.getProcessedData(0x65) : -1) : -1);
		behavor.setSeedID(seedId);
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setEntityContentId(cardData.traceId);
		behavor.addExtParam("categoryCode", cardData.categoryCode);
		behavor.addExtParam("templateid", cardData.isMistValid() ? cardData.getTemplateId() : "hc_default_template");
		behavor.addExtParam("feedId", cardData.cardId);
		SocialLogger.debug("spm", "spm 埋点执行曝光 explosorContent " + (TextUtils.equals(cardSplittingType, MIDDLE_SPLITTING_TYPE) ? "Y" : "N"));
		// A pending value of "" gives N here, and only MIDDLE gives Y.
		behavor.addExtParam("explosorContent", TextUtils.equals(cardSplittingType, MIDDLE_SPLITTING_TYPE) ? "Y" : "N");
		SocialLogUtil.convertCard2StringBuilderForShowLog(cardData, behavor);
		SocialLogger.debug("spm", "spm 埋点 栏目曝光 feedId = " + cardData.cardId + " | categoryCode = " + cardData.categoryCode + " | traceId = " + cardData.traceId);
		LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}

	/**
	 * A null card logs nothing. Otherwise include3 picks between the two click seed IDs, and
	 * styleCode, categoryCode and actionCode go through sendBehavor.
	 */
	public static void logCardClick(BaseCard cardData, String actionCode, boolean include3) {
		if (cardData != null) {
			final String seedId;
			if (include3) {
				seedId = "a14.b62.c7375.d12843";
			} else {
				seedId = "a14.b62.c7375.d12844";
			}
			Map map = new HashMap();
			map.put("styleCode", cardData.cardId);
			map.put("categoryCode", cardData.categoryCode);
			map.put("actionCode", actionCode);
			sendBehavor(seedId, "", "", "", cardData.traceId, map, "clicked");
		}
	}

	public static void reportTemplateError(String templateId) {
		SocialLogUtil.reportBusinessError("100075", templateId, null);
	}

	public static void logWaitForApp(String appId, int waitForAppTime, int timeout) {
		Behavor behavor = new Behavor();
		behavor.setSeedID("socialWaitForApp");
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.addExtParam("appId", appId);
		behavor.addExtParam("waitForAppTime", String.valueOf(waitForAppTime));
		behavor.addExtParam("time", String.valueOf(timeout));
		LoggerFactory.getBehavorLogger().event(null, behavor);
		SocialLogger.debug("spm", "waitForApp " + appId + " time = " + waitForAppTime + " timeout = " + timeout);
	}

	/**
	 * Every map entry becomes an extra parameter, so keys and values must be Strings or the casts
	 * throw. The type argument becomes the event name.
	 */
	private static void sendBehavor(String seedId, String extParam1, String extParam2, String extParam3,
			String entityContentId, Map map, String type) {
		SocialLogger.debug("spm", "spm 埋点 新消息 " + seedId + " | " + entityContentId + " | " + type + " | ");
		Behavor behavor = new Behavor();
		behavor.setSeedID(seedId);
		behavor.setBehaviourPro("ALIPAYHOME");
		behavor.setEntityContentId(entityContentId);
		behavor.setParam1(extParam1);
		behavor.setParam2(extParam2);
		behavor.setParam3(extParam3);
		if (map.size() > 0) {
			for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				behavor.addExtParam(key, (String) map.get(key));
			}
		}
		LoggerFactory.getBehavorLogger().event(type, behavor);
	}

	/**
	 * Keeps MIDDLE_SPLITTING_TYPE as it is and turns any other value, null included, into "".
	 */
	private static String normalizeSplitType(String cardSplittingType) {
		if (!TextUtils.equals(cardSplittingType, MIDDLE_SPLITTING_TYPE)) {
			cardSplittingType = "";
		}
		return cardSplittingType;
	}

	/**
	 * dotVisible is 1 when the processed data under key 0 is a positive Integer. bizType joins the
	 * sub cards' bizType values with |, so sub cards A, B, C give A|B|C, and a null or empty list
	 * gives "". The tag exposure picks the exposure seed; any other tag, such as clicked, picks
	 * the click seed.
	 */
	public static void logSubCardExposure(BaseCard cardData, String tag) {
		Map map = new HashMap();
		map.put("dotVisible", (cardData.getProcessedData(0) != null)
				&& ((Integer) cardData.getProcessedData(0) > 0) ? "1" : "0");
		String bizType = "";
		int i = 0;
		for (; cardData.getSubCardList() != null && i < cardData.getSubCardList().size(); i++) {
			BaseCard subCard = (BaseCard) cardData.getSubCardList().get(i);
			bizType += subCard.bizType;
			if (i < cardData.getSubCardList().size() - 1) {
				bizType += "|";
			}
		}
		map.put("bizType", bizType);
		sendBehavor(("exposure".equals(tag) ? "a14.b62.c6885" : "a14.b62.c6885.d11881"), "", "", "",
				cardData.traceId, map, tag);
	}

    public static void reportCardLoadError() {
        SocialLogUtil.reportBusinessError("100033", null, null);
    }

    public static void reportRefreshError() {
        SocialLogUtil.reportBusinessError("100057", null, null);
    }

    /**
     * Logs the pending exposures of cards still in the list, then clears them
     */
    public final void flushPendingExposures() {
        // Cards missing from splitDataList at flush time are skipped, yet the map is still
        // cleared, so their pending exposures are dropped.
        if (!pendingExposures.isEmpty()) {
            for (Iterator iterator = pendingExposures.keySet().iterator(); iterator.hasNext();) {
                String key = (String) iterator.next();
                BaseCard cardData = (BaseCard) splitDataList.getItemByKey(key);
                if (cardData != null) {
                    logCardExposure(cardData, (String) pendingExposures.get(key));
                }
            }

            pendingExposures.clear();
        }
    }

	/**
	 * A card already pending only has its value replaced by MIDDLE, so MIDDLE wins. Recording ""
	 * and then MIDDLE stores MIDDLE, while MIDDLE followed by another type keeps MIDDLE.
	 */
	public final void recordExposure(String cardId, String cardSplittingType) {
		if (pendingExposures.containsKey(cardId)) {
			if (TextUtils.equals(MIDDLE_SPLITTING_TYPE, cardSplittingType)) {
				pendingExposures.put(cardId, normalizeSplitType(cardSplittingType));
			}
		} else {
			pendingExposures.put(cardId, normalizeSplitType(cardSplittingType));
		}
	}

	/**
	 * Adds the visible cards to the pending exposures
	 */
	public final void collectVisibleCards() {
		int firstVisibleIndex;
		// Turns list positions into data indices by removing header rows; a first position inside
		// the headers starts at index 0. With 2 headers and positions 5 to 8, indices 3 to 6 are
		// scanned.
		if (listView.getHeaderViewsCount() >= listView.getFirstVisiblePosition()) {
			firstVisibleIndex = 0;
		} else {
			firstVisibleIndex = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
		}
		int lastVisibleIndex = listView.getLastVisiblePosition() - listView.getHeaderViewsCount();
		// Both ends of the range must lie inside the split data, or nothing is collected.
		if (!splitDataList.getSplitData().isEmpty() && firstVisibleIndex >= 0
				&& firstVisibleIndex < splitDataList.getSplitData().size() && lastVisibleIndex >= 0
				&& lastVisibleIndex < splitDataList.getSplitData().size()) {
			List cardList = splitDataList.getSplitData();
			for (int i = firstVisibleIndex; i <= lastVisibleIndex && i < cardList.size(); i++) {
				if (((BaseCardModelWrapper) cardList.get(i)).cardTemplateMeta.getCardSplittingType() != null) {
					String splitType = normalizeSplitType(((BaseCardModelWrapper) cardList.get(i)).cardTemplateMeta
							.getCardSplittingType().name());
					// Since normalizeSplitType empties every type but MIDDLE, only MIDDLE cards
					// are added, and put overwrites any earlier value for that card.
					if (!TextUtils.isEmpty(splitType)) {
						BaseCard cardData = (BaseCard) ((BaseCardModelWrapper) cardList.get(i)).cardData;
						pendingExposures.put(cardData.cardId, splitType);
						SocialLogger.debug("spm", "spm 埋点 返回首页后添加到待埋点列表 cardId " + cardData.cardId
								+ " cardType " + splitType);
					}
				}
			}

		}
	}
}
