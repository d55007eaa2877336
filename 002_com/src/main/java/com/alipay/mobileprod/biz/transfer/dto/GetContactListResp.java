/*
 * Response carrying an untyped contact list; the getter and setter read and write the same public
 * field, and toString appends the parent's text after it.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.List;

public class GetContactListResp extends BaseRespVO {
    public List contactList;

    public List getContactList() {
        return contactList;
    }

    public void setContactList(List contactList) {
        this.contactList = contactList;
    }

    @Override
    public String toString() {
        return "GetContactListResp{" +
                "contactList=" + contactList +
                "} " + super.toString();
    }
}
