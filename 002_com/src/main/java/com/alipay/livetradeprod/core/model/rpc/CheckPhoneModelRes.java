/*
 * Shared result fields plus one string, resultStr, held as a public field.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.base.OnsiteBaseRes;

import java.io.Serializable;

public class CheckPhoneModelRes extends OnsiteBaseRes implements Serializable {
    public String resultStr;
}
