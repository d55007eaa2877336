/*
 * Declares one remote operation, bound to its operation-type string, that sends an H5 URL request
 * and returns the response.
 */
package com.ali.user.mobile.rpc.facade;

import com.ali.user.mobile.rpc.vo.mobilegw.H5UrlReq;
import com.ali.user.mobile.rpc.vo.mobilegw.H5UrlRes;
import com.alipay.mobile.framework.service.annotation.OperationType;

public interface H5Facade {
    @OperationType("ali.user.gw.foundH5urls")
    H5UrlRes foundH5urls(H5UrlReq h5UrlReq);
}
