/*
 * Keeps the user's pass list on disk as one SimplePassListResult with three sub-lists (expired,
 * nearby and other), stored under the user id plus a fixed suffix. Delete and status update read
 * the whole result, replace each sub-list with a copy, change the first matching entry, and write
 * the whole result back only when a match was found. readAndMarkRead sets isRead on the object it
 * returns and does not write that object back.
 */
package com.alipay.mobile.alipassapp.biz.cache;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

// disk cache of the user's pass list
public class PassListCacheImpl implements ListCache<SimplePassListResult,PassListInfoDTO> {

    private static final String TAG = PassListCacheImpl.class.getSimpleName();

    public PassListCacheImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final SimplePassListResult getList() {
        return readList();
    }

    @Override
    public final boolean saveList(SimplePassListResult passBriefsResult) {
        return writeList(passBriefsResult);
    }


    /**
     * This returns true regardless of the write, and saveList, deleteListPass and
     * updateListPassStatus pass that value on to their callers.
     */
    private static boolean writeList(SimplePassListResult passBriefsResult) {
        DiskCacheHelper.writeToDisk(passBriefsResult, listCacheKey());
        return true;
    }

    private static SimplePassListResult readList() {
        return (SimplePassListResult) DiskCacheHelper.readFromCache(
                SimplePassListResult.class, listCacheKey());
    }

    private static String listCacheKey() {
        return PassUtils.getUserId() + "KB_ALIPASS_LIST";
    }

    @Override
    public final boolean deleteListPass(final String passId){
        LoggerFactory.getTraceLogger().info(TAG, "deleteListPass, passId: " + passId);
        // A null or empty id is rejected before the read, which also keeps passId.equals in
        // removePass from running on a null receiver.
        if (StringUtils.isEmpty(passId)) {
            return false;
        }

        SimplePassListResult passListResult = readList();
        if (passListResult == null) {
            return false;
        }

        // All three sub-lists are copied before the search, so the write below stores the copies;
        // a null sub-list stays null.
        passListResult.expirePassList = copyOf(passListResult.expirePassList);
        passListResult.nearbyPassList = copyOf(passListResult.nearbyPassList);
        passListResult.otherPassList = copyOf(passListResult.otherPassList);
        // The short-circuit OR stops at the first sub-list that holds the id, so only one entry is
        // removed. For example, an id found in both nearby and other is removed from nearby only.
        boolean success = removePass(passListResult.expirePassList, passId) ||
                removePass(passListResult.nearbyPassList, passId) ||
                removePass(passListResult.otherPassList, passId);
        LoggerFactory.getTraceLogger().info(TAG, "deleteListPass, success: " + success);
        if (success) {
            return writeList(passListResult);
        }
        return false;
    }

    @Override
    public final boolean updateListPassStatus(final String passId, final String status) {
        LoggerFactory.getTraceLogger().info(TAG,
                "updateListPassStatus, passId: " + passId + ", status: " + status);
        SimplePassListResult passListResult = readList();
        if (passListResult == null) {
            return false;
        }

        // Only the lists are copied; their entries are the same objects that were read, so the
        // status is set on those instances before they are written.
        passListResult.expirePassList = copyOf(passListResult.expirePassList);
        passListResult.nearbyPassList = copyOf(passListResult.nearbyPassList);
        passListResult.otherPassList = copyOf(passListResult.otherPassList);
        // As in deleteListPass, the search stops at the first sub-list that has a match, so only
        // one entry gets the new status.
        boolean success = updatePassStatus(passListResult.expirePassList, passId, status) ||
                updatePassStatus(passListResult.nearbyPassList, passId, status) ||
                updatePassStatus(passListResult.otherPassList, passId, status);
        LoggerFactory.getTraceLogger().info(TAG, "updateListPassStatus, success: " + success);
        if (success) {
            return writeList(passListResult);
        }
        return false;
    }

    // a null list stays null
    private static List<PassListInfoDTO> copyOf(List<PassListInfoDTO> passList) {
        return passList == null ? null : new ArrayList<PassListInfoDTO>(passList);
    }

    /*
     * the cached lists may be immutable, so callers rebuild them before one of them is removed
     */
    private static boolean removePass(List<PassListInfoDTO> passList, String passId) {
        if (ListUtils.isEmpty(passList)) {
            return false;
        }
        for (PassListInfoDTO passInfo : passList) {
            // The method returns right after remove, so the for-each loop never continues over the
            // list it has just changed.
            if (passId.equals(passInfo.passId)) {
                return passList.remove(passInfo);
            }
        }
        return false;
    }

    private static boolean updatePassStatus(List<PassListInfoDTO> passList, 
            String passId, String status) {
        if (ListUtils.isEmpty(passList)) {
            return false;
        }
        for (PassListInfoDTO passInfo : passList) {
            // passId is the receiver of equals, so an entry whose passId is null simply does not
            // match.
            if (passId.equals(passInfo.passId)) {
                passInfo.status = status;
                return true;
            }
        }
        return false;
    }

    @Override
    public final SimplePassListResult readAndMarkRead() {
        // Only the returned object is flagged; the copy on disk keeps its old isRead values until
        // it is saved again.
        SimplePassListResult list = readList();
        if (list != null) {
            markAllRead(list.expirePassList);
            markAllRead(list.nearbyPassList);
            markAllRead(list.otherPassList);
        }
        return list;
    }

    private static void markAllRead(List<PassListInfoDTO> passList) {
        // A null sub-list is skipped, and an empty one leaves nothing to flag.
        if (passList != null) {
            for (PassListInfoDTO passInfoSimple : passList) {
                passInfoSimple.isRead = true;
            }
        }
    }

}
