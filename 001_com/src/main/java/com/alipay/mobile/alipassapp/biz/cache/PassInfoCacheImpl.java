/*
 * Stores each pass's detail result on disk, keyed by the current user id followed by the pass id,
 * and reads or removes it by the same key. It implements the raw PassInfoCache type, so
 * savePassInfo takes an Object and casts it to PassInfoResult.
 */
package com.alipay.mobile.alipassapp.biz.cache;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;

/**
 * 卡包卡片详情缓存
 * 
 */
public final class PassInfoCacheImpl implements PassInfoCache {

    public PassInfoCacheImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // per-user cache key of a pass's detail
    private static String passInfoKey(String passId) {
        // This is plain concatenation with no separator; for example, user u1 and pass p1 give the
        // key u1p1.
        return PassUtils.getUserId() + passId;
    }

    @Override
	public final PassInfoResult getPassInfo(String passId) {
		return (PassInfoResult) DiskCacheHelper.readFromCache(
                PassInfoResult.class, passInfoKey(passId));
	}

	@Override
	public final void savePassInfo(Object passInfo) {
		PassInfoResult passInfoResult = (PassInfoResult) passInfo;
		// Nothing is written when the nested base info is missing, because the key needs its
		// passId.
		if (passInfoResult == null 
				|| passInfoResult.passInfo == null 
				|| passInfoResult.passInfo.passBaseInfo == null) {
			return;
		}
		DiskCacheHelper.writeToDisk(passInfoResult, passInfoKey(passInfoResult.passInfo.passBaseInfo.passId));
	}

	@Override
	public final void removePassInfo(String passId) {
		DiskCacheHelper.removeFromCache(passInfoKey(passId));
	}
	
}
