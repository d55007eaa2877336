package com.alipay.mobile.pagerouter.api;

import com.alipay.mobile.pagerouter.model.UrlReq;
import com.alipay.mobile.pagerouter.model.UrlRes;

/**
 * 
 * 新建或扩展自定义跳转规则请实现该接口
 *
 */
public interface PageRouter {
    /**
     * 解析url和params，返回匹配的urlres，用于后续处理
     */
    public UrlRes route(UrlReq req);
}
