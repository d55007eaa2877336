/*
 * Manages a set of custom on-screen keyboards for web input fields, keyed by keyboard type name.
 * init stores the activity and web view and registers the number, digit, idcard and phone
 * keyboards. It also registers a default handler under the null key, unless the top page is a tiny
 * app. setKeyboardType picks the active keyboard from the map, and the show, hide, get and
 * shown-state calls all delegate to that one listener. init must receive an Activity before
 * register or setKeyboardType have any effect, and onRelease drops all state. KEY_CODE_MAP and the
 * createKeyEvent helpers let keyboards turn typed characters into key events.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.callback.H5InputOperator;
import com.alipay.mobile.nebula.provider.H5InputBoardProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebView;

import java.util.HashMap;
import java.util.Map;

/***
 * override keyboard box, add number keyboards (number, digit, idcard, phone)
 */
public class H5InputBoardProviderImpEx implements H5InputBoardProvider {
    /**
     * Raw map from type name to listener, where null is allowed as the name of the default. It
     * stays null until init receives an Activity.
     */
    private HashMap mKeyboardMap;
    /**
     * Set through setOperateListener. setKeyboardType uses it when switching to a type that has no
     * listener.
     */
    H5InputOperator mH5InputOperator;

    private OnKeyboardEventListener mActiveKeyboard = null; // current active keyboard service
    /**
     * Created at construction, but registered only when the top page is not a tiny app.
     */
    private OnKeyboardEventListener mDefaultImpl = new CashierKeyboardHandler(this);

    private Activity mActivity;
    private APWebView mAPWebView;

    private static final String TAG = "H5InputBoardProviderImpEx";

    /**
     * maps input characters to key codes
     */
    static final Map KEY_CODE_MAP = new HashMap();

    static {
        KEY_CODE_MAP.put("0", KeyEvent.KEYCODE_0);
        KEY_CODE_MAP.put("1", KeyEvent.KEYCODE_1);
        KEY_CODE_MAP.put("2", KeyEvent.KEYCODE_2);
        KEY_CODE_MAP.put("3", KeyEvent.KEYCODE_3);
        KEY_CODE_MAP.put("4", KeyEvent.KEYCODE_4);
        KEY_CODE_MAP.put("5", KeyEvent.KEYCODE_5);
        KEY_CODE_MAP.put("6", KeyEvent.KEYCODE_6);
        KEY_CODE_MAP.put("7", KeyEvent.KEYCODE_7);
        KEY_CODE_MAP.put("8", KeyEvent.KEYCODE_8);
        KEY_CODE_MAP.put("9", KeyEvent.KEYCODE_9);
        KEY_CODE_MAP.put(".", KeyEvent.KEYCODE_PERIOD);
        KEY_CODE_MAP.put("x", KeyEvent.KEYCODE_X);
        // "x" and "X" both map to KEYCODE_X, so either letter case yields the same key code.
        KEY_CODE_MAP.put("X", KeyEvent.KEYCODE_X);
        KEY_CODE_MAP.put("-", KeyEvent.KEYCODE_MINUS);
    }

    @Override
    public void init(Context activity, APWebView webView) {
        // A non-Activity context leaves the map null, so later register and setKeyboardType calls
        // do nothing.
        if (activity instanceof  Activity) {
            mActivity = (Activity) activity;
            mAPWebView = webView;
            mKeyboardMap = new HashMap();
            boolean isTinyApp = false;
            H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(H5Service.class.getName());
            if (h5Service != null) {
                H5Page topH5Page = h5Service.getTopH5Page();
                if (topH5Page != null) {
                    isTinyApp = H5Utils.getBoolean(topH5Page.getParams(), "isTinyApp", false);
                }
            }
            // In a tiny app no listener is stored under null, so setKeyboardType(null) goes to the
            // operator path.
            if (!isTinyApp) {
                register(null, mDefaultImpl);
            }
            // Each name gets its own NumberKeyboardListener, and the listeners differ only in the
            // integer passed.
            register("number", new NumberKeyboardListener(this, 3));
            register("digit", new NumberKeyboardListener(this, 1));
            register("idcard", new NumberKeyboardListener(this, 2));
            register("phone", new NumberKeyboardListener(this, 4));
        }
    }

    @Override
    public View getKeyboard() {
        return mActiveKeyboard == null?null:mActiveKeyboard.getKeyboard();
    }

    @Override
    public void hideKeyboard() {
        H5Log.debug(TAG,"hideKeyboard");
        if(mActiveKeyboard != null) {
            mActiveKeyboard.onHide();
        }
    }

    @Override
    public boolean isKeyboardShown() {
        try{
            // An exception from the listener's check is logged and reported as not shown.
            return mActiveKeyboard != null && mActiveKeyboard.isKeyboardShown();
        }catch (Exception e){
            H5Log.e(TAG,e);
            return false;
        }
    }

    @Override
    public void onRelease() {
        H5Log.debug(TAG,"onRelease");
        // Hiding runs before release, so the active keyboard is dismissed before it frees its
        // resources. The active reference itself is kept.
        hideKeyboard();
        if(mActiveKeyboard != null) {
            mActiveKeyboard.onRelease();
        }
        mH5InputOperator = null;
        if (mKeyboardMap != null)
            mKeyboardMap.clear();
        mActivity = null;
        mAPWebView = null;

    }

    @Override
    public void register(String keyboardName, OnKeyboardEventListener eventListener) {
        if(mKeyboardMap != null) {
            mKeyboardMap.put(keyboardName, eventListener);
        }
    }

    @Override
    public void setKeyboardType(String keyboardType) {
        if(mKeyboardMap != null) {
            // value 'null' represent the keyboard of {@link CashierKeyboardHandler}
            OnKeyboardEventListener keyboardService = (OnKeyboardEventListener)mKeyboardMap.get(keyboardType);
            // Only a change of keyboard triggers cleanup. Switching to a type with no listener,
            // including an unregistered name, asks the operator to resize and hide the keyboard.
            // Switching to another listener hides the current one first. Setting the same type
            // again changes nothing.
            if(keyboardService != mActiveKeyboard) {
                if(keyboardService == null) {
                    mH5InputOperator.resizeAndHideKeyboard();
                } else {
                    hideKeyboard();
                }
            }
            mActiveKeyboard = keyboardService;
        }

    }

    @Override
    public void setOperateListener(H5InputOperator listener) {
        mH5InputOperator = listener;
    }

    @Override
    public void showKeyboard() {
        H5Log.debug(TAG,"showKeyboard");
        if(mActiveKeyboard != null) {
            mActiveKeyboard.onShow(mActivity, mAPWebView);
        }
    }

    final KeyEvent createKeyEvent(int code, int keyAction, int keyCode) {
        long now = SystemClock.uptimeMillis();
        // Builds a KeyEvent stamped with the current uptime as both down time and event time, with
        // device id -1, and with the first argument passed as the event's source.
        return new KeyEvent(now, now, keyAction, keyCode, 0, 0, -1, 0, 0, code);
    }

    final KeyEvent createKeyEvent(int code, int keyAction, int keyCode, int repeat) {
        long now = SystemClock.uptimeMillis();
        return new KeyEvent(now, now, keyAction, keyCode, 0, repeat, -1, 0, 0, code);
    }
}
