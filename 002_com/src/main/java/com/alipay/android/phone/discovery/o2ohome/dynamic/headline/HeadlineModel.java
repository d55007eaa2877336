/*
 * Builds a content-list query for the headline detail page and turns the response into
 * ShopAreaData. The constructor fixes the page type, template params and system type. Callers then
 * fill in location, label, shown count and option map entries through chaining setters before the
 * request runs. requestData copies the response's status fields and trace id onto the result.
 * getRpcRunConfig makes loading silent and shows the empty-flow tip only while hasData is false.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import com.alibaba.fastjson.util.TypeUtils;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.o2o.o2ocommon.block.BlockSystemUtils;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kbcontent.prod.biz.rpc.service.api.ContentQueryRpcService;
import com.alipay.kbcontent.prod.common.service.facade.request.content.ContentListQueryReq;
import com.alipay.kbcontent.prod.common.service.facade.result.content.ContentListQueryResp;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

import java.util.HashMap;

public class HeadlineModel extends BaseRpcModel<ShopAreaData, ContentListQueryReq, ContentQueryRpcService> {

    /**
     * Set by callers through setHasData and read each time the run config is built.
     */
    boolean hasData;

    public HeadlineModel() {
        super(ContentQueryRpcService.class, new ContentListQueryReq());
        mRequest.pageType = "kbHeadLineDetail";
        mRequest.templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
        mRequest.systemType = "android";
    }

    @Override
    protected ShopAreaData requestData(ContentQueryRpcService contentQueryRpcService) {
        ContentListQueryResp result = contentQueryRpcService.queryContentList(mRequest);
        ShopAreaData model = null;
        // A null response yields null. A response with null data still yields an empty
        // ShopAreaData, so its success flag, codes and description reach the caller.
        if (result != null) {
            if(result != null && result.data != null){
                // fastjson's TypeUtils maps the loosely typed data payload onto ShopAreaData
                // fields.
                model = TypeUtils.castToJavaBean(result.data, ShopAreaData.class);
            } else {
                model = new ShopAreaData();
            }
            model.success = result.success;
            model.resultCode = result.resultCode;
            model.desc = result.resultDesc;
            model.templateType = result.templateType;
            // The trace id comes from BaseRpcModel's getTraceId for this service call.
            model.traceId = getTraceId(contentQueryRpcService);
        }
        return model;
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = LoadingMode.SILENT;
        // Example: once the first page has loaded and setHasData(true) is called, later empty
        // results no longer show the flow tip.
        config.showFlowTipOnEmpty = !hasData;
        return config;
    }

    /**
     * Copies location and area fields from PARAM into the request. It only makes sure the option
     * map exists; it adds no entries to it.
     */
    public HeadlineModel setParam(PARAM param){
        mRequest.cityCode = param.adCode;
        mRequest.longitude = param.longitude;
        mRequest.latitude = param.latitude;
        mRequest.businessAreaId = param.bizAreaId;
        mRequest.templateType = param.templateType;
        if (mRequest.option == null) {
            mRequest.option = new HashMap<>();
        }
        return this;
    }

    public HeadlineModel setLabelId(String labelId){
        // The request field is spelled lableId.
        mRequest.lableId = labelId;
        return this;
    }

    public HeadlineModel setHasShowNumber(int hasShowNumber){
        mRequest.hasShowNumber = hasShowNumber;
        return this;
    }

    public HeadlineModel setNeedLabels(boolean needLabels){
        if (mRequest.option == null) {
            mRequest.option = new HashMap<>();
        }
        // Option values are strings, so the flag is sent as "true" or "false".
        mRequest.option.put("needLabels", needLabels ? "true" : "false");
        return this;
    }

    public HeadlineModel setTopParam(String topParam){
        if (mRequest.option == null) {
            mRequest.option = new HashMap<>();
        }
        mRequest.option.put("topParam", topParam);
        return this;
    }

    public HeadlineModel setTransParam(String transParam){
        if (mRequest.option == null) {
            mRequest.option = new HashMap<>();
        }
        mRequest.option.put("transParam", transParam);
        return this;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }
}
