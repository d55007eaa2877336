/*
 * Bean for a video message: the source and thumbnail as paths or URLs, preview size, duration,
 * byte size and a local path for big videos. Width and height are reached through getW/getH and
 * setW/setH, so getter-based JSON names them "w" and "h".
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * 视频相关元数据信息
 */
public class VideoMediaInfo extends CommonMediaInfo{


    /**
     * 视频视频，可以是URL, 也可以是相对路径
     */
    private String video;
    /**
     * 大视频的本地路径
     */
    private String videoLocalForBigVideo;

     /**
     * 图片预览图的高度，单位是px
     */
    private int height;

    /**
     * 原始大小
     */
    private long size;

    /**
     * 视频预览图，可以是URL，也可以是相对路径
     */
    private String thumb;

    /**
     * 图片预览图的宽度，单位是px
     */
    private int width;

    /**
     * 视频时长
     */
    private int time;
    
	/**
	 * Leaves every field at its default, null strings and zero numbers, to be filled through the
	 * setters.
	 */
	public VideoMediaInfo() {}
    
    /**
     * Sets the source, thumbnail, preview size and time; size stays 0 and videoLocalForBigVideo
     * stays null until their setters are called.
     */
    public VideoMediaInfo (String video, String thumb, int width, int height, int time) {
    	this.video = video;
    	this.thumb = thumb;
    	this.width = width;
    	this.height = height;
    	this.time = time;
    }

    /**
     * 图片预览图的高度，单位是px
     */
    public int getH() {
        return height;
    }

    public long getSize() {
        return size;
    }

    /**
     * 视频预览图，可以是URL，也可以是相对路径
     */
    public String getThumb() {
        return thumb;
    }

    /**
     * time is stored as given, and this class fixes no unit for it.
     */
    public int getTime() {
        return time;
    }

    /**
     * 视频视频，可以是URL, 也可以是相对路径
     */
    public String getVideo() {
        return video;
    }

    public String getVideoLocalForBigVideo() {
		return videoLocalForBigVideo;
	}

    /**
     * 图片预览图的宽度，单位是px
     */
    public int getW() {
        return width;
    }

    /**
     * 图片预览图的高度，单位是px
     */
    public void setH(int height) {
        this.height = height;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * 视频预览图，可以是URL，也可以是相对路径
     */
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * 视频视频，可以是URL, 也可以是相对路径
     */
    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoLocalForBigVideo(String videoLocalForBigVideo) {
		this.videoLocalForBigVideo = videoLocalForBigVideo;
	}

    /**
     * 图片预览图的宽度，单位是px
     */
    public void setW(int width) {
        this.width = width;
    }

}
