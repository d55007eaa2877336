/*
 * Embeds a hidden vertical container in the given parent and shows an advertisement view for a
 * fixed ad space inside it. The ad view and its split lines are built shortly after construction.
 * The container becomes visible only when the ad view reports content through its show callback
 * and the subclass's isNeedShowAdvertisement agrees. updateAdvertisement refreshes the ad space's
 * area code on a background thread, forcing a refresh only when the code differs from the previous
 * one.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

public abstract class Advertisement {
    static String TAG = "Advertisement-o2o";
    /**
     * O2O首页广告位ID
     */
    private static final String adSpaceId = "o2o_homepage";

    APAdvertisementView advertisementView = null;
    /**
     * Availability last reported by the ad view's onShow callback; showAdvertisement keeps the
     * container hidden while this is false.
     */
    private boolean hasAd = false;
    /**
     * Last non-empty code passed to updateAdvertisement. It starts as "", so the first update
     * never counts as the same city and always forces a refresh.
     */
    private String lastAdCode = "";

    LinearLayout linearLayout = null;

    public Advertisement(final Context context, ViewGroup parent) {
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(linearLayout, layoutParams);
        linearLayout.setVisibility(View.GONE);
        // The ad view is built 100 ms later on the container's message queue, so until then
        // advertisementView is null and updateAdvertisement returns without doing anything.
        linearLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                initAdvertisementView(context);
            }
        }, 100);
    }

    /**
     * True only when lastCity is non-empty and equal to currCity. For example "A","A" gives true,
     * while "","" and "A","B" give false.
     */
    public static boolean isSameCity(String lastCity, String currCity) {
        if (!TextUtils.isEmpty(lastCity) && (TextUtils.equals(lastCity, currCity))) {
            return true;
        }
        return false;
    }

    /**
     * A 1-pixel split line whose bottom margin comes from a dimension resource, so the ad block
     * keeps its spacing from the content below.
     */
    private void addSplitLineBottom(Context context) {
        if (linearLayout != null) {
            View line = new View(context);
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            int bottomHeight = context.getResources().getDimensionPixelSize(R.dimen.home_activity_bottom_margin);
            lps.setMargins(0, 0, 0, bottomHeight);
            line.setBackgroundResource(R.color.split_line);
            linearLayout.addView(line, lps);
        }
    }

    private void addSplitLineTop(Context context) {
        if (linearLayout != null) {
            View line = new View(context);
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            line.setBackgroundResource(R.color.split_line);
            linearLayout.addView(line, lps);
        }
    }

    final void initAdvertisementView(Context context) {
        // The top line, the ad view and the bottom line are added in this order, so the ad appears
        // framed between the two lines.
        addSplitLineTop(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        advertisementView = new APAdvertisementView(context, adSpaceId, new APAdvertisementView.IonShowNotify() {

            @Override
            public void onShow(final boolean isAvailable) {
                LoggerFactory.getTraceLogger().debug(TAG, "setOnShowNotify: " + isAvailable);
                // When an ad becomes available while the container is hidden, showing it waits 300
                // ms. Hiding, or an update while the container is already visible, is applied at
                // once.
                if (isAvailable && !isVisible()) {
                    linearLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onNotifyShowAD(isAvailable);
                        }
                    }, 300);
                } else {
                    onNotifyShowAD(isAvailable);
                }
            }
        });

        linearLayout.addView(advertisementView, layoutParams);
        addSplitLineBottom(context);
        // The container stays hidden after being filled; only the onShow path can reveal it.
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Records availability before showAdvertisement reads it; both the immediate and the delayed
     * onShow paths go through here.
     */
    final void onNotifyShowAD(boolean isAvailable) {
        hasAd = isAvailable;
        showAdvertisement();
    }

    public void hideAdvertisement() {
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
            LoggerFactory.getTraceLogger().debug(TAG, "hideAdvertisement");
        }
    }

    public abstract boolean isNeedShowAdvertisement();

    public boolean isVisible() {
        if (linearLayout != null) { return (linearLayout.getVisibility() == View.VISIBLE); }
        return false;
    }

    public void showAdvertisement() {
        if (linearLayout != null) {
            // Both conditions must hold to show: the ad view reported an ad and the subclass still
            // wants it. Either failing hides the container, even if it was visible.
            if (!hasAd || !isNeedShowAdvertisement()) {
                linearLayout.setVisibility(View.GONE);
                LoggerFactory.getTraceLogger().debug(TAG,
                    "linearLayout.setVisibility(View.GONE)");
                return;
            }
            // Visibility is changed and logged only when it actually differs.
            if (linearLayout.getVisibility() != View.VISIBLE) {
                linearLayout.setVisibility(View.VISIBLE);
                LoggerFactory.getTraceLogger().debug(TAG,
                    "linearLayout.setVisibility(View.VISIBLE)");
            }
        }
    }

    public void updateAdvertisement(String adCodeNew) {
        if (linearLayout == null) { return; }
        if (advertisementView == null) { return; }
        if (TextUtils.isEmpty(adCodeNew)) { return; }

        // The previous code is captured and the field updated on the calling thread, so a later
        // call compares against this code even before the background task runs.
        final String adCodeOld = lastAdCode;
        lastAdCode = adCodeNew;
        // This local shadows the field and holds the new code for the background task.
        final String lastAdCode = adCodeNew;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LoggerFactory.getTraceLogger().debug(TAG,
                    "ad.updateSpaceCode begin. adCodeNew: " + lastAdCode
                            + " adCodeOld: " + adCodeOld);
                Map<String, String> param = new HashMap<String, String>();
                // The new code is non-empty at this point, so this is true only when new equals
                // old. For old "A" and new "A", updateSpaceCode gets "A" with false. For old "A"
                // and new "B", it gets "B" with true.
                if (isSameCity(lastAdCode, adCodeOld)) {
                    param.put("adCode", adCodeOld);
                    advertisementView.updateSpaceCode(adSpaceId, param, false);
                } else {
                    param.put("adCode", lastAdCode);
                    advertisementView.updateSpaceCode(adSpaceId, param, true);
                }
                LoggerFactory.getTraceLogger().debug(TAG, "call updateSpaceCode end");
            }
        });
    }
}
