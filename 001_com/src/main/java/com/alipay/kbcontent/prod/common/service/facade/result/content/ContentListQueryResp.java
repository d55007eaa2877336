package com.alipay.kbcontent.prod.common.service.facade.result.content;

import java.io.Serializable;
import java.util.Map;

/**
 * Answer to a content list query: the status, and the page content in data, read by field name.
 */
public class ContentListQueryResp implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean success;
    public String resultCode;
    public String resultDesc;
    public String templateType;
    public Map<String, Object> data;
}
