/*
 * Screen that lists the user's pay channels for choosing one. loadChannels reads the channels from
 * ConfigUtilBiz, sorts them by index, inflates one row per channel with a checkmark on the last
 * used one, and then adds an add-card row at the end. The listeners share the package-visible
 * fields: selectedView and viewToChannel let a row tap or a back press map the checked row back to
 * its channel. titleBar and channelsGroupView must be assigned before initialize runs, and
 * ChannelSelectorActivity_ assigns them in onViewChanged.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLineGroupView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.utils.OspHelpUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelSelectorActivity extends BaseActivity{
	
	/**
	 * Channel row views in display order; the add-card row is not included.
	 */
	private List channels;
	
	/**
	 * Maps each channel row view to its OspPayChannelMode and is replaced on every load.
	 */
	Map viewToChannel;

	private String lastUsedAssignedChannel = null;
	
	/**
	 * Row that currently shows the checkmark, or null when no channel matches the last used one.
	 */
	APTableView selectedView ;

	APTitleBar titleBar ;
	
	APLineGroupView channelsGroupView;
	
	static String LOG_TAG = "ChannelSelectorActivity";
	
	private void setupBackButton(){
		titleBar.setBackButtonListener(new BackButtonListener(this));
	}
	
	/**
	 * Requires titleBar and channelsGroupView to be bound already, because both steps use them.
	 */
	protected final void initialize(){
		setupBackButton();
		loadChannels();
	}
	
	protected void loadChannels() {
		this.viewToChannel = new HashMap();
		List allChannels = ConfigUtilBiz.readChannelsInfo();
		// When there is no last used channel, lastUsedAssignedChannel keeps the value from an
		// earlier load, or null on the first load.
		OspPayChannelMode lastUsed = ConfigUtilBiz.readLastUsedChannel();
		if(lastUsed != null){
			lastUsedAssignedChannel = lastUsed.assignedChannel;
		}
		// Clears the old rows first, so a reload after binding a card does not add them twice.
		channelsGroupView.removeAllViews();
		// A null channel list leaves the group empty, and then no add-card row is added either.
		if(allChannels != null){
			this.channels = new ArrayList();
			// Sorts the list returned by readChannelsInfo in place, by ascending index.
			Collections.sort(allChannels, new ChannelIndexComparator(this));
			for (OspPayChannelMode channelMode : (List<OspPayChannelMode>) allChannels) {
				APTableView channelView = (APTableView) LayoutInflater.from(this).inflate(LayoutResources.channel_selector_item, null);
				APTextView channelName = channelView.getLeftTextView();
				this.getString(StringIds.tail_number);
				
				channelName.setText(OspHelpUtils.getFixedChannelName(this, channelMode));
				
				channelView.setVisibility(View.VISIBLE);
				channelView.getArrowImage().setVisibility(View.INVISIBLE);
				channelView.getRightImageView().setImageResource(DrawableResources.checkmark);
				// If several channels share the last used assignedChannel, each of them shows a
				// checkmark and selectedView ends at the last one.
				if(StringUtils.equals(channelMode.assignedChannel, lastUsedAssignedChannel)){
					channelView.getRightImageView().setVisibility(View.VISIBLE);
					this.selectedView = channelView;
				}else{
					channelView.getRightImageView().setVisibility(View.INVISIBLE);
				}
				this.viewToChannel.put(channelView, channelMode);
				channelView.setOnClickListener(new ChannelItemClickListener(this));
				channelsGroupView.addView(channelView);
				this.channels.add(channelView);
				LoggerFactory.getTraceLogger().debug(LOG_TAG, "add a new APTableView " + channelMode.channelName);
			}
			
			// The add-card row uses the same layout but shows a right arrow instead of a
			// checkmark, and it is never put in viewToChannel, so it never counts as a selection.
			APTableView addCard = (APTableView) LayoutInflater.from(this).inflate(LayoutResources.channel_selector_item, null);
			addCard.getLeftTextView().setText(this.getString(StringIds.add_card));
			addCard.setVisibility(View.VISIBLE);
			addCard.getArrowImage().setVisibility(View.INVISIBLE);
			addCard.getRightImageView().setImageResource(DrawableResources.list_right_arrow);
			addCard.getRightImageView().setVisibility(View.VISIBLE);
			addCard.setOnClickListener(new AddCardClickListener(this));
			channelsGroupView.addView(addCard);
			LoggerFactory.getTraceLogger().debug(LOG_TAG, "add an add card APTableView " );
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Sets the back listener again every time the activity resumes.
		setupBackButton();
	}
}
