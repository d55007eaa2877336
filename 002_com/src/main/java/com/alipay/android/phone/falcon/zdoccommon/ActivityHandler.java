/*
 * Routes each message posted to this handler to a callback on the FalconActivityBase it was built
 * with, choosing the callback by the message's what code; other codes reach only the base
 * Handler's handleMessage.
 */
package com.alipay.android.phone.falcon.zdoccommon;

import android.os.Handler;
import android.os.Message;

import com.alipay.android.phone.falcon.manager.FalconActivityBase;

/**
 * 将消息分发给 activity 处理
 */
public final class ActivityHandler extends Handler {

	private final FalconActivityBase activity;
  

	public ActivityHandler(FalconActivityBase falconActivityBase) {
		activity = falconActivityBase;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1000:
			activity.handlePreiviewDataNull();
			break;
		case 1001:
			activity.handlePitureDataNull();
			break;
		case 1004:
			activity.handlePrieviewCBErr();
			break;
		case 1005:
			activity.handlephotoCBErr();
			break;
		case 1006:
			// Only code 1006 passes the Message itself to the activity; every other case calls a
			// method that takes no arguments.
			activity.processDistribute(message);
			break;
		case 1008:
			activity.handleJustPreFail();
			break;
		case 1009:
			activity.handleJustPictureFail();
			break;
		}
		super.handleMessage(message);

	}
}
