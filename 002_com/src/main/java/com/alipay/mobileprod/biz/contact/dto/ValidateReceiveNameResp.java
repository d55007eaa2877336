/*
 * Response to the payee-name check that holds a single flag; toString prints it unquoted, then
 * appends the parent's text.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * 验证收款用户姓名
 */

public class ValidateReceiveNameResp extends BaseRespVO implements Serializable {

    /**
     * As a Java boolean field, this stays false unless it is set.
     */
    public boolean canCheckName;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ValidateReceiveNameResp{");
        sb.append("canCheckName=").append(canCheckName);
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
