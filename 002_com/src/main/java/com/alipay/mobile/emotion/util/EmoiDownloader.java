/*
 * Describes one emotion download: package and item ids, source URL, download type, target path and
 * file name, plus a current status that starts at Init. The constructor creates a DownloaderData
 * snapshot, which is brought up to date on each getDownloaderData call. Changes made through
 * setStatus or setDownloadStatus therefore reach the snapshot only on the next read.
 */
package com.alipay.mobile.emotion.util;

public class EmoiDownloader {
	private String             packageId        = null;

	private String          id               = null;

	private DownloadType   mType            = null;

	private String             mUrl             = null;

	private String             mStorePath       = null;
	                            
	private String             mFileName        = null;

	private DownloaderData	data;
	
	protected DownloadStatus	status     = DownloadStatus.Init;

	
	
	

	
	/**
	 * Package-level download: voiceId becomes packageId and the item id stays null.
	 */
	public EmoiDownloader(String voiceId, String url, DownloadType type) {
		this(voiceId, null, url, type);
	}
	
	/**
	 * 默认构造器
	 * 
	 * @param packageId 表情包Id
	 * @param id itemId
	 * @param url 线上下载路径url
	 * @param type 下载类型
	 * 
	 */

	public EmoiDownloader(String packageId, String id, String url, DownloadType type) {
		this.id           =  id;
		mUrl              =  url;
		this.packageId    =  packageId;
		mType        	  =  type;
		data = new DownloaderData();
	}

	public DownloaderData getDownloaderData() {
		// The old snapshot status moves into preStatus before it is overwritten. On the first read
		// both fields are null, so preStatus stays null and status becomes Init. After setStatus
		// to another value, the next read moves Init into preStatus.
		if(this.data.preStatus  != this.data.status)
			this.data.preStatus = this.data.status;
		
		this.data.status =  this.status ;
		return this.data;
	}
			
	public String getId() {
		return id;
	}

	public String getPackageId() {
		return packageId;
	}

	public DownloadStatus getStatus() {
		return status;
	}

	public String getmFileName() {
		return mFileName;
	}

	public String getmStorePath() {
		return mStorePath;
	}

	public DownloadType getmType() {
		return mType;
	}

	public String getmUrl() {
		return mUrl;
	}

	/**
	 * Same effect as setStatus.
	 */
	public void setDownloadStatus (DownloadStatus status) 
	{
		this.status =  status ;
	}
	/**
	 * Replaces the snapshot; later reads update the status fields of the new object.
	 */
	public void setDownloaderData(DownloaderData data) {
		this.data = data;
	}


	public void setId(String id) {
		this.id = id;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public void setStatus(DownloadStatus status) {
		this.status = status;
	}

	public void setmFileName(String mFileName) {
		this.mFileName = mFileName;
	}

	public void setmStorePath(String mStorePath) {
		this.mStorePath = mStorePath;
	}

	public void setmType(DownloadType mType) {
		this.mType = mType;
	}

	public void setmUrl(String mUrl) {
		this.mUrl = mUrl;
	}

	
}
