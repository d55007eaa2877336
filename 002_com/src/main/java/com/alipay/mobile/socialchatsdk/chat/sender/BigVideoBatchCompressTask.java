/*
 * Compresses each big-video chat message in the batch in turn, on whatever thread runs this task,
 * using the owner's videoService. On success it rewrites the message's templateData with the
 * compressed video's id, size and duration in seconds, keeps the original path as the big-video
 * local path, reports success and then queues the message. A failed compression is reported and
 * skipped, so later messages in the list are still processed.
 */
package com.alipay.mobile.socialchatsdk.chat.sender;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APAlbumVideoInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.VideoMediaInfo;

import java.util.ArrayList;

/**
 * 逐条压缩大视频，成功后加入消息队列
 */
final class BigVideoBatchCompressTask implements Runnable {
    /**
     * Supplies the videoService that does the compression; sessionId and chatId are used for every
     * message in the list.
     */
    final BigVideoSender             owner;
    final ArrayList<ChatMsgObj>      chatMessages;
    final String                    sessionId;
    final String                    chatId;

    BigVideoBatchCompressTask(final BigVideoSender owner, ArrayList<ChatMsgObj> chatMessages, String sessionId, String chatId) {
        this.owner = owner;
        this.chatMessages = chatMessages;
        this.sessionId = sessionId;
        this.chatId = chatId;
    }

    @Override
    public void run() {
        for (ChatMsgObj chatObj : chatMessages) {
            SocialLogger.info("ch", "开始压缩大视频..." + chatObj.clientMsgId);
            // templateData must parse as VideoMediaInfo; before compression its video field holds
            // the local source path passed to compressVideo.
            VideoMediaInfo videoInfo = JSONObject.parseObject(chatObj.templateData, VideoMediaInfo.class);
            String videoPath = videoInfo.getVideo();

            //压缩视频
            APAlbumVideoInfo compressedVideo = owner.videoService.compressVideo(videoPath, MultiCleanTag.generateId(sessionId, chatId));
            if (compressedVideo == null || !compressedVideo.mSuccess) {//压缩失败
                // Compression failed, so the message goes to onCompressFailed and is neither updated
                // nor queued.
                BigVideoSender.onCompressFailed(chatObj, sessionId, chatId);

                continue;
            }

            // mDuration is in milliseconds and is rounded to whole seconds, e.g. 2600 ms gives
            // 2.6, which rounds to 3, and 1499 ms gives 1; anything under 1000, such as 400 ms, is
            // forced to 1 so it never rounds down to 0.
            if (compressedVideo.mDuration < 1000) {//不到1秒按1秒算
                videoInfo.setTime(1);
            } else {
                videoInfo.setTime(Math.round(compressedVideo.mDuration / 1000f));
            }
            videoInfo.setSize(compressedVideo.mSize);
            // Must run before setVideo: it copies the uncompressed path aside, and swapping the
            // two lines would store the compressed id as the local path.
            videoInfo.setVideoLocalForBigVideo(videoInfo.getVideo());
            videoInfo.setVideo(compressedVideo.mId);
            // The message carries templateData as JSON, so the edited object is serialized back
            // before the message is passed on.
            chatObj.templateData = JSON.toJSONString(videoInfo);

            // The updated templateData is passed to onCompressSucceeded before the message is queued.
            BigVideoSender.onCompressSucceeded(chatObj, sessionId, chatId);

            MessageFactory.addToMessageQueue(chatObj, sessionId, chatId);
        }

    }

}
