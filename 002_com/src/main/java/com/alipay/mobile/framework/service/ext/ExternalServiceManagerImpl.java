package com.alipay.mobile.framework.service.ext;

import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ServiceDescription;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the descriptions of the external services registered at run time and hands the services
 * out by id (their interface's class name) through the framework context: a service the context
 * holds already is returned as it is; a registered one is created on its first lookup.
 */
public class ExternalServiceManagerImpl extends ExternalServiceManager {

    private final Map<String, ServiceDescription> descriptions = new ConcurrentHashMap<String, ServiceDescription>();

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public ExternalService getExternalService(String serviceId) {
        ExternalService service = getMicroApplicationContext().findServiceByInterface(serviceId);
        if (service == null) {
            ServiceDescription description = descriptions.get(serviceId);
            if (description != null && createExternalService(description)) {
                service = getMicroApplicationContext().findServiceByInterface(serviceId);
            }
        }
        return service;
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
        descriptions.put(desc.getInterfaceClass(), desc);
    }

    /**
     * Builds the described service, registers it with the context and creates it.
     */
    @Override
    public synchronized boolean createExternalService(ServiceDescription desc) {
        MicroApplicationContext context = getMicroApplicationContext();
        if (context.findServiceByInterface(desc.getInterfaceClass()) != null) {
            return true;
        }
        try {
            ClassLoader classLoader = desc.getClassLoader() != null ? desc.getClassLoader() : getClass().getClassLoader();
            ExternalService service = (ExternalService) classLoader.loadClass(desc.getClassName()).newInstance();
            context.registerService(desc.getInterfaceClass(), service);
            service.create(null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
