/*
 * On each click, flips the pattern's soundEnabled flag, applies it through setSoundEnable, then
 * reports the new value to the pattern's listener if one is set.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

import android.view.View;

final class SoundClickListener implements View.OnClickListener {
	final SimpleFaceDetectPattern pattern;

	SoundClickListener(SimpleFaceDetectPattern simpleFaceDetectPattern) {
		this.pattern = simpleFaceDetectPattern;
	}

	public final void onClick(View v) {
		SimpleFaceDetectPattern current = this.pattern;
		boolean flag;
		if (!this.pattern.soundEnabled) {
			flag = true;
		}
		else {
			flag = false;
		}
		// The flag is inverted before both uses below, so both see the new state.
		current.soundEnabled = flag;
		this.pattern.setSoundEnable(this.pattern.soundEnabled);
		if (this.pattern.mOnClickListener != null) {
			this.pattern.mOnClickListener.onSoundChanged(this.pattern.soundEnabled);
		}
	}
}
