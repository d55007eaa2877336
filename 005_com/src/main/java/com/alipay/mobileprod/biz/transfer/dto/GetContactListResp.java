/*
 * Response that adds a list of ContactUserVO entries to BaseRespVO, reachable as a public field or
 * through its getter and setter.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.vo.ContactUserVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.List;

public class GetContactListResp extends BaseRespVO {
    /**
     * Has no initializer, so it is null until set; check it before iterating.
     */
    public List<ContactUserVO> contactList;

    public List<ContactUserVO> getContactList() {
        return contactList;
    }

    public void setContactList(List<ContactUserVO> contactList) {
        this.contactList = contactList;
    }
}
