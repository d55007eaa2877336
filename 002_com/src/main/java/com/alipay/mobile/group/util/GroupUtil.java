/*
 * Static helpers that turn server models (Feed, Reply, Praise, Community, Topic) into local cards,
 * comments, contact accounts and JSON, and turn cards back into feeds. They also merge pending
 * local posts with server feeds, cache the joined-community response and its refresh time, read
 * config and preferences, build and open deep links, and report failures to the monitor and
 * behaviour loggers. Several helpers find an entry in a card's JSON "actions" array by its
 * "widgetType" and edit it in place. When a Wire message field is changed in place,
 * invalidCachedSerializedSize is called before the message is serialized again. Shared static
 * state is one SecureRandom, a lazily found SecurityCacheService and the pending-card comparator.
 */
package com.alipay.mobile.group.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenData;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.PendingFeeds;
import com.alipay.mobile.group.view.adapter.GroupHomeMsgAdapter;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.inner.TopicObject;
import com.alipay.mobile.socialcardwidget.businesscard.common.model.CommentModel;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.HomeCardDBService;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;
import com.alipay.mobile.socialcardwidget.utils.DataConvertUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;
import com.alipay.mobilecommunity.common.service.rpc.model.Dict;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;
import com.alipay.mobilecommunity.common.service.rpc.model.Praise;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;
import com.alipay.mobilecommunity.common.service.rpc.model.Topic;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedDetailInfoResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UI 层以及其他通用的小函数
 */
public final class GroupUtil {

    /**
     * Used only by generateClientId, so random suffixes for client ids come from one shared
     * generator.
     */
    private static SecureRandom secureRandom = new SecureRandom();
    /**
     * Looked up lazily on first use by cacheCommunities, removeCachedCommunities or
     * getCachedCommunities and then kept for all three; it stays null, and each call looks again,
     * while the service can't be found.
     */
    private static SecurityCacheService cacheService;

    /**
     * Lifetime in seconds of the cached community response: 3 × 24 × 3600 = 259200.
     */
    private static int cacheExpireSeconds = 259200;//3天后过期

    /**
     * BaseCard的排序
     */
    private static Comparator cardComparator = new CardCreateTimeComparator();

    /**
     * 根据actions中cardActionType, 获取json中actions下的某个值
     */
    public static int getActionInt(JSONObject templateDataJson, String cardActionType, String valueKey) {
        // Stays 0 when no action matches, the key is empty, or the value is missing or not
        // numeric, because optInt defaults to 0.
        int value = 0;
        JSONObject jsonObject = findActionByWidgetType(templateDataJson, cardActionType);
        if (jsonObject != null && !TextUtils.isEmpty(valueKey)) {
            // Reads from the first action whose widgetType equals cardActionType; any later
            // actions with the same type are never read.
            value = jsonObject.optInt(valueKey);
        }
        return value;
    }

    /**
     * 根据actions中cardActionType, 获取json中actions下的某个字符串值
     */
    public static String getActionString(JSONObject templateDataJson, String cardActionType, String valueKey) {
        // Unlike getActionInt, the missing-action and empty-key cases return null, while a matched
        // action without the key returns an empty string from optString.
        String value = null;
        JSONObject jsonObject = findActionByWidgetType(templateDataJson, cardActionType);
        if (jsonObject != null && !TextUtils.isEmpty(valueKey)) {
            value = jsonObject.optString(valueKey);
        }
        return value;
    }

    /**
     * 获取当前登录用户的userInfo
     *
     * @return UserInfo or null
     */
    public static UserInfo getLoginUserInfo() {
        // Prefers the current session's user and falls back to the last logged-in user, so it can
        // return a user even after logout; getUserInfoIfLoggedIn is the stricter variant.
        UserInfo result = null;
        AuthService authService = AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
        if (null != authService) {
            result = authService.getUserInfo();
            if (null == result) {
                result = authService.getLastLoginedUserInfo();
            }
        }
        return result;
    }


    /**
     * Maps a server Reply onto a CommentModel field by field; reply must be non-null.
     */
    public static CommentModel convertReplyToComment(Reply reply) {
        CommentModel comment = new CommentModel();
        comment.mClientCommentId = reply.replyClientId;
        comment.mCommentId = reply.replyId;
        comment.mCommentContent = reply.content;
        comment.mReplyedUserId = reply.parentReplyUserId;
        comment.mReplyedName = reply.parentReplyUserName;
        // The scene (in-group) names are filled with the same plain user names the reply carries,
        // for both the replied-to user and the sender.
        comment.mReplyedSceneName = reply.parentReplyUserName;
        comment.mSenderUserId = reply.userId;
        comment.mSenderName = reply.userName;
        comment.mSenderSceneName = reply.userName;
        return comment;
    }

    /**
     * 转化feed成card对象
     */
    public static BaseCard feedToCard(Feed feed) {
        // Returns null for a null feed; otherwise each card field is copied straight from the feed
        // with no parsing of tempData.
        BaseCard card = null;
        if (feed != null) {
            card = new BaseCard();
            card.clientCardId = feed.clientId;
            card.bizType = feed.cardBizType;
            card.sceneCode = feed.cardSceneCode;
            card.templateId = feed.tempId;
            card.templateData = feed.tempData;
            card.ext = feed.ext;
            card.bizNo = feed.feedId;
            // lastModifyTime is only overwritten when the feed has one, so otherwise the card
            // keeps BaseCard's default value.
            if (feed.lastModifiedTime != null) {
                card.lastModifyTime = feed.lastModifiedTime;
            }
        }
        return card;
    }

    /**
     * 把feed详情的response数据转成卡片，并且使用本地的可能的身份信息
     */
    public static BaseCard buildFeedDetailCard(QueryFeedDetailInfoResp resp) {
        // Builds the card from resp.feed, attaches every reply as a comment, then records which
        // user id goes with which name so local contacts can be tagged with those names.
        BaseCard result = null;
        if (resp != null) {
            result = feedToCard(resp.feed);
            // userIdToSceneName keeps the last name seen per id; replies are read before praises,
            // so a praiser's name wins over a reply name for the same id.
            HashMap<String, String> userIdToSceneName = new HashMap<String, String>();
            HashSet<String> userIdSet = new HashSet<String>();
            boolean fillComment = false;
            if (resp.replyList != null) {
                int size = resp.replyList.size();
                for (int i = 0; i < size; i++) {
                    Reply reply = (Reply) resp.replyList.get(i);
                    if (reply.userId != null) {
                        userIdToSceneName.put(reply.userId, reply.userName);
                        userIdSet.add(reply.userId);
                    }
                    // The replied-to user is collected too, so a user who only appears as a reply
                    // target still gets a name.
                    if (reply.parentReplyUserId != null) {
                        userIdToSceneName.put(reply.parentReplyUserId, reply.parentReplyUserName);
                        userIdSet.add(reply.parentReplyUserId);
                    }
                    // Each reply is added whether or not it has a userId; only the id collection
                    // is skipped for null ids.
                    result.addComment(convertReplyToComment(reply));
                    fillComment = true;
                }
                if (fillComment) {
                    result.templateData = result.templateData.toString(); //刷新一下调用，盖掉原来的缓存数据
                    // resp's Wire-cached serialized size is cleared so a later serialization of
                    // resp measures it again instead of reusing a stored size.
                    invalidCachedSerializedSize(resp);
                }
            }
            if (resp.praiseList != null) {
                int size = resp.praiseList.size();
                for (int i = 0; i < size; i++) {
                    Praise praise = (Praise) resp.praiseList.get(i);
                    if (praise.userId != null) {
                        userIdToSceneName.put(praise.userId, praise.userName);
                        userIdSet.add(praise.userId);
                    }
                }
            }
            SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
            // Only ids already known locally come back (the second argument is passed as true
            // here); ids with no local account are not created by this method.
            HashMap<String, ContactAccount> contactAccountHashMap = contactService.queryExistingAccounts(userIdSet, true);
            if (contactAccountHashMap != null && !contactAccountHashMap.isEmpty()) {
                Set<String> keySet = contactAccountHashMap.keySet();
                for (String userId : keySet) {
                    ContactAccount account = contactAccountHashMap.get(userId);
                    String sceneName = userIdToSceneName.get(userId);
                    if (sceneName != null) {
                        // This mutates the account object returned by the contact service before
                        // sharing it through GroupHomeMsgAdapter.cardExtraMap, a static map other
                        // code reads for display.
                        account.groupNickName = sceneName;//评论中给的nickName为群内昵称
                        GroupHomeMsgAdapter.cardExtraMap.put(userId, account);//加到缓存
                    }
                }
            }
        }
        return result;
    }

