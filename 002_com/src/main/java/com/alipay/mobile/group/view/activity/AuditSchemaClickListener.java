/*
 * Click handler on the group home screen that opens the community's auditSchema through
 * JumpUtil.startH5OrActivty. It does nothing when communityResp is null or auditSchema is empty,
 * and a failing jump is only logged.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.emotion.util.JumpUtil;

final class AuditSchemaClickListener implements View.OnClickListener {
    final GroupHomeActivity activity;

    AuditSchemaClickListener(GroupHomeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (this.activity.communityResp != null && !TextUtils.isEmpty(this.activity.communityResp.auditSchema)) {
            try {
                JumpUtil.startH5OrActivty(this.activity.communityResp.auditSchema);
            } catch (Throwable e) {
                LogCatLog.e("GroupHomeActivity", e);
            }
        }
    }
}
