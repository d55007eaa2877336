/*
 * Tracks TemplateView children that it adds to a container, and can resize or rebind them. init
 * must run first, because the context and model it stores are used to create every new view.
 * initContainer appends views. resetContainer grows or shrinks the tracked list to a target count,
 * parking removed views in a pool and taking from that pool before creating new ones. refreshView
 * binds JSON items to the tracked views in order.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DynamicViewHelp {
    TemplateModel model;
    Context context;
    /**
     * Views currently attached to the container, in the order they were attached; index j receives
     * item j in refreshView.
     */
    private List<TemplateView> mViews = new ArrayList<>();
    /**
     * Views detached by resetContainer. poll takes from the head and addLast appends, so they are
     * reused first in, first out.
     */
    private LinkedList<TemplateView> mListReuseView = new LinkedList<>();

    public DynamicViewHelp() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void init(Context context, TemplateModel model) {
       this.context = context;
       this.model = model;
    }

    public void initContainer(int count, ViewGroup container) {
        initContainer(count, container, null);
    }

    public void initContainer(int count, ViewGroup container, ViewGroup.LayoutParams para) {
        TemplateView view;
        for (int i = 0; i < count; i++) {
            view = new TemplateView(context);
            view.init(model);
            if (para != null) {
                container.addView(view, para);
            } else {
                container.addView(view);
            }
            mViews.add(view);
        }
    }

    public void refreshView(DynamicAttrData data) {
        if (data.mItems != null) {
            // Binds only min(views, items) pairs. For example, 4 views and 2 items bind views 0
            // and 1, while views 2 and 3 keep what they showed before. A null item array binds
            // nothing.
            int minSize = Math.min(mViews.size(), data.mItems.size());
            JSONObject mObj;

            for (int j = 0; j < minSize; j++) {
                mObj = data.mItems.getJSONObject(j);
                mViews.get(j).bind(mObj);
            }
        }
    }

    public void resetContainer(int count, ViewGroup container) {
        resetContainer(count, container, null);
    }

    public void resetContainer(int count, ViewGroup container, ViewGroup.LayoutParams layoutParams) {

        // childCount is updated on every add or remove, so each pass compares count against the
        // live size and the list stops changing once the two are equal. For example, shrinking 5
        // views to 3 with layoutParams: passes 0-2 reapply the params, then passes 3 and 4 move
        // views 4 and 3 into the pool. Without layoutParams, the adds or removes start at pass 0.
        int childCount = mViews.size();
        int max = Math.max(count, childCount);
        int min = Math.min(count, childCount);
        TemplateView view;

        for (int i = 0; i < max; i++) {
            if (layoutParams != null && i < min) {
                mViews.get(i).setLayoutParams(layoutParams);
            } else {
                if (count > childCount) {
                    view = mListReuseView.poll();
                    if (null == view) {
                        view = new TemplateView(context);
                        view.init(model);
                    }
                    if (layoutParams != null) {
                        container.addView(view, layoutParams);
                    } else {
                        container.addView(view);
                    }
                    mViews.add(view);
                    childCount++;

                } else if (count < childCount) {
                    view = mViews.remove(childCount - 1);
                    container.removeView(view);
                    mListReuseView.addLast(view);
                    childCount--;
                }
            }
        }
    }

}
