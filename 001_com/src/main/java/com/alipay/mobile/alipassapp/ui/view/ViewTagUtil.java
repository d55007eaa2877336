/*
 * Stores or clears a string under the id_original_text view tag key, and ignores a null view.
 */
package com.alipay.mobile.alipassapp.ui.view;

import android.view.View;

import com.alipay.mobile.alipassapp.R;

public final class ViewTagUtil {

    public static void clearOriginalText(View view) {
        if (view != null) {
            view.setTag(R.id.id_original_text, null);
        }
    }

    public static void setOriginalText(View view, String text) {
        if (view != null) {
            view.setTag(R.id.id_original_text, text);
        }
    }

}
