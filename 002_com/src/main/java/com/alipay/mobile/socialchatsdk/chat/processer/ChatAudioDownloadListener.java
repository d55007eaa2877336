/*
 * Reacts to the end of a voice preload on behalf of the ChatResourceProcesser it was built with.
 * It reports the outcome to that processer's updateVoiceStatus and removeFromCache, keyed by the
 * audio's cloud id.
 */
package com.alipay.mobile.socialchatsdk.chat.processer;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.audio.APAudioDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioInfo;

final class ChatAudioDownloadListener implements APAudioDownloadCallback {
    final ChatResourceProcesser myProcesser;

    ChatAudioDownloadListener(ChatResourceProcesser chatResourceProcesser) {
        this.myProcesser = chatResourceProcesser;
    }

    /**
     * Start needs no handling, because only the outcome of the download is reported.
     */
    public final void onDownloadStart(APAudioInfo apAudioInfo) {
    }

    /**
     * Every failure is logged. For a non-empty cloud id, updateVoiceStatus then gets status 2 and
     * removeFromCache runs, mirroring success, which passes status 0.
     */
    public final void onDownloadError(APAudioInfo apAudioInfo, APAudioDownloadRsp errorRsp) {
        String cloudId = apAudioInfo.getCloudId();
        this.myProcesser.traceLogger.verbose("SocialSdk_Sdk", "语音预加载失败 " + cloudId);
        if (!TextUtils.isEmpty(cloudId)) {
            this.myProcesser.updateVoiceStatus(cloudId, 2);
            this.myProcesser.removeFromCache(cloudId);
        }
    }

    /**
     * An empty cloud id is skipped, so neither the voice status nor removeFromCache is touched for
     * it.
     */
    public final void onDownloadFinished(APAudioInfo apAudioInfo) {
        String cloudId = apAudioInfo.getCloudId();
        if (!TextUtils.isEmpty(cloudId)) {
            this.myProcesser.updateVoiceStatus(cloudId, 0);
            this.myProcesser.removeFromCache(cloudId);
        }
    }
}
