package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.nebula.provider.H5InputBoardProvider.OnKeyboardEventListener;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.phonecashier.assist.PhoneCashierKeyboardType;

/**
 * A number keyboard for a web view's input: the cashier keyboard, driven as CashierKeyboardHandler
 * drives it. Type 3 (number) takes the amount keyboard, which has "."; 1 (digit), 2 (idcard) and 4
 * (phone) take the digit keyboard.
 */
final class NumberKeyboardListener implements OnKeyboardEventListener {
    private final CashierKeyboardHandler handler;

    NumberKeyboardListener(H5InputBoardProviderImpEx provider, int type) {
        this.handler = new CashierKeyboardHandler(provider);
        this.handler.keyboardType = type == 3 ? PhoneCashierKeyboardType.money : PhoneCashierKeyboardType.num;
    }

    public final View getKeyboard() {
        return this.handler.getKeyboard();
    }

    public final boolean isKeyboardShown() {
        return this.handler.isKeyboardShown();
    }

    public final boolean onHide() {
        return this.handler.onHide();
    }

    public final boolean onRelease() {
        return this.handler.onRelease();
    }

    public final boolean onShow(Activity activity, APWebView webView) {
        return this.handler.onShow(activity, webView);
    }
}
