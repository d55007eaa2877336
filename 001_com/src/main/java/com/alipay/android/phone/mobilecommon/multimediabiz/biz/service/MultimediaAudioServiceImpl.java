package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaAudioService;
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
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.MediaDiskCache;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.common.TaskScheduleManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.file.FileWorker;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Multimedia Audio Service Implementation: records voice into MediaDiskCache with MediaRecorder,
 * plays local and cached audio with MediaPlayer and fetches http(s) audio into the cache. The
 * audio file server (uploads, cloud ids not in the cache) is not reachable from this client:
 * those jobs end with an error.
 */
public class MultimediaAudioServiceImpl extends MultimediaAudioService {
    private static final String TAG = "MultimediaAudioServiceImpl";

    /** The request code of the record permission request. */
    private static final int REQUEST_RECORD_AUDIO = 0x3A01;

    private final List<APAudioPlayOutputModeChangeListener> outputModeListeners = new CopyOnWriteArrayList<APAudioPlayOutputModeChangeListener>();
    private final AtomicInteger taskSeq = new AtomicInteger();
    private final Object lock = new Object();
    private APAudioConfiguration configuration = new APAudioConfiguration();

    private MediaRecorder recorder;
    private File recordFile;
    private MediaPlayer player;
    private APAudioInfo playingInfo;

    @Override
    public void registerAudioPlayOutputModeChangeListenr(APAudioPlayOutputModeChangeListener listener) {
        if (listener != null && !outputModeListeners.contains(listener)) {
            outputModeListeners.add(listener);
        }
    }

    @Override
    public void unregisterAudioPlayOutputModeChangeListenr(APAudioPlayOutputModeChangeListener listener) {
        outputModeListeners.remove(listener);
    }

    /** The local file of the audio: the file of its local id or path, else the cached copy. */
    private static File findAudio(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        File local = FileWorker.localFile(id);
        if (local != null) {
            return local.isFile() ? local : null;
        }
        return MediaDiskCache.get().findFile(MediaDiskCache.TYPE_AUDIO, id);
    }

    private static File findAudio(APAudioInfo info) {
        if (info == null) {
            return null;
        }
        File file = findAudio(info.getLocalId());
        return file != null ? file : findAudio(info.getCloudId());
    }

    private void record(APAudioInfo audioInfo, String bizType) {
        synchronized (lock) {
            releaseRecorder(true);
            String localId = audioInfo != null && !TextUtils.isEmpty(audioInfo.getLocalId()) ? audioInfo.getLocalId()
                    : "audio_" + System.currentTimeMillis() + "_" + taskSeq.incrementAndGet();
            File file = MediaDiskCache.get().getFile(MediaDiskCache.TYPE_AUDIO, bizType, localId);
            file.getParentFile().mkdirs();
            MediaRecorder mediaRecorder = new MediaRecorder();
            try {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                mediaRecorder.setOutputFile(file.getAbsolutePath());
                mediaRecorder.prepare();
                mediaRecorder.start();
                recorder = mediaRecorder;
                recordFile = file;
                Logger.I(TAG, "startRecord " + localId + " -> " + file, new Object[0]);
            } catch (Exception e) {
                Logger.E(TAG, "startRecord error", e, new Object[0]);
                mediaRecorder.release();
                file.delete();
            }
        }
    }

    /** Stops the recording; its file is kept unless discard is set. */
    private void releaseRecorder(boolean discard) {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (Exception e) {
            // stopped too early: nothing was recorded
            discard = true;
        }
        recorder.release();
        recorder = null;
        if (discard && recordFile != null) {
            recordFile.delete();
        }
        recordFile = null;
    }

    @Override
    public void stopRecord() {
        synchronized (lock) {
            releaseRecorder(false);
        }
    }

    @Override
    public void cancelRecord() {
        synchronized (lock) {
            releaseRecorder(true);
        }
    }

    @Override
    public void startRecord(APAudioInfo audioInfo, APAudioRecordCallback audioRecordCallback, String bizType) {
        record(audioInfo, bizType);
    }

    @Override
    public void startRecord(APAudioInfo audioInfo, APAudioRecordUploadCallback audioRecordUploadCallback, String bizType) {
        record(audioInfo, bizType);
    }

    @Override
    public void startRecord(APAudioInfo audioInfo, APRequestParam audioRequestParam, APAudioRecordUploadCallback audioRecordUploadCallback, String bizType) {
        record(audioInfo, bizType);
    }

