/*
 * Runnable that fills a SendNextAction with the chosen target and gives it to the next-operation
 * callback for the recent-select page. Type 2 marks the target as a group by id. Any other type
 * marks it as a person wrapped in a ContactAccount. When the callback returns false, every
 * registered activity still alive is finished and the shared activityRefs list is cleared. The
 * callbacks on the page and on the contact service are then released, and the page closes.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SelectItemType;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SendNextAction;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.UserOperation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

final class NextOperationRunnable implements Runnable {
	final RecentSelectPageActivity parent;
	final int operationType;
	final String targetId;
	final NextOpWithActionCallback nextOpCallback;
	final SendNextAction sendAction;
	
	NextOperationRunnable(final RecentSelectPageActivity recentSelectPageActivity,
			final int operationType, final SendNextAction sendAction,
			final String targetId, final NextOpWithActionCallback nextOpCallback) {
	    this.parent = recentSelectPageActivity;
	    this.operationType = operationType;
	    this.sendAction = sendAction;
	    this.targetId = targetId;
	    this.nextOpCallback = nextOpCallback;
    }

	public final void run() {
        if (this.operationType == 2) {
        	this.sendAction.selectItemType = SelectItemType.GROUP;
            this.sendAction.groupId = this.targetId;
        } else {
        	this.sendAction.selectItemType = SelectItemType.PERSON;
        	this.sendAction.accounts = new ArrayList<ContactAccount>();
            // An unknown id still yields an account: when the lookup returns null, a bare
            // ContactAccount holding only the userId is used.
            ContactAccount account = parent.contactService.queryAccountById(this.targetId);
            if(account == null){
                account = new ContactAccount();
                account.userId = this.targetId;
            }
            this.sendAction.accounts.add(account);
        }
        
		// A true result leaves every screen open and every callback registered.
		if(!this.nextOpCallback.handleNextOperation(UserOperation.GO_NEXT_CLICK, parent, this.sendAction)){
			// 关闭之前登记的所有界面
			for (Object ref : NextOpWithActionCallback.activityRefs) {
				WeakReference reference = (WeakReference) ref;
				if (reference != null && reference.get() != null) {
					((Activity) reference.get()).finish();
				}
			}
			NextOpWithActionCallback.activityRefs.clear();
			parent.releaseCallback();
			parent.contactService.clearCallback();//服务也清除下吧
			parent.finish();
		}
    }
}
