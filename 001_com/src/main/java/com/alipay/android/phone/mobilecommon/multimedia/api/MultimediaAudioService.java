/*
 * Declares the audio operations an ExternalService implementation must provide: recording,
 * uploading, downloading, playing, permission handling, format conversion and cache deletion. Most
 * operations come in overloads that differ by whether an APRequestParam is passed, by callback
 * type, or by whether the source is a URL or an APAudioInfo. Recording and uploading have
 * callback-based forms and synchronous forms that return an APAudioUploadRsp. Downloading has
 * synchronous forms that return an APAudioDownloadRsp and task-submitting forms that return an
 * APMultimediaTaskModel. Every member is abstract except onCreate, whose body is empty.
 */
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
 * 语音资源处理：录制、上传、下载、播放。
 */
public abstract class MultimediaAudioService extends ExternalService {

    /**
     * Adds a listener for play output mode changes; the unregister method below takes the same
     * listener type to remove it.
     */
    public abstract void registerAudioPlayOutputModeChangeListenr(
        APAudioPlayOutputModeChangeListener audioPlayOutputModeChangeListener);

    public abstract void unregisterAudioPlayOutputModeChangeListenr(
        APAudioPlayOutputModeChangeListener audioPlayOutputModeChangeListener);

    /**
     * Declared alongside cancelRecord with no parameters; both act on the recording in progress
     * rather than on a given APAudioInfo.
     */
    public abstract void stopRecord();

    /**
     * 
     * @param audioInfo
     * @param audioRecordCallback
     * @param bizType
     *            业务方标示
     */
    public abstract void startRecord(APAudioInfo audioInfo, APAudioRecordCallback audioRecordCallback, String bizType);

    /**
     * 录制并上传，不需要录制及上传则手动调用API：
     * {@linkplain com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaAudioService#startRecord(APAudioInfo, APAudioRecordCallback, String)}
     * {@linkplain com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaAudioService#uploadRecord(APAudioInfo, APAudioUploadCallback, String)}
     * 
     * @param audioInfo
     *            语音信息
     * @param audioRecordUploadCallback
     *            录音并上传时回调
     * @param bizType
     *            业务方标示
     */
    public abstract void startRecord(APAudioInfo audioInfo,
            APAudioRecordUploadCallback audioRecordUploadCallback, final String bizType);
    
    /**
     * Same as the record-and-upload overload above, with an extra APRequestParam passed through
     * for the upload part.
     */
    public abstract void startRecord(APAudioInfo audioInfo, APRequestParam audioRequestParam,
            APAudioRecordUploadCallback audioRecordUploadCallback, final String bizType);

    /**
     * 录制操作
     * 
     * @param callback
     *            录音回调
     * @param bizType
     *            业务方标示
     */
    public abstract void startRecord(final APAudioRecordCallback callback, String bizType);

    /**
     * 录制操作
     * 
     * @param callback
     *            录音回调
     * @param bizType
     *            业务方标示
     */
    public abstract void startRecord(final APAudioRecordUploadCallback callback,
                                     String bizType);

    /**
     * 取消话音录制
     */
    public abstract void cancelRecord();

    /**
     * 上传录音
     * 
     * @param audioInfo
     * @param audioUploadCallback
     * @param bizType
     */
    public abstract void uploadRecord(final APAudioInfo audioInfo,
                                      final APAudioUploadCallback audioUploadCallback, final String bizType);

    /**
     * 上传录音
     * 
     * @param audioInfo
     * @param audioUploadCallback
     * @param bizType
     */
    public abstract void uploadRecord(final APAudioInfo audioInfo, APRequestParam audioRequestParam,
            final APAudioUploadCallback audioUploadCallback, final String bizType);

    /**
     * 同步上传录音
     * 
     * @param audioInfo
     * @param bizType
     * @return
     */
    public abstract APAudioUploadRsp uploadRecordSync(APAudioInfo audioInfo, final String bizType);

    /**
     * 同步上传录音
     * 
     * @param audioInfo
     * @param bizType
     * @return
     */
    public abstract APAudioUploadRsp uploadRecordSync(APAudioInfo audioInfo, APRequestParam audioRequestParam,
            final String bizType);

