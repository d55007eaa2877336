/*
 * Opens a fixed help page by asking the wallet service, through the shared bridge, to load its
 * URL, with the fragment's context as the sender.
 */
package com.alipay.android.phone.wallet.standalone;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.standalone.util.ServiceBridge;

final class HelpClickListener implements OnClickListener {
    HelpClickListener(BarcodePayFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // MenuItemClickListener sends this same URL for its user guide entry.
        bundle.putString("KEY_URL", "https://help.example/detailSolution.htm?knowledgeType=1&scene=app_questionId_stats&questionId=565809");
        ServiceBridge.getInstance().sendAction(this.owner.getContext(), "ACTION_OPEN_URL", bundle);
    }

    final BarcodePayFragment owner;
}
