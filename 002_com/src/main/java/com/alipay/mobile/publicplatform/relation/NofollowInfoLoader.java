/*
 * Keeps, per user, a pending list of public IDs whose follow info is still unknown locally, and
 * later loads that info from the server. The list is a comma-joined string in CacheSet under a key
 * built from a fixed prefix plus the user ID. recordNoFollowInfoPublicId appends to it.
 * loadNoFollowInfoList schedules load, which keeps only IDs with no local base info, queries them
 * remotely, saves the result, dispatches show-model updates and then removes the handled IDs.
 * Changes to the stored string are made while holding the instance lock. load itself runs outside
 * the lock, so removal re-reads the list to keep IDs recorded in the meantime.
 */
package com.alipay.mobile.publicplatform.relation;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.msg.MsgEventDispatch;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.alipay.publiccore.client.model.FollowAccountInfo;
import com.alipay.publiccore.client.result.OfficialHomeListResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NofollowInfoLoader {
	
	/**
	 * log tag
	 */
	public static final String TAG = "NofollowInfoLoader";
	/**
	 * faild list cache key
	 */
	private static final String NO_FOLLOW_LIST_CACDH_KEY = "pp_part_load_faild_items";
	
	/**
	 * object
	 */
	private static volatile NofollowInfoLoader instance;
	
	private FollowAccountBiz followAccountBiz=new FollowAccountBiz();
	
	
	public static NofollowInfoLoader  getInstance(){
		if(null==instance){
			synchronized (NofollowInfoLoader.class) {
				if(null==instance){
					instance=new NofollowInfoLoader();
				}
			}
		}
		return instance;
	}
	
	
	
	
	/**
	 * record a public ID whose follow info still has to be loaded
	 * @param userId
	 * @param publicId
	 */
	public void recordNoFollowInfoPublicId(String userId,String publicId){
		
		// Read-modify-write is done under the lock so concurrent appends are not lost. For
		// example, a stored "a,b" plus "c" becomes "a,b,c". Duplicates are not checked.
		synchronized (this) {
			String publicItems= CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).getString(NO_FOLLOW_LIST_CACDH_KEY+userId);
			if(null!=publicItems&&!publicItems.trim().isEmpty()){
				//has value
				publicId=publicItems.trim().concat(",").concat(publicId);
			}
			CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putString(NO_FOLLOW_LIST_CACDH_KEY+userId, publicId);
		}
	
	}
	
	
	
	/**
	 * list public item ids whose follow info still has to be loaded
	 * @param userId
	 */
	private List  getNoFollowInfoIdList(String userId){
	    // Returns null for a missing or blank string. Otherwise it splits on commas, trims the
	    // pieces and drops empty ones, so " a,,b " gives [a, b].
	    String publicStr=CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).getString(NO_FOLLOW_LIST_CACDH_KEY+userId);
	    	if(null==publicStr||publicStr.trim().isEmpty()){
	    		return null;
	    	}
	    	String[] ids=publicStr.split(",");
	    	List<String>  pulicIdsList=new ArrayList<String>(); 
	        String item=null;
	    	for(int i=0;i<ids.length;i++){
	    		item=ids[i];
	    		if(null!=item&&!item.trim().isEmpty()){
	    			pulicIdsList.add(item.trim());
	    		}
	    	} 	
	    	
          return pulicIdsList;
	}
	
	
	/**
	 * check has public item that no load
	 * @param userId
	 * @return
	 */
	public boolean hasNoFollowInfoNeedLoad(String userId){
			// The string is not trimmed here, so a whitespace-only value reports true even though
			// getNoFollowInfoIdList would return null for it.
			String publicStr=CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).getString(NO_FOLLOW_LIST_CACDH_KEY+userId);
			
			if(null!=publicStr&&!publicStr.isEmpty()){
				return true;
			}
			
			return false;
	}
	
	
	
	public void loadNoFollowInfoList(final String userId){
		// The lock only covers scheduling. load runs about 3000 ms later on BackgroundExecutor,
		// without this lock.
		synchronized (this) {
			BackgroundExecutor.execute(new Runnable() {
				@Override
				public void run() {
					load(userId);
				}
			}, 3000);
		}
		
	}
	
	
	final void load(String userId){
		LoggerFactory.getTraceLogger().debug(TAG,"start loading no follow info  public itmes  ");
		List noFollowtList=getNoFollowInfoIdList(userId);
		
	    if(null==noFollowtList||noFollowtList.isEmpty()){
	    	LoggerFactory.getTraceLogger().debug(TAG,"no follow info item is empty ,exit! ");
	    	return;
	    } 
	    
	    // IDs that already have base info locally need no query.
	    List filterList=refilter(userId,noFollowtList);
	    
	    if(null==filterList||filterList.isEmpty()){
	    	LoggerFactory.getTraceLogger().debug(TAG,"after  refilter  no follow info item is empty ,exit! ");
	    	// When every pending ID is already known locally, the whole original list is cleared
	    	// without a remote call.
	    	removeLoadedPublicIds(userId,noFollowtList);
	    	return;
	    }
	    
	    OfficialHomeListResult followAccountsResult = null;
	    
	    
		try {
			// An exception leaves the result null, which keeps the pending list for a later
			// attempt.
			followAccountsResult = followAccountBiz.queryFewUserFollowAccountFromRemote(filterList);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		}
	    
	    // The queried IDs are removed from the pending list only on result code 200, even when no accounts come back.
	    // Any other outcome keeps the list for a later attempt.
	    if(null!=followAccountsResult
	    		&&followAccountsResult.resultCode==200){
	    	
	    	 if(null!=followAccountsResult.followAccounts
	    			 &&!followAccountsResult.followAccounts.isEmpty()){
	    		 LoggerFactory.getTraceLogger().debug(TAG,"load no follow info  public itmes success ,start to save  ");
	    		 // The accounts are saved first, so the show models read back below reflect the
	    		 // new data.
	    		 followAccountBiz.initFollowAccountInfos(followAccountsResult.userId,followAccountsResult.followAccounts);	    		 
	    		 for(FollowAccountInfo followAccountInfo:(List<FollowAccountInfo>) followAccountsResult.followAccounts){
	    			 if(null!=followAccountInfo){
	    				 try {
	    					// A SQL failure for one account is logged and the loop continues with
	    					// the next account.
	    					FollowAccountShowModel followAccountShowModel = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(followAccountsResult.userId, followAccountInfo.followObjectId);
						    if(null!=followAccountShowModel){
	    					 MsgEventDispatch.getInstance().dispatchAddOrUpdate(followAccountsResult.userId, followAccountShowModel);
	    					 NotifyCenter.getInstance().notityShowModel(followAccountShowModel, false, false, true);
						    }
	    				 } catch (SQLException e) {
							LoggerFactory.getTraceLogger().error(TAG, "getFollowAccountShowModel", e);
						 }
	    			 }
	    		 }
	    		 
	    	 }
	    	
	    	 // Removes the full pending list read at the start, including IDs that refilter
	    	 // dropped because they were already known.
	    	 removeLoadedPublicIds(userId,noFollowtList);
	    	
	    }
		
	}
	
	
	/**
	 * Keeps only IDs for which followAccountBiz finds no base info for this user, in input order.
	 */
	private List refilter(String userId,List inputList){
		List  outList=new ArrayList();
		
		for(int i=0;i<inputList.size();i++){
			String tid=(String) inputList.get(i);
			FollowAccountBaseInfo baseInfo=followAccountBiz.getFollowAccountBaseInfo(userId, tid);
			if(null==baseInfo){
				outList.add(tid);
			}
		}

		return outList;
	}
	
	
	public void cleardNoFollowInfoPublicId(String userId){
		synchronized (this) {
			CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).remove(NO_FOLLOW_LIST_CACDH_KEY+userId);
		}		
	}
	
	/**
	 * Re-reads the stored list under the lock and removes the loaded IDs from it, so IDs recorded
	 * while a load was running survive. For example, stored [a, b, c] minus loaded [a, b] is
	 * written back as "c". An empty result deletes the key instead of storing an empty string.
	 */
	private void removeLoadedPublicIds(String userId,List loadedIds){
		synchronized (this) {
			List current=getNoFollowInfoIdList(userId);
			if(null==current){
				return;
			}
			for(Object id:loadedIds){
				// List.remove(Object) drops only the first equal entry per call.
				current.remove(id);
			}
			if(current.isEmpty()){
				cleardNoFollowInfoPublicId(userId);
				return;
			}
			StringBuilder sb=new StringBuilder();
			for(int i=0;i<current.size();i++){
				if(i>0){
					sb.append(',');
				}
				sb.append(current.get(i));
			}
			CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putString(NO_FOLLOW_LIST_CACDH_KEY+userId, sb.toString());
		}
	}
	
	
	
	
}
