package com.alipay.pushcore.biz.service.impl.rpc.model;

import java.io.Serializable;

/**
 * Reports that a pushed message was opened.
 */
public class ClickReq implements Serializable {

}
