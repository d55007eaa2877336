/*
 * Serializable pairing of an integer star count with a description; the fields are public and
 * mutable.
 */
package com.alipay.mobilecsa.common.service.rpc.model.comment;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 评分描述
 * 
 */
public class StarDesc extends ToString implements Serializable {
    public int                 starNum;                  // 星星数量
    public String              desc;                     // 描述
}
