/*
 * Plain bean holding one publicId string behind a getter and setter, extending ToString rather
 * than Message.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.alipay.publiccore.common.service.facade.model.ToString;

public class OrgCertificateReq extends ToString {
    private String publicId;

    public String getPublicId() {
        return publicId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }
}
