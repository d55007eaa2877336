package com.alipay.kbcontentprod.common.service.facade.model.content;

import java.io.Serializable;

/**
 * An author of headline content: its content account, name, logo and how many follow it.
 */
public class ContentAuthorInfo implements Serializable {
    public String contentAccountId;
    public String name;
    public String logoUrl;
    public String followNum;
}
