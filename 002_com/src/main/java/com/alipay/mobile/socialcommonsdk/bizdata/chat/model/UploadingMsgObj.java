/*
 * Records a media message that is still uploading as an ORMLite row keyed by clientMsgId, together
 * with the userType and userId it belongs to.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

/**
 * 上传中本地图片，视频和文件等未上传成功的对象
 */
public class UploadingMsgObj implements Serializable {
    @DatabaseField(id = true)
    public String clientMsgId;

    @DatabaseField
    public String  userType;

    @DatabaseField
    public String  userId;

    @DatabaseField
    public long    createTime;

    public UploadingMsgObj() {

    }

    /**
     * Copies only clientMsgId and createTime from the message.
     */
    public UploadingMsgObj(ChatMsgObj msgObj, String userType, String userId) {
        this.clientMsgId = msgObj.clientMsgId;
        this.userType = userType;
        this.userId = userId;
        this.createTime = msgObj.createTime;
    }

}
