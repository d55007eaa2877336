package com.bellaza.inimage.bean;

import java.io.Serializable;

/**
 * One paster of the paster list data: thumb_url is the thumbnail shown in the list, url the file
 * that is downloaded and cached.
 */
public class BeanDataPaster implements Serializable {

    public String id;
    public String name;
    public String url;
    public String thumb_url;
    public String from;

    public BeanDataPaster() {
    }
}
