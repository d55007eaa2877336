package com.alipay.mobile.antui.theme;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.excutor.AntUIExecutorManager;
import com.alipay.mobile.antui.excutor.ThemeCallback;
import com.alipay.mobile.antui.excutor.ThemeConfigService;
import com.alipay.mobile.antui.excutor.model.AUThemeModel;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the resources of the themes the host fetched: a theme is registered by its key and the
 * config that lists it, the host's ThemeConfigService fetches its file, and the file's JSON
 * object (resource key to a colour text or a picture's address) is then what the widgets of that
 * theme look up. Until a theme has arrived, or for a key it does not set, the caller's default
 * stands.
 */
public class ResourceFileManager implements ThemeCallback {
    private static final String TAG = "ResourceFileManager";
    private static ResourceFileManager sInstance;

    private final Map<String, Map<String, Object>> mThemes = new ConcurrentHashMap<String, Map<String, Object>>();

    public static synchronized ResourceFileManager getInstance() {
        if (sInstance == null) {
            sInstance = new ResourceFileManager();
        }
        return sInstance;
    }

    /**
     * Asks the host's theme service for the theme that config configKey lists; nothing happens
     * when the host has set no theme service.
     */
    public void registerTheme(String themeKey, String configKey) {
        ThemeConfigService configService = AntUIExecutorManager.getInstance().getConfigService();
        if (configService == null) {
            LoggerFactory.getTraceLogger().info(TAG, "no theme config service for " + themeKey);
            return;
        }
        configService.getConfig(themeKey, configKey, this);
    }

    /**
     * A theme file that cannot be read as a JSON object leaves the theme's earlier resources.
     */
    @Override
    public void updateTheme(String themeKey, AUThemeModel themeModel) {
        if (TextUtils.isEmpty(themeModel.themeJson)) {
            return;
        }
        try {
            JSONObject resources = JSONObject.parseObject(themeModel.themeJson);
            if (resources != null) {
                mThemes.put(themeKey, resources);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "theme json error: " + themeKey, e);
        }
    }

    /**
     * The theme's colour for the key ("#RRGGBB" or "#AARRGGBB"), or defColor.
     */
    public int getColor(String key, String themeKey, int defColor) {
        String value = getValue(key, themeKey);
        if (TextUtils.isEmpty(value)) {
            return defColor;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            LoggerFactory.getTraceLogger().error(TAG, "bad color " + value + " for " + key);
            return defColor;
        }
    }

    /**
     * The address of the theme's picture for the key, or defUrl.
     */
    public String getDrawable(String key, String themeKey, String defUrl) {
        String value = getValue(key, themeKey);
        return TextUtils.isEmpty(value) ? defUrl : value;
    }

    private String getValue(String key, String themeKey) {
        Map<String, Object> resources = mThemes.get(themeKey);
        if (resources == null) {
            return null;
        }
        Object value = resources.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
