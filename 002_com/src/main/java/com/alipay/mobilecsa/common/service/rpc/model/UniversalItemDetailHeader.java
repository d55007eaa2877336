/*
 * Serializable header for an item detail: a title plus normal and large cover image URLs.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class UniversalItemDetailHeader extends ToString implements Serializable {
    public String   title;
    public String   coverUrl;
    public String   coverBigUrl;
}
