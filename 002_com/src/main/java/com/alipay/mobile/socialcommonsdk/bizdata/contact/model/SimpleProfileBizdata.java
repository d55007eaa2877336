/*
 * Serializable pair of role and tag strings, with a fixed serialVersionUID to keep the serialized
 * form stable.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SimpleProfileBizdata implements Serializable{

    private static final long serialVersionUID = 6837927209038716662L;

    public String role;
    public String tag;
    
}
