/*
 * Fetches full details of one pass through PassManager.queryPassInfoNew, decrypts them with
 * PassCipher, and wraps them in an AlipassPassDetailResult. It then marks the pass invalid or not
 * from its status fields and, when the request counts as realtime and the pass is valid and
 * successful, stores the result in PassCache. requestData hands off to queryPassDetail, which owns
 * this whole path.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.util.PassCipher;
import com.alipay.mobile.alipassapp.biz.cache.PassCache;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassPassDetailRequest;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassPassDetailResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

public final class PassDetailRpcModel extends BaseRpcModel {

	/**
	 * Tag used for the trace log when the query throws IllegalStateException.
	 */
	private final String logTag = "TelviLixActivity";
	private boolean suppressFlowTip;
	private LoadingMode loadingMode;
	
	public PassDetailRpcModel(AlipassPassDetailRequest passRequest, LoadingMode loadingMode, boolean suppressFlowTip) {
		super(PassManager.class, passRequest);
		this.loadingMode = loadingMode;
		this.suppressFlowTip = suppressFlowTip;
	}

	@Override
	public final String getResultCode() {
		return getResponse() == null ? "" : ((AlipassPassDetailResult)getResponse()).resultCode;
	}

	@Override
	public final String getResultDesc() {
		return getResponse() == null ? "" : ((AlipassPassDetailResult)getResponse()).resultView;
	}

	@Override
	public final RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = loadingMode;
		config.showFlowTipOnEmpty = !suppressFlowTip;
		return config;
	}

	@Override
	protected final Object requestData(Object rpc) {
		return queryPassDetail((PassManager) rpc);
	}
	
	/**
	 * Returns the filled wrapper when a reply arrives, an empty wrapper when an
	 * IllegalStateException is thrown, and null when the gateway returns null.
	 */
	private AlipassPassDetailResult queryPassDetail(PassManager gw) {
		AlipassPassDetailResult alipassPassDetailResult = new AlipassPassDetailResult();
		try {
			PassInfoResult passInfoResult = gw.queryPassInfoNew((PassInfoReq) this.mRequest);
			if (passInfoResult != null) {
				// Decryption runs on the raw reply before it is handed to the wrapper, so the
				// wrapper and any cache entry hold the decrypted form.
				PassCipher.decryptPassInfo(passInfoResult);
				alipassPassDetailResult.setResult(passInfoResult);
                boolean validate = alipassPassDetailResult.passInfo != null && alipassPassDetailResult.passInfo.passBaseInfo != null;
                if (validate) {
                    String status = alipassPassDetailResult.passInfo.passBaseInfo.status;
                    String presentStatus = alipassPassDetailResult.passInfo.passBaseInfo.presentStatus;
                    // Blank status, pre_valid or can_use count as valid; otherwise the pass is
                    // invalid unless status or presentStatus is presenting. For example, status
                    // used with presentStatus null gives isInvalid true, while status used with
                    // presentStatus presenting gives false.
                    boolean isValidated = StringUtils.isEmpty(status) || StringUtils.equals(status, "pre_valid") || StringUtils.equals(status, "can_use");
                    boolean isInvalid = !isValidated && !StringUtils.equals(status, "presenting") && !StringUtils.equals(presentStatus, "presenting");
                    alipassPassDetailResult.isInvalid = isInvalid;
                    // Realtime means the request did not come from the list, or it did but allows
                    // caching; a list request without cache support never writes to PassCache.
                    boolean isRealtime = !((AlipassPassDetailRequest)this.mRequest).isFromList || ((AlipassPassDetailRequest)this.mRequest).isSupportCache;
                    if (isRealtime && !alipassPassDetailResult.isInvalid && alipassPassDetailResult.success) {
                        PassCache.getInstance().putPassInfo(alipassPassDetailResult);
                    }
                }
                return alipassPassDetailResult;
			}
		} catch (IllegalStateException ise) {
			LoggerFactory.getTraceLogger().error(this.logTag, ise);
			return alipassPassDetailResult;
		}
		return null;
	}

}
