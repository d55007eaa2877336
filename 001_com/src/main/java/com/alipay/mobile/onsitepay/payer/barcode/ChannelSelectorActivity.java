/*
 * Shows the stored pay channels as rows sorted by index, with a checkmark on the last used channel
 * and a final add-card row. Each channel row is kept in viewChannelMap so its click listener can
 * return the chosen channel. selectedView tracks which row shows the checkmark and is shared with
 * that listener. The generated ChannelSelectorActivity_ binds titleBar and channelsGroupView and
 * then calls init, so both fields are null until the layout is set. loadChannels runs on the UI
 * thread and rebuilds the rows and the map each time.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLineGroupView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay.Layout2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.utils.HelpUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EActivity(resName = "channel_selector_activity")
public class ChannelSelectorActivity extends BaseActivity {
    /**
     * Log tag shared with the row click listener.
     */
    static String logTag = ChannelSelectorActivity.class.getSimpleName();
    @ViewById(resName = "channels_group_view")
    APLineGroupView channelsGroupView;
    /**
     * Channel rows in display order, not counting the add-card row.
     */
    private List<APTableView> channelViews;
    /**
     * assignedChannel of the stored last used channel, or null when none is stored; rows whose
     * assignedChannel equals it start checked.
     */
    private String lastUsedAssignedChannel = null;
    /**
     * Row that currently shows the checkmark; it is null until a row matches the last used channel
     * or is tapped.
     */
    APTableView selectedView;
    @ViewById(resName = "titleBar")
    APTitleBar titleBar;
    /**
     * Maps each channel row to its channel; the add-card row is not in it.
     */
    Map<APTableView, OspPayChannelMode> viewChannelMap;

    public ChannelSelectorActivity() {
        // Never runs; keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * A new listener is made on each call, and both init and onResume call this.
     */
    private void setupBackButton() {
        this.titleBar.setBackButtonListener(new BackButtonClickListener(this));
    }

    /**
     * Runs after view binding, once titleBar and channelsGroupView are set.
     */
    @AfterViews
    protected final void init() {
        setupBackButton();
        loadChannels();
    }

    @UiThread
    protected void loadChannels() {
        this.viewChannelMap = new HashMap();
        // A null channel list leaves the group empty, and no add-card row is added either.
        List<OspPayChannelMode> modes = ConfigUtilBiz.readChannelsInfo();
        OspPayChannelMode lastUsedChannel = ConfigUtilBiz.readLastUsedChannel();
        if (lastUsedChannel != null) {
            this.lastUsedAssignedChannel = lastUsedChannel.assignedChannel;
        }
        this.channelsGroupView.removeAllViews();
        if (modes != null) {
            LayoutInflater inflater;
            this.channelViews = new ArrayList();
            // Sorts the list returned by the config in place, ascending by index.
            Collections.sort(modes, new ChannelIndexComparator(this));
            for (OspPayChannelMode channel : modes) {
                inflater = LayoutInflater.from(this);
                APTableView item = (APTableView) inflater.inflate(Layout2.channel_selector_item, null);
                item.getLeftTextView().setText(HelpUtils.getFixedChannelName(this, channel, getString(OnsitePayStrings.tail_number)));
                // INVISIBLE hides a view but keeps its layout space.
                item.setVisibility(View.VISIBLE);
                // The arrow is hidden on channel rows; the right image slot carries the checkmark
                // instead.
                item.getArrowImage().setVisibility(View.INVISIBLE);
                item.getRightImageView().setImageResource(Drawable2.checkmark);
                // If several channels share the last used assignedChannel, each gets a checkmark,
                // but selectedView ends on the last of them.
                if (StringUtils.equals(channel.assignedChannel, this.lastUsedAssignedChannel)) {
                    item.getRightImageView().setVisibility(View.VISIBLE);
                    this.selectedView = item;
                } else {
                    item.getRightImageView().setVisibility(View.INVISIBLE);
                }
                this.viewChannelMap.put(item, channel);
                // Each row gets its own listener; all of them are bound to this activity and read
                // the shared selectedView.
                item.setOnClickListener(new ChannelItemClickListener(this));
                this.channelsGroupView.addView(item);
                this.channelViews.add(item);
                LoggerFactory.getTraceLogger().debug(logTag, "add a new APTableView " + channel.channelName);
            }
            inflater = LayoutInflater.from(this);
            // The add-card row reuses the item layout but shows a right arrow instead of a
            // checkmark. It is left out of viewChannelMap and channelViews, so it has no channel
            // to return.
            APTableView addNew = (APTableView) inflater.inflate(Layout2.channel_selector_item, null);
            addNew.getLeftTextView().setText(getString(OnsitePayStrings.add_card));
            addNew.setVisibility(View.VISIBLE);
            addNew.getArrowImage().setVisibility(View.INVISIBLE);
            addNew.getRightImageView().setImageResource(Drawable2.list_right_arrow);
            addNew.getRightImageView().setVisibility(View.VISIBLE);
            addNew.setOnClickListener(new AddCardClickListener(this));
            this.channelsGroupView.addView(addNew);
            LoggerFactory.getTraceLogger().debug(logTag, "add an add card APTableView ");
        }
    }

    /**
     * Sets the back button listener again on every resume, replacing the one set in init.
     */
    protected void onResume() {
        super.onResume();
        setupBackButton();
    }
}
