package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import java.io.Serializable;

public class StrangerIgnore implements Serializable {

    /**
     * A fixed id keeps serialized ignore records readable after class changes.
     */
    public static final long serialVersionUID = 2015111911302255L;
    
    public String userId;
    public String requestSource;
    public boolean showAcceptFlag;
    public long ignoreAddTime;
    public long newTime;
    public long removeTime;

}
