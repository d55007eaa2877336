package com.alipay.kbcontent.prod.biz.rpc.service.response;

import java.io.Serializable;

/**
 * Answer to a follow request: whether it succeeded, with the result text for the user (resultView)
 * and the technical description (resultDesc).
 */
public class AdminFollowResp implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean adminSuccess;
    public String resultDesc;
    public String resultView;
}
