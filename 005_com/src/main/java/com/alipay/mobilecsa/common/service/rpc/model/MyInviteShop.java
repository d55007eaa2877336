/*
 * Serializable short record of an invited shop, with its id, display text, logo address, name and
 * type all held as strings.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;

public class MyInviteShop implements Serializable {
    /**
     * 店铺id
     */
    public String id;


    /**
     * 店铺名称
     */
    public String showText;

    /**
     * logo地址
     */
    public String logo;

    /**
     * shopName
     */
    public String name;

    /**
     * shopType
     */
    public String type;

}
