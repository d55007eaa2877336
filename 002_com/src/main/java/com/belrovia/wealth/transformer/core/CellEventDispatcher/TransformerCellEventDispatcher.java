/*
 * Routes cell events to registered cells and tracks which group cells are visible, so the first
 * visible group can be flagged as the top cell. Cells register under a tag prefix plus cell id
 * ("group_cell", "child_cell" or "margin_cell"), and addStateMap gives each pre-enabled cell a
 * sequential index whose visibility lives in mVisibleMap. postEvent delivers the event and applies
 * ACTION_SHOW or ACTION_HIDE to that visibility. When the top-margin option is on, it then moves
 * the top-cell flag if the top group appeared or vanished. Call clearRegister before registering a
 * fresh layout so indices restart at 0.
 */
package com.belrovia.wealth.transformer.core.CellEventDispatcher;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.belrovia.wealth.transformer.cellinterface.Cell;
import com.belrovia.wealth.transformer.cellinterface.base.BaseEmptyGroupCell;
import com.belrovia.wealth.transformer.log.TFLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 事件分发
 */
public class TransformerCellEventDispatcher {
    public static final String EVENT_TYPE_OTHERS = "TO_OTHERS";
    public static final String EVENT_TYPE_SELF = "TO_SELF";

    private static final String TAG = "Transformer_Event";

    private static final String TOP_CELL_MARGIN = "TOP_CELL_MARGIN";

    private boolean mDisableFirstCellTopMargin = false;

    /**
     * Cell id, without prefix, currently flagged as top; it stays unset until initTopCellId or a
     * top change assigns it.
     */
    private String mTopCellId;

    /**
     * Next index handed out by addStateMap; only clearRegister resets it to 0.
     */
    private int mCellIDIndex = 0;

    private final Map <String, Cell> mCellMap = new ArrayMap<>();

    private final SparseBooleanArray mVisibleMap = new SparseBooleanArray();

    private final Map <String, Integer> mCellRealIdMap = new HashMap<>();

    /**
     * The map key is the plain concatenation, e.g. "group_cell" + "A1". Registering the same pair
     * again replaces the earlier cell.
     */
    public void registerEvent(String cellTag, String key, Cell cell)  {
        mCellMap.put(cellTag + key, cell);
    }

    /**
     * Cells that are not pre-enabled get no index and count as absent in every position lookup.
     * Example: calls with true, false, true give indices 0 and 1, both visible. Re-adding a key
     * takes a new index and leaves the old one in mVisibleMap.
     */
    public void addStateMap(String cellTag, String cellKey, boolean preEnabled) {
        if (preEnabled) {
            mVisibleMap.put(mCellIDIndex, true);
            mCellRealIdMap.put(cellTag + cellKey, mCellIDIndex++);
        }
    }

    public void postEvent(TransformerCellEvent event) {
        if (cannotPost(event)) {
            return;
        }

        if(mDisableFirstCellTopMargin){
            TFLogger.debug(TOP_CELL_MARGIN, "destId: " + event.destCellID + ", action: " + event.action);
        }

        String key = event.getEventWho();
        if (TextUtils.isEmpty(key)) {
            postBroadcast(event);
        } else {
            postToAllSameCellId(event, key);
        }

        String tagKey = "group_cell" + key;
        // Position and prior visibility are read before the SHOW/HIDE update below, so
        // changeTopCellMarginVisibility can compare before and after.
        boolean isTopCell = getCellRealPosition(key) == 0;
        boolean preVisible = isPreVisible(tagKey);
        // Only group entries carry visibility; other actions leave mVisibleMap unchanged.
        if (TransformerCellEvent.Action.ACTION_SHOW.equals(event.getEventWhat())) {
            if (mCellRealIdMap.containsKey("group_cell" + key)) {
                mVisibleMap.put(mCellRealIdMap.get("group_cell" + key), true);
            }
        } else if (TransformerCellEvent.Action.ACTION_HIDE.equals(event.getEventWhat())) {
            if (mCellRealIdMap.containsKey("group_cell" + key)) {
                mVisibleMap.put(mCellRealIdMap.get("group_cell" + key), false);
            }
        }

        changeTopCellMarginVisibility(tagKey, key, isTopCell, preVisible);

    }

