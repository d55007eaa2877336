/*
 * Shows H5 toasts through SimpleToast, mapping a type string to an icon. When SimpleToast's icon
 * toast reports failure, it falls back to a plain Android Toast.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.nebula.provider.H5ToastProvider;
import com.alipay.mobile.nebula.util.H5Log;

public class H5WalletToastProvider implements H5ToastProvider {
    /**
     * Only "success", "fail" and "exception" map to drawables; any other type, including null,
     * yields 0.
     */
    private int getImageId(String type) {
        int imageId = 0;
        if (TextUtils.equals(type, "success")) {
            imageId = R.drawable.toast_ok;
        } else if (TextUtils.equals(type, "fail")) {
            imageId = R.drawable.toast_false;
        } else if (TextUtils.equals(type, "exception")) {
            imageId = R.drawable.toast_exception;
        }
        return imageId;
    }

    /**
     * Passes image id 0, the same value getImageId returns for an unknown type.
     */
    public void makeToast(Context context, String text, int dur) {
        SimpleToast.makeToast(context, 0, text, dur).show();
    }

    public void showToastWithSuper(Context context, String type, CharSequence message, int dur) {
        try {
            // The fallback Toast shows no icon. Exceptions from either path are logged and
            // swallowed, so the caller never sees them.
            if (!SimpleToast.showToastWithSuper(context, getImageId(type), message, dur)) {
                H5Log.e("H5WalletToastProvider not use showToastWithSuper ");
                Toast toast = Toast.makeText(context, message, dur);
                toast.setDuration(dur);
                toast.show();
            }
        } catch (Exception e) {
            H5Log.e("", e);
        }
    }
}
