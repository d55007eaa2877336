/*
 * Runs the action picked from a session's context menu, off the UI thread once
 * ComplainItemClickListener has queued it. The tag chooses the branch: 1 opens the delete-session
 * dialog on the listener's page, 2 looks up the account for the listener's user id and asks for a
 * security report token for it, and any other tag does nothing. Each handled branch then writes
 * its matching behaviour log through LogAgentUtil.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialchatsdk.chat.util.SecurityReportHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialwidget.util.LogAgentUtil;

/**
 * 按显示项目的点击触发
 */
final class ComplainItemTask implements Runnable {
    final ComplainItemClickListener listener;
    final int tag;

    ComplainItemTask(ComplainItemClickListener listener, int tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 1:
                PrivateMsgSessionPage.showDeleteSessionDialog(this.listener.page, this.listener.userId);
                LogAgentUtil.logListDeleteClick();
                break;
            case 2:
                AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
                ContactAccount contact = aliAccountDaoOp.getAccountById(this.listener.userId);
                SecurityReportHelper reportHelper = new SecurityReportHelper(this.listener.page);
                // The same user id fills two argument slots, while contact.account comes from the
                // cached account lookup just above.
                reportHelper.getSecurityReportToken(this.listener.userId, "5", contact.account, "", this.listener.userId, "SNSStrangersChat", "complain_SNSStrangersChat");
                LogAgentUtil.logListComplainClick();
                break;
            default:
                break;
        }
    }
}
