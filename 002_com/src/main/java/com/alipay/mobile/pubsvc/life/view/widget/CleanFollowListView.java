/*
 * Shows a list of followed accounts with a selection toggle and a selected-count label, all
 * inflated from one layout into this linear layout. The list view gets an adapter built with this
 * view, and updateNumber reads that adapter's selected count to choose the toggle text and its
 * click handler, notify the optional UpdateListener and refresh the label. Every constructor calls
 * setupViews, so the adapter and text views exist before updateNumber or getSelectList is used.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

import java.util.List;

public class CleanFollowListView extends AULinearLayout {
    AUListView listView;
    CleanFollowAdapter adapter;
    APTextView selectAction;
    APTextView selectNum;
    UpdateListener updateListener;
    /**
     * Compared with the adapter's selected count in updateNumber; while it is zero, the toggle
     * always shows "select all".
     */
    int totalCount;
    MultimediaImageService imageService;
    Context context;
    int defaultIconHeight;
    /**
     * These two listeners are swapped onto selectAction by updateNumber, so exactly one of them is
     * attached at a time.
     */
    OnClickListener selectAllListener = new SelectAllClickListener(this);
    OnClickListener cancelSelectListener = new CancelAllClickListener(this);

    public CleanFollowListView(Context context) {
        super(context);
        setupViews(context);
    }

    public CleanFollowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public CleanFollowListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews(context);
    }

    /**
     * Inflation has to come first, because each findViewById call searches the children that were
     * just attached to this view.
     */
    private void setupViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutIds.clean_list_layout, this, true);
        // Read once as a pixel size, so it already reflects the screen density.
        defaultIconHeight = context.getResources().getDimensionPixelSize(DimenResources.pplist_default_icon_image_height);
        selectAction = (APTextView) this.findViewById(ViewIds.select_action);
        selectNum = (APTextView) this.findViewById(ViewIds.select_num);
        listView = (AUListView) this.findViewById(ViewIds.clean_chose_list);
        imageService = (MultimediaImageService) MicroServiceUtil.getMicroService(MultimediaImageService.class);
        adapter = new CleanFollowAdapter(this);
        listView.setAdapter(adapter);
    }

    // Refreshes the "select all" toggle and the selected-count label
    void updateNumber() {
        int selectCount = adapter.getSelectedCount();
        LogCatLog.d("PP_CleanFollowListView", new StringBuilder("updateMsg select=").append(selectCount).toString());
        // With totalCount 5, a count of 5 shows the cancel text and listener, while 4 shows
        // "select all". With totalCount 0 and count 0, the second test fails, so an empty list
        // offers "select all".
        if (selectCount == totalCount && totalCount > 0) {
            selectAction.setText(context.getString(StringIds.cancel_select_all));
            selectAction.setOnClickListener(cancelSelectListener);
        } else {
            selectAction.setText(context.getString(StringIds.select_all));
            selectAction.setOnClickListener(selectAllListener);
        }
        // The listener is optional; with none set, only this view's own labels change.
        if (updateListener != null) {
            updateListener.onCountChanged(selectCount);
        }
        // The count is passed as the only format argument of the localized string.
        selectNum.setText(String.format(context.getString(StringIds.already_select_simple), selectCount));
    }

    public List getSelectList(){
        // Returns null, not an empty list, so callers must check before iterating.
        if(adapter == null){
            return null;
        }
        return adapter.getSelectedList();
    }

    public void setUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }
}
