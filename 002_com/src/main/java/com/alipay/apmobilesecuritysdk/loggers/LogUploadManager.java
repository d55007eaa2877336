/*
 * Uploads one finished log file from a directory and then deletes processed files.
 * uploadPendingLogs sorts the file names, passes over the newest one when it is named for today's
 * date, and sends the newest remaining file through RpcManager's logCollect call. It then deletes
 * every older file, and keeps the file it sent when the upload did not succeed. Deletion runs
 * through AliAspectCenter using the closure class and the join point built in the static block.
 * LogUploadTask reaches the upload through uploadLogs.
 */
package com.alipay.apmobilesecuritysdk.loggers;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.rpc.util.RpcManager;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.commonutils.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 * upload manager
 *
 */
public class LogUploadManager {
	// join point of the File.delete() call, routed through AliAspectCenter
	private static final JoinPoint.StaticPart deleteCallPart;

	static {
		// Describes the File.delete call site once, so each deletion below only has to build a
		// join point from it.
		Factory factory = new Factory("LogUploadManager.java", LogUploadManager.class);
		deleteCallPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"),
				111);
	}

	private File logDir = null;
	public LogUploadManager(String logRootPath) {
		logDir = new File(logRootPath);
	}
	/**
	 * Wraps file content as {"type":"id","error":content}; an empty return counts as a failed
	 * upload.
	 */
	private static String buildErrorJson(String vInfo) {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", "id");
			jsonObject.put("error", vInfo);
		} catch (Exception e) {
			return "";
		}

		return jsonObject.toString();
	}

	/**
	 * 上传日志，并删除已处理的日志文件
	 */
	private void uploadPendingLogs(Context context) throws Exception {
		synchronized (this) {
			// An absent, non-directory or empty log directory leaves everything untouched.
			if(logDir!=null&&logDir.exists()&&logDir.isDirectory()&& logDir.list().length !=0 )
			{
				List<String> fileNames = new ArrayList<String>();
				for(String str:logDir.list())
				{
					fileNames.add(str);
				}
				Collections.sort(fileNames);//排序
				// startIndex is how many sorted names, counted from the front, will be deleted; it
				// starts as all of them.
				String lastFileName = fileNames.get(fileNames.size()-1);
				int startIndex = fileNames.size();
				//最新的日志若是当天的，则上传前一个日志
				Date date = Calendar.getInstance().getTime();
				long timeStponnow = date.getTime();
				SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMdd");
				String time = dateFormat2.format(timeStponnow);
				// Example: names A.log, B.log and today's file give size 3, startIndex becomes 2
				// and B.log is sent. A lone file for today returns with nothing sent or deleted.
				if(lastFileName.equals(time+".log"))
				{
					if(fileNames.size()>=2)
					{
						startIndex -= 1;
						lastFileName = fileNames.get(fileNames.size()-2);
					}
					else
						return;
				}
				//上传log
				boolean result = false;
				String jsonStr = buildErrorJson(FileUtil.readFile(logDir.getAbsolutePath(), lastFileName));
				RpcManager mRpcMng = RpcManager.getInstance(context);
				if(CommonUtils.isBlank(jsonStr))
					result = false;
				else if(mRpcMng.rpcService == null)
					result = false;
				else {
					// The response must be JSON with a Boolean success field; a parse error or a
					// value of another type throws out of this method before any file is deleted.
					String tmpString = mRpcMng.rpcService.logCollect(CommonUtils.encode(jsonStr));
					if(CommonUtils.isBlank(tmpString))
						result = false;
					else {
						JSONObject object = new JSONObject(tmpString);
						result = (Boolean) object.get("success");
					}
				}
				
				// Lowering the count keeps the file just sent; in the example, success deletes
				// A.log and B.log, and failure deletes only A.log.
				if(!result){
					startIndex--;
				}
				
				//删除已处理的日志文件
				for(int i=0;i<startIndex;i++){
					String deletefile = fileNames.get(i);
					File file = new File(logDir, deletefile);
					// Each deletion runs inside AliAspectCenter.doAspect instead of calling
					// File.delete directly; the closure state order (manager, file, join point)
					// matches what LogUploadManager$AjcClosure1 reads.
					JoinPoint joinPoint = Factory.makeJP(deleteCallPart, this, file);
					AliAspectCenter center = AliAspectCenter.aspectOf();
					Object[] closureState = new Object[3];
					closureState[0] = this;
					closureState[1] = file;
					closureState[2] = joinPoint;
					Conversions.booleanValue(center.doAspect(new LogUploadManager$AjcClosure1(closureState)
							.linkClosureAndJoinPoint(4112)));
				}
			}
		}
	}

	/**
	 * Static entry point LogUploadTask uses to reach the private upload method.
	 */
	static void uploadLogs(LogUploadManager manager, Context context) throws Exception {
		manager.uploadPendingLogs(context);
	}
	
	/**
	 * 删除文件
	 */
	static final boolean deleteFile(File file){
		return file.delete();
	}
}
