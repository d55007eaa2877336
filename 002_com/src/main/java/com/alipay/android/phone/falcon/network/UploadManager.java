/*
 * Builds and sends card image uploads through one shared UploadService. initUploadData joins a
 * compressed image record from setPapersUploadGwContent with a behaviour log from getBehavLogData
 * into an IDCardUploadData, and upload hands that to the service. The single instance is created
 * lazily by getInstance and kept in a static field until release clears it.
 */
package com.alipay.android.phone.falcon.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.alipay.android.phone.falcon.upload.FalconUpLoad;
import com.alipay.android.phone.falcon.upload.IDCardUploadData;
import com.alipay.android.phone.falcon.upload.UploadCallback;
import com.alipay.android.phone.falcon.upload.UploadService;
import com.alipay.android.phone.falcon.zdoccommon.ImageOperate;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.Region;
import com.alipay.bis.common.service.facade.gw.model.papers.PapersUploadGwContent;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavCommon;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavLog;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavTask;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavToken;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisClientInfo;

import java.io.ByteArrayOutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;


public class UploadManager {
	/**
	 * Shared instance; only the context given when it is first created is used.
	 */
	private static UploadManager ourInstance = null;
	private UploadService mUploadService = null;

	private UploadManager(Context context) {
		mUploadService = new UploadService(context);
	}

	/**
	 * Wraps device info, a token record, a formatted timestamp and one fixed task entry into a
	 * behaviour log.
	 */
	private BisBehavLog getBehavLogData(String token, int bioType, int sampleMode) {
		BisBehavLog bisBehavLog = new BisBehavLog();

		BisClientInfo BisClientInfo = new BisClientInfo();
		BisClientInfo.clientVer = "1.0";
		BisClientInfo.model = android.os.Build.MODEL;
		BisClientInfo.os = "android";
		BisClientInfo.osVer = android.os.Build.VERSION.RELEASE;

		BisBehavToken bisBehavToken = new BisBehavToken();
		bisBehavToken.token = token;
		bisBehavToken.type = bioType;
		bisBehavToken.sampleMode = sampleMode;
		bisBehavToken.apdid = "";
		bisBehavToken.bizid = "";
		bisBehavToken.appid = "";
		// The same token fills token, behid and vtoken, while the other ids stay empty strings.
		bisBehavToken.behid = token;
		bisBehavToken.uid = "";
		bisBehavToken.verifyid = "";
		bisBehavToken.vtoken = token;

		Date date = new Date(System.currentTimeMillis());
		String formateTime = "yyyy:MM:dd HH:mm:ss";
		SimpleDateFormat formatter = new SimpleDateFormat(formateTime);

		BisBehavCommon bisBehavCommon = new BisBehavCommon();
		bisBehavCommon.invtp = "";
		bisBehavCommon.retry = "1";
		// The timestamp uses colons in the date part and the default time zone and locale.
		bisBehavCommon.tm = formatter.format(date);

		List<BisBehavTask> list = new ArrayList<>();
		BisBehavTask bisBehavTask = new BisBehavTask();
		bisBehavTask.dur = 0;
		bisBehavTask.idx = "CommonCardActivity";
		bisBehavTask.name = "CommonCardActivity";
		bisBehavTask.quality = 0;
		list.add(bisBehavTask);

		bisBehavLog.behavCommon = bisBehavCommon;
		bisBehavLog.behavTask = list;
		bisBehavLog.behavToken = bisBehavToken;
		bisBehavLog.clientInfo = BisClientInfo;

		return bisBehavLog;
	}

	/**
	 * Once an instance exists, the context argument is ignored and the same object is returned.
	 */
	public static UploadManager getInstance(Context context) {
		if (ourInstance == null) {
			ourInstance = new UploadManager(context);
		}
		return ourInstance;
	}

	/**
	 * Compresses the bitmap and fills the image record with page, certificate type, shoot mode and
	 * device fields.
	 */
	private PapersUploadGwContent setPapersUploadGwContent(Bitmap bitmap, int type,
			String certType, int pageNo) {
		PapersUploadGwContent papersUploadGwContent = new PapersUploadGwContent();
		int quality;
		byte[] bytes = null;
		try {
			// Images with either side above 1280 pixels use quality 50, others 75. For example,
			// 1920x1080 gets 50 and 1280x720 gets 75.
			if (bitmap != null && (bitmap.getWidth() > 1280 || bitmap.getHeight() > 1280)) {
				quality = 50;
			} else {
				quality = 75;
			}
			ByteArrayOutputStream outputStream = ImageOperate.saveSourceImage(bitmap, quality);
			if (outputStream != null) {
				bytes = outputStream.toByteArray();
			}
		} catch (Exception e) {
			e.getMessage();
		}
		papersUploadGwContent.certCode = "";
		papersUploadGwContent.certType = certType;
		papersUploadGwContent.pageNo = pageNo;
		if (bytes != null) {
			ByteString bytesString = ByteString.of(bytes);
			papersUploadGwContent.imgBytes = bytesString;
		}
		papersUploadGwContent.imgStr = "";
		papersUploadGwContent.producer = Build.MANUFACTURER;
		papersUploadGwContent.softWareVersion = Build.VERSION.RELEASE;
		papersUploadGwContent.deviceModel = Build.MODEL;
		papersUploadGwContent.imgTimeGmt = System.currentTimeMillis();
		papersUploadGwContent.imgQualityInfo = "";
		// These assignments replace the build values set above, so softWareVersion and producer
		// are sent as empty strings.
		papersUploadGwContent.softWareVersion = "";
		papersUploadGwContent.producer = "";

		// type 0 maps to shootMode 1, and every other type maps to 0.
		if (type == 0) {
			papersUploadGwContent.shootMode = 1;
		} else {
			papersUploadGwContent.shootMode = 0;
		}
		papersUploadGwContent.faceRegion = new Region();
		Date date = new Date(System.currentTimeMillis());
		String formateTime = "yyyy:MM:dd HH:mm:ss";
		SimpleDateFormat formatter = new SimpleDateFormat(formateTime);
		papersUploadGwContent.lastModifiedTime = formatter.format(date);
		return papersUploadGwContent;
	}

	/**
	 * bizToken serves as both the upload token and the log token. mode becomes the log's bioType,
	 * with a fixed sampleMode of 300.
	 */
	public IDCardUploadData initUploadData(Bitmap bitmap, int type, String bizToken,
										   String certType, int pageNo, int mode) {

		PapersUploadGwContent papersUploadGwContent = setPapersUploadGwContent(bitmap, type,
				certType, pageNo);
		BisBehavLog bisBehavLog = getBehavLogData(bizToken, mode, 300);
		IDCardUploadData idCardUploadData = new IDCardUploadData();
		idCardUploadData.setBisToken(bizToken);
		idCardUploadData.setPapersUploadGwContent(papersUploadGwContent);
		idCardUploadData.setBehavior(bisBehavLog);
		return idCardUploadData;
	}

	/**
	 * Clears only the static reference. The next getInstance builds a new manager with a new
	 * UploadService.
	 */
	public void release() {
		ourInstance = null;
	}

	/**
	 * Passes 3 as the service's first argument and forwards the result unchanged to the caller's
	 * callback.
	 */
	public void upload(IDCardUploadData idCardUploadData, final UploadCallback callback) {

		mUploadService.upload(3, idCardUploadData, new UploadCallback() {

			@Override
			public void onResult(FalconUpLoad result) {
				callback.onResult(result);
			}
		});
	}
}
