package com.alipay.pushcore.biz.service.impl.rpc.model;

import java.io.Serializable;

/**
 * Registers an app of the device with the push server.
 */
public class AppRegisterInfoReq implements Serializable {

}
