/*
 * Response returning raw template and block lists over the common envelope fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class ShopRecommendGoodsResponse extends BaseRpcResponse implements Serializable {

    public List               templateList;

    public List               blockList;
}
