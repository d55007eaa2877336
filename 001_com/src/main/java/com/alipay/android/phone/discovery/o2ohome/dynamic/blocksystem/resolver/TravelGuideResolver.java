/*
 * Shows three guide entries from the "ext" array, or hides "schedule_block" when there are fewer
 * than three. Each resolve empties the "content" layout and inflates the "_config" item template
 * once per entry. It binds the entry to that view and hides the divider under the last entry while
 * keeping its spacing.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

public class TravelGuideResolver implements IResolver {

    /**
     * Exact number of entries shown: fewer than three in "ext" hides the block, and entries past
     * the third are ignored.
     */
    public static final int MAX_SIZE = 3;

    @Override
    public Object getConfig() {
        return null;
    }

    @Override
    public IResolver.ResolverHolder prepare(View root, Object config) {
        return new Holder(root);
    }

    @Override
    public boolean resolve(TemplateContext context, IResolver.ResolverHolder holder) {
        return resolve(context.rootView, holder, context.data);
    }

    @Override
    public boolean resolve(View container, IResolver.ResolverHolder resolverHolder, Object data) {
        Holder holder = (Holder) resolverHolder;
        LinearLayout contentView = (LinearLayout) container.findViewWithTag("content");
        // Entries are inflated afresh on every call, so the earlier ones are removed first.
        contentView.removeAllViews();

        final JSONObject jsonObject = (JSONObject) data;
        String item = jsonObject.getJSONObject("_config").getString("item");
        JSONArray jsonArray = jsonObject.getJSONArray("ext");
        boolean showCommSubContent = false;
        if (jsonArray == null || jsonArray.size() < MAX_SIZE) {
            showCommSubContent = false;
        } else {
            showCommSubContent = true;
        }
        if (showCommSubContent) {
            holder.scheduleBlock.setVisibility(View.VISIBLE);
            for (int index = 0; index < MAX_SIZE; index++) {
                JSONObject data2 = jsonArray.getJSONObject(index);
                View itemView = PutiInflater.from(container.getContext()).inflate(item, contentView, false, "LORREZO@home_travel_guide_item", "");
                contentView.addView(itemView);
                PutiBinder.from().bind(itemView, data2, new Actor());
                View divLine = itemView.findViewWithTag("divider_line");
                // On the last entry the divider becomes INVISIBLE rather than GONE, so it still
                // takes up space and its 21dp bottom margin becomes the gap below the list. The
                // cast requires the divider's parent to be a LinearLayout.
                if (divLine != null && index == (MAX_SIZE - 1)) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divLine.getLayoutParams();
                    params.bottomMargin = CommonUtils.dp2Px(21);
                    divLine.setLayoutParams(params);
                    divLine.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            holder.scheduleBlock.setVisibility(View.GONE);
        }
        return true;
    }

    public static class Holder extends IResolver.ResolverHolder {
        public View scheduleBlock;
        public LinearLayout content;

        public Holder(View root) {
            scheduleBlock = root.findViewWithTag("schedule_block");
            content = (LinearLayout) root.findViewWithTag("content");
        }
    }
}
