/*
 * Video payload reported as TYPE_VIDEO, holding local path, cloud id, thumbnail, dimensions,
 * rotation and duration; checkArgs always accepts and unSerialize reads nothing.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

public class VideoObject implements SocialMediaMessage.ISocialMediaObject {

    //视频来源channel类型
    public static final String TYPE_VIDEO_CHANNEL_UPLOAD = "upload"; //从本地上传
    public static final String TYPE_VIDEO_CHANNEL_VIDEOSHOOT = "videoShoot";  //拍摄录制
    public String videoLocalPath; //视频在本地的路径地址
    public String videoClouId;  //视频在云端的Id
    public int videoRotation;   //video的rotation
    public String videoThumb;   //视频的缩略图地址
    public int videoWidth;      //视频的宽
    public int videoHeight;     //视频的高
    public long videoDuration;  //视频的播放时长
    /**
     * Nothing in this class keeps this flag and videoType in step; each is set on its own.
     */
    public boolean isAlipayRecordVideo = false; //false:上传视频，true:拍摄录制的视频
    public String videoType;    //视频上传的类型，目前有("upload":从本地上传) 和 ("videoShoot":拍摄录制) 两种

    @Override
    public int type() {
        return SocialMediaMessage.ISocialMediaObject.TYPE_VIDEO;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public void unSerialize(Bundle data) {

    }
}
