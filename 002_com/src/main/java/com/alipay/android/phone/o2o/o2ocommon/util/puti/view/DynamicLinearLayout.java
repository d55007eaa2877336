/*
 * DynamicLinearLayout is a LinearLayout that the Mist bind step fills with one child view per
 * entry of a data list. onBind sets the orientation and hands the map to dealDataList.
 * dealDataList checks the inputs and stamps each item with a display index. bindItem then reuses
 * existing children, inflates any missing ones from an encoded template and hides the extras.
 * Children are never removed, only hidden, so a later bind with more items can reuse them.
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

public class DynamicLinearLayout extends LinearLayout implements IMistBind {
    public DynamicLinearLayout(Context context) {
        super(context);
    }

    public DynamicLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBind(Map data) {
        // A null map leaves the layout untouched, including its current children.
        if (data != null) {
            Object obj = data.get("orientation");
            if (obj != null) {
                try {
                    // The value "0" gives HORIZONTAL and any other integer gives VERTICAL, so "1"
                    // and "5" both give VERTICAL; a non-numeric value is logged and the
                    // orientation stays as it was.
                    setOrientation(Integer.parseInt(obj.toString()) == 0?LinearLayout.HORIZONTAL:LinearLayout.VERTICAL);
                } catch (Exception ex) {
                    KbdLog.e("DynamicLinearLayout setOrientation failed: " + ex);
                }
            }
            this.dealDataList(data);
        }
    }

    protected void dealDataList(Map map){
        Object itemDataObj = map.get("itemData");
        Object itemViewObj = map.get("itemView");
        // Binding needs both a List under "itemData" and a String template under "itemView". If
        // "itemView" is not a String, nothing happens at all.
        if(itemDataObj instanceof List && itemViewObj instanceof String){
            String packageName = "";
            // A missing or non-String "packageName" stays the empty string.
            if(map.get("packageName") instanceof String){
                packageName = (String) map.get("packageName");
            }
            List itemDataList = (List) itemDataObj;
            int itemDataSize = itemDataList.size();
            int monitorIndex = 1;
            try {
                // A missing key gives String.valueOf(null), which is "null" and fails to parse, so
                // the start index falls back to 1.
                monitorIndex = Integer.parseInt(String.valueOf(map.get("monitorIndex")));
            }catch (Exception ex){
                KbdLog.i("DynamicLinearLayout monitorIndex not supply: " + ex);
            }
            for(int i = 0;i<itemDataSize;i++) {
                // This mutates the caller's item objects: with monitorIndex 1 and three items,
                // "_index" becomes 1, 2 and 3. Items that are not JSONObject are bound without an
                // index.
                if(itemDataList.get(i) instanceof JSONObject){
                    ((JSONObject)itemDataList.get(i)).put("_index",i+monitorIndex);
                }
            }

            // The whole map is passed along, but bindItem does not read it.
            this.bindItem(itemDataList, (String) itemViewObj,packageName,map);
        }else if(itemViewObj instanceof String){
            // With a template but no item list, every existing child is hidden, so an empty result
            // shows nothing.
            int childCount = this.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = this.getChildAt(i);
                child.setVisibility(View.GONE);
            }
        }
    }

    protected void bindItem(List itemDataList,String itemViewStr,String packageName,Map map) {
        // One Actor is shared by every bind in this call.
        Actor actor = new Actor();
        int itemDataSize = itemDataList.size();
        int childCount = this.getChildCount();
        //覆写原来的View
        int size = Math.min(itemDataSize, childCount);
        // Existing children are reused in order. For example, 2 children and 5 items rebinds
        // children 0 and 1 and then inflates 3 more; 5 children and 2 items rebinds 2 and hides 3.
        for (int i = 0; i < size; i++) {
            View child = this.getChildAt(i);
            // A child may have been hidden by an earlier bind that had fewer items, so it is shown
            // again here.
            child.setVisibility(View.VISIBLE);
            MistViewBinder.from().bind(packageName, child, itemDataList.get(i), actor);
        }

        if (itemDataSize > childCount) {
            //添加新的View
            for (int i = childCount; i < itemDataSize; i++) {
                // The template is decoded and inflated again for each new child, so each added
                // item gets its own view tree.
                byte[] binaryData = Base64.decode(itemViewStr, Base64.DEFAULT);
                MistLayoutInflater inflater = MistLayoutInflater.from(getContext());
                View view = inflater.inflate(binaryData, this, false);
                if (view == null) {
                    KbdLog.e(" DynamicLinearLayout inflate itemview failed.");
                    // If inflation fails, this returns at once: items from this index on get no
                    // view, and children added earlier in the loop are kept.
                    return;
                }
                MistViewBinder.from().bind(packageName,view, itemDataList.get(i), actor);
                // The view is bound before it is attached to the layout.
                this.addView(view);
            }
        } else if (itemDataSize < childCount) {
            //多余的子View - gone
            for (int i = itemDataSize; i < childCount; i++) {
                View view = this.getChildAt(i);
                view.setVisibility(View.GONE);
            }
        }
    }
}
