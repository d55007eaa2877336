/*
 * Handles four message codes for the payment code screen: 300 refreshes the code, 400 reloads
 * style resources, 401 wakes and brightens the screen, and 402 restores brightness and releases
 * the wake lock. The fragment is held through a weak reference, so fragment-dependent work is
 * skipped once it has been collected. The screen state object is held strongly and carries the
 * wake lock and saved brightness from the 401 branch to the 402 branch.
 */
package com.alipay.android.phone.wallet.standalone;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.WindowManager.LayoutParams;

import com.alipay.android.phone.wallet.standalone.util.BrightnessManager;

import java.lang.ref.WeakReference;

final class BrightnessHandler extends Handler {
    WeakReference<BarcodePayFragment> fragmentRef;
    BrightnessManager screenState;

    public BrightnessHandler(BarcodePayFragment fragment, BrightnessManager screen) {
        fragmentRef = new WeakReference<>(fragment);
        this.screenState = screen;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 300) {
            // Drops any other queued refresh so only one runs now; CodeGenTask posts the next one
            // after drawing the new code.
            removeMessages(300);
            BarcodePayFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                fragment.refreshCode();
            }
        } else if (msg.what == 400) {
            BarcodePayFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                BarcodePayFragment.loadStyleResources();
            }
        } else if (msg.what == 401) {
            BarcodePayFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                BrightnessManager screen = this.screenState;
                Activity activity = fragment.getActivity();
                // The wake lock is created and acquired only while none is stored in the screen
                // state, so repeated 401 messages do not stack locks.
                if (screen.wakeLock == null && activity != null) {
                    PowerManager powerManager = (PowerManager) activity.getSystemService("power");
                    screen.wakeLock = powerManager.newWakeLock(26, "My Lock SSS");
                    screen.wakeLock.acquire();
                }
                screen = this.screenState;
                LayoutParams layout = screen.window.getAttributes();
                // The current value is recorded before the first change, even when it is already
                // above 0.85.
                if (!screen.brightnessChanged) {
                    screen.originalBrightness = layout.screenBrightness;
                }
                // Raise the screen brightness to 0.85 if it is currently lower
                if (screen.originalBrightness <= 0.85F) {
                    screen.brightnessChanged = true;
                    layout.screenBrightness = 0.85F;
                    screen.window.setAttributes(layout);
                }
            }
            // This runs even when the fragment is gone. With the default cycleSeconds of 120, the
            // restore fires 120000 ms later, and removing the pending 402 first restarts that
            // countdown.
            removeMessages(402);
            sendEmptyMessageDelayed(402, StandaloneConfig.getInstance().cycleSeconds * 1000L);
        } else if (msg.what == 402) {
            this.screenState.restoreBrightness();
            this.screenState.releaseWakeLock();
        } else {
            super.handleMessage(msg);
        }
    }
}
