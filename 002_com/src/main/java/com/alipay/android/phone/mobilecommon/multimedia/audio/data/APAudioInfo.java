package com.alipay.android.phone.mobilecommon.multimedia.audio.data;

/**
 * An audio clip known by its local id (a recording not yet uploaded) or its cloud id.
 */
public class APAudioInfo {

    private String localId;
    private String cloudId;

    public static APAudioInfo fromLocalId(String localId) {
        APAudioInfo info = new APAudioInfo();
        info.localId = localId;
        return info;
    }

    public static APAudioInfo fromCloudId(String cloudId) {
        APAudioInfo info = new APAudioInfo();
        info.cloudId = cloudId;
        return info;
    }

    public String getLocalId() {
        return localId;
    }

    public String getCloudId() {
        return cloudId;
    }
}
