/*
 * Locates and reads cached emotion package files. The cache base is the app folder on external
 * storage when it is mounted, otherwise the app cache directory, and emotion/magic is created
 * under it. The resulting absolute path, ending in a separator, is computed once and kept in a
 * static field that the path helpers build on through EmotionFileStruct. Other helpers read a
 * stored image into bytes, decode bytes into a Bitmap and open a package zip. GIF frames come from
 * a MultimediaImageProcessor service that is also looked up once and kept.
 */
package com.alipay.mobile.emotion.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageProcessor;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.model.EmotionFileStruct;
import com.alipay.mobile.emotion.model.EmotionFileStruct.EmotionFolder;
import com.alipay.mobile.emotion.model.EmotionFileStruct.EmotionSuffix;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipFile;

public class MagicZipFileReader {
	private final static String TAG = MagicZipFileReader.class.getSimpleName();
	private final static String FOLDER_EMOTION = "emotion";
	private final static String FOLDER_MAGIC = "magic";
	/**
	 * Filled on the first getEmoiCacheFullPath call and never reset, so a later change in storage
	 * state does not move the root.
	 */
	private static String sEmoiRootCachePath = null;
	/**
	 * Looked up on the first getBitmapFromGif call and reused afterwards.
	 */
	private static MultimediaImageProcessor multimediaImageProcessor = null;
	private MagicZipFileReader() {
	}

	public static File getCacheDir(Context context) {
		File childFiles = null;
		// 判断是否有写文件的权限
		if (isCanUseSDCard()) // 优先保存到SD卡中
			childFiles = new File(android.os.Environment.getExternalStorageDirectory(), "/Android/data/" + context.getApplicationInfo().packageName + "/files/");
		else
			childFiles = context.getCacheDir();
		// Missing directories are created, but the mkdirs result is not checked, so the returned
		// File may not exist.
		if (childFiles != null)
			if (!childFiles.exists()) {
				childFiles.mkdirs();
			}

		return childFiles;
	}

	/**
	 * emoi根路径
	 */
	public static final String getEmoiCacheFullPath() {
		// If no directory comes back, the app cache directory is used. For example, a resolved
		// ".../files/emotion/magic" is stored as ".../files/emotion/magic/", so callers can append
		// a package id directly.
		if(sEmoiRootCachePath == null){
			File cacheDir = null;
			if((cacheDir = getEmoiCacheRootFile())==null)
				cacheDir = LauncherApplicationAgent.getInstance().getApplicationContext().getCacheDir();
			sEmoiRootCachePath = cacheDir.getAbsolutePath();
			if (sEmoiRootCachePath != null && !sEmoiRootCachePath.endsWith(File.separator))
				sEmoiRootCachePath += File.separator;
		}
		

		return sEmoiRootCachePath;
	}

	public static final File getEmoiCacheRootFile() {
		Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
		File cacheDir = getCacheDir(context);
		File cacheRootFile = new File(cacheDir, FOLDER_EMOTION);
		// Creates emotion and then magic inside it. If either step fails, the base cache directory
		// is returned instead, so callers cannot count on the magic subfolder.
		if (cacheRootFile.exists() || cacheRootFile.mkdir()) {
			File dir = new File(cacheRootFile, FOLDER_MAGIC);
			if (dir.exists() || dir.mkdir()) {
				return dir;
			}
		}
		// 目录创建失败时退回缓存根目录
		return cacheDir;
	}
	
	public static final String getEmoiCacheRootFileWithoutCreate(){
		String rootCachePath = null;
		Application cxt = LauncherApplicationAgent.getInstance().getApplicationContext();
		if(cxt != null){
			// Builds the same emotion/magic path as text without creating those two folders,
			// although getCacheDir may still create the base. The result has no trailing
			// separator, and it is null when there is no application context.
			File cacheDir = getCacheDir(cxt);
			if(cacheDir != null){
				rootCachePath = cacheDir.getAbsolutePath();
				if(!rootCachePath.endsWith(File.separator))
					rootCachePath += File.separator;
				rootCachePath += FOLDER_EMOTION + File.separator + FOLDER_MAGIC;
			}
		}
		
		return rootCachePath;
	}

	/**
	 * emoi资源文件夹
	 */
	public static String getEmoiResourceFolderPath(String emoiId, EmotionFolder type) {

		return EmotionFileStruct.getEmotionFolderPath(getEmoiCacheFullPath(), emoiId, type);
	}
	
