package com.alipay.mobile.common.share;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What is to be shared: a title and text, a link, an image (as bytes, a URL or a local file),
 * an icon, the content type ("url", "image", "text" ...), and extras for the target channel.
 */
public class ShareContent implements Serializable {

    private String title;
    private String content;
    private String contentType;
    private String url;
    private String imgUrl;
    private String iconUrl;
    private String localImageUrl;
    private byte[] image;
    private String extData;
    private HashMap<String, Object> extraInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public HashMap<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(HashMap<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        return "ShareContent{title=" + title + ", content=" + content + ", contentType=" + contentType + ", url=" + url
                + ", imgUrl=" + imgUrl + ", iconUrl=" + iconUrl + ", localImageUrl=" + localImageUrl
                + ", image=" + (image == null ? 0 : image.length) + " bytes, extData=" + extData
                + ", extraInfo=" + extraInfo + "}";
    }
}
