/*
 * Carries the generic type FamilyYebHomeInfoResult for fastjson, which reads the type argument
 * from this subclass so JSON can be parsed into that result type. It also holds the family main
 * adapter.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebHomeInfoResult;

final class FamilyYebHomeInfoTypeRef extends TypeReference<FamilyYebHomeInfoResult> {
    final FundMainFamilyActivityAdapter adapter;

    FamilyYebHomeInfoTypeRef(FundMainFamilyActivityAdapter fundMainFamilyActivityAdapter) {
        this.adapter = fundMainFamilyActivityAdapter;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
