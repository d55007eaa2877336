package com.alipay.mobile.framework.service.notify;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The user's notification settings: which notifications are shown and whether they sound,
 * vibrate or are read aloud.
 */
public abstract class NotifyBellService extends ExternalService {
    public abstract boolean isBusinessNotifyOpen();

    public abstract void setBusinessNotifyOpen(boolean open);

    public abstract boolean isSocialNotifyOpen();

    public abstract void setSocialNotifyOpen(boolean open);

    public abstract boolean isOpenSound();

    public abstract void setSoundOpen(boolean open);

    public abstract boolean isOpenVibration();

    public abstract void setVibrationOpen(boolean open);

    public abstract boolean isVoicePlayNotifyOpen();

    public abstract void setVoicePlayNotifyOpen(boolean open);
}
