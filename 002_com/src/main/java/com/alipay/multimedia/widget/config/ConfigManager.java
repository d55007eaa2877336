package com.alipay.multimedia.widget.config;

/**
 * Holds the settings of the multimedia widgets.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private final GifConf gifConf = new GifConf();

    private ConfigManager() {
    }

    public static ConfigManager get() {
        return INSTANCE;
    }

    public GifConf getGifConfig() {
        return gifConf;
    }
}
