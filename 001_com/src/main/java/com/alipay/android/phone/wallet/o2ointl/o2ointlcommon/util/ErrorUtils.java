/*
 * Static helpers turn an O2oError, or a raw error type and message, into user-facing feedback: a
 * toast or the state of an APFlowTipView. Each O2oError overload unwraps the error and delegates
 * to its int-type overload, so the type-to-icon, type-to-message and type-to-tip-type mappings
 * each live in one place. The tip path first runs loadFlowTipView to find or inflate the view,
 * then showError, showEmpty or showBusinessError to set the text, the tip type and an optional
 * retry action. Null contexts, views and errors are tolerated: strings fall back to empty, toasts
 * and tip updates are skipped, and a null error gets the default message and tip type.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.R;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.ui.R.drawable;

/**
 * 错误处理工具类
 */

public class ErrorUtils {

    /**
     * Holds only static members, so the constructor is private to block instantiation.
     */
    private ErrorUtils() {
    }

    /**
     * toast默认持续时长
     */
    public final static int DURATION_SHORT     = 0;

    /**
     * toast长持续时长
     */
    public final static int DURATION_LONG      = 1;

    private static Context getContext(View view){
        return view != null ? view.getContext() : null;
    }

    /**
     * Only error type -2000 maps to an icon; every other type returns 0, and the toast path passes
     * that 0 as the icon resource id.
     */
    public static int getErrorIcon(int errorType){
        if(errorType == -2000){
            return drawable.simple_toast_exception;
        }else {
            return 0;
        }
    }

    public static int getErrorIcon(O2oError error){
        if(error == null) return 0;
        return getErrorIcon(error.errorType);
    }

    /**
     * Type -2000 always gets the network message and ignores the passed text; otherwise the given
     * message wins unless it is null or empty, in which case the default message is used.
     */
    public static String getErrorMessage(Context context, int errorType, String message){
        if(errorType == -2000) {
            return getString(context, R.string.common_error_toast_message_network);
        }
        return TextUtils.isEmpty(message) ? getString(context, R.string.common_error_toast_message_default) : message;
    }

    public static String getErrorMessage(Context context, O2oError error){
        if(error == null) return getString(context, R.string.common_error_toast_message_default);
        return getErrorMessage(context, error.errorType, error.errorMessage);
    }

    /**
     * Maps an error type to the value later passed to resetFlowTipType: -2000 gives 16, 1002 gives
     * 19, and any other type gives 18, the same value showBusinessError uses.
     */
    public static int getFlowTipViewType(int errorType) {
        switch (errorType) {
            case -2000:
                return 16;
            case 1002:
                return 19;
            default:
                return 18;
        }
    }

    public static int getFlowTipViewType(O2oError error) {
        if(error == null) return 18;
        return getFlowTipViewType(error.errorType);
    }

    /**
     * Without a context, resources cannot be resolved, so this returns an empty string instead of
     * throwing.
     */
    private static String getString(Context context, int id){
        return context != null ? context.getString(id) : "";
    }

    private static String getString(View view, int id){
        return getString(getContext(view), id);
    }

    /**
     * Uses the activity's decor view as the search root, so the tip view can be found anywhere in
     * the window; a missing activity or window makes the overload below return null.
     */
    public static APFlowTipView loadFlowTipView(Activity activity, ViewStub viewStub){
        View decorView = null;
        if(activity != null){
            Window window = activity.getWindow();
            decorView = window != null ? window.getDecorView() : null;
        }
        return loadFlowTipView(decorView, viewStub);
    }

    /**
     * A ViewStub can inflate only once, because inflation replaces it in its parent. The method
     * therefore first looks for the view by the stub's inflated id and inflates only when that
     * lookup fails, so when an inflated id is set, repeated calls return the same view.
     */
    public static APFlowTipView loadFlowTipView(View parent, ViewStub stub){
        if(parent == null || stub == null) return null;
        View tipView = parent.findViewById(stub.getInflatedId());
        if(tipView == null){
            tipView = stub.inflate();
        }
        // A layout that inflates to some other view type yields null rather than a
        // ClassCastException.
        return tipView instanceof APFlowTipView ? (APFlowTipView) tipView : null;
    }

