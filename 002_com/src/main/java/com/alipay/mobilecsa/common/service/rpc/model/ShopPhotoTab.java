/*
 * Serializable holder of a photo tab's name and type strings.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class ShopPhotoTab extends ToString implements Serializable {
    public String tabName;
    public String type;
}
