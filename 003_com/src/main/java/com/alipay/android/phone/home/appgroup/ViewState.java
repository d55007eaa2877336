package com.alipay.android.phone.home.appgroup;

/**
 * The state of the app group page: as first shown, normal, being edited, or an item dragged.
 */
public enum ViewState {
    DEFAULT,
    NORMAL,
    EDIT,
    DRAGGED
}
