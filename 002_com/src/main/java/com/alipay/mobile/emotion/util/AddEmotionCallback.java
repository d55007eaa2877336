/*
 * Moves the data manager's add result to the main thread by posting a FailRunnable or
 * SuccessRunnable that carries this callback and, through it, the task.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.mobile.emotion.widget.AddPackageCallback;

class AddEmotionCallback
  implements AddPackageCallback
{
	final AddEmotionAsyncTask task;

	AddEmotionCallback(AddEmotionAsyncTask task)
	{
		this.task = task;
	}

	public void onFail(String failDesc)
	{
		EmotionPackageDownloadHelper.mHandler.post(new FailRunnable(this, failDesc));
	}

	public void onSuccess()
	{
		EmotionPackageDownloadHelper.mHandler.post(new SuccessRunnable(this));
	}
}
