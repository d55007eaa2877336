/*
 * Result that adds a single global blacklist of strings to MobileSecurityResult; the list is null
 * until set.
 */
package com.alipay.mobilesecurity.core.model.h5app;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;
import java.util.List;

public class H5AppGlobalBlackRes extends MobileSecurityResult implements Serializable {
    public List<String> globalBlackList;
}
