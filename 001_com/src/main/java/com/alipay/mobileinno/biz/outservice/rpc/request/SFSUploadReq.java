package com.alipay.mobileinno.biz.outservice.rpc.request;

import java.io.Serializable;

/**
 * Uploads a file's content (base64 text) to the file store, for a business scene and scope, with
 * the business reference it belongs to.
 */
public class SFSUploadReq implements Serializable {
    private static final long serialVersionUID = 1L;

    public String bizScene;
    public String scope;
    public String reference;
    public String content;
}
