/*
 * Registers two services with the framework: BeaconService is implemented by BeaconServiceImpl,
 * and BeaconSnifferService by BeaconSnifferServiceImpl. Each pair is passed as an interface class
 * name and an implementing class name on a ServiceDescription.
 */
package com.alipay.android.phone.nfd.abeacon;

import com.alipay.android.phone.nfd.abeacon.api.BeaconService;
import com.alipay.android.phone.nfd.abeacon.api.BeaconSnifferService;
import com.alipay.android.phone.nfd.abeacon.biz.BeaconServiceImpl;
import com.alipay.android.phone.nfd.abeacon.biz.BeaconSnifferServiceImpl;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription serviceDescription = new ServiceDescription();
        serviceDescription.setInterfaceClass(BeaconService.class.getName());
        serviceDescription.setClassName(BeaconServiceImpl.class.getName());
        this.addService(serviceDescription);

        // A new description object is made for the second pair instead of changing the one already
        // added.
        serviceDescription = new ServiceDescription();
        serviceDescription.setInterfaceClass(BeaconSnifferService.class.getName());
        serviceDescription.setClassName(BeaconSnifferServiceImpl.class.getName());
        this.addService(serviceDescription);
    }

}
