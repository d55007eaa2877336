/*
 * Turns stored chat and broadcast messages into LifeBaseCard objects whose templateData is the
 * JSON string of a home-page card. It also refreshes the praise, comment and view-info fields
 * inside such JSON. convertChatMessage takes one of two paths. For life data it keeps the sender's
 * JSON and only patches it. Otherwise it parses the payload into an ImageMsgEntry or
 * AnnouncementType, builds a template bean and serializes it with fastjson. convertMessagePayload
 * only patches the raw JSON. Both paths read the account logo, name and publicId from a
 * LifeHomeResult, and appendViewInfo and buildActions match that result's messageActionList by
 * contentId. The update methods edit a given JSON object in place and return its string.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.life.model.bean.LifeBroadcastMsg;
import com.alipay.mobile.life.model.bean.LifeHome;
import com.alipay.mobile.life.model.bean.LifeSetting;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ResourceUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.app.util.AnnouncementType;
import com.alipay.mobile.pubsvc.life.model.bean.BizTypeSceneCodeEnum;
import com.alipay.mobile.pubsvc.life.model.bean.template.AbstractHomeTemplate;
import com.alipay.mobile.pubsvc.life.model.bean.template.Article;
import com.alipay.mobile.pubsvc.life.model.bean.template.CommentAction;
import com.alipay.mobile.pubsvc.life.model.bean.template.DetailAction;
import com.alipay.mobile.pubsvc.life.model.bean.template.InfoArea;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeMultiImageTextTemplate;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeSingleImageTextTemplate;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeSingleTemplate;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeTextTemplate;
import com.alipay.mobile.pubsvc.life.model.bean.template.LinkTag;
import com.alipay.mobile.pubsvc.life.model.bean.template.PraiseAction;
import com.alipay.mobile.pubsvc.life.model.bean.template.TopBar;
import com.alipay.publiccore.client.life.result.LifeAccountSetResult;
import com.alipay.publiccore.client.message.BaseMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgItem;
import com.alipay.publiccore.client.pb.LifeHomeResult;
import com.alipay.publiccore.client.pb.MessageAction;
import com.alipay.publiccore.client.pb.MessagePayload;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no instance state: every member is static, and the methods share only the log tag.
 */
public final class BeanConverter {
    private static final String TAG = "PP_BeanConverter";

