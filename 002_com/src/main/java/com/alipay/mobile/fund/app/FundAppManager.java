/*
 * Per-process registry that maps an app id to its FundAppManager, which carries the
 * transfer-and-profit activity adapter. Constructing a manager registers it, forAppId creates one
 * with the normal adapter when none is present, and release removes it.
 */
package com.alipay.mobile.fund.app;

import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitActivityAdapter;
import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitNormalActivityAdapter;

import java.util.WeakHashMap;

/**
 * 当前进程理财Manager
 * 
 */
public class FundAppManager {

	/**
	 * Weak keys: an entry may disappear once nothing else strongly references its id string.
	 */
	private static WeakHashMap managers = new WeakHashMap();

	/**
	 * 账户交易Adapter
	 */
	public FundTransferAndProfitActivityAdapter adapter;

	/**
	 * @param id
	 */
	public FundAppManager(String id) {
		super();

		managers.put(id, this);
	}

	/**
	 * 获取AppId对应的FundAppManager
	 * 
	 * @param appId
	 * @return
	 */
	public static FundAppManager forAppId(String appId) {
		FundAppManager mgr = (FundAppManager) managers.get(appId);

		if (null == mgr) {
			mgr = new FundAppManager(appId);
			mgr.adapter = new FundTransferAndProfitNormalActivityAdapter();
		}

		return mgr;
	}

	/**
	 * 根据AppId释放对应的FundAppManager
	 * 
	 * @param appId
	 */
	public static void release(String appId) {
		managers.remove(appId);
	}

}
