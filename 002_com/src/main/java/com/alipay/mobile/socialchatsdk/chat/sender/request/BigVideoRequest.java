/*
 * Uploads a large video for a chat message before it is sent, then rewrites the message template
 * with the video and thumbnail ids the server returns. A video not yet compressed is handed to
 * BigVideoSender, and this request is canceled.
 */
package com.alipay.mobile.socialchatsdk.chat.sender.request;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialchatsdk.chat.sender.BigVideoSender;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.VideoMediaInfo;

public class BigVideoRequest extends VideoRequest {
	public BigVideoRequest(ChatMsgObj chatMsgObj, String chatType, String receiverId) {
		super(chatMsgObj, chatType, receiverId);
		// Template "820" gets its own memo text; every other template shows the video tag.
		if("820".equals(chatMsgObj.templateCode)){
			messageReq.bizMemo = "你收到了一条悄悄话";
		}else{
			messageReq.bizMemo = "[视频]";
		}
	}

	@Override
	public boolean uploadResource() {
		if(isCanceled())
		    return false;
		
		// The template data is parsed before the already-uploaded check, so it must be valid video
		// JSON even on a retry.
		VideoMediaInfo videoMedia = JSON.parseObject(chatMsgObj.templateData, VideoMediaInfo.class);
		SocialLogger.info("ch", "消息 " + getRequestId() + "开始上传大视频 " + videoMedia.getVideo());
		if(chatMsgObj.isResourceUploaded && !TextUtils.isEmpty(chatMsgObj.templateData)){
			SocialLogger.info("ch", "Video already uploaded " + getRequestId());
			
			return true;
		}else if(videoMedia.getTime()==0 ){
			SocialLogger.info("ch", "消息 " + getRequestId() + "上传大视频未压缩，先压缩 " + videoMedia.getVideo());
			BigVideoSender.getInstance().addBigVideo(chatMsgObj, receiverId, chatType);
			
			cancel();
			return true;
		}else{
			mRequestBirthTime = SystemClock.elapsedRealtime();
			if(null==videoService)
				return false;
			
			APVideoUploadRsp annixUploadRsp = videoService.uploadAlbumVideoSync(videoMedia.getVideo(), uploadCallback, cleanTag);
			
			if(annixUploadRsp != null && !TextUtils.isEmpty(annixUploadRsp.mId)){
				videoMedia.setVideo(annixUploadRsp.mId);
				videoMedia.setThumb(annixUploadRsp.mThumbId);
				// Both the stored message and the outgoing request get the rewritten template.
				// isResourceUploaded then makes a later call return early without uploading again.
				chatMsgObj.templateData = JSON.toJSONString(videoMedia);
				messageReq.templateData = chatMsgObj.templateData;
				
				chatMsgObj.isResourceUploaded = true;
				
				onResourceUploaded();
				return true;
			}
			
			SocialLogger.info("ch", "消息 " + getRequestId() + "上传大视频失败 " + videoMedia.getVideo());
			return false;
		}
	}
}
