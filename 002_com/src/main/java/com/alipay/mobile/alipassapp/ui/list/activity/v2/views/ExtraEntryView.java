/*
 * Fills the extra entry tiles of a pass group. holderOf caches each tile's child views in the
 * tile's tag. bindEntry loads the icon and titles, then reports an exposure event that carries the
 * entry name, the group trace id, extra info and the tile's 1-based position. It wires a click
 * handler only when the entry has a jump URL.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CommonTipInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.helper2.ViewStyleHelper;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;

public class ExtraEntryView extends FrameLayout {

    public GroupPassInfoResult groupInfo;
    public View rowView;
    public View secondaryView;

    private TagLogger logger = TagLogger.forClass(ExtraEntryView.class);

    public ExtraEntryView(Context context) {
        this(context, null);
    }

    public ExtraEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void bindEntry(ExtraEntryHolder holder, CommonTipInfo data, int index) {
        PassUtils.bindOriginalImage2(holder.iconView, data.logo, PassUtils.counter);
        holder.titleView.setText(data.title);
        ViewStyleHelper.setTrimmedTextVisible(holder.subTitleView, data.secondTitle);

        // 暴光
        String t1 = data.title;
        // groupInfo must already be set here, because its traceId goes into every exposure event.
        String t2 = groupInfo.traceId;
        String t3 = data.extInfo;
        // Tracking positions are 1-based, e.g. index 0 fills the %d with 1.
        String pageSpm = SpmTracker2.formatSpmCode("a144.b1358.c3027.%d", index + 1);
        HashMap<String, String> map = new HashMap<>();
        map.put("name", t1);
        map.put("traceId", t2);
        map.put("extInfo", t3);
        SpmMonitorWrap.behaviorExpose(holder.rootView.getContext(), pageSpm, map);


        // 点击
        View iconView = holder.rootView;
        // A tile without a jump URL has its listener cleared, so a tile reused from an earlier
        // entry stops navigating.
        if (!StringUtils.isEmpty(data.jumpUrl)) {
            iconView.setOnClickListener(new ExtraEntryClickListener(this, index, data));
        } else {
            iconView.setOnClickListener(null);
            logger.debug(data.title + ": item jump url is Empty.");
        }
    }

    /**
     * The holder is built on the first call for a view and stored as its tag, and later calls
     * return it without any lookups. A view whose tag holds some other object fails the cast.
     */
    public static ExtraEntryHolder holderOf(View iconView) {
        if (iconView.getTag() == null) {
            ExtraEntryHolder holder = new ExtraEntryHolder();
            holder.rootView = iconView;
            holder.iconView = ((ImageView) iconView.findViewById(R.id.iv_right_entry_icon));
            holder.titleView = ((TextView) iconView.findViewById(R.id.tv_right_entry_title));
            holder.subTitleView = ((TextView) iconView.findViewById(R.id.tv_right_entry_sub_title));
            iconView.setTag(holder);
        }

        return (ExtraEntryHolder) iconView.getTag();
    }

    /**
     * Null views are ignored.
     */
    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
