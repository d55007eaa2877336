/*
 * Builds Behavor events and sends them through the behaviour logger: service-id setup, mark shows
 * and clicks, RPC invocations and results, asset marks, performance timings, data-engine sync
 * events and per-card updates. For card updates, logCardUpdate indexes the locally held cards by
 * cardTypeId, visits either every new card or only the changed floors, and logCardDiff compares
 * config, data and log tags to build a bit mask of what changed. recordDisplayMetrics fills static
 * fields that logRpcInvoke later reads, so until it runs those fields hold 0 and null.
 */
package com.alipay.android.widget.fh.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSONException;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardListResult;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertDataEngineSyncEventInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.JsonPatchSyncModel;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.operation.JsonPatchOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FortuneLogRemote {
  /**
   * Every event built in this class uses this value as its app id.
   */
  private static final String FEED_ID = "20001688";
  // Bit flags describing which parts of a card changed
  private static final int CHANGE_NONE = 0;
  private static final int CHANGE_DATA = 0x01;
  private static final int CHANGE_LOG = 0x02;
  private static final int CHANGE_CONFIG = 0x04;
  /**
   * Equals 0x07; reported when a card has no local copy to compare against.
   */
  private static final int CHANGE_ALL = CHANGE_DATA | CHANGE_LOG | CHANGE_CONFIG;
  /**
   * Formatted as width by height in pixels, for example "1080x2340"; null until
   * recordDisplayMetrics has run.
   */
  private static String screenSize;
  private static float density;

  /**
   * A null activity changes nothing, so any values recorded earlier stay in place.
   */
  public static void recordDisplayMetrics(Activity context) {
    if (context != null) {
      DisplayMetrics dm = new DisplayMetrics();
      context.getWindowManager().getDefaultDisplay().getMetrics(dm);
      density = dm.density;
      screenSize = String.format("%dx%d", dm.widthPixels, dm.heightPixels);
    }
  }

  public static void logSetServiceIds() {
    Behavor behavor = new Behavor();
    behavor.setBehaviourPro("FORTUNEEVENT");
    behavor.setUserCaseID("UC-FORTUNEHOME_Sync");
    behavor.setAppID(FEED_ID);
    behavor.setSeedID("FortuneHome.setServiceIds");
    behavor.setLoggerLevel(2);
    LoggerFactory.getBehavorLogger().event("event", behavor);
  }

  /**
   * A null result or a changeType of 0 logs nothing at all.
   */
  public static void logCardUpdate(AlertCardListResult result, AlertCardListResult localResult) {
    if (result == null || result.changeType == 0) {
      return;
    }
    try {
      int changeType = result.changeType;
      // Keyed by cardTypeId, so if two local cards share an id the later one in the list wins.
      Map<String, AlertCardModel> localCardsMap = new HashMap<>();
      if (localResult != null && !ToolsUtils.isEmptyList(localResult.cardModelList)) {
        for (AlertCardModel localModel : (List<AlertCardModel>) localResult.cardModelList) {
          if (localModel != null) {
            localCardsMap.put(localModel.cardTypeId, localModel);
          }
        }
      }
      // changeType 1 reports every card in the new list; any other nonzero value reports only the
      // indices listed in changedFloors.
      switch (changeType) {
        case 1:
          logAllCardChanges(result, localCardsMap);
          break;
        default:
          logChangedCards(result, localCardsMap);
      }
    } catch (Exception e) {
      // Any exception from the diffing is caught here, so a malformed result only yields an engine
      // error log and never reaches the caller.
      FortuneDebugLogger.logEngineError("FortuneLogRemote", "LogEventCardUpdate error" + e);
    }
  }

  public static void logAllCardChanges(AlertCardListResult result, Map<String, AlertCardModel> localCardsMap) {
    List<AlertCardModel> cards = result.cardModelList;
    if (!ToolsUtils.isEmptyList(cards)) {
      for (AlertCardModel card : cards) {
        if (card == null) {
          continue;
        }
        logCardDiff(card, result.changeType, localCardsMap.get(card.cardTypeId));
      }
    }
  }

  public static void logChangedCards(AlertCardListResult result, Map<String, AlertCardModel> localCardsMap) {
    List<AlertCardModel> cards = result.cardModelList;
    List<Integer> changed = result.changedFloors;
    if (!ToolsUtils.isEmptyList(cards) && !ToolsUtils.isEmptyList(changed)) {
      for (Integer index : changed) {
        // Skips null indices, indices at or past the end of the card list, and slots holding a
        // null card.
        if (index == null || index >= cards.size() || cards.get(index) == null) {
          continue;
        }
        AlertCardModel model = cards.get(index);
        logCardDiff(model, result.changeType, localCardsMap.get(model.cardTypeId));
      }
    }
  }

  /**
   * A missing config, data or log entry counts as an empty tag. For example, if the config tags
   * differ ("a" against "b"), the data tags match and the log tags differ, the mask is 0x04 | 0x02
   * = 6.
   */
  private static void logCardDiff(AlertCardModel card, int changeType, AlertCardModel localCard) {
    if (localCard != null) {
      int changeResult = CHANGE_NONE;
      String localConfigTag = localCard.configModelEntryPB == null ? "" : localCard.configModelEntryPB.tag;
      String currentConfigTag = card.configModelEntryPB == null ? "" : card.configModelEntryPB.tag;
      if (!TextUtils.equals(localConfigTag, currentConfigTag)) {
        changeResult = changeResult | CHANGE_CONFIG;
      }
      String localDataTag = localCard.dataModelEntryPB == null ? "" : localCard.dataModelEntryPB.tag;
      String currentDataTag = card.dataModelEntryPB == null ? "" : card.dataModelEntryPB.tag;
      if (!TextUtils.equals(localDataTag, currentDataTag)) {
        changeResult = changeResult | CHANGE_DATA;
      }
      String localLogTag = localCard.logModelEntryPB == null ? "" : localCard.logModelEntryPB.tag;
      String currentLogTag = card.logModelEntryPB == null ? "" : card.logModelEntryPB.tag;
      if (!TextUtils.equals(localLogTag, currentLogTag)) {
        changeResult = changeResult | CHANGE_LOG;
      }
      logCardUpdated(card.cardTypeId, changeType, changeResult);
    } else {
      logCardUpdated(card.cardTypeId, changeType, CHANGE_ALL);
    }
  }

  /**
   * For example, ["a", "b", "c"] gives "a,b,c"; an empty list gives "".
   */
  private static String joinCardTypeIds(List<String> cardTypeIds) {
    String cardTypeIdList = "";
    if (!ToolsUtils.isEmptyList(cardTypeIds)) {
      for (int i = 0; i < cardTypeIds.size(); i++) {
        String ret = cardTypeIds.get(i);
        if (i == 0) {
          cardTypeIdList = ret;
        } else {
          cardTypeIdList = cardTypeIdList + "," + ret;
        }
      }
    }
    return cardTypeIdList;
  }

  /**
   * Only the subBiz values "CRUD_CARD" and "CRUD_JSON_RESULT" produce events; any other value is
   * ignored.
   */
  public static void logEngineSync(AlertDataEngineSyncEventInfo info) {
    if (info == null) {
      return;
    }

    if ("CRUD_CARD".equals(info.subBiz)) {
      logCardSync(info);
    } else if ("CRUD_JSON_RESULT".equals(info.subBiz)) {
      try {
        logJsonPatchSync(info);
      } catch (JSONException ignore) {
        FortuneDebugLogger.logEngineError("FortuneLogRemote", "LogEventEngineSyncCardJson");
      }
    }
  }

  public static void logMarkClick(String markTypeId, String markContentId, boolean isShow) {
    Behavor behavor = new Behavor();
    behavor.setBehaviourPro("FORTUNEEVENT");
    behavor.setUserCaseID("UC-FORTUNEHOME_Marks");
    behavor.setAppID(FEED_ID);
    behavor.setSeedID(markTypeId);
    behavor.setParam1(markContentId);
    behavor.setParam2(isShow ? "SHOW" : "CLICKED");
    behavor.setLoggerLevel(2);
    LoggerFactory.getBehavorLogger().event("event", behavor);
  }

  public static void logRpcInvoke(String actionType, String rpcTag) {
    Behavor behavor = new Behavor();
    behavor.setBehaviourPro("FORTUNEEVENT");
    behavor.setUserCaseID("UC-FORTUNEHOME_RPCInvoke");
    behavor.setAppID(FEED_ID);
    behavor.setSeedID(actionType);
    behavor.setParam1(rpcTag);
    // Before recordDisplayMetrics has run, density is reported as "0.0" and the size parameter as
    // null.
    behavor.addExtParam("density", String.valueOf(density));
    behavor.addExtParam("width*height", screenSize);
    behavor.setLoggerLevel(2);
    LoggerFactory.getBehavorLogger().event("event", behavor);
  }

  public static void logRpcResult(String actionType) {
    logRpcResultScene(actionType, "");
  }

  /**
   * An empty or null scene leaves out the refreshScene parameter.
   */
  public static void logRpcResultScene(String actionType, String scene) {
    Behavor behavor = new Behavor();
    behavor.setBehaviourPro("FORTUNEEVENT");
    behavor.setUserCaseID("UC-FORTUNEHOME_RPCResult");
    behavor.setAppID(FEED_ID);
    behavor.setSeedID(actionType);
    if (!TextUtils.isEmpty(scene)) {
      behavor.addExtParam("refreshScene", scene);
    }
    behavor.setLoggerLevel(2);
    LoggerFactory.getBehavorLogger().event("event", behavor);
  }

  /**
   * Shares its user case id with RPC result events and is told apart by the "CardUpdated" seed;
   * param2 carries the list change type and param3 the change bit mask.
   */
  private static void logCardUpdated(String cardTypeId, int changeType, int effectType) {
    Behavor behavor = new Behavor();
    behavor.setBehaviourPro("FORTUNEEVENT");
    behavor.setUserCaseID("UC-FORTUNEHOME_RPCResult");
    behavor.setAppID(FEED_ID);
    behavor.setSeedID("CardUpdated");
    behavor.setParam1(cardTypeId);
    behavor.setParam2(String.valueOf(changeType));
    behavor.setParam3(String.valueOf(effectType));
    behavor.setLoggerLevel(2);
    LoggerFactory.getBehavorLogger().event("event", behavor);
  }

  private static void logCardSync(AlertDataEngineSyncEventInfo info) {
    Behavor behavor = new Behavor();
    behavor.setBehaviourPro("FORTUNEEVENT");
    behavor.setUserCaseID("UC-FORTUNEHOME_Sync");
    behavor.setAppID(FEED_ID);
    behavor.setSeedID(info.subBiz);
    // All affected card type ids go into param1 as one comma-separated string.
    behavor.setParam1(joinCardTypeIds(info.operationCardTypeIdList));
    behavor.setParam2(info.actionType);
    behavor.setParam3(info.commandType);
    behavor.addExtParam("type", info.eventType);
    behavor.setLoggerLevel(2);
    LoggerFactory.getBehavorLogger().event("event", behavor);
  }

  private static void logJsonPatchSync(AlertDataEngineSyncEventInfo info) {
    // Logs nothing unless the sync payload carries a "jsonPatch" entry.
    if (info.jsonPatchSyncModel == null || !info.jsonPatchSyncModel.containsKey("jsonPatch")) {
      return;
    }

    JsonPatchSyncModel jsonPatchSyncModel = null;
    try {
      jsonPatchSyncModel = info.jsonPatchSyncModel.getObject("jsonPatch", JsonPatchSyncModel.class);
    } catch (Exception e) {
      FortuneDebugLogger.logEngineError("LogEventRpcInvoke", "LogEventEngineSyncCardJson : " + e);
    }

    if (jsonPatchSyncModel != null) {
      if (ToolsUtils.isEmptyList(jsonPatchSyncModel.patches)) {
        return;
      }

      for (JsonPatchSyncModel.PatchesBean patch : (List<JsonPatchSyncModel.PatchesBean>) jsonPatchSyncModel.patches) {
        if (patch == null || ToolsUtils.isEmptyList(patch.ops)) {
          continue;
        }
        // Sends one event per non-empty operation; for example, a patch with three ops, one of
        // them with an empty op name, produces two events.
        for (JsonPatchOperation op : (List<JsonPatchOperation>) patch.ops) {
          if (op == null || TextUtils.isEmpty(op.getOp())) {
            continue;
          }
          Behavor behavor = new Behavor();
          behavor.setBehaviourPro("FORTUNEEVENT");
          behavor.setUserCaseID("UC-FORTUNEHOME_Sync");
          behavor.setAppID(FEED_ID);
          behavor.setSeedID(info.subBiz);
          behavor.setParam1(patch.cardTypeId);
          behavor.setParam2(op.getOp());
          behavor.setParam3(jsonPatchSyncModel.version);
          behavor.setLoggerLevel(2);
          LoggerFactory.getBehavorLogger().event("event", behavor);
        }
      }
    }
  }

  public static void logAssetMark(String errorAssets, String correctAssets) {
    Behavor behavor = new Behavor();
    behavor.setBehaviourPro("FORTUNEEVENT");
    behavor.setUserCaseID("UC-FORTUNEHOME_Sync");
    behavor.setAppID(FEED_ID);
    behavor.setSeedID("FortuneHome.ASSET_MARK");
    behavor.setParam1(errorAssets);
    behavor.setParam2(correctAssets);
    behavor.setLoggerLevel(2);
    LoggerFactory.getBehavorLogger().event("event", behavor);
  }

  public static void logPerformance(String actionType, String costTime) {
    Behavor behavor = new Behavor();
    behavor.setBehaviourPro("FORTUNEEVENT");
    behavor.setUserCaseID("UC-FORTUNEHOME_Performance");
    behavor.setAppID(FEED_ID);
    behavor.setSeedID(actionType);
    behavor.addExtParam("cost", costTime);
    behavor.setLoggerLevel(2);
    LoggerFactory.getBehavorLogger().event("event", behavor);
  }

}
