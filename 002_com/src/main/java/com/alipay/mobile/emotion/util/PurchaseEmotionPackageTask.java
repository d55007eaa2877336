/*
 * Sends the purchase RPC for one package id off the main thread; SuccessRunnable starts it after
 * each successful add.
 */
package com.alipay.mobile.emotion.util;

import android.os.AsyncTask;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;

public class PurchaseEmotionPackageTask extends
		AsyncTask<String, Void, CommonResult> {
	protected CommonResult doInBackground(String[] paramArrayOfString) {
		CommonResult localCommonResult = null;
		// Expects the package id as the first argument; errors are logged and yield null.
		try {
			localCommonResult = EmotionRpcServiceBiz.getInstance()
					.purchaseEmotionPackage(paramArrayOfString[0]);
			return localCommonResult;
		} catch (Exception localException) {
			LoggerFactory.getTraceLogger().error(
					EmotionPackageDownloadHelper.class.getSimpleName(),
					localException);
		}
		return null;
	}

	protected void onPostExecute(CommonResult paramCommonResult) {
	}
}
