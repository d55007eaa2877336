package com.alipay.android.launcher;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The service of the o2o (lorrezo) tab that the launcher asks, some seconds after its view is up,
 * to prepare the tab's content. It is found by this class's name; the launcher does nothing when
 * no bundle registers it.
 */
public abstract class ILorrezoService extends ExternalService {

    public abstract void initTab();
}
