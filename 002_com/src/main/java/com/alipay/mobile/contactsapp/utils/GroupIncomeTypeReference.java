/*
 * Captures the generic type GroupIncomeQueryRes so that fastjson can deserialize the cached income
 * JSON into it.
 */
package com.alipay.mobile.contactsapp.utils;

import com.alibaba.fastjson.TypeReference;

import com.alipay.mobile.contactsapp.membership.res.GroupIncomeQueryRes;

final class GroupIncomeTypeReference extends TypeReference<GroupIncomeQueryRes> {
    final DataCenterHelper helper;

    GroupIncomeTypeReference(DataCenterHelper dataCenterHelper) {
        this.helper = dataCenterHelper;
    }
}
