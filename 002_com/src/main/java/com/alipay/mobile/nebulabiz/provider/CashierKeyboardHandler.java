/*
 * Manages a cashier keyboard for a web view that is created on demand. onShow builds it once,
 * inflating a container, adding it to the activity's content and wiring key actions to a
 * KeyboardActionDispatcher, and then shows it. onHide only hides the keyboard, while onRelease
 * detaches its view and drops it so that the next onShow builds a fresh one. With no keyboard,
 * isKeyboardShown answers false and onHide and onRelease both return false.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.alipay.mobile.nebula.provider.H5InputBoardProvider.OnKeyboardEventListener;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;
import com.alipay.mobile.phonecashier.assist.PhoneCashierAssistService;
import com.alipay.mobile.phonecashier.assist.PhoneCashierKeyboard;
import com.alipay.mobile.phonecashier.assist.PhoneCashierKeyboardType;

import java.lang.ref.WeakReference;

final class CashierKeyboardHandler implements OnKeyboardEventListener {
    /**
     * Null until the first onShow, and null again after onRelease.
     */
    private PhoneCashierKeyboard keyboard;
    /**
     * Passed to showKeyboard on every onShow; the field is not final, so a change takes effect at
     * the next show.
     */
    PhoneCashierKeyboardType keyboardType = PhoneCashierKeyboardType.money;
	final H5InputBoardProviderImpEx provider;

    CashierKeyboardHandler(H5InputBoardProviderImpEx provider) {
		this.provider = provider;
	}

	/**
	 * Reads the current keyboard's view, so onShow must have run since the last onRelease.
	 */
	public final View getKeyboard() {
        return this.keyboard.getKeyboardView();
    }

    public final boolean isKeyboardShown() {
        return this.keyboard != null && this.keyboard.isShowKeyboard();
    }

    /**
     * Returns true whenever a keyboard exists, even if it was already hidden; false only when none
     * exists.
     */
    public final boolean onHide() {
        boolean success = false;
        if (this.keyboard != null) {
            if (this.keyboard.isShowKeyboard()) {
                this.keyboard.hideKeyboard();
            }
            success = true;
        }
        return success;
    }

    /**
     * Detaches the keyboard view from its ViewGroup parent, then forgets the keyboard; returns
     * false if there was nothing to release.
     */
    public final boolean onRelease() {
        boolean success = false;
        if (this.keyboard != null) {
            if (this.keyboard.getKeyboardView() != null) {
                ViewParent parent = this.keyboard.getKeyboardView().getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(this.keyboard.getKeyboardView());
                }
            }
            // Cleared even when the view had no parent, so a later onShow inflates and attaches a
            // new container.
            this.keyboard = null;
            success = true;
        }
        return success;
    }

    /**
     * Returns false only when the activity is null and no keyboard exists yet; in every other case
     * it shows the keyboard and returns true.
     */
    public final boolean onShow(Activity activity, APWebView webView) {
        if (this.keyboard == null) {
            H5Log.d("H5InputBoardProviderImpEx", "initKeyboardView @ H5InputBoardProviderImpEx");
            WeakReference weakReference = new WeakReference(activity);
            if (weakReference.get() == null) {
                return false;
            }
            // The container is inflated with no parent; it is attached to the activity further
            // down using coverLayoutParam.
            FrameLayout container = (FrameLayout) LayoutInflater.from((Context) weakReference.get()).inflate(R.layout.h5_keyboard_container, null);
            // The keyboard comes from the PhoneCashierAssistService that NebulaBiz finds by its
            // interface name.
            this.keyboard = ((PhoneCashierAssistService) NebulaBiz.findServiceByInterface(PhoneCashierAssistService.class.getName())).getAlipayKeyboard((Activity) weakReference.get());
            LayoutParams coverLayoutParam = new LayoutParams(-1, -2);
            coverLayoutParam.bottomMargin = 0;
            coverLayoutParam.gravity = 81;
            // The keyboard is initialized into the container before its view is read and added to
            // that container below.
            this.keyboard.initializeKeyboard(container);
            View keyboardView = this.keyboard.getKeyboardView();
            LayoutParams keyboardParams = new LayoutParams(-1, -2);
            keyboardParams.gravity = 80;
            keyboardView.setLayoutParams(keyboardParams);
            container.addView(keyboardView);
            ((Activity) weakReference.get()).addContentView(container, coverLayoutParam);
            // The dispatcher is bound to the web view given on this first call; later calls with
            // another web view keep sending events to the first one.
            this.keyboard.setKeyboardActionListener(new KeyboardActionDispatcher(this, webView));
        }
        // A keyboard that is already visible is hidden first, so every call shows it again in
        // its keyboard type (money unless a number keyboard set another).
        if (this.keyboard.isShowKeyboard()) {
            H5Log.debug("H5InputBoardProviderImpEx", "cashierKeyboard.isShowKeyboard()");
            this.keyboard.hideKeyboard();
        }
        this.keyboard.showKeyboard(this.keyboardType, null, 0L);
        return true;
    }
}
