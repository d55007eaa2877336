package com.alipay.android.phone.home.market.constants;

import com.alipay.android.phone.openplatform.R;

/**
 * What editing would do to an app item: nothing, add it to the home grid or delete it from there,
 * with the icon its edit button shows.
 */
public enum AppEditState {
    DEFAULT(0),
    TOADD(R.drawable.app_add),
    TODELETE(R.drawable.app_remove);

    public final int iconResId;

    AppEditState(int iconResId) {
        this.iconResId = iconResId;
    }
}
