package com.alipay.mobileprod.biz.ccr;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobileprod.biz.ccb.vo.GetCreditCardAndBankInfoReqVO;
import com.alipay.mobileprod.biz.ccb.vo.GetCreditCardAndBankInfoRespVO;
import com.alipay.mobileprod.biz.ccr.vo.AddCreditCardReqVO;
import com.alipay.mobileprod.biz.ccr.vo.AddCreditCardRespVO;
import com.alipay.mobileprod.biz.ccr.vo.ApplyCreditCardBillQueryReqVO;
import com.alipay.mobileprod.biz.ccr.vo.AuthorizeBalanceBaoDeductReq;
import com.alipay.mobileprod.biz.ccr.vo.AuthorizeBalanceBaoDeductResp;
import com.alipay.mobileprod.biz.ccr.vo.CancelDeductReq;
import com.alipay.mobileprod.biz.ccr.vo.CancelDeductResp;
import com.alipay.mobileprod.biz.ccr.vo.CreateCreditCardRepaymentReqVO;
import com.alipay.mobileprod.biz.ccr.vo.CreateCreditCardRepaymentRespVO;
import com.alipay.mobileprod.biz.ccr.vo.CreditCardInitReqVO;
import com.alipay.mobileprod.biz.ccr.vo.CreditCardInitRespVO;
import com.alipay.mobileprod.biz.ccr.vo.DeleteCreditCardReqVO;
import com.alipay.mobileprod.biz.ccr.vo.GetCreditCardBankExInfoReqVO;
import com.alipay.mobileprod.biz.ccr.vo.GetCreditCardBankExInfoRespVO;
import com.alipay.mobileprod.biz.ccr.vo.GetCreditCardBankListReqVO;
import com.alipay.mobileprod.biz.ccr.vo.GetCreditCardBankListRespVO;
import com.alipay.mobileprod.biz.ccr.vo.GetCreditCardBillQueryFormReqVO;
import com.alipay.mobileprod.biz.ccr.vo.GetCreditCardBillQueryFormRespVO;
import com.alipay.mobileprod.biz.ccr.vo.GetDeductInfoReq;
import com.alipay.mobileprod.biz.ccr.vo.GetDeductInfoResp;
import com.alipay.mobileprod.biz.ccr.vo.GetRepaymentResultReqVO;
import com.alipay.mobileprod.biz.ccr.vo.GetRepaymentResultRespVO;
import com.alipay.mobileprod.biz.ccr.vo.SendCreditCardBillQueryAckCodeReqVO;
import com.alipay.mobileprod.biz.ccr.vo.SetupCreditCardAliasReq;
import com.alipay.mobileprod.biz.ccr.vo.SetupCreditCardAliasResp;
import com.alipay.mobileprod.biz.ccr.vo.SetupCreditCardRemindReqVO;
import com.alipay.mobileprod.biz.ccr.vo.SetupDeductReq;
import com.alipay.mobileprod.biz.ccr.vo.SetupDeductResp;
import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * 信用卡管理相关服务
 *
 */
public interface CreditCardService {

    /**
     * 服务初始化接口.
     * @param creditCardInitReqVO
     * @return CreditCardInitRespVO
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.creditCardInit")
    CreditCardInitRespVO creditCardInit(CreditCardInitReqVO creditCardInitReqVO);

    /**
     * 获取信用卡银行列表.
     * @param getCreditCardBankListReqVO
     * @return GetCreditCardBankListRespVO
     */
    @OperationType("alipay.home.ccr.getCreditCardBankList")
    GetCreditCardBankListRespVO getCreditCardBankList(GetCreditCardBankListReqVO getCreditCardBankListReqVO);

