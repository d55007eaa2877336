/*
 * Describes a sticker message: the sticker's fid, id and package id, whether it is a GIF, a local
 * file path, the GIF size, the value m, and a width and height. Width and height are stored as
 * floats but read back as ints, and the seven-argument constructor takes them as ints.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

public class EmotionMediaInfo extends CommonMediaInfo {
    /**
     * 表情标识。
     */
    public String  emotionFid;
    /**
     * 表情ID。
     */
    public String  emotionId;
    /**
     * 表情包ID。
     */
    public String  packageId;
    /**
     * 是否是GIF动画的类型，否则认为是Static静态图片。
     */
    public boolean hasGif;
    /**
     * Set from the locaPath constructor argument, and nothing here checks that the file exists.
     */
    public String  localPath;
    public long    gifSize;//GIF表情的大小。
    public String  m;
    /**
     * Float storage lets setW and setH take fractional values, but getW and getH cast and truncate
     * toward zero, so setW(12.9f) then getW() returns 12, and -0.5f reads back as 0.
     */
    private float   w, h;
    
    /**
     * Leaves every field at its default: null strings, false for hasGif, and 0 for the size, width
     * and height.
     */
    public EmotionMediaInfo() {
        
    }
    
    /**
     * 表情数据。
     * 
     * @param emotionFid
     * @param packageId
     * @param emotionId
     * @param hasGif
     * @param locaPath
     */
    public EmotionMediaInfo(String emotionFid, String packageId, String emotionId, boolean hasGif, String locaPath) {
        this.emotionFid = emotionFid;
        this.packageId = packageId;
        this.emotionId = emotionId;
        this.hasGif = hasGif;
        this.localPath = locaPath;
        // Width and height start at 0 until setW or setH is called.
        w = 0;
        h = 0;
    }
    
    /**
     * 表情数据。
     * 
     * @param emotionFid
     * @param packageId
     * @param emotionId
     * @param hasGif
     * @param locaPath
     * @param width
     * @param height
     */
    public EmotionMediaInfo(String emotionFid, String packageId, String emotionId, boolean hasGif, String locaPath,
                            int width, int height) {
        this.emotionFid = emotionFid;
        this.packageId = packageId;
        this.emotionId = emotionId;
        this.hasGif = hasGif;
        this.localPath = locaPath;
        // The int width and height are widened to float here, so getW and getH return the same
        // ints that were passed in for ordinary image sizes.
        this.w = width;
        this.h = height;
    }
    
    public String getEmotionFid() {
        return this.emotionFid;
    }
    
    public String getEmotionId() {
        return this.emotionId;
    }
    
    public long getGifSize() {
        return gifSize;
    }
    
    public int getH() {
        return (int) this.h;
    }
    
    public String getLocalPath() {
        return this.localPath;
    }
    
    public String getM() {
        return this.m;
    }
    
    public String getPackageId() {
        return this.packageId;
    }
    
    public int getW() {
        return (int) this.w;
    }
    
    public boolean isHasGif() {
        return this.hasGif;
    }
    
    public void setEmotionFid(String emotionFid) {
        this.emotionFid = emotionFid;
    }
    
    public void setEmotionId(String emotionId) {
        this.emotionId = emotionId;
    }
    
    public void setGifSize(long gifSize) {
        this.gifSize = gifSize;
    }
    
    public void setH(float h) {
        this.h = h;
    }
    
    public void setHasGif(boolean hasGif) {
        this.hasGif = hasGif;
    }
    
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
    
    public void setM(String m) {
        this.m = m;
    }
    
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
    
    public void setW(float w) {
        this.w = w;
    }
    
}
