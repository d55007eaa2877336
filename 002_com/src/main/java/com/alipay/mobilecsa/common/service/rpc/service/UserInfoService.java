package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.StoreLorrezoUserRequest;
import com.alipay.mobilecsa.common.service.rpc.response.StoreLorrezoUserResponse;

/**
 * This interface has a single call, which sends a StoreLorrezoUserRequest and returns a
 * StoreLorrezoUserResponse.
 */
public interface UserInfoService {

	public StoreLorrezoUserResponse storeLorrezoUserProtocol(StoreLorrezoUserRequest storeLorrezoUserRequest);
}
