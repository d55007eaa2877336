/*
 * Records user actions and exposures for the public account and channel pages along two logging
 * paths. One path is SpmTracker click or expose calls that carry a view or context object; the
 * other is Behavor records that the behaviour logger sends as clicks or named events. Most methods
 * build one record from their arguments and send it at once, and the seed string often embeds the
 * caller's index or position. Some flows take two steps: cacheMessage, addShowCard, addExposeCard,
 * cacheCountByKey, cacheBoxEntry, setPendingEvent and the public pendingExpose flag buffer work in
 * static state. The matching exposeCachedMessages, logLiveContentShow, flushCardExposures,
 * flushPendingEvents, flushCachedEntries and flushPendingExposure calls later send what was
 * buffered and clear it. The buffers are static and shared by every caller in the process, so a
 * flush sends whatever any caller added since the previous flush.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.utils.LoggingUtils;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.pubsvc.app.util.ArticleItem;
import com.alipay.mobile.pubsvc.app.util.TemplateMsgEntry;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.publiccore.client.message.ConsuBillMsgEntry;
import com.alipay.publiccore.client.message.ConsuRecordMsgEntry;
import com.alipay.publiccore.client.message.ImageHTableMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgItem;
import com.alipay.publiccore.client.message.MsgBizType;
import com.alipay.publiccore.client.message.NotifyMsgEntry;
import com.alipay.publiccore.client.message.RowItem;
import com.alipay.publiccore.client.message.TableRow;
import com.alipay.publiccore.client.message.TodoMsgEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static. Each record is built fresh on every call from the arguments and, for the
 * flush methods, from the static buffers declared below.
 */
public final class ChannelTracker {
    /**
     * Cards registered by addShowCard, in first-add order, with no two equal cards.
     * logLiveContentShow reads this list to build one combined show record and then clears it.
     */
    private static ArrayList showCards = new ArrayList();
    /**
     * Messages waiting for exposeCachedMessages, keyed by each message's bTime. cacheMessage keeps
     * only the first message seen for a given bTime. Because this is a HashMap, the exposures are
     * not sent in caching order.
     */
    private static HashMap cachedMessages = new HashMap();
    /**
     * Maps each shown card to the first index given for it. logLiveContentShow turns each entry
     * into per-content exposure events and casts every key to LifeBaseCard.
     */
    private static Map showCardIndexes = new HashMap();

    /**
     * flushCardExposures uses this list only to decide whether there is anything to flush. The
     * cards and their indexes are read from exposeCardIndexes.
     */
    private static ArrayList exposeCards = new ArrayList();
    /**
     * Card to first index. flushCardExposures reads the index into the seed, for example index 2
     * becomes c7342_2 or c7345_2.
     */
    private static Map exposeCardIndexes = new HashMap();
    /**
     * Public flag that callers set directly. flushPendingExposure sends one exposure while the
     * flag is true and then resets it, so setting it several times between flushes produces a
     * single record.
     */
    public static boolean pendingExpose = false;
    /**
     * Set by setPendingEvent and consumed by flushPendingEvents. Repeated sets before a flush
     * collapse into one exposure.
     */
    private static boolean pendingEvent;
    /**
     * Public id to position, filled by cacheCountByKey. A later put for the same id replaces the
     * earlier position.
     */
    private static HashMap<String, Integer> pendingCounts;
    /**
     * Public id to buffered box entry. cacheBoxEntry keeps the first entry per id, and
     * flushCachedEntries sends and clears them.
     */
    private static HashMap<String, BoxLogEntry> pendingEntries;
    static {
        // The flag starts false, so flushPendingEvents sends no pending-tap exposure until
        // setPendingEvent has been called.
        pendingEvent = false;
        pendingCounts = new HashMap<String, Integer>();
        pendingEntries = new HashMap<String, BoxLogEntry>();
    }

    public static void trackTapDefault(Object object) {
        // Passes null for the extra map, so the click carries only the seed, the Channels label
        // and level 3.
        SpmTracker.click(object, "a138.b3222.c7341.d12783", "Channels", 3, null);
    }

    public static void trackDefaultExposure(Object object) {
        // The exposure seed in block c3495. trackTapDefaultSecond, Third, Fourth and Fifth click
        // the neighbouring seeds d18967, d18966, d18965 and d18964.
        SpmTracker.expose(object, "a138.b1629.c3495.d18968", "Channels", 3, null);
    }

    public static void logChannelsClick() {
        // Goes through the Behavor path instead of SpmTracker, so no view object is needed and the
        // record is sent as a click.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c2945.d4174");
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void trackTapDefaultSecond(Object object) {
        SpmTracker.click(object, "a138.b1629.c3495.d18967", "Channels", 3, null);
    }

    public static void trackTapDefaultThird(Object object) {
        SpmTracker.click(object, "a138.b1629.c3495.d18966", "Channels", 3, null);
    }

    public static void trackIndexExposure(Object object, int index) {
        HashMap extra = new HashMap();
        // The map is passed empty rather than null. The index is appended to the d segment, so
        // index 2 gives seed a138.b1629.c11615.d22716_2.
        SpmTracker.expose(object, "a138.b1629.c11615.d22716_" + index, "Channels", 3, extra);
    }

    public static void trackActionClick(Object object) {
        // Fixed seed at level 2, one of the few SpmTracker calls in the class not made at level 3.
        SpmTracker.click(object, "a138.b1629.c6959.d12784", "Channels", 2, null);
    }

    public static void trackMsgExposure(Object object, int index, String publicId, String bizType) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("MsgBizType", bizType);
        // The index sits in the c segment, so index 4 gives a138.b1629.c2947_4.d14600.
        // trackMsgClick sends a click on the same seed with the same two params.
        SpmTracker.expose(object, "a138.b1629.c2947_" + index + ".d14600", "Channels", 3, extra);
    }

    /**
     * Select-all tap on the clean-follow list, on the same page and block as logSelectCount; the
     * action param tells it from logCancelAllClick.
     */
    public static void logSelectAllClick(Context context) {
        HashMap<String, String> extra = new HashMap<String, String>();
        extra.put("action", "selectAll");
        SpmTracker.click(context, "a138.b1774.c3504", "Channels", 3, extra);
    }

    public static void logCancelAllClick(Context context) {
        HashMap<String, String> extra = new HashMap<String, String>();
        extra.put("action", "cancelAll");
        SpmTracker.click(context, "a138.b1774.c3504", "Channels", 3, extra);
    }

