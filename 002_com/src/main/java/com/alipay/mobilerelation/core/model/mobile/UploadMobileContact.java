/*
 * Serializable upload payload pairing one device identifier with an untyped list of records.
 */
package com.alipay.mobilerelation.core.model.mobile;

import com.alipay.mobilerelation.core.model.config.ToString;

import java.io.Serializable;
import java.util.List;

public class UploadMobileContact extends ToString implements Serializable {
    public String        deviceId;
    public List           recordList;

}
