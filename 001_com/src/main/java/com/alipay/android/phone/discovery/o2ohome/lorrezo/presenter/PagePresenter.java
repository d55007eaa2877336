/*
 * Drives paged loading of shop listings into a KBMainFragment, using a MerchantLabelModel sent
 * through an RpcExecutor. initPresenter resets the page counters and sets the city, initData seeds
 * the label and counters from the first page, and startRpcRequest asks for the next page.
 * onSuccess checks the response, lets the PageBlock build new delegates, tags the shops through
 * AppendLabelData and hands everything to the fragment. mCurrentRpcLabelId marks a request in
 * flight and is cleared on success, on failure and on cleanup, which lets the next request
 * through.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block.PageBlock;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MerchantLabelModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RequestListener;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment.KBMainFragment;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.lorrezo.android.block.AbstractBlock;

import java.util.ArrayList;
import java.util.List;

public class PagePresenter implements RequestListener, RpcExecutor.OnRpcRunnerListener {
    private final String TAG = getClass().getSimpleName();
    private KBMainFragment mKBMainFragment;
    private RpcExecutor mRpcExecutor;
    private String mCurrentRpcLabelId;
    private String labelId;
    private int hasShowNumber = 0;
    private int headLineCount = 0;
    private MerchantLabelModel mRpcModel;
    private String mCurCityId;//当前城市Id，为空时不发起分页请求

    public PagePresenter(KBMainFragment kbMainFragment){
        mKBMainFragment =  kbMainFragment;
        initRpcExecutor();
    }

    /**
     * Numbers shops on from headLineCount across pages: with headLineCount 10 and five shops,
     * _index runs 11 to 15 and headLineCount ends at 15.
     */
    private void AppendLabelData(ShopAreaData model){
        boolean isValid =  model != null && model.labelShops != null;
        if(!isValid) {
            return;
        }
        isValid = model.labelShops.shopDetails != null && !model.labelShops.shopDetails.isEmpty();
        if(isValid){
            //标识是分页数据
            int index = headLineCount;
            for(JSONObject shopObj : (List<JSONObject>) model.labelShops.shopDetails){
                shopObj.put("fakeUrl", model.labelShops.dtLogMonitor);
                //为分页数据编序
                shopObj.put("_index", ++index);

                //标识为分页数据
                shopObj.put("_spm_c", "c300");
                shopObj.put("_spm_b", "b42");
                shopObj.put("_source", "HeadLine");
            }
            headLineCount += model.labelShops.shopDetails.size();
        }

        // Taken from every response that has labelShops, even one with no shops, and sent as the
        // offset in the next request.
        hasShowNumber = model.labelShops.hasShowNumber;
    }

    /**
     * 初始化RPC请求对象
     */
    private void initRpcExecutor() {
        if (mRpcModel == null) {
            mRpcModel = new MerchantLabelModel();
        }
        // After cleanLastRpcExecutor has set the executor to null, this builds a new one and
        // reattaches both listeners to the same model; the context cast needs the fragment to be
        // attached to an Activity.
        if (mRpcExecutor == null) {
            mRpcExecutor = new RpcExecutor(this.mRpcModel, (Activity) mKBMainFragment.getContext());
            mRpcExecutor.setListener(this);
            mRpcModel.setRequestListener(this);
        }
    }

    /**
     * Missing labelShops or labelId is reported as -109001 and an empty shop list as -1000; each
     * of these returns false so onSuccess stops.
     */
    private boolean validateResponse(ShopAreaData model){
        //应该满足：response != null && response.labelShops != null && response.labelShops.labelId不为空
        if( model == null || model.labelShops == null){
            LoggerFactory.getTraceLogger().debug(TAG, "onSuccess_3, recommendRsp.shopRecomend == null");
            onFailed(null, "-109001", "", false);
            return false;
        }

        if(TextUtils.isEmpty(model.labelShops.labelId)){
            LoggerFactory.getTraceLogger().debug(TAG, "onSuccess_1, recommendRsp.shopRecomend.labelId is null");
            onFailed(null, "-109001", "", false);
            return false;
        }

        if(model.labelShops.shopDetails == null || model.labelShops.shopDetails.size() == 0){
            onFailed(null, "-1000", mKBMainFragment.getResources().getString(R.string.kb_merchant_empty), false);
            return false;
        }

        // A template download failure is reported to the fragment, but the page is still applied
        // because true is returned.
        if(!model._processResult){
            LogCatLog.e("MIST-Home", "download MRP template fail.");
            onFailed(null, "-1000",  mKBMainFragment.getResources().getString(R.string.kb_template_download_fail), false);
        }
        return true;
    }

    @Override
    public void afterRequest(BaseRpcResponse response) {
        ShopAreaData model = (ShopAreaData)response;
        // Sub-templates are handed to HomeBlockDealer only when both templates and shop details
        // are present.
        if(model != null && model.blockTemplates != null && model.labelShops != null && model.labelShops.shopDetails != null){
            HomeBlockDealer.dealSubTemplateInWorker(model);
        }
    }

    /**
     * Cancels the running call and detaches both listeners so a late reply from it is not
     * delivered here; clearing the label marker reopens the duplicate guard in startRpcRequest.
     */
    public void cleanLastRpcExecutor(){
        if (mRpcExecutor != null) {
            mRpcExecutor.cancelRpc();
            mRpcExecutor.clearListener();
            this.mRpcModel.setRequestListener(null);
            mRpcExecutor = null;
        }
        mCurrentRpcLabelId = "";
    }

    public void initData(ShopAreaData data){
        // Without labelShops the counters and labelId are left as they were.
        if(data != null && data.labelShops != null) {
            AppendLabelData(data);
            labelId = data.labelShops.labelId;
        }
    }

    public void initPresenter(String cityId){
        headLineCount = 0;
        hasShowNumber = 0;
        cleanLastRpcExecutor();
        // The counters are reset and any old request is cancelled before the city is set; an empty
        // city keeps startRpcRequest from sending anything.
        mCurCityId = cityId;
    }

    public void onDestroy(){
        cleanLastRpcExecutor();
        mKBMainFragment = null;
    }

    @Override
    public void onFailed(RpcExecutor t, String bizCode, String describe,
                         boolean isCertify) {
        LoggerFactory.getTraceLogger().debug(TAG, "onFailed, bizCode: " + bizCode + " describe: " + describe);
        // Business failures always reach the fragment as code 1001; the in-flight label is passed
        // before it is cleared.
        mKBMainFragment.onPageTabsSwitchFailed(mCurrentRpcLabelId, 1001, describe);
        mCurrentRpcLabelId = "";
    }

    @Override
    public void onGwException(RpcExecutor t, int gwCode, String describe) {
        LoggerFactory.getTraceLogger().debug(TAG, "onFailed, gwCode: " + gwCode + " describe: " + describe);
        mKBMainFragment.onPageTabsSwitchFailed(mCurrentRpcLabelId, gwCode, describe);
        mCurrentRpcLabelId = "";
    }

    @Override
    public void onSuccess(RpcExecutor t, Object response, boolean isCertify) {
        LoggerFactory.getTraceLogger().debug(TAG, "onSuccess");
        ShopAreaData model = (ShopAreaData)response;
        if(!validateResponse(model)) {
            return;
        }

        // Stays empty when the adapter has no PageBlock, yet the fragment is still told of the
        // page.
        List lst = new ArrayList<>();
        AbstractBlock block = mKBMainFragment.getAdapter().getBlockByBlockName(PageBlock.class.getName());

        if (block != null && block instanceof PageBlock) {
            List newDelegates= ((PageBlock) block).addNewPageDelegate(model);
            lst.addAll(newDelegates);
        }
        // Called after the PageBlock has consumed the model, so the tags and indices are added in
        // place on the same shop objects.
        AppendLabelData(model);
        mCurrentRpcLabelId = "";//清空本地保存的当前RPC请求的labelId
        mKBMainFragment.onPageSuccess(model, lst);
        mKBMainFragment.notifyDataChanged();
    }

    public void startRpcRequest(){
        //如果cityId为空，或者当前正在请求该labelId的数据，则直接返回
        if(TextUtils.isEmpty(mCurCityId) || TextUtils.equals(labelId, mCurrentRpcLabelId)) {
            return;
        }
        cleanLastRpcExecutor();
        //标记正在请求的该labelId对应的数据
        initRpcExecutor();
        mCurrentRpcLabelId = labelId;
        LogCatLog.d("MIST-Home", "startRpcRequest " + labelId + "," + hasShowNumber);

        // Uses the last cached location, so no new position fix is awaited.
        LBSLocation lbsLocation = LBSLocationWrap.getInstance().getLastLocation("o2oHomePage");

        String pageType = "";
        String templateType = "";
        AbstractBlock block = mKBMainFragment.getAdapter().getBlockByBlockName(PageBlock.class.getName());
        if (block != null && block instanceof PageBlock) {
            pageType = ((PageBlock) block).getPageType();
            templateType =  ((PageBlock) block).getTemplateType();
        }

        if (lbsLocation != null) {
            mRpcModel.setRequest(mCurCityId, lbsLocation.getLongitude(), lbsLocation.getLatitude(), labelId, hasShowNumber, pageType, templateType);
        } else {
            // -360 lies outside every valid longitude and latitude and stands in place of
            // coordinates when no location is known.
            mRpcModel.setRequest(mCurCityId, -360.0, -360.0, labelId, hasShowNumber, pageType, templateType);
        }

        // Results arrive through afterRequest and then onSuccess, onFailed or onGwException on
        // this presenter.
        mRpcExecutor.run();
    }
}
