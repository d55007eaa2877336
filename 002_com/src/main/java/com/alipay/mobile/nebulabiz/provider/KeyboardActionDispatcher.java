/*
 * Turns cashier keyboard actions into key events on the web view. Each action sends a pair built
 * by the provider's createKeyEvent that differs only in its second argument, 0 and then 1. Before
 * its pair, onOk also tells the provider's input operator to resize and hide the keyboard and to
 * confirm.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.phonecashier.assist.PhoneCashierKeyboardActionListener;

final class KeyboardActionDispatcher extends PhoneCashierKeyboardActionListener {
	final CashierKeyboardHandler keyboardHandler;
	final APWebView webView;

	KeyboardActionDispatcher(CashierKeyboardHandler cashierKeyboardHandler, APWebView webView) {
		keyboardHandler = cashierKeyboardHandler;
		this.webView = webView;
	}

	@Override
	public final void onDel() {
		H5Log.debug("H5InputBoardProviderImpEx", "onDel");
		if (this.webView != null) {
			// Nothing is dispatched when the dispatcher was built without a web view.
			this.webView.dispatchKeyEvent(keyboardHandler.provider.createKeyEvent(69889,0,67));
			this.webView.dispatchKeyEvent(keyboardHandler.provider.createKeyEvent(69889,1,67));
		}
	}

	@Override
	public final void onInput(String key) {
		H5Log.debug("H5InputBoardProviderImpEx", "onInput:" + key);
		// Keys missing from KEY_CODE_MAP are ignored; for a mapped key, both events carry the code
		// the map gives for it.
		if (H5InputBoardProviderImpEx.KEY_CODE_MAP.containsKey(key) && this.webView != null) {
			this.webView.dispatchKeyEvent(this.keyboardHandler.provider.createKeyEvent(69889, 0, ((Integer)H5InputBoardProviderImpEx.KEY_CODE_MAP.get(key)).intValue()));
			this.webView.dispatchKeyEvent(this.keyboardHandler.provider.createKeyEvent(69889, 1, ((Integer)H5InputBoardProviderImpEx.KEY_CODE_MAP.get(key)).intValue()));
		}
	}

	@Override
	public final void onOk() {
		H5Log.debug("H5InputBoardProviderImpEx", "onOk:");
		// The operator steps run before the key events, and they run even when the web view is
		// null.
		if (this.keyboardHandler.provider.mH5InputOperator != null) {
			this.keyboardHandler.provider.mH5InputOperator.resizeAndHideKeyboard();
			this.keyboardHandler.provider.mH5InputOperator.onKeyboardConfirm();
		}
		if (this.webView != null) {
			this.webView.dispatchKeyEvent(keyboardHandler.provider.createKeyEvent(69889, 0, 66));
			this.webView.dispatchKeyEvent(keyboardHandler.provider.createKeyEvent(69889, 1, 66));
		}
	}
}
