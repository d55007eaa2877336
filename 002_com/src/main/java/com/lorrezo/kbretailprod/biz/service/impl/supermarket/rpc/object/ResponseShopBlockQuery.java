/*
 * Block query response that adds one untyped result map to the common success and error fields.
 */
package com.lorrezo.kbretailprod.biz.service.impl.supermarket.rpc.object;

import com.lorrezo.kbretailprod.biz.framework.api.ResponseData;

import java.io.Serializable;
import java.util.Map;

public class ResponseShopBlockQuery extends ResponseData implements Serializable {
    public Map responseMap;
}
