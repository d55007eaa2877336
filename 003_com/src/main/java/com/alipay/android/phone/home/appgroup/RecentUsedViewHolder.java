/*
 * Per-row cache of a recent-app item's icon and name views, stored as the row view's tag so
 * recycled rows skip repeated view lookups.
 */
package com.alipay.android.phone.home.appgroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;

final class RecentUsedViewHolder {
    AUImageView icon;
    AUTextView name;

    RecentUsedViewHolder() {
        super();
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
    }
}
