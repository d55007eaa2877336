/*
 * Shows a one-row notice about a major event for one stock inside the stock detail list. A
 * StockDetailBigEventRequest built from the stock code feeds onSuccess, which turns the result
 * into an SDBigEventModel held in bigEventModel. That field decides the row count, the title drawn
 * in onDisplay and whether the group is visible. onDisplay records the row as convertView and
 * posts a BigEventDisplayRunnable. The static helpers act on the view instance passed to them,
 * which is the same instance handed to the listener, runnable and callback classes built here;
 * those helpers check visibility, animate, post exposure, open schemes and cancel the event.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.LinearInterpolator;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.finscbff.information.event.EventQueryResultPB;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.NoMultiClickListener;
import com.belrovia.wealth.stock.common.Utils.TypefaceManager;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.StockDetailBaseChildCell;
import com.belrovia.wealth.stock.stockdetail.model.SDBigEventModel;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailBigEventCancelRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailBigEventRequest;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.themeuiwidget.StockTextView;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.transformer.model.job.ExposureJob;

import java.util.Map;

public class AFWStockDetailBigEventView extends StockDetailBaseChildCell {
    /**
     * Copied from dataBase in the constructor; it stays null when dataBase is null, and
     * createRequest and the cancel request pass it on as is.
     */
    String stockCode;
    /**
     * Current event. Null or an empty title counts as nothing to show (see isResultEmpty), which
     * makes getChildCellItemCount return 0.
     */
    SDBigEventModel bigEventModel;
    StockDetailsDataBase dataBase;
    private Handler handler;
    /**
     * Last row returned by onDisplay; makeExposure reads it and only posts an exposure job while
     * its id is the container id.
     */
    View convertView;
    /**
     * Built lazily by startAnimation and then reused by every later call.
     */
    ValueAnimator animator;
    /**
     * Assigned only when onDisplay inflates a new row, so it refers to the background of the most
     * recently inflated row.
     */
    View animateBg;
    /**
     * Both listeners are created once per cell and reattached to the row on every onDisplay.
     */
    private OnClickListener deleteClickListener = new BigEventClickListener(this);
    private NoMultiClickListener contentClickListener = new BigEventNewsClickListener(this);

    public AFWStockDetailBigEventView(StockDetailsDataBase dataBase, Handler handler) {
        this.dataBase = dataBase;
        this.handler = handler;
        if (dataBase != null) {
            this.stockCode = dataBase.stockCode;
        }
    }

    /**
     * With no model it only refreshes the list. Otherwise it first records a click event carrying
     * the event id, or an empty string when mId is empty. With an id it sends a cancel request
     * with id, stock code and source, and its reply goes to BigEventResponseCallback. Both
     * branches then call clearData, so the row is hidden at once, before any reply arrives.
     */
    static void doEventCancel(AFWStockDetailBigEventView view) {
        if (view.bigEventModel == null) {
            Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "doEventCancel, mData: "
                    + (view.bigEventModel == null ? "null" : "not null"));
            view.mTransformerRefreshManager.doNotifyDataSetChange();
        } else {
            Map map = SpmTrackerUtils.getSpmParams(view.dataBase, view.mTemplateTag);
            map.put("event_type", "news");
            boolean empty = TextUtils.isEmpty(view.bigEventModel.mId);
            map.put("event_id", empty ? "" : view.bigEventModel.mId);
            SpmTracker.click(view, "SJS64.P2467.c10817.d19910", Constants.MONITOR_BIZ_CODE, map);
            if (empty) {
                Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "doEventCancel, mData.mId is empty: "
                        + view.bigEventModel.mId);
                view.clearData();
            } else {
                StockDetailBigEventCancelRequest request = new StockDetailBigEventCancelRequest(view.bigEventModel.mId,
                        view.stockCode, view.bigEventModel.mSource);
                request.setResultCallBack(new BigEventResponseCallback(view));
                request.send();
                view.clearData();
            }
        }
    }

    // In Alipay the scheme is rewritten before it is opened
    static void processScheme(String url) {
        if (StockCompat.isAlipay() && (TextUtils.isEmpty(url) || url.startsWith("alipays://"))) {
            SchemeUtils.process(SchemeUtils.replaceUrl(url), "AFWStockDetailBigEventView_ITEM");
        } else {
            SchemeUtils.process(url, "AFWStockDetailBigEventView_ITEM");
        }
    }

    /**
     * True only when the on-screen rect is at least the measured size, so no part is clipped.
     * Example: measured 1080x120 but scrolled so the rect is 1080x60 gives 60 < 120 and returns
     * false. A view fully off screen makes getGlobalVisibleRect return false, so this returns
     * false.
     */
    static boolean isTheWholeViewVisible(View view) {
        Rect rect = new Rect();
        boolean globalVisibleRect = view.getGlobalVisibleRect(rect);
        Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "isTheWholeViewVisible -> success: "
                + globalVisibleRect);
        if (globalVisibleRect) {
            int rectWidth = rect.width();
            int rectHeight = rect.height();
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "rectWidth: " + rectWidth
                    + ", rectHeight: " + rectHeight
                    + ", measuredWidth: " + measuredWidth
                    + ", measuredHeight: " + measuredHeight);
            if (rectWidth >= measuredWidth && rectHeight >= measuredHeight) {
                Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "提示栏完全可见");
                return true;
            }
        }
        return false;
    }

    /**
     * The animator runs 0 to 1 linearly over 1000 ms; a repeat count of 1 plays it twice, about
     * 2000 ms in all. Listeners are added only when it is created, so repeated calls restart the
     * same animator without stacking listeners.
     */
    static void startAnimation(AFWStockDetailBigEventView view) {
        if (view.animator == null) {
            view.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            view.animator.setRepeatCount(1);
            view.animator.setDuration(1000L);
            view.animator.setInterpolator(new LinearInterpolator());
            view.animator.addListener(new BigEventAnimatorListener(view));
            view.animator.addUpdateListener(new BigEventAlphaUpdateListener(view));
        }
        view.animator.start();
    }

    /**
     * Does nothing until onDisplay has set convertView. The exposure job is posted only while that
     * view carries the container id.
     */
    static void makeExposure(AFWStockDetailBigEventView view) {
        Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "makeExposure -> mConvertView: "
                + view.convertView);
        if (view.convertView != null) {
            int id = view.convertView.getId();
            Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "makeExposure -> id: " + id
                    + ", big event id: " + R.id.stockdetail_big_event_container);
            if (id == R.id.stockdetail_big_event_container) {
                Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "post exposure job");
                view.mTransformerJobManager.postExposureJob(new ExposureJob(view.convertView, "SJS64.P2467.c10817.d19909",
                        "AFWStockDetailBigEventView", new BigEventExposureRunnable(view), true));
            }
        }
    }

    /**
     * Runs on exception, on failure and on a null result. It hides the group and reports the
     * failure only when nothing is displayable, so an event already shown stays visible after a
     * failed refresh.
     */
    private void cancelRequest() {
        if (isResultEmpty()) {
            setGroupVisibility(false);
            mTransformerRefreshManager.dataReceivedFail(mCellId);
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    private boolean isResultEmpty() {
        boolean isEmpty = false;
        if (bigEventModel == null) {
            isEmpty = true;
        }
        if (isEmpty) {
            Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "isResultEmpty-> mData is null");
        } else if (TextUtils.isEmpty(bigEventModel.mTitle)) {
            isEmpty = true;
            Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "isResultEmpty-> mData.mTitle is empty");
        }
        return isEmpty;
    }

    @Override
    public final CellRequest createRequest() {
        return new StockDetailBigEventRequest(stockCode);
    }

    /**
     * The model is dropped before the notify, so the refresh sees getChildCellItemCount return 0.
     */
    final void clearData() {
        setGroupVisibility(false);
        bigEventModel = null;
        mTransformerRefreshManager.doNotifyDataSetChange();
    }

    @Override
    public final void onException(Exception e, RpcTask rpcTask) {
        super.onException(e, rpcTask);
        cancelRequest();
    }

    @Override
    public final void onFail(Object data) {
        super.onFail((EventQueryResultPB) data);
        cancelRequest();
    }

    @Override
    public final void onSuccess(Object data) {
        EventQueryResultPB result = (EventQueryResultPB) data;

        Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "###onSuccess->result: " + (result == null ? "null" : "not null"));

        //标题不能为空.其他为空尽量显示
        super.onSuccess(result);
        if (result != null) {
            SDBigEventModel bigEventModel = new SDBigEventModel(result);
            // A result with no title but some other field set leaves the previous model and the
            // visibility untouched. Only a result whose id, url, source, summary and title are all
            // empty clears the row.
            if (TextUtils.isEmpty(bigEventModel.mTitle)) {
                if (!TextUtils.isEmpty(bigEventModel.mId) || !TextUtils.isEmpty(bigEventModel.mUrl)
                        || !TextUtils.isEmpty(bigEventModel.mSource) || !TextUtils.isEmpty(bigEventModel.mSummary)) {
                    Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "onSuccess->bigEventModel.mTitle is empty: "
                            + bigEventModel.mTitle);
                } else {
                    Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "onSuccess->rpc返回的大事记字段全部为空，认为是空，隐藏提示栏");
                    clearData();
                }
            } else {
                // isResultEmpty still sees the old model here, so the group is made visible only
                // when the cell changes from showing nothing to showing an event.
                if (isResultEmpty()) {
                    setGroupVisibility(true);
                }
                this.bigEventModel = bigEventModel;
                mTransformerRefreshManager.doNotifyDataSetChange();

                Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "onSuccess -> makeExposure()");
                // Runs 80 ms later on the handler passed to the constructor, after the notify
                // above has been issued.
                BigEventUpdateRunnable bigEventUpdateRunnable = new BigEventUpdateRunnable(this);
                this.handler.postDelayed(bigEventUpdateRunnable, 80);
            }
        } else {
            Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "onSuccess->rpc返回的就是空，隐藏提示栏");
            clearData();
        }
        // Reported on every path through onSuccess, including those that cleared the row.
        mTransformerRefreshManager.dataReceived(mCellId);
    }

    @Override
    public int getChildCellItemCount() {
        return isResultEmpty() ? 0 : 1;
    }

    @Override
    public View onDisplay(View contentView, int position) {
        TextViewHolder holder;
        // A recycled view is reused only if it is this layout's container; any other view gets a
        // fresh inflate and a new holder stored as its tag.
        if (contentView == null || contentView.getId() != R.id.stockdetail_big_event_container) {
            holder = new TextViewHolder();
            contentView = mLayoutInflater.inflate(R.layout.stockdetail_big_event_view, null);
            holder.firstText = (StockTextView) contentView.findViewById(R.id.big_event_bulb);
            holder.secondText = (StockTextView) contentView.findViewById(R.id.big_event_title);
            holder.thirdText = (StockTextView) contentView.findViewById(R.id.big_event_delete);
            holder.firstText.setTypeface(TypefaceManager.INSTANCE.iconTypeface);
            holder.thirdText.setTypeface(TypefaceManager.INSTANCE.iconTypeface);

            animateBg = contentView.findViewById(R.id.big_event_animate_bg);

            contentView.setTag(holder);
        } else {
            holder = (TextViewHolder) contentView.getTag();
        }
        // An empty title leaves the text from an earlier bind of a recycled row in place.
        if (bigEventModel != null && !TextUtils.isEmpty(bigEventModel.mTitle)) {
            holder.secondText.setText(bigEventModel.mTitle);
        }
        // The delete icon uses deleteClickListener, while the bulb icon and the title share
        // contentClickListener.
        holder.thirdText.setOnClickListener(deleteClickListener);
        holder.firstText.setOnClickListener(contentClickListener);
        holder.secondText.setOnClickListener(contentClickListener);

        Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "mData: " + bigEventModel + ", mData.hasDoneAnimation: "
                + bigEventModel.hasDoneAnimation
                + ", mData.hasRead: "
                + bigEventModel.hasRead);

        // Set before the post because the static helpers, such as makeExposure, read convertView;
        // View.post defers BigEventDisplayRunnable until after this bind returns.
        this.convertView = contentView;
        this.convertView.post(new BigEventDisplayRunnable(this));
        return contentView;
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map map) {
        super.onCreate(context, cellBasicInfo, map);
        //刚开始设置为false，如果取到rpc数据，置为true
        setGroupVisibility(false);
    }
}