    public static void logSelectCount(int selectCount, int totalCount) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1774.c3504.d5239");
        // Both counts go out as decimal strings, so 3 of 10 selected gives selectcount=3 and
        // totalcount=10. Nothing checks that selectCount is at most totalCount.
        behavor.addExtParam("selectcount", Integer.toString(selectCount));
        behavor.addExtParam("totalcount", Integer.toString(totalCount));
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logServiceExposure(int index, int position, String publicId, String serviceName, String dtId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // Index and position both go into the seed: index 2 and position 5 give
        // a138.b1629.c2947_2.d11755_5. logServiceClick builds the same seed and sends it as a
        // click.
        behavor.setSeedID("a138.b1629.c2947_" + index + ".d11755_" + position);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("ServiceName", serviceName);
        behavor.addExtParam("DynamicTemplateId", dtId);
        behavor.setLoggerLevel(1);
        // Sent as a behaviour event named exposure rather than as a click, at level 1.
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void logCardClick(int index, int position, String publicId, String cardId, String templateId, String contentId, String sourceId, String bizLogMonitor) {
        Behavor behavor = new Behavor();
        // Index and position are joined by a dot, the same form logCardEvent uses for exposures.
        // Index 3 and position 2 give a138.b1454.c2949_3.2.
        behavor.setSeedID("a138.b1454.c2949_" + index + "." + position);
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("SourceId", sourceId);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("CardId", cardId);
        behavor.addExtParam("TemplateId", templateId);
        behavor.addExtParam("ContentId", contentId);
        behavor.addExtParam("BizMonitor", bizLogMonitor);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logPublicIdClick(int index, String publicId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // The index follows d21342_. logPendingTap clicks the bare d21342 seed, and
        // flushPendingEvents exposes that same bare seed.
        behavor.setSeedID("a138.b1629.c11615.d21342_" + index);
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logLinkClick(int index, String url, String publicId) {
        Behavor behavor = new Behavor();
        // The index follows d12042_. logLinkClickDefault uses the fixed d12044 seed in block c6958
        // instead of this block.
        behavor.setSeedID("a138.b1454.c6957.d12042_" + index);
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("LinkUrl", url);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logTopicImageLinkClick(int index, String url, String publicId, String hasTopicImage) {
        Behavor behavor = new Behavor();
        // Same params as logLinkClick plus hasTopicImage, which is passed through as a string. The
        // index is appended after d12043_.
        behavor.setSeedID("a138.b1454.c6958.d12043_" + index);
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("LinkUrl", url);
        behavor.addExtParam("hasTopicImage", hasTopicImage);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logCardContentClick(int index, String publicId, String cardId, String templateId, String contentId) {
        Behavor behavor = new Behavor();
        // Uses d4183. logContentIdClick sends the same four params under d4184 for the same index.
        behavor.setSeedID("a138.b1454.c2949_" + index + ".d4183");
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("CardId", cardId);
        behavor.addExtParam("TemplateId", templateId);
        behavor.addExtParam("ContentId", contentId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logMenuItemClick(int subPos, String publicId, String menuName, String actionType, String actionParam, String sourceId, String menuKey) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // subPos becomes the last seed segment after a dot, so subPos 2 gives a138.b1454.c2951.2.
        behavor.setSeedID("a138.b1454.c2951." + subPos);
        behavor.addExtParam("SourceId", sourceId);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("MenuText", menuName);
        behavor.addExtParam("ActionType", actionType);
        behavor.addExtParam("ActionParam", actionParam);
        // IsPPChat is fixed to true here. logMenuClickWithFlag sends the same params under block
        // c2952 and takes the flag from its argument.
        behavor.addExtParam("IsPPChat", Boolean.toString(true));
        behavor.addExtParam("MenuKey", menuKey);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logCardExposure(int index, String publicId, String tagNum, String isNewbox, String dtId, String msgType, String msgTemplateCode, String contentIds, String hasNewMessage, String title, String time, String commentCount, String reduCount) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // Every value arrives as a string and goes out unchanged, so the caller formats times and
        // counts. contentIds is sent as one ContentId value. logFeedsClick sends the same set as a
        // click under d4176.
        behavor.setSeedID("a138.b1629.c2947_" + index);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("IsNewBox", isNewbox);
        behavor.addExtParam("DynamicTemplateId", dtId);
        behavor.addExtParam("ContentId", contentIds);
        behavor.addExtParam("TagNum", tagNum);
        behavor.addExtParam("TemplateCode", msgTemplateCode);
        behavor.addExtParam("HasNewMessage", hasNewMessage);
        behavor.addExtParam("MsgType", msgType);
        behavor.addExtParam("Title", title);
        behavor.addExtParam("MsgTime", time);
        behavor.addExtParam("CommentCount", commentCount);
        behavor.addExtParam("ReadCount", reduCount);
        behavor.setLoggerLevel(2);
        // An exposure event at level 2, while the matching logFeedsClick is a click at level 3.
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void logMenuClickWithFlag(int subPos, String publicId, String menuName, String actionType, String actionParam, boolean isPPChat, String sourceId, String menuKey) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // Block c2952 instead of the c2951 used by logMenuItemClick. Boolean.toString gives "true"
        // or "false" for IsPPChat.
        behavor.setSeedID("a138.b1454.c2952." + subPos);
        behavor.addExtParam("SourceId", sourceId);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("MenuText", menuName);
        behavor.addExtParam("ActionType", actionType);
        behavor.addExtParam("ActionParam", actionParam);
        behavor.addExtParam("IsPPChat", Boolean.toString(isPPChat));
        behavor.addExtParam("MenuKey", menuKey);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void exposeCachedMessages(Activity act) {
        // type and param are reset at the top of each pass. A message whose body matches none of
        // the checked types, or whose first article or row is missing, is exposed with empty
        // MsgActionType and MsgActionURL instead of keeping the previous message's values.
        String type = "";
        String param = "";
        try {
            Iterator iterator = cachedMessages.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry localEntry = (Map.Entry) iterator.next();
                ExtendedChatMessage message = (ExtendedChatMessage) localEntry.getValue();
                type = "";
                param = "";
                // A null message or a message with a null body is skipped, and nothing is sent for
                // it.
                if (message == null || message.baseMsgEntry == null) {
                    continue;
                }
                if ((message.baseMsgEntry instanceof NotifyMsgEntry)) {
                    type = ((NotifyMsgEntry) message.baseMsgEntry).actionType;
                    param = ((NotifyMsgEntry) message.baseMsgEntry).actionParam;
                } else if ((message.baseMsgEntry instanceof ImageHTableMsgEntry)) {
                    // Only the first item of the first row counts for this type.
                    List<TableRow> localRowItems = ((ImageHTableMsgEntry) message.baseMsgEntry).tableRows;
                    // Each level is checked for null and for emptiness before get(0), so an empty
                    // table or an empty first row leaves both values empty.
                    if ((localRowItems != null) && (!localRowItems.isEmpty()) && (localRowItems.get(0).rowItems != null) && (!localRowItems.get(0).rowItems.isEmpty())) {
                        type = (localRowItems.get(0)).rowItems.get(0).actionType;
                        param = (localRowItems.get(0)).rowItems.get(0).actionParam;
                    }
                } else if ((message.baseMsgEntry instanceof ImageMsgEntry)) {
                    // Only the first article's action is used. Articles after it are not reported.
                    List<ImageMsgItem> articles = ((ImageMsgEntry) message.baseMsgEntry).articles;
                    if ((articles != null) && (!articles.isEmpty())) {
                        type = articles.get(0).actionType;
                        param = articles.get(0).actionParam;
                    }
                } else if ((message.baseMsgEntry instanceof ConsuRecordMsgEntry)) {
                    type = ((ConsuRecordMsgEntry) message.baseMsgEntry).actionType;
                    param = ((ConsuRecordMsgEntry) message.baseMsgEntry).actionParam;
                } else if ((message.baseMsgEntry instanceof ConsuBillMsgEntry)) {
                    type = ((ConsuBillMsgEntry) message.baseMsgEntry).actionType;
                    param = ((ConsuBillMsgEntry) message.baseMsgEntry).actionParam;
                } else if ((message.baseMsgEntry instanceof TemplateMsgEntry)) {
                    // Same first-article rule as ImageMsgEntry, but reading ArticleItem entries.
                    List<ArticleItem> items = ((TemplateMsgEntry) message.baseMsgEntry).articles;
                    if ((items != null) && (!items.isEmpty())) {
                        type = items.get(0).actionType;
                        param = items.get(0).actionParam;
                    }
                } else if ((message.baseMsgEntry instanceof TodoMsgEntry)) {
                    type = ((TodoMsgEntry) message.baseMsgEntry).actionType;
                    param = ((TodoMsgEntry) message.baseMsgEntry).actionParam;
                }
                // One exposure per cached message, all on the same seed. logMsgActionClick logs a
                // click with that seed and the same four keys through the Behavor path.
                Map paramMap = new HashMap();
                paramMap.put("PublicId", message.toId);
                paramMap.put("TemplateId", message.mType);
                paramMap.put("MsgActionType", type);
                paramMap.put("MsgActionURL", param);
                SpmTracker.expose(act, "a138.b1454.c6226.d10622", "Channels", 1, paramMap);
            }
        } catch (Throwable e) {
            LogCatUtil.error("LifeLogUtil", e);
        } finally {
            // The cache is cleared whether or not the loop finished. Each cached message is
            // therefore exposed at most once, and a failed pass drops the rest.
            cachedMessages.clear();
        }
    }

    public static void cacheMessage(ExtendedChatMessage msg) {
        // A null message or a message without a body is not cached. A later message with an equal
        // bTime is ignored, so the first one cached for that time is the one exposed.
        if ((msg != null) && (msg.baseMsgEntry != null) && (!cachedMessages.containsKey(msg.bTime))) {
            cachedMessages.put(msg.bTime, msg);
        }
    }

    public static void logServiceClick(int subPos, int index, String publicId, String serviceName, String dtId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // subPos goes into the c segment and index into the d segment: subPos 1 and index 3 give
        // a138.b1629.c2947_1.d11755_3.
        behavor.setSeedID("a138.b1629.c2947_" + subPos + ".d11755_" + index);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("ServiceName", serviceName);
        behavor.addExtParam("DynamicTemplateId", dtId);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logContentIdClick(int subPos, String publicId, String cardId, String templateId, String contentId) {
        Behavor behavor = new Behavor();
        // The click seed ends in d4184, next to the d4183 used by logCardContentClick.
        behavor.setSeedID("a138.b1454.c2949_" + subPos + ".d4184");
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("CardId", cardId);
        behavor.addExtParam("TemplateId", templateId);
        behavor.addExtParam("ContentId", contentId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logMenuItemClickBase(int subPos, String publicId, String menuName, String actionType, String actionParam, String sourceId, String menuKey) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // Block c2464 with the same menu params as logMenuItemClick, but without the IsPPChat
        // param.
        behavor.setSeedID("a138.b1454.c2464." + subPos);
        behavor.addExtParam("SourceId", sourceId);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("MenuText", menuName);
        behavor.addExtParam("ActionType", actionType);
        behavor.addExtParam("ActionParam", actionParam);
        behavor.addExtParam("MenuKey", menuKey);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logFeedsClick(int subPos, String publicId, String tagNum, String isNewbox, String dtId, String msgType, String msgTemplateCode, String contentId, String hasNewMessage, String title, String time, String commentCount, String reduCount) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // subPos 2 gives a138.b1629.c2947_2.d4176. The params mirror logCardExposure, sent here as
        // a click at level 3.
        behavor.setSeedID("a138.b1629.c2947_" + subPos + ".d4176");
        behavor.addExtParam("MsgType", msgType);
        behavor.addExtParam("TemplateCode", msgTemplateCode);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("TagNum", tagNum);
        behavor.addExtParam("IsNewBox", isNewbox);
        behavor.addExtParam("DynamicTemplateId", dtId);
        behavor.addExtParam("ContentId", contentId);
        behavor.addExtParam("HasNewMessage", hasNewMessage);
        behavor.addExtParam("Title", title);
        behavor.addExtParam("MsgTime", time);
        behavor.addExtParam("CommentCount", commentCount);
        behavor.addExtParam("ReadCount", reduCount);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logAreaClick(int subPos, String publicId, String title, String content, String actionType) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // subPos 1 gives a138.b1454.c2953_1.d4189.
        behavor.setSeedID("a138.b1454.c2953_" + subPos + ".d4189");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("AreaName", title);
        behavor.addExtParam("AreaType", content);
        behavor.addExtParam("AreaContent", actionType);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void trackAgreementExposure(Object object, String publicId, String tagName) {
        int level = 3;
        // level serves only as the map's initial capacity. The logger level passed to SpmTracker
        // is the literal 3.
        HashMap extra = new HashMap(level);
        extra.put("PublicId", publicId);
        extra.put("AgreementStyle", tagName);
        SpmTracker.expose(object, "a138.b3227.c9665.d17321", "Channels", 3, extra);
    }

    public static void trackAgreementClick(Object object, String publicId, String tagName) {
        int level = 3;
        HashMap extra = new HashMap(level);
        extra.put("PublicId", publicId);
        extra.put("AgreementStyle", tagName);
        // Same seed and params as trackAgreementExposure; only click versus expose differs.
        SpmTracker.click(object, "a138.b3227.c9665.d17321", "Channels", 3, extra);
    }

    public static void trackSourceExposure(Object object, String publicId, String sourceId, String isPPChat) {
        int level = 3;
        HashMap extra = new HashMap(level);
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        extra.put("IsPPChat", isPPChat);
        // The three params are passed as given, and isPPChat is already a string here.
        // trackSourceClick clicks the same seed.
        SpmTracker.expose(object, "a138.b3227.c7352.d14594", "Channels", 3, extra);
    }

    public static void trackSourceClick(Object object, String publicId, String sourceId, String isPPChat) {
        int level = 3;
        HashMap extra = new HashMap(level);
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        extra.put("IsPPChat", isPPChat);
        SpmTracker.click(object, "a138.b3227.c7352.d14594", "Channels", 3, extra);
    }

    public static void trackMenuClick(Object object, String publicId, String menuText, String actionType, String actionParam) {
        // d12790 is used for the menu itself. trackMenuItemClick uses d12791 with only ActionType
        // and PublicId.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("PublicId", publicId);
        paramMap.put("MenuText", menuText);
        paramMap.put("ActionType", actionType);
        paramMap.put("ActionParam", actionParam);
        SpmTracker.click(object, "a138.b3223.c7344.d12790", "Channels", 3, paramMap);
    }

    public static void trackMenuItemClick(Object object, String actionType, String publicId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("ActionType", actionType);
        paramMap.put("PublicId", publicId);
        SpmTracker.click(object, "a138.b3223.c7344.d12791", "Channels", 3, paramMap);
    }

    public static void trackBelongClick(Object object, String publicId, String sourceId, String isAppBelongCuser) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("PublicId", publicId);
        paramMap.put("SourceId", sourceId);
        paramMap.put("IsAppBelongCuser", isAppBelongCuser);
        // IsAppBelongCuser is passed through as a string. The sibling belong clicks use d12792 and
        // d12788 in the same block.
        SpmTracker.click(object, "a138.b3223.c7343.d12789", "Channels", 3, paramMap);
    }

    public static void trackBelongPublicClick(Object object, String publicId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("PublicId", publicId);
        SpmTracker.click(object, "a138.b3223.c7343.d12792", "Channels", 3, paramMap);
    }

    public static void trackBelongSourceClick(Object object, String publicId, String sourceId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("PublicId", publicId);
        paramMap.put("SourceId", sourceId);
        SpmTracker.click(object, "a138.b3223.c7343.d12788", "Channels", 3, paramMap);
    }

    public static void addShowCard(BaseCard card, int index) {
        // contains compares with equals, so a card equal to one already in the list is not added
        // again.
        if (!showCards.contains(card)) {
            showCards.add(card);
        }

        // The first index stays: calling again for the same card with another index leaves it
        // unchanged. The list and the map are cleared together by logLiveContentShow.
        if (!showCardIndexes.containsKey(card)) {
            showCardIndexes.put(card, Integer.valueOf(index));
        }

    }

    public static void trackCardMenuClick(Object object, int index, String cardId, String cardType, String publicId) {
        Map paramMap = new HashMap();
        paramMap.put("CardId", cardId);
        paramMap.put("CardMenuActionType", cardType);
        paramMap.put("PublicId", publicId);
        // Index 3 gives a138.b3223.c7345_3.d12795, under the same c7345_ prefix that
        // flushCardExposures exposes when useMenuSpm is true.
        SpmTracker.click(object, "a138.b3223.c7345_" + index + ".d12795", "Channels", 3, paramMap);
    }

    public static void trackContentClick(Object object, int index, String publicId, String cardId, String templateId, String contentId, String sourceId, String bizLogMonitor) {
        Map paramMap = new HashMap();
        paramMap.put("SourceId", sourceId);
        paramMap.put("PublicId", publicId);
        paramMap.put("ContentId", contentId);
        paramMap.put("TemplateId", templateId);
        paramMap.put("CardId", cardId);
        paramMap.put("BizMonitor", bizLogMonitor);
        // Level 2 click on d19760. trackContentClickIndex and trackContentClickLong send the same
        // six params on d19761 and d19762.
        SpmTracker.click(object, "a138.b1454.c2949_" + index + ".d19760", "Channels", 2, paramMap);
    }

    public static void trackCardMenuClickIndex(Object object, int index, String cardId, String cardType, String publicId) {
        Map paramMap = new HashMap();
        paramMap.put("CardId", cardId);
        paramMap.put("CardMenuActionType", cardType);
        paramMap.put("PublicId", publicId);
        // Block b3222.c7342_ with the index, the prefix flushCardExposures exposes when useMenuSpm
        // is false.
        SpmTracker.click(object, "a138.b3222.c7342_" + index + ".d12785", "Channels", 3, paramMap);
    }

    public static void trackCardClickIndex(Object object, int index, String publicId, String cardId) {
        Map paramMap = new HashMap();
        paramMap.put("PublicId", publicId);
        paramMap.put("CardId", cardId);
        // Same c7342_ index prefix as trackCardMenuClickIndex, but with d12786 and only PublicId
        // and CardId.
        SpmTracker.click(object, "a138.b3222.c7342_" + index + ".d12786", "Channels", 3, paramMap);
    }

    public static void trackMsgClick(Object object, int index, String publicId, String msgBizType) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("MsgBizType", msgBizType);
        SpmTracker.click(object, "a138.b1629.c2947_" + index + ".d14600", "Channels", 3, extra);
    }

    public static void trackContentClickIndex(Object object, int index, String publicId, String cardId, String templateId, String contentId, String sourceId, String bizLogMonitor) {
        Map paramMap = new HashMap();
        paramMap.put("SourceId", sourceId);
        paramMap.put("PublicId", publicId);
        paramMap.put("ContentId", contentId);
        paramMap.put("TemplateId", templateId);
        paramMap.put("CardId", cardId);
        paramMap.put("BizMonitor", bizLogMonitor);
        SpmTracker.click(object, "a138.b1454.c2949_" + index + ".d19761", "Channels", 2, paramMap);
    }

    public static void trackContentClickLong(Object object, int index, String publicId, String cardId, String templateId, String contentId, String sourceId, String bizLogMonitor) {
        Map paramMap = new HashMap();
        paramMap.put("SourceId", sourceId);
        paramMap.put("PublicId", publicId);
        paramMap.put("ContentId", contentId);
        paramMap.put("TemplateId", templateId);
        paramMap.put("CardId", cardId);
        paramMap.put("BizMonitor", bizLogMonitor);
        SpmTracker.click(object, "a138.b1454.c2949_" + index + ".d19762", "Channels", 2, paramMap);
    }

    public static void trackIgnoreClick(Object object, int index, String publicId, String dtId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("MsgBizType", dtId);
        // dtId is sent under the MsgBizType key, and CardMenuType is always ignore. The seed
        // d14601 sits beside the d14600 used by trackMsgExposure and trackMsgClick.
        extra.put("CardMenuType", "ignore");
        SpmTracker.click(object, "a138.b1629.c2947_" + index + ".d14601", "Channels", 3, extra);
    }

    public static void trackPublicExposure(Object object, String publicId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        // trackPublicClickDefault clicks this same d18773 seed, while trackPublicClick uses
        // d18775.
        SpmTracker.expose(object, "a138.b1454.c10278.d18773", "Channels", 3, extra);
    }

    public static void trackPublicClick(Object object, String publicId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        SpmTracker.click(object, "a138.b1454.c10278.d18775", "Channels", 3, extra);
    }

    public static void trackPublicClickDefault(Object object, String publicId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        SpmTracker.click(object, "a138.b1454.c10278.d18773", "Channels", 3, extra);
    }

    public static void trackPublicIndexExposure(Object object, String publicId, int index) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        // The index follows d22717_. trackPublicIndexClick clicks the same seed.
        SpmTracker.expose(object, "a138.b1629.c11615.d22717_" + index, "Channels", 3, extra);
    }

    public static void trackPublicIndexClick(Object object, String publicId, int index) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        SpmTracker.click(object, "a138.b1629.c11615.d22717_" + index, "Channels", 3, extra);
    }

    public static void trackDetailClick(Object object, String publicId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        // Level 2 click in block c12407. trackDetailTap uses block c12406 with the same single
        // param.
        SpmTracker.click(object, "a138.b5655.c12407.d22715", "Channels", 2, extra);
    }

    public static void trackDetailTap(Object object, String publicId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        SpmTracker.click(object, "a138.b5655.c12406.d22714", "Channels", 2, extra);
    }

    public static void trackAppExposure(Object object, String publicId, String source, String appId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", source);
        extra.put("AppId", appId);
        // The seed stops at the c segment with no d segment. source is sent under the SourceId
        // key.
        SpmTracker.expose(object, "a138.b5791.c12707", "Channels", 3, extra);
    }

    public static void logPublicClick(String publicId) {
        Behavor behavor = new Behavor();
        behavor.setSeedID("a138.b1454.c2466.d3347");
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void cacheCountByKey(String key, int count) {
        pendingCounts.put(key, Integer.valueOf(count));
    }

    public static void logParamEvent(String eventType, long param2) {
        Behavor behavor = new Behavor();
        behavor.setSeedID("a138.b1454.c2463.d3349");
        // The long is written as its decimal string, so 1500 becomes param2 "1500".
        behavor.setParam1(eventType);
        behavor.setParam2(String.valueOf(param2));
        behavor.setBehaviourPro("Channels");
        behavor.setLoggerLevel(1);
        // A null event name is passed here instead of exposure, unlike the Behavor exposures
        // elsewhere in this class.
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    public static void logLiveContentShow(String publicId, String sourceId) {
        // Returns before the try. When showCards is empty nothing is cleared, and showCardIndexes
        // keeps its entries for a later call.
        if (showCards.isEmpty()) {
            return;
        }
        try {
            Behavor behavor = new Behavor();
            // This record uses its own seed, user case id and behaviour pro instead of the
            // Channels values used elsewhere.
            behavor.setSeedID("LIVE_CONTENT_SHOW_135");
            behavor.setUserCaseID("UC-LIFE-160627-1");
            behavor.setBehaviourPro("135");
            // One record collects all cards. Each card adds a single ext param, keyed by its
            // cardId, that holds the fields appended to its builder.
            Iterator cardIterator = showCards.iterator();
            while (cardIterator.hasNext()) {
                BaseCard baseCard = (BaseCard) cardIterator.next();
                StringBuilder builder = new StringBuilder();
                // ACTION_CODE=show goes in first for every card, so even a card without template
                // data contributes this field.
                LoggingUtils.convertExtParams2StringBuilder(builder, "ACTION_CODE", "show", false);
                JSONObject templateData = baseCard.getTemplateDataJsonObj();
                // The content fields and the dt monitor are added only when the card has template
                // data.
                if (templateData != null) {
                    LoggingUtils.convertExtParams2StringBuilder(builder, "CONTENT_IDS", baseCard.getContentIds(), true);
                    LoggingUtils.convertExtParams2StringBuilder(builder, "CONTENT_TYPES", baseCard.getContentTypes(), true);
                    LoggingUtils.convertExtParams2StringBuilder(builder, "CONTENT_SOURCES", baseCard.getContentSource(), true);
                    LoggingUtils.convertExtParams2StringBuilder(builder, "DT_LOG_MONITOR", templateData.optString("dtLogMonitor"), true);
                    // appendBizMonitor runs only when the builder already has text. It adds the
                    // keys of the bizLogMonitor JSON after the fields above.
                    if ((templateData != null) && (!TextUtils.isEmpty(builder))) {
                        appendBizMonitor(templateData.optString("bizLogMonitor"), builder);
                    }
                }
                if (!TextUtils.isEmpty(builder)) {
                    behavor.addExtParam(baseCard.cardId, builder.toString());
                }
            }
            // The combined record is sent before the per-content exposures below. An exception
            // while building it skips both, and the finally block still clears the buffers.
            LoggerFactory.getBehavorLogger().event(null, behavor);
            // A second pass over the index map, independent of the order of showCards. Each key is
            // cast to LifeBaseCard, so a key of another BaseCard type throws, the catch logs it
            // and the remaining entries are skipped.
            Iterator indexIterator = showCardIndexes.entrySet().iterator();
            while (indexIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) indexIterator.next();
                LifeBaseCard lifeCard = (LifeBaseCard) entry.getKey();
                Integer position = (Integer) entry.getValue();
                if ((lifeCard != null) && (lifeCard.getTemplateDataJsonObj() != null)) {
                    String bizMonitor = "";
                    Object msgObject = lifeCard.msgObject;
                    // Only a ChatMessage whose mExt starts with { is parsed for bizMonitor. Any
                    // other message object or text leaves bizMonitor empty.
                    if ((msgObject instanceof ChatMessage)) {
                        String ext = ((ChatMessage) lifeCard.msgObject).mExt;
                        if (!TextUtils.isEmpty(ext) && (ext.startsWith("{")))
                            bizMonitor = new JSONObject(ext).optString("bizMonitor");
                    }
                    String contentIds = lifeCard.getContentIds();
                    // Three cases: no content ids with articles, no content ids without articles,
                    // and a pipe-separated id list.
                    if (TextUtils.isEmpty(contentIds)) {
                        JSONArray articles = lifeCard.getTemplateDataJsonObj().optJSONArray("articles");
                        if ((articles != null) && (articles.length() > 0)) {
                            // Articles are numbered from 1: three articles at position 2 give
                            // seeds a138.b1454.c2949_2.1, _2.2 and _2.3, each with its own
                            // contentId.
                            for (int i = 0; i < articles.length(); i++) {
                                String contentId = articles.optJSONObject(i).optString("contentId");
                                logCardEvent(position.intValue(), i + 1, publicId, lifeCard.cardId, lifeCard.templateId, contentId, sourceId, bizMonitor);
                            }
                            // The continue skips the bizNo fallback below once the articles have
                            // been logged.
                            continue;
                        }
                        // With no content ids and no articles, a single event with seqId 1 sends
                        // bizNo as its ContentId.
                        logCardEvent(position.intValue(), 1, publicId, lifeCard.cardId, lifeCard.templateId, lifeCard.bizNo, sourceId, bizMonitor);
                        continue;
                    }
                    // split takes a regex, so the pipe is escaped. "a|b" gives two events, seqId 1
                    // with content id a and seqId 2 with content id b.
                    String[] ids = contentIds.split("\\|");
                    for (int j = 0; j < ids.length; j++) {
                        logCardEvent(position.intValue(), j + 1, publicId, lifeCard.cardId, lifeCard.templateId, ids[j], sourceId, bizMonitor);
                    }
                }
            }
        } catch (Exception localException) {
            LogCatUtil.error("LifeLogUtil", localException);
        } finally {
            // Cleared in finally, so cards buffered before this call are not reported again by the
            // next one, even after an exception.
            showCards.clear();
            showCardIndexes.clear();
        }
    }

    private static void logCardEvent(int pos, int seqId, String publicId, String cardId, String templateId, String contentId, String sourceId, String bizLogMonitor) {
        Behavor behavor = new Behavor();
        // pos and seqId are joined by a dot, so pos 4 and seqId 1 give a138.b1454.c2949_4.1. This
        // is the same seed form logCardClick uses for clicks.
        behavor.setSeedID("a138.b1454.c2949_" + pos + "." + seqId);
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("SourceId", sourceId);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("CardId", cardId);
        behavor.addExtParam("TemplateId", templateId);
        behavor.addExtParam("ContentId", contentId);
        behavor.addExtParam("BizMonitor", bizLogMonitor);
        behavor.setLoggerLevel(1);
        // Sent as an exposure event at level 1, one event per content item.
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void logSourceMenuClick(String publicId, String sourceId, String menuKey) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // A fixed d13921 seed in block c2951, where logMenuItemClick appends subPos instead.
        behavor.setSeedID("a138.b1454.c2951.d13921");
        behavor.addExtParam("SourceId", sourceId);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("MenuKey", menuKey);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logMsgActionClick(String publicId, String code, String actionType, String actionURL) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1454.c6226.d10622");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("TemplateId", code);
        behavor.addExtParam("MsgActionType", actionType);
        behavor.addExtParam("MsgActionURL", actionURL);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logNewBoxClick(String publicId, String isNewBox, int pos) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // pos goes into the c segment: pos 2 gives a138.b1629.c6143_2.d10494. flushCachedEntries
        // exposes the same c6143_ prefix without a d segment.
        behavor.setSeedID("a138.b1629.c6143_" + pos + ".d10494");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    private static void appendBizMonitor(String bizMonitor, StringBuilder builder) {
        // Does nothing when bizMonitor or the builder is empty.
        if ((!TextUtils.isEmpty(bizMonitor)) && (!TextUtils.isEmpty(builder)))
            try {
                // Each top-level key is appended with its value. get returns the raw value and the
                // cast needs a String, so a number or a nested object throws; the catch logs it,
                // and keys appended before that stay in the builder.
                JSONObject localJSONObject = new JSONObject(bizMonitor);
                // The null check on the iterator is kept in the loop condition. An empty object
                // simply appends nothing.
                for (Iterator localIterator = localJSONObject.keys(); (localIterator != null) && (localIterator.hasNext()); ) {
                    String str = String.valueOf(localIterator.next());
                    LoggingUtils.convertExtParams2StringBuilder(builder, str, (String) localJSONObject.get(str), true);
                }
            }
            catch (Exception localException) {
                // Failures here go to the trace logger, not to LogCatUtil like the other catch
                // blocks.
                LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", localException);
            }
    }

    public static void logChannelsExposure() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // The bare c3495 block, whose d-level seeds the trackTapDefault methods click.
        behavor.setSeedID("a138.b1629.c3495");
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void addExposeCard(BaseCard card, int index) {
        // Same rules as addShowCard: no duplicate cards, and the first index given for a card is
        // kept. flushCardExposures clears both collections.
        if (!exposeCards.contains(card)) {
            exposeCards.add(card);
        }

        if (!exposeCardIndexes.containsKey(card)) {
            exposeCardIndexes.put(card, Integer.valueOf(index));
        }


    }

    public static void trackExposureSource(Object object, String publicId, String sourceId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        // d22417 has only an exposure. trackSourceTapAlt and trackSourceExposureAlt share d22415,
        // and trackSourceTapBeta and trackSourceExposureBeta share d22416.
        SpmTracker.expose(object, "a138.b1454.c12273.d22417", "Channels", 3, extra);
    }

    public static void trackSourceTapAlt(Object object, String publicId, String sourceId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        SpmTracker.click(object, "a138.b1454.c12273.d22415", "Channels", 3, extra);
    }

    public static void trackSourceExposureAlt(Object object, String publicId, String sourceId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        SpmTracker.expose(object, "a138.b1454.c12273.d22415", "Channels", 3, extra);
    }

    public static void trackSourceTapBeta(Object object, String publicId, String sourceId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        // Level 1, as is its exposure twin trackSourceExposureBeta, while the d22415 pair uses
        // level 3.
        SpmTracker.click(object, "a138.b1454.c12273.d22416", "Channels", 1, extra);
    }

    public static void trackSourceExposureSimple(Object object, String publicId, String sourceId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        // trackSourceClickIndex clicks this same c2467.d12804 seed, also at level 1.
        SpmTracker.expose(object, "a138.b1454.c2467.d12804", "Channels", 1, extra);
    }

    public static void trackSourceExposureBeta(Object object, String publicId, String sourceId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        SpmTracker.expose(object, "a138.b1454.c12273.d22416", "Channels", 1, extra);
    }

    public static void trackSourceClickIndex(Object object, String publicId, String sourceId) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        SpmTracker.click(object, "a138.b1454.c2467.d12804", "Channels", 1, extra);
    }

    public static void trackPPChatExposure(Object object, String publicId, String sourceId, String isPPChat) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        extra.put("IsPPChat", isPPChat);
        // Seeds d22411 to d22414 each have one click method and one exposure method with identical
        // params. The d22411 exposure and both d22414 calls use level 2, and the rest use level 3.
        SpmTracker.expose(object, "a138.b3227.c7352.d22412", "Channels", 3, extra);
    }

    public static void trackPPChatTapAlt(Object object, String publicId, String sourceId, String isPPChat) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        extra.put("IsPPChat", isPPChat);
        SpmTracker.click(object, "a138.b3227.c7352.d22411", "Channels", 3, extra);
    }

    public static void trackPPChatExposureAlt(Object object, String publicId, String sourceId, String isPPChat) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        extra.put("IsPPChat", isPPChat);
        SpmTracker.expose(object, "a138.b3227.c7352.d22413", "Channels", 3, extra);
    }

    public static void trackPPChatTapBeta(Object object, String publicId, String sourceId, String isPPChat) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        extra.put("IsPPChat", isPPChat);
        SpmTracker.click(object, "a138.b3227.c7352.d22412", "Channels", 3, extra);
    }

    public static void trackPPChatExposureBeta(Object object, String publicId, String sourceId, String isPPChat) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        extra.put("IsPPChat", isPPChat);
        SpmTracker.expose(object, "a138.b3227.c7352.d22411", "Channels", 2, extra);
    }

    public static void trackPPChatTapIndex(Object object, String publicId, String sourceId, String isPPChat) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        extra.put("IsPPChat", isPPChat);
        SpmTracker.click(object, "a138.b3227.c7352.d22413", "Channels", 3, extra);
    }

