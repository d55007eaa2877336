package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import java.io.Serializable;

/**
 * One content forwarded from the favorites into a chat: the card fields of a message, its media
 * model and the favorite's extend data.
 */
public class ForwardContent implements Serializable {
    private String bizType;
    private String templateCode;
    private CommonMediaInfo mediaInfo;
    private String bizRemind;
    private String bizMemo;
    private int action;
    private String link;
    private CollectionExtendData collectionExtendModel;
    private boolean resourceUpload;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public CommonMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(CommonMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public String getBizRemind() {
        return bizRemind;
    }

    public void setBizRemind(String bizRemind) {
        this.bizRemind = bizRemind;
    }

    public String getBizMemo() {
        return bizMemo;
    }

    public void setBizMemo(String bizMemo) {
        this.bizMemo = bizMemo;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public CollectionExtendData getCollectionExtendModel() {
        return collectionExtendModel;
    }

    public void setCollectionExtendModel(CollectionExtendData collectionExtendModel) {
        this.collectionExtendModel = collectionExtendModel;
    }

    public boolean isResourceUpload() {
        return resourceUpload;
    }

    public void setResourceUpload(boolean resourceUpload) {
        this.resourceUpload = resourceUpload;
    }
}
