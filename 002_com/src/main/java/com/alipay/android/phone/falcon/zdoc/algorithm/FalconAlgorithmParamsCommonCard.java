/*
 * Adds nothing to its parent, so it carries the same defaults.
 */
package com.alipay.android.phone.falcon.zdoc.algorithm;

/**
 * 证件检测参数
 *
 */
public class FalconAlgorithmParamsCommonCard extends FalconAlgorithmParams {
	
	 public FalconAlgorithmParamsCommonCard() {
		 super();
	 }

}
