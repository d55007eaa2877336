package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class FeedbackType extends ToString implements Serializable {
    public String code;
    public String desc;
    /**
     * Raw Map; serializing requires Serializable contents.
     */
    public Map extInfo;
    public String type;
    public String url;
}
