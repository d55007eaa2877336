/*
 * Serves the single H5 action "openCitySelectPage": both supportAction and register match only
 * that name. Handling fetches the city-select service lazily and installs a callback that sends
 * the picked city back through the bridge context. It then opens the selection screen with a
 * business source and an overseas flag taken from the event parameters. onRelease destroys the
 * service and clears the field, so a later event looks the service up again.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OCitySelectService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;

public class CitySelectPlugin
  implements O2OJSPlugin
{
  private O2OCitySelectService mCitySelectService;

  public CitySelectPlugin()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  /**
   * For a picked city, copies its province, city, pinyin, adCode, isMainLand and bizmap; a null
   * city yields an object holding only an empty adCode.
   */
  final JSONObject makeBridgeResult(CityVO city)
  {
    JSONObject result = new JSONObject();
    if (city != null)
    {
      result.put("province", city.province);
      result.put("city", city.city);
      result.put("pinyin", city.pinyin);
      result.put("adCode", city.adCode);
      result.put("isMainLand", Boolean.valueOf(city.isMainLand));
      result.put("bizmap", city.bizmap);
      return result;
    }
    result.put("adCode", "");
    return result;
  }

  /**
   * The service is looked up only while the field is null; if the lookup also returns null,
   * nothing is shown and no result is ever sent. Each call sets a new callback bound to this
   * event's context.
   */
  private void openCitySelectPage(H5Event event, final H5BridgeContext context)
  {
    if (this.mCitySelectService == null)
      this.mCitySelectService = ((O2OCitySelectService)AlipayUtils.getExtServiceByInterface(O2OCitySelectService.class));
    if (this.mCitySelectService != null)
    {
      // hands the selected city back to the H5 page
      this.mCitySelectService.setCallBack(new O2OCitySelectService.CitySelectCallBack()
      {
        @Override
        public void onCitySelected(CityVO city)
        {
          context.sendBridgeResult(makeBridgeResult(city));
        }
      });
      String bizSource = "";
      boolean selectedOversea = false;
      JSONObject param = event.getParam();
      // Without params the defaults stand: source "js" and overseas false.
      if (param != null)
      {
        bizSource = param.getString("bizSource");
        selectedOversea = param.getBooleanValue("selectedOversea");
      }
      // A missing key (getString gives null) or an empty string both fall back to "js".
      if (TextUtils.isEmpty(bizSource))
        bizSource = "js";
      this.mCitySelectService.showActivity(event.getActivity(), bizSource, selectedOversea);
    }
  }

  @Override
  public boolean handleEvent(H5Event event, H5BridgeContext context)
  {
    openCitySelectPage(event, context);
    // Reports the event as handled even when no service could be found.
    return true;
  }

  @Override
  public void onRelease()
  {
    // Destroys and drops the service so the next event starts from a fresh lookup.
    if (this.mCitySelectService != null)
    {
      this.mCitySelectService.destroy();
      this.mCitySelectService = null;
    }
  }

  @Override
  public void register(H5EventFilter filter)
  {
    filter.addAction("openCitySelectPage");
  }

  @Override
  public boolean supportAction(String action)
  {
    return "openCitySelectPage".equals(action);
  }
}
