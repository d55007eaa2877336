package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

/**
 * Base of the requests, as BaseRespVO is of the responses; each request adds its own fields.
 */
public class BaseReqVO extends VOBase implements Serializable {
}
