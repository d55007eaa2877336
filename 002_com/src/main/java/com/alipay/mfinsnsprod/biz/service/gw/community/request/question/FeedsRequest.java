/*
 * Serializable BaseRequest subclass adding a protected lastId, reachable only from subclasses and
 * this package.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import com.alipay.mfinsnsprod.biz.service.gw.request.BaseRequest;

import java.io.Serializable;

public class FeedsRequest extends BaseRequest implements Serializable{
    
    protected String lastId;
}
