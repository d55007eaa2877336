/*
 * Builds one AMR file from prerecorded clips. Each character of the message is looked up in a key
 * table, the matching asset under tts/amr is opened, and the streams are chained in order.
 * saveMerged must follow construction; it copies the chained stream into one fixed-name file in a
 * media cache directory and then closes it. Characters that give no clip are logged and left out,
 * so the audio may cover less than the text.
 */
package com.alipay.mobile.rome.pushservice.tts;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Environment;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能：合并文本对应的语音文件
 */
public final class SoundFileMerger {

	/**
	 * Static key-to-asset-name table; every constructor call puts the same entries again, so its
	 * contents do not grow.
	 */
	static Map cacheKeyMap = new HashMap ();
	/**
	 * Looked up before opening an asset; a stream found here is used instead of opening a new one.
	 */
	static Map streamCache = new HashMap ();
	private static int bufferSize = 2048;
	private static final String ttsAmrDir="tts"+File.separator+"amr";
	/**
	 * Null until the first clip opens; stays null for empty text or when every clip fails, and
	 * saveMerged then returns null.
	 */
	InputStream mergedStream = null;
	Context context;
	
	/**
	 * 构造函数
	 */
	public SoundFileMerger(Context context,String message) {
		cacheKeyMap.put("C", "tts_cash.amr");
		cacheKeyMap.put("P", "tts_coupon.amr");
		cacheKeyMap.put("M", "tts_mobiledata.amr");
		cacheKeyMap.put("V", "tts_voucher.amr");
		cacheKeyMap.put("R", "tts_reward.amr");
		cacheKeyMap.put("B", "tts_success.amr");

		cacheKeyMap.put("零", "tts_0" + ".amr");
		cacheKeyMap.put("一", "tts_1" + ".amr");
		cacheKeyMap.put("二", "tts_2" + ".amr");
		cacheKeyMap.put("三", "tts_3" + ".amr");
		cacheKeyMap.put("四", "tts_4" + ".amr");
		cacheKeyMap.put("五", "tts_5" + ".amr");
		cacheKeyMap.put("六", "tts_6" + ".amr");
		cacheKeyMap.put("七", "tts_7" + ".amr");
		cacheKeyMap.put("八", "tts_8" + ".amr");
		cacheKeyMap.put("九", "tts_9" + ".amr");
		cacheKeyMap.put("点", "tts_dot" + ".amr");
		cacheKeyMap.put("十", "tts_ten" + ".amr");
		cacheKeyMap.put("百", "tts_hundred" + ".amr");
		cacheKeyMap.put("千", "tts_thousand" + ".amr");
		cacheKeyMap.put("万", "tts_ten_thousand" + ".amr");
		cacheKeyMap.put("亿", "tts_ten_million" + ".amr");
		cacheKeyMap.put("元", "tts_yuan" + ".amr");
		cacheKeyMap.put("K", "tts_lorrezo_daibo.amr");
		this.context=context;
		mergeFiles(message);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	/**
	 * 合并语音文件
	 * @param message
	 */
	private void mergeFiles(String message) {
		// 拼装文件
		for (int i = 0; i < message.length(); i++) {
			try{
				// A character with no key gives a null entry, so the asset open fails with an
				// IOException; the catch below logs it and that character is skipped.
				String fname = ttsAmrDir + File.separator + cacheKeyMap.get(message.charAt(i) + "");
				InputStream curIs = (InputStream) streamCache.get(fname);
				if (curIs == null) {
					AssetFileDescriptor afd= context.getAssets().openFd(fname);
					curIs = afd.createInputStream();
				}
				// The first clip keeps its header. For "B一元" the result is tts_success.amr whole,
				// then tts_1.amr and tts_yuan.amr without their first 6 bytes.
				if (mergedStream == null) {
					mergedStream = new BufferedInputStream(curIs);
				} else {
					// 跳过AMR文件头
					curIs.skip(6);
					mergedStream = new SequenceInputStream(mergedStream, new BufferedInputStream(curIs));
				}
			}catch(IOException e){
				LoggerFactory.getTraceLogger().error("SoundFileMerge", e);
				LoggerFactory.getTraceLogger().error("SoundFileMerge", "合并流失败,合并字符："+message.charAt(i)) ;
			}
		}
	}

	/**
	 * 保存合并后的音频
	 * @return
	 * @throws IOException
	 */
	public final File saveMerged() throws IOException {
		File mergedFile=null;
		// 生成文件
		if (mergedStream != null) {
			// Every call writes the same file name, so each merge overwrites the previous one.
			mergedFile= new File(getMediaCachePath()+"yuyingamr.amr");
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(mergedFile));
			byte[] b = new byte[bufferSize];
			int one = -1;
			// Copies in chunks of up to bufferSize bytes until the chained stream reports -1.
			do {
				one = mergedStream.read(b, 0, bufferSize);
				if (one != -1)
					bos.write(b, 0, one);
			} while (one != -1);
			bos.flush();
			bos.close();
			// Closing the sequence also closes each chained clip stream.
			mergedStream.close();
		}
		return mergedFile;
	}
	
	/**
	 * Prefers a mediaCache folder under public external storage and creates it if needed; any
	 * exception there switches to a path built from the app cache directory. The result ends with
	 * a slash so a file name can be appended. Null is returned when the fallback path exists but
	 * is not a directory.
	 */
	private String getMediaCachePath() {
		String file_path = null;
		try {
			file_path = (Environment.getExternalStoragePublicDirectory(null)
					.getAbsolutePath()
					+ File.separator + "mediaCache/");
			new File(file_path).mkdirs();
		} catch (Exception e) {
			file_path = "";
		}
		if(file_path==null||file_path.equals("")||file_path.length()<=0){
			file_path=context.getCacheDir().getAbsolutePath()+"mediaCache/";
			File file=new File(file_path);
			if(!file.exists()){
				boolean result=file.mkdir();
				if(!result){
					LoggerFactory.getTraceLogger().error("SoundFileMerge", "path not exist but fail to create: "+file_path);
				}
			}
			else{
				if(!file.isDirectory()){
					LoggerFactory.getTraceLogger().error("SoundFileMerge", file_path+" dir exist,but not directory.");
					return null;
				}
			}
		}
		return file_path;
	}
}
