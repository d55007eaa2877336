/*
 * Applies a follow-status change for one publicId on the main thread. It clears the id from the
 * adapter's pending set, writes the new status into matching list items and refreshes the mapped
 * row's buttons. PublicItemListAdapter.updateFollowStatus creates it and either runs it at once or
 * posts it. The adapter's holderMap and pendingIds are read and changed here.
 */
package com.alipay.mobile.publicadd.adapter;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.Iterator;

/**
 * 关注状态更新
 *
 */
final class FollowStatusUpdater implements Runnable {

	final PublicItemListAdapter adapter;
	
	final String publicId;
	final String followStatus;
	
	FollowStatusUpdater(PublicItemListAdapter adapter, String publicId, String targetFollowStatus) {
		this.adapter = adapter;
		this.publicId = publicId;
		this.followStatus = targetFollowStatus;
	}

	public void run() {
		// A pending id forces a view refresh even when the stored status already matches, so the
		// row leaves its processing state.
		boolean update = false;
        if(adapter.pendingIds.contains(publicId))
        {
            update = true;
            adapter.pendingIds.remove(publicId);
        }

        ItemViewHolder holder = (ItemViewHolder)adapter.holderMap.get(publicId);
        // The item scan and the view refresh run only while a visible row is mapped for this
        // publicId.
        if(holder != null)
        {
            
            for(int index = 0; index < adapter.getCount(); index++)
            {
                Object itemObj = adapter.getItem(index);
                if(itemObj instanceof CategoryResultWrapper)
                {
                    
                    CategoryResultWrapper publicListItemModel = (CategoryResultWrapper)itemObj;
                    
                    if(StringUtils.equals(publicListItemModel.publicId, publicId) && !StringUtils.equals(followStatus, publicListItemModel.followStatus))
                    {
                        publicListItemModel.followStatus = followStatus;
                        update = true;
                        
                        LoggerFactory.getTraceLogger().debug("PP_PublicItemListAdapter", (new StringBuilder("follow status change publicId=")).append(publicId).append(",target_followStatus=").append(followStatus).toString());
                    }
                }
            }
            if(update)
            {
                
                LoggerFactory.getTraceLogger().debug("PP_PublicItemListAdapter", (new StringBuilder("update follow button view publicId=")).append(publicId).toString());
                // Status "1" shows the added label. Any other value, such as "0" from a removal
                // broadcast, shows the add button again.
                if(StringUtils.equals("1", followStatus))
                {
                    PublicItemListAdapter.applyStatusViews(holder, 1);
                }else{
                    PublicItemListAdapter.applyStatusViews(holder, 2);
                }
            }
        }
	}

}
