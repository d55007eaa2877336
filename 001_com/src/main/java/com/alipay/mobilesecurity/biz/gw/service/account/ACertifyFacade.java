/*
 * Declares four certification calls, each taking one request object and returning its own result
 * type; the @OperationType string on each method names the gateway operation the call is bound to.
 */
package com.alipay.mobilesecurity.biz.gw.service.account;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesecurity.core.model.account.certify.CertifyAppealReq;
import com.alipay.mobilesecurity.core.model.account.certify.CertifyAppealRes;
import com.alipay.mobilesecurity.core.model.account.certify.CertifyAppealValidateReq;
import com.alipay.mobilesecurity.core.model.account.certify.CertifyAppealValidateRes;
import com.alipay.mobilesecurity.core.model.account.certify.DoubleCertificatesAuditReq;
import com.alipay.mobilesecurity.core.model.account.certify.DoubleCertificatesAuditRes;
import com.alipay.mobilesecurity.core.model.account.certify.SubmitACertifyReq;
import com.alipay.mobilesecurity.core.model.account.certify.SubmitACertifyResult;

/**
 * Every method takes exactly one request, and every request type is paired with a result type from
 * the same certify package, so adding a call means adding both types there.
 */
public interface ACertifyFacade {

    /**
     * 提交认证信息
     */
    @OperationType("alipay.mobile.security.aCertify.submitACertifyInfo")
    public SubmitACertifyResult submitACertifyInfo(SubmitACertifyReq req);

    /**
     * 认证申诉
     */
    @OperationType("alipay.mobile.security.aCertify.certifyAppeal")
    public CertifyAppealRes certifyAppeal(CertifyAppealReq req);

  /**
   * 认证申诉校验
   */
  @OperationType("alipay.mobile.security.aCertify.certifyAppealValidate")
  public CertifyAppealValidateRes certifyAppealValidate(CertifyAppealValidateReq req);

  /**
   * 双证件审核
   */
  @OperationType("alipay.mobile.security.aCertify.doubleCertificatesAudit")
  public DoubleCertificatesAuditRes doubleCertificatesAudit(DoubleCertificatesAuditReq req);
}
