/*
 * Turns a block's model into list rows. preProcessInWorker builds a private copy of the business
 * data, parseInWorker picks the node info, and parse emits TemplateData entries from both fields.
 * requireDelegate registers one TemplateDelegate, whose view holders later bind those entries.
 * createBlockMistItem builds a MistItem and lays out its display node from the template
 * environment.
 */
package com.lorrezo.android.block;

import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.flex.MistItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TemplateBlock extends AbstractBlock  {
    public static final String FROM_CACHE = "_fromCache";

    /**
     * Null until parseInWorker sets it. It may be one node or a List of nodes, which parse splits
     * into rows.
     */
    Object blockNodeInfo;
    JSONObject bizData;

    public TemplateBlock(DynamicModel model) {
        super(model);
    }

    public Object createBlockMistItem(Object data) {
        Env env = model.templateModel.getEnv();
        MistItem item = new MistItem(getContext(), env, model.templateModel.getImplement(), data);
        // Custom layout bounds apply when either screen key is set. A missing width falls back to
        // the display width in dp, so 1080 px at density 3.0 gives 360. A missing height falls
        // back to 999998. Values present in env must be Float or the cast throws.
        if (env.containsKey("screen_width") || env.containsKey("screen_height")) {
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            item.buildDisplayNode(env.containsKey("screen_width") ? (Float)env.get("screen_width") : displayMetrics.widthPixels / displayMetrics.density,
                    env.containsKey("screen_height") ? (Float)env.get("screen_height") : 999998.0F, 0L);
        } else {
            item.buildDisplayNode();
        }
        return item;
    }

    @Override
    public void parse(List modelList) {
        TemplateData data = null;
        Object[] items;
        int count;
        int index;
        Object nodeInfo;
        // Only cross-platform templates carry node info. Other templates emit a single entry
        // holding just bizData.
        if (this.model.templateModel.isCrossplatform()) {
            // A List yields one entry per element, all sharing the same bizData and key. An empty
            // list adds nothing.
            if (this.blockNodeInfo instanceof List) {
                items = ((List)this.blockNodeInfo).toArray();
                count = items.length;

                for(index = 0; index < count; ++index) {
                    nodeInfo = items[index];
                    data = new TemplateData();
                    data.bizData = this.bizData;
                    data.nodeInfo = nodeInfo;
                    data.uniqueKey = this.model.templateModel.blockUniqueKey;
                    modelList.add(data);
                }
            } else {
                data = new TemplateData();
                data.bizData = this.bizData;
                data.uniqueKey = this.model.templateModel.blockUniqueKey;
                data.nodeInfo = this.blockNodeInfo;
                modelList.add(data);
            }
        } else {
            data = new TemplateData();
            data.bizData = this.bizData;
            data.uniqueKey = this.model.templateModel.blockUniqueKey;
            modelList.add(data);
        }

    }

    public void parseInWorker(TemplateBlock.BlockInfoAdapter adapter) {
        // An existing mistItem on the model wins over the adapter. A null adapter result keeps the
        // earlier node info. The adapter gets this.bizData, which is null until preProcessInWorker
        // has run.
        if (this.model.mistItem != null) {
            this.blockNodeInfo = this.model.mistItem;
        } else if (adapter != null) {
            Object nodeInfo = adapter.adapt(this, this.model.templateModel, this.bizData);
            if (nodeInfo != null) {
                this.blockNodeInfo = nodeInfo;
            }
        }

    }

    @Override
    public void preProcessInWorker(boolean fromCache) {
        if (this.model.bizData == null) {
            this.model.bizData = new JSONObject();
        }

        // Entries are copied into a new map so the keys added below leave model.bizData unchanged.
        // Shared data is written last and overrides same-named keys, _fromCache included.
        this.bizData = new JSONObject(new HashMap(this.model.bizData));
        this.bizData.put("_fromCache", fromCache);
        Iterator iterator = this.mShareData.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            this.bizData.put((String)entry.getKey(), entry.getValue());
        }

        this.openPageMonitor(this.bizData);
    }

    @Override
    public int requireDelegate(List delegates, int start) {
        // Adds exactly one delegate at position start and returns the next free position, so start
        // 3 returns 4.
        delegates.add(new TemplateDelegate(this.model.templateModel, start++));
        return start;
    }

    public interface BlockInfoAdapter {
        Object adapt(TemplateBlock templateBlock, TemplateModel model, Object modelData);
    }
}
