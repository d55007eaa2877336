/*
 * Serializable sub-score entry with an id, a name and a score. The score is kept as a String, so
 * any arithmetic needs parsing first.
 */
package com.alipay.mobilecsa.common.service.rpc.model.comment;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 评分对象
 * 
 */
public class SubScore extends ToString implements Serializable {
    public String              id;                       // ID
    public String              score;                  // 分数
    public String              scoreName;               // 名称
}
