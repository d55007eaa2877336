package com.alipay.bis.common.service.facade.gw.model.common.BisJson;

import java.util.List;
import java.util.Map;

/**
 * The behaviour log sent with a biometric upload: the client, the token of the verification, the
 * common part and the tasks done.
 */
public class BisBehavLog {

    public BisClientInfo clientInfo;
    public BisBehavToken behavToken;
    public BisBehavCommon behavCommon;
    public List<BisBehavTask> behavTask;
    public Map<String, String> extAttr;

    public BisClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(BisClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public BisBehavToken getBehavToken() {
        return behavToken;
    }

    public void setBehavToken(BisBehavToken behavToken) {
        this.behavToken = behavToken;
    }

    public BisBehavCommon getBehavCommon() {
        return behavCommon;
    }

    public void setBehavCommon(BisBehavCommon behavCommon) {
        this.behavCommon = behavCommon;
    }

    public List<BisBehavTask> getBehavTask() {
        return behavTask;
    }

    public void setBehavTask(List<BisBehavTask> behavTask) {
        this.behavTask = behavTask;
    }
}
