/*
 * Process-wide hook that lets one registered wrapper decorate click and item-click listeners; with
 * no wrapper set, each listener is returned unchanged.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;
import android.widget.AdapterView;

public class APViewEventHelper {

    /**
     * Static and shared by every caller; setWrapper replaces it, and passing null turns wrapping
     * off.
     */
    private static ClickListenerWrapper clickListenerWrapper;
    public static void setWrapper(ClickListenerWrapper wrapper) {
        APViewEventHelper.clickListenerWrapper = wrapper;
    }

    public static View.OnClickListener wrapClickListener(View.OnClickListener l) {
        if (clickListenerWrapper != null) {
            return clickListenerWrapper.wrap(l);
        }
        return l;
    }

    public static AdapterView.OnItemClickListener wrapItemClickListener(AdapterView.OnItemClickListener l) {
        if(clickListenerWrapper != null) {
            return clickListenerWrapper.wrap(l);
        }
        return l;
    }

}
