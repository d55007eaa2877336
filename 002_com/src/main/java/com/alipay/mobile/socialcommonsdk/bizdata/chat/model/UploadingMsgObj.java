package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import java.io.Serializable;

/**
 * 上传中本地图片，视频和文件等未上传成功的对象
 */
public class UploadingMsgObj implements Serializable {
    public String clientMsgId;

    public String  userType;

    public String  userId;

    public long    createTime;

    public UploadingMsgObj() {

    }

    /**
     * msgObj must be non-null. Only its clientMsgId and createTime are copied, and the user fields
     * come from the arguments.
     */
    public UploadingMsgObj(ChatMsgObj msgObj, String userType, String userId) {
        this.clientMsgId = msgObj.clientMsgId;
        this.userType = userType;
        this.userId = userId;
        this.createTime = msgObj.createTime;
    }

}
