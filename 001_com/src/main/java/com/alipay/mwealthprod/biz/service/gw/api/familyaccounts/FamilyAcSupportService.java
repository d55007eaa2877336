package com.alipay.mwealthprod.biz.service.gw.api.familyaccounts;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.AuthYebToContacterReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.CreateGroupAndInviteFriendsReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.ModifyFamilyAcTransferMemoReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.OpenSimpleWalletReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.QueryFamilyAppResourcesReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.QueryTransToYebRecordReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.RemoveYebSubcardAgreementReq;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.CommonFamilyAcResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.CreateGroupResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.QueryFamilyAppResourcesResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.QueryTransToYebRecordResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.RemoveYebSubcardAgreementResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.YebAuthDeclareResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.YebAuthResult;
import com.alipay.mwealthprod.common.service.facade.result.CommonResult;

/**
 * 家庭理财-支撑的操作.
 */
public interface FamilyAcSupportService {

    /**
     * 开通简易钱包.
     */
    @OperationType("alipay.mwealth.familyaccounts.openSimpleWallet")
    @SignCheck
    @CheckLogin
    public CommonResult openSimpleWallet(OpenSimpleWalletReq openSimpleWalletReq);

    /**
     * 修改转账备注.
     */
    @OperationType("alipay.mwealth.familyaccounts.modifyTransferMemo")
    @SignCheck
    @CheckLogin
    public CommonFamilyAcResult modifyTransferMemo(ModifyFamilyAcTransferMemoReq modifyFamilyAcTransferMemoReq);

    /**
     * 创建群组并邀请好友.
     */
    @OperationType("alipay.mwealth.familyaccounts.openGroupAndInvite")
    @SignCheck
    @CheckLogin
    public CreateGroupResult openGroupAndInvite(CreateGroupAndInviteFriendsReq createGroupAndInviteFriendsReq);

    /**
     * 查询家庭应用资源.
     */
    @OperationType("alipay.mwealth.familyaccounts.queryFamilyAppResources")
    @SignCheck
    @CheckLogin
    public QueryFamilyAppResourcesResult queryFamilyAppResources(QueryFamilyAppResourcesReq h5Req);

    /**
     * 查询转入余额宝记录.
     */
    @OperationType("alipay.mwealth.familyaccounts.queryTransToYebRecord")
    @SignCheck
    @CheckLogin
    public QueryTransToYebRecordResult queryTransToYebRecord(QueryTransToYebRecordReq h5Req);
    
    /**
     * 余额宝授权声明.
     */
    @OperationType("alipay.mwealth.familyaccounts.yebAuthDeclare")
    @SignCheck
    @CheckLogin
    public YebAuthDeclareResult yebAuthDeclare(AuthYebToContacterReq h5Req);
    
    /**
     * 向联系人授权余额宝.
     */
    @OperationType("alipay.mwealth.familyaccounts.authToContacter")
    @SignCheck
    @CheckLogin
    public YebAuthResult authToContacter(AuthYebToContacterReq h5Req);
    
    /**
     * 解除余额宝子卡协议.
     */
    @OperationType("alipay.mwealth.familyaccounts.removeYebSubcardAgreement")
    @SignCheck
    @CheckLogin
    public RemoveYebSubcardAgreementResult removeYebSubcardAgreement(RemoveYebSubcardAgreementReq h5Req);
    
}
