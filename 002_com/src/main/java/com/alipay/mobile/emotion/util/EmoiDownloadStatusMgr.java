package com.alipay.mobile.emotion.util;

import java.util.HashMap;

public class EmoiDownloadStatusMgr {
	private static EmoiDownloadStatusMgr sInstance                   = null;

	/**
	 * Maps task id to status. put autoboxes the int to Integer, and reads cast it back. Access is
	 * not synchronized.
	 */
	private final HashMap             loaders                  = new HashMap();

	
	/** 
	* @Description:构造函数
	*/
	private EmoiDownloadStatusMgr() {

	}

	/** 
	* @Description:在调用时需要判读多线程调用，需要加锁
	*/
	public static EmoiDownloadStatusMgr getInstance() {
		
		// The null check and the creation both run under the class lock, so only one instance is
		// ever created.
		synchronized(EmoiDownloadStatusMgr.class){
            if (sInstance == null) {
                sInstance = new EmoiDownloadStatusMgr();
            }
            return sInstance;
        }
		
	}
	
	/** 
	* @Description:记录下载任务状态到@loaders 中
	* @param taskId 任务id
	* @param taskStatus 任务状态
	* @return boolean
	*/
	public boolean addEmoiDownloader(String taskId,int taskStatus) {    
		
		loaders.put(taskId, taskStatus);
		// Always returns true.
		return true;
	}

	/** 
	* @Description:根据@id 取下载任务状态，不存在时返回0
	* @param id
	* @return Integer
	*/
	public Integer getEmoiDownloader(String id) {
		Integer s =(Integer)loaders.get(id);
		// An unknown id reads as 0, the same as a task recorded with 0. Use isContainEmoiDownload
		// to tell the two apart.
		if(s == null)
			s = 0;
		return s;
		
	}

	
	
	/** 
	* @Description: 根据@id查找是否包含相应的下载任务
	* @param id
	* @return boolean
	*/
	public boolean isContainEmoiDownload(String id) {
		return loaders.containsKey(id);
		
	}
	
	/** 
	* @Description:根据@id 移除相应的下载任务
	* @param id 
	* @return void
	*/
	public void removeEmoiDownloader(String id){
		loaders.remove(id);
		
	}

}
