/*
 * Lazily creates one shared manager that forwards pass-list and pass-detail operations to a
 * disk-backed list cache and a disk-backed detail cache. It also stores a per-user flag on disk
 * that says whether the list needs refreshing. getInstance builds the instance on its first call,
 * and reset drops it so that the next call builds new cache objects. Every key starts with the
 * current user id, so each user's data and flag are kept apart.
 */
package com.alipay.mobile.alipassapp.biz.cache;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;

/**
 * metadata cache management of alipasses.
 *
 */
public final class PassCacheManager {

    public ListCache<SimplePassListResult, PassListInfoDTO> listCache;
    private PassInfoCache           infoCache;
    private static PassCacheManager                          instance             = null;
    
    private static final String                    LIST_NEED_REFRESH    = "kb_list_need_refresh";

    public static PassCacheManager getInstance() {
        if (instance == null) {
            instance = new PassCacheManager();
        }
        return instance;
    }

 
    private PassCacheManager() {
        this.listCache = new PassListCacheImpl();
        this.infoCache = new PassInfoCacheImpl();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void savePassInfo(PassInfoResult passInfoResult) {
        infoCache.savePassInfo(passInfoResult);//强制更新
    }

	public final boolean saveList(SimplePassListResult passBriefsResult) {
        return listCache.saveList(passBriefsResult);
    }
	
    public final boolean deleteListPass(final String passId){
        return listCache.deleteListPass(passId);
    }

    public static void setListNeedRefresh(boolean needRefresh) {
        // The flag is stored under the user id followed by kb_list_need_refresh, with no separator
        // between them.
        DiskCacheHelper.writeToDisk(new Boolean(needRefresh), PassUtils.getUserId() + LIST_NEED_REFRESH);
    }
    public static boolean isListNeedRefresh() {
        // readFromCache yields null when nothing has been written, so a flag that was never set
        // reads as false.
        Boolean value = (Boolean) DiskCacheHelper.readFromCache(Boolean.class, PassUtils.getUserId() + LIST_NEED_REFRESH);
        return (value != null) ? value : false;
    }

    public final PassInfoResult getPassInfo(String id) {
        // infoCache has the raw PassInfoCache type, so its result has to be cast back to
        // PassInfoResult.
        return (PassInfoResult) infoCache.getPassInfo(id);
    }

    public final void removePassInfo(String id) {
        infoCache.removePassInfo(id);
    }
     
    /**
     * Only the reference is cleared, and the next getInstance creates fresh list and detail
     * caches.
     */
    public static void reset() {
        instance = null;
    }

}