    @Override
    public void startRecord(APAudioRecordCallback callback, String bizType) {
        record(null, bizType);
    }

    @Override
    public void startRecord(APAudioRecordUploadCallback callback, String bizType) {
        record(null, bizType);
    }

    @Override
    public void uploadRecord(APAudioInfo audioInfo, APAudioUploadCallback audioUploadCallback, String bizType) {
        uploadRecordSync(audioInfo, bizType);
    }

    @Override
    public void uploadRecord(APAudioInfo audioInfo, APRequestParam audioRequestParam, APAudioUploadCallback audioUploadCallback, String bizType) {
        uploadRecordSync(audioInfo, bizType);
    }

    @Override
    public APAudioUploadRsp uploadRecordSync(APAudioInfo audioInfo, String bizType) {
        APAudioUploadRsp rsp = new APAudioUploadRsp();
        rsp.setAudioInfo(audioInfo != null ? audioInfo : new APAudioInfo());
        if (findAudio(audioInfo) == null) {
            rsp.setRetCode(FileWorker.CODE_PARAM_ERROR);
            rsp.setMsg("no such audio");
        } else {
            rsp.setRetCode(FileWorker.CODE_NO_SERVER);
            rsp.setMsg(FileWorker.NO_SERVER);
        }
        Logger.W(TAG, "uploadRecord (" + bizType + "): " + rsp.getMsg(), new Object[0]);
        return rsp;
    }

    @Override
    public APAudioUploadRsp uploadRecordSync(APAudioInfo audioInfo, APRequestParam audioRequestParam, String bizType) {
        return uploadRecordSync(audioInfo, bizType);
    }

