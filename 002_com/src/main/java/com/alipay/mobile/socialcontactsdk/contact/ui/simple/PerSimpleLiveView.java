/*
 * Simple profile popup for a member in a live context. parseArguments takes the live id and a
 * create flag. initResources inflates a contribution row into the display view, hides it, and
 * starts ProfileLoadTask in the background. The static helpers take the view as an argument so
 * that task can drive the loading dialog, toasts and the final refresh. The dialog and toast
 * helpers act only when the activity is a BaseFragmentActivity.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class PerSimpleLiveView extends PerSimpleBaseView {
	String liveId;
	boolean createMode;
	APRelativeLayout contributionLayout;
	APTextView contributionText;
	public PerSimpleLiveView(Activity activity,Bundle bundle,View parentView){
		super(activity,bundle,parentView);
	}

	static void dismissLoading(PerSimpleLiveView view) {
		if (view.activity instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) view.activity).dismissProgressDialog();
		}
	}

	static void refreshLiveView(PerSimpleLiveView view, ContactAccount account, String contribution) {
		// Skipped when the activity is null or finishing; ViewDismissListener sets it to null when
		// the popup closes.
		if (view.activity != null && !view.activity.isFinishing()) {
			if (!TextUtils.isEmpty(view.groupUserName)) {
				// The group nickname held by the view replaces the one on the passed account
				// object itself.
				account.groupNickName = view.groupUserName;
			}
			view.simpleView.refreshView(account);
			// Create mode hides the contribution row and shows the empty area; otherwise the row
			// is shown and the empty area hidden.
			if (view.createMode) {
				view.contributionLayout.setVisibility(View.GONE);
				view.simpleView.empty.setVisibility(View.VISIBLE);
			} else {
				SpannableStringBuilder builder;
				if (!TextUtils.isEmpty(contribution)) {
					String text = view.activity.getString(R.string.simpleprofile_contribution_pre) + contribution;
					builder = new SpannableStringBuilder(text);
					// The span covers only the appended value: a prefix of length 5 and
					// contribution "120" give start 5 and end 8.
					int start = text.indexOf(contribution);
					int end = contribution.length() + start;
					builder.setSpan(new ForegroundColorSpan(view.activity.getResources()
							.getColor(R.color.contribution_text_color)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				} else {
					// With no contribution, the "not yet" text is appended and colored gray.
					String notYet = view.activity.getString(R.string.simpleprofile_not_yet);
					String text = view.activity.getString(R.string.simpleprofile_contribution_pre) + notYet;
					builder = new SpannableStringBuilder(text);
					int start = text.indexOf(notYet);
					int end = notYet.length() + start;
					builder.setSpan(new ForegroundColorSpan(Color.GRAY), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				}
				view.contributionLayout.setVisibility(View.VISIBLE);
				view.contributionText.setText(builder);
				view.simpleView.empty.setVisibility(View.GONE);
			}
		}
	}

	static void showToast(PerSimpleLiveView view, String message) {
		if (view.activity instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) view.activity).toast(message, Toast.LENGTH_SHORT);
		}
	}

	static void showLoading(PerSimpleLiveView view) {
		if (view.activity instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) view.activity).showProgressDialog("");
		}
	}
	
	@Override
	public final boolean parseArguments() {
		boolean result = false;
		liveId = arguments.getString(bizIdKey);
		createMode = arguments.getBoolean("create", false);
		if (!TextUtils.isEmpty(liveId)) {
			result = true;
		}

		return result;
	}

	@Override
	public final void initResources() {
		View rootView = LayoutInflater.from(activity).inflate(
				R.layout.live_display_layout, null);
		contributionText = (APTextView) rootView
				.findViewById(R.id.contribution_text);
		// contributionLayout is the display view itself, so hiding it hides the whole display view
		// along with the added row.
		contributionLayout = (APRelativeLayout) this.getDisplayView();
		contributionLayout.addView(rootView);
		contributionLayout.setVisibility(View.GONE);
		if (initKey.equals(initKey)) {
			BackgroundExecutor.execute(new ProfileLoadTask(this));
		}

	}

	@Override
	public final void onSimpleAction(int type, String content) {
		// Only types 3 and 4 do anything; other buttons neither dismiss nor reach a callback.
		if(3 == type || 4 == type){
			dismissPopup();
		}
		
	}

}
