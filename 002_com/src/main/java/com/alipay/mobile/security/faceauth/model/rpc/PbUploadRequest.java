/*
 * Request for UploadService.upload(PbUploadRequest) that carries protobuf-model face content, a
 * behaviour log and a public key behind plain accessors.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavLog;
import com.alipay.bis.common.service.facade.gw.pbmodel.face.BisFaceUploadContent;

/**
 * PbUploadRequest
 */
public class PbUploadRequest extends Request {
    public PbUploadRequest() {
        // Sets the inherited type to TYPE_UP_PB_DATA so getType identifies this request kind;
        // setType can still overwrite it later.
        this.type = TYPE_UP_PB_DATA;
    }

    /**
     * All three fields stay null until their setters run.
     */
    private BisFaceUploadContent content;
    private BisBehavLog behavLog;
    private String publicKey;

    public BisBehavLog getBehavLog() {
        return behavLog;
    }

    public BisFaceUploadContent getContent() {
        return content;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setBehavLog(BisBehavLog behavLog) {
        this.behavLog = behavLog;
    }

    public void setContent(BisFaceUploadContent content) {
        this.content = content;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

}
