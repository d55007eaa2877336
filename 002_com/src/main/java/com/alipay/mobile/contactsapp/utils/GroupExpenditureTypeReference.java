/*
 * Captures the generic type GroupExpenditureQueryRes so that fastjson can deserialize the cached
 * expenditure JSON into it.
 */
package com.alipay.mobile.contactsapp.utils;

import com.alibaba.fastjson.TypeReference;

import com.alipay.mobile.contactsapp.membership.res.GroupExpenditureQueryRes;

final class GroupExpenditureTypeReference extends TypeReference<GroupExpenditureQueryRes> {
    final DataCenterHelper helper;

    GroupExpenditureTypeReference(DataCenterHelper dataCenterHelper) {
        this.helper = dataCenterHelper;
    }
}
