/*
 * Edit-mode states of an app cell, each with a name and the action-button drawable; LOCKED and
 * DEFAULT carry -1 instead of a drawable.
 */
package com.alipay.android.phone.home.appgroup;

import com.alipay.android.phone.openplatform.R;

public enum AppState {
    TODELETE("todelete", R.drawable.app_remove),
    LOCKED("locked", -1),
    TOADD("toadd", R.drawable.app_add),
    ADDED("added", R.drawable.app_added),
    DEFAULT("default", -1);
    int iconRes;
    private String name;

    AppState(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }
}
