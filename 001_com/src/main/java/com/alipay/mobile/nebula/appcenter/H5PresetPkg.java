package com.alipay.mobile.nebula.appcenter;

import java.util.Map;

/**
 * The H5 app packages preset in the client: app id to "appId|version", and the assets folder
 * that holds them.
 */
public class H5PresetPkg {
    private Map<String, String> preSetInfo;
    private String presetPath;

    public void setPreSetInfo(Map<String, String> preSetInfo) {
        this.preSetInfo = preSetInfo;
    }

    public void setPresetPath(String presetPath) {
        this.presetPath = presetPath;
    }
}
