/*
 * Converts between local ids and file paths by forwarding each direction to the shared LocalIdTool
 * instance; onCreate and onDestroy do nothing, so the service keeps no state of its own.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.multimedia.api.APMToolService;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.tools.LocalIdTool;

/**
 * Multimedia Tool Service Implementation
 *
 */
public class APMToolServiceImpl extends APMToolService{

    @Override
    public String decodeToPath(String localId) {
        return LocalIdTool.get().decodeToPath(localId);
    }

    @Override
    public String encodeToLocalId(String savePath) {
        return LocalIdTool.get().encodeToLocalId(savePath);
    }

	protected void onCreate(Bundle bundle) {
		
	}

	protected void onDestroy(Bundle bundle) {
		
	}

}
