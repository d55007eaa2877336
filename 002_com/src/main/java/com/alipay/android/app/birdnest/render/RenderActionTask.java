/*
 * Sends one render action to the server and passes the reply back to RenderUtils. The action's
 * inner 'action' object supplies the operation type, from its 'params' field, and the request
 * body. The session, trade number, msp parameters and extend info come from the TradeLogicData
 * stored for bizId. After the RPC returns, the reply's mspParam and session are written back to
 * that trade data. The first 'bannerData' element inside 'extinfo' then goes to
 * RenderUtils.handleRenderResponse, which may schedule another RenderActionTask, so actions can
 * chain. Any exception is only logged.
 */
package com.alipay.android.app.birdnest.render;

import android.text.TextUtils;

import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.logic.TradeLogicData;
import com.alipay.android.app.logic.TradeLogicManager;
import com.alipay.android.app.logic.decorator.RpcRequestDecoratorV2;
import com.alipay.android.app.logic.pb.data.RpcRequestDataV2;
import com.alipay.android.app.logic.util.LdcUtils;
import com.alipay.android.app.plugin.manager.PluginManager;
import com.alipay.android.app.trans.ReqData;
import com.alipay.android.app.trans.config.RequestConfig;
import com.alipay.android.app.util.LogUtils;

import java.util.Map;

final class RenderActionTask implements Runnable {
  /**
   * The 'nextAction' object taken from an earlier render response.
   */
  final JSONObject action;
  final int bizId;

  RenderActionTask(JSONObject action, int bizId) {
    this.action = action;
    this.bizId = bizId;
  }

  @Override
  public final void run() {
    try {
      LogUtils.record(4, "RenderPlugin", "actionParam:" + action.toString());
      JSONObject actionObj = action.optJSONObject("action");
      String operationType = actionObj.optString("params");
      LogUtils.record(4, "RenderPlugin", "params:" + operationType);
      LogUtils.record(4, "RenderPlugin", "action:" + actionObj.toString());
      RequestConfig requestConfig = new RequestConfig(operationType, actionObj.toString(), 0, false);
      // 读取TradeLogicData保存的参数
      TradeLogicData tradeLogData = TradeLogicManager.getInstance().getTradeLogicData(bizId);
      // Without trade data for bizId, the request goes out without these fields and nothing is
      // written back afterwards.
      if (tradeLogData != null) {
        requestConfig.setSession(tradeLogData.getSession());
        requestConfig.setTradeNo(tradeLogData.getTradeNo());
        requestConfig.setMspParam(tradeLogData.getMspParam());
        requestConfig.setExtendInfo(tradeLogData.getExtendInfo());
      }

      RpcRequestDataV2 lacusData = new RpcRequestDecoratorV2().decorate(requestConfig, operationType,
          2003, bizId, false);
      lacusData.ldcUrl = LdcUtils.getLdcUrl(tradeLogData, "");

      Map<String, String> reqParam = lacusData.toMap();

      ReqData requestData = new ReqData(reqParam);

      // The result is cast to a map of strings, from which 'mspParam', 'session' and 'extinfo' are
      // read below.
      Map<String, String> resultMap = (Map<String, String>) PluginManager.getTransChannel()
          .requestByPbv2(requestData, requestConfig).result;

      // mspParam is stored whenever it is present, but the session only when it is non-empty, so
      // an empty session in the reply keeps the old one.
      if (resultMap.get("mspParam") != null && tradeLogData != null) {
        tradeLogData.setMspParam(resultMap.get("mspParam"));
        LogUtils.record(4, "phonecashiermsp", "LogicMessageHandlerAdapter.execute",
            "mspParam" + resultMap.get("mspParam"));
      }

      if ((tradeLogData != null) && !TextUtils.isEmpty(resultMap.get("session"))) {
        tradeLogData.setSession(resultMap.get("session"));
      }

      LogUtils.record(4, "RenderPlugin", "resultMap:" + resultMap.toString());
      String extInfo = resultMap.get("extinfo");
      JSONObject contentObject = new JSONObject(extInfo);
      JSONArray bannerDataArr = contentObject.optJSONArray("bannerData");
      // A missing 'bannerData' array throws here and ends the run in the catch below. An empty
      // array gives null, which handleRenderResponse ignores.
      JSONObject bannerData = bannerDataArr.optJSONObject(0);

      RenderUtils.handleRenderResponse(bannerData, bizId);
    } catch (Exception e) {
      LogUtils.printExceptionStackTrace(e);
    }
  }
}
