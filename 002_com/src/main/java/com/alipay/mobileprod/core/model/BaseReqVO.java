package com.alipay.mobileprod.core.model;

import java.io.Serializable;

/**
 * Base of the mobileprod requests.
 */
public class BaseReqVO implements Serializable {

	/** The request field all requests share; set when the request is sent. */
	public String userId;
}
