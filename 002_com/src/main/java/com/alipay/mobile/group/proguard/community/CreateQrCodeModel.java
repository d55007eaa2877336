/*
 * Holds the result processor for QR code creation, a CreateQrCodeProcessor that refers back to
 * this model.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;

public final class CreateQrCodeModel {
	public BaseRpcResultProcessor processor;
	
    public CreateQrCodeModel() {
    	processor = new CreateQrCodeProcessor(this);
    }
}
