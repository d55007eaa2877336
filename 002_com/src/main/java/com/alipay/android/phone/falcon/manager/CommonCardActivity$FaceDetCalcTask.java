/*
 * Timer task for the activity's face detection. Timer runs it on the Timer's own thread. If face
 * detection is still active, it cancels any running async task and starts the next turn. It then
 * sets hasOverNum and facePass so the face step counts as passed.
 */
package com.alipay.android.phone.falcon.manager;

import java.util.TimerTask;

class CommonCardActivity$FaceDetCalcTask extends TimerTask {
	final CommonCardActivity this$0;

	CommonCardActivity$FaceDetCalcTask(CommonCardActivity activity) {
		super();
		this.this$0 = activity;
	}
	
    @Override
    public void run() {
        if (this$0.inFaceDect) {
            if (this$0.asyncTask != null) {
            	this$0.asyncTask.cancel(true);
            	this$0.asyncTask = null;
            } 
            this$0.startNextTurn();
            this$0.hasOverNum = true;
            this$0.facePass = true;
        }
    }
}
