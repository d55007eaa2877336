/*
 * Supplies the IntlDynamicProcessor hooks for the shop detail page: the SDK environment, fresh
 * DetailDynamicModel instances and extra bizData entries. The constructor keeps an SPM handler,
 * which initDynamicExtras later stores in each model's bizData. Alongside it go the city code,
 * shop info and shop id, under the key names defined in IntlDetailDynamicUtils.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic;

import android.app.Activity;

import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OEnv;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShopDetailPageResponse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.IntlDynamicProcessor;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.IntlSpmHandler;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.delegate.DynamicDelegatesManager;

import java.util.List;

public class DetailPageDynamicProcessor extends IntlDynamicProcessor<DetailDynamicModel, ShopDetailPageResponse> {
    private IntlSpmHandler mSpmHandler;

    public DetailPageDynamicProcessor(Activity context, IntlSpmHandler handler, DynamicDelegatesManager<List<IDelegateData>> delegatesManager) {
        super(context, delegatesManager);
        mSpmHandler = handler;
    }

    /**
     * 子类覆盖
     */
    @Override
    protected O2OEnv createDynamicSdkEnv() {
        O2OEnv o2OEnv = new O2OEnv();
        o2OEnv.bizCode = "O2OIntl_DetailPage";
        // Bundle and package names are taken from IntlDetailDynamicUtils, so both classes use the
        // same values.
        o2OEnv.bundleName = IntlDetailDynamicUtils.bundleName;
        o2OEnv.packageName = IntlDetailDynamicUtils.packageName;
        return o2OEnv;
    }

    @Override
    protected void initDynamicExtras(ShopDetailPageResponse data, DetailDynamicModel model) {
        super.initDynamicExtras(data, model);
        // If bizData is null, no extras are added at all. shopId is put only when shopInfo exists,
        // because reading shopId from a null shopInfo would throw.
        if (model.bizData != null) {
            model.bizData.put(IntlDetailDynamicUtils._cityCode, data.cityCode);
            model.bizData.put(IntlDetailDynamicUtils._shopInfo, data.shopInfo);
            model.bizData.put(IntlDetailDynamicUtils._spmTrackerHandler, mSpmHandler);
            if (data.shopInfo != null) {
                model.bizData.put(IntlDetailDynamicUtils._shopId, data.shopInfo.shopId);
            }
        }
    }

    @Override
    protected DetailDynamicModel newDynamicModel() {
        return new DetailDynamicModel();
    }

}