    /**
     * 
     * @param audioInfo
     * @param audioPlayCallback
     * @param bizType
     */
    public abstract void startPlay(APAudioInfo audioInfo, APAudioPlayCallback audioPlayCallback, final String bizType);

    /**
     * 
     * @param audioInfo
     * @param audioPlayCallback
     * @param bizType
     */
    public abstract void startPlay(APAudioInfo audioInfo, APRequestParam audioRequestParam,
            APAudioPlayCallback audioPlayCallback, final String bizType);

    /**
     * 暂停播放
     */
    public abstract void pausePlay();

    /**
     * 继续播放
     */
    public abstract void resumePlay();

    /**
     * 停止
     */
    public abstract void stopPlay();

    /**
     * 是否处于播放中
     * 
     * @return 播放中返回true
     */
    public abstract boolean isPlaying();

    /**
     * Returns the APAudioInfo of the current playback, matching the info passed to startPlay.
     */
    public abstract APAudioInfo getPlayingAudioInfo();

    /**
     * Returns the playback position as a long; the declaration states no unit.
     */
    public abstract long getPlayCurrentPosition();

    /**
     * 获取音频的路径
     * 
     * @param playerID
     *            播放器ID
     * @return 音频的路径
     */
    public abstract String getAudioPath(String playerID);

    /**
     * 设置音频的配置
     * 
     * @param apaConfig
     *            音频的配置
     */
    public abstract void setAudioConfiguration(APAudioConfiguration apaConfig);

    /**
     * 获取音频的配置
     * 
     * @return 音频的配置
     */
    public abstract APAudioConfiguration getAudioConfiguration();

    /**
     * 检查本地语音文件是否存在且可用
     * 
     * @param audioInfo
     * @return
     */
    public abstract boolean checkAudioReady(APAudioInfo audioInfo);

    /**
     * Takes scope as Object; onRequestPermissionsResult takes the same kind of scope, so callers
     * pass the same object to both.
     */
    public abstract void requestRecordAudioPermission(final Object scope);

    /**
     * The first three parameters have the same shape as Android's permission result callback, so a
     * host can forward its values. The result is delivered to resultHandler rather than returned.
     */
    public abstract void onRequestPermissionsResult(int requestCode,
                                                    String[] permissions, int[] grantResults, final Object scope,
                                                    final OnPermissionResultHandler resultHandler);

    /**
     * The only concrete member; its body is empty, so a subclass needs to override it only when it
     * has setup work for the given Bundle.
     */
    protected void onCreate(Bundle savedInstance) {
    };

    /**
     * 同步下载文件
     * 
     * @param url
     *            url
     * @param bizType
     *            业务类型
     * @return 下载文件rsp result
     */
    public abstract APAudioDownloadRsp downloadAudio(String url, final String bizType);

    /**
     * Non-blocking counterpart of downloadAudio by URL: progress goes to the callback, and the
     * returned task model identifies the submitted download.
     */
    public abstract APMultimediaTaskModel submitAudioDownloadTask(String url,
                                                                  APAudioDownloadCallback audioDownloadCallback, String bizType);

    /**
     * 同步下载文件
     * 
     * @param audioInfo
     *            语音信息
     * @param bizType
     *            业务类型
     * @return 下载文件rsp result
     */
    public abstract APAudioDownloadRsp downloadAudio(APAudioInfo audioInfo, final String bizType);

    /**
     * Same as the URL form above, but the source is an APAudioInfo, as in the second synchronous
     * downloadAudio.
     */
    public abstract APMultimediaTaskModel submitAudioDownloadTask(APAudioInfo audioInfo,
                                                                  APAudioDownloadCallback audioDownloadCallback, String bizType);

    /**
     * 音频文件格式转换
     * 
     * @param sourcePath
     *            原始文件路径
     * @param targetExt
     *            目标格式的文件后缀名
     * @return 转换后的文件
     */
    public abstract File convertToFormat(String sourcePath, String targetExt);

    /**
     * 删除缓存
     * 
     * @param mediaType
     *            文件类型
     * @return 删除缓存文件个数
     */
    public abstract int deleteCache(String mediaType);
}
