/*
 * Declares the app-center RPC operations: each list operation takes a request object and returns a
 * response that carries resultStatus, memo and an untyped appList. Store queries use
 * QueryAppstoreReq/QueryAppstoreRes, while the personal and built-in lists use
 * QueryMyAppReq/QueryMyAppRes. isAppUsedBefore is the one operation that takes a bare app id and
 * answers with a boolean.
 */
package com.alipay.mobileapp.biz.rpc.app.facade;

public abstract interface MobileAppInfoServiceFacade
{
	/**
	 * 在线应用商店查询应用列表
	 */
	public abstract QueryAppstoreRes queryAppList(
			QueryAppstoreReq request);

	/**
	 * 应用中心在线拉取我的应用
	 */
	public abstract QueryMyAppRes syncAppList(
			QueryMyAppReq request);

	/**
	 * 在线应用商店查询推荐应用列表
	 */
	public abstract QueryAppstoreRes queryHotAppList(
			QueryAppstoreReq request);

	/**
	 * Takes the same request type as queryAppList and returns the same paged response type.
	 */
	public abstract QueryAppstoreRes queryIndependantAppList(
			QueryAppstoreReq request);

	/**
	 * 判断该应用有没有使用过
	 */
	public abstract boolean isAppUsedBefore(String appId);

	/**
	 * 应用中心查询内置应用列表
	 */
	public abstract QueryMyAppRes queryBuiltinAppList(
			QueryMyAppReq request);

	/**
	 * Has its own request and response pair, whose response adds changeLog, totalMd5 and
	 * updateProductVersion.
	 */
	public abstract QueryAlipayAppRes queryAlipayAppList(
			QueryAlipayAppReq request);

	/**
	 * 可添加的应用列表接口
	 */
	public abstract QueryMyAppRes queryAddableAppList(
			QueryMyAppReq request);

	/**
	 * 一览应用的具体URI
	 */
	public abstract QueryAllAppUriRes queryAppUri(
			QueryAllAppUriReq request);

	/**
	 * 应用中心查询我的应用列表
	 */
	public abstract QueryMyAppRes queryMobileAppInfoByAppList(
			QueryMyAppReq request);

	/**
	 * 按指定的应用id获取应用信息
	 */
	public abstract QueryMyAppRes queryAppListByIds(
			QueryMyAppReq request);

	/**
	 * Uses the same request and response types as queryAppUri.
	 */
	public abstract QueryAllAppUriRes queryAllAppUri(
			QueryAllAppUriReq request);

	/**
	 * Uses the same QueryMyAppReq/QueryMyAppRes pair as syncAppList.
	 */
	public abstract QueryMyAppRes syncFilteredAppList(
			QueryMyAppReq request);

	/**
	 * Also answers with a QueryMyAppRes list, status and memo.
	 */
	public abstract QueryMyAppRes queryFitMyAppOrderedByWeight(
			QueryMyAppReq request);
}