    /**
     * 转化卡片到动态模型
     */
    public static Feed cardToFeed(BaseCard card) {
        // Null in, null out; otherwise a new Feed is filled by copyCardToFeed.
        Feed result = null;
        if (card != null) {
            result = new Feed();
            copyCardToFeed(card, result);
        }
        return result;
    }

    /**
     * 把数据放到 Feed 里面
     */
    public static void copyCardToFeed(BaseCard card, Feed result) {
        // Copies only the identifying and template fields; lastModifyTime is not carried back,
        // unlike feedToCard, and any other Feed fields stay as they were.
        result.clientId = card.clientCardId;
        result.cardBizType = card.bizType;
        result.cardSceneCode = card.sceneCode;
        result.tempId = card.templateId;
        result.tempData = card.templateData;
        result.ext = card.ext;
        result.feedId = card.bizNo;
    }

    /**
     * 把字节数据解析成对应的Message
     *
     * @param messageClass 对应的Message类
     */
    public static Message parseMessage(byte[] content, Class messageClass) throws IOException {
        // A null array is treated as "no message" rather than an error; malformed bytes raise
        // IOException to the caller.
        if (content == null) {
            return null;
        }
        // A new Wire instance is created on every call, so nothing is shared between parses.
        Wire wire = new Wire();
        return wire.parseFrom(content, messageClass);
    }

    /**
     * Wire keeps a message's serialized size once computed; after a field was changed in place,
     * clear it so the next toByteArray measures the new content.
     */
    public static void invalidCachedSerializedSize(Message message) {
        try {
            // Reaches Wire's private flag by reflection; if the field is absent or access is
            // refused the exception is only logged and the stale cached size remains.
            Field field = Message.class.getDeclaredField("haveCachedSerializedSize");
            field.setAccessible(true);
            field.setBoolean(message, false);
        } catch (Exception e) {
            LogCatLog.e("GrpUtil", e);
        }
    }

    /**
     * 动态类型
     */
    public static String getContentType(int cardWidgetType) {
        // Any widget type not listed below, including 1, maps to "text"; for example 6 gives
        // "image", 4 "link" and 11 "video".
        String result = "text";
        if (cardWidgetType == 3 || cardWidgetType == 6) {
            result = "image";
        } else if (cardWidgetType == 4) {
            result = "link";
        } else if (cardWidgetType == 11) {
            result = "video";
        } else if (cardWidgetType == 1) {
            result = "text";
        }
        return result;
    }

    /**
     * 生成唯一的动态id
     *
     * @param timeStamp feed的时间戳
     * @return 唯一的动态id
     */
    public static String generateClientId(long timeStamp) {
        // The id has the shape userId_suffix_timestamp, e.g. "u1_" + a base-32 suffix + "_5000"
        // for timeStamp 5000.
        String xTimeStamp = String.valueOf(timeStamp);
        String userId = BaseHelperUtil.obtainUserId();
        // A random number in [0, 2^48) written in base 32, so the suffix is at most 10 characters
        // long.
        String postFix = new BigInteger(48, secureRandom).toString(32);
        return userId + "_" + postFix + "_" + xTimeStamp;
    }

    /**
     * 生成唯一的临时id
     *
     * @param tempId 临时id的前缀
     * @return 唯一的临时id
     */
    public static String generateTempId(String tempId) {
        //格式 $tempId@$timeStamp
        return tempId + "@" + System.currentTimeMillis();
    }

    /**
     * 根据key从字典映射中找到对应的value
     */
    public static String findDictValue(String key, List<Dict> dictList) {
        // Null when key is empty, dictList is null or nothing matches; the first matching entry
        // wins and null entries are skipped.
        String value = null;
        if (!TextUtils.isEmpty(key) && dictList != null) {
            int size = dictList.size();
            for (int i = 0; i < size; i++) {
                Dict dict = dictList.get(i);
                if (dict != null && TextUtils.equals(key, dict.key)) {
                    value = dict.value;
                    break;
                }
            }
        }
        return value;
    }

