/*
 * Builds outgoing chat messages of every supported kind, saves them to the message store that
 * matches the conversation type, and hands them to the sending queue. Most create methods share
 * one path: getChatObj makes a blank message of the right class, createClientMsgId gives it an id,
 * the method fills template code, memo and JSON template data, and persistAndQueue or
 * insertBatchMessage saves it, refreshes the recent-session list, and calls addToMessageQueue. The
 * get methods only build a message, so callers must later pass it to addMessage or another saving
 * path. Delete, cancel and resend methods route through the same per-type stores and the shared
 * ChatMsgSender. Nearly every public method locks on the class object, which also guards the
 * shared message sequence counter.
 */
package com.alipay.mobile.socialchatsdk.chat.sender;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.utils.FileUtils;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.model.LocalTempMessage;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.chat.data.SocialConDataManager;
import com.alipay.mobile.socialchatsdk.chat.sender.request.BigVideoRequest;
import com.alipay.mobile.socialchatsdk.chat.sender.request.CommonRequest;
import com.alipay.mobile.socialchatsdk.chat.sender.request.EmotionRequest;
import com.alipay.mobile.socialchatsdk.chat.sender.request.ImageRequest;
import com.alipay.mobile.socialchatsdk.chat.sender.request.ShareMapRequest;
import com.alipay.mobile.socialchatsdk.chat.sender.request.TextRequest;
import com.alipay.mobile.socialchatsdk.chat.sender.request.VideoRequest;
import com.alipay.mobile.socialchatsdk.chat.sender.request.VoiceRequest;
import com.alipay.mobile.socialcommonsdk.api.sender.ChatMsgSender;
import com.alipay.mobile.socialcommonsdk.api.sender.request.IRequest;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.DiscussionChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.GroupChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateMessagesDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.UploadingMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.AppInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.CommonMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.EmotionMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.FundMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ImageMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.LBSCardMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.MiniProgramMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.MusicMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.NameCardMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.PrivateChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.PrivateTipsObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ShopRemarkInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.StockMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.TaobaoGoodsMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.TextMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.VideoMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.VoiceMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.WebPageMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.DiscussionInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.DiscussionInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class MessageFactory {

    /**
     * Template codes are kept as numbers here but stored on messages as decimal strings;
     * addToMessageQueue and fillNameCardMemo parse them back with Integer.valueOf, so any code
     * written to a message must be numeric.
     */
    public static final int TEMPLATE_CODE_TEXT = 11;

    public static final int TEMPLATE_CODE_VOICE = 12;

    public static final int TEMPLATE_CODE_EMOTION = 13;

    public static final int TEMPLATE_CODE_IMAGE = 14;

    public static final int TEMPLATE_CODE_SHARE_MAP = 16;

    /**
     * Name-card messages get a generated memo in fillNameCardMemo and are sent through
     * CommonRequest.
     */
    public static final int TEMPLATE_CODE_NAME_CARD = 17;

    public static final int TEMPLATE_CODE_BUSINESS_CARD_105 = 105;

    /**
     * Default code used by shareMessage for type 5 shares when the share model carries code 0.
     */
    public static final int TEMPLATE_CODE_SHOP_REMARK = 110;

    public static final int TEMPLATE_CODE_BIG_VIDEO = 20;

    public static final int TEMPLATE_CODE_VIDEO = 19;

    public static final int TEMPLATE_CODE_CROSS_VIDEO = 25;

    /**
     * Stock, goods and fund codes are only the defaults shareMessage falls back to for share types
     * 6, 7 and 8; they go through the default CommonRequest branch when queued.
     */
    public static final int TEMPLATE_CODE_STOCK = 120;

    public static final int TEMPLATE_CODE_TAOBAO_GOODS = 121;

    public static final int TEMPLATE_CODE_FUND = 122;

    /**
     * Used only by createPrivateVoiceMsg; addToMessageQueue routes it to VoiceRequest together
     * with the normal and fire voice codes.
     */
    public static final int TEMPLATE_CODE__PRIVATE_VOICE = 712; // 私信语音

    // >>>>阅后即焚消息：在原有模板码基础上加800
    public static final int TEMPLATE_CODE_TEXT_FIRE = 811;

    public static final int TEMPLATE_CODE_VOICE_FIRE = 812;

    public static final int TEMPLATE_CODE_IMAGE_FIRE = 814;

    public static final int TEMPLATE_CODE_SMALL_VIDEO_FIRE = 819;

    public static final int TEMPLATE_CODE_CROSS_VIDEO_FIRE = 825;

    public static final int TEMPLATE_CODE_BIG_VIDEO_FIRE = 820;

    // 网页链接分享
    public static final int TEMPLATE_CODE_WEB_PAGE = 1001;

    /**
     * 音乐卡
     */
    public static final int TEMPLATE_CODE_MUSIC = 1103;

    /**
     * Counter folded into each client message id; createClientMsgId keeps it in the range 1 to 99
     * and only changes it while holding the class lock.
     */
    private static volatile int messageSeq = 1;

    /*
     * 转发消息：复制消息后批量存库并送队
     */
    public static ArrayList forwardChatMsgs(ArrayList oldMessages, String originalContextType, String peerId) {
        // Each old message yields one new message, in the same order, all saved in one batch at
        // the end.
        ArrayList<ChatMsgObj> newMessages = new ArrayList<ChatMsgObj>();

        for (ChatMsgObj oldMessage : (ArrayList<ChatMsgObj>) oldMessages) {
            // The clone still carries the old clientMsgId; it is replaced a few lines below, so
            // the forwarded copy never shares an id with its source.
            ChatMsgObj newMessage = cloneMessage(oldMessage, originalContextType);

            // Only plain text messages are rewritten; the JSON is parsed and re-serialized even
            // when no translation is shown, so the stored text may differ in field order from the
            // original.
            if (TextUtils.equals(newMessage.templateCode, String.valueOf(TEMPLATE_CODE_TEXT))) {
                TextMediaInfo textMediaInfo = JSONObject.parseObject(newMessage.templateData, TextMediaInfo.class);
                // The translation branch runs only when the flag is exactly "Y" and a non-empty
                // translated text exists; otherwise the parsed object is written back unchanged.
                if ("Y".equals(textMediaInfo.showTranslateResult) && !TextUtils.isEmpty(textMediaInfo.translateResult)) {
                    TextMediaInfo.getForwardTemplateData(textMediaInfo);
                }
                newMessage.templateData = JSONObject.toJSONString(textMediaInfo);
            }

            newMessage.clientMsgId = createClientMsgId();
            // A fresh local id and creation time are needed because cloneMessage already drew them
            // from getChatObj, and this step draws them again for the target conversation type.
            newMessage.localId = SocialConDataManager.getIncrementalMessageId(originalContextType);
            newMessage.createTime = System.currentTimeMillis();
            // The source message's msgIndex is kept in the extend data so the forwarded copy still
            // refers to where it came from.
            newMessage.addExtendData("msgIndex", oldMessage.msgIndex);
            // Messages with side 0 are treated as already having their resource uploaded, so a
            // received image or video is not uploaded again; for side 1 messages the source flag
            // is kept.
            if (oldMessage.side == 0) {
                newMessage.isResourceUploaded = true;
            } else {
                newMessage.isResourceUploaded = oldMessage.isResourceUploaded;
            }
            // Scene 1 marks a forwarded message; shareMessage uses scene 2 for shared content.
            newMessage.scene = 1; // 转发消息
            newMessages.add(newMessage);
        }
        SocialLogger.info("ch", "转发创建消息成功，条目数:" + newMessages.size());
        // Saving with notification on; insertBatchMessage also sets each message to sending state
        // and side 1 and queues every one, so the returned list holds queued messages.
        insertBatchMessage(newMessages, originalContextType, peerId, true);
        return newMessages;
    }

    /**
     * Entry point for messages built by the get methods; it saves them with notification and
     * queues each one.
     */
    public static ArrayList addMessage(ArrayList messages, String contextType, String contextId) {
        return insertBatchMessage(messages, contextType, contextId, true);
    }

    /*
     * 文本消息
     */
    public static ChatMsgObj createTextMsg(String userId, String targetUserType, String contents,
                                           String frameData, String hintUserIds, boolean isFireMode) {
        // The lock makes id creation, field setup and saving one step, so two threads cannot
        // interleave saves for the same conversation.
        synchronized (MessageFactory.class) {
            ChatMsgObj chatObj = getChatObj(targetUserType);
            chatObj.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "创建文本消息: " + chatObj.clientMsgId + " isFireMode " + isFireMode);
            chatObj.bizType = "CHAT";
            // In fire mode the memo is a fixed notice instead of the typed text, while the
            // template data still holds the full content; the template code is the fire variant
            // 811 rather than 11.
            chatObj.bizMemo = isFireMode ? "你发送了一条悄悄话" : contents;
            chatObj.templateCode = String.valueOf(isFireMode ? TEMPLATE_CODE_TEXT_FIRE : TEMPLATE_CODE_TEXT);
            chatObj.templateData = JSONObject.toJSONString(new TextMediaInfo(contents));
            // getChatObj returns a GroupChatMsgObj for types "2" and "3", so the cast holds and
            // the hinted user ids are set only on group and discussion messages.
            if ("2".equals(targetUserType)
                    || "3".equals(targetUserType)) {
                ((GroupChatMsgObj) chatObj).hintUsers = hintUserIds;
            }
            // Returns null when the store rejects the message; in that case nothing is queued.
            return persistAndQueueDefault(chatObj, targetUserType, userId);
        }
    }

    /*
     * 图片消息，只创建不存库
     */
    public static ChatMsgObj getImageMsg(String userId, String targetUserType, ImageMediaInfo imageMediaInfo, boolean isFireMode) {
        // Builds an image message without saving or queueing it; the caller must pass it to
        // addMessage or a similar path before it is sent.
        synchronized (MessageFactory.class) {
            ChatMsgObj chatObj = getChatObj(targetUserType);
            chatObj.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "创建图片消息: " + chatObj.clientMsgId + " isFireMode " + isFireMode);
            chatObj.bizType = "CHAT";
            chatObj.bizMemo = isFireMode ? "你发送了一条悄悄话" : "[图片]";
            chatObj.templateCode = String.valueOf(isFireMode ? TEMPLATE_CODE_IMAGE_FIRE : TEMPLATE_CODE_IMAGE);
            chatObj.templateData = JSONObject.toJSONString(imageMediaInfo);
            return chatObj;
        }
    }

    public static ChatMsgObj getImageMsg(String userId, String targetUserType, String imageUrl, int imageWidth, int imageHeight,
                                         String imageIndexUrl) {
        synchronized (MessageFactory.class) {
            // The ImageMediaInfo constructor takes height before width, so the arguments are
            // passed in that order rather than the order of this method's parameters; fire mode is
            // always off here.
            return getImageMsg(userId, targetUserType, new ImageMediaInfo(imageUrl, imageHeight, imageWidth, imageIndexUrl), false);
        }
    }

    /*
     * 大视频消息，只创建不存库
     */
    public static ChatMsgObj getBigVideoMsg(String userId, String targetUserType, VideoMediaInfo videoMediaInfo, boolean isFireMode) {
        // Like getImageMsg, this builds the message only, choosing code 20 or its fire variant 820
        // regardless of video shape.
        synchronized (MessageFactory.class) {
            ChatMsgObj chatObj = getChatObj(targetUserType);
            chatObj.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "创建大视频消息: " + chatObj.clientMsgId + " isFireMode " + isFireMode);
            chatObj.bizType = "CHAT";
            chatObj.bizMemo = isFireMode ? "你发送了一条悄悄话" : "[视频]";
            chatObj.templateCode = String.valueOf(isFireMode ? TEMPLATE_CODE_BIG_VIDEO_FIRE : TEMPLATE_CODE_BIG_VIDEO);
            chatObj.templateData = JSONObject.toJSONString(videoMediaInfo);
            return chatObj;
        }
    }

    /*
     * 视频消息
     */
    public static ChatMsgObj createVideoMsg(String muserId, String targetUserType, String imageUrl, String videoUrl,
                                            int videoWidth, int videoHeight, int videoTime, boolean isFireMode) {
        synchronized (MessageFactory.class) {
            ChatMsgObj chatObj = getChatObj(targetUserType);
            chatObj.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "createMessage succeed " + chatObj.clientMsgId + " isFireMode " + isFireMode);
            chatObj.bizType = "CHAT";
            chatObj.bizMemo = isFireMode ? "你发送了一条悄悄话" : "[小视频]";
            // Unlike the big-video path, the code depends on shape: for example 640 by 360 gives
            // 25 (or 825 in fire mode) and 360 by 640 or a square video gives 19 (or 819).
            chatObj.templateCode = video2TemplateCode(videoWidth, videoHeight, isFireMode);
            chatObj.templateData = JSONObject.toJSONString(new VideoMediaInfo(imageUrl, videoUrl, videoWidth, videoHeight, videoTime));
            return persistAndQueueDefault(chatObj, targetUserType, muserId);
        }
    }

    /*
     * 语音消息
     */
    public static ChatMsgObj createVoiceMsg(String userId, String targetUserType, String voiceUrl,
                                            int voiceDuration, boolean isFireMode) {
        synchronized (MessageFactory.class) {
            ChatMsgObj chatObj = getChatObj(targetUserType);
            chatObj.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "创建语音消息: " + chatObj.clientMsgId + " isFireMode " + isFireMode);
            chatObj.bizType = "CHAT";
            chatObj.bizMemo = isFireMode ? "你发送了一条悄悄话" : "[语音]";
            chatObj.templateCode = String.valueOf(isFireMode ? TEMPLATE_CODE_VOICE_FIRE : TEMPLATE_CODE_VOICE);
            chatObj.templateData = JSONObject.toJSONString(new VoiceMediaInfo(voiceUrl, voiceDuration));
            // The sending state is set again by persistAndQueue, so the stored value is the same
            // either way.
            chatObj.sendingState = 1;
            return persistAndQueueDefault(chatObj, targetUserType, userId);
        }
    }

    /*
     * 表情消息
     */
    public static ChatMsgObj createEmotionMsg(String targetUserId, String targetUserType, EmotionMediaInfo mediaInfo, String name) {
        synchronized (MessageFactory.class) {
            ChatMsgObj chatObj = getChatObj(targetUserType);
            chatObj.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "创建Emotion消息 " + chatObj.clientMsgId);
            chatObj.bizType = "CHAT";
            // An empty or null name falls back to a default label, so the memo is never just "[]".
            if (TextUtils.isEmpty(name)) {
                name = "动画表情";
            }
            // The memo wraps the name in square brackets, for example a name "smile" gives
            // "[smile]".
            chatObj.bizMemo = String.format("[%s]", name);
            chatObj.templateCode = String.valueOf(TEMPLATE_CODE_EMOTION);
            chatObj.templateData = JSONObject.toJSONString(mediaInfo);
            return persistAndQueueDefault(chatObj, targetUserType, targetUserId);
        }
    }

    /*
     * 位置消息
     */
    public static ChatMsgObj createMapMsg(String targetUserId, String chatType, String latitude, String longitude, String link,
                                          String address) {
        synchronized (MessageFactory.class) {
            ChatMsgObj chatObj = getChatObj(chatType);
            chatObj.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "创建位置消息: " + chatObj.clientMsgId);
            chatObj.bizType = "CHAT";
            chatObj.bizMemo = "[位置]";
            // The link is kept on the message itself while the template data holds only the
            // latitude and longitude strings.
            chatObj.link = link;
            chatObj.templateCode = TEMPLATE_CODE_SHARE_MAP + "";
            LBSCardMediaInfo mediaInfo = new LBSCardMediaInfo(latitude, longitude);
            chatObj.templateData = JSONObject.toJSONString(mediaInfo);
            return persistAndQueueDefault(chatObj, chatType, targetUserId);
        }
    }

    /*
     * 取消消息发送
     */
    public static void cancelMsg(ChatMsgObj message, String contextId, String contextType) {
        synchronized (MessageFactory.class) {
            // The request is removed from the sender first, then the message is marked with state
            // 2 and written back so the list shows it as not sent.
            ChatMsgSender.getInstance().cancel(message.clientMsgId);
            message.sendingState = 2;
            // Only types "1", "2" and "3" update a store and the recent session; for any other
            // type the cancel affects the sender and the in-memory state only.
            if ("1".equals(contextType)) {
                UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, contextId)
                        .updateSingleMessage(message, true);
                UserIndependentCache.getCacheObj(RecentSessionDaoOp.class)
                        .updateRecentForSendOrDelete(contextId, contextType, null);
            } else if ("2".equals(contextType)) {
                UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, contextId)
                        .updateSingleMessage((GroupChatMsgObj) message, true);
                UserIndependentCache.getCacheObj(RecentSessionDaoOp.class)
                        .updateRecentForSendOrDelete(contextId, contextType, null);
            } else if ("3".equals(contextType)) {
                UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, contextId)
                        .updateSingleMessage((GroupChatMsgObj) message, true);
                UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class)
                        .updateRecentForSendOrDelete(contextId, contextType, null);
            }
        }
    }

    /*
     * 重发消息（普通消息-单个）
     */
    public static ChatMsgObj reSendMsg(ChatMsgObj message, String contextId, String contextType) {
        synchronized (MessageFactory.class) {
            // The old row is deleted without removing its related data, and the flag records
            // whether a row was found.
            boolean existed = false;
            if ("1".equals(contextType)) {
                existed = UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, contextId)
                        .deleteMessage(message, false);
            } else if ("2".equals(contextType)) {
                existed = UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, contextId)
                        .deleteMessage((GroupChatMsgObj) message, false);
            } else if ("3".equals(contextType)) {
                existed = UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, contextId)
                        .deleteMessage((GroupChatMsgObj) message, false);
            }

            // Because of operator precedence the conversation id is appended only to the failure
            // text; success logs the bare message.
            SocialLogger.info("ch", existed ? "重试删除成功" : "重试删除失败...... id: " + contextId);
            // 创建并发送一条新的消息，存库及送队
            return persistAndQueueDefault(cloneMessage(message, contextType), contextType, contextId);
        }
    }

    /*
     * 重发私信消息（单个）
     */
    public static ChatMsgObj reSendPrivateMsg(ChatMsgObj message, String contextId, String contextType, String privateBizType, PrivateTipsObj mPrivateTipsObj) {
        synchronized (MessageFactory.class) {
            boolean existed = false;
            // Private resends always delete from the private message store, whatever contextType
            // is passed.
            existed = UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, contextId)
                    .deleteMessage(message, false);

            SocialLogger.info("ch", existed ? "重试删除成功" : "重试删除失败...... id: " + contextId);

            // cloneMessage does not copy the private biz type or tips object, so they are set
            // again only from the arguments given here.
            ChatMsgObj newMsg = cloneMessage(message, contextType);

            // The cast holds only when contextType is "5", since only then does getChatObj create
            // a PrivateChatMsgObj; any other type makes it throw ClassCastException.
            if (!TextUtils.isEmpty(privateBizType)) {
                ((PrivateChatMsgObj) newMsg).mPrivateBiztype = privateBizType;
            }

            if (null != mPrivateTipsObj) {
                ((PrivateChatMsgObj) newMsg).mPrivateTipsObj = mPrivateTipsObj;
            }

            // 创建并发送一条新的消息，存库及送队
            return persistAndQueueDefault(newMsg, contextType, contextId);
        }
    }

    /*
     * 删除消息，有一条删除失败即返回false
     */
    public static boolean deleteMessages(ArrayList messages, String contextId, String contextType,
                                         boolean deleteRelationData) {
        // Each message is deleted and then its recent-session entry refreshed, one message at a
        // time; an empty list returns true.
        synchronized (MessageFactory.class) {
            Iterator itor = messages.iterator();
            while (itor.hasNext()) {
                ChatMsgObj message = (ChatMsgObj) itor.next();
                boolean dbResult = false;
                if ("2".equals(contextType)) {
                    dbResult = UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, contextId)
                            .deleteMessage((GroupChatMsgObj) message, deleteRelationData);

                    UserIndependentCache.getCacheObj(RecentSessionDaoOp.class)
                            .updateRecentForSendOrDelete(contextId, contextType, null);

                } else if ("3".equals(contextType)) {
                    dbResult = UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, contextId)
                            .deleteMessage((GroupChatMsgObj) message, deleteRelationData);

                    UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class)
                            .updateRecentForSendOrDelete(contextId, contextType, null);
                } else if ("5".equals(contextType)) {
                    dbResult = UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, contextId)
                            .deleteMessage(message, deleteRelationData);
                    UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class)
                            .updateRecentForSendOrDelete(contextId, contextType, null);
                } else {
                    dbResult = UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, contextId)
                            .deleteMessage(message, deleteRelationData);
                    UserIndependentCache.getCacheObj(RecentSessionDaoOp.class)
                            .updateRecentForSendOrDelete(contextId, contextType, null);
                }

                // 如果该消息在队列中, 则取消发送
                if (message.sendingState == 1) {
                    ChatMsgSender.getInstance().cancel(message.clientMsgId);
                }
                // Stopping at the first failure leaves the remaining messages in the list
                // untouched, neither deleted nor cancelled.
                if (!dbResult) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean deleteMessages(ArrayList messages, String contextId, String contextType) {
        synchronized (MessageFactory.class) {
            // Related data is kept when deleting through this overload.
            return deleteMessages(messages, contextId, contextType, false);
        }
    }

    public static boolean deleteMessage(ChatMsgObj message, String contextId, String contextType) {
        synchronized (MessageFactory.class) {
            // Wraps the one message in a list so the single and batch paths share the same store
            // routing and cancel logic.
            ArrayList<ChatMsgObj> messages = new ArrayList<>();
            messages.add(message);
            return deleteMessages(messages, contextId, contextType);
        }
    }

    /**
     * 批量存库并送队
     *
     * @param messages    创建好的消息集合
     * @param contextType 聊天对象类型
     * @param contextId   聊天对象ID
     * @param needNotify  存库时是否通知
     */
    public static ArrayList insertBatchMessage(ArrayList messages, String contextType, String contextId, boolean needNotify) {
        // Group and discussion stores take a typed list, so those messages are collected
        // separately while the plain list serves the single-chat and private stores.
        List<GroupChatMsgObj> groupChatMsgObjs = new ArrayList<>();
        for (ChatMsgObj message : (ArrayList<ChatMsgObj>) messages) {
            // Name-card memos must be filled before saving so the stored row already holds the
            // generated text.
            fillNameCardMemo(message, contextType, contextId);
            message.sendingState = 1;
            message.side = 1;

            if ("2".equals(contextType)
                    || "3".equals(contextType)) {
                groupChatMsgObjs.add((GroupChatMsgObj) message);
            }
        }

        // Each type saves the whole batch in one call and refreshes the recent session once,
        // rather than once per message.
        if ("1".equals(contextType)) {
            UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, contextId)
                    .saveMessages(messages, needNotify);
            UserIndependentCache.getCacheObj(RecentSessionDaoOp.class)
                    .updateRecentForSendOrDelete(contextId, contextType, null);

        } else if ("2".equals(contextType)) {

            UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, contextId)
                    .saveMessages(groupChatMsgObjs, needNotify);
            UserIndependentCache.getCacheObj(RecentSessionDaoOp.class)
                    .updateRecentForSendOrDelete(contextId, contextType, null);

        } else if ("3".equals(contextType)) {

            UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, contextId)
                    .saveMessages(groupChatMsgObjs, needNotify);
            UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class)
                    .updateRecentForSendOrDelete(contextId, contextType, null);
        } else if ("5".equals(contextType)) {
            // 私信存入PrivateMessagesDaoOp

            UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, contextId)
                    .saveMessages(messages, needNotify);
            UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class)
                    .updateRecentForSendOrDelete(contextId, contextType, null);
        }
        // Logged unconditionally; for an unknown type nothing was saved, yet the loop below still
        // queues every message.
        SocialLogger.info("ch", "消息发送，批量插入数据库成功");
        // Queueing happens only after saving, so each request refers to a message that already has
        // its stored row.
        for (ChatMsgObj message : (ArrayList<ChatMsgObj>) messages) {
            addToMessageQueue(message, contextType, contextId);
        }
        return messages;
    }

    private static ChatMsgObj persistAndQueueDefault(ChatMsgObj message, String contextType, String instanceId) {
        synchronized (MessageFactory.class) {
            // Passes false as the second argument to saveSingleMessage, which is what every create
            // method except shareMessage and the needNotify overload of createCommonMessage uses.
            return persistAndQueue(message, contextType, instanceId, false);
        }
    }

    /**
     * 存库 & 送队
     */
    private static ChatMsgObj persistAndQueue(ChatMsgObj message, String contextType, String instanceId, boolean matchExactly) {
        synchronized (MessageFactory.class) {
            // Runs before saving so name-card messages are stored with their recommendation memo.
            fillNameCardMemo(message, contextType, instanceId);

            // 先存消息到DB中，状态设置成：正在发送
            message.sendingState = 1;
            // Side 1 marks the message as sent by this device; forwardChatMsgs relies on this to
            // decide whether a resource still needs upload.
            message.side = 1;

            // 1、存数据库
            if ("1".equals(contextType)) {
                // The boolean argument is forwarded unchanged to the store's save call; its effect
                // lies in the store.
                boolean result = UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, instanceId)
                        .saveSingleMessage(message, matchExactly);

                if (result) {
                    UserIndependentCache.getCacheObj(RecentSessionDaoOp.class)
                            .updateRecentForSendOrDelete(instanceId, contextType, message);
                    SocialLogger.info("ch", "消息插入个人数据库成功 : " + message.clientMsgId);
                } else {
                    SocialLogger.info("ch", "消息插入个人数据库失败 : " + message.clientMsgId);
                    // Returning null here means a save failure stops the message from ever
                    // reaching the sender, so callers must check for null.
                    return null;
                }
            } else if ("2".equals(contextType)) {
                boolean result = UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, instanceId)
                        .saveSingleMessage((GroupChatMsgObj) message, matchExactly);

                if (result) {
                    UserIndependentCache.getCacheObj(RecentSessionDaoOp.class)
                            .updateRecentForSendOrDelete(instanceId, contextType, message);
                    SocialLogger.info("ch", "消息插入讨论组数据库成功 : " + message.clientMsgId);
                } else {
                    SocialLogger.info("ch", "消息插入群数据库失败 : " + message.clientMsgId);
                    return null;
                }
            } else if ("3".equals(contextType)) {
                boolean result = UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, instanceId)
                        .saveSingleMessage((GroupChatMsgObj) message, matchExactly);

                if (result) {
                    UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class)
                            .updateRecentForSendOrDelete(instanceId, contextType, message);
                    SocialLogger.info("ch", "消息插入群数据库成功 : " + message.clientMsgId);
                } else {
                    SocialLogger.info("ch", "消息插入讨论组数据库失败 : " + message.clientMsgId);
                    return null;
                }
            } else if ("5".equals(contextType)) {
                boolean result = UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, instanceId)
                        .saveSingleMessage(message, matchExactly);
                if (result) {
                    // Private messages refresh the discussion recent-session store, passing the
                    // literal "5" as the type.
                    UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class)
                            .updateRecentForSendOrDelete(instanceId, "5", message);
                } else {
                    SocialLogger.info("ch", "私信消息插入数据库失败 : " + message.clientMsgId);
                    return null;
                }
            }

            // 2、送队
            addToMessageQueue(message, contextType, instanceId);

            return message;
        }
    }

    public static void addToMessageQueue(ChatMsgObj message, String contextType, String instanceId) {
        // 按模板码创建发送请求，图片和视频需登记上传
        IRequest request;
        // Integer.valueOf throws NumberFormatException for a null or non-numeric template code, so
        // every queued message needs a numeric code.
        switch (Integer.valueOf(message.templateCode)) {
            case TEMPLATE_CODE_TEXT:
            case TEMPLATE_CODE_TEXT_FIRE:
                request = new TextRequest(message, instanceId, contextType);
                break;
            case TEMPLATE_CODE_VOICE:
            case TEMPLATE_CODE__PRIVATE_VOICE:
            case TEMPLATE_CODE_VOICE_FIRE:
                request = new VoiceRequest(message, instanceId, contextType);
                break;
            case TEMPLATE_CODE_EMOTION:
                request = new EmotionRequest(message, instanceId, contextType);
                break;
            case TEMPLATE_CODE_IMAGE:
            case TEMPLATE_CODE_IMAGE_FIRE:
                request = new ImageRequest(message, instanceId, contextType);
                // Image and both video branches register the request id with UploadDeliver before
                // the request is added, so the upload is known before sending can start.
                UploadDeliver.getInstance().addUploadId(request.getRequestId());
                break;
            case TEMPLATE_CODE_SHARE_MAP:
                request = new ShareMapRequest(message, instanceId, contextType);
                break;
            case TEMPLATE_CODE_NAME_CARD:
                request = new CommonRequest(message, instanceId, contextType);
                break;
            case TEMPLATE_CODE_VIDEO:
            case TEMPLATE_CODE_CROSS_VIDEO:
            case TEMPLATE_CODE_SMALL_VIDEO_FIRE:
            case TEMPLATE_CODE_CROSS_VIDEO_FIRE:
                request = new VideoRequest(message, instanceId, contextType);
                UploadDeliver.getInstance().addUploadId(request.getRequestId());
                break;
            case TEMPLATE_CODE_BIG_VIDEO:
            case TEMPLATE_CODE_BIG_VIDEO_FIRE:
                request = new BigVideoRequest(message, instanceId, contextType);
                UploadDeliver.getInstance().addUploadId(request.getRequestId());
                break;
            // Name cards, shares, web pages, music, link cards and any other unlisted code are all
            // sent as generic CommonRequest messages.
            default:
                request = new CommonRequest(message, instanceId, contextType);
                break;
        }
        ChatMsgSender.getInstance().add(request);
        // Every queued message, whatever its kind, is also recorded in the uploading-message store
        // for this conversation.
        UserIndependentCache.getCacheObj(UploadingMsgDaoOp.class).recordUploadMsg(message, contextType, instanceId);
    }

    public static String createClientMsgId() {
        String clientMsgId = "";
        synchronized (MessageFactory.class) {
            // The counter wraps from 99 back to 1, so it always adds one or two digits to the id.
            if (messageSeq > 99) {
                messageSeq = 1;
            }
            // Parts are joined without separators, for example user "u", counter 7, clock 123456
            // and random 42 give "u@712345642"; the clock and a random value from 0 to 99 make
            // clashes unlikely when the counter repeats.
            clientMsgId = BaseHelperUtil.obtainUserId() + "@" + messageSeq + System.currentTimeMillis() + new Random().nextInt(100);
            messageSeq++;
        }

        return clientMsgId;
    }

    // >>>创建消息
    public static ChatMsgObj getChatObj(String contextType) {
        // Not locked itself; callers that need an atomic build take the class lock around it.
        ChatMsgObj messageObj = null;
        // >>>初始化消息
        if ("1".equals(contextType)) {
            messageObj = new ChatMsgObj();
        } else if ("5".equals(contextType)) {
            messageObj = new PrivateChatMsgObj();
        } else {
            messageObj = new GroupChatMsgObj();
        }
        messageObj.recent = true;
        // The local id comes from a per-type increasing counter, so later messages in a
        // conversation sort after earlier ones.
        messageObj.localId = SocialConDataManager.getIncrementalMessageId(contextType);
        messageObj.createTime = System.currentTimeMillis();
        return messageObj;
    }

    public static ChatMsgObj createImageMsg(String userId, String targetUserType, String imageUrl, int imageWidth, int imageHeight,
                                            String imageIndexUrl) {
        synchronized (MessageFactory.class) {
            // Builds through getImageMsg and then saves and queues, so this is the complete path
            // for a single non-fire image.
            ChatMsgObj chatObj = getImageMsg(userId, targetUserType, imageUrl, imageWidth, imageHeight, imageIndexUrl);
            return persistAndQueueDefault(chatObj, targetUserType, userId);
        }
    }

    /**
     * Build-only counterpart of createCommonMessage: nothing is saved or queued, and the caller
     * supplies the template code string.
     */
    public static ChatMsgObj getCommonMsg(String contextType, String templateCode, CommonMediaInfo templateData, String bizMemo) {
        synchronized (MessageFactory.class) {
            ChatMsgObj chatObj = getChatObj(contextType);
            chatObj.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "创建一条聊天消息: " + templateCode + " -- " + chatObj.clientMsgId);
            chatObj.bizType = "CHAT";
            chatObj.bizMemo = bizMemo;
            chatObj.templateCode = templateCode;
            chatObj.templateData = JSONObject.toJSONString(templateData);
            return chatObj;
        }
    }

    public static ChatMsgObj createCommonMessage(String instanceId, String contextType, String templateCode, CommonMediaInfo mediaInfo,
                                                 String bizMemo, String link) {
        // Uses "CHAT" as the business type and saves through the default path.
        return createCommonMessage(instanceId, contextType, templateCode, mediaInfo, bizMemo, link, "CHAT");
    }

    public static ChatMsgObj createCommonMessage(String instanceId, String contextType, String templateCode, CommonMediaInfo mediaInfo,
                                                 String bizMemo, String link, String bizType) {
        // No outer lock is held here; the id and the save each lock the class on their own, so the
        // build itself is not atomic with the save.
        ChatMsgObj messageObj = getChatObj(contextType);
        messageObj.clientMsgId = createClientMsgId();
        SocialLogger.info("ch", "创建CommonMessage: " + messageObj.clientMsgId + " 类型" + templateCode);
        messageObj.bizType = bizType;
        messageObj.bizMemo = bizMemo;
        messageObj.templateCode = templateCode;
        messageObj.templateData = JSONObject.toJSONString(mediaInfo);
        messageObj.link = link;
        return persistAndQueueDefault(messageObj, contextType, instanceId);
    }

    public static ChatMsgObj createCommonMessage(String instanceId, String contextType, String templateCode, CommonMediaInfo mediaInfo,
                                                 String bizMemo, String link, boolean needNotify) {
        ChatMsgObj messageObj = getChatObj(contextType);

        messageObj.clientMsgId = createClientMsgId();
        SocialLogger.info("ch", "创建CommonMessage: " + messageObj.clientMsgId + " 类型" + templateCode);
        messageObj.bizType = "CHAT";
        messageObj.bizMemo = bizMemo;
        messageObj.templateCode = templateCode;
        messageObj.templateData = JSONObject.toJSONString(mediaInfo);
        messageObj.link = link;
        // The needNotify flag is passed as the second argument of persistAndQueue, which reaches
        // saveSingleMessage unchanged.
        return persistAndQueue(messageObj, contextType, instanceId, needNotify);
    }

    public static ChatMsgObj createPrivateVoiceMsg(String userId, String targetUserType, String voiceUrl, int voiceDuration, String privateBizType, PrivateTipsObj mPrivateTipsObj) {
        synchronized (MessageFactory.class) {
            ChatMsgObj chatObj = getChatObj(targetUserType);
            chatObj.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "创建语音消息: " + chatObj.clientMsgId);
            chatObj.bizType = "CHAT";
            chatObj.bizMemo = "[语音]";
            // templateCode强制设置为712，区分私信中的语音
            chatObj.templateCode = String.valueOf(TEMPLATE_CODE__PRIVATE_VOICE);
            // Setting the private biz type or tips object needs targetUserType "5", because only
            // then is the object a PrivateChatMsgObj; otherwise the cast throws
            // ClassCastException.
            if (!TextUtils.isEmpty(privateBizType)) {
                ((PrivateChatMsgObj) chatObj).mPrivateBiztype = privateBizType;
            }

            if (null != mPrivateTipsObj) {
                ((PrivateChatMsgObj) chatObj).mPrivateTipsObj = mPrivateTipsObj;
            }

            chatObj.templateData = JSONObject.toJSONString(new VoiceMediaInfo(voiceUrl, voiceDuration));
            chatObj.sendingState = 1;
            return persistAndQueueDefault(chatObj, targetUserType, userId);
        }
    }

    public static ChatMsgObj createPrivateTextMsg(String userId, String targetUserType, String contents, String privateBizType, PrivateTipsObj mPrivateTipsObj) {
        synchronized (MessageFactory.class) {
            ChatMsgObj chatObj = getChatObj(targetUserType);
            chatObj.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "创建文本消息: " + chatObj.clientMsgId);
            chatObj.bizType = "CHAT";
            chatObj.bizMemo = contents;
            chatObj.templateCode = String.valueOf(TEMPLATE_CODE_TEXT);
            chatObj.templateData = JSONObject.toJSONString(new TextMediaInfo(contents));

            // Same rule as in createPrivateVoiceMsg: the casts only hold for a private message
            // object created for type "5".
            if (!TextUtils.isEmpty(privateBizType)) {
                ((PrivateChatMsgObj) chatObj).mPrivateBiztype = privateBizType;
            }

            if (null != mPrivateTipsObj) {
                ((PrivateChatMsgObj) chatObj).mPrivateTipsObj = mPrivateTipsObj;
            }

            return persistAndQueueDefault(chatObj, targetUserType, userId);
        }
    }

    public static ChatMsgObj createLink2CardMsg(String userId, String targetUserType, Link2CardInfo cardInfo) {
        synchronized (MessageFactory.class) {

            ChatMsgObj chatObj = getChatObj(targetUserType);
            chatObj.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "创建链接Card消息: " + chatObj.clientMsgId);
            chatObj.bizType = "CHAT";
            // A null title is concatenated as the text "null" after the link marker.
            chatObj.bizMemo = "[链接]" + cardInfo.title;

            // The template data is built as a small JSON object with three keys rather than a
            // media-info class.
            JSONObject templateData = new JSONObject();
            templateData.put("title", cardInfo.title);
            templateData.put("image", cardInfo.image);
            templateData.put("desc", cardInfo.desc);

            chatObj.templateData = JSONObject.toJSONString(templateData);
            // The card supplies its own template code, which must be numeric for fillNameCardMemo
            // and the queue switch to parse it.
            chatObj.templateCode = cardInfo.templateCode;
            chatObj.link = cardInfo.scheme;

            return persistAndQueueDefault(chatObj, targetUserType, userId);
        }
    }

    public static void createLocalMessage(LocalTempMessage message) {
        // Messages without template data are dropped silently; nothing is created or saved.
        if (TextUtils.isEmpty(message.getTemplateData())) {
            return;
        }

        ChatMsgObj chatObj = getChatObj(message.getTargetUserType());
        // The caller's client message id is kept instead of generating a new one.
        chatObj.clientMsgId = message.getClientMsgId();
        SocialLogger.info("ch", "创建CommonMessage: " + chatObj.clientMsgId);
        chatObj.bizType = "CHAT";
        chatObj.bizMemo = message.getBizMemo();
        chatObj.templateCode = message.getTemplateCode();
        chatObj.templateData = message.getTemplateData();
        chatObj.link = message.getLink();
        chatObj.bizRemind = message.getBizRemind();
        // State 0 is used here instead of the sending state 1 that the queue paths set.
        chatObj.sendingState = 0;

        // These assignments override the "CHAT" business type and repeat the remind value, so the
        // final business type is whatever the temporary message carries.
        chatObj.bizType = message.getBizType();
        chatObj.bizRemind = message.getBizRemind();
        chatObj.atMe = message.getHitMemo();
        // The creation time is taken from the temporary message only when it is positive;
        // otherwise the time set by getChatObj stays.
        if (message.getCreateTime() > 0) {
            chatObj.createTime = message.getCreateTime();
        }
        chatObj.action = message.getAction();
        // The message is handed to UploadMessageUtils.insertDataBaseOnly and not to
        // addToMessageQueue, so no send request is made here.
        UploadMessageUtils.insertDataBaseOnly(chatObj, message.getTargetUserType(), message.getTargetUserId(), true);
    }

    public static ChatMsgObj createTargetMessage(LocalTempMessage message) {

        // Returns null for empty template data, so callers must handle a missing result.
        if (TextUtils.isEmpty(message.getTemplateData())) {
            return null;
        }

        String chatType = message.getTargetUserType();
        ChatMsgObj chatObj = getChatObj(chatType);
        chatObj.clientMsgId = message.getClientMsgId();
        chatObj.bizType = "CHAT";
        chatObj.bizMemo = message.getBizMemo();
        chatObj.templateCode = message.getTemplateCode();
        chatObj.templateData = message.getTemplateData();
        chatObj.link = message.getLink();
        chatObj.bizRemind = message.getBizRemind();
        chatObj.sendingState = 0;

        // As in createLocalMessage, the temporary message's business type replaces "CHAT"; unlike
        // it, the creation time is always the current time.
        chatObj.bizType = message.getBizType();

        // The stored result comes from UploadMessageUtils.insertOutgoingMessage, not from
        // persistAndQueue.
        return UploadMessageUtils.insertOutgoingMessage(chatObj, chatType, message.getTargetUserId());
    }

    public static List createImageMsgList(String userId, String targetUserType, ArrayList imageMediaInfos, boolean isFireMode) {
        synchronized (MessageFactory.class) {
            SocialLogger.info("ch", "批量发送图片消息" + "  isFireMode " + isFireMode);
            ArrayList<ChatMsgObj> messageList = new ArrayList<>();

            // One message is built per media info, all with the same fire setting and target; an
            // empty list still reaches the batch save with no messages.
            for (ImageMediaInfo imageMediaInfo : (ArrayList<ImageMediaInfo>) imageMediaInfos) {
                ChatMsgObj chatObj = getChatObj(targetUserType);
                chatObj.clientMsgId = createClientMsgId();
                chatObj.bizType = "CHAT";
                chatObj.bizMemo = isFireMode ? "你发送了一条悄悄话" : "[图片]";
                chatObj.templateCode = String.valueOf(isFireMode ? TEMPLATE_CODE_IMAGE_FIRE : TEMPLATE_CODE_IMAGE);
                chatObj.templateData = JSONObject.toJSONString(imageMediaInfo);
                messageList.add(chatObj);
            }

            // Saved without notification, then each message is queued; image requests register
            // their upload ids inside addToMessageQueue.
            insertBatchMessage(messageList, targetUserType, userId, false);
            return messageList;
        }
    }

    /**
     * 分享至聊天页面，按type设置不同的templateData；6 7 8 12 15增加动作类型
     *
     * @param userId         聊天对象ID
     * @param targetUserType 聊天对象类型
     * @param shareModel     分享内容
     * @param ownMsg         附带的文本，不为空时再发一条文本消息
     */
    public static void shareMessage(String userId, final String targetUserType, ShareModel shareModel, String ownMsg) {
        // A template code of 0 from the share model means "not set"; types 1, 2, 3, 5, 6, 7 and 8
        // then pick their default below, while other types keep whatever code the model carries.
        int templateCode = shareModel.getTemplateCode();
        final int ACTION_STOCK_TYPE = 6;// 股票
        final int ACTION_RADIO_TYPE = 7;// 淘宝好货
        final int ACTION_FUND_TYPE = 8;// 基金
        final int ACTION_BILL_123_TYPE = 12;// 小程序

        // 根据type设置不同的templateData  12,15归为小程序  13为音乐卡
        CommonMediaInfo templateData = null;
        ChatMsgObj chatMsgObj = null;

        // Each supported share type builds its own media-info object; types 6, 7, 8 and 10 read
        // the extend map without a null check, so they need getExtendMaps to return a map.
        switch (shareModel.getType()) {
            case 1:// TEXT_TYPE 1
                templateData = new TextMediaInfo();
                if (templateCode == 0) {
                    templateCode = TEMPLATE_CODE_TEXT;
                }
                ((TextMediaInfo) templateData).setM(shareModel.getText());
                break;
            case 2:// IMAGE_TYPE 2
                templateData = new ImageMediaInfo();
                if (templateCode == 0) {
                    templateCode = TEMPLATE_CODE_IMAGE;
                }
                ((ImageMediaInfo) templateData).setI(shareModel.getBigImage());
                ((ImageMediaInfo) templateData).setH(shareModel.getImageHeight());
                ((ImageMediaInfo) templateData).setW(shareModel.getImageWidth());
                break;
            case 3:// LINK_TYPE 3
                templateData = new WebPageMediaInfo();
                if (templateCode == 0) {
                    templateCode = TEMPLATE_CODE_WEB_PAGE;
                }
                ((WebPageMediaInfo) templateData).setTitle(shareModel.getTitle());
                ((WebPageMediaInfo) templateData).setDesc(shareModel.getDescription());
                ((WebPageMediaInfo) templateData).setImage(shareModel.getThumb());
                ((WebPageMediaInfo) templateData).setUi(shareModel.getUi());
                break;
            case 5:// SHOP_REMARK 5
                templateData = new ShopRemarkInfo();
                if (templateCode == 0) {
                    templateCode = TEMPLATE_CODE_SHOP_REMARK;
                }
                ((ShopRemarkInfo) templateData).setBizImage(shareModel.getThumb());
                ((ShopRemarkInfo) templateData).setTitle(shareModel.getTitle());
                ((ShopRemarkInfo) templateData).setMidTitle(shareModel.getSubTitle());
                ((ShopRemarkInfo) templateData).setM(shareModel.getDescription());
                ((ShopRemarkInfo) templateData).setScore(shareModel.getExtendData());
                ((ShopRemarkInfo) templateData).setUi(shareModel.getUi());
                break;
            case ACTION_STOCK_TYPE:// STOCK_TYPE 6
                templateData = new StockMediaInfo();
                if (templateCode == 0) {
                    templateCode = TEMPLATE_CODE_STOCK;
                }
                ((StockMediaInfo) templateData).setImage(shareModel.getThumb());
                ((StockMediaInfo) templateData).setName(shareModel.getExtendMaps().get("stockName") == null ? "" : (String) shareModel.getExtendMaps().get("stockName"));
                ((StockMediaInfo) templateData).setCode(shareModel.getExtendMaps().get("stockCode") == null ? "" : (String) shareModel.getExtendMaps().get("stockCode"));
                ((StockMediaInfo) templateData).setPrice(shareModel.getExtendMaps().get("stockPrice") == null ? "" : (String) shareModel.getExtendMaps().get("stockPrice"));
                ((StockMediaInfo) templateData).setChange(shareModel.getExtendMaps().get("stockPriceChange") == null ? "" : (String) shareModel.getExtendMaps().get("stockPriceChange"));
                ((StockMediaInfo) templateData).setPercent(shareModel.getExtendMaps().get("stockPriceChangeRatio") == null ? "" : (String) shareModel.getExtendMaps().get("stockPriceChangeRatio"));
                ((StockMediaInfo) templateData).setTime((Long) shareModel.getExtendMaps().get("time"));
                ((StockMediaInfo) templateData).setStatus((Integer) shareModel.getExtendMaps().get("status"));
                break;
            case ACTION_RADIO_TYPE:// TAOBAO_GOODS_TYPE 7
                templateData = new TaobaoGoodsMediaInfo();
                if (templateCode == 0) {
                    templateCode = TEMPLATE_CODE_TAOBAO_GOODS;
                }
                ((TaobaoGoodsMediaInfo) templateData).setTitle(shareModel.getTitle());// 淘宝好货分享要带title
                ((TaobaoGoodsMediaInfo) templateData).setImage(shareModel.getThumb());
                ((TaobaoGoodsMediaInfo) templateData).tag1 = shareModel.getExtendMaps().get("tag1") == null ? "" : (String) shareModel.getExtendMaps().get("tag1");
                ((TaobaoGoodsMediaInfo) templateData).tag2 = shareModel.getExtendMaps().get("tag2") == null ? "" : (String) shareModel.getExtendMaps().get("tag2");
                ((TaobaoGoodsMediaInfo) templateData).setPrice(shareModel.getExtendMaps().get("price") == null ? "" : (String) shareModel.getExtendMaps().get("price"));
                ((TaobaoGoodsMediaInfo) templateData).setOriginPrice(shareModel.getExtendMaps().get("originPrice") == null ? "" : (String) shareModel.getExtendMaps().get("originPrice"));
                ((TaobaoGoodsMediaInfo) templateData).setUi(shareModel.getUi());
                break;
            case ACTION_FUND_TYPE:// FUND_TYPE 8  基金
                templateData = new FundMediaInfo();

                if (templateCode == 0) {
                    templateCode = TEMPLATE_CODE_FUND;
                }
                ((FundMediaInfo) templateData).setImage(shareModel.getThumb());
                ((FundMediaInfo) templateData).setTag(shareModel.getExtendMaps().get("tag") == null ? "" : (String) shareModel.getExtendMaps().get("tag"));
                ((FundMediaInfo) templateData).setTitle(shareModel.getExtendMaps().get("fundName") == null ? "" : (String) shareModel.getExtendMaps().get("fundName"));
                ((FundMediaInfo) templateData).setCode(shareModel.getExtendMaps().get("code") == null ? "" : (String) shareModel.getExtendMaps().get("code"));
                ((FundMediaInfo) templateData).setPrice(shareModel.getExtendMaps().get("price") == null ? "" : (String) shareModel.getExtendMaps().get("price"));
                ((FundMediaInfo) templateData).setTime((Long) shareModel.getExtendMaps().get("time"));
                ((FundMediaInfo) templateData).setTip1(shareModel.getExtendMaps().get("tip1") == null ? "" : (String) shareModel.getExtendMaps().get("tip1"));
                ((FundMediaInfo) templateData).setTip2(shareModel.getExtendMaps().get("tip2") == null ? "" : (String) shareModel.getExtendMaps().get("tip2"));
                ((FundMediaInfo) templateData).setDayIncrease(shareModel.getExtendMaps().get("dayIncrease") == null ? "" : (String) shareModel.getExtendMaps().get("dayIncrease"));
                ((FundMediaInfo) templateData).setWeekIncrease(shareModel.getExtendMaps().get("weekIncrease") == null ? "" : (String) shareModel.getExtendMaps().get("weekIncrease"));
                ((FundMediaInfo) templateData).setUi(shareModel.getUi());
                break;
            case 10:// NAME_CARD_TYPE 10
                templateData = new NameCardMediaInfo();
                ((NameCardMediaInfo) templateData).setI(shareModel.getThumb());
                ((NameCardMediaInfo) templateData).setUid((String) shareModel.getExtendMaps().get("userId"));
                ((NameCardMediaInfo) templateData).setN(shareModel.getTitle());
                break;
            case 11:// VIDEO_TYPE 11
                templateData = new VideoMediaInfo();
                ((VideoMediaInfo) templateData).setVideo(shareModel.getBigImage());
                ((VideoMediaInfo) templateData).setH(shareModel.getImageHeight());
                ((VideoMediaInfo) templateData).setW(shareModel.getImageWidth());
                break;
            case 14:// MP4VIDEO_TYPE 14
                templateData = new VideoMediaInfo();
                ((VideoMediaInfo) templateData).setVideo(shareModel.getVideo());
                ((VideoMediaInfo) templateData).setH(shareModel.getVideoHeight());
                ((VideoMediaInfo) templateData).setW(shareModel.getVideoWidth());
                break;
            case ACTION_BILL_123_TYPE:
            case 15:// MINI_APP
                templateData = new MiniProgramMediaInfo();
                ((MiniProgramMediaInfo) templateData).setTitle(shareModel.getTitle());
                ((MiniProgramMediaInfo) templateData).setDesc(shareModel.getDescription());
                ((MiniProgramMediaInfo) templateData).setImage(shareModel.getThumb());
                ((MiniProgramMediaInfo) templateData).setAppName(shareModel.getAppName());
                ((MiniProgramMediaInfo) templateData).setLogo(shareModel.getAppIcon());
                ((MiniProgramMediaInfo) templateData).setAppDesc(shareModel.getAppType());
                break;
            case 13: //音乐卡
                templateData = new MusicMediaInfo();
                ((MusicMediaInfo) templateData).setTitle(shareModel.getTitle());
                ((MusicMediaInfo) templateData).setDesc(shareModel.getDescription());
                ((MusicMediaInfo) templateData).setImage(shareModel.getThumb());
                ((MusicMediaInfo) templateData).setV(shareModel.getResourceUrl());
                ((MusicMediaInfo) templateData).setAppLogo(shareModel.getAppIcon());
                ((MusicMediaInfo) templateData).setAppName(shareModel.getAppName());
                break;
            case 16:// 收藏的表情
                templateData = new EmotionMediaInfo();
                ((EmotionMediaInfo) templateData).setLocalPath(shareModel.getBigImage());
                ((EmotionMediaInfo) templateData).setW(shareModel.getImageWidth());
                ((EmotionMediaInfo) templateData).setH(shareModel.getImageHeight());
                ((EmotionMediaInfo) templateData).emotionId = FileUtils.md5sum(new File(((EmotionMediaInfo) templateData).localPath));
                ((EmotionMediaInfo) templateData).packageId = "FavoriteEmotion";
                ((EmotionMediaInfo) templateData).hasGif = true;
                break;
            default:
                SocialLogger.error("ch", "shareMessage 消息发送不支持的类型 " + shareModel.getType());
                // Unsupported share types only log an error and return, so nothing is built, saved
                // or sent.
                return;
        }

        chatMsgObj = getChatObj(targetUserType);

        // App info is attached when an app name is present, except for types 12, 15 and 13, whose
        // media info already holds the app name and icon.
        if (!TextUtils.isEmpty(shareModel.getAppName())
                && shareModel.getType() != ACTION_BILL_123_TYPE
                && shareModel.getType() != ACTION_BILL_123_TYPE + 3
                && shareModel.getType() != 13) {
            AppInfo appInfo = new AppInfo();
            appInfo.setName(shareModel.getAppName());
            appInfo.setLogo(shareModel.getAppIcon());
            appInfo.setAppId(shareModel.getAppId());
            appInfo.setLink(shareModel.getAppLink());
            templateData.setAppInfo(appInfo);
        }

        chatMsgObj.clientMsgId = createClientMsgId();
        SocialLogger.info("ch", "shareMessage succeed " + chatMsgObj.clientMsgId);
        // A "bizType" entry in the extend map replaces the default "CHAT"; here the map is checked
        // for null first.
        if (shareModel.getExtendMaps() != null && shareModel.getExtendMaps().containsKey("bizType")) {
            chatMsgObj.bizType = (String) shareModel.getExtendMaps().get("bizType");
        } else {
            chatMsgObj.bizType = "CHAT";
        }

        chatMsgObj.bizMemo = shareModel.getBizMemo();
        chatMsgObj.templateCode = String.valueOf(templateCode);
        // Scene 2 marks shared content, as opposed to scene 1 for forwarded messages.
        chatMsgObj.scene = 2;
        chatMsgObj.addExtendData("appId", shareModel.getAppId());
        chatMsgObj.addExtendData("channel", null);
        chatMsgObj.templateData = JSONObject.toJSONString(templateData);
        chatMsgObj.link = shareModel.getUrl();
        // Web page and music codes get action 1; the stock, goods, fund and mini program types 6,
        // 7, 8, 12 and 15 get action 7; any other case keeps the action set by getChatObj.
        if (templateCode == TEMPLATE_CODE_WEB_PAGE || templateCode == TEMPLATE_CODE_MUSIC) {
            chatMsgObj.action = 1;
        } else if (shareModel.getType() == ACTION_STOCK_TYPE || shareModel.getType() == ACTION_RADIO_TYPE
                || shareModel.getType() == ACTION_BILL_123_TYPE
                || shareModel.getType() == ACTION_FUND_TYPE
                || shareModel.getType() == ACTION_BILL_123_TYPE + 3) {
            chatMsgObj.action = 7;
        }

        // Saved with true as the second argument; a failed save returns null, which is ignored,
        // and the extra text below is still attempted.
        persistAndQueue(chatMsgObj, targetUserType, userId, true);

        // 如果有转发的备注且不为空则再发一条文本消息
        if (!TextUtils.isEmpty(ownMsg)) {
            ChatMsgObj chatMsgObj2 = getChatObj(targetUserType);
            chatMsgObj2.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "创建分享的文本消息: " + chatMsgObj2.clientMsgId);
            chatMsgObj2.bizType = "CHAT";
            chatMsgObj2.bizMemo = ownMsg;
            chatMsgObj2.templateCode = String.valueOf(TEMPLATE_CODE_TEXT);
            chatMsgObj2.templateData = JSONObject.toJSONString(new TextMediaInfo(ownMsg));

            persistAndQueue(chatMsgObj2, targetUserType, userId, true);
        }
    }

    /**
     * 在后台线程转发消息内容
     */
    public static void forwardMessageContent(final ArrayList oldMessages, final String originalContextType,
                                             final String peerId) {
        // The work is wrapped in ForwardMessageTask and handed to BackgroundExecutor, so this
        // method returns before any message is built.
        BackgroundExecutor.execute(new ForwardMessageTask(oldMessages, originalContextType, peerId));
    }

    private static ChatMsgObj cloneMessage(ChatMsgObj message, String contextType) {
        // Starting from getChatObj means the clone's class follows the target type, not the source
        // message's class, and it gets a new local id.
        ChatMsgObj clonedChatObj = getChatObj(contextType);

        clonedChatObj.clientMsgId = message.clientMsgId;
        // The extend data is assigned, not rebuilt, so the clone refers to the same extend data as
        // the source.
        clonedChatObj.extendData = message.extendData;
        clonedChatObj.templateCode = message.templateCode;
        clonedChatObj.templateData = message.templateData;
        clonedChatObj.appId = message.appId;
        clonedChatObj.createTime = System.currentTimeMillis();
        clonedChatObj.bizType = message.bizType;
        clonedChatObj.bizMemo = message.bizMemo;
        clonedChatObj.action = message.action;
        clonedChatObj.isResourceUploaded = message.isResourceUploaded;
        clonedChatObj.link = message.link;
        clonedChatObj.bizRemind = message.bizRemind;
        // Hinted users carry over only when both the target type is a group or discussion and the
        // source is a group message; side, sending state, scene and private fields are not copied.
        if ("2".equals(contextType) || "3".equals(contextType)) {
            if (message instanceof GroupChatMsgObj) {
                ((GroupChatMsgObj) clonedChatObj).hintUsers = ((GroupChatMsgObj) message).hintUsers;
            }
        }

        return clonedChatObj;
    }

    /*
     * 根据视频宽高及阅后即焚模式生成模板代码
     */
    private static String video2TemplateCode(int nWidth, int nHeight, boolean isReadDel) {
        int templateCode = TEMPLATE_CODE_VIDEO;
        // Only strictly wider videos count as landscape; equal width and height keep the portrait
        // code.
        if (nWidth > nHeight) {
            // 横屏取横屏编号
            templateCode = TEMPLATE_CODE_CROSS_VIDEO;
        }

        if (isReadDel) {
            // Adding 800 turns 19 into 819 and 25 into 825, matching the fire constants.
            templateCode += 800;
        } // 阅后即焚的视频模板

        return String.valueOf(templateCode);
    }

    public static ChatMsgObj createPrivateTipMsg(String openId, String targetUserType, String tipMsg) {
        synchronized (MessageFactory.class) {
            ChatMsgObj chatObj = getChatObj(targetUserType);
            chatObj.clientMsgId = createClientMsgId();
            chatObj.bizMemo = tipMsg;
            // The fixed template code and the "SYSTEM" type mark this as a system tip rather than
            // a user chat message.
            chatObj.templateCode = "8003";
            JSONObject templateData = new JSONObject();
            templateData.put("m", tipMsg);
            chatObj.templateData = templateData.toJSONString();
            chatObj.bizType = "SYSTEM";
            // Side 0 and recent false keep it out of the sent-message handling; it is saved
            // straight to the private store with true and is neither queued nor added to a recent
            // session.
            chatObj.side = 0;
            chatObj.recent = false;
            // The private store is always used, whatever targetUserType is, while getChatObj still
            // picks the object class from that type.
            UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, openId)
                    .saveSingleMessage(chatObj, true);
            return chatObj;
        }
    }

    public static ChatMsgObj getPrivateImageMsg(String userId, String targetUserType, ImageMediaInfo imageMediaInfo, String privateBizType, PrivateTipsObj mPrivateTipsObj) {
        // Build-only private image message: it always uses the non-fire image code and must be
        // saved and queued by the caller.
        synchronized (MessageFactory.class) {
            ChatMsgObj chatObj = getChatObj(targetUserType);
            chatObj.clientMsgId = createClientMsgId();
            SocialLogger.info("ch", "创建图片消息: " + chatObj.clientMsgId);
            chatObj.bizType = "CHAT";
            chatObj.bizMemo = "[图片]";
            chatObj.templateCode = String.valueOf(TEMPLATE_CODE_IMAGE);
            chatObj.templateData = JSONObject.toJSONString(imageMediaInfo);
            // The casts need targetUserType "5" so that getChatObj returned a PrivateChatMsgObj.
            if (!TextUtils.isEmpty(privateBizType)) {
                ((PrivateChatMsgObj) chatObj).mPrivateBiztype = privateBizType;
            }

            if (null != mPrivateTipsObj) {
                ((PrivateChatMsgObj) chatObj).mPrivateTipsObj = mPrivateTipsObj;
            }
            return chatObj;
        }
    }

    private static void fillNameCardMemo(ChatMsgObj message, String contextType, String instanceId) {
        // Integer.valueOf throws for a null or non-numeric code, so every save path requires a
        // numeric template code.
        int templateCode = Integer.valueOf(message.templateCode);
        if (templateCode == TEMPLATE_CODE_NAME_CARD) {
            // The card's name field is read from the stored template JSON and placed in the memo.
            NameCardMediaInfo mediaInfo = JSONObject.parseObject(message.templateData, NameCardMediaInfo.class);
            // Each type looks up the display name of the conversation the card goes to, so the
            // lookup must find a record; types "5" and others leave the memo as it was.
            if ("2".equals(contextType)) {
                GroupInfo group = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class)
                        .queryGroupById(instanceId);
                // The memo reads like a recommendation notice, for example group "Team" and card
                // name "Ann" give the memo with "Team" and "Ann" filled into the two placeholders.
                message.bizMemo = String.format("你向%s推荐了%s", group.getDisplayName(), mediaInfo.getN());
            } else if ("1".equals(contextType)) {
                ContactAccount account = UserIndependentCache.getCacheObj(AliAccountDaoOp.class)
                        .getAccountById(instanceId);
                message.bizMemo = String.format("你向%s推荐了%s", account.getDisplayName(), mediaInfo.getN());
            } else if ("3".equals(contextType)) {
                DiscussionInfo discussionInfo = UserIndependentCache.getCacheObj(DiscussionInfoDaoOp.class)
                        .queryGroupById(instanceId);
                message.bizMemo = String.format("你向%s推荐了%s", discussionInfo.getDisplayName(), mediaInfo.getN());
            }
        }
    }

}
