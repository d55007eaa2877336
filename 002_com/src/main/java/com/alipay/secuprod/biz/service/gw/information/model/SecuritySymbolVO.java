/*
 * Plain serializable value holding a security's id, name, code, type and exchange as strings.
 */
package com.alipay.secuprod.biz.service.gw.information.model;

import java.io.Serializable;

public class SecuritySymbolVO implements Serializable{

    public String id;
    public String name;


    public String code;

    public String type;

    public String exchange;
}
