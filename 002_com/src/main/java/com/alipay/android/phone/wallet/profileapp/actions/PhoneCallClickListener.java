/*
 * Click handler for a phone number that shows a single-choice menu with one call item;
 * DialMenuItemListener handles the choice with the same number.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;

import java.util.ArrayList;
import java.util.List;

final class PhoneCallClickListener implements OnClickListener {
    final String phoneNumber;
    final ProfilePageBinder host;

    PhoneCallClickListener(ProfilePageBinder profilePageBinder, String str) {
        this.host = profilePageBinder;
        this.phoneNumber = str;
    }

    public final void onClick(View view) {
        ProfilePageBinder profilePageBinder = this.host;
        String str = this.phoneNumber;
        SingleChoiceContextMenu singleChoiceContextMenu = new SingleChoiceContextMenu(profilePageBinder.activity);
        List arrayList = new ArrayList(2);
        MenuItem menuItem = new MenuItem();
        // The only item has id and position 0, the value DialMenuItemListener dials on.
        menuItem.mItemId = 0;
        menuItem.mItemText = profilePageBinder.activity.getString(ResString.profile_call);
        arrayList.add(menuItem);
        // The dialog is skipped once the activity is finishing.
        if (!profilePageBinder.activity.isFinishing()) {
            singleChoiceContextMenu.showDialog(null, arrayList, new DialMenuItemListener(profilePageBinder, str));
        }
    }
}
