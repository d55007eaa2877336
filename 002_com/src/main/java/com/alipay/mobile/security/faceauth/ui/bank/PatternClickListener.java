/*
 * Acts on the detect screen's close, sound and start controls for the activity. Closing after an
 * action has started pauses the workspace and shows dialog 10020; closing before that sends
 * response 202 and finishes. A sound toggle updates the mute state and saves key_sound_state as a
 * string.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import com.alipay.mobile.security.faceauth.ui.bank.component.SimpleFaceDetectPattern;

final class PatternClickListener implements SimpleFaceDetectPattern.OnClickListener {
	final SimpleFaceDetectActivity activity;

	PatternClickListener(SimpleFaceDetectActivity activity) {
		this.activity = activity;
	}

	public final void onClosing() {
		if (this.activity.mActionStarted) {
			if (this.activity.mFaceDetectWorkspace != null) {
				this.activity.mFaceDetectWorkspace.pause();
			}
			this.activity.showAlertDialog(10020);
		} else {
			this.activity.sendResponse(202);
			this.activity.finish();
		}
	}

	public final void onSoundChanged(boolean isSoundOpen) {
		boolean flag = true;
		// XOR with true negates the flag, so mute is the inverse of isSoundOpen.
		this.activity.mMediaService.setMute(isSoundOpen ^ flag);
		if (isSoundOpen) {
			// Ringer is switched back on when the music stream is silent
			this.activity.mIsSilent = this.activity.mAudioManager.getStreamVolume(3) == 0;
			if (this.activity.mIsSilent) {
				this.activity.mAudioManager.setRingerMode(2);
			}
			SimpleFaceDetectActivity.storePreference(this.activity, "key_sound_state", "true");
		} else {
			SimpleFaceDetectActivity.storePreference(this.activity, "key_sound_state", "false");
		}
	}

	public final void onStart() {
		this.activity.startFaceAction();
	}
}
