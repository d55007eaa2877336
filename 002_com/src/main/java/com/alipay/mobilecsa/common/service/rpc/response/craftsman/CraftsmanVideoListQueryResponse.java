package com.alipay.mobilecsa.common.service.rpc.response.craftsman;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 功能说明：师傅发布视频列表查询接口返回类
 */
public class CraftsmanVideoListQueryResponse extends BaseRpcResponse implements Serializable {

	// 视频总数
    public int totalSize;

    // 视频列表
    public List videoList;

}