    /**
     * 获取信用卡银行信息及用户的信用卡银行信息.
     * @param getCreditCardAndBankInfoReqVO
     * @return GetCreditCardAndBankInfoRespVO
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.getCreditCardAndBankInfo")
    GetCreditCardAndBankInfoRespVO getCreditCardAndBankInfo(GetCreditCardAndBankInfoReqVO getCreditCardAndBankInfoReqVO);

    /**
     * 新增信用卡至用户指定的信用卡列表.
     * @param addCreditCardReqVO
     * @return AddCreditCardRespVO
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.addCreditCard")
    AddCreditCardRespVO addCreditCard(AddCreditCardReqVO addCreditCardReqVO);
    
    /**
     * 信用卡设置提醒/取消提醒.
     * @param setupCreditCardRemindReqVO
     * @return BaseRespVO
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.setupCreditCardRemind")
    BaseRespVO setupCreditCardRemind(SetupCreditCardRemindReqVO setupCreditCardRemindReqVO);
    
    /**
     * 删除用户信用卡.
     * @param deleteCreditCardReqVO
     * @return BaseRespVO
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.deleteCreditCard")
    BaseRespVO deleteCreditCard(DeleteCreditCardReqVO deleteCreditCardReqVO);
    
    /**
     * 申请账单查询.
     * @param applyCreditCardBillQueryReqVO
     * @return BaseRespVO
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.applyCreditCardBillQuery")
    BaseRespVO applyCreditCardBillQuery(ApplyCreditCardBillQueryReqVO applyCreditCardBillQueryReqVO);
    
    /**
     * 设置信用卡别名.
     * @param setupCreditCardAliasReq
     * @return SetupCreditCardAliasResp
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.setupCreditCardAlias")
    SetupCreditCardAliasResp setupCreditCardAlias(SetupCreditCardAliasReq setupCreditCardAliasReq);
    
    /**
     * 获取信用卡账单查询表单项.
     * @param getCreditCardBillQueryFormReqVO
     * @return GetCreditCardBillQueryFormRespVO
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.getCreditCardBillQueryForm")
    GetCreditCardBillQueryFormRespVO getCreditCardBillQueryForm(GetCreditCardBillQueryFormReqVO getCreditCardBillQueryFormReqVO);
    
    /**
     * 创建还款.
     * @param createCreditCardRepaymentReqVO
     * @return CreateCreditCardRepaymentRespVO
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.createCreditCardRepayment")
    CreateCreditCardRepaymentRespVO createCreditCardRepayment(CreateCreditCardRepaymentReqVO createCreditCardRepaymentReqVO);
    
    /**
     * 发送信用卡账单查询验证码.
     * @param sendCreditCardBillQueryAckCodeReqVO
     * @return BaseRespVO
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.sendCreditCardBillQueryCheckCode")
    BaseRespVO getCreditCardBillQueryCheckCode(SendCreditCardBillQueryAckCodeReqVO sendCreditCardBillQueryAckCodeReqVO);
    /**
     * 获取还款结果.
     * @param getRepaymentResultReqVO
     * @return GetRepaymentResultRespVO
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.getCreditCardRepaymentResult")
    GetRepaymentResultRespVO getCreditCardRepaymentResult(GetRepaymentResultReqVO getRepaymentResultReqVO);
    
    /**
     * 获取信用卡银行扩展信息.
     * @param getCreditCardBankExInfoReqVO
     * @return GetCreditCardBankExInfoRespVO
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.getCreditCardBankExtInfo")
    GetCreditCardBankExInfoRespVO getCreditCardBankExInfo(GetCreditCardBankExInfoReqVO getCreditCardBankExInfoReqVO);
    
    
    /**
     * 余额宝扣款授权.
     * @param authorizeBalanceBaoDeductReq
     * @return AuthorizeBalanceBaoDeductResp
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.authorizeBalanceBaoDeduct")
    AuthorizeBalanceBaoDeductResp authorizeBalanceBaoDeduct(AuthorizeBalanceBaoDeductReq authorizeBalanceBaoDeductReq);
    
    /**
     * 设置代扣.
     * @param setupDeductReq
     * @return SetupDeductResp
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.setupDeduct")
    SetupDeductResp setupDeduct(SetupDeductReq setupDeductReq);
    

    /**
     * 获取代扣签约信息.
     * @param getDeductInfoReq
     * @return GetDeductInfoResp
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.getDeductInfo")
    GetDeductInfoResp  getDeductInfo(GetDeductInfoReq getDeductInfoReq);
    
    /**
     * 取消代扣签约信息.
     * @param cancelDeductReq
     * @return CancelDeductResp
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.cancelDeduct")
    CancelDeductResp  cancelDeduct(CancelDeductReq cancelDeductReq);
}