    /**
     * When no cell is registered or the event is null, nothing is delivered and no visibility
     * changes.
     */
    private boolean cannotPost(TransformerCellEvent event) {
        return mCellMap == null || mCellMap.isEmpty() || event == null;
    }

    /**
     * 发送给同一cellId的group、child、margin cell
     * @param event 事件
     * @param key cellId key
     */
    private void postToAllSameCellId(TransformerCellEvent event, String key) {
        // Unlike postBroadcast, an exception from a cell here is not caught and propagates out of
        // postEvent.
        if (mCellMap.containsKey("group_cell" + key)) {
            mCellMap.get("group_cell" + key).onAction(EVENT_TYPE_OTHERS, event);
        }

        if (mCellMap.containsKey("child_cell" + key)) {
            mCellMap.get("child_cell" + key).onAction(EVENT_TYPE_OTHERS, event);
        }

        if (mCellMap.containsKey("margin_cell" + key)) {
            mCellMap.get("margin_cell" + key).onAction(EVENT_TYPE_OTHERS, event);
        }
    }


    /**
     * post 广播
     * @param event
     */
    private void postBroadcast(TransformerCellEvent event) {
        // Each cell's exception is caught and logged, so the remaining cells still receive the
        // event.
        Iterator<Map.Entry<String, Cell>> iterator = mCellMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Cell cell = iterator.next().getValue();
            try {
                cell.onAction(EVENT_TYPE_OTHERS, event);
            } catch (Exception e) {
                TFLogger.error(TAG, e.toString());
            }
        }
    }

    public void setDisableTopMargin(boolean disable) {
        mDisableFirstCellTopMargin = disable;
    }


    /**
     * 判定前一个事件 是否可见
     * @param tagKey
     * @return
     */
    private boolean isPreVisible(String tagKey) {
        // False when the tag has no index or its index was never marked; otherwise the stored
        // flag.
        return mCellRealIdMap.containsKey(tagKey) &&
                mVisibleMap.indexOfKey(mCellRealIdMap.get(tagKey)) >= 0 &&
                mVisibleMap.get(mCellRealIdMap.get(tagKey));
    }


    /**
     * 判定当前事件 是否可见
     * @param tagKey
     * @return
     */
    private boolean isPostVisible(String tagKey) {
        // Same test as isPreVisible; the two differ only in being called before and after the
        // visibility update.
        return mCellRealIdMap.containsKey(tagKey) &&
                mVisibleMap.indexOfKey(mCellRealIdMap.get(tagKey)) >= 0 &&
                mVisibleMap.get(mCellRealIdMap.get(tagKey));
    }

    /**
     * 改变top cell的margin
     * 
     * @param tagKey
     * @param isTopCell
     * @param preVisible
     */
    private void changeTopCellMarginVisibility(String tagKey, String key, boolean isTopCell, boolean preVisible) {
        // Acts only when three things hold: the option is on, the event's group was at real
        // position 0 before the update, and its visibility flipped.
        boolean currVisible = isPostVisible(tagKey);

        if(!isTopCell || !mDisableFirstCellTopMargin || preVisible == currVisible){
            return;
        }

        // mCellRealIdMap is a HashMap, so entries come in no fixed order; in the visible case the
        // first group entry seen ends the loop.
        Iterator<Entry<String, Integer>> it = mCellRealIdMap.entrySet().iterator();
        while (it.hasNext()) {
            Entry<String, Integer> entry = it.next();
            String tag = entry.getKey();

            if(!tag.contains("group_cell")){
                continue;
            }

            String tagId = tag.substring("group_cell".length());

            /// 前面的fixed cell都隐藏时，需要动态改变top cell的margin
            if (!currVisible && getCellRealPosition(tagId) == 0 && mVisibleMap.get(entry.getValue())) {
                updateTopCellId(mTopCellId, false);
                updateTopCellId(tagId, true);
                mTopCellId = tagId;
                return;
            }

            /// 当前fixed cell显示出来时， 恢复top cell margin
            if (currVisible) {
                updateTopCellId(mTopCellId, false);
                updateTopCellId(key, true);
                mTopCellId = key;
                return;
            }
        }
    }
    
    /**
     * 检测列表第一个可见的group cell，将其设为top cell
     */
    public void initTopCellId(){
        // Only one visible group can have real position 0, the one with the lowest visible index.
        // No group is flagged if all are hidden.
        Iterator<Entry<String, Integer>> it = mCellRealIdMap.entrySet().iterator();
        while (it.hasNext()) {
            Entry<String, Integer> entry = it.next();
            String tag = entry.getKey();

            if(!tag.contains("group_cell")){
                continue;
            }

            String tagId = tag.substring("group_cell".length());

            if (getCellRealPosition(tagId) == 0 && mVisibleMap.get(entry.getValue())) {
                mTopCellId = tagId;
                updateTopCellId(mTopCellId, true);
                return;
            }
        }
    }

    /**
     * Only BaseEmptyGroupCell instances are changed; other cells are skipped silently. The
     * synthetic event goes straight to onAction, not through postEvent, so it neither changes
     * mVisibleMap nor triggers another top-cell change.
     */
    private void updateTopCellId(String cellId, boolean topFlag) {
        if(mCellMap.containsKey("group_cell" + cellId)){
            Cell cellObj = mCellMap.get("group_cell" + cellId);
            
            if(cellObj instanceof BaseEmptyGroupCell){
                BaseEmptyGroupCell targetGroup = (BaseEmptyGroupCell) cellObj;
                targetGroup.setIsTopCell(topFlag);
                
                TransformerCellEvent event = new TransformerCellEvent();
                event.destCellID = cellId;
                if (topFlag) {
                    event.action = TransformerCellEvent.Action.ACTION_HIDE;
                } else {
                    event.action = TransformerCellEvent.Action.ACTION_SHOW;
                }
                cellObj.onAction(EVENT_TYPE_OTHERS, event);
                TFLogger.debug(TOP_CELL_MARGIN, "cellId: " + cellId + ", topFlag: " + topFlag);
            }
        }
    }
    

    /**
     * 获取实际位置
     * 
     * @param key cellId
     * @return 位置
     */
    public int getCellRealPosition(String key) {
        // Counts the visible indices below the cell's own index. Example: index 3, with 0 and 2
        // visible and 1 hidden, gives 2. Returns -1 when the id has no group index; if an
        // exception is caught, it returns the count reached so far.
        int realPostion = -1;
        try {
            if (mCellRealIdMap == null) {
                return -1;
            }

            if (mVisibleMap == null) {
                return -1;
            }

            if (!mCellRealIdMap.containsKey("group_cell" + key)) {
                return -1;
            }

            int position = mCellRealIdMap.get("group_cell" + key);
            realPostion = 0;

            for (int i = 0; i < position; i++) {
                if (mVisibleMap.get(i)) {
                    realPostion++;
                }
            }
        } catch (Exception e) {
            // catch exception 避免crash
            TFLogger.error(TAG, e.toString());
        }

        return realPostion;
    }

    /**
     * 清除注册信息
     */
    public void clearRegister() {
        // Resetting mCellIDIndex keeps new indices aligned with the cleared mVisibleMap.
        // mTopCellId and the margin option are kept.
        if (mCellMap != null) {
            mCellMap.clear();
        }
        if (mVisibleMap != null) {
            mVisibleMap.clear();
        }
        if (mCellRealIdMap != null) {
            mCellRealIdMap.clear();
        }
        mCellIDIndex = 0 ;
    }

    public boolean isDisableFirstCellTopMargin() {
        return mDisableFirstCellTopMargin;
    }
}
