/*
 * Shows a horizontal strip of frequently used accounts inside a relative layout. setupViews
 * inflates the layout, then collects the image service, icon size, default icon and a width ratio.
 * It builds the adapter with this view, sends item clicks to FrequentlyItemClickListener and
 * handles long presses here. A long press opens a dialog with one delete entry, and
 * FrequentlyItemRemoveListener handles its click with the pressed position and the adapter's item
 * list. updateList replaces the adapter's items and redraws them. The flags dataChanged,
 * isFilterMode and selectedPosition are public fields for outside code to read and set.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.pubsvc.life.model.bean.FrequentlyItemShowModel;

import java.util.ArrayList;
import java.util.List;

public class FrequentlyFollowList extends AURelativeLayout implements AdapterView.OnItemLongClickListener {
    Context context;
    FrequentlyFollowAdapter adapter;
    private AUHorizontalListView horizontalList;
    MultimediaImageService imageService;
    int iconSize;
    Drawable defaultIcon;
    /**
     * Screen width divided by 1080: 720 px gives about 0.667 and 1080 px gives 1.0.
     */
    float screenScale;
    public boolean dataChanged;
    /**
     * Set by LifeServiceView when its page lists the accounts of one filter type.
     */
    public boolean isFilterMode;
    /**
     * Starts at the first item.
     */
    public int selectedPosition = 0;

    public FrequentlyFollowList(Context context) {
        super(context);
        setupViews(context);
    }

    public FrequentlyFollowList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public FrequentlyFollowList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews(context);
    }

    private void setupViews(Context context) {
    	this.context = context;
        LayoutInflater.from(context).inflate(LayoutIds.frequently_follow_layout, this, true);
        horizontalList = (AUHorizontalListView) findViewById(ViewIds.frequently_list_horizontal);
        defaultIcon = ContextCompat.getDrawable(context, DrawableIds.public_platform_default_icon);
        imageService = (MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(MultimediaImageService.class.getName());
        iconSize = context.getResources().getDimensionPixelSize(DimenResources.frequntly_icon);
        adapter = new FrequentlyFollowAdapter(this);
        horizontalList.setAdapter(adapter);
        horizontalList.setOnItemClickListener(new FrequentlyItemClickListener(this, context));
        // A transparent selector keeps pressed items from showing a highlight.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        horizontalList.setSelector(colorDrawable);
        // The float cast comes before the division, so the ratio is not cut down to an integer 0
        // or 1.
        screenScale = (float)context.getResources().getDisplayMetrics().widthPixels / 1080;
        horizontalList.setOnItemLongClickListener(this);
    }
    
    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // A long press at position 8, or on an entry past the items, is consumed without opening the dialog.
        if (position == 8 || position >= adapter.items.size()) {
            return true;
        }
        // The remove listener receives the adapter's own list, not a copy made here.
        final List items = adapter.items;
        if (items.isEmpty()) {
            return true;
        }
        // The dialog offers exactly one choice, the localized delete text.
        List dataList = new ArrayList();
        dataList.add(context.getString(StringIds.delete));
        final AUListDialog dialog = new AUListDialog(context, dataList);
        dialog.setOnItemClickListener(new FrequentlyItemRemoveListener(this, dialog, position, items));
        // The dialog is shown before the exposure is tracked, so tracking happens even while the
        // dialog is still open.
        dialog.show();
        // The exposure tracking needs a valid index.
        if (position < items.size()) {
            FollowAccountBaseInfo accountInfo = ((FrequentlyItemShowModel)items.get(position)).accountInfo;
            if (accountInfo != null) {
                // The index is sent 1-based, so a press on the third item (position 2) reports 3.
                ChannelTracker.trackPublicIndexExposure(context, accountInfo.followObjectId, position + 1);
            }
        }
        return true;
    }
    
    public final void updateList(List list){
        try {
            // Clearing first means a null argument leaves the list empty rather than unchanged.
            adapter.items.clear();
            // The flag is set on every update, including one with a null list.
            adapter.showAllEntry = true;
            if(list!=null){
                adapter.items.addAll(list);
            }
            adapter.notifyDataSetChanged();
        } catch (Throwable e) {
            LogCatLog.e("PP_FrequentlyFollowList", e);
        }
    }
}
