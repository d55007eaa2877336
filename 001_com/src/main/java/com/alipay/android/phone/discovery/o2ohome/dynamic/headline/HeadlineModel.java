/*
 * Wraps one content list query. The constructor fixes the page type, template parameters and
 * system type on the request, and chained setters add location, label and option entries.
 * requestData calls the service and turns the response into ShopAreaData. The option map is
 * created by whichever option setter runs first and is then shared by all of them.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.o2o.o2ocommon.block.BlockSystemUtils;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kbcontent.prod.biz.rpc.service.api.ContentQueryRpcService;
import com.alipay.kbcontent.prod.common.service.facade.request.content.ContentListQueryReq;
import com.alipay.kbcontent.prod.common.service.facade.result.content.ContentListQueryResp;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

import java.util.HashMap;

public class HeadlineModel extends BaseRpcModel<ContentQueryRpcService, ShopAreaData, ContentListQueryReq> {
    /**
     * Controls only whether the empty-result flow tip is shown; the activity sets it to false
     * before any request.
     */
    boolean hasData;

    public HeadlineModel() {
        super(ContentQueryRpcService.class, new ContentListQueryReq());
        this.mRequest.pageType = "kbHeadLineDetail";
        this.mRequest.templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
        this.mRequest.systemType = "android";
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig rpcRunConfig = super.getRpcRunConfig();
        // Silent mode leaves progress display to the caller, which shows its own O2OLoadingView.
        rpcRunConfig.loadingMode = LoadingMode.SILENT;
        rpcRunConfig.showFlowTipOnEmpty = !this.hasData;
        return rpcRunConfig;
    }

    @Override
    protected ShopAreaData requestData(ContentQueryRpcService contentQueryRpcService) {
        ContentListQueryResp queryContentList = contentQueryRpcService.queryContentList(this.mRequest);
        // A null response returns null, which the activity treats as a failure.
        if (queryContentList == null) {
            return null;
        }
        // When data is present it is serialized to JSON and parsed back as ShopAreaData to map the
        // fields; when data is null an empty ShopAreaData is used, so the status fields below can
        // still be set.
        ShopAreaData parseObject = (queryContentList == null || queryContentList.data == null) ? new ShopAreaData() : JSON.parseObject(JSON.toJSONString(queryContentList.data), ShopAreaData.class);
        // Status and template type come from the response itself, not from its data.
        parseObject.success = queryContentList.success;
        parseObject.resultCode = queryContentList.resultCode;
        parseObject.desc = queryContentList.resultDesc;
        parseObject.templateType = queryContentList.templateType;
        return parseObject;
    }

    public void setHasData(boolean z) {
        this.hasData = z;
    }

    public HeadlineModel setHasShowNumber(int i) {
        this.mRequest.hasShowNumber = i;
        return this;
    }

    public HeadlineModel setLabelId(String str) {
        this.mRequest.lableId = str;
        return this;
    }

    public HeadlineModel setNeedLabels(boolean z) {
        if (this.mRequest.option == null) {
            this.mRequest.option = new HashMap();
        }
        // The flag is sent as the string "true" or "false", not as a boolean.
        this.mRequest.option.put("needLabels", z ? "true" : "false");
        return this;
    }

    public HeadlineModel setParam(PARAM param) {
        // Copies five fields from PARAM; adCode is sent as the city code.
        this.mRequest.cityCode = param.adCode;
        this.mRequest.longitude = param.longitude;
        this.mRequest.latitude = param.latitude;
        this.mRequest.businessAreaId = param.bizAreaId;
        this.mRequest.templateType = param.templateType;
        return this;
    }

    public HeadlineModel setTopParam(String str) {
        if (this.mRequest.option == null) {
            this.mRequest.option = new HashMap();
        }
        this.mRequest.option.put("topParam", str);
        return this;
    }

    public HeadlineModel setTransParam(String str) {
        if (this.mRequest.option == null) {
            this.mRequest.option = new HashMap();
        }
        this.mRequest.option.put("transParam", str);
        return this;
    }
}
