/*
 * Watches for content changes. When the music stream level differs from the last level seen, it
 * reports the new level as a fraction of the maximum to both the JS bridge and the 3D view. The
 * constructor records the starting level so that the first change is compared against it.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.alipay.mobile.scan.arplatform.Logger;

/**
 * 音量监听
 */
final class VolumeObserver extends ContentObserver {

	final A3DRenderPresenter presenter ;
	
	private Context context;

	private int volume = 0;

	public VolumeObserver(final A3DRenderPresenter presenter, Context context, Handler handler) {
		super(handler);
		this.presenter = presenter ;
		this.context = context;
		try {
			AudioManager audiomanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			// If this read fails, the baseline stays 0.
			volume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
		} catch (Throwable e) {
			Logger.e("A3DRenderPresenter", "", e);
		}
	}

	@Override
	public boolean deliverSelfNotifications() {
		return super.deliverSelfNotifications();
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		double percent = 0;
		int curVolume = 0;
		try {
			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// For example, level 7 of a maximum of 15 gives about 0.4667. A failed read leaves
			// both values at 0.
			percent = (double) curVolume / (double) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		} catch (Exception exception) {
			Logger.e("A3DRenderPresenter", "", exception);
		}
		// Only a changed level is reported, so repeated notifications at the same level send
		// nothing.
		if (volume != curVolume) {
			volume = curVolume;
			if (presenter.iJSBridgeSupport3D != null) {
				presenter.iJSBridgeSupport3D.updateSystemVolume(String.valueOf(percent));
			}
			if (presenter.ant3DView != null) {
				presenter.ant3DView.onJsEvent("onVolumeChanged",
						"{\"volume\":" + String.valueOf(percent) + "}");
			}
		}
	}
}
