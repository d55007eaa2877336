/*
 * Loads the shop list for a merchant label and reshapes it as ShopAreaData. setRequest builds or
 * reuses the request, and setTransParam may add an option afterwards. requestData converts the
 * generic response data by a JSON round trip, then copies the status fields onto the result.
 * Unlike the home-page model, the listener is called whether or not the response reports success.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.o2o.o2ocommon.block.BlockSystemUtils;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageLableShopRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.service.HomePageService;

import java.util.HashMap;

public class MerchantLabelModel extends BaseRpcModel<HomePageService, ShopAreaData, HomePageLableShopRequest> {

    RequestListener mListener;

    public MerchantLabelModel() {
        super(HomePageService.class, null);
    }


    @Override
    protected ShopAreaData requestData(HomePageService service) {
        // Default result, so this method never returns null. With no request or a null response,
        // this empty object is returned.
        ShopAreaData data = new ShopAreaData();
        if (mRequest != null) {
            BaseRpcResponse response = service.queryLableShopList(mRequest);
            if (response != null) {
                if (response.data != null) {
                    // Serializes the untyped data to JSON and parses it back as ShopAreaData, so
                    // fields are matched by name.
                    data = JSON.parseObject(JSON.toJSONString(response.data), ShopAreaData.class);
                }

                // These are copied even when data was null, onto the default object.
                data.success = response.success;
                data.desc = response.desc;
                data.resultCode = response.resultCode;
                data.templateType = response.templateType;

                if (mListener != null) {
                    mListener.afterRequest(data);
                }

                return data;

            }
        }
        return data;

    }


    public void setRequestListener(RequestListener requestListener) {
        mListener = requestListener;
    }

    /**
     * tpl is sent as pageType. Fields not set here, such as option, keep their values from earlier
     * calls.
     */
    public void setRequest(String cityId, double longitude, double latitude, String labelId, int hasShowNumber, String tpl, String templateType) {
        if (mRequest == null) {
            mRequest = new HomePageLableShopRequest();
        }

        mRequest.cityId = cityId;
        mRequest.x = longitude;
        mRequest.y = latitude;
        mRequest.lableId = labelId;
        mRequest.hasShowNumber = hasShowNumber;
        mRequest.templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
        mRequest.pageType = tpl;
        mRequest.systemType = "android";
        mRequest.templateType = templateType;
    }

    /**
     * Needs mRequest from setRequest first. The option map is created on first use. Repeated calls
     * overwrite the same "transParam" key, and the value stays across later setRequest calls.
     */
    public void setTransParam(String transParam) {
        if (mRequest.option == null) {
            mRequest.option = new HashMap<>();
        }
        mRequest.option.put("transParam", transParam);
    }

}
