package com.alipay.android.phone.learncenter;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Stands for the self-learning service of the learn center bundle, which is not part of this
 * program. The scan page only looks it up by its interface name to warm it up.
 */
public abstract class SelfLearnService extends ExternalService {
}
