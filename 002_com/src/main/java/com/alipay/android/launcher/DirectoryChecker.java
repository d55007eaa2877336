/*
 * Measures how long writing and then reading a 50 KB test file takes on external storage and in
 * the app's internal files directory, and keeps a running JSON record of startups and timings in
 * three copies of directory_monitor.json. check queues one background task that resolves the three
 * file paths into the shared fields and records this run's timings. It then calls syncFiles to
 * restore missing copies from the first one found, and either writes defaults or lets
 * readAndUpdateJson add this run to the stored totals. The checking and completed flags stop new
 * runs while one is in progress and after one has succeeded.
 */
package com.alipay.android.launcher;

import android.content.Context;
import android.os.Environment;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.FileUtil;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 判断单目录外卡在50k一下的平均读写文件时长
 *
 */
public class DirectoryChecker {
	private static final String TAG = "DirectoryChecker";

	//目录信息
	private final static String  FILE_NAME = "directory_monitor.json";

	//正在进行中
	private volatile AtomicBoolean checking = new AtomicBoolean(false);
	//完成后只执行一次
	private volatile AtomicBoolean completed = new AtomicBoolean(false);
	//目录内文件
	File monitorFile;
	//外部目录
	File externalFile;
	//内部目录
	File internalFile;
	//目录
	File monitorDir;
	//读内部卡时间
	int readInnerTime = -1;
	//读外部卡时间
	int readExternalTime = -1;
	//写内部卡时间
	int writeInnerTime = -1;
	//写外部卡时间
	int writeExternalTime = -1;

	//单例
	private static volatile DirectoryChecker instance;
	private DirectoryChecker(){}
	/**
	 * Double-checked locking: the unlocked null test skips the lock once the instance exists, the
	 * second test inside the lock stops two threads that both saw null from each creating one, and
	 * the volatile field publishes the finished object to other threads.
	 */
	public static DirectoryChecker getInstance(){
		if(instance==null){
			synchronized(DirectoryChecker.class){
				if(instance==null){
					instance = new DirectoryChecker();
				}
			}
		}
		return instance;
	}

	/**
	 * 写默认的json文件
	 * @return	是否成功写入
	 */
	boolean writeDefaultJson() {
		// Counters start at zero and every time at -1, the value readAndUpdateJson treats as not
		// recorded; the times measured in this run are not put in, so a default write stores none
		// of them.
		boolean success = false;
        // Any exception from building or writing the object, such as one raised when one of the
        // three file fields is null, is dropped and the result stays false.
        try {
			final JSONObject jo = new JSONObject();
			jo.put("total_startup", 0);
			jo.put("version", 1);
			jo.put("alipay_missed", 0);
			jo.put("nebula_missed", 0);
			jo.put("inner_missed", 0);
			jo.put("read_inner_50_time", -1);
			jo.put("read_external_50_time", -1);
			jo.put("write_inner_50_time", -1);
			jo.put("write_external_50_time", -1);
			success = writeJsonToFiles(jo);
		} catch(Exception e) {

		}
		return success;
	}

