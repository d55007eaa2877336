/*
 * A serializable bean holding a raw extraInfo map and two strings, passwordType and status, with
 * no logic of its own.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class FundAssetChangeNoticeSet extends ToString
        implements Serializable
{
    public Map extraInfo;
    public String passwordType;
    public String status;
}
