/*
 * Receives the fetched nickname for the mask fragment and caches it on the fragment. It then fills
 * the rows for the FamilyUserDesc that was captured when the fetch began.
 */
package com.alipay.mobile.fund.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.DisplayNameUtil.NickNameCallback;
import com.alipay.mobilewealth.core.model.models.family.FamilyUserDesc;

final class MaskNickNameCallback implements NickNameCallback {

    final FundMaskFragment fragment;

    final FamilyUserDesc desc;

    MaskNickNameCallback(FundMaskFragment fragment, FamilyUserDesc desc) {
        this.fragment = fragment;
        this.desc = desc;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onNickName(String nickName) {
        // A null name is stored as "" so nickName is no longer null, and later showDesc calls skip
        // the fetch.
        fragment.nickName = null == nickName ? "" : nickName;
        fragment.replaceDescWords(desc);
    }

}
