package com.alipay.mobile.nebula.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alipay.mobile.nebula.callback.H5InputOperator;
import com.alipay.mobile.nebula.webview.APWebView;

/**
 * The native keyboards a page's input fields may ask for in place of the system one, by name.
 */
public interface H5InputBoardProvider {
    /**
     * One kind of native keyboard: shown over the activity for a web view, hidden and released.
     */
    interface OnKeyboardEventListener {
        View getKeyboard();

        boolean isKeyboardShown();

        boolean onHide();

        boolean onRelease();

        boolean onShow(Activity activity, APWebView webView);
    }

    void init(Context activity, APWebView webView);

    View getKeyboard();

    void hideKeyboard();

    boolean isKeyboardShown();

    void onRelease();

    void register(String keyboardName, OnKeyboardEventListener eventListener);

    void setKeyboardType(String keyboardType);

    void setOperateListener(H5InputOperator listener);

    void showKeyboard();
}
