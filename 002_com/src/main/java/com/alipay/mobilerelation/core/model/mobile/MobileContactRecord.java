/*
 * Serializable entry for one phone contact: number, name, memo and a removal flag, all in public
 * mutable fields.
 */
package com.alipay.mobilerelation.core.model.mobile;

import com.alipay.mobilerelation.core.model.config.ToString;

import java.io.Serializable;

public class MobileContactRecord extends ToString implements Serializable {
    public String  mobile;
    public String  name;
    /** 是否需要移出 */
    public boolean remove;
    public String  memo;

}
