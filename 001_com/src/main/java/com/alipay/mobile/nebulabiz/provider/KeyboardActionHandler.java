/*
 * Turns presses on a cashier keyboard into key events for a web view. Each action dispatches two
 * events built by the input board provider, which differ only in their second argument, 0 and then
 * 1. Characters are translated through KEY_CODE_MAP, while OK and delete use fixed codes.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.phonecashier.assist.PhoneCashierKeyboardActionListener;

final class KeyboardActionHandler extends PhoneCashierKeyboardActionListener {
    final APWebView webView;
    final H5InputBoardProviderImpEx inputBoardProvider;

    KeyboardActionHandler(H5InputBoardProviderImpEx h5InputBoardProviderImpEx, APWebView aPWebView) {
        this.inputBoardProvider = h5InputBoardProviderImpEx;
        this.webView = aPWebView;
    }

    public final void onInput(String str) {
        H5Log.debug("H5InputBoardProviderImpEx", "onInput:" + str);
        // Keys absent from KEY_CODE_MAP are ignored, as is any input when there is no web view.
        if (H5InputBoardProviderImpEx.KEY_CODE_MAP.containsKey(str) && this.webView != null) {
            this.webView.dispatchKeyEvent(this.inputBoardProvider.createKeyEvent(69889, 0, ((Integer) H5InputBoardProviderImpEx.KEY_CODE_MAP.get(str)).intValue()));
            this.webView.dispatchKeyEvent(this.inputBoardProvider.createKeyEvent(69889, 1, ((Integer) H5InputBoardProviderImpEx.KEY_CODE_MAP.get(str)).intValue()));
        }
    }

    public final void onOk() {
        H5Log.debug("H5InputBoardProviderImpEx", "onOk:");
        // Hiding the keyboard happens first and does not depend on the web view being present.
        if (this.inputBoardProvider.mH5InputOperator != null) {
            this.inputBoardProvider.mH5InputOperator.resizeAndHideKeyboard();
        }
        if (this.webView != null) {
            // 66 is the value of Android's KeyEvent.KEYCODE_ENTER.
            this.webView.dispatchKeyEvent(this.inputBoardProvider.createKeyEvent(69889, 0, 66));
            this.webView.dispatchKeyEvent(this.inputBoardProvider.createKeyEvent(69889, 1, 66));
        }
    }

    public final void onDel() {
        H5Log.debug("H5InputBoardProviderImpEx", "onDel");
        if (this.webView != null) {
            // 67 is the value of Android's KeyEvent.KEYCODE_DEL.
            this.webView.dispatchKeyEvent(this.inputBoardProvider.createKeyEvent(69889, 0, 67));
            this.webView.dispatchKeyEvent(this.inputBoardProvider.createKeyEvent(69889, 1, 67));
        }
    }
}