    public static void trackPPChatTapGamma(Object object, String publicId, String sourceId, String isPPChat) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        extra.put("IsPPChat", isPPChat);
        SpmTracker.click(object, "a138.b3227.c7352.d22414", "Channels", 2, extra);
    }

    public static void trackPPChatExposureGamma(Object object, String publicId, String sourceId, String isPPChat) {
        HashMap extra = new HashMap();
        extra.put("PublicId", publicId);
        extra.put("SourceId", sourceId);
        extra.put("IsPPChat", isPPChat);
        SpmTracker.expose(object, "a138.b3227.c7352.d22414", "Channels", 2, extra);
    }

    public static void trackFollowExposure(Object object, String publicId, boolean isFollowed, String tag, String value) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("PublicId", publicId);
        // String.valueOf turns the boolean into "true" or "false".
        paramMap.put("isFollow", String.valueOf(isFollowed));
        paramMap.put("PromotionType", tag);
        paramMap.put("PromotionId", value);
        // The seed keeps the literal c2947_N, with no index substituted. The exposure and click
        // pairs share d17320 and d17312, and the click-only variants use d17318, d17543, d17317
        // and d17319.
        SpmTracker.expose(object, "a138.b1629.c2947_N.d17320", "Channels", 3, paramMap);
    }

    public static void trackFollowLinkExposure(Object object, String publicId, boolean isFollowed, String tag, String value, String url) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("PublicId", publicId);
        paramMap.put("isFollow", String.valueOf(isFollowed));
        paramMap.put("PromotionType", tag);
        paramMap.put("PromotionId", value);
        // Same params as trackFollowExposure plus LinkUrl.
        paramMap.put("LinkUrl", url);
        SpmTracker.expose(object, "a138.b1629.c2947_N.d17312", "Channels", 3, paramMap);
    }

    public static void trackFollowClick(Object object, String publicId, boolean isFollowed, String tag, String value) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("PublicId", publicId);
        paramMap.put("isFollow", String.valueOf(isFollowed));
        paramMap.put("PromotionType", tag);
        paramMap.put("PromotionId", value);
        SpmTracker.click(object, "a138.b1629.c2947_N.d17320", "Channels", 3, paramMap);
    }

    public static void trackFollowLinkClick(Object object, String publicId, boolean isFollowed, String tag, String value, String url) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("PublicId", publicId);
        paramMap.put("isFollow", String.valueOf(isFollowed));
        paramMap.put("PromotionType", tag);
        paramMap.put("PromotionId", value);
        paramMap.put("LinkUrl", url);
        SpmTracker.click(object, "a138.b1629.c2947_N.d17312", "Channels", 3, paramMap);
    }

    public static void trackFollowClickAlt(Object object, String publicId, boolean isFollowed, String tag, String value) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("PublicId", publicId);
        paramMap.put("isFollow", String.valueOf(isFollowed));
        paramMap.put("PromotionType", tag);
        paramMap.put("PromotionId", value);
        SpmTracker.click(object, "a138.b1629.c2947_N.d17318", "Channels", 3, paramMap);
    }

    public static void trackFollowLinkClickAlt(Object object, String publicId, boolean isFollowed, String tag, String value, String url) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("PublicId", publicId);
        paramMap.put("isFollow", String.valueOf(isFollowed));
        paramMap.put("PromotionType", tag);
        paramMap.put("PromotionId", value);
        paramMap.put("LinkUrl", url);
        SpmTracker.click(object, "a138.b1629.c2947_N.d17543", "Channels", 3, paramMap);
    }

    public static void trackFollowTap(Object object, String publicId, boolean isFollowed, String tag, String value) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("PublicId", publicId);
        paramMap.put("isFollow", String.valueOf(isFollowed));
        paramMap.put("PromotionType", tag);
        paramMap.put("PromotionId", value);
        SpmTracker.click(object, "a138.b1629.c2947_N.d17317", "Channels", 3, paramMap);
    }

    public static void trackFollowTapIndex(Object object, String publicId, boolean isFollowed, String tag, String value) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("PublicId", publicId);
        paramMap.put("isFollow", String.valueOf(isFollowed));
        paramMap.put("PromotionType", tag);
        paramMap.put("PromotionId", value);
        SpmTracker.click(object, "a138.b1629.c2947_N.d17319", "Channels", 3, paramMap);
    }

    public static void logPublicDetailClick(String publicId) {
        Behavor behavor = new Behavor();
        // d4185 in the c2466 block, beside the d3347 seed clicked by logPublicClick.
        behavor.setSeedID("a138.b1454.c2466.d4185");
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logLinkClickDefault(String url, String publicId) {
        Behavor behavor = new Behavor();
        // A fixed seed with no index, unlike logLinkClick and logTopicImageLinkClick.
        behavor.setSeedID("a138.b1454.c6958.d12044");
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("LinkUrl", url);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logNewBoxSourceClick(String publicId, String isNewBox, String sourceId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // The position is fixed at 1 in this seed, with SourceId added to the new-box params.
        behavor.setSeedID("a138.b1629.c6143_1.d10624");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.addExtParam("SourceId", sourceId);
        behavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logChannelsTap(String publicId, String sourceId, String isPPChat) {
        Behavor behavor = new Behavor();
        // logChannelsShowBeta sends this same seed as an exposure event with identical params.
        behavor.setSeedID("a138.b3227.c7352.d12805");
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("IsPPChat", isPPChat);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("SourceId", sourceId);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logChannelsShowBeta(String publicId, String sourceId, String isPPChat) {
        Behavor behavor = new Behavor();
        behavor.setSeedID("a138.b3227.c7352.d12805");
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("IsPPChat", isPPChat);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("SourceId", sourceId);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void logMenuTap() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // Block c6128 holds several fixed click seeds: d10611 here, d10610 for settings, and
        // d10613, d10507, d10469 and d10468 for the new-box taps.
        behavor.setSeedID("a138.b1629.c6128.d10611");
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logSettingsTap() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c6128.d10610");
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logNewBoxExposure(int index, String publicId, String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // Seeds d4177 to d4180 under c2947_ with the index each have one exposure method and one
        // click method. Index 5 here gives a138.b1629.c2947_5.d4178.
        behavor.setSeedID("a138.b1629.c2947_" + index + ".d4178");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void logNewBoxClickIndex(int index, String publicId, String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c2947_" + index + ".d4178");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logNewBoxExposureIndex(int index, String publicId, String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c2947_" + index + ".d4179");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void logNewBoxTapIndex(int index, String publicId, String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c2947_" + index + ".d4179");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logNewBoxClickAlt(int index, String publicId, String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c2947_" + index + ".d4180");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logMenuItemClickAlt(int index, String publicId, String menuText, String actionType, String actionParam) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // The index is the last segment after a dot, so index 3 gives a138.b1694.c3270.3.
        behavor.setSeedID("a138.b1694.c3270." + index);
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("MenuText", menuText);
        behavor.addExtParam("ActionType", actionType);
        behavor.addExtParam("ActionParam", actionParam);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logNewBoxExposureAlt(int index, String publicId, String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c2947_" + index + ".d4180");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void logNewBoxExposureBeta(int index, String publicId, String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c2947_" + index + ".d4177");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void logNewBoxClickBeta(int pos, String publicId, String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c2947_" + pos + ".d4177");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logNewBoxTap(String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c6128.d10613");
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logEntryTap() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // d5232, beside the d5233 seed clicked by logEntryClick.
        behavor.setSeedID("a138.b1772.c3499.d5232");
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logEntryTapAlt() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c6128.d11756");
        // Level 1 here, while the other c6128 clicks use level 3.
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logPublicSourceClick(String publicId, String sourceId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b3224.c7347.d12797");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("SourceId", sourceId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logSourcePublicClick(String publicId, String sourceId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1454.c2464.d4679");
        behavor.addExtParam("SourceId", sourceId);
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logActionExposure() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // logActionClick sends this same seed as a click.
        behavor.setSeedID("a138.b1629.c6959.d12046");
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void logActionClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c6959.d12046");
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logNewBoxTapBeta(String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c6128.d10507");
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logNewBoxTapAlt(String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c6128.d10469");
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logNewBoxTapGamma(String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1629.c6128.d10468");
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logEntryTapBeta() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1774.c3502.d5236");
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void setPendingEvent() {
        // Only raises the flag; flushPendingEvents sends the exposure and lowers it.
        pendingEvent = true;
    }

    public static void logShareTap(String publicId, String code) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // Block c3258 holds d4677 here, d4676 in logShareClick and d4675 in logSharePressAlt.
        behavor.setSeedID("a138.b1692.c3258.d4677");
        behavor.addExtParam("ShareChannel", code);
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logShareClick(String publicId, String code) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1692.c3258.d4676");
        behavor.addExtParam("ShareChannel", code);
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logNewBoxPress(String isNewBox) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // The IsNewBox click at level 2 in block c2946.
        behavor.setSeedID("a138.b1629.c2946.d4175");
        behavor.addExtParam("IsNewBox", isNewBox);
        behavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logSolutionType(String solutionType) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // Fixed seed with one SolutionType param, sent at level 1.
        behavor.setSeedID("a138.b5460.c11931.d21907");
        behavor.addExtParam("SolutionType", solutionType);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logPendingTap() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // Same bare seed that flushPendingEvents exposes when its flag is set.
        behavor.setSeedID("a138.b1629.c11615.d21342");
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logShareTapAlt(String shareChannel, String publicId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // Takes shareChannel first, the reverse of logShareTap's argument order. It uses block
        // c7348.
        behavor.setSeedID("a138.b3224.c7348.d12800");
        behavor.addExtParam("ShareChannel", shareChannel);
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logSharePressAlt(String publicId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1692.c3258.d4675");
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logPublicSharePress(String publicId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // d12798, while logPublicSharePressAlt uses d12799 in the same c7346 block.
        behavor.setSeedID("a138.b3224.c7346.d12798");
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logBelongTapAlt(String publicId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        // d12794, while logBelongTap uses d12793. These go through the Behavor path, unlike the
        // SpmTracker belong clicks.
        behavor.setSeedID("a138.b3223.c7343.d12794");
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logBelongTap(String publicId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b3223.c7343.d12793");
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    // Keeps only the first entry per public id until flushCachedEntries() logs them.
    public static void cacheBoxEntry(String sourceId, String publicId, String isNewBox) {
        if (!pendingEntries.containsKey(publicId)) {
            // flushCachedEntries later reads index, publicId, isNewBox and sourceId from this
            // entry, but index is not an argument here.
            BoxLogEntry entry = new BoxLogEntry(sourceId, publicId, isNewBox);
            pendingEntries.put(publicId, entry);
        }
    }

    public static void flushCachedEntries() {
        try {
            // Entries are sent in HashMap order, not in the order they were cached.
            Iterator<Map.Entry<String, BoxLogEntry>> iterator = pendingEntries.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, BoxLogEntry> localEntry = iterator.next();
                BoxLogEntry entry = localEntry.getValue();
                int index = entry.index;
                String publicId = entry.publicId;
                String isNewBox = entry.isNewBox;
                String sourceId = entry.sourceId;
                Behavor behavor = new Behavor();
                behavor.setBehaviourPro("Channels");
                // The seed has no d segment, so an entry with index 3 is sent as
                // a138.b1629.c6143_3, an exposure at level 2.
                behavor.setSeedID("a138.b1629.c6143_" + index);
                behavor.addExtParam("PublicId", publicId);
                behavor.addExtParam("IsNewBox", isNewBox);
                behavor.addExtParam("SourceId", sourceId);
                behavor.setLoggerLevel(2);
                LoggerFactory.getBehavorLogger().event("exposure", behavor);
            }
            // Cleared only after every entry has been sent. If a send throws, the catch logs it
            // and all entries, including those already sent, stay cached for the next flush.
            pendingEntries.clear();
        }
        catch (Exception localException) {
            LogCatUtil.error("PP_LifeLogUtil", localException);
        }
    }

    public static void flushPendingEvents() {
        // The key is the public id and the value the position: cacheCountByKey("p1", 4) yields
        // seed a138.b1629.c11615.d21340_4 with PublicId p1.
        if (!pendingCounts.isEmpty()) {
            for (Map.Entry<String, Integer> entry : pendingCounts.entrySet()) {
                int position = entry.getValue();
                String publicId = entry.getKey();
                Behavor behavor = new Behavor();
                behavor.setBehaviourPro("Channels");
                behavor.setSeedID("a138.b1629.c11615.d21340_" + position);
                behavor.addExtParam("PublicId", publicId);
                behavor.setLoggerLevel(2);
                LoggerFactory.getBehavorLogger().event("exposure", behavor);
            }
            // Cleared after the loop, so each buffered position is exposed once.
            pendingCounts.clear();
        }
        // This runs independently of the counts: the pending-tap exposure goes out even when
        // pendingCounts is empty, and the flag is reset so a second flush sends nothing.
        if (pendingEvent) {
            Behavor pendingBehavor = new Behavor();
            pendingBehavor.setBehaviourPro("Channels");
            pendingBehavor.setSeedID("a138.b1629.c11615.d21342");
            pendingBehavor.setLoggerLevel(2);
            LoggerFactory.getBehavorLogger().event("exposure", pendingBehavor);
            pendingEvent = false;
        }
    }

    public static void logPublicTapBeta(String publicId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b3224.c7347.d12796");
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logSharePress(String publicId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1692.c3259.d4678");
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logEntryClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b1772.c3499.d5233");
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void trackTapDefaultFourth(Object object) {
        SpmTracker.click(object, "a138.b1629.c3495.d18965", "Channels", 3, null);
    }

    public static void trackTapDefaultSixth(Object object) {
        // trackTapDefaultSixth clicks the same seed that flushPendingExposure exposes.
        SpmTracker.click(object, "a138.b5655.c12945.d23736", "Channels", 3, null);
    }

    public static void trackTapDefaultFifth(Object object) {
        SpmTracker.click(object, "a138.b1629.c3495.d18964", "Channels", 3, null);
    }

    public static void flushPendingExposure(Object object) {
        if (pendingExpose) {
            // The flag is reset only after the expose call, and only when it was set.
            SpmTracker.expose(object, "a138.b5655.c12945.d23736", "Channels", 3, null);
            pendingExpose = false;
        }
    }

    public static void flushCardExposures(Object object, boolean useMenuSpm) {
        // When exposeCards is empty nothing is sent and neither collection is cleared.
        if (!exposeCards.isEmpty()) {
            try {
                Iterator localIterator = exposeCardIndexes.entrySet().iterator();
                while (localIterator.hasNext()) {
                    Map.Entry localEntry = (Map.Entry) localIterator.next();
                    BaseCard localBaseCard = (BaseCard) localEntry.getKey();
                    Integer localInteger = (Integer) localEntry.getValue();
                    // Entries with a null card or a null index are skipped without a record.
                    if ((localInteger != null) && (localBaseCard != null)) {
                        // useMenuSpm picks the seed prefix: false gives a138.b3222.c7342_ plus the
                        // index, true gives a138.b3223.c7345_ plus the index, both with PublicId
                        // and CardId.
                        if (!useMenuSpm) {
                            // The public id comes from the card's feed ext info under the key
                            // publicId, not from an argument.
                            String publicId = localBaseCard.getFeedExtInfo("publicId");
                            String cardId = localBaseCard.cardId;
                            HashMap extra = new HashMap();
                            extra.put("PublicId", publicId);
                            extra.put("CardId", cardId);
                            SpmTracker.expose(object, "a138.b3222.c7342_" + localInteger.intValue(), "Channels", 3, extra);
                        } else {
                            String cardId = localBaseCard.cardId;
                            String publicId = localBaseCard.getFeedExtInfo("publicId");
                            HashMap extra = new HashMap();
                            extra.put("CardId", cardId);
                            extra.put("PublicId", publicId);
                            SpmTracker.expose(object, "a138.b3223.c7345_" + localInteger.intValue(), "Channels", 3, extra);
                        }
                    }
                }
            }
            catch (Exception exception) {
                LogCatUtil.error("LifeLogUtil", exception);
            }
            finally {
                // Cleared in finally, so buffered cards are exposed by at most one flush even if
                // an exception ends the loop.
                exposeCards.clear();
                exposeCardIndexes.clear();
            }
        }
    }

    public static void logPublicSharePressAlt(String publicId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Channels");
        behavor.setSeedID("a138.b3224.c7346.d12799");
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static String getBizTypeLabel(String dtId) {
        String msgType = "";
        // CHAT and CC both map to ppchat, FEEDS to feeds and SINGLE_TEMPLE to template. Any other
        // code returns the empty string.
        if ((StringUtils.equals(dtId, MsgBizType.CHAT.getCode())) || (StringUtils.equals(dtId, MsgBizType.CC.getCode()))) {
            msgType = "ppchat";
        }
        else if (StringUtils.equals(dtId, MsgBizType.FEEDS.getCode())) {
            msgType = "feeds";
        }
        else if (StringUtils.equals(dtId, MsgBizType.SINGLE_TEMPLE.getCode())) {
            msgType = "template";
        }
        return msgType;
    }

    /**
     * A share of a public account page through a channel, reported whether or not it succeeded.
     */
    public static void reportShareChannel(String shareUrl, String channel) {
        reportShare("PublicShareChannel", shareUrl, channel);
    }

    /**
     * Same body as reportShareChannel, with the PublicShareSuccess seed.
     */
    public static void reportShareSuccess(String shareUrl, String channel) {
        reportShare("PublicShareSuccess", shareUrl, channel);
    }

    /**
     * The given name is the seed itself. The record goes out as an event with a null name at level
     * 2.
     */
    private static void reportShare(String seedId, String shareUrl, String channel) {
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("url", shareUrl);
        behavor.addExtParam("channel", channel);
        behavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    /**
     * A share of a TMLIFE_HOME page; shareType is the numeric share type.
     */
    public static void reportHomeShare(String shareType, String shareUrl) {
        Behavor behavor = new Behavor();
        // shareType is passed through as a string, with no check that it is numeric.
        behavor.setSeedID("TMLifeHomeShare");
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("shareType", shareType);
        behavor.addExtParam("url", shareUrl);
        behavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }
    /**
     * A tap on the TM life entry of the public account list.
     */
    public static void trackClick(Object object) {
        // Fixed seed with no ext params, sent as a click at level 2.
        Behavor behavor = new Behavor();
        behavor.setSeedID("TMLifeEntryClick");
        behavor.setBehaviourPro("Channels");
        behavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * The follow-source bar of the life home page was shown (once per account, see
     * LifeHomeActivity.showLifeHome).
     */
    public static void logFollowSourceShow(Object object, String publicId) {
        // An exposure event at level 1 with PublicId only; the force-follow events also carry
        // SourceId.
        Behavor behavor = new Behavor();
        behavor.setSeedID("LifeHomeFollowSourceShow");
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("PublicId", publicId);
        behavor.setLoggerLevel(1);
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    /**
     * The force-follow dialog of the life home page was shown with the account's organisation
     * name.
     */
    public static void logFollowNoticeShow(Object object, String publicId, String sourceId) {
        // Passes click=false, so logForceFollowEvent sends an exposure event.
        logForceFollowEvent("LifeHomeForceFollowOrgShow", publicId, sourceId, false);
    }

    /**
     * The force-follow dialog of the life home page was shown.
     */
    public static void logFollowExposureForce(Object object, String publicId, String sourceId) {
        logForceFollowEvent("LifeHomeForceFollowShow", publicId, sourceId, false);
    }

    /**
     * The force-follow dialog was shown as the notice of a follow task (the page was opened with
     * forceFollow=true).
     */
    public static void logFollowTaskNoticeExposure(Object object, String publicId, String sourceId) {
        logForceFollowEvent("LifeHomeFollowTaskShow", publicId, sourceId, false);
    }

    /**
     * The follow button of the force-follow dialog was tapped.
     */
    public static void trackForceFollowClick(Object object, String publicId, String sourceId) {
        // click=true routes the record through click(). The three show methods above pass false
        // and are logged as exposure events.
        logForceFollowEvent("LifeHomeForceFollowClick", publicId, sourceId, true);
    }

    /**
     * The close button of the force-follow dialog was tapped.
     */
    public static void trackForceFollowClose(Object object, String publicId, String sourceId) {
        logForceFollowEvent("LifeHomeForceFollowClose", publicId, sourceId, true);
    }

    /**
     * Shared body for the five force-follow methods: Channels pro, PublicId and SourceId params
     * and level 1. Only the seed and the click flag vary.
     */
    private static void logForceFollowEvent(String seedId, String publicId, String sourceId, boolean click) {
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("PublicId", publicId);
        behavor.addExtParam("SourceId", sourceId);
        behavor.setLoggerLevel(1);
        // The flag picks the logger call: click(behavor) for taps, event("exposure", behavor) for
        // shows.
        if (click) {
            LoggerFactory.getBehavorLogger().click(behavor);
        } else {
            LoggerFactory.getBehavorLogger().event("exposure", behavor);
        }
    }
}
