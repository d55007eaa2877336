/*
 * Converts cards between the local BaseCard model and the protobuf feed objects, and gathers or
 * fills in user data inside a card's template JSON. The conversions copy fields one by one and
 * turn null boxed numbers into 0 or false. getUserIdSetFromBaseCard collects user ids from titles,
 * the info area, item lists and comments. getAccountMapFromBaseCard sends that set to the contact
 * service for local accounts, and replaceAccountByLocalData writes a matching account's head image
 * and display name into the info area. Errors are caught and logged, so callers get empty or
 * partial results instead of exceptions.
 */
package com.alipay.mobile.socialcardwidget.utils;

import android.text.TextUtils;

import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean.CategoryPbVO;
import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean.FeedPBVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBFeed;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.richtext.HtmlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataConvertUtil {
    /**
     * Copies only the nine shared fields back into a feed; card-only fields such as
     * lastModifyTime, endTime, priority, beginTime and traceId are not carried over. A null card
     * gives null.
     */
    public static LFCPBFeed convertDbModel2Vo(BaseCard baseCard) {
        if (baseCard == null) {
            return null;
        }
        LFCPBFeed feed = new LFCPBFeed();
        feed.clientId = baseCard.clientCardId;
        feed.feedId = baseCard.cardId;
        feed.createTime = baseCard.createTime;
        feed.sceneCode = baseCard.sceneCode;
        feed.bizType = baseCard.bizType;
        feed.templateId = baseCard.templateId;
        feed.templateData = baseCard.templateData;
        feed.ext = baseCard.ext;
        feed.bizNo = baseCard.bizNo;
        return feed;
    }

    /**
     * Builds a card from a category item; lastModifyTime, priority, beginTime and traceId come
     * from the caller because the item does not carry them. This overload copies categoryCode and
     * backupData but does not set top, groupId or cardType.
     */
    public static BaseCard convertVo2DbModel(CategoryPbVO categoryPbVO, long lastModifyTime, int priority,
            long beginTime, String traceId) {
        // Stays 0 when the item has no expireTime, so a missing expiry becomes endTime 0.
        long endTime = 0;
        if (categoryPbVO == null) {
            return null;
        }
        BaseCard baseCard = new BaseCard();
        baseCard.clientCardId = categoryPbVO.clientId;
        baseCard.cardId = categoryPbVO.feedId;
        // A null createTime becomes 0 instead of throwing on unboxing.
        baseCard.createTime = categoryPbVO.createTime == null ? 0 : categoryPbVO.createTime.longValue();
        baseCard.sceneCode = categoryPbVO.sceneCode;
        baseCard.bizType = categoryPbVO.bizType;
        baseCard.templateId = categoryPbVO.templatedId;
        baseCard.templateData = categoryPbVO.templateData;
        baseCard.ext = categoryPbVO.ext;
        baseCard.bizNo = categoryPbVO.bizNo;
        baseCard.lastModifyTime = lastModifyTime;
        if (categoryPbVO.expireTime != null) {
            endTime = categoryPbVO.expireTime.longValue();
        }
        baseCard.endTime = endTime;
        baseCard.priority = priority;
        baseCard.beginTime = beginTime;
        baseCard.categoryCode = categoryPbVO.categoryCode;
        baseCard.backupData = categoryPbVO.backupData;
        baseCard.traceId = traceId;
        return baseCard;
    }

    public static BaseCard convertVo2DbModel(FeedPBVO feedPBVO, long lastModifyTime) {
        // Shortcut for items without list context: priority 0, beginTime 0 and a null traceId.
        return convertVo2DbModel(feedPBVO, lastModifyTime, 0, 0, null);
    }

    public static BaseCard convertVo2DbModel(FeedPBVO feedPBVO, long lastModifyTime, int priority, long beginTime,
            String traceId) {
        long endTime = 0;
        if (feedPBVO == null) {
            return null;
        }
        BaseCard baseCard = new BaseCard();
        baseCard.clientCardId = feedPBVO.clientId;
        baseCard.cardId = feedPBVO.feedId;
        baseCard.createTime = feedPBVO.createTime == null ? 0 : feedPBVO.createTime.longValue();
        baseCard.sceneCode = feedPBVO.sceneCode;
        baseCard.bizType = feedPBVO.bizType;
        baseCard.templateId = feedPBVO.templatedId;
        baseCard.templateData = feedPBVO.templateData;
        baseCard.ext = feedPBVO.ext;
        baseCard.bizNo = feedPBVO.bizNo;
        // Null top and templateGroupType become false and 0, and a null expireTime leaves endTime
        // at 0, so no unboxing here can throw.
        baseCard.top = feedPBVO.top == null ? false : feedPBVO.top.booleanValue();
        baseCard.groupId = feedPBVO.groupId;
        baseCard.cardType = feedPBVO.templateGroupType == null ? 0 : feedPBVO.templateGroupType.intValue();
        baseCard.lastModifyTime = lastModifyTime;
        if (feedPBVO.expireTime != null) {
            endTime = feedPBVO.expireTime.longValue();
        }
        baseCard.endTime = endTime;
        baseCard.priority = priority;
        baseCard.beginTime = beginTime;
        baseCard.traceId = traceId;
        return baseCard;
    }

    /**
     * Returns an empty map when the contact service is not found or anything throws; otherwise it
     * returns the result of queryExistingAccounts for the card's user ids.
     */
    public static HashMap getAccountMapFromBaseCard(BaseCard baseCard) {
        SocialSdkContactService socialSdkContactService;
        HashMap hashMap = new HashMap();
        try {
            HashSet userIdSetFromBaseCard = getUserIdSetFromBaseCard(baseCard);
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            Class<SocialSdkContactService> serviceClass = SocialSdkContactService.class;
            socialSdkContactService = (SocialSdkContactService) microApplicationContext.findServiceByInterface(serviceClass.getName());
            if (socialSdkContactService == null) {
                SocialLogger.info("cawd", " service is null must be wrong");
                return hashMap;
            }
            hashMap = socialSdkContactService.queryExistingAccounts(userIdSetFromBaseCard, true);
            return hashMap;
        } catch (Throwable e) {
            SocialLogger.error("cawd", e);
        }
        return hashMap;
    }

    /**
     * Returns a set, so an id found in several places is kept once. A null card or any failure
     * returns the ids gathered up to that point, often none. Example: infoArea with the matching
     * type and id u1 plus commentList [{userId u2, replyUserId u1}] yields {u1, u2}.
     */
    public static HashSet getUserIdSetFromBaseCard(BaseCard baseCard) {
        HashSet result;
        HashSet userIds = new HashSet();
        try {
            JSONObject templateDataJsonObj = baseCard.getTemplateDataJsonObj();
            if (templateDataJsonObj == null) {
                result = userIds;
            } else {
                JSONObject topBar = templateDataJsonObj.optJSONObject("topBar");
                JSONObject infoArea = templateDataJsonObj.optJSONObject("infoArea");
                String topTitle = templateDataJsonObj.optString("topTitle");
                String altSubTitle = templateDataJsonObj.optString("altSubTitle1");
                String altTitle = templateDataJsonObj.optString("altTitle");
                String summaryTitle = templateDataJsonObj.optString("summaryTitle");
                // All title strings are joined into one buffer so a single HtmlParser pass finds
                // user tags across them, in the order top bar title, topTitle, altSubTitle1,
                // altTitle, summaryTitle. optString gives an empty string for absent keys, so the
                // isEmpty checks skip them.
                StringBuffer richText = new StringBuffer();
                if (topBar != null) {
                    String title = topBar.optString("title");
                    if (!TextUtils.isEmpty(title)) {
                        richText.append(title);
                    }
                }
                if (!TextUtils.isEmpty(topTitle)) {
                    richText.append(topTitle);
                }
                if (!TextUtils.isEmpty(altSubTitle)) {
                    richText.append(altSubTitle);
                }
                if (!TextUtils.isEmpty(altTitle)) {
                    richText.append(altTitle);
                }
                if (!TextUtils.isEmpty(summaryTitle)) {
                    richText.append(summaryTitle);
                }
                if (!TextUtils.isEmpty(richText)) {
                    ArrayList tags = new ArrayList();
                    // Both tag names are searched, and the userId attribute values that
                    // HtmlParser.getTagAttribute returns for them are added.
                    tags.add("alipay:user");
                    tags.add("alipay:at");
                    userIds.addAll(HtmlParser.getTagAttribute(richText.toString(), tags, "userId"));
                }
                // The info area counts only when its type field matches the same literal checked
                // by the two replace methods below; its id is then taken as a user id.
                if (infoArea != null && TextUtils.equals(infoArea.optString("type"), "alipay")) {
                    String infoId = infoArea.optString("id");
                    if (!TextUtils.isEmpty(infoId)) {
                        userIds.add(infoId);
                    }
                }
                // Each try block guards its own scan, so a failure in commonItemList does not stop
                // the comment scan; comments and praises share one block, so a throw while reading
                // comments skips the praise list.
                try {
                    JSONArray commonItems = templateDataJsonObj.optJSONArray("commonItemList");
                    if (commonItems != null && commonItems.length() > 0) {
                        for (int i = 0; i < commonItems.length(); i++) {
                            JSONObject item = commonItems.optJSONObject(i);
                            if (item != null) {
                                String lastUserId = item.optString("lastUserId");
                                if (!TextUtils.isEmpty(lastUserId)) {
                                    userIds.add(lastUserId);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    SocialLogger.error("cawd", e);
                }
                try {
                    JSONArray comments = templateDataJsonObj.optJSONArray("commentList");
                    if (comments != null && comments.length() > 0) {
                        for (int i2 = 0; i2 < comments.length(); i2++) {
                            JSONObject comment = comments.optJSONObject(i2);
                            if (comment != null) {
                                // Each comment adds both its userId and its replyUserId, whichever
                                // are non-empty.
                                String userId = comment.optString("userId");
                                if (!TextUtils.isEmpty(userId)) {
                                    userIds.add(userId);
                                }
                                String replyUserId = comment.optString("replyUserId");
                                if (!TextUtils.isEmpty(replyUserId)) {
                                    userIds.add(replyUserId);
                                }
                            }
                        }
                    }
                    JSONArray praises = templateDataJsonObj.optJSONArray("praises");
                    if (praises != null && praises.length() > 0) {
                        for (int i3 = 0; i3 < praises.length(); i3++) {
                            JSONObject praise = praises.optJSONObject(i3);
                            if (praise != null) {
                                String praiseUserId = praise.optString("userId");
                                if (!TextUtils.isEmpty(praiseUserId)) {
                                    userIds.add(praiseUserId);
                                }
                            }
                        }
                    }
                } catch (Throwable e2) {
                    SocialLogger.error("cawd", e2);
                }
                result = userIds;
            }
        } catch (Throwable e3) {
            SocialLogger.error("cawd", e3);
            result = userIds;
        }
        return result;
    }

    /**
     * Only the first of the two card tags is matched here, not the at tag; null or empty text
     * gives an empty set.
     */
    public static HashSet getUserIdSetFromRichText(String text) {
        HashSet userIds = new HashSet();
        try {
            StringBuffer richText = new StringBuffer();
            if (!TextUtils.isEmpty(text)) {
                richText.append(text);
            }
            if (!TextUtils.isEmpty(richText)) {
                ArrayList tags = new ArrayList();
                tags.add("alipay:user");
                userIds.addAll(HtmlParser.getTagAttribute(richText.toString(), tags, "userId"));
            }
        } catch (Throwable e) {
            SocialLogger.error("cawd", e);
        }
        return userIds;
    }

    /**
     * Does nothing for a null card or a null or empty map. Otherwise it looks up the info area's
     * id in the map and, on a hit, overwrites logo and name with the contact's head image URL and
     * display name. The map must be keyed by user id with ContactAccount values, like the one from
     * getAccountMapFromBaseCard; any other value type fails the cast, which is caught and logged.
     */
    public static void replaceAccountByLocalData(BaseCard baseCard, Map map) {
        if (map != null && baseCard != null && !map.isEmpty()) {
            try {
                JSONObject templateDataJsonObj = baseCard.getTemplateDataJsonObj();
                if (templateDataJsonObj != null) {
                    JSONObject infoArea = templateDataJsonObj.optJSONObject("infoArea");
                    if (infoArea != null && TextUtils.equals(infoArea.optString("type"), "alipay")) {
                        String userId = infoArea.optString("id");
                        ContactAccount contactAccount = (ContactAccount) map.get(userId);
                        if (contactAccount != null) {
                            infoArea.put("logo", contactAccount.headImageUrl);
                            infoArea.put("name", contactAccount.getDisplayName());
                            SocialLogger.info("cawd", " replace account " + userId + " name =" + contactAccount.getDisplayName());
                        }
                    }
                }
            } catch (Throwable e) {
                // Failures are logged with the exception message only, not the stack trace.
                SocialLogger.error("cawd", "\u8f6c\u6362\u7528\u6237\u59d3\u540d\u53d1\u751f\u4e86\u9519\u8bef " + e.getMessage());
            }
        }
    }

    /**
     * Fills in only empty logo, name and loginId fields, and only when the info area's id equals
     * the given user's id; values already present are kept. A null card throws inside the try and
     * is only logged.
     */
    public static void replaceCurrentAccountByLocalData(BaseCard baseCard, UserInfo userInfo) {
        if (userInfo != null) {
            try {
                JSONObject templateDataJsonObj = baseCard.getTemplateDataJsonObj();
                if (templateDataJsonObj != null) {
                    JSONObject infoArea = templateDataJsonObj.optJSONObject("infoArea");
                    if (infoArea != null && TextUtils.equals(infoArea.optString("type"), "alipay")
                            && TextUtils.equals(infoArea.optString("id"), userInfo.getUserId())) {
                        String logo = infoArea.optString("logo");
                        String name = infoArea.optString("name");
                        String loginId = infoArea.optString("loginId");
                        if (TextUtils.isEmpty(logo)) {
                            infoArea.put("logo", userInfo.getUserAvatar());
                        }
                        // The name falls back from nick to user name when the nick is empty.
                        if (TextUtils.isEmpty(name)) {
                            String nick = userInfo.getNick();
                            if (TextUtils.isEmpty(nick)) {
                                nick = userInfo.getUserName();
                            }
                            infoArea.put("name", nick);
                        }
                        // When loginId is empty it is set and also appended to a non-empty action;
                        // for example action a?x=1 becomes a?x=1&loginId= followed by the logon
                        // id. Once a non-empty loginId is stored, later calls skip this branch, so
                        // the parameter is not appended twice.
                        if (TextUtils.isEmpty(loginId)) {
                            infoArea.put("loginId", userInfo.getLogonId());
                            String action = infoArea.optString("action");
                            if (!TextUtils.isEmpty(action)) {
                                infoArea.put("action", action + "&loginId=" + userInfo.getLogonId());
                            }
                        }
                        // Serialises the edited JSON back into templateData so the filled-in
                        // values persist in the card's string form.
                        baseCard.templateData = templateDataJsonObj.toString();
                    }
                }
            } catch (Throwable e) {
                SocialLogger.error("cawd", "\u8f6c\u6362\u5f53\u524d\u7528\u6237\u4fe1\u606f\u53d1\u751f\u4e86\u9519\u8bef " + e.getMessage());
            }
        }
    }
}
