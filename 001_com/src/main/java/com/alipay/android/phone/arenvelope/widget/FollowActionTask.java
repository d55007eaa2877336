package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

import org.json.JSONObject;

/**
 * Shows the "alert" of an opened gift's followAction as a notice dialog: its "title" and "desc",
 * "btn1" as the negative and "btn2" as the positive button, whose links ("btn1A", "btn2A") the
 * button actions open. Nothing is shown when the followAction carried no alert.
 */
final class FollowActionTask implements Runnable {
    final GiftOpener opener;
    final JSONObject params;

    FollowActionTask(GiftOpener giftOpener, JSONObject params) {
        this.opener = giftOpener;
        this.params = params;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (this.params == null) {
            return;
        }
        APNoticePopDialog dialog = new APNoticePopDialog(this.opener.context, this.params.optString("title"),
                this.params.optString("desc"), this.params.optString("btn2"), this.params.optString("btn1"));
        dialog.setNegativeListener(new NegativeButtonAction(this));
        dialog.setPositiveListener(new PositiveButtonAction(this));
        dialog.show();
    }
}
