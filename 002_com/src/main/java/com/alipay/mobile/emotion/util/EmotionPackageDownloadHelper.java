/*
 * Downloads an emotion package zip through the platform's multimedia file service and sends
 * messages about download state. downloadFile saves the zip under the package's emotion root
 * folder and attaches a DownloadCallback, which later starts the add. runRpc first fetches the
 * package detail, and PackageDetailRpc then calls downloadFile. mHandler is shared with
 * AddEmotionCallback to move add results onto the main thread.
 */
package com.alipay.mobile.emotion.util;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.emotion.handle.msg.HandlerMessage;
import com.alipay.mobile.emotion.handle.msg.MessageUtil;
import com.alipay.mobile.emotion.widget.AddPackageCallback;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;

import java.io.File;
import java.util.HashMap;

public class EmotionPackageDownloadHelper
{
  /**
   * Looked up once when the class loads, so the launcher's micro-application context must already
   * be available by then.
   */
  public static final MultimediaFileService fileService = 
					(MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
						getExtServiceByInterface(MultimediaFileService.class.getName());
  
  static final Handler mHandler = new Handler(Looper.getMainLooper());

	public static void downloadFile(APFileDownCallback fileDownCallback,
			EmotionPackageBriefVO emotionPackageBriefVO, AddPackageCallback addPackageCallback)
	{
		APFileReq paramAPFileReq = new APFileReq();
		paramAPFileReq.setCloudId(emotionPackageBriefVO.getPackageFid());
		String dirPath = MagicZipFileReader.getEmotionRootFolderPath(emotionPackageBriefVO.getPackageId());
		// For example, package id p1 is saved as <root folder for p1>/p1.zip.
		paramAPFileReq.setSavePath(dirPath + File.separator + emotionPackageBriefVO.getPackageId() + ".zip");
		HashMap hashMap = new HashMap();
		fileService.downLoad(paramAPFileReq, new DownloadCallback(emotionPackageBriefVO, hashMap,
					emotionPackageBriefVO, addPackageCallback, fileDownCallback), "social_emotion");
	}

	static void notifyDownloadStatus(String packageId,
			EmoiDownloader.DownloadStatus downloadStatus)
	{
	  new StringBuilder("notifyDownloadStatus,status:").append(downloadStatus).append(",packageId:").append(packageId);
	  HashMap hashMap = new HashMap();
	  hashMap.put("packageId", packageId);
	  // The install message carries only the package id; downloadStatus is not put into the map.
	  MessageUtil.sendMessage(new HandlerMessage("com.alipay.emotion.message.install",hashMap));
	}
	
	public static void runRpc(String packageId){
		PackageDetailRpc detailRpc = new PackageDetailRpc(packageId);
		detailRpc.setShowProgressDialog(false);
		detailRpc.setShowNetworkErrorView(false);
		detailRpc.start();
	}
}
