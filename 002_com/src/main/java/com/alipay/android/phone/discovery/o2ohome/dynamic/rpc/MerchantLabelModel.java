/*
 * Loads the shop list for a merchant label through HomePageService. setRequest must run first,
 * since it creates the HomePageLableShopRequest that setBizScene and setTransParam then change.
 * requestData converts the response's data payload into ShopAreaData with fastjson. It then copies
 * the status fields and trace id onto the result and notifies the listener.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alibaba.fastjson.util.TypeUtils;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.o2o.o2ocommon.block.BlockSystemUtils;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageLableShopRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.service.HomePageService;

import java.util.HashMap;

public class MerchantLabelModel extends BaseRpcModel {

    RequestListener mListener;

    public MerchantLabelModel() {
        super(HomePageService.class, null);
    }

    public void setRequestListener(RequestListener listener){
        mListener = listener;
    }

    protected ShopAreaData requestData(HomePageService accountCoop) {
        // Starting from an empty ShopAreaData means the caller always gets a non-null result, even
        // with no request or no response.
        ShopAreaData shopAreaData = new ShopAreaData();
        if(mRequest != null){
            BaseRpcResponse re = accountCoop.queryLableShopList((HomePageLableShopRequest) mRequest);

            if(re != null){
                // Without data, the empty instance keeps its defaults but still gets the status
                // fields. The listener is called for failed responses too, unlike in MainSubModel
                // and HomePageModel.
                if(re.data != null){
                    shopAreaData = TypeUtils.castToJavaBean(re.data, ShopAreaData.class);
                }
                shopAreaData.success = re.success;
                shopAreaData.desc = re.desc;
                shopAreaData.resultCode = re.resultCode;
                shopAreaData.templateType = re.templateType;
                shopAreaData.traceId = getTraceId(accountCoop);
                if(mListener != null){
                    mListener.afterRequest(shopAreaData);
                }
            }
        }

        return shopAreaData;

    }

    @Override
    protected Object requestData(Object service) {
        return requestData((HomePageService) service);
    }

    /**
     * Must follow setRequest, since mRequest is null until then.
     */
    public void setBizScene(String bizScene){
        ((HomePageLableShopRequest)mRequest).bizScene = bizScene;
    }

    /**
     * The option map is created on first use. Later calls replace the transParam entry.
     */
    public void setTransParam(String transParam){
        if(((HomePageLableShopRequest)mRequest).option == null){
            ((HomePageLableShopRequest)mRequest).option = new HashMap<String, String>();
        }
        ((HomePageLableShopRequest)mRequest).option.put("transParam", transParam);
    }

    /**
     * businessAreaId goes into the request's pageType field, and dynamicName goes into
     * templateType.
     */
    public void setRequest(String adCode, double longitude, double latitude , String lableId , int hasShowNumber, String businessAreaId, String dynamicName) {
        if(mRequest == null){
            mRequest = new HomePageLableShopRequest();
        }
        ((HomePageLableShopRequest) mRequest).cityId = adCode;
        ((HomePageLableShopRequest) mRequest).x = longitude;
        ((HomePageLableShopRequest) mRequest).y = latitude;
        ((HomePageLableShopRequest) mRequest).lableId = lableId;
        ((HomePageLableShopRequest) mRequest).hasShowNumber = hasShowNumber;
        ((HomePageLableShopRequest) mRequest).templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
        ((HomePageLableShopRequest) mRequest).pageType = businessAreaId;
        ((HomePageLableShopRequest) mRequest).systemType = "android";
        ((HomePageLableShopRequest) mRequest).templateType = dynamicName;
    }
}
