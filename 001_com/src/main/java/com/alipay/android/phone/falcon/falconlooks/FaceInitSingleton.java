/*
 * Prepares the face model file on external storage and starts the native face algorithm once per
 * process. The constructor and initFace both run CheckFaceModel first. CheckFaceModel creates the
 * model directory and copies the model out of the bundle assets when the file is absent. They then
 * pass the model path to FaceWaterMarkJNI.algo_init as a zero-terminated byte array, with a fixed
 * 1280 by 720 size. getInstance builds the single object while holding the class lock.
 */
package com.alipay.android.phone.falcon.falconlooks;

import android.content.res.Resources;
import android.os.Environment;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FaceInitSingleton {
	static String tag = "falconlooks";

	private static FaceInitSingleton instance = null;
	private static final String SDCARD_ROOT_PATH= Environment.getExternalStorageDirectory().getPath();
	public String pDataName;
	private String pDataPath;
	/**
	 * Result of the algo_init call made by the constructor: 1 means the native initialize
	 * succeeded, and -1 means the library was not loaded or the path could not be converted.
	 */
	public int initRes;

	private FaceInitSingleton(int facesupport) {
		initRes = 0;
		pDataName = "face_key_data_135.dat";
		pDataPath = SDCARD_ROOT_PATH+"/Android/data/com.eg.android.AlipayGphone/files/falcon/";
		CheckFaceModel();
		initRes = FaceWaterMarkJNI.algo_init(convertUnicodeToAscii(pDataPath+pDataName),1280,720,facesupport);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * 只初始化一次
	 */
	public static FaceInitSingleton getInstance(int facesupport) {
		synchronized(FaceInitSingleton.class){
			// Only the first caller's facesupport reaches the constructor; later calls ignore
			// their argument and get the existing object back.
			if(instance==null){
				LoggerFactory.getTraceLogger().info(tag,"FaceInitSingleton instance == null");
				instance = new FaceInitSingleton(facesupport);
			}
			LoggerFactory.getTraceLogger().info(tag,"FaceInitSingleton instance hascreated");
			return instance;
		}
	}

	public int initFace(int facesupport) {
		CheckFaceModel();
		// algo_init caches its first result, and no shown code sets its state back to clear, so a
		// repeat call returns that cached value rather than initializing again.
		return FaceWaterMarkJNI.algo_init(convertUnicodeToAscii(pDataPath + pDataName), 1280, 720, facesupport);
	}

	/**
	 * 将unicode转换成以0结尾的ascii码以便传给JNI接口
	 *
	 * @param pcStr
	 * 			字符串
	 */
	private byte[] convertUnicodeToAscii(String pcStr) {
		byte[] ascData = null;
		byte[] bytData = null;
		int nStartPos = 0, nEndPos = 0, nLength = 0;
		try {
			nLength = pcStr.length();
			nEndPos = nLength;
			// Characters outside US-ASCII become '?', one byte each. A null string throws here and
			// yields null, which algo_init answers with -1.
			bytData = pcStr.getBytes("US-ASCII");
			ascData = new byte[nLength + 1];
		} catch (Exception e) {
			return null;
		}
		for (int nIndex = nStartPos; nIndex < nEndPos; nIndex++)
			ascData[nIndex] = bytData[nIndex];
		// The extra slot holds the terminator the native side expects, so "ab" becomes {97, 98,
		// 0}.
		ascData[nLength] = 0;
		return ascData;
	}

	/**
	 * 查看文件是否存在
	 *
	 * @param url
	 * 			文件路径
	 */
	public static boolean fileIsExists(String url) {
		try {
			File file = new File(url);
			if (!file.exists()) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * 检测是否拥有人脸识别模型
	 *
	 */
	public void CheckFaceModel() {
		File f = new File(pDataPath);
		if (!f.exists()) {
			f.mkdirs();
		}
		LoggerFactory.getTraceLogger().info(tag,"path:" + pDataPath + pDataName);

		// A failed copy below is only logged, so the caller still goes on to algo_init with the
		// same path.
		if (fileIsExists(pDataPath + pDataName) == true) {
			;
		} else {
			LoggerFactory.getTraceLogger().info(tag,"path:" + pDataPath + pDataName);
			try {
				CopyData(pDataName, pDataPath);
			} catch (IOException e) {
				LoggerFactory.getTraceLogger().info(tag,"path:" + pDataPath + pDataName);
			}
		}
	}

	/**
	 * 将assets中数据复制到指定目录
	 *
	 * @param name
	 * 			数据名字
	 * @param path
	 * 			数据位置
	 */
	public static void CopyData(String name, String path) throws IOException {
		Resources res = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-mobilecommon-falcon");
		File file = new File(path+"/"+name);
		InputStream is = res.getAssets().open(name);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int count = 0;
				// The loop stops when read returns -1 at end of stream, or 0. The nested finally
				// blocks close both streams even if a write throws.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
			} finally {
				fos.close();
			}
		} finally {
			is.close();
		}
	}
}
