/*
 * Card-style list screen built on the paged offers list. Each row is a CardItem that is bound with
 * a flag, true only for the "PAST" time status, and given click and long-click listeners that
 * carry the row's pass. onCreate registers a local broadcast receiver for pass delete and present
 * actions after the base layout is built, and onDestroy unregisters it, so the two calls must stay
 * paired. The static doDeleteCard lets any activity run the delete RPC and record a card click
 * event. Subclasses decide what a long click does and supply the click tracking id.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.PassDeleteModel;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.CardItem;
import com.alipay.mobile.alipassapp.util.TaggedLogger;
import com.alipay.mobile.beehive.rpc.LoadingMode;

public abstract class BaseCardListActivity extends BaseOffersListActivity {
	/**
	 * Tagged with this class, so log lines from card-list code are told apart from those written
	 * through the base class logger.
	 */
	TaggedLogger mLogger = TaggedLogger.forClass(BaseCardListActivity.class);
	
	/**
	 * Handles pass delete and present broadcasts.
	 */
	private BroadcastReceiver mDataChangeListener = new PassActionReceiver(this);

	public BaseCardListActivity() {
		// Never true; only keeps a reference to ClassVerifier.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	protected abstract String getItemOnClickSpmId();

	protected abstract boolean onItemLongClick(View v, PassListInfoDTO item);

	/**
	 * Both listeners are replaced on every bind, so a recycled row never keeps the pass or
	 * position of the row it showed before.
	 */
	private void bindClickListener(final PassListInfoDTO passInfo, CardViewHolder tpl, final int position) {
		tpl.cardItem.setOnClickListener(new CardClickListener(this, passInfo, position));

		tpl.cardItem.setOnLongClickListener(new CardLongClickListener(this, passInfo));
	}

	/**
	 * Static, so it needs only an activity, not a list instance. The deletion result goes to
	 * DeleteCardCallback keyed by passId, while the tracking call below sits outside that callback
	 * and runs whatever the deletion's outcome.
	 */
	public static void doDeleteCard(Activity activity, final String passId, String biz) {
		RpcExecutor executor = new RpcExecutor(
		        new PassDeleteModel(passId, LoadingMode.CANCELABLE_LOADING, activity.getString(R.string.alipass_detail_deleting)), activity);
		executor.setListener(new DeleteCardCallback(activity, passId));
		executor.run();
		
		SpmTracker2.trackSpmClickWithGroup(passId, biz, activity, "card");
	}

	private void registerDataChangListener() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.eg.android.AlipayGphone.alipass.action.DELETE");
		filter.addAction("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT");
		filter.addAction("com.eg.android.AlipayGphone.alipass.action.PRESENT");
		// LocalBroadcastManager delivers only broadcasts sent inside this app process. Registering
		// twice without the unregister in onDestroy would leave the receiver holding a destroyed
		// activity.
		LocalBroadcastManager.getInstance(this).registerReceiver(mDataChangeListener, filter);
	}

	@Override
	void onBindContent(RecyclerView.ViewHolder vh, PassListInfoDTO pass, int position) {
		CardViewHolder tpl = (CardViewHolder) vh;
		// This check is case-sensitive, unlike isHistoryList in the base class, which ignores
		// case.
		tpl.cardItem.bind(pass, "PAST".equals(getTimeStatus()));
		bindClickListener(pass, tpl, position);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		registerDataChangListener();
	}

	@Override
	RecyclerView.ViewHolder onCreateContent(ViewGroup parent) {
		// attachToRoot is false because RecyclerView attaches row views itself; attaching here
		// would throw when the holder's view is added.
		CardItem item = (CardItem) LayoutInflater.from(this).inflate(R.layout.view_v2_card_item, parent, false);
		return new CardViewHolder(this, item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mDataChangeListener);
	}

    @Override
    protected int getBackgroundColor() {
        // An eight-digit string is read as #AARRGGBB, so this is white with alpha F5, replacing
        // the base class colour.
        return Color.parseColor("#F5FFFFFF");
    }

}
