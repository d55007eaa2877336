/*
 * Describes an official account type with its id, name, avatar, description, action code and
 * categories; by extending PublicResult it also carries that base class's result fields.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

public class OfficialTypeInfo extends PublicResult implements Serializable {
    public String officialTypeId;
    public String name;
    public String avatar;
    public String desc;
    public String actionCode;
    public String categoryDesc;
    public String secondOfficialType;
}
