package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * One picture or video of a chat's media list: the media's template data and the message it came
 * in; the template code tells the kinds of media apart.
 */
public class MultiMediaMessageInfo extends ImageMediaInfo {
    private String clientMsgId;
    private int side;
    private long createTime;
    private String templateCode;

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
