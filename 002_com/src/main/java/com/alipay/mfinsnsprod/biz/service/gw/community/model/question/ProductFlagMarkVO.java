/*
 * Serializable public pair of a mark name and a long mark time.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.model.question;

import java.io.Serializable;

public class ProductFlagMarkVO implements Serializable {

	public String markName;
	
	public long markTime;
}
