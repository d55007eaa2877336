package com.alipay.android.phone.mobilecommon.multimedia.audio;

import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioInfo;

/**
 * Told how an audio download goes: start, end, or error with its answer.
 */
public interface APAudioDownloadCallback {

    void onDownloadStart(APAudioInfo audioInfo);

    void onDownloadFinished(APAudioInfo audioInfo);

    void onDownloadError(APAudioInfo audioInfo, APAudioDownloadRsp rsp);
}