    /**
     * 是否应当显示错误toast
     */
    public static boolean shouldShowError(int errorType){
        // Type 1002 is the only type that suppresses the toast; it is also the type mapped to tip
        // type 19.
        return errorType != 1002;
    }

    /**
     * 是否应当显示错误toast
     */
    public static boolean shouldShowError(O2oError error){
        // A null error still shows, falling back to the default message with no icon.
        return error == null || shouldShowError(error.errorType);
    }

    public static void showBusinessError(APFlowTipView tipView, O2oError error, int defaultMessageId) {
        showBusinessError(tipView, error, getString(tipView, defaultMessageId));
    }

    /**
     * Unlike showError with an O2oError, this always uses tip type 18 with no retry action, and it
     * prefers the error's own message over the default even for type -2000.
     */
    public static void showBusinessError(APFlowTipView tipView, O2oError error, String defaultMessage) {
        String message = defaultMessage;
        if(error != null && !TextUtils.isEmpty(error.errorMessage)) {
            message = error.errorMessage;
        }
        showError(tipView, message, 18, null);
    }

    public static void showEmpty(APFlowTipView tipView) {
        showEmpty(tipView, R.string.common_error_toast_message_default);
    }

    public static void showEmpty(APFlowTipView tipView, int messageId) {
        showEmpty(tipView, getString(tipView, messageId));
    }

    public static void showEmpty(APFlowTipView tipView, String message) {
        showError(tipView, message, 17, null);
    }

    public static void showError(APFlowTipView tipView, O2oError error, View.OnClickListener retry){
        Context context = getContext(tipView);
        String errorMessage = getErrorMessage(context, error);
        int flowTipViewType = getFlowTipViewType(error);
        showError(tipView, errorMessage, flowTipViewType, retry);
    }

    /**
     * Sets the text before the tip type, then either installs a retry action labelled from
     * resources or calls setNoAction when no listener is given.
     */
    public static void showError(APFlowTipView tipView, String errorMessage, int flowTipViewType, View.OnClickListener retry){
        if(tipView != null){
            tipView.setTips(errorMessage);
            tipView.resetFlowTipType(flowTipViewType);
            if(retry != null) {
                tipView.setAction(getString(tipView, R.string.common_error_tip_action_retry), retry);
            }else{
                tipView.setNoAction();
            }
        }
    }

    public static void showError(APFlowTipView tipView, String message, O2oError error, View.OnClickListener retry){
        int flowTipViewType = getFlowTipViewType(error);
        showError(tipView, message, flowTipViewType, retry);
    }

    private static void showToast(Context context, int iResId, CharSequence message, int duration){
        if(context != null) SimpleToast.makeToast(context, iResId, message, duration).show();
    }

    public static void toast(Context context, int resId){
        toast(context, resId, DURATION_SHORT);
    }

    public static void toast(Context context, int resId, int duration){
        toast(context, getString(context, resId), duration);
    }

    /**
     * Full pipeline for a typed error: nothing is shown for 1002; otherwise the icon and message
     * come from the type, always with the short duration.
     */
    public static void toast(Context context, int errorType, String errorMessage){
        if(shouldShowError(errorType)) {
            showToast(context, getErrorIcon(errorType), getErrorMessage(context, errorType, errorMessage), DURATION_SHORT);
        }
    }

    public static void toast(Context context, O2oError error){
        if(shouldShowError(error)) {
            showToast(context, getErrorIcon(error), getErrorMessage(context, error), DURATION_SHORT);
        }
    }

    public static void toast(Context context, String message){
        toast(context, message, DURATION_SHORT);
    }

    public static void toast(Context context, String message, int duration){
        showToast(context, 0, message, duration);
    }

    /**
     * Passes an empty message, but type -2000 ignores it and resolves the network message string
     * and its icon.
     */
    public static void toastNetworkError(Context context){
        toast(context, -2000, "");
    }

}
