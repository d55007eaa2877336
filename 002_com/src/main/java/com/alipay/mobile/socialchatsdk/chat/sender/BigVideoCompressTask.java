/*
 * Compresses the video of one chat message, then rewrites its templateData the same way the batch
 * task does: the compressed id, size and duration rounded to seconds, with the original path kept
 * as the big-video local path. The message is then wrapped in a BigVideoRequest and added to
 * ChatMsgSender, not put on the message queue. A failed compression is only reported through
 * onCompressFailed.
 */
package com.alipay.mobile.socialchatsdk.chat.sender;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APAlbumVideoInfo;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.chat.sender.request.BigVideoRequest;
import com.alipay.mobile.socialcommonsdk.api.sender.ChatMsgSender;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.VideoMediaInfo;

final class BigVideoCompressTask implements Runnable {
    final BigVideoSender             owner;
    final ChatMsgObj                chatMessage;
    final String                    sessionId;
    final String                    chatId;

    BigVideoCompressTask(final BigVideoSender owner, final ChatMsgObj chatMessage, final String sessionId, final String chatId) {
        this.owner = owner;
        this.chatMessage = chatMessage;
        this.sessionId = sessionId;
        this.chatId = chatId;
    }

    @Override
    public void run() {
        // Before compression, the video field of the parsed info holds the local file path.
        VideoMediaInfo videoInfo = JSONObject.parseObject(chatMessage.templateData, VideoMediaInfo.class);
        String videoPath = videoInfo.getVideo();

        //压缩视频
        APAlbumVideoInfo compressedVideo = owner.videoService.compressVideo(videoPath, MultiCleanTag.generateId(sessionId, chatId));
        if (compressedVideo == null || !compressedVideo.mSuccess) {//压缩失败
            // Compression failed, so the message goes to onCompressFailed and no request is sent.
            BigVideoSender.onCompressFailed(chatMessage, sessionId, chatId);

            return;
        }

        // Milliseconds become whole seconds with a floor of 1, e.g. 300 ms gives 1 and 61500 ms
        // gives 62.
        if (compressedVideo.mDuration < 1000) {//不到1秒按1秒算
            videoInfo.setTime(1);
        } else {
            videoInfo.setTime(Math.round(compressedVideo.mDuration / 1000f));
        }
        videoInfo.setSize(compressedVideo.mSize);
        // Order matters: the source path is saved before setVideo replaces it with the compressed
        // id.
        videoInfo.setVideoLocalForBigVideo(videoInfo.getVideo());
        videoInfo.setVideo(compressedVideo.mId);
        chatMessage.templateData = JSON.toJSONString(videoInfo);

        // BigVideoRequest takes chatId before sessionId, the reverse of this task's constructor.
        BigVideoRequest request = new BigVideoRequest(chatMessage, chatId, sessionId);
        ChatMsgSender.getInstance().add(request);
    }

}
