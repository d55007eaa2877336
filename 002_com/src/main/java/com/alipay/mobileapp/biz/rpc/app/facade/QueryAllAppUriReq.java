package com.alipay.mobileapp.biz.rpc.app.facade;

import java.io.Serializable;

/**
 * Request for the launch addresses of the apps.
 */
public class QueryAllAppUriReq implements Serializable {

}
