/*
 * Runs on the UI thread to finish the sharing activity and then open a screen for the share
 * target. Types 1 and 2 open a chat with the target id, and types 11 and 12 open fixed scheme
 * URLs. Any other type only finishes the activity.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.share;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;

/** 
* @ClassName: ShareJumpRunnable 
*  
*/  
final class ShareJumpRunnable implements Runnable
{
	final Activity activity;

	final ShareTarget target;

	ShareJumpRunnable(Activity activity, ShareTarget target)
	{
		this.activity = activity;
		this.target = target;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run()
	{
		// Finishing happens first and is not undone, even when the type matches no case.
		this.activity.finish();

		int userType = target.getTargetType();
		String userId = "";
		String loginId = "";
		switch (userType) {
		// Only type 1 also passes the contact's login id, and only when a contact account is
		// present; type 2 sends an empty login id.
		case 1://聊天
			if(target.getContactAccount()!=null){
				loginId = target.getContactAccount().getLoginId();	
			}
			
			userId = target.getTargetId();
			SampleShareCallback.openChat(String.valueOf(userType), userId, loginId);
			break;
		case 2:
			userId = target.getTargetId();
			SampleShareCallback.openChat(String.valueOf(userType), userId, loginId);
			break;
		case 11:
			SampleShareCallback
					.openScheme("alipays://platformapi/startapp?appId=20000292&actionType=list");
			break;
		// The group URL is built by appending the target id to the end of the scheme string.
		case 12:  // 群
			SampleShareCallback
					.openScheme("alipays://platformapi/startApp?appId=20000943&path=homepage&sourceId=redenvelope&groupId="
							+ target.getTargetId());
			break;
		}

	}
}
