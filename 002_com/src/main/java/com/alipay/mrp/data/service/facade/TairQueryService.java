/*
 * Declares one query call that takes a TairQueryRequest and returns an untyped Map.
 */
package com.alipay.mrp.data.service.facade;

import com.alipay.mrp.data.service.facade.model.TairQueryRequest;

import java.util.Map;

/**
 * Tair服务接口
 *
 */
public interface TairQueryService {

    Map queryWithConfig(TairQueryRequest request);

}