    /**
     * 根据一组卡片，收集动态相关的
     * userId对应的用户信息： 本地没有的，生成 ContactAccount
     * 如果群昵称不为空的，设置 ContactAccount 的群昵称
     */
    public static HashMap<String, ContactAccount> buildContactAccounts(List<BaseCard> cards) {
        // Collects every user id a list of cards refers to, asks the contact service which are
        // known locally, and returns a ContactAccount per id, preferring group nicknames from
        // comments over infoArea data and building accounts for unknown users when enough data
        // exists.
        HashMap<String, ContactAccount> result = new HashMap<>();
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        // Per-user data from a card's infoArea, keyed by user id; a later card for the same user
        // replaces the earlier holder.
        HashMap<String, TempInfoHolder> cacheMap = new HashMap<>();
        HashSet<String> ids = new HashSet<>();
        // Group nickname per user from commentList; later comments overwrite earlier ones, so the
        // last comment seen decides.
        HashMap<String, String> sceneNameMap = new HashMap<>();
        // Last commentList entry per author, used to fill in login id, logo and name for users not
        // found locally.
        HashMap<String, JSONObject> commentMap = new HashMap<>();
        for (BaseCard card : cards) {
            // Each card is handled in its own try so a malformed card is logged and skipped
            // without losing ids already gathered from other cards.
            try {
                JSONObject json = card.getTemplateDataJsonObj();
                if (json != null) {
                    JSONObject contactObject = json.optJSONObject("infoArea");
                    try {
                        // Ids found by the card-widget helper are added first; a failure there is
                        // logged and the card's own JSON is still read below.
                        ids.addAll(DataConvertUtil.getUserIdSetFromBaseCard(card));
                    } catch (Throwable e) {
                        LogCatLog.e("GrpUtil", e);
                    }
                    if (contactObject != null) {
                        String targetType = contactObject.optString("type");
                        // Only an infoArea of the one type checked here is taken as a user; other
                        // types add nothing from infoArea.
                        if (TextUtils.equals(targetType, "alipay")) {
                            String userId = contactObject.optString("id");
                            if (!TextUtils.isEmpty(userId)) {
                                String sceneName = contactObject.optString("sceneName");
                                String userName = contactObject.optString("name");
                                String userIcon = contactObject.optString("logo");
                                String loginId = contactObject.optString("loginId");
                                TempInfoHolder holder = new TempInfoHolder();
                                holder.firstValue = userName;
                                holder.secondValue = userIcon;
                                holder.fourthValue = userId;
                                holder.fifthValue = loginId;
                                holder.sixthValue = sceneName;
                                // Fields are packed into the generic holder by position: first
                                // name, second logo, fourth id, fifth login id, sixth scene name.
                                cacheMap.put(userId, holder);//临时保存
                                ids.add(userId);
                            }
                        }
                    }
                    //补充 收集第一条评论用户的userId
                    JSONArray firstComments = json.optJSONArray("comments");
                    // Only the first entry of "comments" is read, and only its userId is kept; no
                    // name data comes from it.
                    if (firstComments != null && firstComments.length() > 0) {
                        JSONObject firstCommentJson = firstComments.optJSONObject(0);
                        if (firstCommentJson != null) {
                            String targetType = firstCommentJson.optString("userId");
                            if (!TextUtils.isEmpty(targetType)) {
                                ids.add(targetType);
                            }
                        }
                    }
                    JSONArray comments = json.optJSONArray("commentList");
                    if (comments != null && comments.length() > 0) {
                        for (int j = 0; j < comments.length(); j++) {
                            JSONObject obj = comments.optJSONObject(j);
                            if (obj != null) {
                                String targetType = obj.optString("userId");
                                if (!TextUtils.isEmpty(targetType)) {
                                    //补充 群昵称
                                    sceneNameMap.put(targetType, obj.optString("sceneName"));
                                    //map存所有评论中的接口数据，方便后面获取详细信息时候的 填补
                                    commentMap.put(targetType, obj);
                                    ids.add(targetType);
                                }
                                String replyTargetType = obj.optString("replyUserId");
                                if (!TextUtils.isEmpty(replyTargetType)) {
                                    //补充 群昵称
                                    String replySceneName = obj.optString("replySceneName");
                                    // A reply target's nickname is stored only when non-empty, so
                                    // an empty value can't replace a nickname seen earlier.
                                    if (!TextUtils.isEmpty(replySceneName)) {
                                        sceneNameMap.put(replyTargetType, replySceneName);
                                    }
                                    ids.add(replyTargetType);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                LogCatLog.e("GrpUtil", e);
            }
        }
        // With no answer from the contact service (null map) the result stays empty, even for
        // users that have infoArea data.
        HashMap<String, ContactAccount> temp = contactService.queryExistingAccounts(ids, true);
        if (temp != null) {
            for (String userId : ids) {
                JSONObject jsonObject = commentMap.get(userId);
                ContactAccount account = temp.get(userId);
                String sceneName = sceneNameMap.get(userId); //如果有群昵称，采用联系人对象，否则再检查是否有取临时缓存来补充（接口返回数据）
                // Case 1: a nickname came from commentList, so the user is always returned, either
                // as the local account or as a new one built from the stored comment JSON.
                if (sceneName != null) {
                    if (account == null) {
                        account = new ContactAccount();
                        account.userId = userId;
                        if (jsonObject != null) {
                            String loginId = jsonObject.optString("loginId");
                            if (!TextUtils.isEmpty(loginId)) {
                                account.account = loginId;
                            }
                            String userIcon = jsonObject.optString("logo");
                            if (!TextUtils.isEmpty(userIcon)) {
                                account.headImageUrl = userIcon;
                            }
                            String userName = jsonObject.optString("name");
                            if (!TextUtils.isEmpty(userName)) {
                                account.nickName = userName;
                            }
                        }
                    }
                    // Set after the account is built or found, so the comment nickname replaces
                    // any local group nickname.
                    account.groupNickName = sceneName;//详情提供的群昵称，优先级最高
                    result.put(userId, account);
                } else {
                    // Case 2: no comment nickname but a local account; an infoArea scene name, if
                    // non-empty, becomes its group nickname.
                    if (account != null) {
                        if (cacheMap.containsKey(userId)) {
                            TempInfoHolder accountTemp = cacheMap.get(userId);
                            //补充群昵称
                            if (accountTemp != null && !TextUtils.isEmpty(accountTemp.sixthValue)) {
                                account.groupNickName = accountTemp.sixthValue;
                            }
                        }
                        result.put(userId, account);
                    } else { //不在通讯录中的，补充下 对象
                        if (cacheMap.containsKey(userId)) {
                            TempInfoHolder accountTemp = cacheMap.get(userId);
                            account = new ContactAccount();
                            account.userId = userId;
                            // Here the infoArea name goes to name, while the comment path above
                            // fills nickName.
                            account.name = accountTemp.firstValue;
                            account.headImageUrl = accountTemp.secondValue;
                            account.account = accountTemp.fifthValue;
                            account.groupNickName = accountTemp.sixthValue;
                            result.put(userId, account);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 把待发送的动态，服务端下发的动态（可能是我的也可能不是我的） 全部转换成BaseCard数据
     *
     * @param feeds             Feed list, 服务端下发的动态（可能是我的也可能不是我的）
     * @param pendingFeeds      待发送的动态
     * @param keepTempData      是否保留模板数据
     * @param uniqueCacheKey    两个参数都是为了动态缓存存在的
     * @return BaseCard list
     */
    public static List<BaseCard> mergeFeedsToCards(ProgressStateListener progressStateListener, List<Feed> feeds, PendingFeeds pendingFeeds, boolean keepTempData,
                                                   String uniqueCacheKey, DiskLruCacheService diskLruCacheService, Executor executor) {
        // Set when any pending card has state 2; passed to progressStateListener.setLoading at the
        // end.
        boolean need = false;
        final List<BaseCard> cardList = new ArrayList<>();
        // Client ids already in cardList; used both to drop duplicates and to find pending cards
        // that the server has now returned.
        Set<String> idSet = new HashSet<>();  //已经添加到cardList中的本地card
        if (pendingFeeds != null) {
            // Pending cards come first in the list, ordered by cardComparator, followed by server
            // feeds in their given order.
            Map<String, BaseCard> nCardMap = pendingFeeds.getCards();  //本地待发送card
            List<BaseCard> tempList = new ArrayList<>();
            if (nCardMap.values() != null && nCardMap.values().size() > 0) {
                for (BaseCard card : nCardMap.values()) {
                    if (!need && card != null && card.state == 2) {
                        need = true;
                    }
                    tempList.add(card);
                }
            }

            Collections.sort(tempList, cardComparator);
            for (int i = 0; i < tempList.size(); i++) {
                BaseCard card = tempList.get(i);
                // A pending card whose clientCardId was already added is skipped, so each client
                // id appears once.
                if (!idSet.contains(card.clientCardId)) {
                    cardList.add(card); //没有添加过的，就添加
                    idSet.add(card.clientCardId);
                }
            }
        }

        // pendingFeeds is only dereferenced when idSet holds a matching id, and idSet is empty
        // when pendingFeeds is null.
        if (feeds != null && !feeds.isEmpty()) {
            for (Feed feed : feeds) {
                try {
                    Iterator<String> iterator = idSet.iterator(); //检查待发送动态是否已经在服务端下发的动态中
                    while (iterator.hasNext()) {
                        String clientId = iterator.next();
                        // A server feed with the same client id as a pending card means the post
                        // has reached the server: the pending entry is dropped from pendingFeeds
                        // and from cardList so the server version below takes its place.
                        if (TextUtils.equals(feed.clientId, clientId)) {
                            pendingFeeds.removeCard(clientId);
                            pendingFeeds.removeFeed(clientId);
                            if (uniqueCacheKey != null && diskLruCacheService != null && executor != null) {
                                // The updated pending set is persisted on the executor only when
                                // all three cache arguments are given; otherwise the removal lives
                                // in memory only.
                                CacheWriteTask cacheWriteTask = new CacheWriteTask(pendingFeeds, uniqueCacheKey, diskLruCacheService);
                                executor.execute(cacheWriteTask);
                            }
                            if (!cardList.isEmpty()) {
                                Iterator<BaseCard> cardHealper = cardList.iterator();
                                while (cardHealper.hasNext()) {
                                    BaseCard healper = cardHealper.next();
                                    if (healper != null && healper.clientCardId.equals(clientId)) {
                                        cardHealper.remove();
                                        // The id leaves idSet only after its card was removed from
                                        // cardList, which lets the server card pass the duplicate
                                        // check below.
                                        iterator.remove();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    // A failure while matching is logged as a behaviour event and the feed is
                    // still converted.
                    trackException("GrpUtil", "将待发送动态从服务端下发动态中排除出错", t);
                }

                BaseCard result = new BaseCard();
                result.templateId = feed.tempId;
                if (!keepTempData) {
                    try {
                        // Without keepTempData the comment widget's action is stripped;
                        // feed.tempData itself is rewritten, so the caller's Feed changes too.
                        JSONObject tempJSONObject = new JSONObject(feed.tempData);
                        removeCommentActions(tempJSONObject);
                        feed.tempData = tempJSONObject.toString();     //刷下缓存
                        // feed was edited in place, so its Wire cached size is cleared before any
                        // later serialization.
                        invalidCachedSerializedSize(feed);
                    } catch (JSONException e) {
                        LogCatLog.e("GrpUtil", e);
                    }
                }
                result.templateData = feed.tempData;
                // ext is only enriched when both ext and userId are present and the creator key is
                // not already set, so repeated merges don't rewrite it.
                if (!TextUtils.isEmpty(feed.ext) && !TextUtils.isEmpty(feed.userId)) {
                    try {
                        JSONObject jsonObject = new JSONObject(feed.ext);
                        if (!jsonObject.has("feed_creator_user_id")) {
                            jsonObject.put("feed_creator_user_id", feed.userId);
                            jsonObject.put("flowId", "complain_QUANZIDONGTAI");
                            jsonObject.put("complainScene", "complain");
                            jsonObject.put("complainSubScene", "QUANZIDONGTAI");
                            jsonObject.put("complainTargetId", feed.communityId);
                            jsonObject.put("complainSource", "21");//动态=21
                            result.ext = jsonObject.toString();
                        }
                    } catch (JSONException e) {
                        LogCatLog.e("GrpUtil", e);
                    }
                }
                // When the enrichment didn't run or failed, ext falls back to the feed's original
                // value.
                if(result.ext == null){
                    result.ext = feed.ext;
                }
                result.bizType = feed.cardBizType;
                result.bizNo = feed.feedId;
                result.clientCardId = feed.clientId;
                if (feed.lastModifiedTime != null) {
                    result.lastModifyTime = feed.lastModifiedTime;
                }
                result.sceneCode = feed.cardSceneCode;
                // A server feed whose client id is already present, from a pending card not
                // removed above or an earlier feed, is dropped.
                if (!idSet.contains(result.clientCardId)) { //没有添加过这个动态的id，加进去
                    cardList.add(result);
                    idSet.add(result.clientCardId);
                }
            }
        }
        // progressStateListener must be non-null; it is told whether any pending card had state 2.
        idSet.clear();
        progressStateListener.setLoading(need);//是否有state为2的待发送动态
        return cardList;
    }

    /**
     * 解析我的圈子列表，得到JSONArray
     *
     * @param resp QueryMyCommunitiesResp
     * @return JSONArray
     */
    public static JSONArray communitiesToJson(QueryMyCommunitiesResp resp) {
        // Returns an empty array when resp or its community list is null; each community becomes
        // {communityId, title, logoUrl} plus sceneName when one exists.
        JSONArray jsonArray = new JSONArray();
        if (resp != null && resp.communities != null) {
            boolean hasNickDict = resp.nickDict != null;
            List<Dict> nickDict = resp.nickDict;
            // Nicknames are keyed by community id; with duplicate keys the last entry wins.
            Map<String, String> sceneNameMap = new HashMap<>();
            if (hasNickDict) {
                for (Dict dict : nickDict) {
                    if (dict != null) {
                        sceneNameMap.put(dict.key, dict.value);
                    }
                }
            }
            for (Community community : (Iterable<Community>) resp.communities) {
                if (community != null) {
                    try {
                        JSONObject communityJson = new JSONObject();
                        String communityId = community.communityId;
                        communityJson.put("communityId", communityId);
                        communityJson.put("title", community.title);
                        communityJson.put("logoUrl", community.logoUrl);
                        if (hasNickDict) {
                            String sceneName = sceneNameMap.get(communityId);
                            if (sceneName != null) {
                                communityJson.put("sceneName", sceneName);
                            }
                        }
                        jsonArray.put(communityJson);
                    } catch (JSONException e) {
                        LogCatUtil.debug("GrpUtil", "parseJoinedList, parse json fail");
                    }
                }
            }
        }
        return jsonArray;
    }

    /**
     * 移除评论微件上的action
     *
     * @param tempJSONObject
     * @return null
     */
    private static JSONObject removeCommentActions(JSONObject tempJSONObject) {
        // Edits tempJSONObject in place; callers read the argument afterwards, not the return
        // value.
        JSONArray actions = tempJSONObject.optJSONArray("actions");
        if (actions != null && actions.length() > 0) {
            JSONObject jsonObject = null;
            for (int i = 0; i < actions.length(); i++) {
                try {
                    jsonObject = actions.getJSONObject(i);
                    String widgetType = jsonObject.optString("widgetType");
                    // Only the "action" key is removed; the comment entry itself, with its count
                    // and other keys, stays in the array.
                    if (TextUtils.equals(widgetType, "comment")) {
                        jsonObject.remove("action");
                    }
                } catch (JSONException e) {
                    LogCatLog.e("GrpUtil", e);
                }
            }
        }
        return null;
    }

    /**
     * 根据json中， widgetType对应到的 action子json
     *
     * @param json
     * @param widgetType
     * @return
     */
    private static JSONObject findActionByWidgetType(JSONObject json, String widgetType) {
        // Returns the first element of "actions" whose widgetType equals the given one, or null
        // when widgetType is empty, json is null or nothing matches.
        JSONObject result = null;
        if (!TextUtils.isEmpty(widgetType) && json != null) {
            JSONArray actions = json.optJSONArray("actions");
            if (actions != null && actions.length() > 0) {
                JSONObject jsonObject = null;
                for (int i = 0; i < actions.length(); i++) {
                    try {
                        jsonObject = actions.getJSONObject(i);
                        String sWidgetType = jsonObject.optString("widgetType");
                        if (TextUtils.equals(sWidgetType, widgetType)) {
                            result = jsonObject;
                            break;
                        }
                    } catch (JSONException e) {
                        LogCatLog.e("GrpUtil", e);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 组装嵌套的json
     *
     * @param object        主json
     * @param nested        嵌套的key，nested[0]为外层key，nested[1]为最内层key
     * @param value         最内层的value值
     * @return              主json，出错时为null
     */
    public static JSONObject putNestedValue(JSONObject object, String[] nested, String value) {
        // Throws IllegalArgumentException before any change if object, nested or value is null.
        requireParams(object, nested, value);
        JSONObject tempObject = object;
        // Exactly two levels: nested[0] must already exist as a JSON object in object, and
        // nested[1] is set inside it. For {"a":{}} with ["a","b"] and "v" the result is
        // {"a":{"b":"v"}}.
        final int N = 2;
        try {
            for (int j = 0; j < N; j++) {
                String aNested = nested[j];
                if (j == N - 1) {
                    tempObject.put(aNested, value);
                } else {
                    // tempObject becomes the inner object held by object, so putting into it
                    // changes the returned object too.
                    tempObject = tempObject.getJSONObject(aNested);
                }
            }
        } catch (Throwable e) {
            LogCatLog.e("GrpUtil", e);
            // A missing or non-object outer key, or a nested array shorter than two, is caught
            // here and reported as null; the outer object may still be partly changed.
            object = null;
        }
        return object;
    }

    /**
     * 发送通讯录群组变化的广播
     *
     * @param context
     * @param enrolledGroupIds
     * @param quitGroupIds
     */
    public static final void sendGroupsChangedBroadcast(Context context, String enrolledGroupIds, String quitGroupIds) {
        // Sent through LocalBroadcastManager, so only receivers registered in this process get it.
        Intent intent = new Intent("enrolled_groups_changed");
        // Extras are added only when non-empty, so receivers must treat a missing extra as "no
        // change".
        if (!TextUtils.isEmpty(enrolledGroupIds)) {
            intent.putExtra("enrolled", enrolledGroupIds);
        }
        if (!TextUtils.isEmpty(quitGroupIds)) {
            intent.putExtra("quited", quitGroupIds);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void shareGroupToken(Context context, String communityId, String communityTitle, String communitLogo, String ownerUserId){
        // A null communityId does nothing; any failure after this point is caught and logged, so
        // sharing never throws to the caller.
        if(communityId == null){return;}
        try{
            LogCatUtil.debug("GrpUtil", "share token is called");
            MicroApplicationContext applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ShareTokenService shareTokenService = (ShareTokenService) applicationContext.findServiceByInterface(ShareTokenService.class.getName());
            ShareTokenData toSend = new ShareTokenData();
            toSend.bizType = "MY_CIRCLES";
            toSend.shareTitle = context.getString(GroupStringIds.share_token_title);
            toSend.title = communityTitle;
            toSend.desc = context.getString(GroupStringIds.share_token_desc);
            toSend.icon = communitLogo;
            toSend.btn1 = context.getString(GroupStringIds.share_token_cancel);
            toSend.btn1A = "";
            toSend.btn2 = context.getString(GroupStringIds.share_token_ok);
            // communityId and ownerUserId are joined into the link as given, without URL encoding.
            String deepLink = "alipays://platformapi/startapp?appId=20000943&path=homepage&groupId=" + communityId + "&fromUserId="+ownerUserId;
            toSend.btn2A = deepLink + "&sourceId=shareToken";

            //读取配置的预制文案，没有配置时使用默认的预制文案
            LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
            MicroApplicationContext microApplicationContext = agent.getMicroApplicationContext();
            if (microApplicationContext != null) {
                ConfigService configService = microApplicationContext.getExtServiceByInterface(ConfigService.class.getName());
                String cConfigObject = configService.getConfig("club_custom_sharetoken_precontent");

                Map<String, Object> args = new HashMap<>();
                // No config value uses the built-in text followed by the title; an empty string or
                // "0" leaves bizInfo unset; any other value is used with every "Group_Name"
                // replaced by the title.
                if (cConfigObject == null) {
                    String invite_token_code = "#\u5431\u53e3\u4ee4#\u957f\u6309\u590d\u5236\u6b64\u6761\u6d88\u606f\uff0c\u6253\u5f00\u652f\u4ed8\u5b9d\u52a0\u5165" + communityTitle;
                    args.put("preContent", invite_token_code);
                    args.put("endContent", "");
                    toSend.bizInfo = args;
                } else {
                    if (cConfigObject.isEmpty() || cConfigObject.equals("0")){
                    } else {
                        if(cConfigObject.contains("Group_Name")){
                            cConfigObject = cConfigObject.replace("Group_Name",communityTitle);
                        }
                        args.put("preContent", cConfigObject);
                        args.put("endContent", "");
                        toSend.bizInfo = args;
                    }
                }
            }
            // The share call still runs when the micro context is missing; bizInfo is then simply
            // left unset.
            shareTokenService.shareTokenwithShareData(toSend, new ShareTokenFailureHandler(context));

        } catch(Throwable t){
            LogCatUtil.error("GrpUtil", t);
        }
    }

    /**
     * 缓存我的圈子，方便多次使用
     * @param resp  QueryMyCommunitiesResp
     */
    public static void cacheCommunities(QueryMyCommunitiesResp resp, String userId) {
        try {
            // The cache key is the current user id with the argument appended; an empty argument
            // yields null and the call does nothing.
            userId = prefixUserId(userId);
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            if (cacheService == null) {
                cacheService =
                        AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName());
            }
            if (cacheService != null) {
                // Stored under the fixed app id with the 3-day lifetime in seconds; a later get
                // after expiry is up to the cache service.
                cacheService.set("20000943", null, userId, resp, System.currentTimeMillis(), cacheExpireSeconds, "txt");
            }
        } catch (Throwable e) {
            LogCatLog.e("GrpUtil", e);
        }
    }

    /**
     * 移除缓存，方便多次使用
     */
    public static void removeCachedCommunities(String userId) {
        try {
            userId = prefixUserId(userId);
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            if (cacheService == null) {
                cacheService = AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName());
            }
            if (cacheService != null) {
                // Removal uses only the prefixed key, with no app id, unlike set and get.
                cacheService.remove(userId);
            }
        } catch (Throwable e) {
            LogCatLog.e("GrpUtil", e);
        }
    }

    /**
     * 返回当前userId拼上 key的固定key值，没有userId时返回key
     * @param key
     * @return
     */
    public static String prefixUserId(String key) {
        String result = null;
        // Example: key "abc" with logged-in user "u1" gives "u1abc"; with no user id it returns
        // "abc"; an empty or null key returns null.
        if (!TextUtils.isEmpty(key)) {
            result = key;
            String userId = BaseHelperUtil.obtainUserId();
            if (!TextUtils.isEmpty(userId)) {
                result = userId + key;
            }
        }
        return result;
    }

    /**
     * @return QueryMyCommunitiesResp
     */
    public static QueryMyCommunitiesResp getCachedCommunities(String userId) {
        QueryMyCommunitiesResp result = null;
        try {
            userId = prefixUserId(userId);
            if (TextUtils.isEmpty(userId)) {
                return null;
            }

            if (cacheService == null) {
                cacheService =
                        AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName());
            }
            if (cacheService != null) {
                // Decoding of the stored value is done by CommunitiesResponseParser; any failure
                // is logged and null is returned.
                result = cacheService.get("20000943", userId, new CommunitiesResponseParser());
            }
        } catch (Throwable e) {
            LogCatLog.e("GrpUtil", e);
        }
        return result;
    }

    /**
     * 保存配置
     *
     * @param key   key
     * @param value value
     */
    public static void putLongPref(String key, long value) {
        try {
            if (!TextUtils.isEmpty(key)) {
                Context context = AlipayApplication.getInstance().getApplicationContext();
                // Every preference helper in this class uses this one preferences file, so keys
                // share one namespace.
                APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(context, "com.alipay.mobile.group.SharedPreferences");
                sharedPreferences.putLong(key, value);
                // commit writes synchronously, unlike the apply calls in the other writers.
                sharedPreferences.commit();
            }
        } catch (Throwable throwable) {
            LogCatLog.e("GrpUtil", throwable);
        }
    }

    /**
     * 上报视频上传失败
     */
    public static void reportVideoUploadFailed(String failCode, String desc) {
        // The three report methods send the same params under one business name and differ only in
        // the event name; desc and failCode may be null.
        Map<String, String> params = new HashMap<>();
        params.put("appId", "20000943");
        params.put("desc", desc);
        params.put("failCode", failCode);
        LoggerFactory.getMonitorLogger().mtBizReport("wallet_group", "wallet_group", "OP_UPLOAD_VIDEO_FAILED", params);
    }

    /**
     * 上报图片上传失败
     */
    public static void reportImageUploadFailed(String failCode, String desc) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", "20000943");
        params.put("desc", desc);
        params.put("failCode", failCode);
        LoggerFactory.getMonitorLogger().mtBizReport("wallet_group", "wallet_group", "OP_UPLOAD_IMAGE_FAILED", params);
    }

    /**
     * 上报指定事件的失败
     */
    public static void reportFailure(String eventName, String failCode, String desc) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", "20000943");
        params.put("desc", desc);
        params.put("failCode", failCode);
        LoggerFactory.getMonitorLogger().mtBizReport("wallet_group", "wallet_group", eventName, params);
    }

    /**
     * 获取配置
     *
     * @param key   key
     * @return String
     */
    public static String getStringPref(String key) {
        String cRef = null;
        try {
            if (!TextUtils.isEmpty(key)) {
                Context context = AlipayApplication.getInstance().getApplicationContext();
                APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(context, "com.alipay.mobile.group.SharedPreferences");
                // Null when the key is empty, missing or the read fails.
                cRef = sharedPreferences.getString(key, null);
            }
        } catch (Throwable throwable) {
            LogCatLog.e("GrpUtil", throwable);
        }
        return cRef;
    }

    public static void saveCommunityTime() {
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(context, "com.alipay.mobile.group.SharedPreferences");
            // This timestamp is what isCommunityListStale compares against.
            sharedPreferences.putLong("myCommunityTime", System.currentTimeMillis());
            sharedPreferences.apply();
        } catch (Throwable throwable) {
            LogCatLog.e("GrpUtil", throwable);
        }
    }

    /**
     * 清除保存的我的圈子时间
     */
    public static void clearCommunityTime() {
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(context, "com.alipay.mobile.group.SharedPreferences");
            // With the timestamp gone, isCommunityListStale reads 0 and so reports the list as
            // stale.
            sharedPreferences.remove("myCommunityTime");
            sharedPreferences.apply();
        } catch (Throwable throwable) {
            LogCatLog.e("GrpUtil", throwable);
        }
    }

    public static void markPrefFlag(String key) {
        try {
            if (!TextUtils.isEmpty(key)) {
                Context context = AlipayApplication.getInstance().getApplicationContext();
                APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(context, "com.alipay.mobile.group.SharedPreferences");
                // Marks a flag as the string "1", read back with getStringPref.
                sharedPreferences.putString(key, "1");
                sharedPreferences.apply();
            }
        } catch (Throwable throwable) {
            LogCatLog.e("GrpUtil", throwable);
        }
    }

    /**
     * 获取配置
     *
     * @param key key
     * @return long
     */
    public static long getLongPref(String key) {
        long cRef = 0;
        try {
            if (!TextUtils.isEmpty(key)) {
                Context context = AlipayApplication.getInstance().getApplicationContext();
                APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(context, "com.alipay.mobile.group.SharedPreferences");
                // 0 doubles as "not set" and as the result on failure.
                cRef = sharedPreferences.getLong(key, 0);
            }
        } catch (Throwable throwable) {
            LogCatLog.e("GrpUtil", throwable);
        }
        return cRef;
    }

    /**
     * 缓存数据：默认静默刷新时间为3天，刷新间隔（小时）也可以通过配置控制
     *
     * @return
     */
    public static boolean isCommunityListStale() {
        try {
            APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getApplicationContext(),
                    "com.alipay.mobile.group.SharedPreferences");
            // 0 when never saved, which makes the elapsed time huge and the list stale.
            long communityTime = sharedPreferences.getLong("myCommunityTime", 0);
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            if (microApplicationContext != null) {
                ConfigService configService = (ConfigService) microApplicationContext.getExtServiceByInterface(ConfigService.class.getName());
                double resultHour = 0;
                String cConfigObject;
                if (configService == null) {
                    cConfigObject = null;
                } else {
                    cConfigObject = configService.getConfig("GROUP_LIST_DATA_REFRESH_INTERVAL");
                }
                // The config value is in hours and may be fractional: "6" becomes 6 × 3600 × 1000
                // = 21,600,000 ms, and "0.5" becomes 1,800,000 ms.
                if (!TextUtils.isEmpty(cConfigObject)) {
                    // A value that isn't a number throws NumberFormatException, which is caught
                    // below and makes the method return true.
                    double configResult = Double.valueOf(cConfigObject);
                    resultHour = configResult * 3600 * 1000;
                    if ((System.currentTimeMillis() - communityTime) > resultHour) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            // Without config the threshold is 259,200,000 ms, which is 3 days.
            if ((System.currentTimeMillis() - communityTime) > 259200000L) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            LogCatLog.e("GrpUtil", throwable);
        }
        // Any failure reports the list as stale, so callers refresh rather than trust old data.
        return true;
    }

    /**
     * 获取圈子新内容未读数量
     *
     * @return
     */
    public static long getUnreadCount() {
        long unreadCount = 0;
        HomeCardDBService homeCardDBService = (HomeCardDBService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(HomeCardDBService.class.getName());
        List<String> lists = new ArrayList<>();
        lists.add("COM");
        lists.add("LFC");
        // Both scene codes are queried in one call and their unread cards counted together.
        unreadCount = homeCardDBService.getUnreadCountBySceneCodeList(lists);
        return unreadCount;
    }


    /**
     * 获取配置
     *
     * @param key key
     * @return String
     */
    public static String getConfigValue(String key) {
        String cRef = null;
        if (!TextUtils.isEmpty(key)) {
            // Returns null for an empty key or when the config service can't be found.
            ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            if (configService != null) {
                cRef = configService.getConfig(key);
            }
        }
        return cRef;
    }

    /**
     * 生成唯一ID
     * @return
     */
    public static String generateSessionId() {
        String userId = BaseHelperUtil.obtainUserId();
        String xTimeStamp = String.valueOf(System.currentTimeMillis());
        // The random 0–99 is appended straight after the timestamp with no separator or padding,
        // e.g. user "u1", time 5000 and random 7 give "u1@50007".
        return  userId+"@"+xTimeStamp+new Random().nextInt(100);
    }

    /**
     * 获取当前登录用户的userId
     *
     * @return userId or null
     */
    public static String getLoginUserId() {
        String userId = null;
        AuthService authService = AlipayApplication
                .getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        // Returns null when no one is logged in or the session has no user info.
        if (authService.isLogin()) {
            UserInfo userInfo = authService.getUserInfo();
            if (userInfo != null) {
                userId = userInfo.getUserId();
            }
        }
        return userId;
    }

    /**
     * 把Topic映射为群主题对象TopicObject，方便展示选择
     *
     * @param outList 结果list，会先被清空
     * @param list topic的list
     */
    public static void fillTopicObjects(List<TopicObject> outList, List<Topic> list, String communityId) {
        // outList is cleared only when list has items, so a null or empty list leaves outList's
        // old content in place.
        if (list != null && !list.isEmpty() && outList != null) {
            outList.clear();
            TopicObject topicObject;
            for (Topic topic : list) {
                topicObject = new TopicObject();
                topicObject.isSelected = false;
                topicObject.topicId = topic.topicId;
                topicObject.topicName = topic.title;
                // Each topic gets a link carrying its topicId and the given communityId, and
                // starts unselected.
                topicObject.topicLink = String.format("alipays://platformapi/startapp?appId=20000943&path=topicPage&topicId=%s&groupId=%s",
                        topic.topicId, communityId);
                outList.add(topicObject);
            }
        }
    }

    /**
     * 把所有需要的参数进行检查，检查是否为空，存在的话抛出异常
     *
     * @param args 参数
     */
    public static void requireParams(Object...args) {
        // Fails when called with no arguments or when any argument is null, throwing
        // IllegalArgumentException.
        boolean result = (args.length != 0);
        if (result) {  //如果长度为零，错误
            for (Object arg : args) {
                if (arg == null) {
                    result = false; // 如果为空，错误，跳出循环
                    break;
                }
            }
        }
        if (!result) {
            String className =  "";
            throw new IllegalArgumentException("params invalid, class: " + className);
        }
    }

    /**
     * 把各微件的数量和完成状态写入卡片的actions
     * @param card BaseCard 对象
     * @param widgetTypeCounts widgetType对应的数量，widgetType + "_done" 对应完成状态，-1 表示不更新
     * @return 卡片数据是否有变化
     */
    public static boolean applyWidgetCounts(BaseCard card, Map<String, Integer> widgetTypeCounts) {
        boolean result = false;
        // Returns true when at least one action's widgetType is a key in the map, even if all its
        // values are -1; only then is templateData rewritten.
        if (card != null && !TextUtils.isEmpty(card.templateData) && widgetTypeCounts != null) {
            try {
                JSONObject json = card.getTemplateDataJsonObj();
                JSONArray jsonArray = json.optJSONArray("actions");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String widgetType = jsonObject.optString("widgetType");
                        if (widgetType == null) {
                            continue;
                        }
                        final String DONE_TAG = "_done";
                        if (widgetTypeCounts.containsKey(widgetType)) {
                            // Example: {"praise":5,"praise_done":1} sets count 5 and done 1 on the
                            // "praise" action; a value of -1 leaves that field untouched.
                            int count = widgetTypeCounts.get(widgetType);
                            if (count != -1) {
                                jsonObject.put("count", count);
                            }
                            String doneWidgetType = widgetType + DONE_TAG;
                            // The done flag is only looked at for widget types whose count key is
                            // present.
                            if (widgetTypeCounts.containsKey(doneWidgetType)) {
                                count = widgetTypeCounts.get(doneWidgetType);
                                if (count != -1) {
                                    jsonObject.put("done", count);
                                }
                            }
                            result = true;
                        }
                    }
                }
                if (result && json != null) {
                    card.templateData = json.toString();
                }
            } catch (Throwable e) {
                LogCatLog.e("GrpUtil", e);
            }
        }
        return result;
    }

    /**
     * 跟踪异常，写入行为日志
     * @param tag 跟踪点
     * @param param1 参数1
     * @param throwable 异常
     */
    public static void trackException(String tag, String param1, Throwable throwable) {
        try {
            // Logs a behaviour event named tag + "-event" with the description in param1 and the
            // throwable's message in param2; errors while logging are swallowed.
            Behavor behavor = new Behavor();
            behavor.setTrackDesc(tag);
            behavor.setSeedID("group-exception");
            behavor.setBehaviourPro("Group");
            behavor.setParam1(param1);
            behavor.setParam2(throwable.getMessage());
            LoggerFactory.getBehavorLogger().event(tag + "-event", behavor);
        } catch (Throwable e) {
            LogCatUtil.error("TrackIntegrator", e);
        }
    }

    public static boolean isMainThread() {
        // True only when called on the thread of Android's main Looper.
        return(Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    public static String getResourceString(int id) {
        // Reads the string from this feature's bundle resources rather than the application
        // context.
        return LauncherApplicationAgent.getInstance().getBundleContext()
                .getResourcesByBundle("android-phone-wallet-group").getString(id);
    }

    /**
     * 用本地联系人补充群昵称或名字，返回群昵称，没有群昵称时返回名字
     */
    public static String resolveDisplayName(String userId, String name, String groupNickName) {
        // A non-null groupNickName wins even when empty; otherwise name is returned.
        String displayName;
        if (groupNickName == null) {
            displayName = name;
        } else {
            displayName = groupNickName;
        }
        // The value to return is already fixed here; the lookup below only updates matching local
        // ContactAccount objects with the given nickname, or with name when the account has none.
        if (!TextUtils.isEmpty(userId)) {
            HashSet<String> userIdSet = new HashSet<>();
            userIdSet.add(userId);
            SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
            HashMap<String, ContactAccount> accounts = contactService.queryExistingAccounts(userIdSet, true);
            if (accounts != null && !accounts.isEmpty()) {
                for (String key : accounts.keySet()) {
                    ContactAccount account = accounts.get(key);
                    if (account != null) {
                        if (!TextUtils.isEmpty(groupNickName)) {
                            account.groupNickName = groupNickName;
                        } else if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(account.name)) {
                            account.name = name;
                        }
                        // The display name computed here is not used; the returned string stays as
                        // chosen above.
                        account.getDisplayName();
                    }
                }
            }
        }
        return displayName;
    }

    /**
     * 在线人数字符串展示
     */
    public static String formatOnlineUsers(int onlineCount) {
        String score = "";
        // Counts up to 9999 are shown as plain numbers; above that, in units of ten thousand with
        // one decimal and a cap of 999.
        if (onlineCount <= 9999) {// 小于 1W
            score = String.valueOf(onlineCount);
        } else {// 大于1W
            // Example: 123456 / 10000.0 = 12.3456, × 10 = 123.456, rounded to 123, / 10 = 12.3;
            // 10000 gives 1.0.
            float percent = (float) (Math.round(onlineCount / 10000.0 * 10) / 10.0);
            if (percent > 999) {
                percent = 999;
            }
            // NumberFormat drops a zero fraction, so 1.0 shows as "1" and 12.3 as "12.3", using
            // the device locale.
            NumberFormat numberFormat = NumberFormat.getInstance();// 去除无效0
            String numWan = numberFormat.format(percent);

            // The formatted number is put into the online_users_wan resource string.
            score = String.format(getResourceString(GroupStringIds.online_users_wan), numWan);
        }
        return score;
    }

    public static String getQueryParam(String url, String param) {
        try {
            // URI.getQuery returns the decoded query, or null when there is none; a URL that won't
            // parse is logged and gives null.
            String query = new URI(url).getQuery();
            if (query == null) {
                return null;
            }
            for (String part : query.split("&")) {
                String[] pair = part.split("=");
                // Only "key=value" parts are matched, with names trimmed; for "a=b=c" the value is
                // "b", and a part with no value is skipped.
                if (pair.length > 1 && pair[0] != null && TextUtils.equals(pair[0].trim(), param.trim())) {
                    return pair[1];
                }
            }
        } catch (URISyntaxException e) {
            LogCatLog.e("GrpUtil", e);
        }
        return null;
    }

    public static String getIdSuffix(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            // Returns the text after the last underscore: "x_y_z" gives "z", and an id without
            // underscores is returned whole.
            String[] strArray = userId.split("_");
            if (strArray != null) {
                return strArray[strArray.length - 1];
            }
        }
        // Empty or null input yields an empty string.
        return "";
    }

    /**
     * 判断是否为今天
     *
     * @param time
     * @return
     */
    public static boolean isSameDay(long time) {
        Date date1 = new Date(time);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // Both times are formatted as yyyy-MM-dd in the device's default time zone, so only the
        // calendar date is compared.
        return sdf.format(date1).equals(sdf.format(new Date()));
    }

    /**
     * 给alipays链接补充圈子参数
     *
     * @param url
     * @param communityId
     * @param alipushNickName
     */
    public static String appendGroupParams(String url, String communityId, String alipushNickName) {
        if (!TextUtils.isEmpty(url) && url.startsWith("alipays://")) {
            String appId = getQueryParam(url, "appId");
            String path = getQueryParam(url, "path");
            // For the publish path of this app id, nickName and groupId are appended; every other
            // link only gets communityId.
            if (!TextUtils.isEmpty(appId) && TextUtils.equals(appId, "20000943") && !TextUtils.isEmpty(path) && TextUtils.equals(path, "publish")) { //发动态的时候带上groupid和nickname
                // The contains test looks anywhere in the URL, so a link already holding
                // "nickName" is not given a second one; values are appended with "&" and without
                // encoding.
                if (!TextUtils.isEmpty(alipushNickName) && !url.contains("nickName")) {
                    url = url + "&nickName=" + alipushNickName;
                }
                if (!TextUtils.isEmpty(communityId) && !url.contains("groupId")) {
                    url = url + "&groupId=" + communityId;
                }
            } else { //其他的只带上communityId
                if (!TextUtils.isEmpty(communityId) && !url.contains("communityId")) {
                    url = url + "&communityId=" + communityId;
                }
            }
        }
        return url;
    }


    /**
     * 检查getUserInfo是否存在，存在的话直接返回，不要空指针
     * @return
     */
    public static UserInfo getUserInfoIfLoggedIn(){
        UserInfo result = null;
        AuthService authService =  AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        if (authService != null) {
            // Null when the service is missing, no one is logged in, or there is no user info;
            // getUserInfo is called twice.
            if (authService.isLogin() && authService.getUserInfo() != null) {
                result = authService.getUserInfo();
            }
        }
        return result;
    }

    /**
     * 判断系统API级别是否为8及以上
     * @return
     */
    public static boolean  isApiLevelAtLeast8() {
        // FROYO is API level 8.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            return true;
        }
        return false;
    }

    /**
     * 判断系统API级别是否为9及以上
     * @return
     */
    public static boolean  isApiLevelAtLeast9() {
        // GINGERBREAD is API level 9.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return true;
        }
        return false;
    }

    /**
     * 打开url，alipays链接直接跳转，其他的用H5容器打开，并带上reportUrl
     *
     * @param reportUrl reportUrl是舆情上报的url
     * @param url       跳转的url
     */
    public static void openUrlWithReport(String url, String reportUrl) {
        if (!TextUtils.isEmpty(url)) {
            // Scheme links get the reportUrl as a URL-encoded query parameter and are opened
            // directly.
            if (url.startsWith("alipays")) {
                if (!TextUtils.isEmpty(reportUrl)) {
                    try {
                        reportUrl = URLEncoder.encode(reportUrl, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        LogCatLog.e("GrpUtil", e);
                    }
                    url += "&reportUrl=" + reportUrl;
                }
                JumpUtil.startActivity(url);
            } else {
                // Other URLs are passed in a Bundle to startApp with the title bar shown and the
                // toolbar hidden; reportUrl goes in unencoded and may be null.
                Bundle bundle = new Bundle();
                bundle.putBoolean("showToolBar", false);
                bundle.putBoolean("showTitleBar", true);
                bundle.putString("url", url);
                bundle.putString("reportUrl", reportUrl);
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("20000943", "20000067", bundle);
            }
        }
    }


    /**
     * 打开分享页面邀请钱包好友加入圈子
     *
     * @param communityId 群id
     */
    public static void inviteWalletFriend(String communityId) {
        // A null id does nothing; otherwise the share page opens and its result goes to a
        // CommunityShareHandler built with this id.
        if (communityId == null) {
            return;
        }
        LogCatUtil.debug("GrpUtil", "inviteWalletFriend");
        SocialSdkShareService socialSdkShareService = (SocialSdkShareService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkShareService.class.getName());
        Bundle extras = new Bundle();
        extras.putInt("actionType", 8);
        // Multi-select is hidden on the share page.
        extras.putBoolean("extra_hide_multi_select", true);
        socialSdkShareService.openSharePage(null, extras, new CommunityShareHandler(communityId));
    }

    public static boolean isProfileEnabled(){
        String array = getClubConfig("CLUB_SAMPLE_PROFILE_ENABLE");
        // Enabled unless the config is exactly "false" (case-sensitive), so a missing value or
        // "FALSE" means enabled.
        return TextUtils.isEmpty(array) || !"false".equals(array);
    }

    private static String getClubConfig(String key) {
        String configResult = null;
        if(!TextUtils.isEmpty(key)){
            LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
            MicroApplicationContext microApplicationContext = agent.getMicroApplicationContext();
            if (microApplicationContext != null) {
                ConfigService configService = microApplicationContext.getExtServiceByInterface(ConfigService.class.getName());
                // Null for an empty key, a missing micro context or a missing config service.
                configResult = configService == null ? null : configService.getConfig(key);
            }
        }
        return configResult;
    }

    public static void openBlacklist(String communityId) {
        // communityId is appended unencoded at the end of the fixed link; a failure to open it is
        // logged.
        String uri = "alipays://platformapi/startapp?appId=20000917&so=NO&appClearTop=false&startMultApp=YES&url=%2Fwww%2Fcircle%2Fpull_blacklist.htm%3Ftype%3D" + communityId;
        try {
            JumpUtil.startH5OrActivty(uri);
        } catch (Throwable throwable) {
            LogCatLog.e("GrpUtil", throwable);
        }
    }

    public static boolean isNoActionWidget(String cardActionType) {
        if (!TextUtils.isEmpty(cardActionType)) {
            try {
                // The config is read on every call and must be a JSON object mapping action types
                // to values; {"avatar":"no_action"} makes "avatar" return true.
                String result = getClubConfig("COMMUNITY_USERCLICK_ACTION");
                com.alibaba.fastjson.JSONObject jsonObject;
                if (!TextUtils.isEmpty(result)) {
                    jsonObject = com.alibaba.fastjson.JSONObject.parseObject(result);
                    if (jsonObject != null && "no_action".equals(jsonObject.getString(cardActionType))) {//优先级最高，不能点
                        LogCatUtil.debug("GrpUtil", cardActionType + "is no_action");
                        return true;
                    }
                }
            } catch (Throwable e) {
                LogCatUtil.error("GrpUtil", e);
            }

        }
        return false;
    }


    public static void startProfileApp(String cardActionType, String userId, String userLoginId, String userSceneName, String mySceneName, String sceneName, String sceneNameDesc) {
        // Does nothing when the action type is marked no_action by config.
        if (!isNoActionWidget(cardActionType)) {
            // All six strings must be non-empty; otherwise the values are logged and no app is
            // started.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userLoginId) || TextUtils.isEmpty(userSceneName)||TextUtils.isEmpty(mySceneName)
                    ||TextUtils.isEmpty(sceneName)||TextUtils.isEmpty(sceneNameDesc)) {
                LogCatUtil.error("GrpUtil", "startProfileApp params error:" + userId + ";" + userLoginId + ";" + userSceneName + ";" + mySceneName + ";" + sceneName + ";" + sceneNameDesc);
            } else {
                Bundle param = new Bundle();
                param.putString("actionType", "profile");
                param.putString("userId", userId);
                param.putString("loginId", userLoginId);
                param.putString("userSceneName", userSceneName);
                param.putString("mySceneName", mySceneName);
                param.putString("sceneName", sceneName);
                param.putString("sceneNameDesc", sceneNameDesc);
                param.putString("source", "by_circle_common");
                param.putString("appClearTop", "false");
                try {
                    // A start failure is logged, not thrown.
                    AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000943", "20000186", param);
                } catch (AppLoadException e) {
                    LogCatUtil.error("GrpUtil", e);
                }
            }
        }
    }

    public static String buildCutKeepJson(String cut, String keep) {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json removes a key when its value is null, so cut "a" with keep null gives
            // {"cut":"a"}.
            jsonObject.put("cut", cut);
            jsonObject.put("keep", keep);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
