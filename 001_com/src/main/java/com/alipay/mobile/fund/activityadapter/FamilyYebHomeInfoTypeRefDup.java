/*
 * A second fastjson TypeReference subclass for FamilyYebHomeInfoResult, whose type argument lets
 * JSON be read back as that result type. Like the first one, it holds the family main adapter.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebHomeInfoResult;

final class FamilyYebHomeInfoTypeRefDup extends TypeReference<FamilyYebHomeInfoResult> {
    final FundMainFamilyActivityAdapter adapter;

    FamilyYebHomeInfoTypeRefDup(FundMainFamilyActivityAdapter fundMainFamilyActivityAdapter) {
        this.adapter = fundMainFamilyActivityAdapter;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
