package com.alipay.mobile.framework.service.ext;

import android.os.Bundle;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.DescriptionManager;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Registers external services at run time with the framework's description registry, as a
 * bundle's MetaInfo does, and hands them out by id (their interface's class name) through the
 * framework context, which creates a described service on its first lookup.
 */
public class ExternalServiceManagerImpl extends ExternalServiceManager {

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public ExternalService getExternalService(String serviceId) {
        return getMicroApplicationContext().findServiceByInterface(serviceId);
    }

    @Override
    public void registerExternalService(ServiceDescription desc) {
        registerExternalServiceOnly(desc);
        if (!desc.isLazy()) {
            createExternalService(desc);
        }
    }

    @Override
    public void registerExternalServiceOnly(ServiceDescription desc) {
        BaseMetaInfo metaInfo = new BaseMetaInfo();
        metaInfo.addService(desc);
        DescriptionManager.getInstance().registerMetaInfo(desc.getInterfaceClass(), metaInfo, desc.getClassLoader());
    }

    @Override
    public boolean createExternalService(ServiceDescription desc) {
        if (DescriptionManager.getInstance().findServiceDescription(desc.getInterfaceClass()) == null) {
            registerExternalServiceOnly(desc);
        }
        return getMicroApplicationContext().findServiceByInterface(desc.getInterfaceClass()) != null;
    }
}
