/*
 * Builds jobs that ask the remote transfer service to delete a to-card transfer record identified
 * by its transfer number. The singleton looks up the RPC service once. deleteToCardJob only wraps
 * the number, and the remote call happens when doAsyncBizJob runs. Unlike the group jobs, this job
 * never returns null: a failed or empty call yields a locally made DeleteToCardResp carrying a
 * fixed resultStatus.
 */
package com.alipay.mobile.contactsapp.common.rpc.bizcenter;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.contactsapp.common.rpc.common.IAsyncBizJob;
import com.alipay.mobile.contactsapp.common.rpc.common.IJob;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobileprod.biz.transfer.TransferService;
import com.alipay.mobileprod.biz.transfer.dto.DeleteToCardReq;
import com.alipay.mobileprod.biz.transfer.dto.DeleteToCardResp;

public class MobileprodBizTaskCenter {
    /**
     * 全局实例
     */
    private static MobileprodBizTaskCenter instance;
    private static final String TAG = "MobileprodBizTaskCenter";

    private static RpcService rpcService;

    private MobileprodBizTaskCenter(){
        rpcService = (RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
    }
    
    public static MobileprodBizTaskCenter getInstance() {
        synchronized (MobileprodBizTaskCenter.class) {
            if (instance == null) {
                instance = new MobileprodBizTaskCenter();
            }
            return instance;
        }
    }
    
    /**
     * Package-private so the inner job can reach the proxy; it needs rpcService, which is set only
     * when getInstance builds the instance.
     */
    final TransferService getTransferService() {
        return rpcService.getRpcProxy(TransferService.class);
    }
    
    /**删除一个到卡
     * @param transferNo 到卡转账no
     * @return  DeleteToCardResp
     * */
    public DeleteToCardJob deleteToCardJob(String transferNo) {
        return new DeleteToCardJob(transferNo);
    }

    /**
     * 删除一个到卡
     */
    public class DeleteToCardJob implements IAsyncBizJob {
        private String transferNo;			//转账no
        public DeleteToCardJob(String transferNo) {
            this.transferNo = transferNo;
        }

        /**
         * Silences the autoboxing warning raised where the int literal is stored into resultStatus
         * below.
         */
        @SuppressWarnings("boxing")
    	@Override
        public Object doAsyncBizJob(IJob job){
        	// The request is built outside the try because creating it and setting a field cannot
        	// fail.
        	DeleteToCardReq deleteToCardReq = new DeleteToCardReq();
    		deleteToCardReq.transferNo = transferNo;
    		DeleteToCardResp ret = null;
        	try{
        		ret = getTransferService().deleteToCard(deleteToCardReq);
        	}catch(Exception e){
        		LogCatLog.e(TAG, "deleteToCard error, exception = " + e);
        	}
    		// One check covers both paths, so a thrown exception and a null reply from the proxy
    		// both lead to the same substitute response.
    		if(ret == null){
    			ret = new DeleteToCardResp();
    			// Callers can recognise this locally set status as the result of a call that
    			// failed or returned nothing.
    			ret.resultStatus = 600111;
    		}
            return ret;
        }
    }

}
