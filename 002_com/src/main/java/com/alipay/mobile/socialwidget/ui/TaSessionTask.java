/*
 * Runs one session action for an account id on the session page, chosen by the code given at
 * construction. Codes 0 to 2 call static page methods to exit or delete. Code 3 requests a
 * security report token for the account. Unknown codes do nothing.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialchatsdk.chat.util.SecurityReportHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialwidget.util.LogAgentUtil;

final class TaSessionTask implements Runnable {
    final int action;
    final String accountId;
    final TaSessionPage page;

    TaSessionTask(TaSessionPage taSessionPage, int i, String str) {
        this.page = taSessionPage;
        this.action = i;
        this.accountId = str;
    }

    public final void run() {
        switch (this.action) {
            case 0:
                TaSessionPage.exitDiscussion(this.page, this.accountId);
                return;
            case 1:
                // Codes 1 and 2 both call executeDeleteSession and pass their own code through.
                // Only code 2 also logs a list delete click.
                TaSessionPage.executeDeleteSession(this.page, 1, this.accountId);
                return;
            case 2:
                TaSessionPage.executeDeleteSession(this.page, 2, this.accountId);
                LogAgentUtil.logListDeleteClick();
                return;
            case 3:
                // The account is looked up by id through the cached DAO so that its account field
                // goes into the report token request. A complain click is logged after the
                // request.
                ContactAccount account = UserIndependentCache.getCacheObj(AliAccountDaoOp.class).getAccountById(this.accountId);
                new SecurityReportHelper(this.page).getSecurityReportToken(this.accountId, "5", account.account, "", this.accountId, "SNSStrangersChat", "complain_SNSStrangersChat");
                LogAgentUtil.logListComplainClick();
                return;
            default:
                return;
        }
    }
}
