/*
 * Accessibility delegate that gives an app-group grid cell a spoken description matching its edit
 * state. A TOADD cell reads the edit_add string and a TODELETE cell reads edit_del, both resolved
 * through the holder's context. Any other state keeps whatever description the default
 * initialization set.
 */
package com.alipay.android.phone.home.appgroup;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.openplatform.R;

final class AccessibilityDescriptionDelegate extends AccessibilityDelegateCompat {
    final  AppState state;
    final  AppGroupViewHolder holder;

     AccessibilityDescriptionDelegate(AppGroupViewHolder holder, AppState state) {
        super();
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
        this.holder = holder;
        this.state = state;
    }

    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The state is final and set at construction, so the description follows the state the
        // delegate was built with, not later changes to the cell.
        if(this.state == AppState.TOADD) {
            info.setContentDescription(this.holder.context.getString(R.string.edit_add));
        }
        else if(this.state == AppState.TODELETE) {
            info.setContentDescription(this.holder.context.getString(R.string.edit_del));
        }
    }
}
