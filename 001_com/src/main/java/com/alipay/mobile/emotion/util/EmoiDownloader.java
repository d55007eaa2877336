package com.alipay.mobile.emotion.util;

/**
 * 一个表情下载任务的封装<p>
 * 记录和维护表情的下载相关的信息：id，下载标识，地址，下载状态
 * 
 */
public class EmoiDownloader {

    private String mUrl;
    private String packageId;
    private String id;

    private EmoiDownloader$DownloadType mType = null;

    private String mStorePath;

    /**
     * Getter for the field {@code mFileName}.
     *
     * @return a {@link java.lang.String} object.
     */
    public String getmFileName() {
        return mFileName;
    }

    /**
     * <p>Setter for the field <code>mFileName</code>.</p>
     *
     * @param mFileName a {@link java.lang.String} object.
     */
    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    private String mFileName;

    private EmoiDownloader$DownloaderData downloaderData;

    /**
     * <p>Constructor for EmoiDownloader.</p>
     *
     * @param pkgId a {@link java.lang.String} object.
     * @param url a {@link java.lang.String} object.
     * @param dType a {@link com.alipay.mobile.emotion.util.EmoiDownloader$DownloadType} object.
     */
    public EmoiDownloader(String pkgId, String url, EmoiDownloader$DownloadType dType) {
    	// This form leaves id null until setId is called.
    	this(pkgId, null, url, dType);
    }

    /**
     * <p>Constructor for EmoiDownloader.</p>
     *
     * @param pkgId a {@link java.lang.String} object.
     * @param uid a {@link java.lang.String} object.
     * @param url a {@link java.lang.String} object.
     * @param dType a {@link com.alipay.mobile.emotion.util.EmoiDownloader$DownloadType} object.
     */
    public EmoiDownloader(String pkgId, String uid, String url, EmoiDownloader$DownloadType dType) {
        super();
        this.id = uid;
        this.mUrl = url;
        this.packageId = pkgId;
        this.mType = dType;
        // Each downloader owns its own data object. Its status and preStatus stay null until the
        // first getDownloaderData call.
        this.downloaderData = new EmoiDownloader$DownloaderData();
    }

    /**
     * Getter for the field {@code id}.
     *
     * @return a {@link java.lang.String} object.
     */
    public String getId() {
		return id;
	}

    /**
     * <p>Setter for the field <code>id</code>.</p>
     *
     * @param id a {@link java.lang.String} object.
     */
    public void setId(String id) {
		this.id = id;
	}

    /**
     * Getter for the field {@code downloaderData}.
     *
     * @return a {@link com.alipay.mobile.emotion.util.EmoiDownloader$DownloaderData} object.
     */
    public EmoiDownloader$DownloaderData getDownloaderData() {
		// Each call moves the previously reported status into preStatus and copies the live status
		// in, so the view can compare the two. Example: the first call leaves preStatus null and
		// sets status to Init. After setStatus(Start), the next call gives preStatus Init and
		// status Start.
		if (downloaderData.preStatus != downloaderData.status) {
			downloaderData.preStatus = downloaderData.status;
		}
		downloaderData.status = status;
		return downloaderData;
	}

    /**
     * <p>Setter for the field <code>downloaderData</code>.</p>
     *
     * @param downloaderData a {@link com.alipay.mobile.emotion.util.EmoiDownloader$DownloaderData} object.
     */
    public void setDownloaderData(EmoiDownloader$DownloaderData downloaderData) {
		// The replacement must be non-null because the getter dereferences it. The next
		// getDownloaderData overwrites its status and preStatus.
		this.downloaderData = downloaderData;
	}

    /**
     * Getter for the field {@code packageId}.
     *
     * @return a {@link java.lang.String} object.
     */
    public String getPackageId() {
		return packageId;
	}

    /**
     * <p>Setter for the field <code>packageId</code>.</p>
     *
     * @param packageId a {@link java.lang.String} object.
     */
    public void setPackageId(String packageId) {
		this.packageId = packageId;
	}
    
    /**
     * <p>Getter for the field <code>mStorePath</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getmStorePath() {
        return mStorePath;
    }

    /**
     * <p>Setter for the field <code>mStorePath</code>.</p>
     *
     * @param mStorePath a {@link java.lang.String} object.
     */
    public void setmStorePath(String mStorePath) {
        this.mStorePath = mStorePath;
    }

    /**
     * Getter for the field {@code mType}.
     *
     * @return a {@link com.alipay.mobile.emotion.util.EmoiDownloader$DownloadType} object.
     */
    public EmoiDownloader$DownloadType getmType() {
        return mType;
    }

    /**
     * <p>setmType.</p>
     *
     * @param mType a {@link com.alipay.mobile.emotion.util.EmoiDownloader$DownloadType} object.
     */
    public void setmType(EmoiDownloader$DownloadType mType) {
        this.mType = mType;
    }

    /**
     * Getter for the field {@code mUrl}.
     *
     * @return a {@link java.lang.String} object.
     */
    public String getmUrl() {
        return mUrl;
    }

    /**
     * <p>Setter for the field <code>mUrl</code>.</p>
     *
     * @param mUrl a {@link java.lang.String} object.
     */
    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    /**
	 * <p>setDownloadStatus.</p>
	 *
	 * @param status a {@link com.alipay.mobile.emotion.util.EmoiDownloader$DownloadStatus} object.
	 */
	public void setDownloadStatus(EmoiDownloader.DownloadStatus status) {
	    // Writes the same field as setStatus. The data object sees the change only on the next
	    // getDownloaderData call.
	    this.status = status;
	}

    /**
     * <p>Getter for the field {@code status}.</p>
     *
     * @return a {@link com.alipay.mobile.emotion.util.EmoiDownloader$DownloadStatus} object.
     */
    public EmoiDownloader.DownloadStatus getStatus() {
        return status;
    }

    /**
     * <p>Setter for the field <code>status</code>.</p>
     *
     * @param status a {@link com.alipay.mobile.emotion.util.EmoiDownloader$DownloadStatus} object.
     */
    public void setStatus(EmoiDownloader.DownloadStatus status) {
        this.status = status;
    }

    /**
     * Every downloader starts at Init, so the first reported status is Init.
     */
    protected EmoiDownloader.DownloadStatus status = EmoiDownloader.DownloadStatus.Init;

    /**
     * <p>EmoiDownloader$DownloadStatus class.</p>
     *
     */
    public enum DownloadStatus{
        /**
         * This enum is separate from the int download states in EmotionConstants. No mapping between
         * them is defined here.
         */
        Init,Success,Error,Start,Cancel,Downloading,Saleout
    };
}
