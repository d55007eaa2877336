/*
 * Startup task that wires the emotion module into shared app services. It registers a local
 * receiver for launcher tab changes, installs EmotionParser as the emotion-parsing hook for both
 * the APTextView and AUTextView widget families, and hands the H5 container a plugin
 * configuration. The three steps do not depend on each other. The H5 step is skipped when that
 * service cannot be found.
 */
package com.alipay.mobile.emotion.app;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableStringBuilder;

import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.emotion.OnParseEmotionListener;
import com.alipay.mobile.emotion.manager.EmotionParser;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class EmotionInitTask implements Runnable {

    public void run() {

        // 注册Tab切换广播,用于同步收藏表情并下载默认表情包
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance()
                                                                                                                .getApplicationContext());
        // The filter matches only on this action; TabChangeListener itself then checks the
        // intent's extra before doing any work.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.LAUNCHER_TAB_CHANGED");
        localBroadcastManager.registerReceiver(new TabChangeListener(), filter);

        // Set through a static call on the widget class, so it is not tied to one view instance;
        // the hook simply delegates to EmotionParser and returns its result.
        APTextView.setParseEmotionListener(new OnParseEmotionListener() {
            @Override
            public boolean parser(Context context, SpannableStringBuilder spannableStringBuilder,
                                  CharSequence source, int textSize) {
                return EmotionParser.parser(context, spannableStringBuilder, source, textSize);
            }
        });

        // AUTextView takes its own listener interface from the antui api package, so a second
        // anonymous class is needed even though its body is identical.
        AUTextView.setParseEmotionListener(new com.alipay.mobile.antui.api.OnParseEmotionListener() {
            @Override
            public boolean parser(Context context, SpannableStringBuilder spannableStringBuilder,
                                  CharSequence source, int textSize) {
                return EmotionParser.parser(context, spannableStringBuilder, source, textSize);
            }
        });

        // h5
        H5PluginConfig h5PluginConfig = new H5PluginConfig();

        // The bundle and class names tell the H5 container where to load the plugin from, and the
        // scope is "page".
        h5PluginConfig.bundleName = "android-phone-wallet-emotion";
        h5PluginConfig.className = "com.alipay.mobile.emotion.manager.EmotionH5Plugin";
        h5PluginConfig.scope = "page";
        // Events form one "|"-separated string; the split literal joins back into
        // "emotion.existEmotion".
        h5PluginConfig.setEvents("emotion.downloadEmotion|emotion" +
                ".existEmotion|emotion.existEmotions|emotionInput");
        H5Service h5Service =
                (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                                                    .getExtServiceByInterface(H5Service.class.getName());
        // Without the H5 service, the config is simply not registered.
        if (null != h5Service) {
            h5Service.addPluginConfig(h5PluginConfig);
        }
    }

}
