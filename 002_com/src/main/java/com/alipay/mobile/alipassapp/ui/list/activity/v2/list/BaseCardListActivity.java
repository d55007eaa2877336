/*
 * Card-style variant of the offers list. Each row is an inflated CardItem, bound with a flag that
 * is true only for the "PAST" time status, and given click and long-click listeners. One
 * PassActionReceiver is created per activity, registered with the local broadcast manager in
 * onCreate for the delete and present actions, and unregistered in onDestroy. The static
 * doDeleteCard runs the delete RPC for any activity and records an SPM click for the card list.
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

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.model.DeletePassModel;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.CardItem;
import com.alipay.mobile.beehive.rpc.LoadingMode;

/**
 * Card base list.
 *
 */
public abstract class BaseCardListActivity extends BaseOffersListActivity {

    /**
     * This field hides the parent's mLogger of the same name, so code in this class logs under
     * this class's tag while inherited methods keep using the parent's logger.
     */
    TagLogger mLogger = TagLogger.forClass(BaseCardListActivity.class);

    private BroadcastReceiver mDataChangeListener;

    public BaseCardListActivity() {
        super();
        // The receiver is created here so that one instance exists before onCreate registers it,
        // and onDestroy can unregister that same instance.
        mDataChangeListener = new PassActionReceiver(this);
    }

    private void bindClickListener(PassListInfoDTO dto, CardViewHolder holder, int position) {
        // Listeners are set again on every bind because holders are recycled; each bind captures
        // the current item and position.
        holder.cardItem.setOnClickListener(new CardItemClickListener(this, dto, position));
        holder.cardItem.setOnLongClickListener(new CardLongClickListener(this, dto));
    }
    
    /**
     * Delete an item from pass list.
     */
    public static void doDeleteCard(Activity self, String passId, String groupType) {
        // Uses a cancelable loading dialog with the "deleting" text; DeletePassCallback receives
        // the pass id to act on the result.
        DeletePassModel model = new DeletePassModel(passId, LoadingMode.CANCELABLE_LOADING,
                self.getString(R.string.alipass_detail_deleting));
        RpcExecutor executor = new RpcExecutor(model, self);
        executor.setListener(new DeletePassCallback(self, passId));
        executor.run();

        // The click is tracked right after run() with list type "card"; the tracking call does not
        // depend on the callback.
        SpmTracker2.trackGroupClick(passId, groupType, self, "card");
    }

    @Override
    protected int getBackgroundColor() {
        return Color.parseColor("#F5FFFFFF");
    }

    abstract protected String getItemOnClickSpmId();

    /**
     * @param v
     */
    abstract protected boolean onItemLongClick(View v, PassListInfoDTO dto);

    @Override
    void onBindContent(RecyclerView.ViewHolder holder, PassListInfoDTO dto, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        // Rows are drawn in their past style only on the history list, where the time status is
        // "PAST".
        cardViewHolder.cardItem.bind(dto, "PAST".equals(getTimeStatus()));
        bindClickListener(dto, cardViewHolder, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate, so the base list, adapter and cache key already
        // exist when a broadcast arrives.
        registerDataChangListener();
    }

    @Override
    RecyclerView.ViewHolder onCreateContent(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        CardItem cardItem = (CardItem) LayoutInflater.from(this).inflate(R.layout.view_v2_card_item, parent, false);
        return new CardViewHolder( this, cardItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver created in the constructor, so no broadcast reaches a destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDataChangeListener);
    }

    private void registerDataChangListener() {
        IntentFilter intentFilter = new IntentFilter();
        // These three actions cover pass deletion and the two present events; PassActionReceiver
        // handles all of them.
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.DELETE");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.PRESENT");
        LocalBroadcastManager.getInstance(this).registerReceiver(mDataChangeListener, intentFilter);
    }
}