	/**
	 * 读旧JOSNObject
	 * 在原有数值上加新的得到新的
	 * 如果版本不对,转入写默认数据
	 * @return 如果失败是false，成功是true
	 */
	boolean readAndUpdateJson(File file,boolean aliMissed,boolean nebulaMissed,boolean monitorMissed) {
		String content = null;
		try {
			// On an IOException no copy is touched and false is returned, so completed stays
			// false.
			content = FileUtil.readFile(file);
		} catch (IOException e) {
			LoggerFactory.getTraceLogger().error(TAG, "readAndUpdateJsonObject read file throws IOException ", e);
			return false;
		}
		try {
			JSONObject oldObject = new JSONObject(content);
			// A missing or different version resets all three copies to defaults but still returns
			// false, so the next check can count its startup against the reset file.
			if(oldObject.optInt("version", -1)!=1){
				//不是最新的version就重写吧
				writeDefaultJson();
				return false;
			}
			// getInt throws JSONException when total_startup, alipay_missed or nebula_missed is
			// absent, which the catch below turns into false; inner_missed counts from 0 when
			// absent.
			final int total = oldObject.getInt("total_startup") + 1;
			int aliMissedNum = oldObject.getInt("alipay_missed");
			int nebulaMissedNum = oldObject.getInt("nebula_missed");
			int innerMissedNum = oldObject.optInt("inner_missed", 0);

			// Each counter grows by one only when its flag is set: a stored alipay_missed of 3
			// with aliMissed true becomes 4.
			aliMissedNum = aliMissed ? ++aliMissedNum : aliMissedNum;
			nebulaMissedNum = nebulaMissed ? ++nebulaMissedNum : nebulaMissedNum;
			innerMissedNum = monitorMissed ? ++innerMissedNum : innerMissedNum;

			int r50Time = oldObject.optInt("read_inner_50_time", -1);
			int r500Time = oldObject.optInt("read_external_50_time",-1);
			int w50Time = oldObject.optInt("write_inner_50_time", -1);
			int w500Time = oldObject.optInt("write_external_50_time", -1);

			final JSONObject jo = new JSONObject();
			jo.put("version", 1);
			jo.put("total_startup", total);
			jo.put("alipay_missed", aliMissedNum);
			jo.put("nebula_missed", nebulaMissedNum);
			jo.put("inner_missed",innerMissedNum);
			// A negative stored time means none was recorded, so this run's value is taken as is.
			// A negative time from this run means it was not measured, so the stored value is kept.
			// Otherwise it is added: stored 40 plus this run's 12 gives 52.
			jo.put("read_inner_50_time", r50Time<0?readInnerTime:(readInnerTime<0?r50Time:(readInnerTime+r50Time)));
			jo.put("read_external_50_time", r500Time<0?readExternalTime:(readExternalTime<0?r500Time:(readExternalTime+r500Time)));
			jo.put("write_inner_50_time", w50Time<0?writeInnerTime:(writeInnerTime<0?w50Time:(writeInnerTime+w50Time)));
			jo.put("write_external_50_time", w500Time<0?writeExternalTime:(writeExternalTime<0?w500Time:(writeExternalTime+w500Time)));
			return writeJsonToFiles(jo);
		}
		catch(JSONException e){
			LoggerFactory.getTraceLogger().error(TAG, "readAndUpdateJsonObject throws JSONException ", e);
			return false;
		}
	}

