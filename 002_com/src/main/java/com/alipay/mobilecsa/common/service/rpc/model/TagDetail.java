/*
 * Serializable block-template content with its md5 string and integer status and count fields, and
 * no logic.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 区块模板的内容描述
 */
public class TagDetail extends ToString implements Serializable {
    public String content;
    public String md5;
    public int    status;
    public int    count;
}
