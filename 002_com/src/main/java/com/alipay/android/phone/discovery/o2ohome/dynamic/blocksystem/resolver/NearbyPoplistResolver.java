/*
 * Renders a ranked list of up to three shops, giving each shop's cell a fixed rank colour and rank
 * icon chosen by its position. The colours and icons are built once per instance on the first
 * resolve and indexed by rank. Resolve also stores the block's action URL in a field that the root
 * view's click listener reads when clicked, so a click always uses the URL from the latest
 * resolve. It returns false and leaves the content untouched when the shop list is missing or
 * empty.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.RUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

import java.util.HashMap;
import java.util.Map;

public class NearbyPoplistResolver implements IResolver {
    private static final String packageName = "com.alipay.android.phone.discovery.o2ohome";

    /**
     * Background colours for ranks one to three; its length also caps how many shops are shown.
     */
    private int[]               mRankColors;

    /**
     * Drawable ids for ranks one to three, looked up by resource name, so they are indexed the
     * same way as mRankColors.
     */
    private int[]               mRankIcons;

    /**
     * Written on each resolve and read at click time, not captured when the listener is made.
     */
    String                      mActionUrl;

    @Override
    public ResolverHolder prepare(View rootView, Object data) {
        return null;
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        // Parsed lazily and kept for the life of this resolver.
        if (mRankColors == null) {
            mRankColors = new int[] { Color.parseColor("#FFEE1F1A"),
                    Color.parseColor("#FFFF3D04"), Color.parseColor("#FFFF5900") };
        }

        // Needs a Context, so it is filled on the first resolve rather than at construction.
        if (mRankIcons == null) {
            mRankIcons = new int[] {
                    RUtils.getResource(packageName, context.rootView.getContext(), "@drawable/nearby_poplist_top1"),
                    RUtils.getResource(packageName, context.rootView.getContext(), "@drawable/nearby_poplist_top2"),
                    RUtils.getResource(packageName, context.rootView.getContext(), "@drawable/nearby_poplist_top3")
            };
        }

        // Re-registered on every resolve; only the newest listener stays on the root view.
        context.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click is ignored when CommonUtils.isFastClick() reports true.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                // With no action URL the click does nothing, and no click is logged.
                if (!TextUtils.isEmpty(mActionUrl)) {
                    //do goto
                    AlipayUtils.executeUrl(mActionUrl);

                    //do metion
                    String spmId = "a13.b42.c4881.d7631";
                    Map<String, String> params = new HashMap<>();
                    SpmMonitorWrap.behaviorClick(view.getContext(), spmId, params);
                }
            }
        });

        // A null or empty shoplist leaves render false, so the old cells stay and the caller is
        // told nothing was rendered.
        boolean render = false;
        JSONObject data = (JSONObject) context.data;
        mActionUrl = data.getString("actionUrl");
        JSONArray list = data.getJSONArray("shoplist");
        LinearLayout contentWrap = (LinearLayout) context.rootView.findViewWithTag("contentWrap");
        if (list != null && list.size() != 0) {
            render = true;
        }

        if (render) {
            // Old cells are cleared before adding new ones, so repeated resolves do not pile up
            // children.
            contentWrap.removeAllViews();
            String itemView = data.getJSONObject("_config").getString("item");
            int size = list.size();
            // Caps the cells at the number of rank styles: five shops show three, two shops show
            // two.
            int sz = Math.min(mRankColors.length, size);

            // Width 0 with weight 1 gives each shown shop an equal share of the row.
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            for (int i = 0; i < sz; i++) {
                JSONObject item = list.getJSONObject(i);
                View view = MistLayoutInflater.from(context.rootView.getContext()).inflate(itemView,
                        contentWrap, false, "LORREZO@home_nearby_poplist_item");
                view.setFocusable(true);
                contentWrap.addView(view, llp);
                MistViewBinder.from().bind(context.env, context.model, item, view, null);

                // Both tagged views must exist in the item layout; rank i takes colour and icon i.
                RelativeLayout rankBgView = (RelativeLayout) view.findViewWithTag("rankContainer");
                ImageView rankIcon = (ImageView) view.findViewWithTag("rankIv");
                rankBgView.setBackgroundColor(mRankColors[i]);
                rankIcon.setImageResource(mRankIcons[i]);
            }

            // The spm tag goes on the root view, matching the click logged by the root listener.
            String resultSpmId = "a13.b42.c4881";
            SpmMonitorWrap.setViewSpmTag(resultSpmId, context.rootView);
        }

        // Tells the caller whether this block drew anything.
        return render;
    }
}
