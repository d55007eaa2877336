/*
 * Refreshes the launcher shortcut and the title bar badge for the lite barcode fragment, as a
 * Runnable posted elsewhere. It also syncs the fragment's isPaused flag with the shortcut switch.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.utils.ShortCutHelper2;

final class BadgeRefreshTask implements Runnable {
    final BarcodePayLiteFragment fragment;

    BadgeRefreshTask(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    public final void run() {
        // Skips all work when the activity is missing or finishing, or the device has no shortcut
        // support.
        if(fragment.activity != null 
                && !fragment.activity.isFinishing()
                && ShortCutHelper2.isShortCutSupported()){

            ShortCutHelper2.updateShortCut(fragment.getActivity());
            // Runs after updateShortcut so the state it sets, such as shouldShowBadge read below,
            // reflects the refreshed shortcut.
            BarcodePayLiteFragment.updateShortcutState(fragment);

            LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment",
                    "shouldShowBadgeView is " + fragment.shouldShowBadge);
            if(fragment.shouldShowBadge){
                fragment.addBadgeViewToTitleBar();
            }
            // isPaused mirrors the shortcut switch each time this task completes its guarded path.
            fragment.isPaused = fragment.isShortcutSwitchOn();
        }
    }
}
