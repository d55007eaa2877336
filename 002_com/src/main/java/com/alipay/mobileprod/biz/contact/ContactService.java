/*
 * Declares nine contact operations, each taking its own request type and returning a matching
 * response type. The interface holds no state and requires no order of calls. Adding a contact and
 * validating an addition are separate operations, and nothing here requires the validation to come
 * first.
 */
package com.alipay.mobileprod.biz.contact;

import com.alipay.mobileprod.biz.contact.dto.ContactAddReq;
import com.alipay.mobileprod.biz.contact.dto.ContactAddResp;
import com.alipay.mobileprod.biz.contact.dto.ContactAddValidateReq;
import com.alipay.mobileprod.biz.contact.dto.ContactAddValidateResp;
import com.alipay.mobileprod.biz.contact.dto.ContactRemoveReq;
import com.alipay.mobileprod.biz.contact.dto.ContactRemoveResp;
import com.alipay.mobileprod.biz.contact.dto.GetProfileReq;
import com.alipay.mobileprod.biz.contact.dto.GetProfileResp;
import com.alipay.mobileprod.biz.contact.dto.QueryUserInfoByAcctReq;
import com.alipay.mobileprod.biz.contact.dto.QueryUserInfoByAcctResp;
import com.alipay.mobileprod.biz.contact.dto.QueryUserInfoByCardNoReq;
import com.alipay.mobileprod.biz.contact.dto.QueryUserInfoByCardNoResp;
import com.alipay.mobileprod.biz.contact.dto.QueryUserInfoByMobileReq;
import com.alipay.mobileprod.biz.contact.dto.QueryUserInfoByMobileResp;
import com.alipay.mobileprod.biz.contact.dto.UpdateAliasReq;
import com.alipay.mobileprod.biz.contact.dto.UpdateAliasResp;
import com.alipay.mobileprod.biz.contact.dto.ValidateReceiveNameReq;
import com.alipay.mobileprod.biz.contact.dto.ValidateReceiveNameResp;

public interface ContactService {
    ContactAddResp addContactUser(ContactAddReq contactAddReq);

    ContactAddValidateResp addContactValidate(ContactAddValidateReq contactAddValidateReq);

    /**
     * The method name says "del" but the request and response types are named for removal; use the
     * types as they stand.
     */
    ContactRemoveResp delContactUser(ContactRemoveReq contactRemoveReq);

    /**
     * This method and the two lookups by mobile and by card number each use a separate request and
     * response type, so their results are not interchangeable.
     */
    QueryUserInfoByAcctResp queryContactByAcct(QueryUserInfoByAcctReq queryUserInfoByAcctReq);

    QueryUserInfoByMobileResp queryContactByMobile(QueryUserInfoByMobileReq queryUserInfoByMobileReq);

    /**
     * The request and response types are named GetProfile rather than after the method.
     */
    GetProfileResp queryContactProfileInfo(GetProfileReq getProfileReq);

    QueryUserInfoByCardNoResp queryUserInfoByCardNo(QueryUserInfoByCardNoReq queryUserInfoByCardNoReq);

    UpdateAliasResp updateAlias(UpdateAliasReq updateAliasReq);

    /**
     * The method name says "Receiver" while its types say "Receive"; match the type names exactly
     * when wiring.
     */
    ValidateReceiveNameResp validateReceiverName(ValidateReceiveNameReq validateReceiveNameReq);
}
