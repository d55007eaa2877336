/*
 * Serializable feature group: a title and a raw List of trend tags whose element type is not
 * declared.
 */
package com.alipay.mobilecsa.common.service.rpc.model.comment;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class PersonFeature extends ToString implements Serializable {
    public String               title;                   // 标题
    public List                 trendTagList;             // 标签列表
}
