package com.alipay.mobile.base.config;

import android.content.res.AssetManager;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Reads the channel the app was built for from the channel.config asset, a properties file
 * (channel_id, autoShortcut, isShowUserTip, isTelecom, isSandbox ...). The file is read once, when
 * the service is created. A missing asset or key gives null.
 */
public class ChannelConfigImpl extends ChannelConfig {
    private static final String TAG = "ChannelConfig";
    private static final String CHANNEL_CONFIG = "channel.config";

    private final Properties properties = new Properties();

    @Override
    protected void onCreate(Bundle params) {
        BufferedReader reader = null;
        try {
            AssetManager am = getMicroApplicationContext().getApplicationContext().getAssets();
            reader = new BufferedReader(new InputStreamReader(am.open(CHANNEL_CONFIG), "UTF-8"));
            properties.load(reader);
        } catch (IOException e) {
            LoggerFactory.getTraceLogger().warn(TAG, "no " + CHANNEL_CONFIG + ": " + e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    @Override
    public String getConfig(String key) {
        return key == null ? null : properties.getProperty(key);
    }
}
