/*
 * Serializable key, label, value and type entry that can also carry coordinates.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

public class BackFieldInfo extends ToString implements Serializable {

    public String key;

    public String label;

    public String value;

    public String type;

    /**
     * Coordinates are held as strings, not numbers.
     */
    public String latitude;

    public String longitude;
}
