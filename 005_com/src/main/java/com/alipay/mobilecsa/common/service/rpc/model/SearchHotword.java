/*
 * Serializable single search keyword paired with an operation flag string.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;

public class SearchHotword implements Serializable {

    /**
     * 搜索关键词
     */
    public String hotword;
    public String opFlag;

}
