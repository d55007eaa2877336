/*
 * Serializable comment tag keyed by an md5 string, with its text, use count and int status flag.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;

public class TagDetail implements Serializable {

    /** 标签md5值 */
    public String md5;


    /** 标签内容 */
    public String content;

    /** 该标签被评论数 */
    public int count;

    /** 评论的状态(表示是否已被评)比如:只能是0,1 0:未被评,1:已被评 */
    public int status;
}