	/**
	 * sd卡是否可用
	 */
	public static boolean isCanUseSDCard() {

		// True only for the exact mounted state; a read-only mount counts as unavailable.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

	}
    
    
	/**
	 * 读取表情文件内容
	 */
	public static byte[] readFaceContentFromFile(EmotionSuffix suffix, String emoid, String emotionName) {
		byte[] faceContent = null;
		FileInputStream stream = null;
		ByteArrayOutputStream bout = null;
		File file;
		String root = getEmoiCacheFullPath();

		String imgPath = EmotionFileStruct.getEmotionFilePath(root, emoid, emotionName, suffix);
		// Gives null here when EmotionFileStruct yields no path. The result is also null when the
		// root is null, the file is missing or not a regular file, or reading throws.
		if (StringUtils.isEmpty(imgPath))
			return null;
		file = new File(imgPath);

		try
		{
			if (root != null && file.exists() && file.isFile())
			{
				stream= new FileInputStream(file);
				bout = new ByteArrayOutputStream();

				// The buffer is sized to the file, so one read normally fills it and the next read
				// ends the loop. A zero-length file produces an empty array, not null.
				byte[] b = new byte[(int) file.length()];
				int count = 0;
				while ((count = stream.read(b)) > 0)
				{
					bout.write(b, 0, count);
				}
				faceContent = bout.toByteArray();

			}
		}
		catch (Throwable e)
		{
			LogCatLog.e(TAG, "readEntryContent error--->>", e);
		}
		finally
		{
			try
			{
				// Both streams are closed whether or not reading succeeded, and errors while
				// closing are ignored.
				if (bout != null)
				{
					bout.flush();
					bout.close();
				}
				if (stream != null)
				{
					stream.close();
				}
			}
			catch (Exception e)
			{
			}
		}
		return faceContent;
	}

	/**
	 * 读取表情图片
	 */
	public static Bitmap readZipBImg(String emoid, String emotionName) {
		// Returns null when the image file cannot be read or decoded.
		byte[] temp = readFaceContentFromFile(EmotionSuffix.img, emoid, emotionName);
		return createBitmapByByte(temp);
	}

	/**
	 * 通过字节生成Bitmap
	 */
	public static Bitmap createBitmapByByte(byte[] temp) {
		Bitmap bitmap = null;
		if (temp != null) {
			try {
			    
                // 此方法无法进行宽高的定制
                ByteArrayInputStream bais = new ByteArrayInputStream(temp);
                // The first attempt decodes at full size.
                bitmap = BitmapFactory.decodeStream(bais, null, null);
                bais.close();
			} catch (Throwable e) {
				// Any Throwable from the first attempt, including OutOfMemoryError, triggers one
				// retry with inSampleSize 4. This decodes a quarter of the width and height, so
				// 800x800 becomes 200x200. If the retry also fails, the result stays null.
				try {
	                ByteArrayInputStream bais = new ByteArrayInputStream(temp);
					// BITMAP此表量提前处理，防止出现OOM
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = false;
					options.inSampleSize = 4;
					bitmap = BitmapFactory.decodeStream(bais, null, options);
					bais.close();
				} catch (Throwable e1) {
					LogCatLog.e(TAG, e1.getMessage());
				}
			    LogCatLog.e(TAG, e.getMessage());
			}
		}
		return bitmap;
	}

	public static String getEmotionPreviewFolderPath(String emoid)
	{
		String tempPath = null;
		try
		{
			StringBuilder path = new StringBuilder();
			path.append(MagicZipFileReader.getEmoiResourceFolderPath(emoid, EmotionFolder.unzip));
			// The preview folder is the package's unzip folder plus "t" and a trailing separator,
			// created if missing. Null is returned only if building it throws.
			path.append("t").append(File.separator);
			File tempFile = new File(path.toString());
			if (!tempFile.exists())
			{
				tempFile.mkdirs();
			}

			return path.toString();
		} catch (Throwable e)
		{
			LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
		}

		return tempPath;
	}
	
	/**
	 * 通过索引获取动态emotion中的图片
	 */
	public static Bitmap getBitmapFromGif(File file,int index) {
		Bitmap bitmap = null;
		if (multimediaImageProcessor == null) {
			multimediaImageProcessor = (MultimediaImageProcessor) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
					.findServiceByInterface(MultimediaImageProcessor.class.getName());
		}
		try {
			// Index 0 and any negative index are both passed to the service as -1. A failed lookup
			// or extraction is logged and gives null.
			if (index > 0) {
				bitmap = multimediaImageProcessor.extractGifFrame(file.getAbsolutePath(), index);
			} else {
				bitmap = multimediaImageProcessor.extractGifFrame(file.getAbsolutePath(), -1);
			}
		} catch (Exception e) {
  			LoggerFactory.getTraceLogger().error("EMOTION_LOG", e);
		}
		return bitmap;
	}

