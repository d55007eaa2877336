/*
 * Gives an app tile in edit mode a spoken label. When the accessibility node is built, the default
 * info is filled first, then the content description is replaced with the add or delete string,
 * chosen by the edit state fixed at construction.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

import com.alipay.android.phone.home.market.constants.AppEditState;
import com.alipay.android.phone.openplatform.R;

final class AppEditAccessibilityDelegate extends AccessibilityDelegateCompat{

    final AppViewHolder holder;
    final AppEditState   state;

    AppEditAccessibilityDelegate(AppViewHolder holder, AppEditState state) {
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilitynodeinfocompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilitynodeinfocompat);
        // Any other state keeps whatever description the superclass set. The strings come from the
        // context of the holder captured in the constructor.
        if(state == AppEditState.TOADD){
            accessibilitynodeinfocompat.setContentDescription(holder.context.getString(R.string.edit_add));
        }else if(state == AppEditState.TODELETE){
            accessibilitynodeinfocompat.setContentDescription(holder.context.getString(R.string.edit_del));
        }
    }

}
