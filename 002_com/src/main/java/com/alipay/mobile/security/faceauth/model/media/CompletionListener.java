/*
 * Closes and clears the descriptor held by a MediaOperator when its player reports completion.
 * This releases the raw resource that play(int, MediaCallBack) opened, and an IOException from
 * close is only logged.
 */
package com.alipay.mobile.security.faceauth.model.media;

import android.media.MediaPlayer;

import com.alipay.mobile.security.bio.utils.BioLog;

import java.io.IOException;

/**
 * 音频播放完成后回调
 *
 */
final class CompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaOperator operator;
    CompletionListener(MediaOperator operator){
        this.operator = operator;
    }
	@Override
	public final void onCompletion(MediaPlayer player) {
		try {
			if(operator.descriptor != null)
				operator.descriptor.close();
			operator.descriptor = null;
		} catch (IOException e) {
			BioLog.e(e.toString());
		}
	}
}
