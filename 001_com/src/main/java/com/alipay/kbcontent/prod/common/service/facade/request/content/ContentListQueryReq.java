package com.alipay.kbcontent.prod.common.service.facade.request.content;

import java.io.Serializable;
import java.util.Map;

/**
 * Asks for one page of content of a page type: where the user is, which label, how many items
 * were shown already, and free options (needLabels, topParam, transParam).
 */
public class ContentListQueryReq implements Serializable {
    private static final long serialVersionUID = 1L;

    public String pageType;
    public String templateParams;
    public String systemType;
    public String templateType;
    public String cityCode;
    public double longitude;
    public double latitude;
    public String businessAreaId;
    public String lableId;
    public int hasShowNumber;
    public Map<String, String> option;
}
