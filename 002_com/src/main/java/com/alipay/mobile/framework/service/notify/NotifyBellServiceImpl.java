package com.alipay.mobile.framework.service.notify;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Keeps the user's notification switches in the "notifybell" preferences, under the keys the push
 * service reads when this service is missing. Every switch is open until the user closes it.
 */
public class NotifyBellServiceImpl extends NotifyBellService {
    private static final String PREF_FILE = "notifybell";
    private static final String KEY_BUSINESS = "BusinessNotify";
    // Spelled as the push service reads it.
    private static final String KEY_SOCIAL = "SocailNotify";
    private static final String KEY_SOUND = "SoundOpen";
    private static final String KEY_VIBRATION = "VibrationOpen";
    private static final String KEY_VOICE_PLAY = "VoicePlayOpen";

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    private SharedPreferences prefs() {
        return getMicroApplicationContext().getApplicationContext()
                .getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private boolean read(String key) {
        return prefs().getBoolean(key, true);
    }

    private void write(String key, boolean open) {
        prefs().edit().putBoolean(key, open).apply();
    }

    @Override
    public boolean isBusinessNotifyOpen() {
        return read(KEY_BUSINESS);
    }

    @Override
    public void setBusinessNotifyOpen(boolean open) {
        write(KEY_BUSINESS, open);
    }

    @Override
    public boolean isSocialNotifyOpen() {
        return read(KEY_SOCIAL);
    }

    @Override
    public void setSocialNotifyOpen(boolean open) {
        write(KEY_SOCIAL, open);
    }

    @Override
    public boolean isOpenSound() {
        return read(KEY_SOUND);
    }

    @Override
    public void setSoundOpen(boolean open) {
        write(KEY_SOUND, open);
    }

    @Override
    public boolean isOpenVibration() {
        return read(KEY_VIBRATION);
    }

    @Override
    public void setVibrationOpen(boolean open) {
        write(KEY_VIBRATION, open);
    }

    @Override
    public boolean isVoicePlayNotifyOpen() {
        return read(KEY_VOICE_PLAY);
    }

    @Override
    public void setVoicePlayNotifyOpen(boolean open) {
        write(KEY_VOICE_PLAY, open);
    }
}
