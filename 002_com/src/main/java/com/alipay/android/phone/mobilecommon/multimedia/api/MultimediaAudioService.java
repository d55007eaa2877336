package com.alipay.android.phone.mobilecommon.multimedia.api;

import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.OnPermissionResultHandler;
import com.alipay.android.phone.mobilecommon.multimedia.audio.APAudioDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.audio.APAudioPlayCallback;
import com.alipay.android.phone.mobilecommon.multimedia.audio.APAudioPlayOutputModeChangeListener;
import com.alipay.android.phone.mobilecommon.multimedia.audio.APAudioRecordCallback;
import com.alipay.android.phone.mobilecommon.multimedia.audio.APAudioRecordUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.audio.APAudioUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioConfiguration;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioInfo;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APRequestParam;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.io.File;

/**
 * 音频服务.
 * 
 */
public abstract class MultimediaAudioService extends ExternalService {

    /**
     * 上传语音
     * 
     * @param audioInfo
     * @param requestParam 服务端配置参数
     * @param callback
     * @param bizTag
     */
    public abstract void uploadRecord(APAudioInfo audioInfo, APRequestParam requestParam, APAudioUploadCallback callback, String bizTag);

    /**
     * 上传语音
     * 
     * @param audioInfo
     * @param callback
     * @param bizTag
     */
    public abstract void uploadRecord(APAudioInfo audioInfo, APAudioUploadCallback callback, String bizTag);

    /**
     * 同步上传语音.同步方法，建议在线程里使用
     * 
     * @param audioInfo
     * @param bizTag
     * @return
     */
    public abstract APAudioUploadRsp uploadRecordSync(APAudioInfo audioInfo, String bizTag);

    /**
     * 同步上传语音.同步方法，建议在线程里使用
     * 
     * @param audioInfo
     * @param reqParam
     * @param bizTag
     * @return
     */
    public abstract APAudioUploadRsp uploadRecordSync(APAudioInfo audioInfo, APRequestParam reqParam, String bizTag);

    /**
     * 下载文件
     * 
     * @param url
     * @param bizTag
     * @return
     */
    public abstract APAudioDownloadRsp downloadAudio(String url, String bizTag);

    /**
     * 下载文件
     * 
     * @param audioInfo
     * @param bizTag
     * @return
     */
    public abstract APAudioDownloadRsp downloadAudio(APAudioInfo audioInfo, String bizTag);

    /**
     * 下载文件（带callback）
     * 
     * @param url
     * @param callback
     * @param bizTag
     */
    public abstract APMultimediaTaskModel submitAudioDownloadTask(String url, APAudioDownloadCallback callback, String bizTag);

    /**
     * 下载文件（带callback）
     * 
     * @param audioInfo
     * @param callback
     * @param bizTag
     */
    public abstract APMultimediaTaskModel submitAudioDownloadTask(APAudioInfo audioInfo, APAudioDownloadCallback callback, String bizTag);

    /**
     * 检查音频是否就绪
     * 
     * @param audioInfo
     * @return
     */
    public abstract boolean checkAudioReady(APAudioInfo audioInfo);

    /**
     * 录制AMR采样率 & 比特率设置.
     * 
     * @param audioConfiguration
     */
    public abstract void setAudioConfiguration(APAudioConfiguration audioConfiguration);

    /**
     * 录制AMR采样率 & 比特率获取.
     * 
     * @return
     */
    public abstract APAudioConfiguration getAudioConfiguration();

    /**
     * 根据originalAudioId获取存储路径。
     * 
     * @param originalFileId
     * @return storage path
     */
    public abstract String getAudioPath(String originalFileId);

    /**
     * 开始录制AMR文件，支持调用方指定originalFileId & fileExt
     * 
     * @param audioInfo
     * @param recordCallback
     * @param bizTag
     */
    public abstract void startRecord(APAudioInfo audioInfo, APAudioRecordCallback recordCallback, String bizTag);

    /**
     * 开始录制AMR文件，支持上传
     * 
     * @param audioInfo
     * @param recordCallback
     * @param bizTag
     */
    public abstract void startRecord(APAudioInfo audioInfo, APAudioRecordUploadCallback recordCallback, String bizTag);

    /**
     * 开始录制AMR文件，支持上传，同时指定服务端相关配置项
     * 
     * @param audioInfo
     * @param requestParam
     * @param recordCallback
     * @param bizTag
     */
    public abstract void startRecord(APAudioInfo audioInfo, APRequestParam requestParam, APAudioRecordUploadCallback recordCallback, String bizTag);

    /**
     * 开始录制AMR文件.
     * 
     * @param recordCallback
     * @param bizTag
     */
    public abstract void startRecord(APAudioRecordCallback recordCallback, String bizTag);

    /**
     * 开始录制AMR文件，支持上传
     * 
     * @param recordCallback
     * @param bizTag
     */
    public abstract void startRecord(APAudioRecordUploadCallback recordCallback, String bizTag);

    /**
     * 结束录制AMR文件
     */
    public abstract void stopRecord();

    /**
     * 取消录制AMR文件
     */
    public abstract void cancelRecord();

    /**
     * 播放
     * 
     * @param audioInfo
     * @param callback
     * @param bizTag
     */
    public abstract void startPlay(APAudioInfo audioInfo, APAudioPlayCallback callback, String bizTag);

    /**
     * 播放
     * 
     * @param audioInfo
     * @param reqParam
     * @param callback
     * @param bizTag
     */
    public abstract void startPlay(APAudioInfo audioInfo, APRequestParam reqParam, APAudioPlayCallback callback, String bizTag);

    /**
     * 停止播放
     */
    public abstract void stopPlay();

    /**
     * 暂停
     */
    public abstract void pausePlay();

    /**
     * 恢复
     */
    public abstract void resumePlay();

    /**
     * 判断是否正在播放
     * 
     * @return
     */
    public abstract boolean isPlaying();

    /**
     * 获取目前播放record的音频信息
     * 
     * @return
     */
    public abstract APAudioInfo getPlayingAudioInfo();

    /**
     * 获取目前播放的位置
     * 
     * @return
     */
    public abstract long getPlayCurrentPosition();

    /**
     * 注册监听
     * 
     * @param listenr 当播放模式改变（听筒，扬声器）时通知
     */
    public abstract void registerAudioPlayOutputModeChangeListenr(APAudioPlayOutputModeChangeListener listenr);

    /**
     * 反注册监听
     * 
     * @param listenr
     */
    public abstract void unregisterAudioPlayOutputModeChangeListenr(APAudioPlayOutputModeChangeListener listenr);

    /**
     * 文件转换为指定格式的文件文件
     * 
     * @param originPath
     * @param fileExt
     */
    public abstract File convertToFormat(String originPath, String fileExt);

    /**
     * 删除文件下的所有缓存
     * 
     * @param fileExt 文件后缀
     * @return 删除数量
     */
    public abstract int deleteCache(String fileExt);

    //=============================== 录音权限申请 =====================
    /**
     * 请求录音权限
     * @param activity
     */
    public abstract void requestRecordAudioPermission(Object activity);

    /**
     * 权限申请结果的回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     * @param activity
     * @param onPermissionResultHandler
     */
    public abstract void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults,
            Object activity,
            OnPermissionResultHandler onPermissionResultHandler);

    /**
     * The bundle is ignored and nothing is set up here, so an implementation that needs work at
     * creation must override this hook itself; the empty body also spares every subclass from
     * having to supply one.
     */
    @Override
	protected void onCreate(Bundle bundle) {
	}

}
