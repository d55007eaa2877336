/*
 * Holds a pet exchange result as plain public fields: the shared result fields plus exchange and
 * piece counts and a pet type.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import java.util.Map;

public class PetExchangeResp {
	public boolean success;
	public String resultCode;
	public String resultDesc;
	public String resultView;
	public int showType;
	public Map extraInfo;
	public int successNum;
	
	public long piecesNumAdded;
	public long totalPiecesNum;
	public String petType;
	
	/**
	 * Starts with success false and every count at zero; the strings and extraInfo stay null.
	 */
	public PetExchangeResp(){
		this.success = false;
		this.showType = 0;
		this.successNum = 0;
		this.piecesNumAdded = 0L;
		this.totalPiecesNum = 0L;
	}
}
