/*
 * Registers, on construction, two application descriptions that both route to
 * FalconCardNativeActivity, plus one extra service. The first uses bio type 109 with action 300
 * and carries the product ID from BisSdkModuleEnum.SME_ID_CARD. The second uses bio type 107 with
 * the same action and sets no product ID. RecordExtServiceImpl is then registered under the
 * RecordExtService interface name.
 */
package com.alipay.android.phone.falcon.bean;

import com.alipay.android.phone.falcon.cardmanager.FalconCardNativeActivity;
import com.alipay.mobile.security.bio.common.statistics.RecordExtService;
import com.alipay.mobile.security.bio.common.statistics.RecordExtServiceImpl;
import com.alipay.mobile.security.bio.config.BisSdkModuleEnum;
import com.alipay.mobile.security.bio.service.BioAppDescription;
import com.alipay.mobile.security.bio.service.BioMetaInfo;
import com.alipay.mobile.security.bio.service.BioServiceDescription;

public class FalconMetaInfo extends BioMetaInfo {
    public FalconMetaInfo() {
        super();
        BioAppDescription bioAppDescription = new BioAppDescription();
        bioAppDescription.setBioType(109);
        bioAppDescription.setBioAction(300);
        bioAppDescription.setProductID(BisSdkModuleEnum.SME_ID_CARD.getProductID());
        bioAppDescription.setAppName(FalconCardNativeActivity.class.getName());
        bioAppDescription.setAppInterfaceName(FalconCardNativeActivity.class.getName());
        addApplication(bioAppDescription);
        BioAppDescription bioAppDescription2 = new BioAppDescription();
        bioAppDescription2.setBioType(107);
        bioAppDescription2.setBioAction(300);
        bioAppDescription2.setAppName(FalconCardNativeActivity.class.getName());
        bioAppDescription2.setAppInterfaceName(FalconCardNativeActivity.class.getName());
        addApplication(bioAppDescription2);
        BioServiceDescription bioServiceDescription = new BioServiceDescription();
        // The implementation is given as a Class object, while the interface is given by its name.
        bioServiceDescription.setClazz(RecordExtServiceImpl.class);
        bioServiceDescription.setInterfaceName(RecordExtService.class.getName());
        addExtService(bioServiceDescription);
    }
}
