/*
 * Registers a fixed list of H5 bridge action names, each tied to the plugin class that handles it.
 * Every registration uses the "page" scope and the same first-argument string. When run, the task
 * logs once and then makes one H5ConfigUtil.addConfig call per action. Several actions can share
 * one class: VideoSelectPlugin takes two and AudioBackgroundPlayPlugin takes seven. The class
 * keeps no state, so its only effect comes through those calls.
 */
package com.alipay.mobile.beehive.plugins.entry;

import com.alipay.mobile.beehive.cityselect.impl.H5PickCityPlugin;
import com.alipay.mobile.beehive.plugins.audio.AudioBackgroundPlayPlugin;
import com.alipay.mobile.beehive.plugins.capture.CapturePlugin;
import com.alipay.mobile.beehive.plugins.capture.VideoSelectPlugin;
import com.alipay.mobile.beehive.plugins.finchannel.FinChannelIconPlugin;
import com.alipay.mobile.beehive.plugins.photo.ChooseImagePlugin;
import com.alipay.mobile.beehive.plugins.utils.BeeH5PluginLogger;
import com.alipay.mobile.beehive.poiselect.service.Impl.H5POIPickPlugin;
import com.alipay.mobile.beehive.util.H5ConfigUtil;

/**
 * Registers the beehive H5 plugins with their page-scoped actions.
 */
public class PluginsRegisterTask implements Runnable {

    private static final String TAG = "PluginsRegisterTask";
    /**
     * Scope passed as the third argument of every registration below.
     */
    private static final String SCOPE = "page";

    @Override
    public void run() {
        BeeH5PluginLogger.debug(TAG, "PluginsRegisterTask action!");

        H5ConfigUtil.addConfig("android-phone-wallet-beehive", CapturePlugin.class.getName(), SCOPE, "BEEPhotoCapture");
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", VideoSelectPlugin.class.getName(), SCOPE, "BEEVideoCapture");
        // A second name for the same class, so VideoSelectPlugin must tell both action names apart
        // itself.
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", VideoSelectPlugin.class.getName(), SCOPE, "chooseVideo");
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", ChooseImagePlugin.class.getName(), SCOPE, "chooseImage");

        // All seven background-audio actions route to one class, which must handle each of these
        // names.
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", AudioBackgroundPlayPlugin.class.getName(), SCOPE, "playBackgroundAudio");
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", AudioBackgroundPlayPlugin.class.getName(), SCOPE, "pauseBackgroundAudio");
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", AudioBackgroundPlayPlugin.class.getName(), SCOPE, "seekBackgroundAudio");
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", AudioBackgroundPlayPlugin.class.getName(), SCOPE, "stopBackgroundAudio");
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", AudioBackgroundPlayPlugin.class.getName(), SCOPE, "getBackgroundAudioPlayerState");
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", AudioBackgroundPlayPlugin.class.getName(), SCOPE, "startMonitorBackgroundAudio");
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", AudioBackgroundPlayPlugin.class.getName(), SCOPE, "stopMonitorBackgroundAudio");

        // Written as a literal, so it must stay equal to
        // FinChannelIconPlugin.ACTION_QUERY_CHANNEL_ICON, the only action that plugin dispatches
        // in onActionCalled.
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", FinChannelIconPlugin.class.getName(), SCOPE, "beehive.getChannelIcon");
        // These names come from the plugins' own constants, so changing a constant there changes
        // what is registered here.
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", H5PickCityPlugin.class.getName(), SCOPE, H5PickCityPlugin.ACTION_PICK_CITY);
        H5ConfigUtil.addConfig("android-phone-wallet-beehive", H5POIPickPlugin.class.getName(), SCOPE, H5POIPickPlugin.GET_POI);
    }
}
