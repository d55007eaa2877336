/*
 * Carries the three inputs of one upload: a behaviour log, a token and the papers content.
 * UploadService.convertRequest serializes and encrypts them, and nothing here checks for null, so
 * behaviour and content must be set before upload.
 */
package com.alipay.android.phone.falcon.upload;

import com.alipay.bis.common.service.facade.gw.model.papers.PapersUploadGwContent;
import com.alipay.bis.common.service.facade.gw.pbmodel.common.BisBehavLog;

public class IDCardUploadData {

    private BisBehavLog behavior;
    private String bisToken;
    private PapersUploadGwContent papersUploadGwContent;

    public BisBehavLog getBehavior() {
        return behavior;
    }

    /**
     * Copied into the request as is, without the encryption applied to the other two fields.
     */
    public String getBisToken() {
        return bisToken;
    }

    public PapersUploadGwContent getPapersUploadGwContent() {
        return papersUploadGwContent;
    }

    public void setBehavior(BisBehavLog behavior) {
        this.behavior = behavior;
    }

    public void setBisToken(String bisToken) {
        this.bisToken = bisToken;
    }

    public void setPapersUploadGwContent(PapersUploadGwContent papersUploadGwContent) {
        this.papersUploadGwContent = papersUploadGwContent;
    }
}
