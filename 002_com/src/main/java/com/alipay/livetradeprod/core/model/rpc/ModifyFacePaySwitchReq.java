/*
 * Request of six public string fields; facePaySwitch is text too, so the switch value travels as a
 * string, not a boolean.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.ToString;

import java.io.Serializable;

public class ModifyFacePaySwitchReq extends ToString implements Serializable {
    public String tid;
    public String verifyType;
    public String verifyId;
    public String facePaySwitch;
    public String reqFrom;
    public String bizId;
}
