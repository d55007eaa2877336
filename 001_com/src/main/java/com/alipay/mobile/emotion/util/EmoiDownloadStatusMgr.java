/*
 * Keeps one process-wide map from package id to an int download state, so different screens record
 * and query the same state. getInstance builds the single instance lazily under a class lock, and
 * entries stay until removeEmoiDownloader drops them.
 */
package com.alipay.mobile.emotion.util;

import java.util.HashMap;

/**
 * 用来维护一个后台下载和下载状态的中心
 * 
 */
public class EmoiDownloadStatusMgr {
    private final HashMap<String, Integer> loaders = new HashMap<String, Integer>();

    private static EmoiDownloadStatusMgr sInstance = null;

    private EmoiDownloadStatusMgr(){

    }
    public static EmoiDownloadStatusMgr getInstance() {
    	synchronized (EmoiDownloadStatusMgr.class) {
    		if (sInstance == null) {
    			sInstance = new EmoiDownloadStatusMgr();
    		}
		}
        return sInstance;
    }

    public boolean addEmoiDownloader(String packageId, int dowdloadState) {
        // Overwrites any earlier state for the same id. The method always returns true.
        loaders.put(packageId, dowdloadState);
        return true;
    }

    /**
     * get downloader status by packageId,0 status is the default
     */
    public Integer getEmoiDownloader(String packageId) {
    	Integer state = loaders.get(packageId);
        // An unknown id yields 0 rather than null, so "never added" and "added as 0" look alike;
        // isContainEmoiDownload tells them apart.
        if (state == null) {
        	state = 0;
        }
        return state;
    }

    public boolean isContainEmoiDownload(String packageId) {
        return loaders.containsKey(packageId);
    }
    
    public void removeEmoiDownloader(String packageId) {
    	loaders.remove(packageId);
    }
}
