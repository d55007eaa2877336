/*
 * Handles the start button on the navigation page. It reads NavigationActivity's package-visible
 * request, behavior id and record service, launches the detection page with them and closes the
 * navigation page.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class StartDetectClickListener implements View.OnClickListener {

	final NavigationActivity activity;

	StartDetectClickListener(NavigationActivity activity) {
		this.activity = activity;
	}

	/**
	 * Records 3024, forwards the same request, behavior id and app description to SimpleFaceDetectActivity, and
	 * finishes this page.
	 */
	public final void onClick(View v) {
		activity.recordService.write(3024);
		Context context = activity.getApplicationContext();
		Intent intent = new Intent();
		intent.setClassName(context, "com.alipay.mobile.security.faceauth.ui.bank.SimpleFaceDetectActivity");
		// NEW_TASK is required because the start comes from the application context rather than an
		// activity. SINGLE_TOP reuses an existing detection page if one is already on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putSerializable("face_req", activity.mAntDetectParameter);
		bundle.putString("face_behavior_uniqueid", activity.behaviorUniqueId);
		// The app description is taken from the navigation page's own launching intent and copied
		// across unchanged.
		bundle.putString("com.alipay.mobile.security.bio.action.intent.app", activity.getIntent().getStringExtra("com.alipay.mobile.security.bio.action.intent.app"));
		intent.putExtras(bundle);
		context.startActivity(intent);
		// Finishing here takes the navigation page off the back stack, so backing out of detection
		// does not return to it.
		activity.finish();
	}
}
