package com.alipay.pushcore.biz.service.impl.rpc.model;

import java.io.Serializable;

/**
 * Binds the device to the logged-in user.
 */
public class BindUserReq implements Serializable {

}
