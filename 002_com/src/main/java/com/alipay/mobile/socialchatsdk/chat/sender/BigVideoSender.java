/*
 * Queues compression of large-video messages and keeps their stored state in step with the result.
 * excuteBigVideos saves a batch, records each message as an upload in progress, and then hands the
 * whole batch to one compression task. addBigVideo puts single or batch tasks on the executor that
 * getInstance creates together with the singleton. The static callbacks write one message back to
 * the private, group or discussion store that chatType selects, and the failure callback also
 * marks the message failed.
 */
package com.alipay.mobile.socialchatsdk.chat.sender;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.DiscussionChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.GroupChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.UploadingMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.GroupChatMsgObj;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;

/**
 * 集团/个人大视频消息上行单例队列
 *
 */
public class BigVideoSender {
    private static BigVideoSender instance;// 单例对象
    /**
     * Static, but assigned only inside getInstance together with instance; while it is null,
     * addBigVideo falls back to BackgroundExecutor.
     */
    private static SerialExecutor executor; // 视频单一队列
    MultimediaVideoService videoService;

    private BigVideoSender() {
        // Looked up once, when the singleton is built, from the micro-application context by
        // interface name.
        videoService = (MultimediaVideoService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaVideoService.class.getName());
    }

    /**
     * 大视频压缩失败，标记消息发送失败并更新数据库
     *
     * @param msg      压缩的消息
     * @param chatType 消息类型1/2/3 私聊/群聊/讨论组
     * @param chatId
     */
    static void onCompressFailed(ChatMsgObj msg, String chatType, String chatId) {
        SocialLogger.info("ch", "压缩大视频失败..." + msg.clientMsgId);
        // State 2 is set before the store update; a chatType other than 1, 2 or 3 leaves the new
        // state only on the in-memory object.
        msg.sendingState = 2;
        if ("1".equals(chatType)) {
            UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, chatId).updateSingleMessage(msg, true);
        } else if ("2".equals(chatType)) {
            // Group and discussion stores take GroupChatMsgObj, so for chatType 2 or 3 msg must be
            // that subtype or the cast throws ClassCastException.
            UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, chatId)
                    .updateSingleMessage((GroupChatMsgObj) msg, true);
        } else if ("3".equals(chatType)) {
            UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, chatId)
                    .updateSingleMessage((GroupChatMsgObj) msg, true);
        }
    }

    /**
     * 大视频压缩成功，更新数据库中的消息
     *
     * @param msg      压缩的消息
     * @param chatType 消息类型1/2/3 私聊/群聊/讨论组
     * @param chatId
     */
    static void onCompressSucceeded(ChatMsgObj msg, String chatType, String chatId) {
        SocialLogger.info("ch", "大视频压缩成功..." + msg.clientMsgId);
        if ("1".equals(chatType)) {
            UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, chatId).updateSingleMessage(msg, true);
        } else if ("2".equals(chatType)) {
            UserIndependentCache.getCacheObj(GroupChatMsgDaoOp.class, chatId)
                    .updateSingleMessage((GroupChatMsgObj) msg, true);
        } else if ("3".equals(chatType)) {
            UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, chatId)
                    .updateSingleMessage((GroupChatMsgObj) msg, true);
        }
    }

    public static BigVideoSender getInstance() {
        // The class lock makes the null check and the creation of both instance and executor one
        // step, so concurrent first calls share one instance and one executor.
        synchronized (BigVideoSender.class) {
            if (instance == null) {
                instance = new BigVideoSender();
                executor = new SerialExecutor((byte) 0);
            }
            return instance;
        }
    }

    /**
     * 将消息任务添加到单例队列中
     *
     * @param msg    要压缩的消息
     * @param chatId
     * @param type   消息类型1/2/3 私聊/群聊/讨论组
     */
    public void addBigVideo(ChatMsgObj msg, String chatId, String type) {
        BigVideoCompressTask task = new BigVideoCompressTask(this, msg, type, chatId);
        if (executor != null) {
            executor.execute(task);
        } else {
            BackgroundExecutor.execute(task);
        }
    }

    /**
     * 将多条消息任务添加到单例队列中
     *
     * @param msg    要压缩的消息
     * @param chatId
     * @param type   消息类型1/2/3 私聊/群聊/讨论组
     */
    public void addBigVideo(ArrayList<ChatMsgObj> msg, String chatId, String type) {
        // The batch overload wraps the whole list in a single task, so the batch is queued as one
        // unit rather than one task per message.
        BigVideoBatchCompressTask task = new BigVideoBatchCompressTask(this, msg, type, chatId);
        if (executor != null) {
            executor.execute(task);
        } else {
            BackgroundExecutor.execute(task);
        }
    }

    /**
     * 执行video消息的批量插入、送压缩及阻塞上行
     * @param messages
     * @param chatId
     * @param chatType
     */
    public ArrayList<ChatMsgObj> excuteBigVideos(ArrayList<ChatMsgObj> messages, String chatId, String chatType) {
        // Locking the singleton keeps two batches from interleaving their insert, record and queue
        // steps.
        synchronized (this) {
            SocialLogger.info("ch", "开始准备压缩一波大视频...");
            // 新消息先插入数据库
            messages = UploadMessageUtils.insertBatchMessage(messages, chatType, chatId);
            // 记入阻塞列表
            UploadingMsgDaoOp uploadingMsgDaoOp = UserIndependentCache.getCacheObj(UploadingMsgDaoOp.class);
            //1.记阻塞上行
            for (ChatMsgObj msg : messages) {
                SocialLogger.info("ch", "记录压缩的大视频上行..." + msg.clientMsgId);
                // If the uploading-message cache is absent, no message is recorded, but the batch
                // is still queued for compression.
                if (uploadingMsgDaoOp != null) uploadingMsgDaoOp.recordUploadMsg(msg, chatType, chatId);
            }

            // 将消息加入大视频压缩队列
            addBigVideo(messages, chatId, chatType);
        }
        return messages;
    }


}
