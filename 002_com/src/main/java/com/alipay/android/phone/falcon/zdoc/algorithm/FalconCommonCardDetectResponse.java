/*
 * Extends the ID-card detection response with a single isNeedEdge flag, false until setisNeedEdge
 * changes it.
 */
package com.alipay.android.phone.falcon.zdoc.algorithm;

/**
 * 证件检测信息
 * 
 */
public class FalconCommonCardDetectResponse extends FalconIdCardDetectResponse{

	private boolean isNeedEdge = false;

	public boolean getisNeedEdge() {
		return isNeedEdge;
	}

	public void setisNeedEdge(boolean isNeedEdge) {
		this.isNeedEdge = isNeedEdge;
	}
 
	
	
}