	public static File getEmotionRootFolderFile(String emoid)
	{
		File rootFile = null;
		try
		{
			StringBuilder path = new StringBuilder();
			path.append(getEmoiCacheFullPath());
			// Builds root plus id plus separator without creating the folder.
			// getEmotionRootFolderPath below builds the same path and does create it.
			path.append(emoid).append(File.separator);
			rootFile = new File(path.toString());
		} catch (Throwable e)
		{
			LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
		}

		return rootFile;
	}

	public static String getEmotionRootFolderPath(String emoid)
	{
		String rootPath = null;
		try
		{
			StringBuilder path = new StringBuilder();
			path.append(getEmoiCacheFullPath());
			path.append(emoid).append(File.separator);
			File file = new File(path.toString());
			if (!file.exists())
			{
				file.mkdirs();
			}
			return path.toString();
		} catch (Throwable e)
		{
			LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
		}

		return rootPath;
	}

	/**
	 * 表情文件zip存放位置
	 * @return File
	 */
	public static File getEmoiZipFile(String emoid) {
		File emoiZipFile = null;

		try {
			String root = getEmoiCacheFullPath();

			String zipPath = EmotionFileStruct.getEmotionFilePath(root, emoid, null, EmotionSuffix.zip);
			File zipFile = new File(zipPath);
			// The File is returned only when it exists as a regular file; otherwise the result is
			// null.
			if (zipFile.exists() && zipFile.isFile()) {
				emoiZipFile = zipFile;
			}

		} catch (Throwable e) {

			LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
		}

		return emoiZipFile;
	}

	/**
	 * 获得zip文件
	 */
	public static ZipFile getZipFile(String emoid) {
		ZipFile zFile = null;
		try {
			String root = getEmoiCacheFullPath();

			String zipPath = EmotionFileStruct.getEmotionFilePath(root, emoid, null, EmotionSuffix.zip);
			File zipFile = new File(zipPath);
			// The opened ZipFile keeps the file open, so the caller must close it. Null comes back
			// when the file is missing or cannot be opened as a zip.
			if (!zipFile.exists() || !zipFile.isFile()) {
				return null;
			}
			zFile = new ZipFile(zipFile);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
		}
		return zFile;
	}

	/**
	 * 获得emoi文件中的图标路径
	 */
	public static String getZipIconFilePath(String emoid) {
		try {
			String root = getEmoiCacheFullPath();
			// Only builds the path and does not check that the icon exists; the JSON helper below
			// works the same way.
			return EmotionFileStruct.getEmotionFilePath(root, emoid, null, EmotionSuffix.icon);
		} catch (Throwable e) {

			LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);

		}

		return null;
	}
	

	/**
	 * 获得emoi文件中的 json
	 */
	public static String getZipJsonFilePath(String emoid) {
		try {
			String root = getEmoiCacheFullPath();
			return EmotionFileStruct.getEmotionFilePath(root, emoid, null, EmotionSuffix.info);

		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
		}
		return null;
	}
	
	/**
	 * 根据packageId及emotionId重组文件名获取路径
	 */
	public static File getImgFilePath(String packageId, String emotionId) {
		File imgFile = null;
		String root = getEmoiCacheFullPath();
		// The File is returned without checking that it exists.
		String imgPath = EmotionFileStruct.getEmotionFilePath(root, packageId, emotionId, EmotionSuffix.img);

		if (StringUtils.isEmpty(imgPath)) {
			return null;
		} else {
			imgFile = new File(imgPath);
		}

		return imgFile;
	}

	/**
	 * 判断是否有完整的ZIP文件
	 */
	public static boolean hasZipDownloadInFile(String emoid) {
		boolean hasZip = false;
		String root = getEmoiCacheFullPath();
		// Builds the path with emotionZipFilePath rather than getEmotionFilePath with the zip
		// suffix, then requires an existing regular file.
		String zipPath = EmotionFileStruct.emotionZipFilePath(root, emoid);
		File zipFile = new File(zipPath);
		if (zipFile.exists() && zipFile.isFile()) {
			hasZip = true;
		}
		return hasZip;
	}

	public static String getTempPath(EmotionModelVO emotionModel)
	{
		// The preview path ends in a separator, so appending emotionId names an entry inside that
		// folder. A null model throws NullPointerException.
		return getEmotionPreviewFolderPath(emotionModel.packageId) + emotionModel.emotionId;
	}
}
