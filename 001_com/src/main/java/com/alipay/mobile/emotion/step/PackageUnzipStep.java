package com.alipay.mobile.emotion.step;

import com.alibaba.fastjson.util.IOUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 表情资源包解压流程</br>
 * 
 *
 */
public class PackageUnzipStep extends Step {
	
	private static final int BUFFER_SIZE = 8192;
	private static final String TAG = "PackageUnzipStep";
	
	/**
	 * 取消标记，true：表示该流程被取消了；否则为false
	 */
	private volatile boolean isCancel = false;

	private final File mZipFile;
	private final String mDestDir;
	/**
	 * 表情资源包解压初始化</br>
	 * 
	 * @param mZipFile 表情资源包
	 * @param mDestDir 解压目标路径
	 */
	public PackageUnzipStep(File mZipFile, String mDestDir) {
		super(TAG);
		this.mZipFile = mZipFile;
		this.mDestDir = mDestDir;
	}
	
	private static boolean isEmpty(String str){
		return (str == null || str.length() == 0);
	}
	
	/**
	 * 清除zip文件
	 */
	private void deleteZip(){
		try{
			if(mZipFile!=null){
				mZipFile.delete();
			}
		}catch(Throwable e){
			log("start error--->>>mDestDir: "+mDestDir, e);
		}
	}

	@Override
	public boolean onPreStart() {
		if(mZipFile==null || mDestDir==null){
			return false;
		}
		
		if(!mZipFile.exists() || !mZipFile.isFile()){
			return false;
		}
		
		return true;
	}

	@Override
	public boolean start() {
		boolean ret = true;
		// The flag is reset on every run, so a step cancelled earlier can start again. cancel()
		// stops the loop only between entries, never in the middle of copying one.
		isCancel = false;
		
		try{
			unZipFiles(mZipFile, mDestDir);
			if (isCancel) {
				return false;
			}
			//通知解压完毕
			notifyStepSuccess();
		} catch(Throwable e){
			ret = false;
			//删除有异常的zip文件
			deleteZip();
			log("start error--->>>mDestDir: "+mDestDir, e);
			notifyStepError(false);
		}

		return ret;
	}
	
	@Override
	public void cancel() {
		isCancel = true;
		notifyStepError(true);
	}
	
	public void unZipFiles(File zipFile, String descDir) {
		if(descDir.lastIndexOf(File.separator)<0){
			descDir  += File.separator;
		}
		File pathFile = new File(descDir);
		if (!pathFile.exists()) {
			pathFile.mkdirs();
	    }

		InputStream in = null;
		FileOutputStream out = null;
		ZipFile zip = null;
		try {
			zip = new ZipFile(zipFile,ZipFile.OPEN_READ);
			// The canonical destination is resolved once. Entries such as "../x" that resolve
			// outside it are skipped below.
			String destPath = pathFile.getCanonicalPath();
			Enumeration<?> entries = zip.entries();
			ZipEntry entry = null;
			while (!isCancel && entries.hasMoreElements()) {
				entry = (ZipEntry) entries.nextElement();
				String zipEntryName = entry.getName();
				if (isEmpty(zipEntryName)) {
					continue;
				}
				File outFile = new File(descDir + zipEntryName);
				//跳过解压后会落在目标目录之外的条目
				if (!outFile.getCanonicalPath().startsWith(destPath)) {
					continue;
				}
				if (entry.isDirectory()) {
					if (!outFile.exists()) {
						outFile.mkdirs();
					}
				} else {
					// An existing file is removed first, so each entry overwrites earlier content.
					if (outFile.isFile() && outFile.exists()) {
						outFile.delete();
					}
					if (!outFile.getParentFile().exists()) {
						outFile.getParentFile().mkdirs();
					}
					out = new FileOutputStream(outFile);
					in=zip.getInputStream(entry);
					byte[] buffer = new byte[BUFFER_SIZE]; 
					int len = 0;
					while ((len = in.read(buffer)) != -1) {    
						out.write(buffer, 0, len);    
					}
					out.flush();
					// Streams are closed per entry so handles do not pile up across entries. The
					// finally block covers an entry that fails mid-copy.
					IOUtils.close(in);
					IOUtils.close(out);
				}
			}
		} catch (IOException e) {
			// The IOException is rethrown unchecked, so start() handles it in its Throwable catch.
			throw sneakyThrow(e);
		} finally {
			IOUtils.close(in);
			IOUtils.close(out);
			if (zip != null) {
				try {
					zip.close();
				} catch (IOException e) {
					LoggerFactory.getTraceLogger().error("emotionApp", e);
				}
			}
		}
	}

	/**
	 * 不声明受检异常而直接抛出
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics are erased, so the original exception propagates unchanged. The return type
		// only lets callers write "throw".
		throw (T) thrown;
	}

}
