/*
 * On a click, logs a behavior event tagged with the account's public id and third account id. It
 * then opens PubSetRemarkNameActivity_ with the whole account attached, expecting a result back.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.BehaviorLogEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;

final class ThirdAccountRemarkClickListener implements OnClickListener {
    final ThirdAccountSettingActivity activity;

    ThirdAccountRemarkClickListener(ThirdAccountSettingActivity thirdAccountSettingActivity) {
        this.activity = thirdAccountSettingActivity;
    }

    public final void onClick(View v) {
        String publicId = this.activity.account.mPublicId;
        String thirdAccountId = this.activity.account.mThirdAccountId;
        // The seven constructor strings are fixed event fields. Only publicId and thirdAccountId
        // are set from the account.
        BehaviorLogEvent behaviorLog = new BehaviorLogEvent("YWUC-GZPT-C37", "clicked", "public", "", "thirdAccountView", "remark", "");
        behaviorLog.publicId = publicId;
        behaviorLog.thirdAccountId = thirdAccountId;
        LogAgentUtil2.writeLog5(behaviorLog);
        Intent intent = new Intent(this.activity, PubSetRemarkNameActivity_.class);
        // Putting an object extra requires the account's type to be Serializable or Parcelable,
        // and the remark screen reads it back under the key "thirdAccount".
        intent.putExtra("thirdAccount", this.activity.account);
        // Request code 0 identifies this launch when the result comes back to the activity's
        // onActivityResult.
        this.activity.startActivityForResult(intent, 0);
    }
}