    @Override
    public void startPlay(APAudioInfo audioInfo, APAudioPlayCallback audioPlayCallback, String bizType) {
        synchronized (lock) {
            releasePlayer();
            File file = findAudio(audioInfo);
            if (file == null) {
                Logger.W(TAG, "startPlay, audio not ready: " + (audioInfo == null ? null : audioInfo.getCloudId()), new Object[0]);
                return;
            }
            final MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(file.getAbsolutePath());
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        synchronized (lock) {
                            if (player == mp) {
                                releasePlayer();
                            }
                        }
                    }
                });
                mediaPlayer.prepare();
                mediaPlayer.start();
                player = mediaPlayer;
                playingInfo = audioInfo;
            } catch (Exception e) {
                Logger.E(TAG, "startPlay error, file=" + file, e, new Object[0]);
                mediaPlayer.release();
            }
        }
    }

    @Override
    public void startPlay(APAudioInfo audioInfo, APRequestParam audioRequestParam, APAudioPlayCallback audioPlayCallback, String bizType) {
        startPlay(audioInfo, audioPlayCallback, bizType);
    }

    private void releasePlayer() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started
            }
            player.release();
            player = null;
        }
        playingInfo = null;
    }

    @Override
    public void pausePlay() {
        synchronized (lock) {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        }
    }

    @Override
    public void resumePlay() {
        synchronized (lock) {
            if (player != null && !player.isPlaying()) {
                player.start();
            }
        }
    }

    @Override
    public void stopPlay() {
        synchronized (lock) {
            releasePlayer();
        }
    }

    @Override
    public boolean isPlaying() {
        synchronized (lock) {
            return player != null && player.isPlaying();
        }
    }

    @Override
    public APAudioInfo getPlayingAudioInfo() {
        synchronized (lock) {
            return playingInfo;
        }
    }

    @Override
    public long getPlayCurrentPosition() {
        synchronized (lock) {
            return player == null ? 0 : player.getCurrentPosition();
        }
    }

    @Override
    public String getAudioPath(String playerID) {
        File file = findAudio(playerID);
        return file == null ? null : file.getAbsolutePath();
    }

    @Override
    public void setAudioConfiguration(APAudioConfiguration apaConfig) {
        if (apaConfig != null) {
            configuration = apaConfig;
        }
    }

    @Override
    public APAudioConfiguration getAudioConfiguration() {
        return configuration;
    }

    @Override
    public boolean checkAudioReady(APAudioInfo audioInfo) {
        File file = findAudio(audioInfo);
        return file != null && file.length() > 0;
    }

    @Override
    public void requestRecordAudioPermission(Object scope) {
        if (scope instanceof Activity) {
            ((Activity) scope).requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object scope, OnPermissionResultHandler resultHandler) {
        if (requestCode == REQUEST_RECORD_AUDIO) {
            boolean granted = grantResults != null && grantResults.length > 0 && grantResults[0] == 0;
            Logger.I(TAG, "record permission granted=" + granted, new Object[0]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        stopPlay();
        cancelRecord();
    }

    private APAudioDownloadRsp download(APAudioInfo audioInfo, String id, String bizType) {
        APAudioDownloadRsp rsp = new APAudioDownloadRsp();
        rsp.setAudioInfo(audioInfo);
        try {
            File file = findAudio(audioInfo);
            if (file == null) {
                file = FileWorker.fetch(MediaDiskCache.TYPE_AUDIO, bizType, id, null);
            }
            if (file == null || !file.isFile()) {
                rsp.setRetCode(file == null ? FileWorker.CODE_NO_SERVER : FileWorker.CODE_PARAM_ERROR);
                rsp.setMsg(file == null ? FileWorker.NO_SERVER : "no such audio");
            } else {
                rsp.setRetCode(FileWorker.CODE_SUCCESS);
                rsp.setMsg("success");
            }
        } catch (Exception e) {
            Logger.E(TAG, "download error, id=" + id, e, new Object[0]);
            rsp.setRetCode(FileWorker.CODE_EXCEPTION);
            rsp.setMsg(e.getMessage());
        }
        return rsp;
    }

    @Override
    public APAudioDownloadRsp downloadAudio(String url, String bizType) {
        return download(APAudioInfo.fromCloudId(url), url, bizType);
    }

    @Override
    public APAudioDownloadRsp downloadAudio(APAudioInfo audioInfo, String bizType) {
        return download(audioInfo, audioInfo == null ? null : audioInfo.getCloudId(), bizType);
    }

    @Override
    public APMultimediaTaskModel submitAudioDownloadTask(String url, APAudioDownloadCallback audioDownloadCallback, String bizType) {
        return submitAudioDownloadTask(APAudioInfo.fromCloudId(url), audioDownloadCallback, bizType);
    }

    @Override
    public APMultimediaTaskModel submitAudioDownloadTask(final APAudioInfo audioInfo, final APAudioDownloadCallback audioDownloadCallback, final String bizType) {
        final APMultimediaTaskModel model = new APMultimediaTaskModel();
        model.setTaskId("audio_" + System.currentTimeMillis() + "_" + taskSeq.incrementAndGet());
        model.setCloudId(audioInfo == null ? null : audioInfo.getCloudId());
        TaskScheduleManager.get().execute(new Runnable() {
            @Override
            public void run() {
                model.setStatus(APMultimediaTaskModel.STATUS_RUNNING);
                if (audioDownloadCallback != null) {
                    audioDownloadCallback.onDownloadStart(audioInfo);
                }
                APAudioDownloadRsp rsp = downloadAudio(audioInfo, bizType);
                boolean success = rsp.getRetCode() == FileWorker.CODE_SUCCESS;
                model.setStatus(success ? APMultimediaTaskModel.STATUS_SUCCESS : APMultimediaTaskModel.STATUS_FAIL);
                if (audioDownloadCallback != null) {
                    if (success) {
                        audioDownloadCallback.onDownloadFinished(audioInfo);
                    } else {
                        audioDownloadCallback.onDownloadError(audioInfo, rsp);
                    }
                }
            }
        });
        return model;
    }

    /**
     * No audio transcoder is built into this client: a file already of the target format is
     * returned as it is, any other gives null.
     */
    @Override
    public File convertToFormat(String sourcePath, String targetExt) {
        File source = findAudio(sourcePath);
        if (source == null || TextUtils.isEmpty(targetExt)) {
            return null;
        }
        String ext = targetExt.startsWith(".") ? targetExt : "." + targetExt;
        return source.getName().toLowerCase().endsWith(ext.toLowerCase()) ? source : null;
    }

    @Override
    public int deleteCache(String mediaType) {
        int count = 0;
        for (File dir : MediaDiskCache.get().businessDirs(MediaDiskCache.TYPE_AUDIO)) {
            File[] files = dir.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.isFile() && file.delete()) {
                    count++;
                }
            }
            dir.delete();
        }
        return count;
    }
}
