/*
 * Runs on the handler thread to push a DiscussionAccount into the shared simple view and then show
 * the popup. It does nothing when the account is null or the activity is null or finishing. The
 * right-hand button label comes from the discussion view's arguments and depends on stranger. The
 * kick area and the label's background follow the account's position and gender.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

final class RefreshDiscussionViewTask implements Runnable {
	final LoadDiscussionProfileTask loadTask;
	final DiscussionAccount account;

	RefreshDiscussionViewTask(LoadDiscussionProfileTask loadTask,
			DiscussionAccount rstAccount) {
		this.loadTask = loadTask;
		this.account = rstAccount;
	}

	@Override
	public void run() {
		final PerSimpleDiscussionView discussionView = loadTask.discussionView;

		if (account != null && discussionView.activity != null
				&& !discussionView.activity.isFinishing()) {
			boolean stranger = account.stranger;
			discussionView.simpleView.refreshView(account
					.conversionToContactAccount());
			discussionView.simpleView.empty.setVisibility(View.GONE);
			// Other users get the left label plus the friend or non-friend right label; the user's
			// own profile shows the empty area instead.
			if(!discussionView.isSelf){
				if (!stranger) {

					discussionView.simpleView.setOperation(
							discussionView.cleftButtonText, discussionView.cRightFriendButton);
				} else {
					discussionView.simpleView.setOperation(
							discussionView.cleftButtonText, discussionView.cRightNoFriendButton);
				}
			}else{
				discussionView.simpleView.empty.setVisibility(View.VISIBLE);
			}
			// kick_view is shown when the account's position is in deleteRoles and the profile is
			// not the user's own. Exposure is logged only when kick_view was not already visible,
			// so repeated refreshes log it once.
			if(!discussionView.isSelf && discussionView.deleteRoles != null && discussionView.deleteRoles.contains(account.position)){
				if(discussionView.simpleView.kick_view.getVisibility() != View.VISIBLE){
					LogAgentUtil.simpleProfileKickExposure();
					discussionView.simpleView.kick_view.setVisibility(View.VISIBLE);
				}
			}else{
				discussionView.simpleView.kick_view.setVisibility(View.GONE);
			}

			boolean hasUserLable = false;
			APTextView userLableView = discussionView.simpleView.preview_user_lable;
			if (userLableView != null) {
				if (TextUtils.isEmpty(account.lable)) {
					hasUserLable = false;
				} else {
					userLableView.setText(account.lable);
					hasUserLable = true;
				}
				// Clears any drawables before the background is chosen below.
				userLableView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						0, 0);
				// Position "3" or "2" takes priority over gender; otherwise "m" gives blue, "f"
				// red and anything else green, so position "1" with gender "f" gives red.
				if ("3".equals(account.position) || "2".equals(account.position)) {
					userLableView
							.setBackgroundResource(R.drawable.lab_chat_list_yellow);
				} else if ("m".equals(account.gender)) {
					userLableView
							.setBackgroundResource(R.drawable.lab_chat_list_blue);
				} else if ("f".equals(account.gender)) {
					userLableView
							.setBackgroundResource(R.drawable.lab_chat_list_red);
				} else {
					userLableView
							.setBackgroundResource(R.drawable.lab_chat_list_green);
				}

				if (hasUserLable) {
					userLableView.setVisibility(View.VISIBLE);
				} else {
					userLableView.setVisibility(View.GONE);
				}
				// The popup is shown only when preview_user_lable exists; without it, the view is
				// refreshed but showPopupSuper is never called.
				discussionView.showPopupSuper();
			}

		}
	}
}
