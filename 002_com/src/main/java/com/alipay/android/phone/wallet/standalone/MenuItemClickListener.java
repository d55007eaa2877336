/*
 * Handles picks from the fragment's pop-up menu by matching the chosen item's title against
 * localized string resources, so each branch is chosen by text and not by position. Payment
 * settings and the user guide set the config's locked flag and then go through the service bridge.
 * Turning off on-site pay calls showCloseHint, and refresh posts a message to the fragment's
 * handler. A title that matches no resource does nothing.
 */
package com.alipay.android.phone.wallet.standalone;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.wallet.standalone.util.ResourceUtils2;
import com.alipay.android.phone.wallet.standalone.util.ServiceBridge;
import com.alipay.android.phone.wallet.standalone.view.ItemClickListener;

final class MenuItemClickListener implements ItemClickListener {
    MenuItemClickListener(BarcodePayFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    public final void onItemClick(int position) {
        String title = owner.menuItems.get(position).title.toString();

        // TextUtils.equals accepts null on either side, so a missing resource string simply fails
        // to match.
        if (TextUtils.equals(title, owner.getString(ResourceUtils2.getStringId(context, "payment_setting")))) {
            StandaloneConfig.getInstance().locked = true;
            ServiceBridge.getInstance().sendAction(owner.getContext(), "ACTION_PAY_SETTING", null);
        } else if (TextUtils.equals(title, owner.getString(ResourceUtils2.getStringId(context, "user_guide")))) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", "https://help.example/detailSolution.htm?knowledgeType=1&scene=app_questionId_stats&questionId=565809");
            StandaloneConfig.getInstance().locked = true;
            ServiceBridge.getInstance().sendAction(owner.getContext(), "ACTION_OPEN_URL", bundle);
        } else if (TextUtils.equals(title, owner.getString(ResourceUtils2.getStringId(context, "turn_off_onsitepay")))) {
            BarcodePayFragment.showCloseHint(owner);
        } else if (TextUtils.equals(title, owner.getString(ResourceUtils2.getStringId(context, "create_barcode_shortcut")))) {
            // This only shows a toast and creates nothing here.
            Toast.makeText(owner.getActivity(), "\u8be5\u5e94\u7528\u684c\u9762\u5feb\u6377\u65b9\u5f0f\u5df2\u521b\u5efa", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(title, owner.getString(ResourceUtils2.getStringId(context, "refresh_barcode")))) {
            // Only the message code is sent, with no data and no delay.
            owner.handler.sendEmptyMessage(300);
        }

    }

    final Context context;
    final BarcodePayFragment owner;
}
