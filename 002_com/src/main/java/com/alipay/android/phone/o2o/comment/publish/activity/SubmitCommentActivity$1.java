/*
 * Handles the back click on the comment-publish screen: when confirmExit returns false, it logs
 * the click to both monitoring channels and closes the activity.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

class SubmitCommentActivity$1 implements View.OnClickListener {
    final SubmitCommentActivity activity;

    SubmitCommentActivity$1(SubmitCommentActivity arg1) {
        this.activity = arg1;
    }

    public void onClick(View view) {
        // Only a false result leads to logging and finish; a true result leaves the screen open as
        // far as this handler is concerned.
        if (!this.activity.confirmExit()) {
            MonitorLogWrap.behavorClick("UC-KB-151222-142", "commback");
            SpmMonitorWrap.behaviorClick(this.activity, "a13.b45.c104.d177", this.activity.statParams);
            this.activity.finish();
        }

    }
}
