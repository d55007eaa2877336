/*
 * Keeps the user's cached pass list on disk as a single SimplePassListResult made of three
 * sub-lists: expired, nearby and other. Deleting a pass or changing its status follows one path:
 * read the whole result, replace each sub-list with a copy, change the first sub-list that holds
 * the pass id, and write the whole result back only if something changed. The read, the change and
 * the write are separate steps with no locking between them. Every method builds its key from the
 * current user id, so a different signed-in user sees a different cache entry.
 */
package com.alipay.mobile.alipassapp.biz.cache;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pass列表缓存服务的磁盘缓存实现。
 */
public class DiskPassListCache
    implements PassListCache
{
	/**
	 * 日志标签。
	 */
    private static final String TAG = DiskPassListCache.class.getSimpleName();

    /**
     * 设置所有Pass为已读。
     */
    private static void markAllRead(List<PassListInfoDTO> passList)
    {
        // A missing sub-list is skipped, so a cached result can hold any mix of null and non-null
        // lists.
        if (passList != null)
        {
            for (PassListInfoDTO pass : passList)
            {
                pass.isRead = true;
            }
        }
    }
    /**
     * A null list stays null; any other list is copied into a new ArrayList.
     */
    private static List<PassListInfoDTO> copyOf(List<PassListInfoDTO> passList)
    {
        return passList == null ? null : new ArrayList<>(passList);
    }
    /**
     * 写入Pass列表。
     */
    private static boolean writeList(SimplePassListResult passList)
    {
    	// Always reports true, so callers' results never show whether the disk write succeeded.
    	DiskCacheHelper.writeToDisk(passList, listCacheKey());
        return true;
    }

    /**
     * 从列表中删除Pass。
     */
    private static boolean removeFromList(List<PassListInfoDTO> passList, String passId)
    {
        boolean dataModified = false;
        if (!CollectionUtils.isEmpty(passList))
        {
            for (PassListInfoDTO pass : passList)
            {
                // The caller must pass a non-null id. The comparison is called on passId, so a
                // null pass.passId in the list just fails to match.
                if (passId.equals(pass.passId))
                {
                    // The loop stops right after the remove because going on iterating a list
                    // changed by remove would make its iterator throw
                    // ConcurrentModificationException. Only the first matching entry is removed.
                    dataModified = passList.remove(pass);
                    break;
                }
            }
        }
        return dataModified;
    }

    /**
     * 更新从列表中获得的Pass信息的状态。
     */
    private static boolean updateStatusInList(List<PassListInfoDTO> passList, String passId, String status)
    {
        boolean dataModified = false;
        if (!CollectionUtils.isEmpty(passList))
        {
            for (PassListInfoDTO pass : passList)
            {
                if (passId.equals(pass.passId))
                {
                    // The status is set on the entry object itself. The list copies made by the
                    // callers are shallow, so this object is the same one held by the list read
                    // from the cache.
                    pass.status = status;
                    dataModified = true;
                    break;
                }
            }
        }
        return dataModified;
    }

    /**
     * 读取Pass列表。
     */
    private static SimplePassListResult readList()
    {
    	// Returns null when nothing is cached for this user. The callers below take null to mean
    	// "no list" and change nothing.
    	return (SimplePassListResult) DiskCacheHelper.readFromCache(SimplePassListResult.class, listCacheKey());
    }

    /**
     * 获取Pass列表的缓存键。
     */
    private static String listCacheKey()
    {
    	// Differs from the key in DiskPassInfoCache because of this fixed suffix, so a pass id can
    	// never clash with the list entry.
    	return PassUtils.getUserId() + "KB_ALIPASS_LIST";
    }

    /**
     * 获取Pass列表。
     */
    @Override
    public final Object getPassList()
    {
    	return readList();
    }

    /**
     * 保存Pass列表。
     */
    @Override
    public final boolean savePassList(Object passList)
    {
    	// The cast throws ClassCastException if the caller passes anything other than a
    	// SimplePassListResult.
    	return writeList((SimplePassListResult) passList);
    }

    /**
     * 从列表中删除Pass。
     */
    @Override
    public final boolean deletePass(String passId)
    {
    	boolean result = false;
        LoggerFactory.getTraceLogger().info(TAG,"deleteListPass, passId: " + passId);
    	// A null or empty id does nothing and returns false, without reading the disk.
    	if (StringUtils.isEmpty(passId))
    	{
    		// 入参异常。
    	}
    	else
    	{
            // 读取列表
            SimplePassListResult listInCache = readList();
            // No cached list means nothing to delete, so false is returned. A null list stays
            // null.
            if (listInCache != null)
            {
                // 避免内存中的内容被因修改缓存
                listInCache.expirePassList = copyOf(listInCache.expirePassList);
                listInCache.nearbyPassList = copyOf(listInCache.nearbyPassList);
                // Each sub-list becomes a new ArrayList so that removing entries changes only this
                // copy and not the lists held by the object the cache returned.
                listInCache.otherPassList = copyOf(listInCache.otherPassList);
                // 从列表缓存中删除Pass
                result = removeFromList(listInCache.expirePassList, passId)
                        || removeFromList(listInCache.nearbyPassList, passId)
                        || removeFromList(listInCache.otherPassList, passId);
                // The || chain stops at the first list that contains the id. A pass in the nearby
                // list makes the expired search false and the nearby search true, and the other
                // list is never searched.
                LoggerFactory.getTraceLogger().info(TAG,"deleteListPass, success: " + result);
                // The disk is written only after a real removal, so a miss leaves the cached file
                // unchanged.
                if (result)
                {
                    // 写入缓存。
                    writeList(listInCache);
                }
            }
        }
    	return result;
    }

    /**
     * 更新Pass状态。
     */
    @Override
    public final boolean updatePassStatus(String passId, String status)
    {
    	boolean result = false;
        // Unlike deletePass, there is no empty-id check here, so the list is read and searched for
        // any id given.
        LoggerFactory.getTraceLogger().info(TAG,"updateListPassStatus, passId: " + passId + ", status: " + status);
        // 读取列表
        SimplePassListResult listInCache = readList();
        if (listInCache != null)
        {
            // 避免内存中的内容被因修改缓存
            listInCache.expirePassList = copyOf(listInCache.expirePassList);
            listInCache.nearbyPassList = copyOf(listInCache.nearbyPassList);
            listInCache.otherPassList = copyOf(listInCache.otherPassList);
            // 更新列表缓存中Pass的状态
            result = updateStatusInList(listInCache.expirePassList, passId, status)
                || updateStatusInList(listInCache.nearbyPassList, passId, status)
                || updateStatusInList(listInCache.otherPassList, passId, status);
            // The list is rewritten only when the pass was found.
            LoggerFactory.getTraceLogger().info(TAG,"updateListPassStatus, success: " + result);
            // writeList always returns true, so result stays true whenever the pass was found.
            if (result)
            {
                // 写入缓存
                result = writeList(listInCache);
            }
        }
    	return result;
    }

    /**
     * 获取Pass列表，并将其中所有Pass标记为已读。
     */
    @Override
    public final Object getPassListMarkingRead()
    {
    	// The read flags are set only on the returned object. Nothing is written to disk here, so
    	// a later getPassList reads the stored flags as they were.
    	SimplePassListResult listInCache = readList();
        if (listInCache != null)
        {
            // 标记所有Pass为已读 
            markAllRead(listInCache.expirePassList);
            markAllRead(listInCache.nearbyPassList);
            markAllRead(listInCache.otherPassList);
        }
        return listInCache;
    }
}
