package com.alipay.kabaoprod.core.model.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * What sharing a pass sends: title, text, link, image and icon, and the kind of content.
 */
public class PassShareInfo extends ToString implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String content;
    public String url;
    public String imgUrl;
    public String iconUrl;
    public String contentType;
}
