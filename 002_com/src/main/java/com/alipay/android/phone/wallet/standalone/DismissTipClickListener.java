/*
 * Turns tips off and then closes them on one click. It stores show_tips as "false" through the
 * wallet service bridge and again in local storage, then simulates a click on the given button.
 */
package com.alipay.android.phone.wallet.standalone;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.alipay.android.phone.wallet.standalone.util.ServiceBridge;

final class DismissTipClickListener implements OnClickListener {
    DismissTipClickListener(BarcodePayFragment owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PREF_FILE_NAME", "prefs_osp_config");
        bundle.putString("KEY_PREF_KEY", "show_tips");
        bundle.putString("KEY_PREF_VALUE", "false");
        ServiceBridge.getInstance().sendAction(this.owner.getContext(), "ACTION_WRITE_SHARED_PREFS", bundle);
        // The same "false" value is written under the local key "l", so a local copy exists
        // besides the service-side preference.
        this.owner.securityHelper.writeString("l", "false");
        // Hands the visible close step to whatever click listener the given button already
        // carries, instead of repeating that work here.
        this.button.performClick();
    }

    final Button button;
    final BarcodePayFragment owner;
}
