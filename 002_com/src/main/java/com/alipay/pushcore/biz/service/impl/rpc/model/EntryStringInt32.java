package com.alipay.pushcore.biz.service.impl.rpc.model;

import java.io.Serializable;

/**
 * One switch: its name and value (1 on, 0 off).
 */
public class EntryStringInt32 implements Serializable {

    public String key;
    public Integer value;
}
