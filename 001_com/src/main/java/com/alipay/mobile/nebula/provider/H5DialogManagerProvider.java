package com.alipay.mobile.nebula.provider;

/**
 * Shows the H5 container's dialogs; the listeners hear the clicks on their buttons.
 */
public interface H5DialogManagerProvider {

    interface OnClickPositiveListener {
        void onClick();
    }

    interface OnClickNegativeListener {
        void onClick();
    }
}
