package com.alipay.mobile.security.bio.service;

import java.util.ArrayList;
import java.util.List;

/**
 * What a product brings to the biometrics framework: its applications and its extension
 * services. Subclasses fill both lists in their constructor.
 */
public class BioMetaInfo {
    private final List<BioAppDescription> applications = new ArrayList<BioAppDescription>();
    private final List<BioServiceDescription> extServices = new ArrayList<BioServiceDescription>();

    public void addApplication(BioAppDescription bioAppDescription) {
        applications.add(bioAppDescription);
    }

    public void addExtService(BioServiceDescription bioServiceDescription) {
        extServices.add(bioServiceDescription);
    }

    public List<BioAppDescription> getApplications() {
        return applications;
    }

    public List<BioServiceDescription> getExtServices() {
        return extServices;
    }
}
