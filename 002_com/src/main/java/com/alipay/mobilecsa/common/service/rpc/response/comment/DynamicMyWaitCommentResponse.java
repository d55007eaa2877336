package com.alipay.mobilecsa.common.service.rpc.response.comment;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 类功能说明：待点评列表Response
 */
public class DynamicMyWaitCommentResponse extends BaseRpcResponse implements
		Serializable {

	/**
	 * 动态、鉴权模板数据列表
	 */
	public List blockList;

}
