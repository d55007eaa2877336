/*
 * Tracks one package zip download. Each progress event is recorded per package id in
 * EmoiDownloadStatusMgr and broadcast as a "dwd:progressupdate" message. A finished download
 * starts an AddEmotionAsyncTask that registers the package. On error, the status entry is cleared
 * and the error goes to the caller's file callback, which receives no start, progress or finish
 * events. EmotionPackageDownloadHelper.downloadFile passes the same package object as both model
 * and localModel.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.emotion.handle.msg.HandlerMessage;
import com.alipay.mobile.emotion.handle.msg.MessageUtil;
import com.alipay.mobile.emotion.widget.AddPackageCallback;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;

import java.util.HashMap;

final class DownloadCallback
  implements APFileDownCallback
{
	final EmotionPackageBriefVO model;
	/**
	 * Message payload shared across events: the same map is refilled and sent again on every
	 * progress event, so receivers read the latest packageId and progress values.
	 */
	final HashMap obj;
	final EmotionPackageBriefVO localModel;
	final AddPackageCallback addPackageCallback;
	final APFileDownCallback fileDownCallback;

	DownloadCallback(EmotionPackageBriefVO model, HashMap obj,
			EmotionPackageBriefVO localModel, AddPackageCallback addPackageCallback,
			APFileDownCallback fileDownCallback)
	{
		this.model = model;
		this.obj = obj;
		this.localModel = localModel;
		this.addPackageCallback = addPackageCallback;
		this.fileDownCallback = fileDownCallback;
	}

	public final void onDownloadBatchProgress(
			APMultimediaTaskModel paramAPMultimediaTaskModel, int paramInt1,
			int paramInt2, long paramLong1, long paramLong2)
	{
	}

	public final void onDownloadError(
			APMultimediaTaskModel paramAPMultimediaTaskModel,
			APFileDownloadRsp paramAPFileDownloadRsp)
	{
		EmoiDownloadStatusMgr.getInstance()
				.removeEmoiDownloader(model.getPackageId());
		fileDownCallback.onDownloadError(paramAPMultimediaTaskModel, paramAPFileDownloadRsp);
		new StringBuilder("onDownloadError:").append(paramAPFileDownloadRsp);
	}

	public final void onDownloadFinished(
			APMultimediaTaskModel paramAPMultimediaTaskModel,
			APFileDownloadRsp paramAPFileDownloadRsp)
	{
		// The add runs on an AsyncTask; its outcome reaches addPackageCallback through
		// AddEmotionCallback and the main-thread runnables.
		new AddEmotionAsyncTask(this.addPackageCallback, this.model).execute(new String[0]);
		new StringBuilder("paramAPFileDownloadRsp:").append(paramAPFileDownloadRsp);
	}

	public final void onDownloadProgress(
			APMultimediaTaskModel paramAPMultimediaTaskModel, int paramInt,
			long paramLong1, long paramLong2)
	{
		obj.put("packageId", localModel.getPackageId());
		obj.put("progress", Integer.valueOf(paramInt));
		EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(model.getPackageId(), paramInt);
		MessageUtil.sendMessage(new HandlerMessage("dwd:progressupdate", obj));
		new StringBuilder("packageid:").append(model.getPackageId()).append(",onDownloadProgress:").append(paramInt);
	}

	public final void onDownloadStart(
			APMultimediaTaskModel paramAPMultimediaTaskModel)
	{
		// Registering the package at 0 records it in the status manager before the first progress
		// event arrives.
		EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(model.getPackageId(), 0);
	}
}
