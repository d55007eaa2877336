/*
 * Shows one-off announcement bars on a select activity through the advertisement service.
 * showTipIfNeeded prefers a contacts-permission tip when READ_CONTACTS is not granted and that tip
 * is not recorded for the current user. Otherwise it may show a loading tip, which a main-thread
 * handler hides after 30 seconds through hideTask. Every tip shown gets a behaviour callback keyed
 * by its preference prefix. release cancels pending handler work and removes the announcement.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

public class AdvertisementHolder {
    private AdvertisementService advertisementService;
    private BaseSelectActivity activity;
    /**
     * One reused Runnable, so showAnnouncement can cancel a pending hide before posting it again.
     */
    private Runnable hideTask = new HideAdvertisementTask(this);
    private Handler handler = null;
    /**
     * Set through markTipShown; once true, this holder never shows the loading tip again.
     */
    boolean tipShown = false;

    public AdvertisementHolder(BaseSelectActivity baseSelectActivity) {
        this.activity = baseSelectActivity;
        if (this.advertisementService == null) {
            this.advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AdvertisementService.class.getName());
        }
        // Bound to the main looper so hideTask runs on the UI thread whatever thread built the
        // holder.
        this.handler = new Handler(Looper.getMainLooper());
    }

    // Remembers per user that the tip with this key prefix has been shown
    static void saveTipShown(String keyPrefix) {
        SocialPreferenceManager.putBoolean(1, keyPrefix + BaseHelperUtil.obtainUserId(), true);
    }

    private static boolean hasPermission(Context context, String permission) {
        try {
            // A result of 0 means granted; if the check throws, a device below Android M counts as
            // granted, because permissions there are granted at install.
            return ContextCompat.checkSelfPermission(context, permission) == 0;
        } catch (Exception unused) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        }
    }

    /**
     * Always returns true after setting the flag.
     */
    static boolean markTipShown(AdvertisementHolder holder) {
        holder.tipShown = true;
        return true;
    }

    private static boolean isTipShown(String keyPrefix) {
        // Reads the same per-user key that saveTipShown writes, false when it was never written.
        return SocialPreferenceManager.getBoolean(1, keyPrefix + BaseHelperUtil.obtainUserId(), false);
    }

    private void attachCallback(final String keyPrefix) {
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }
        // The announcement view is found by a tag equal to the activity's simple class name; if
        // none is found or it is another view type, no callback is attached.
        View findViewWithTag = this.activity.getWindow().getDecorView().findViewWithTag(this.activity.getClass().getSimpleName());
        if (findViewWithTag instanceof APAnnouncementView) {
            ((APAnnouncementView) findViewWithTag).setCallBack(new AdvertisementBehaviorListener(this, keyPrefix));
        }
    }

    public final void clearAnnouncement() {
        if (this.activity != null) {
            try {
                if (this.advertisementService != null) {
                    this.advertisementService.removeAnnouncement(this.activity);
                }
            } catch (Exception e) {
                SocialLogger.error("select", e);
            }
            SocialLogger.info("select", "清掉广告条");
        }
    }

    public final void showTipIfNeeded(boolean loadFinished) {
        if (!hasPermission(this.activity, "android.permission.READ_CONTACTS") && !isTipShown("contact_permission_tip_")) {
            LogAgentUtil.UC_HB_2016_43();
            // A delay of 0 posts no hide task, so the permission tip stays until it is removed.
            showAnnouncement(this.activity.getString(R.string.permission_tip), 0L);
            attachCallback("contact_permission_tip_");
        } else if (loadFinished || isTipShown("contact_loading_tip_") || this.tipShown) {
        } else {
            showAnnouncement(this.activity.getString(R.string.loading_tip), 30000L);
            attachCallback("contact_loading_tip_");
        }
    }

    private void showAnnouncement(String text, long delayMillis) {
        this.advertisementService.addAnnouncement(this.activity, text, true);
        if (delayMillis > 0) {
            // A pending hide is removed first, so a tip shown again stays the full delay from now.
            this.handler.removeCallbacks(this.hideTask);
            this.handler.postDelayed(this.hideTask, delayMillis);
        }
    }

    public final void release() {
        // A null token removes every pending callback and message, hideTask included.
        this.handler.removeCallbacksAndMessages(null);
        clearAnnouncement();
    }
}
