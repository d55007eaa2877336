/*
 * Stand-in for the learn center's self-learning service (SelfLearnService): the learn center
 * bundle is not part of this program, and the scan page only looks the service up by its
 * interface name to warm it up, so it holds nothing and does nothing. The MetaInfo in
 * com.alipay.mobile.h5container.service.stub declares it under SelfLearnService.
 */
package com.alipay.android.phone.learncenter.stub;

import android.os.Bundle;

import com.alipay.android.phone.learncenter.SelfLearnService;

public class NoLearnCenterSelfLearnService extends SelfLearnService {

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