	/**
	 * 文件写入
	 */
	private boolean writeJsonToFiles(JSONObject object){
		// All three copies are deleted before any is written, then they are written as internal,
		// monitor, external; an IOException stops at the failing write, so a failure on
		// monitorFile leaves only internalFile, and the next syncFiles copies from that one.
		try {//下面异常不需要管
			if(internalFile.exists()){
				internalFile.delete();
			}
			if(externalFile.exists()){
				externalFile.delete();
			}
			if(monitorFile.exists()){
				monitorFile.delete();
			}
			FileUtil.writeFile(internalFile, object.toString(), false);
			FileUtil.writeFile(monitorFile, object.toString(), false);
			FileUtil.writeFile(externalFile, object.toString(), false);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 同步文件，并返回MAP
	 */
	Map syncFiles(){
		// alipay_missed tracks monitorFile, nebula_missed tracks externalFile and inner_missed
		// tracks internalFile.
		Boolean aliMissed = false;
		Boolean nebulaMissed = false;
		boolean monitorMissed = false;
		// A null result means a path could not be resolved or a copy failed; check then leaves
		// completed false.
		if(monitorFile==null||externalFile==null||internalFile==null){
			return null;
		}
		// Copies are tried in a fixed priority, monitorFile, then externalFile, then internalFile;
		// the first one found is copied to the other two paths.
		if(monitorFile.exists()){
			if(!externalFile.exists()){
				nebulaMissed = true;
			}
			if(!internalFile.exists() ){
				monitorMissed = true;
			}
			try {
				FileUtil.copyFile(monitorFile, externalFile);
				FileUtil.copyFile(monitorFile, internalFile);
				aliMissed = false;
			} catch (Exception e) {
				return null;
			}
		} else if(externalFile.exists()){
			// Example: with only externalFile present, alipay_missed and inner_missed come back
			// true and nebula_missed false.
			aliMissed = true;
			if(!internalFile.exists() ){
				monitorMissed = true;
			}
			try {
				FileUtil.copyFile(externalFile, monitorFile);
				FileUtil.copyFile(externalFile, internalFile);
			} catch (Exception e) {
				return null;
			}
		} else if(internalFile.exists()){
			aliMissed = true;
			nebulaMissed = true;
			try {
				FileUtil.copyFile(internalFile, monitorFile);
				FileUtil.copyFile(internalFile, externalFile);
			} catch (Exception e) {
				return null;
			}
		}else{ // 上面三个都是最初的基础分支，都不满足才有这里
			aliMissed = true;
			nebulaMissed = true;
			monitorMissed = true;
		}

		HashMap map = new HashMap(3);
		map.put("alipay_missed",aliMissed);
		map.put("nebula_missed",nebulaMissed);
		map.put("inner_missed",monitorMissed);
		return map;
	}

	/**
	 * 使用工作线程的入口
	 */
    public void check(final Context context) {
    	// Returns at once while a run is in progress or after one has succeeded; a failed run
    	// clears checking and leaves completed false, so a later call tries again.
    	if(checking.get()||completed.get()){
			return;
		}
		checking.set(true);
		AsyncTaskExecutor.getInstance().schedule(new Runnable() {
        	@Override
            public void run() {
            	try {
					if(!FileUtil.isCanUseSdCard()){
						// Without a usable SD card nothing is measured or written and both flags
						// are cleared, allowing a retry later.
						completed.set(false);
						checking.set(false);
						LoggerFactory.getTraceLogger().info(TAG, "check terminated because of sdcard invalid");
						return;
					}
					// Resetting here keeps a value measured by an earlier unfinished run from
					// being merged when this run's measurement fails.
					readInnerTime = -1;
					readExternalTime = -1;
					writeInnerTime = -1;
					writeExternalTime = -1;
					{
						// The monitor directory is alipay/<package name>/monitor under the
						// external storage root; if it cannot be created monitorFile is null,
						// which makes syncFiles return null.
						monitorDir = new File(Environment.getExternalStorageDirectory(), "alipay"+File.separator+context.getPackageName()+File.separator+"monitor");
						if (monitorDir.exists() || monitorDir.mkdirs()) {
							monitorFile = new File(monitorDir,
									FILE_NAME);
						} else {
							monitorFile = null;
						}
					}
					{
						File externalDir = context.getExternalFilesDir(null);
						// getExternalFilesDir may return null when shared storage is unavailable,
						// and then externalFile is null.
						if (null != externalDir && (externalDir.exists() || externalDir.mkdirs())) {
							externalFile = new File(externalDir,FILE_NAME);
						} else {
							externalFile = null;
						}
					}
					{
						File internal = context.getFilesDir();
						if (internal.exists()) {
							internalFile = new File(internal,
									FILE_NAME);
						} else {
							internalFile = null;
						}
					}
		            {
		            	if(monitorDir!=null) {
		            		// 外部目录读写50k的耗时
		            		File checkFile = new File(monitorDir, "testFile");
		            		{
		            			if(checkFile.exists()){
		            				checkFile.delete();
		            			}
		            			StringBuilder sb = new StringBuilder();
		            			for(int i=0;i<51200;i++){
		            				sb.append("0");
		            			}
		            			// An IOException from the write or the read leaves both times at
		            			// -1, since they are updated only after both calls finish.
		            			try{
		            				long startWrite = System.currentTimeMillis();
		            				FileUtil.writeFile(checkFile, sb.toString(), false);
		            				long endWrite = System.currentTimeMillis();
		            				long startRead = System.currentTimeMillis();
		            				FileUtil.readFile(checkFile);
		            				long endRead = System.currentTimeMillis();
		            				// Adding 1 cancels the starting -1: a read measured as 12 ms
		            				// gives cost 13 and readExternalTime -1 + 13 = 12, so a 0 ms
		            				// read stores 0 rather than the -1 that means not measured.
		            				long cost = endRead - startRead + 1;
		            				long writeCost = endWrite - startWrite + 1;
		            				readExternalTime+=(int)cost;
		            				writeExternalTime+=(int)writeCost;
		            				if(checkFile.exists()){
		            					checkFile.delete();
		            				}
		            			}catch(IOException e){

		            			}
		            		}

		            		// 内部目录读写50k的耗时
		            		checkFile = new File(context.getFilesDir(),
		                            "testFile");
		                    {
		                        // The same measurement in the app's internal files directory,
		                        // feeding readInnerTime and writeInnerTime.
		                        if(checkFile.exists()){
		                            checkFile.delete();
		                        }
		                        StringBuilder sb = new StringBuilder();
		                        for(int i=0;i<51200;i++){
		                            sb.append("0");
		                        }
		                        try{
		                            long startWrite = System.currentTimeMillis();
		                            FileUtil.writeFile(checkFile, sb.toString(), false);
		                            long endWrite = System.currentTimeMillis();
		                            long startRead = System.currentTimeMillis();
		                            FileUtil.readFile(checkFile);
		                            long endRead = System.currentTimeMillis();
		                            long cost = endRead - startRead + 1;
		                            long writeCost = endWrite - startWrite + 1;
		                            readInnerTime+=(int)cost;
		                            writeInnerTime+=(int)writeCost;
		                            if(checkFile.exists()){
		                                checkFile.delete();
		                            }
		                        }catch(IOException e){

		                        }
		                    }
		            	}
		            }
		            Map syncReturn = syncFiles();
		            if(syncReturn!=null){
						boolean done = false;
		            	if(monitorFile==null||externalFile==null||internalFile==null){
		            		done = false;
						}else{
							//读数据
							Boolean alipayMissed = (Boolean) syncReturn.get("alipay_missed");
							Boolean nebulaMissed = (Boolean) syncReturn.get("nebula_missed");
							Boolean monitorMissed = (Boolean) syncReturn.get("inner_missed");
							// The source copy is chosen in the same priority as syncFiles, and its
							// missed flags are passed on so the counters record which copies had
							// been absent.
							if(alipayMissed&&nebulaMissed&&monitorMissed){
								//全部都不能读就用默认写
								done = writeDefaultJson();
							}else if( !alipayMissed ){
								done = readAndUpdateJson(monitorFile,false,nebulaMissed,monitorMissed);
							}else if( !nebulaMissed ){
								done = readAndUpdateJson(externalFile,true,false,monitorMissed);
							}else {
								done = readAndUpdateJson(internalFile,true,true,false);
							}
						}
		            	// Only a successful write sets completed, which blocks further calls for
		            	// the life of the singleton.
		            	completed.set(done);
		            }else{
		                // A failed sync still attempts a default write, but completed stays false
		                // so the next check runs again.
		                writeDefaultJson();
		            	completed.set(false);
		            }
		            checking.set(false);
				} catch (Throwable e) {
					// Any Throwable is logged and both flags are cleared so a later call can
					// retry.
					LoggerFactory.getTraceLogger().error(TAG, "DirectoryChecker throws exception ",e);
					completed.set(false);
					checking.set(false);
				}
            }
        }
		, TAG, 0, TimeUnit.MICROSECONDS);
    }
}
