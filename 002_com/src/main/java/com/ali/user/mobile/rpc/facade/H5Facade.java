package com.ali.user.mobile.rpc.facade;

import com.ali.user.mobile.rpc.vo.mobilegw.H5UrlReq;
import com.ali.user.mobile.rpc.vo.mobilegw.H5UrlRes;

/**
 * Looks up H5 URLs: the request message goes in, the response message comes back.
 */
public interface H5Facade {
    H5UrlRes foundH5urls(H5UrlReq h5UrlReq);
}
