/*
 * Hosts one player view full screen. onCreate hides the system bars, inflates the layout, attaches
 * ActivityPlayerListener, applies a UI config and a video config, and starts playback. After that,
 * the lifecycle methods pause the player in onPause, resume it in onResume, and stop and then
 * release it in onDestroy. Two static helpers decide whether the device shows a navigation bar,
 * using a framework resource and a system property.
 */
package com.alipay.mobile.beehive.video.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.global.impl.BeehiveBaseActivity;
import com.alipay.mobile.beehive.video.base.BeeVideoPlayerBuilder;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.utils.LogUtils;
import com.alipay.mobile.beehive.video.view.BeeVideoPlayerView;

import java.lang.reflect.Method;

public class BeeVideoPlayerActivity extends BeehiveBaseActivity {
    private final static String TAG = "BeeVideoPlayerActivity";
    BeeVideoPlayerView mPlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideBottomUIMenu();

        setContentView(R.layout.layout_player_activity);

        // The field must be assigned before initPlayer, because ActivityPlayerListener and every
        // lifecycle method read mPlayerView. A layout without bee_player_view would leave it null,
        // and onResume would then throw.
        mPlayerView = (BeeVideoPlayerView)findViewById(R.id.bee_player_view);
        initPlayer(mPlayerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a player the view reports as paused is resumed, so a player that has stopped or
        // never started is left as it is.
        if(mPlayerView.isPaused()) {
            mPlayerView.play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mPlayerView.isPlaying()) {
            mPlayerView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop comes before release. The activity makes no further calls on the view after this.
        mPlayerView.stop();
        mPlayerView.release();
    }

    /**
     * Reads the system property qemu.hw.mainkeys by reflection on android.os.SystemProperties,
     * which is not part of the public SDK. It returns null below KitKat, and also when any
     * reflective step throws, in which case the error is only logged.
     */
    private static String getNavBarOverride() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method get = c.getDeclaredMethod("get", String.class);
                get.setAccessible(true);
                return (String) get.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
                LogUtils.e(TAG, e);
            }
        }
        return null;
    }

    protected void hideBottomUIMenu() {
        // There are two API bands. Above Honeycomb and below KitKat, only navigation and status
        // bar hiding are set. From KitKat on, stable and hide-navigation layout flags, immersive
        // mode and a translucent navigation window flag are added. Honeycomb and older are left
        // unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View view = this.getWindow().getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Starts from the framework bool config_showNavigationBar. A property value of "1" forces
     * false and "0" forces true; any other value, or null, keeps the resource value. For example,
     * a resource value of true with override "1" gives false. If the resource is missing, a device
     * without a permanent menu key counts as having a navigation bar.
     */
    private static boolean hasNavBar(Context context) {
        boolean result = false;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            result = res.getBoolean(resourceId);
            String navBarOverride = getNavBarOverride();
            if ("1".equals(navBarOverride)) {
                result = false;
            } else if ("0".equals(navBarOverride)) {
                result = true;
            }
        } else {
            result = !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return result;
    }

    private void initPlayer(BeeVideoPlayerView playerView) {
        // The listener is attached before configuration and play, so callbacks from the play call
        // at the end of this method reach ActivityPlayerListener.
        playerView.setBeeVideoPlayerListener(new ActivityPlayerListener(this));

        Drawable drawable = getResources().getDrawable(R.drawable.dr_col_bfbfbf);

        BeeVideoPlayerBuilder builder = new BeeVideoPlayerBuilder();
        // One builder produces both configs. The UI part asks for a bottom tool bar, a toolbar
        // style, no touch handling, a close button, and a placeholder with the grey drawable as
        // its default.
        UIConfig uiConfig = builder.setNeedBottomToolBar(true, true)
                .setToolbarBackground(null)
                .setToolbarStyle(true, true)
                .setNeedTouchEvent(false)
                .setNeedCloseBtn(true, 0, true)
                .setPlaceHolderDrawable("0GwOT-JkTbC4zwbyS-KVoQAAACMAAQQD", drawable)
                .buildUIConfig();

        // The video part enables looping, muting at start, keep-screen-on and a thumbnail, and
        // turns off full-screen cropping.
        VideoConfig videoConfig = builder.setVideoId("http://flv.bn.netease.com/tvmrepo/2012/7/C/7/E868IGRC7-mobile.mp4")
                .setBusinessId("businessId")
                .setThumbUrl("thumbUrl")
                .setKeepScreenOn(true)
                .setLooping(true)
                .setNeedThumbnail(true)
                .setNeedFullScreen(false)
                .setMuteWhenStartPlaying(true)
                .setPlayEffect(VideoConfig.EFFECT_DEFAULT)
                .buildVideoConfig();

        // The configs must be applied before play, since the controller below refuses to
        // reconfigure while the player is playing or paused.
        playerView.setPlayerConfig(videoConfig , uiConfig);
        playerView.play();
    }
}
