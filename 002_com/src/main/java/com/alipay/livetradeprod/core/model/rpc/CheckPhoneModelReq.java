/*
 * Serializable request carrying three device description strings as public fields, with no checks
 * on their content.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.ToString;

import java.io.Serializable;

public class CheckPhoneModelReq extends ToString implements Serializable {
    public String phoneModel;
    public String manufacturer;
    public String osVersion;
}
