/*
 * Sorts the cards of a response into refresh scenes 1 to 6 and records per-card refresh intervals.
 * manage rebuilds from the second response only, first clearing the scene lists and intervals.
 * Each card model is filed by its refreshScene bitmask or into the default scenes, and template
 * cells without a card model also go into the default scenes. Finally, refreshCardIds keeps only
 * the ids listed for scene 2. Scene lists are cleared in place, never replaced.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.requestmanager;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.finaggexpbff.alert.ConfigModelEntryPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.finaggexpbff.alert.ResultPB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class RefreshSceneManager implements RequestManagable {
    /**
     * Maps a scene number to its list of cardTypeIds; lists for scenes above 6 are created on
     * demand by getSceneList.
     */
    public SparseArray sceneCardIds;
    public ArrayMap refreshCardIds = new ArrayMap();
    /**
     * Maps cardTypeId to its refresh interval as a Long, filled only for cards whose
     * refreshInterval parses.
     */
    public ArrayMap refreshIntervals = new ArrayMap();

    public RefreshSceneManager() {
        this.sceneCardIds = new SparseArray();
        this.sceneCardIds.append(1, new ArrayList());
        this.sceneCardIds.append(2, new ArrayList());
        this.sceneCardIds.append(3, new ArrayList());
        this.sceneCardIds.append(4, new ArrayList());
        this.sceneCardIds.append(5, new ArrayList());
        this.sceneCardIds.append(6, new ArrayList());
    }

    public final void manage(AlertRequestContext alertRequestContext, AlertResponse alertResponse, AlertResponse alertResponse2) {
        if (alertResponse2 == null) {
            AlertLog.logInfo("RefreshSceneManager", alertRequestContext, "regist manager fail,no AlertResponse");
            return;
        }
        ResponsePB responsePB = alertResponse2.responsePB;
        AlertLog.logDebug("RefreshSceneManager", alertRequestContext, "regist manager");
        resetCache();
        // With no template the scene lists stay empty, and refreshCardIds is emptied as well.
        if (responsePB == null || responsePB.result == null || responsePB.result.templateModel == null) {
            AlertLog.logInfo("RefreshSceneManager", alertRequestContext, "regist manager fail,no response result");
            this.refreshCardIds.clear();
            return;
        }
        ResultPB resultPB = responsePB.result;
        ArrayList arrayList = new ArrayList();
        if (!AlertUtils.isEmpty(resultPB.cardModel)) {
            for (CardModelEntryPB cardModelEntryPB : resultPB.cardModel) {
                if (cardModelEntryPB != null) {
                    arrayList.add(cardModelEntryPB.cardTypeId);
                    parseRefreshConfig(alertRequestContext, cardModelEntryPB.cardTypeId, cardModelEntryPB);
                }
            }
        }
        LinkedList linkedList = new LinkedList();
        if (!AlertUtils.isEmpty(resultPB.templateModel.cells)) {
            linkedList.addAll(resultPB.templateModel.cells);
        }
        // Removing ids that already have a card model leaves only the cells without one, which get
        // the default scenes, so no card is filed twice this way.
        linkedList.removeAll(arrayList);
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            addToDefaultScenes((String) it.next());
        }
        // ArrayMap.retainAll keeps only keys found in the collection. Because the default scenes
        // skip scene 2, only cards whose refreshScene sets bit 0b10 can stay.
        this.refreshCardIds.retainAll(getSceneList(2));
    }

    private void parseRefreshConfig(AlertRequestContext alertRequestContext, String str, CardModelEntryPB cardModelEntryPB) {
        ConfigModelEntryPB configModelEntryPB = cardModelEntryPB.configModel;
        if (!(configModelEntryPB == null || configModelEntryPB.clientConfig == null || TextUtils.isEmpty(configModelEntryPB.clientConfig.refreshInterval))) {
            try {
                // A non-numeric value throws NumberFormatException, and the card then gets no
                // interval entry, but the scene parsing below still runs.
                this.refreshIntervals.put(str, Long.valueOf(Long.valueOf(configModelEntryPB.clientConfig.refreshInterval).longValue()));
            } catch (Exception e) {
                AlertLog.logWarn("RefreshSceneManager", alertRequestContext, "parseRefreshInterval,invalid refreshInterval = " + configModelEntryPB.clientConfig.refreshInterval + ",for card " + str, e);
                AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "CONFIG_REFRESH_INTERVAL_INVALID");
            }
        }
        // A null or 0 refreshScene puts the card in the default scenes.
        if (configModelEntryPB == null || configModelEntryPB.clientConfig == null || configModelEntryPB.clientConfig.refreshScene == null || configModelEntryPB.clientConfig.refreshScene.intValue() == 0) {
            addToDefaultScenes(str);
            return;
        }
        int intValue = configModelEntryPB.clientConfig.refreshScene.intValue();
        int i = 0;
        // Bit k, counting from 0, places the card in scene k+1; for example, 6 (binary 110) gives
        // scenes 2 and 3. A negative mask skips the loop, so the card joins no scene.
        while (intValue > 0) {
            i++;
            int i2 = intValue & 1;
            intValue >>= 1;
            if (i2 == 1) {
                getSceneList(i).add(str);
            }
        }
    }

    private void addToDefaultScenes(String str) {
        // The default scenes are 1, 3, 4, 5 and 6, leaving out scene 2.
        getSceneList(1).add(str);
        getSceneList(3).add(str);
        getSceneList(4).add(str);
        getSceneList(5).add(str);
        getSceneList(6).add(str);
    }

    private List getSceneList(int i) {
        List list = (List) this.sceneCardIds.get(i);
        if (list != null) {
            return list;
        }
        // Scenes not created in the constructor, such as 7, get a new list here.
        ArrayList arrayList = new ArrayList();
        this.sceneCardIds.put(i, arrayList);
        return arrayList;
    }

    public final void clear() {
        AlertLog.logDebug("RefreshSceneManager", "clear");
        resetCache();
        // Unlike resetCache, clear also empties refreshCardIds.
        this.refreshCardIds.clear();
    }

    private void resetCache() {
        AlertLog.logDebug("RefreshSceneManager", "reset");
        int size = this.sceneCardIds.size();
        for (int i = 0; i < size; i++) {
            List list = (List) this.sceneCardIds.valueAt(i);
            if (list != null) {
                // Lists are emptied in place rather than replaced, so anything holding a list sees
                // the change.
                list.clear();
            }
        }
        this.refreshIntervals.clear();
    }
}
