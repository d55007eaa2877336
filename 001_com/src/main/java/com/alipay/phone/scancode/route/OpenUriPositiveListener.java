/*
 * Positive-button listener that tries to open the stored uri with a VIEW intent, then dismisses
 * the static notice dialog and schedules the app's delayed destruction.
 */
package com.alipay.phone.scancode.route;

import android.content.Intent;
import android.net.Uri;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.scan.util.ScanLogger;

/** Click listener to open a uri and destroy app. */
final class OpenUriPositiveListener implements APNoticePopDialog.OnClickPositiveListener {
	final CodeRouter owner;
	final String uri;

	OpenUriPositiveListener(CodeRouter owner, String uri) {
		this.owner = owner;
		this.uri = uri;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick() {
		// A failure in parsing or starting the activity is only logged. The dismissal and
		// destruction below still happen.
		try {
			final Intent intentToAny = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			// NEW_TASK lets the activity start from the application context rather than from an
			// Activity.
			intentToAny.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			owner.getApplication().getMicroApplicationContext()
					.startActivity(owner.getApplication(), intentToAny);
		} catch (Exception e) {
			ScanLogger.debug2("CodeRouter", e.getMessage());
		}
		CodeRouter.noticeDialog.dismiss();
		owner.destroyDelayed();
	}
}
