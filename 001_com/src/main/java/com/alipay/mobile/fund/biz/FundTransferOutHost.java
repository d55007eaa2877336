/*
 * Shared store of transfer states keyed by business id. It supports bulk replacement, removal by
 * id, and per-id updates from a Bundle.
 */
package com.alipay.mobile.fund.biz;

import android.os.Bundle;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundTransferStateInfo;

import java.util.Map;

public interface FundTransferOutHost {

	Map<String, FundTransferStateInfo> getTransferStates();
	
	void setTransferStates(Map<String, FundTransferStateInfo> stateMap);
	
	void removeState(String bizId);
	
	void updateState(String bizId, Bundle bundle);
}
