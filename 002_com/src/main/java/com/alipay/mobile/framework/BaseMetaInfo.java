package com.alipay.mobile.framework;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.service.ServiceDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of each bundle's MetaInfo. A subclass's constructor adds the apps and services of its
 * bundle; DescriptionManager then registers them with the framework.
 */
public class BaseMetaInfo {
    private final List<ApplicationDescription> mApplications = new ArrayList<ApplicationDescription>();
    private final List<ServiceDescription> mServices = new ArrayList<ServiceDescription>();
    private String mEntry;

    public void addApplication(ApplicationDescription description) {
        mApplications.add(description);
    }

    /**
     * Adds an app under its class's simple name, started by the given app id.
     */
    protected void addApplication(Class<?> appClass, String appId) {
        ApplicationDescription description = new ApplicationDescription();
        description.setName(appClass.getSimpleName());
        description.setClassName(appClass.getName());
        description.setAppId(appId);
        addApplication(description);
    }

    public void addService(ServiceDescription description) {
        mServices.add(description);
    }

    /**
     * Adds a service found by its interface's class name and created on its first lookup.
     */
    protected void addLazyService(Class<?> interfaceClass, Class<?> serviceClass) {
        ServiceDescription description = new ServiceDescription();
        description.setName(interfaceClass.getSimpleName());
        description.setClassName(serviceClass.getName());
        description.setInterfaceClass(interfaceClass.getName()).setLazy(true);
        addService(description);
    }

    /**
     * Adds a task (a valve) to the pipeline of that name, which runs it when the pipeline starts.
     */
    protected void addValve(String pipelineName, Runnable valve, String name) {
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getPipelineByName(pipelineName).addTask(valve, name);
    }

    /**
     * Names the app (by its description's name) that startEntryApp starts.
     */
    public void setEntry(String entry) {
        this.mEntry = entry;
    }

    public String getEntry() {
        return mEntry;
    }

    public List<ApplicationDescription> getApplications() {
        return mApplications;
    }

    public List<ServiceDescription> getServices() {
        return mServices;
    }
}
