/*
 * Extends ToString directly, without base request fields. likeCommentOption is a primitive
 * boolean, so it is false unless set.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class PraiseCommentRequest extends ToString implements Serializable {
	public String	commentId;
	public boolean	likeCommentOption;
	public String	shopId; //商家ID
}
