/*
 * Turns error values, either a raw type code with a message or an O2oError, into the icon, text
 * and view type used to show them, and applies them to an AUNetErrorView or a SimpleToast. Type
 * -2000 is handled as the network error: it gets its own string, toast icon and view type 16, and
 * toastNetworkError raises it. Type 1002 maps to view type 19 and is suppressed by the toast
 * methods; other types use view type 18 and the given message or a default string. The helpers
 * accept a null view or context and then do nothing or fall back to an empty string.
 */
package com.alipay.android.phone.wallet.o2ointl.base.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.common.widget.SimpleToast;

/**
 * 错误工具类
 */
public class ErrorUtils {
    private ErrorUtils() {
    }

    /**
     * Taking the context from the view lets view-based helpers work without a Context argument,
     * and yields null for a null view.
     */
    private static Context getViewContext(View target) {
        return target != null ? target.getContext() : null;
    }

    /**
     * Empty string rather than null, so a missing context never leads to null being shown or
     * passed on.
     */
    private static String getStringOrEmpty(Context context, int resId) {
        return context != null ? context.getString(resId) : "";
    }

    private static String getViewString(View target, int resId) {
        return getStringOrEmpty(getViewContext(target), resId);
    }

    private static void showToast(Context context, int iconResId, CharSequence text, int duration) {
        if (context != null) {
            SimpleToast.makeToast(context, iconResId, text, duration).show();
        }
    }

    /**
     * Only the network type -2000 gets an icon; 0 means the toast is built with no icon resource.
     */
    public static int getErrorIcon(int errType) {
        if (errType == -2000) {
            return com.alipay.mobile.ui.R.drawable.simple_toast_exception;
        }
        return 0;
    }

    public static int getErrorIcon(O2oError error) {
        return error == null ? 0 : getErrorIcon(error.errorType);
    }

    public static String getErrorMessage(Context context, int errType, String message) {
        String result;

        // A network error always shows the fixed network string and ignores any message passed in.
        if (errType == -2000) {
            result = getStringOrEmpty(context, R.string.intl_common_flow_network_error);
        } else {
            // For other types a non-empty message wins; null or empty falls back to the default
            // string.
            result = TextUtils.isEmpty(message) ? getStringOrEmpty(context, R.string.intl_common_error_message_default)
                : message;
        }

        return result;
    }

    /**
     * A null error yields the default message, not the network text.
     */
    public static String getErrorMessage(Context context, O2oError error) {
        return error == null ? getStringOrEmpty(context, R.string.intl_common_error_message_default) : getErrorMessage(
            context, error.errorType, error.errorMessage);
    }

    public static int getFlowTipViewType(int errType) {
        int type;

        // Example: -2000 gives 16, 1002 gives 19, and any other code, including 0, gives 18.
        switch (errType) {
            case -2000:
                type = 16;
                break;
            case 1002:
                type = 19;
                break;
            default:

                type = 18;
                break;
        }

        return type;
    }

    public static int getFlowTipViewType(O2oError error) {
        // A null error is treated like an unknown type and gets 18.
        return error == null ? 18 : getFlowTipViewType(error.errorType);
    }

    /**
     * Searches from the window's decor view so a view already inflated from the stub is found
     * anywhere in the activity.
     */
    public static AUNetErrorView loadFlowTipView(Activity activity, ViewStub viewStub) {
        View decorView = null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                decorView = window.getDecorView();
            }
        }

        return loadFlowTipView(decorView, viewStub);
    }

    public static AUNetErrorView loadFlowTipView(View parent, ViewStub viewStub) {
        if (parent != null && viewStub != null) {
            // Looks for a view already inflated under the stub's inflated id, so repeated calls
            // reuse it rather than inflating the stub again, which a ViewStub allows only once.
            View view = parent.findViewById(viewStub.getInflatedId());

            if (view == null) {
                view = viewStub.inflate();
            }

            // Returns null when the found or inflated view is not an AUNetErrorView.
            if (view instanceof AUNetErrorView) {
                return (AUNetErrorView)view;
            }
        }

        return null;
    }

    public static boolean shouldShowError(int errType) {
        // Type 1002 is never toasted; every other type is.
        return errType != 1002;
    }

    public static boolean shouldShowError(O2oError error) {
        // A null error still counts as showable, and the toast then carries the default message.
        return error == null || shouldShowError(error.errorType);
    }

    public static void showBusinessError(AUNetErrorView flowTipView, O2oError error, int defaultMessageStringId) {
        showBusinessError(flowTipView, error, getViewString(flowTipView, defaultMessageStringId));
    }

    public static void showBusinessError(AUNetErrorView flowTipView, O2oError error, String defaultMessage) {
        // Business errors always use type 18 with no retry action, preferring the error's own
        // message over the given default.
        showError(flowTipView, error != null && !TextUtils.isEmpty(error.errorMessage) ? error.errorMessage
            : defaultMessage, 18, null);
    }

    public static void showEmpty(AUNetErrorView flowTipView) {
        showEmpty(flowTipView, R.string.intl_common_error_message_default);
    }

    public static void showEmpty(AUNetErrorView flowTipView, int messageStringId) {
        showEmpty(flowTipView, getViewString(flowTipView, messageStringId));
    }

    public static void showEmpty(AUNetErrorView flowTipView, String message) {
        // The empty state uses type 17 with no action.
        showError(flowTipView, message, 17, null);
    }

    public static void showError(AUNetErrorView flowTipView, O2oError error, View.OnClickListener listener) {
        // Message and view type both come from the error, and a retry button appears only when a
        // listener is given.
        showError(flowTipView, getErrorMessage(getViewContext(flowTipView), error), getFlowTipViewType(error), listener);
    }

    public static void showError(AUNetErrorView flowTipView, String errorMessage, int flowTipViewType,
                                 View.OnClickListener actionListener) {
        if (flowTipView != null) {
            flowTipView.resetNetErrorType(flowTipViewType);
            flowTipView.setTips(errorMessage);

            // A null listener removes the action button; otherwise the button is labelled with the
            // try-again string and calls the listener.
            if (actionListener == null) {
                flowTipView.setNoAction();
            } else {
                flowTipView.setAction(getViewString(flowTipView, R.string.intl_common_flow_try_again), actionListener);
            }
        }
    }

    public static void showError(AUNetErrorView flowTipView, String errorMessage, O2oError error,
                                 View.OnClickListener actionListener) {
        showError(flowTipView, errorMessage, getFlowTipViewType(error), actionListener);
    }

    public static void toast(Context context, int stringId) {
        // Duration 0 is what every toast helper without a duration argument passes on.
        toast(context, stringId, 0);
    }

    public static void toast(Context context, int stringId, int duration) {
        toast(context, getStringOrEmpty(context, stringId), duration);
    }

    public static void toast(Context context, int errType, String message) {
        if (shouldShowError(errType)) {
            showToast(context, getErrorIcon(errType), getErrorMessage(context, errType, message), 0);
        }
    }

    public static void toast(Context context, O2oError error) {
        if (shouldShowError(error)) {
            showToast(context, getErrorIcon(error), getErrorMessage(context, error), 0);
        }
    }

    public static void toast(Context context, String text) {
        toast(context, text, 0);
    }

    public static void toast(Context context, String text, int duration) {
        showToast(context, 0, text, duration);
    }

    public static void toastNetworkError(Context context) {
        // An empty message is enough, since type -2000 always uses the network string.
        toast(context, -2000, "");
    }
}
