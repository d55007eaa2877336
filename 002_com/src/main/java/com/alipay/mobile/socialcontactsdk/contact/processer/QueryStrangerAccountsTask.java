/*
 * Fetches the accounts named in the request and saves them into the processer's account DAO.
 * Before the RPC it stores the uid-lid mappings in the per-account cache, so they remain if the
 * call fails or nothing is saved. On resultCode 100 with results, each FriendVO becomes a
 * ContactAccount. After a successful refresh, the mappings of the returned user ids are removed
 * from the cache. Exceptions are logged and dropped.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.UidLidMappingDaoOp;
import com.alipay.mobilerelation.biz.shared.req.MultiFriendsReq;
import com.alipay.mobilerelation.biz.shared.resp.MultiFriendsResult;
import com.alipay.mobilerelation.common.service.facade.result.FriendVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 执行RPC拉取账户信息，服务端返回之后，更新数据库
 */
final class QueryStrangerAccountsTask
implements Runnable {
	final HashMap idMap;
	final List uidLidList;
    final MultiFriendsReq request;
    final AliAccountProcesser processer;

    QueryStrangerAccountsTask(AliAccountProcesser processer, List list, HashMap hashMap, MultiFriendsReq multiFriendsReq) {
        this.processer = processer;
        this.uidLidList = list;
        this.idMap = hashMap;
        this.request = multiFriendsReq;
    }

    @Override
    public final void run() {
        //先添加至db缓存中
    	UidLidMappingDaoOp cacheObj = UserIndependentCache.getCacheObj(this.processer.accountId, UidLidMappingDaoOp.class);
    	cacheObj.storeUidLidMapping(this.uidLidList);

        // idMap is used only for its size, read before the RPC as the base count for the log
        // message.
        int lastTargetSize = this.idMap.size();
        try {
        	this.processer.logger.debug("SocialSdk_Sdk", "queryThenLoadStranger:请求" + this.request.targetUsers.size() + "账户信息");
            MultiFriendsResult result = this.processer.queryService.getMultiContacts(this.request);

            if (result != null && result.resultCode == 100 && result.resultList != null && !result.resultList.isEmpty()) {
                ArrayList<ContactAccount> accountListResult = new ArrayList<ContactAccount>(result.resultList.size());
                ArrayList<String> accountIdListResult = new ArrayList<String>(result.resultList.size());

                for (FriendVO friendVO : (Iterable<FriendVO>) result.resultList) {
                    ContactAccount account = new ContactAccount(friendVO);
                    accountListResult.add(account);
                    accountIdListResult.add(account.userId);
                }

                // Mappings are removed only when the save succeeds; a failed save keeps them in
                // the cache.
                boolean success =  processer.aliAccountDao.refreshDataSource(accountListResult, false, false);
                //如果保存成功则移除缓存
                if(success){
                    cacheObj.deleteUidLidMapping(accountIdListResult);
                	// The logged total adds the fetched accounts to the earlier idMap size: 3 ids
                	// plus 5 results log 8.
                	int targetSize = accountListResult.size() +lastTargetSize;
                    this.processer.logger.debug("SocialSdk_Sdk", "queryThenLoadStranger:合并网络请求后,总共" + targetSize +"账户信息");
                }
            } else {
            	this.processer.logger.debug("SocialSdk_Sdk", "queryThenLoadStranger:请求返回结果为空");
            }
        }catch (Exception e) {
            this.processer.logger.error("SocialSdk_Sdk", e);
        }
    }
}
