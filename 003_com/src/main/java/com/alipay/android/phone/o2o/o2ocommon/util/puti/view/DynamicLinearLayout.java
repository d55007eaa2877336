/*
 * Keeps a row or column of child views in step with a list of items taken from a bind map. onBind
 * sets the orientation, then dealDataList reads the item list, the Base64 item layout, an optional
 * package name and a start index, and stamps each JSON item with "_index". bindItem then reuses
 * existing children by position, inflates and appends views for extra items, and hides surplus
 * children, so children are kept across binds rather than rebuilt.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.IMistBind;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.List;
import java.util.Map;

public class DynamicLinearLayout extends LinearLayout implements IMistBind{
    private static final String ORIENTATION = "orientation";
    private static final String PACKAGE_NAME = "packageName";
    private static final String ITEM_DATA_KEY = "itemData";
    private static final String ITEM_VIEW_KEY = "itemView";
    private static final String MONITOR_INDEX = "monitorIndex";
    public DynamicLinearLayout(Context context) {
        super(context);
    }

    public DynamicLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children are matched to items by position. Example: 5 items over 3 children binds children
     * 0-2, then inflates two views for items 3 and 4; 2 items over 3 children binds children 0-1
     * and sets child 2 to GONE. One Actor is shared by every bind in a call.
     */
    protected void bindItem(List dataList, String itemView, String packageName,  Map<String, Object> dataMap) {
        int dataSize = dataList.size();
        int viewCount =  this.getChildCount();
        int bindCount = Math.min(dataSize, viewCount);
        Actor actor = new Actor();
        for (int i = 0; i < bindCount; i++) {
            View itemViewObject = this.getChildAt(i);
            // Reshown because an earlier bind with a shorter list may have set this child to GONE.
            itemViewObject.setVisibility(View.VISIBLE);
            MistViewBinder.from().bind(packageName,itemViewObject,
                    dataList.get(i), actor);
        }
        if (dataSize > viewCount ){
            for (int i = viewCount; i < dataSize ; i++){
                // The layout string is decoded on every pass and inflated with this layout as
                // parent but not attached, so addView attaches it only after binding.
                byte[] aa = Base64.decode(itemView,Base64.DEFAULT);
                View view =  MistLayoutInflater.from(this.getContext()).inflate(aa,this,false);

                if (view == null) {
                    KbdLog.e(" DynamicLinearLayout inflate itemview failed.");
                    // Returning here leaves items from this index on without a view.
                    return;
                }
                MistViewBinder.from().bind(packageName, view,
                        dataList.get(i), actor);
                this.addView(view);
            }
        }else if (dataSize < viewCount ){
            for (int i = dataSize; i < viewCount ; i++){
                View itemViewObject = this.getChildAt(i);
                itemViewObject.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds only when itemData is a List and itemView is a String; if only itemView is a String
     * every child is hidden, otherwise nothing changes.
     */
    protected void dealDataList(Map<String, Object> dataMap){
        Object itemDataObject = dataMap.get(ITEM_DATA_KEY);
        Object itemViewObject = dataMap.get(ITEM_VIEW_KEY);
        if (itemDataObject instanceof List
            && itemViewObject instanceof String){
            String packageName = "";
            if (dataMap.get(PACKAGE_NAME) instanceof String) {
                packageName = (String) dataMap.get(PACKAGE_NAME);
            }
            List dataList = (List) itemDataObject;
            int dataSize = dataList.size();
            // Defaults to 1 when monitorIndex is missing or not a number; a missing key becomes
            // "null", which parseInt rejects.
            int monitorIndex = 1;
            try {
                monitorIndex = Integer.parseInt(String.valueOf(dataMap.get(MONITOR_INDEX)));
            }catch (Exception e){
                KbdLog.i("DynamicLinearLayout monitorIndex not supply: " + e);
            }

            // Writes _index = position + offset into each JSONObject in place, e.g. offset 1 gives
            // 1, 2, 3 for three items; other item types pass on unmarked.
            for (int i = 0; i < dataSize; i++){
                if (dataList.get(i) instanceof JSONObject) {
                    ((JSONObject) dataList.get(i)).put("_index", i+monitorIndex);
                }
            }
            bindItem(dataList,(String)itemViewObject,packageName,dataMap);
        }else if(itemViewObject instanceof String){
            int viewCount =  this.getChildCount();
            for (int i = 0; i < viewCount; i++){
                View view = this.getChildAt(i);
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBind(Map<String, Object> dataMap) {
        if (dataMap != null){
            Object otObject = dataMap.get(ORIENTATION);
            if (otObject != null){
                try {
                    int orientation = Integer.parseInt(otObject.toString());
                    // Any value other than 0 selects vertical, e.g. "1" or "5"; a non-integer is
                    // logged and the current orientation is kept.
                    this.setOrientation(orientation == 0 ? HORIZONTAL : VERTICAL);
                }catch (Exception e){
                    KbdLog.e("DynamicLinearLayout setOrientation failed: " + e);
                }
            }
            dealDataList(dataMap);

        }
    }
}
