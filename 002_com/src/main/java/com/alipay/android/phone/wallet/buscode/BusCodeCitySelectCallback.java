/*
 * Applies a city picked in the city selector to the presenter by storing its name and ad code,
 * then queries the card lists again; cancelling the picker changes nothing.
 */
package com.alipay.android.phone.wallet.buscode;

import android.app.Activity;

import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;

final class BusCodeCitySelectCallback implements CitySelectService.ICityCallBack {

    final BusCodePresenter presenter;

    BusCodeCitySelectCallback(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // com.alipay.mobile.beehive.cityselect.service.CitySelectService.ICityCallBack
    public final void onCitySelect(CityVO cityVO, Activity activity) {
        this.presenter.locatedCityName = cityVO.city;
        this.presenter.subSceneCode = cityVO.adCode;
        // Both fields are assigned before the query starts.
        this.presenter.queryCardLists();
    }

    /**
     * Dismissing the picker without a choice leaves the stored city and the current lists as they
     * were.
     */
    @Override // com.alipay.mobile.beehive.cityselect.service.CitySelectService.ICityCallBack
    public final void onNothingSelected() {
    }
}
