/*
 * Callback for the publish protocol dialog. Only a positive click acts: it records that the
 * protocol was shown, prompts for a score, and logs the click.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.content.DialogInterface;

import com.alipay.android.phone.o2o.comment.publish.util.CommentProtocolUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

class ProtocolExposeListener implements CommentProtocolUtils.ExposeListener {
	final SubmitCommentActivity activity;

	ProtocolExposeListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void exposedOpenDialog(DialogInterface dialog) {

	}

	@Override
	public void afterPositiveClick() {
		// The flag is saved under ShowedProtocolForPublish and committed at once.
		activity.prefs.putBoolean("ShowedProtocolForPublish", true);
		activity.prefs.commit();

		// The grade picker shimmers only when there is no positive default score, for example 0 or
		// -1.
		if (activity.defaultScore <= 0) {
			activity.smileGradePickView.startShimmerAnimation();
		}

		SpmMonitorWrap.behaviorClick(activity, "a13.b45.c13032.d23894", null);
	}

	@Override
	public void afterNegativeClick() {

	}
}
