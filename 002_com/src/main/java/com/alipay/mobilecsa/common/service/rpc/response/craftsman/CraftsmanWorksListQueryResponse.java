package com.alipay.mobilecsa.common.service.rpc.response.craftsman;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 功能说明：师傅作品列表查询 接口返回类
 */
public class CraftsmanWorksListQueryResponse extends BaseRpcResponse implements Serializable {

	// 作品总数
    public int totalSize;

    // 作品列表
    public List worksList;

}
