package com.alipay.mwealthprod.biz.service.gw.api.familyaccounts;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.ConsultInviteReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.InviteApplyReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.InviteReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.ModifyFamilyAcReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.ModifyInviteStateReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.RemoveInviteReq;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.CommonFamilyAcResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.ConsultInviteResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.InviteResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.ModifyFamilyAcResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.ModifyInviteStateResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.RemoveInviteResult;

/**
 * 家庭理财-INVITE系列接口.
 */
public interface FamilyAcInviteService {

    /**
     * 校验邀请操作.
     */
    @OperationType("alipay.mwealth.familyaccounts.checkInvite")
    @SignCheck
    @CheckLogin
    public InviteResult checkInvite(InviteReq contractorOrParentsReq);

    /**
     * 邀请.
     */
    @OperationType("alipay.mwealth.familyaccounts.invite")
    @SignCheck
    @CheckLogin
    public InviteResult invite(InviteReq contractorOrParentsReq);

    /**
     * 修改邀请状态.
     */
    @OperationType("alipay.mwealth.familyaccounts.modifyInviteState")
    @SignCheck
    @CheckLogin
    public ModifyInviteStateResult modifyInviteState(ModifyInviteStateReq modifyInviteStateReq);

    /**
     * 撤销邀请.
     */
    @OperationType("alipay.mwealth.familyaccounts.removeInvite")
    @SignCheck
    @CheckLogin
    public RemoveInviteResult removeInvite(RemoveInviteReq removeInviteReq);

    /**
     * 修改家庭账户.
     */
    @OperationType("alipay.mwealth.familyaccounts.modifyFamilyAccount")
    @SignCheck
    @CheckLogin
    public ModifyFamilyAcResult modifyFamilyAccount(ModifyFamilyAcReq modifyFamilyAcReq);
    
    /**
     * 邀请咨询.
     */
    @OperationType("alipay.mwealth.familyaccounts.consultInvite")
    @SignCheck
    @CheckLogin
    public ConsultInviteResult consultInvite(ConsultInviteReq consultInviteReq);

    /**
     * 邀请申请.
     */
    @OperationType("alipay.mwealth.familyaccounts.inviteApply")
    @SignCheck
    @CheckLogin
    public CommonFamilyAcResult inviteApply(InviteApplyReq inviteApplyReq);
}
