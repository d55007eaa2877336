/*
 * Sends two PromotionService RPCs, one that publishes a voucher and one that fetches the user's
 * voucher list, and reads a cached voucher list from disk. The request fields are filled by the
 * chainable invokeGetVoucherParam and invokeQueryParam, which should run before publishVoucher or
 * getUserVoucher. The executors read those fields only inside invokeRpc. Both RPC results go to
 * the callback unchanged. The cache is read under one fixed key, and nothing in this class writes
 * it.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProvider.DataProviderRpcExecutor;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProvider.DataProviderTask;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.ap.apshopcenter.common.service.rpc.request.VoucherOfUserQueryRequestPB;
import com.alipay.ap.apshopcenter.common.service.rpc.request.VoucherPublishRequestPB;
import com.alipay.ap.apshopcenter.common.service.rpc.response.VoucherOfUserQueryResponsePB;
import com.alipay.ap.apshopcenter.common.service.rpc.response.VoucherPublishResponsePB;
import com.alipay.ap.apshopcenter.common.service.rpc.service.PromotionService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

/**
 * @ClassName: VoucherDataProvider
 * @Description: 优惠券发放providier
 * 
 */
public class VoucherDataProvider extends DataProvider {
	  /**
	    * 缓存key前缀
	    */
	public static final String CACHE_KEY_PREFIX = "o2ointl_cached_key_prefix_voucher";
    /**
     * page is later handed to getService for each RPC.
     */
    public VoucherDataProvider(Object page) {
        this.page = page;
    }
    /**
     *  发放优惠券参数VoucherParam
     */
    VoucherPublishRequestPB publishRequest;
    /**
     * 获取个人优惠券列表VoucherParam
     */
    VoucherOfUserQueryRequestPB queryRequest;
    
    /**
     * 根据券模板请求发放优惠券
     */
    public void publishVoucher(DataProviderCallback callback) {
        DataProviderRpcExecutor<VoucherPublishResponsePB> executor = new DataProviderRpcExecutor<VoucherPublishResponsePB>(this,
                callback) {
            @Override
            protected VoucherPublishResponsePB invokeRpc() {
                // A performance-tracking event is opened before each publish call.
                O2oPerformanceTrackHelper.newInstance("UC_Global_083", "get_voucher").setParam1AsSiteId().openPage();
                PromotionService service = getService(PromotionService.class,VoucherDataProvider.this.page);
                // Sends whatever publishRequest holds when the RPC runs; it stays null unless
                // invokeGetVoucherParam has been called.
                return service.publishVoucher(publishRequest);
            }
            @Override
            protected VoucherPublishResponsePB convertResult(VoucherPublishResponsePB result) {
                return result;
            }
        };

        executor.execute();
    }
    
    /**
     * 获取个人优惠券列表
     */
    public void getUserVoucher(DataProviderCallback callback) {
        DataProviderRpcExecutor<VoucherOfUserQueryResponsePB> executor = new DataProviderRpcExecutor<VoucherOfUserQueryResponsePB>(this,
                callback) {
            @Override
            protected VoucherOfUserQueryResponsePB invokeRpc() {
                PromotionService service = getService(PromotionService.class,VoucherDataProvider.this.page);
                // Likewise sends queryRequest as last set by invokeQueryParam; it stays null if
                // that was never called.
                return service.getVouchersOfUser(queryRequest);
            }
            @Override
            protected VoucherOfUserQueryResponsePB convertResult(VoucherOfUserQueryResponsePB result) {
                return result;
            }
        };
        executor.execute();
    }
    
    /**
     * Creates the request on first use and then reuses it, so later calls overwrite only the
     * paging fields; returns this for chaining.
     */
    public VoucherDataProvider invokeQueryParam(int pageNum, int pageSize) {
        if (queryRequest == null) {
        	queryRequest = new VoucherOfUserQueryRequestPB();
        }
        queryRequest.pageNum = pageNum;
        queryRequest.pageSize = pageSize;
        
        return this;
    }
    
    /**
     * Reuses one request object and resets every field it sets, shopId always to null; returns
     * this for chaining.
     */
    public VoucherDataProvider invokeGetVoucherParam(String voucherId, String siteID, String zoneCode, String chInfo, String spmId) {
        if (publishRequest == null) {
        	publishRequest = new VoucherPublishRequestPB();
        }
        //推荐位
        publishRequest.spmInfo = spmId;
        //shopID
        publishRequest.shopId = null;
        //voucher模版ID
        publishRequest.voucherId = voucherId;
        //位置的区域code
        publishRequest.areaCode = siteID;
        //位置的区域类型
        publishRequest.areaType = zoneCode;
        //投放渠道
        publishRequest.chInfo = chInfo;
        
        return this;
    }
    
    /**
     * 从缓存里获取个人优惠券列表，首屏见面法同类目、搜索列表结果页。
     */
    public void getUserVoucherFromCache(final DataProviderCallback seachCallback) {
    	
    	DataProviderTask task = new DataProviderTask(this, seachCallback, ScheduleType.IO) {
    		@Override
    		protected void doInBackground() {
    			// The key is the bare prefix, so every call reads the same single entry, whatever
    			// the user or page.
    			VoucherOfUserQueryResponsePB result = (VoucherOfUserQueryResponsePB) DiskCacheHelper.readFromCache(VoucherOfUserQueryResponsePB.class, CACHE_KEY_PREFIX);
    			if (result != null) {
    				dispatchSuccess(result);
    			} else {
    				// A missing or unreadable entry reports failure with no payload.
    				dispatchFailure(null);
    			}
    		}
    	};
    	task.execute();
    }
    
}
