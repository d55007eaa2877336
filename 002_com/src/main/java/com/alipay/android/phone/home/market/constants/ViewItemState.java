package com.alipay.android.phone.home.market.constants;

/**
 * The state of an app item on the home grid: shown normally, in edit mode, or being dragged.
 */
public enum ViewItemState {
    NORMAL,
    EDIT,
    DRAGGED
}
