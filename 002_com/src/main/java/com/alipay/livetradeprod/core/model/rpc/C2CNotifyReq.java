/*
 * Bean-style request holding four strings behind getters and setters; its field names match those
 * of C2CNotifyReqPB, so values can be copied across field by field. Unlike most models here it
 * does not implement Serializable.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.ToString;

public class C2CNotifyReq extends ToString {
    private String fromUid;

    public String getFromUid() {
        return fromUid;
    }
    
    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    private String toUid;

    public String getToUid() {
        return toUid;
    }
    
    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    private String reqScene;

    public String getReqScene() {
        return reqScene;
    }

    public void setReqScene(String reqScene) {
        this.reqScene = reqScene;
    }

    private String reqInfo;

    public String getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(String reqInfo) {
        this.reqInfo = reqInfo;
    }
}
