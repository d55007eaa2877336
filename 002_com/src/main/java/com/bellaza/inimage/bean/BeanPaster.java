package com.bellaza.inimage.bean;

import java.io.Serializable;

/**
 * A paster as PasterInfo holds it; PasterUtil.toBeanPaster fills it from a BeanDataPaster, whose
 * from becomes type.
 */
public class BeanPaster implements Serializable {

    public String id;
    public String name;
    public String url;
    public String type;

    public BeanPaster() {
    }
}
