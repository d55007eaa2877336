package com.alipay.loggw.model;

import java.io.Serializable;

/**
 * The gateway's answer to an upload: a result code and its detail text.
 */
public class ResponseData implements Serializable {
    public int resultCode;

    public String resultDetail;
}
