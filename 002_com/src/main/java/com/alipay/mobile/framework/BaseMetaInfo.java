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

    public void addService(ServiceDescription description) {
        mServices.add(description);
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
