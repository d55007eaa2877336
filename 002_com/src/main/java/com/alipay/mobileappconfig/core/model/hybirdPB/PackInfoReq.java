package com.alipay.mobileappconfig.core.model.hybirdPB;

/**
 * The offline packages a request for app base info asks about.
 */
public class PackInfoReq {
}
