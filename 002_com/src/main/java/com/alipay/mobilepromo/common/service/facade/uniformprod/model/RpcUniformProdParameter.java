/*
 * Names an interface and a method to call, with the call's data passed as one string.
 */
package com.alipay.mobilepromo.common.service.facade.uniformprod.model;

import java.io.Serializable;

public class RpcUniformProdParameter implements Serializable {
	
	public String interfaceName;
	
	public String methodName;
	
	public String data;

}
