/*
 * Declares one signed RPC operation that submits a UserProposalReq and returns a UserProposalRes,
 * named by its OperationType value.
 */
package com.alipay.mobileapp.common.service.facade.about;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface UserProposalFacade {

    @OperationType("alipay.client.saveUserProposalInfo")
    @SignCheck
    public UserProposalRes saveUserProposalInfo(UserProposalReq userProposalReq);
}
