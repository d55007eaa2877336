/*
 * Reacts to the system volume-change broadcast by treating a music-stream volume of 0 as silent.
 * It updates the pattern's sound switch and the media mute, and stores "true" or "false" under
 * key_sound_state, which onCreate reads for the starting mute state.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class SimpleFaceDetectActivity$SoundBroadCastReceiver extends BroadcastReceiver
{
	final SimpleFaceDetectActivity outer;

	public SimpleFaceDetectActivity$SoundBroadCastReceiver(SimpleFaceDetectActivity outer)
	{
		this.outer = outer;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		outer.mIsSilent = outer.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
		outer.mSimpleFaceDetectPattern.setSoundEnable(!outer.mIsSilent);
		outer.mMediaService.setMute(outer.mIsSilent);
		if (outer.mIsSilent)
		{
			SimpleFaceDetectActivity.storePreference(outer, "key_sound_state", "false");
		}
		else
		{
			SimpleFaceDetectActivity.storePreference(outer, "key_sound_state", "true");
		}
	}
}