    /**
     * Returns null when msg, its mData or homeResult is missing, when the typed parse fails, or
     * when the message type is neither image-text nor chat text. Otherwise it returns a card whose
     * cardId and clientCardId start as msg.bMsgId. Life-data messages keep their own JSON. Every
     * other message is rebuilt from a template bean chosen by lifeTemplateId.
     */
    public static LifeBaseCard convertChatMessage(ChatMessage msg, LifeHomeResult homeResult) {
        if (msg == null || StringUtils.isEmpty(msg.mData) || homeResult == null) {
            return null;
        }
        LifeBaseCard lifeBaseCard = new LifeBaseCard();
        lifeBaseCard.createTime = msg.bTime;
        lifeBaseCard.templateId = msg.lifeTemplateId;
        lifeBaseCard.mSum = msg.mSum;
        lifeBaseCard.contentId = msg.contentId;
        // "sync" marks cards built from chat messages; convertMessagePayload marks its cards
        // "broadCast" instead.
        lifeBaseCard.msgGroup = "sync";
        lifeBaseCard.msgObject = msg;
        lifeBaseCard.bizType = StringUtils.lowerCase(msg.publicBizType);
        lifeBaseCard.sceneCode = BizTypeSceneCodeEnum.HOME_PUBLIC.sceneCode;
        lifeBaseCard.cardId = msg.bMsgId;
        lifeBaseCard.bizNo = msg.contentId;
        lifeBaseCard.clientCardId = msg.bMsgId;
        if (msg.isLifeData) {
            JSONObject jsonObject = null;
            try {
                // If the constructor throws, jsonObject stays null and the raw mData becomes
                // templateData below. If only getJSONObject throws because there is no infoArea,
                // the parsed object is still used, but without the logo and name.
                jsonObject = new JSONObject(msg.mData);
                JSONObject infoArea = jsonObject.getJSONObject("infoArea");
                infoArea.put("logo", homeResult.publicLifeInfo.logoUrl);
                infoArea.put("name", homeResult.publicLifeInfo.publicName);
                infoArea.put("type", "other");
                jsonObject.put("infoArea", infoArea);
            } catch (Throwable e1) {
                LogCatUtil.error(TAG, "parse json fail " + e1);
            }
            // appendViewInfo returns at once when jsonObject is null, so a failed parse skips the
            // view info but still yields a card.
            appendViewInfo(msg.lifeTemplateId, homeResult, jsonObject, msg.contentId);
            if (jsonObject != null) {
                lifeBaseCard.templateData = jsonObject.toString();
            } else {
                lifeBaseCard.templateData = msg.mData;
            }
            lifeBaseCard.getTemplateDataJsonObj();
            return lifeBaseCard;
        }
        MessageType msgType = MessageType.fromType(msg.mType);
        MessageAction messageAction = null;
        // The loop has no break, so when several actions share the contentId the last one wins.
        // messageAction stays null when none match. TextUtils.equals treats two nulls as equal, so
        // a null msg.contentId matches an action whose contentId is also null.
        for (MessageAction currentAction : homeResult.messageActionList) {
            if (TextUtils.equals(currentAction.contentId, msg.contentId)) {
                messageAction = currentAction;
            }
        }
        // Link tags are read from the raw JSON here and attached later. articleIndex2TagListMap,
        // keyed by article position, feeds buildMultiImageTemplate. msgNewSummaryLinkTags feeds
        // the single-article templates.
        SparseArray<List<LinkTag>> articleIndex2TagListMap = new SparseArray<List<LinkTag>>(4);
        List<LinkTag> msgNewSummaryLinkTags = new ArrayList<LinkTag>(3);
        // This parsed copy is kept after the try block, because the lifeSingle branch below reads
        // showActionBar from it.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(msg.mData);
            if (TextUtils.equals(msg.lifeTemplateId, "lifeMultiImageText")) {
                JSONArray jsonArray = jsonObject.optJSONArray("articles");
                if (jsonArray != null && jsonArray.length() > 0) {
                    JSONObject cardJson;
                    JSONArray currentCardContent;
                    JSONArray jsonTagArray;
                    List<LinkTag> linkTagList;
                    LinkTag linkTag;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        cardJson = jsonArray.optJSONObject(i);
                        currentCardContent = cardJson.optJSONArray("linkTags");
                        jsonTagArray = currentCardContent;
                        // Each article gets an entry, so an article with no linkTags array maps to
                        // an empty list rather than to a missing key.
                        linkTagList = new ArrayList<LinkTag>(3);
                        for (int j = 0; jsonTagArray != null && j < jsonTagArray.length(); j++) {
                            linkTag = new LinkTag();
                            linkTag.serviceIcon = jsonTagArray.optJSONObject(j).optString("serviceIcon");
                            linkTag.serviceTitle = jsonTagArray.optJSONObject(j).optString("serviceTitle");
                            linkTag.serviceType = jsonTagArray.optJSONObject(j).optString("serviceType");
                            linkTag.serviceUrl = jsonTagArray.optJSONObject(j).optString("serviceUrl");
                            linkTagList.add(linkTag);
                        }
                        articleIndex2TagListMap.put(i, linkTagList);
                    }
                }
            } else {
                // Templates other than lifeMultiImageText take their tags from
                // msgNewSummary.linkTags.
                JSONObject newslistInfo = jsonObject.optJSONObject("msgNewSummary");
                if (newslistInfo != null) {
                    JSONArray jsonArray = newslistInfo.optJSONArray("linkTags");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        LinkTag linkTag = new LinkTag();
                        linkTag.serviceIcon = jsonArray.optJSONObject(i).optString("serviceIcon");
                        linkTag.serviceTitle = jsonArray.optJSONObject(i).optString("serviceTitle");
                        linkTag.serviceType = jsonArray.optJSONObject(i).optString("serviceType");
                        linkTag.serviceUrl = jsonArray.optJSONObject(i).optString("serviceUrl");
                        msgNewSummaryLinkTags.add(linkTag);
                    }

                }
            }
        } catch (Exception e) {
            LogCatUtil.error(TAG, "convert2HomeMultiImgTemplate error", e);
        }
        LogCatUtil.debug(TAG, "entryType=" + msgType);
        switch (msgType) {
            case ImageText:
            case RichImageText:
                String lifeTemplateId = msg.lifeTemplateId;
                ImageMsgEntry msgEntry;
                try {
                    // Either a thrown parse error or a null result aborts the whole conversion
                    // with null.
                    msgEntry = JSON.parseObject(msg.mData,
                        ImageMsgEntry.class);
                } catch (Throwable e) {
                    LogCatLog.e(TAG, "convertChatMessage2LifeBaseCard ImageText parseObject error:msgId=" + msg.bMsgId + ";" + msg.mData, e);
                    return null;
                }
                if (msgEntry == null) {
                    LogCatLog.e(TAG, "convertChatMessage2LifeBaseCard: parseObject error:msgId=" + msg.bMsgId + ";" + msg.mData);
                    return null;
                }
                // cardId falls back to the msgId inside the payload only when bMsgId is empty. The
                // bizLogMonitor values below are built from the resulting cardId, so this step
                // must come before them.
                if (TextUtils.isEmpty(lifeBaseCard.cardId)) {
                    lifeBaseCard.cardId = msgEntry.msgId;
                }
                if (StringUtils.equals(lifeTemplateId, "lifeMultiImageText")) {
                    LifeMultiImageTextTemplate lifeMultiImageTextTemplate = buildMultiImageTemplate(msgEntry, articleIndex2TagListMap, messageAction);
                    lifeMultiImageTextTemplate.contentId = msg.contentId;
                    lifeMultiImageTextTemplate.contentType = "article";
                    lifeMultiImageTextTemplate.contentSource = msg.publicBizType;
                    lifeMultiImageTextTemplate.bizLogMonitor = AbstractHomeTemplate.generateBizLogMonitor(lifeBaseCard.templateId, lifeBaseCard.sceneCode,
                        lifeBaseCard.bizType, lifeBaseCard.cardId);
                    lifeMultiImageTextTemplate.contents = new ArrayList<AbstractHomeTemplate.ContentsBean>();
                    List<ImageMsgItem> articles = msgEntry.articles;
                    if (articles != null && !articles.isEmpty()) {
                        for (ImageMsgItem msgItem : articles) {
                            // Each article contributes its own contentId, paired with the
                            // message's source and the fixed "article" type.
                            lifeMultiImageTextTemplate.contents.add(
                                new AbstractHomeTemplate.ContentsBean(msgItem.contentId, lifeMultiImageTextTemplate.contentSource, lifeMultiImageTextTemplate.contentType));
                        }
                    }
                    // A null schema makes buildActions build the default comment link from
                    // publicId and contentId.
                    lifeMultiImageTextTemplate.actions = buildActions(msgEntry, homeResult.publicId, msg.contentId, msg.publicBizType, null);
                    lifeMultiImageTextTemplate.infoArea = new InfoArea(null, homeResult.publicLifeInfo.logoUrl, homeResult.publicLifeInfo.publicName,
                        "other");
                    lifeMultiImageTextTemplate.topBar = new TopBar(new Date(msg.bTime));
                    lifeBaseCard.templateData = JSON.toJSONString(lifeMultiImageTextTemplate);
                } else if (StringUtils.equals(lifeTemplateId, "lifeSingle") || StringUtils.equals(lifeTemplateId,
                    "lifeDetailSingle")) {
                    LifeSingleTemplate lifeSingleTemplate = new LifeSingleTemplate();
                    lifeSingleTemplate.contentId = msg.contentId;
                    lifeSingleTemplate.contentType = "article";
                    lifeSingleTemplate.contentSource = msg.publicBizType;
                    lifeSingleTemplate.bizLogMonitor = AbstractHomeTemplate.generateBizLogMonitor(lifeBaseCard.templateId, lifeBaseCard.sceneCode,
                        lifeBaseCard.bizType, lifeBaseCard.cardId);
                    List<ImageMsgItem> articles = msgEntry.articles;
                    lifeSingleTemplate.infoArea = new InfoArea(null, homeResult.publicLifeInfo.logoUrl, homeResult.publicLifeInfo.publicName, "other");
                    lifeSingleTemplate.topBar = new TopBar(new Date(msg.bTime));
                    lifeSingleTemplate.linkTags = msgNewSummaryLinkTags;
                    // Stays null when the entry has no articles, so such a card is serialized
                    // without actions.
                    List<AbstractHomeTemplate.ActionBean> actionBeanList = null;
                    if (articles != null && !articles.isEmpty()) {
                        ImageMsgItem articleItem = articles.get(0);
                        lifeSingleTemplate.content = articleItem.text;
                        lifeSingleTemplate.img = articleItem.image;
                        lifeSingleTemplate.title = articleItem.title;
                        lifeSingleTemplate.schemaParam = articleItem.schemaParam;
                        // An article with only a title is shown as body text. For example, image
                        // "", text "" and title "Sale" give content "Sale" and a null title.
                        if (StringUtils.isBlank(articleItem.image) && StringUtils.isBlank(articleItem.text) && StringUtils.isNotBlank(articleItem.title)) {
                            lifeSingleTemplate.content = articleItem.title;
                            lifeSingleTemplate.title = null;
                        }
                        lifeSingleTemplate.action = articles.get(0).actionParam;
                        // The article's actionParam is passed as the schema, so the comment button
                        // opens the same link with jumpComment added. When actionParam is empty,
                        // the default link is used instead.
                        actionBeanList = buildActions(msgEntry, homeResult.publicId, msg.contentId, msg.publicBizType, lifeSingleTemplate.action);

                        // lifeDetailSingle also gets a detail button after praise and comment, but
                        // only when the article has an action. Its label is the article's
                        // actionName, or a localized default when that is blank.
                        if (StringUtils.equals(lifeTemplateId, "lifeDetailSingle")) {
                            if (StringUtils.isNotEmpty(lifeSingleTemplate.action)) {
                                DetailAction detailAction = new DetailAction();
                                String articleActionName = articles.get(0).actionName;
                                if (StringUtils.isNotBlank(articleActionName)) {
                                    detailAction.name = articleActionName;
                                } else {
                                    detailAction.name = ResourceUtil.getString(StringIds.life_view_immediately);
                                }
                                detailAction.action = lifeSingleTemplate.action;
                                actionBeanList.add(detailAction);
                            }
                        }
                    }
                    lifeSingleTemplate.actions = actionBeanList;
                    lifeSingleTemplate.contents = new ArrayList<AbstractHomeTemplate.ContentsBean>();
                    lifeSingleTemplate.contents.add(new AbstractHomeTemplate.ContentsBean(lifeSingleTemplate.contentId, lifeSingleTemplate.contentSource,
                        lifeSingleTemplate.contentType));
                    JSONObject jsonObj = null;
                    try {
                        // The bean is round-tripped from a fastjson string into an org.json tree
                        // so that view info and showActionBar can be added. If this fails, the
                        // plain fastjson string below is used without them.
                        jsonObj = new JSONObject(JSON.toJSONString(lifeSingleTemplate));
                        appendViewInfo(lifeTemplateId, homeResult, jsonObj, msg.contentId);
                        if (jsonObject != null) {
                            // optBoolean yields false when the raw message has no showActionBar
                            // field.
                            boolean showActionBar = jsonObject.optBoolean("showActionBar");
                            jsonObj.put("showActionBar", showActionBar);
                            LogCatUtil.debug(TAG, "ConvertLifeMultiImageText showActionBar=" + showActionBar);
                        }
                    } catch (Throwable e) {
                        LogCatUtil.error(TAG, "ConvertLifeMultiImageText error", e);
                    }

                    if (jsonObj != null) {
                        lifeBaseCard.templateData = jsonObj.toString();
                    } else {
                        lifeBaseCard.templateData = JSON.toJSONString(lifeSingleTemplate);
                    }
                } else if (StringUtils.equals(lifeTemplateId, "lifeSingleImageText")) {
                    LifeSingleImageTextTemplate lifeSingleImageTextTemplate = new LifeSingleImageTextTemplate();
                    lifeSingleImageTextTemplate.contentId = msg.contentId;
                    lifeSingleImageTextTemplate.contentType = "article";
                    lifeSingleImageTextTemplate.contentSource = msg.publicBizType;
                    lifeSingleImageTextTemplate.bizLogMonitor = AbstractHomeTemplate.generateBizLogMonitor(lifeBaseCard.templateId, lifeBaseCard.sceneCode,
                            lifeBaseCard.bizType, lifeBaseCard.cardId);
                    List<ImageMsgItem> articles = msgEntry.articles;
                    if (articles != null && !articles.isEmpty()) {
                        ImageMsgItem articleItem = articles.get(0);
                        lifeSingleImageTextTemplate.title = articleItem.title;
                        lifeSingleImageTextTemplate.desc = articleItem.text;
                        lifeSingleImageTextTemplate.img = articleItem.image;
                        lifeSingleImageTextTemplate.schemaParam = articleItem.schemaParam;
                        // With no articles, action stays null, and buildActions then builds the
                        // default comment link.
                        lifeSingleImageTextTemplate.action = articles.get(0).actionParam;
                    }
                    lifeSingleImageTextTemplate.infoArea = new InfoArea(null, homeResult.publicLifeInfo.logoUrl, homeResult.publicLifeInfo.publicName, "other");
                    lifeSingleImageTextTemplate.topBar = new TopBar(new Date(msg.bTime));
                    lifeSingleImageTextTemplate.actions = buildActions(msgEntry, homeResult.publicId, msg.contentId, msg.publicBizType, lifeSingleImageTextTemplate.action);
                    lifeSingleImageTextTemplate.contents = new ArrayList<AbstractHomeTemplate.ContentsBean>();
                    lifeSingleImageTextTemplate.contents.add(new AbstractHomeTemplate.ContentsBean(lifeSingleImageTextTemplate.contentId, lifeSingleImageTextTemplate.contentSource, lifeSingleImageTextTemplate.contentType));
                    lifeSingleImageTextTemplate.linkTags = msgNewSummaryLinkTags;
                    JSONObject jsonObj = null;
                    try {
                        // Same round trip as the lifeSingle branch, but without copying
                        // showActionBar.
                        jsonObj = new JSONObject(JSON.toJSONString(lifeSingleImageTextTemplate));
                        appendViewInfo(lifeTemplateId, homeResult, jsonObj, msg.contentId);
                    } catch (Throwable e) {
                        LogCatUtil.error(TAG, "ConvertLifeMultiImageText error", e);
                    }

                    if (jsonObj != null) {
                        lifeBaseCard.templateData = jsonObj.toString();
                    } else {
                        lifeBaseCard.templateData = JSON.toJSONString(lifeSingleImageTextTemplate);
                    }
                }
                break;
            case ChatText:
                LifeTextTemplate lifeTemplate = new LifeTextTemplate();
                lifeTemplate.contentId = msg.contentId;
                lifeTemplate.contentType = "article";
                lifeTemplate.contentSource = msg.publicBizType;
                AnnouncementType announcementType;
                try {
                    // The text payload is parsed as an AnnouncementType; a thrown parse error
                    // aborts with null.
                    announcementType = JSON.parseObject(msg.mData, AnnouncementType.class);
                } catch (Throwable e) {
                    LogCatLog.e(TAG, "convertChatMessage2LifeBaseCard ChatText parseObject error:msgId=" + msg.bMsgId + ";" + msg.mData, e);
                    return null;
                }
                if (TextUtils.isEmpty(lifeBaseCard.cardId)) {
                    lifeBaseCard.cardId = announcementType.msgId;
                }
                lifeTemplate.bizLogMonitor = AbstractHomeTemplate.generateBizLogMonitor(lifeBaseCard.templateId, lifeBaseCard.sceneCode, lifeBaseCard.bizType, lifeBaseCard.cardId);
                lifeTemplate.infoArea = new InfoArea(null, homeResult.publicLifeInfo.logoUrl, homeResult.publicLifeInfo.publicName, "other");
                lifeTemplate.topBar = new TopBar(new Date(msg.bTime));
                // MessageFormat puts publicId into {0} and contentId into {1} of this fixed,
                // already percent-encoded link.
                lifeTemplate.action = MessageFormat.format("alipays://platformapi/startapp?appId=20000909&url=%2Fwww%2Fmsg.html%3FpublicId%3D{0}%26msgId%3D{1}%26sourceId%3Dpublicplatform", homeResult.publicId, msg.contentId);
                // The extra parameters are appended only when contentId is non-blank. They are
                // percent-encoded to match the encoded url value they extend.
                if (StringUtils.isNotBlank(msg.contentId)) {
                    lifeTemplate.action = lifeTemplate.action + "%26contentId%3D" + msg.contentId + "%26contentType%3Darticle%26contentSource%3D" +
                        msg.publicBizType;
                }
                lifeTemplate.content = announcementType.text;
                // Passing lifeTemplate.action as the schema makes the comment action reuse this
                // link, with jumpComment appended when contentId is present.
                lifeTemplate.actions = buildActions(announcementType, homeResult.publicId, msg.contentId, msg.publicBizType, lifeTemplate.action);
                lifeTemplate.contents = new ArrayList<AbstractHomeTemplate.ContentsBean>();
                lifeTemplate.contents.add(new AbstractHomeTemplate.ContentsBean(lifeTemplate.contentId, lifeTemplate.contentSource, lifeTemplate.contentType));
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(JSON.toJSONString(lifeTemplate));
                    appendViewInfo(msg.lifeTemplateId, homeResult, jsonObj, msg.contentId);
                } catch (Throwable e) {
                    LogCatUtil.error(TAG, "ConvertLifeMultiImageText error", e);
                }

                if (jsonObj != null) {
                    lifeBaseCard.templateData = jsonObj.toString();
                } else {
                    lifeBaseCard.templateData = JSON.toJSONString(lifeTemplate);
                }
                break;
            default:
                LogCatUtil.error(TAG, "ConvertLifeMultiImageText error, msg.mType=" + msg.mType);
                return null;
        }
        lifeBaseCard.getTemplateDataJsonObj();
        return lifeBaseCard;
    }

    /**
     * Maps each ImageMsgItem to an Article at the same index, with the link tags parsed for that
     * index. SparseArray.get returns null for a missing key, so an article past the end of the raw
     * articles gets null tags. articles stays null, not empty, when the entry has none.
     */
    private static LifeMultiImageTextTemplate buildMultiImageTemplate(ImageMsgEntry msgEntry, SparseArray<List<LinkTag>> linkTagsArray, MessageAction messageAction) {
        LifeMultiImageTextTemplate lifeMultiImageTextTemplate;
        lifeMultiImageTextTemplate = new LifeMultiImageTextTemplate();
        List<ImageMsgItem> articles = msgEntry.articles;
        List<Article> articlesList = null;
        if (articles != null && !articles.isEmpty()) {
            articlesList = new ArrayList<Article>();
            for (int i = 0; i < articles.size(); i++) {
                ImageMsgItem msgItem = articles.get(i);
                Article article = new Article();
                article.action = msgItem.actionParam;
                article.img = msgItem.image;
                article.title = msgItem.title;
                article.desc = msgItem.text;
                article.linkTags = linkTagsArray.get(i);
                article.contentId = msgItem.contentId;
                article.schemaParam = msgItem.schemaParam;
                // Only the first article receives viewInfo, which is an empty string when no
                // action matched. Later articles keep the Article default.
                if (articlesList.size() == 0) {
                    article.viewInfo = messageAction != null ? messageAction.viewInfo : "";
                }
                articlesList.add(article);
            }
        }
        lifeMultiImageTextTemplate.articles = articlesList;
        return lifeMultiImageTextTemplate;
    }

    /**
     * Broadcast counterpart of the life-data path. It keeps the payload's JSON, overwrites
     * infoArea with the account's logo and name, adds view info, and never builds typed templates.
     * It returns null only when msg, its template id or homeResult is missing. A null or malformed
     * mData is caught and kept as is. bizType here comes from homeResult, not from the message.
     */
    public static LifeBaseCard convertMessagePayload(MessagePayload msg, LifeHomeResult homeResult) {
        if (msg == null || msg.lifeTemplateId == null || homeResult == null) {
            LogCatUtil.warn(TAG, "convertMessagePayload2LifeBaseCard msg is invalid");
            return null;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(msg.mData);
            JSONObject infoArea = jsonObject.getJSONObject("infoArea");
            infoArea.put("logo", homeResult.publicLifeInfo.logoUrl);
            infoArea.put("name", homeResult.publicLifeInfo.publicName);
            infoArea.put("type", "other");
            jsonObject.put("infoArea", infoArea);
        } catch (Throwable e1) {
            LogCatUtil.error(TAG, "parse json fail " + e1);
        }
        LifeBaseCard lifeBaseCard = new LifeBaseCard();
        lifeBaseCard.createTime = msg.bTime;
        lifeBaseCard.bizNo = msg.contentId;
        lifeBaseCard.templateId = msg.lifeTemplateId;
        lifeBaseCard.clientCardId = msg.bMsgId;
        lifeBaseCard.mSum = msg.mSum;
        lifeBaseCard.contentId = msg.contentId;
        lifeBaseCard.msgGroup = "broadCast";
        lifeBaseCard.msgObject = msg;
        lifeBaseCard.bizType = StringUtils.lowerCase(homeResult.publicBizType);
        lifeBaseCard.sceneCode = BizTypeSceneCodeEnum.HOME_PUBLIC.sceneCode;
        lifeBaseCard.cardId = msg.bMsgId;
        appendViewInfo(msg.lifeTemplateId, homeResult, jsonObject, msg.contentId);
        if (jsonObject != null) {
            lifeBaseCard.templateData = jsonObject.toString();
        } else {
            lifeBaseCard.templateData = msg.mData;
        }
        return lifeBaseCard;
    }

    /**
     * Parses the stored settingData string with fastjson. Returns null for a null setting; a parse
     * error is logged and also yields null.
     */
    public static LifeAccountSetResult convertSetting2Result(LifeSetting setting) {
        LifeAccountSetResult result = null;

        if (setting == null) {
            return result;
        }
        try {
            result = JSON.parseObject(setting.settingData, LifeAccountSetResult.class);
        } catch (Throwable e) {
            LogCatUtil.error(TAG, "covertSetting2Result error");
        }

        return result;
    }

    /**
     * Parses the stored publicData string into a LifeHomeResult. Returns null for null input, and
     * a parse error is logged and yields null.
     */
    public static LifeHomeResult convertLifeHome2Result(LifeHome result) {
        LifeHomeResult lifeHomeResult = null;

        if (result == null) {
            return lifeHomeResult;
        }

        try {
            lifeHomeResult = JSON.parseObject(result.publicData, LifeHomeResult.class);
        } catch (Throwable e) {
            LogCatUtil.error(TAG, "convertLifeHome2LifeHomeResult error");
        }

        return lifeHomeResult;
    }

    /**
     * Parses the stored msgInfo string into a MessagePayload. Returns null for null input, and a
     * parse error is logged and yields null.
     */
    public static MessagePayload convertBroadcastMsg2Payload(LifeBroadcastMsg msg) {
        MessagePayload messagePayload = null;

        if (msg == null) {
            return messagePayload;
        }

        try {
            messagePayload = JSON.parseObject(msg.msgInfo, MessagePayload.class);
        } catch (Throwable e) {
            LogCatUtil.error(TAG, "convertLifeBroadcastMsg2MessagePayload error msg.msgInfo="
                    + msg.msgInfo);
        }

        return messagePayload;
    }

    /**
     * Rewrites, in place, count and done on each praise action and count on each comment action,
     * then returns the object's string. putOpt ignores null values, so a null likedCount or
     * commentCount keeps the old count. done becomes "0" when alreadyLiked is null or false and
     * "1" only when it is true. Any exception is logged, and the object is returned as far as it
     * was edited.
     */
    public static String praiseAndComment2String(JSONObject jsonObject, MessageAction messageAction) {
        if (jsonObject == null) {
            LogCatUtil.error(TAG, "praiseAndComment2String: jsonObject is null");
            return null;
        }

        try {
            JSONArray actionsJsonArray = jsonObject.getJSONArray("actions");
            JSONObject actionJson = null;
            String widgetType = null;
            for (int i = 0; i < actionsJsonArray.length(); i++) {
                actionJson = actionsJsonArray.getJSONObject(i);
                widgetType = actionJson.optString("widgetType");
                if (StringUtils.equals(widgetType, "praise")) {
                    LogCatUtil.debug(TAG, "列表刷新点赞数：" + messageAction.likedCount);
                    actionJson.putOpt("count", messageAction.likedCount);
                    actionJson.putOpt("done",
                            (messageAction.alreadyLiked == null || !messageAction.alreadyLiked) ? "0" : "1");
                } else if (StringUtils.equals(widgetType, "comment")) {
                    actionJson.putOpt("count", messageAction.commentCount);
                    LogCatUtil.debug(TAG, "列表刷新评论数" + messageAction.commentCount);
                }
            }

        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }

        return jsonObject.toString();
    }

    /**
     * Like praiseAndComment2String, except that a null field on messageAction leaves the matching
     * JSON value untouched, so a partial update keeps earlier values. It also writes view info
     * into both jsonObject and the card's templateData, then returns jsonObject's string. Any
     * exception is logged, and the edits made so far remain.
     */
    public static String updateActionsAndViewInfo(JSONObject jsonObject, MessageAction messageAction, LifeBaseCard lifeBaseCard) {
        JSONObject card;
        try {
            JSONArray actionsJsonArray = jsonObject.getJSONArray("actions");
            JSONObject actionJson = null;
            String widgetType = null;
            for (int i = 0; i < actionsJsonArray.length(); i++) {
                actionJson = actionsJsonArray.getJSONObject(i);
                widgetType = actionJson.optString("widgetType");
                if (StringUtils.equals(widgetType, "praise")) {
                    LogCatUtil.debug(TAG, "列表刷新点赞数：" + messageAction.likedCount);
                    if (messageAction.likedCount != null) {
                        actionJson.putOpt("count", messageAction.likedCount);
                    }
                    if (messageAction.alreadyLiked != null) {
                        actionJson.putOpt("done",
                                messageAction.alreadyLiked ? "1" : "0");
                    }
                } else if (StringUtils.equals(widgetType, "comment")) {
                    if (messageAction.commentCount != null) {
                        actionJson.putOpt("count", messageAction.commentCount);
                    }
                    LogCatUtil.debug(TAG, "列表刷新评论数" + messageAction.commentCount);
                }
            }

            // View info is written into both the given JSON and a reparsed copy of templateData,
            // which is then stored back so that later reads of the card see the same value.
            if (StringUtils.isNotEmpty(messageAction.viewInfo) || StringUtils.isNotEmpty(messageAction.newViewInfo)) {
                // Placement follows appendViewInfo and buildMultiImageTemplate: top-level
                // newViewInfo for lifeSingleImageText, first-article viewInfo for
                // lifeMultiImageText. Cards with other template ids get no view-info update here.
                if ("lifeSingleImageText".equals(lifeBaseCard.templateId)) {
                    jsonObject.putOpt("newViewInfo", messageAction.newViewInfo);
                    card = new JSONObject(lifeBaseCard.templateData);
                    card.putOpt("newViewInfo", messageAction.newViewInfo);
                    lifeBaseCard.templateData = card.toString();
                } else if ("lifeMultiImageText".equals(lifeBaseCard.templateId)) {
                    JSONArray articles = jsonObject.optJSONArray("articles");
                    JSONObject articleOne = articles.optJSONObject(0);
                    if (articleOne != null) {
                        articleOne.putOpt("viewInfo", messageAction.viewInfo);
                    }
                    card = new JSONObject(lifeBaseCard.templateData);
                    articles = card.optJSONArray("articles");
                    if (articles != null) {
                        articleOne = articles.optJSONObject(0);
                        articleOne.putOpt("viewInfo", messageAction.viewInfo);
                        lifeBaseCard.templateData = card.toString();
                    }
                }
            }
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }

        return jsonObject.toString();
    }

    /**
     * Updates only the done flag of praise actions, and a null alreadyLiked leaves it unchanged.
     * Comment actions are only logged, and counts are never touched.
     */
    public static String updateLikedState(JSONObject jsonObject, Boolean alreadyLiked) {
        try {
            JSONArray actionsJsonArray = jsonObject.getJSONArray("actions");
            JSONObject actionJson = null;
            String widgetType = null;
            for (int i = 0; i < actionsJsonArray.length(); i++) {
                actionJson = actionsJsonArray.getJSONObject(i);
                widgetType = actionJson.optString("widgetType");
                if (StringUtils.equals(widgetType, "praise")) {
                    LogCatUtil.debug(TAG, "列表刷新点赞数：" + null);
                    if (alreadyLiked != null) {
                        actionJson.putOpt("done",
                                alreadyLiked ? "1" : "0");
                    }
                } else if (StringUtils.equals(widgetType, "comment")) {
                    LogCatUtil.debug(TAG, "列表刷新评论数" + null);
                }
            }

        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }

        return jsonObject.toString();
    }

    /**
     * Builds at most two actions, praise first and then comment, depending on the entry's liked
     * and comment flags. The comment URL is schema when that is non-empty; otherwise it is the
     * default link. For example, publicId P, contentId C and publicType T give the default link
     * with P and C filled in, followed by encoded contentId C, contentType article and
     * contentSource T.
     */
    private static List<AbstractHomeTemplate.ActionBean> buildActions(BaseMsgEntry msgEntry, String publicId, String contentId, String publicType, String schema) {
        List<AbstractHomeTemplate.ActionBean> actionBeans = new ArrayList<AbstractHomeTemplate.ActionBean>();
        if (msgEntry.liked) {
            actionBeans.add(new PraiseAction(contentId, msgEntry.isAlreadyLiked(), msgEntry.likedCount, publicType));
        }
        if (msgEntry.comment) {
            String commentUrl = schema;
            if (StringUtils.isEmpty(commentUrl)) {
                commentUrl = MessageFormat.format("alipays://platformapi/startapp?appId=20000909&url=%2Fwww%2Fmsg.html%3FpublicId%3D{0}%26msgId%3D{1}%26sourceId%3Dpublicplatform", publicId, contentId) + "%26contentId%3D" + contentId + "%26contentType%3Darticle%26contentSource%3D" + publicType;
            }
            // jumpComment is appended to either URL, including a caller-supplied schema, whenever
            // contentId is non-empty.
            if(StringUtils.isNotEmpty(contentId)){
                commentUrl += "%26jumpComment%3Dtrue";
            }
            actionBeans.add(new CommentAction(contentId, commentUrl, (int) msgEntry.commentCount));
        }
        return actionBeans;
    }

    /**
     * Writes the view info of each action whose contentId matches into jsonMsgObject. Actions
     * whose viewInfo and newViewInfo are both empty are skipped, and with several matches the last
     * write wins. Placement depends on the JSON's shape: the first element of articles, else the
     * article object, else the top level. At the top level, lifeSingleImageText gets newViewInfo
     * and loses any viewInfo, while other templates get viewInfo.
     */
    private static void appendViewInfo(String templateId, LifeHomeResult currentLifeHomeResult, JSONObject jsonMsgObject, String msgContentId) {
        if (jsonMsgObject == null || currentLifeHomeResult == null) {
            LogCatUtil.info(TAG, "appendViewInfo2LifeMsg(), params is null, return");
            return;
        }
        for (MessageAction messageAction : currentLifeHomeResult.messageActionList) {
            if (TextUtils.equals(messageAction.contentId, msgContentId)) {
                String viewInfo = messageAction.viewInfo;
                String newViewInfo = messageAction.newViewInfo;
                if (TextUtils.isEmpty(viewInfo) && TextUtils.isEmpty(newViewInfo)) {
                    continue;
                }
                // An exception for one action is logged, and the loop moves on to the next action.
                try {
                    JSONArray articlesArray = jsonMsgObject.optJSONArray("articles");
                    JSONObject articleObject = jsonMsgObject.optJSONObject("article");
                    if (articlesArray != null) {
                        JSONObject jsonObject = articlesArray.optJSONObject(0);
                        // putOpt ignores a null value, so an action that has only newViewInfo
                        // leaves the article untouched.
                        jsonObject.putOpt("viewInfo", viewInfo);
                    } else if (articleObject != null) {
                        articleObject.putOpt("viewInfo", viewInfo);
                    } else {
                        if (TextUtils.equals("lifeSingleImageText", templateId)) {
                            jsonMsgObject.putOpt("newViewInfo", newViewInfo);
                            jsonMsgObject.remove("viewInfo");
                        } else {
                            jsonMsgObject.putOpt("viewInfo", viewInfo);
                        }
                    }
                } catch (Throwable e) {
                    LogCatUtil.error(TAG, e);
                }
            } else {
                LogCatUtil.debug(TAG, "appendViewInfo2LifeMsg(), [ contentId compare not equal] messageAction.contentId: " + messageAction.contentId + " & msgContentId: " + msgContentId);
            }
        }
    }
}
