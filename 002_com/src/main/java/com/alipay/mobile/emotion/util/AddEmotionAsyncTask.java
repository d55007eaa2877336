/*
 * Hands a downloaded emotion package to the data manager off the main thread, pairing the package
 * with the caller's callback so the completion runnables can later reach both through this task's
 * fields.
 */
package com.alipay.mobile.emotion.util;

import android.os.AsyncTask;

import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.widget.AddPackageCallback;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;

class AddEmotionAsyncTask extends AsyncTask<String, Integer, EmotionPackageBriefVO>
{
	final EmotionPackageBriefVO emotionPackageBriefVO;
	final AddPackageCallback addPackageCallback;

	public AddEmotionAsyncTask(AddPackageCallback paramAddPackageCallback,
			EmotionPackageBriefVO paramEmotionPackageBriefVO)
	{
		this.addPackageCallback = paramAddPackageCallback;
		this.emotionPackageBriefVO = paramEmotionPackageBriefVO;
	}

	protected EmotionPackageBriefVO doInBackground(String[] paramArrayOfString)
	{
		// AddEmotionCallback keeps this task, so the posted runnables can read the package id and
		// the caller's callback from it.
		EmotionDataManager.getInstence().addEmotionPackage(emotionPackageBriefVO, new AddEmotionCallback(this));
		return emotionPackageBriefVO;
	}

	protected void onPostExecute(EmotionPackageBriefVO paramEmotionPackageBriefVO)
	{
	}

	public void onPreExecute()
	{
	}

	protected void onProgressUpdate(Integer[] paramArrayOfInteger)
	{
	}
}
