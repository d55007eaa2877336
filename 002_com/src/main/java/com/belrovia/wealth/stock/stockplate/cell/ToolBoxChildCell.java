/*
 * Shows a tool box section as one child cell row: a title with an optional more-link arrow and up
 * to three tool icons with names. onCreate loads the last model from a fixed disk cache key, and
 * each onResume sends a ToolBoxRequest whose callbacks set dataLoaded and loadStatus. onSuccess
 * replaces and caches the model and notifies the list, while onFail and onException keep the model
 * and let updateDataState hide the cell when nothing is there. onDisplay then chooses between the
 * loading view, driven by loadStatus, and a freshly built row of tool widgets.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.secuprod.biz.service.gw.stock.model.StockToolItemPB;
import com.alipay.secuprod.biz.service.gw.stock.result.StockMarketToolsResultPB;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.util.StockDetailImageUtils;
import com.belrovia.wealth.stock.stockdetail.util.StockGraphicsUtils;
import com.belrovia.wealth.stock.stockplate.model.PlateToolBoxModel;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;
import com.belrovia.wealth.stock.stockplate.request.ToolBoxRequest;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.Map;

public class ToolBoxChildCell extends BaseChildCell implements ResponseCallBack {

    /**
     * False until a callback arrives; only after that can an empty model make
     * getChildCellItemCount report zero rows.
     */
    private boolean dataLoaded;
    /**
     * Tool box content, first taken from the cache and replaced on every success.
     */
    PlateToolBoxModel model;
    //-1：默认，0：正确，1：error，2：fail
    private int loadStatus = -1;

    /**
     * The tag is only written to the log.
     */
    public ToolBoxChildCell(String tag) {
        Logger.logInfo("ToolBoxChildCell", "[plate_tool]", tag);
    }

    // Opens the given url in the H5 container app
    static void jumpToUrl(String url) {
        // A null or empty url is only logged; otherwise the url goes under key u in a Bundle with
        // three boolean flags and is handed to startApp.
        if (TextUtils.isEmpty(url)) {
            LoggerFactory.getTraceLogger().error("ToolBoxChildCell", "jump to a empty url: " + String.valueOf(url));
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("sb", false);
            bundle.putBoolean("st", true);
            bundle.putBoolean("readTitle", false);
            bundle.putString("u", url);
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                    .getMicroApplicationContext();
            String sourceAppId;
            // The first app id passed to startApp depends on StockCompat's host check; the second
            // id is the same in both cases.
            if (StockCompat.isAlipay()) {
                sourceAppId = "20000134";
            } else {
                sourceAppId = "90000003";
            }
            microApplicationContext.startApp(sourceAppId, "20000067", bundle);
        }
    }

    private boolean isResultEmpty() {
        return model == null || model.tools == null || model.tools.size() == 0;
    }

    @Override
    public void onCreate(Context context, CellBasicInfo cellBasicInfo, Map params) {
        super.onCreate(context, cellBasicInfo, params);
        // Reset so a newly created cell reports one row and shows its loading view until its own
        // request answers.
        dataLoaded = false;
        // The key is a fixed string, so every instance of this cell reads and writes one shared
        // cached model.
        model = (PlateToolBoxModel) StockDiskCacheManager.INSTANCE.get("plate_tool_cache_key", PlateToolBoxModel.class);
    }

    private void updateDataState() {
        // Acts only when there is no content: the group is hidden, the cell reported failed and
        // the list notified; with an older model nothing happens here and onDisplay keeps showing
        // it.
        if (isResultEmpty()) {
            setGroupVisibility(false);
            mTransformerRefreshManager.dataReceivedFail(mCellId);
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    @Override
    public int getChildCellItemCount() {
        // Before any response this is 1, so the loading view can show; after a response an empty
        // model gives 0. Example: dataLoaded true with three tools gives 1.
        return dataLoaded && isResultEmpty() ? 0 : 1;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public View onDisplay(View convertView, int position) {
        ToolBoxViewHolder holder;
        // A view is reused only when its root id is the tool box container; otherwise a new layout
        // is inflated and a new holder is stored in its tag.
        if (convertView == null || convertView.getId() != R.id.toolbox_container) {
            convertView = mLayoutInflater.inflate(R.layout.stockplate_cell_toolbox_view, null);
            holder = new ToolBoxViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ToolBoxViewHolder) convertView.getTag();
        }

        if (ThemeManager.getInstance().isNightTheme()) {
            holder.loadingView.toggleToNight();
        }else {
            holder.loadingView.toggleToDay();
        }

        holder.titleContainer.setBackgroundResource(ThemeUtils.getNightResourceId(mContext,
                R.drawable.stock_plate_cell_index_item_background_drawable));
        holder.titleView.setTextColor(ThemeUtils.getThemedColor(mContext, R.color.stock_plate_cell_text_color));


        // Empty content shows the loading view in a state picked by loadStatus: 0 after a success
        // with no tools gives state 3 with an empty-data text, 1 or 2 after an exception or
        // failure give state 1, and -1 before any response gives state 0.
        if (isResultEmpty()) {
            holder.loadingView.setVisibility(View.VISIBLE);
            if (loadStatus == 0) {
                holder.loadingView.showState(3);
                holder.loadingView.setEmptyText("暂无相关数据");
            } else if (loadStatus > 0) {
                holder.loadingView.showState(1);
            } else {
                holder.loadingView.showState(0);
            }
        } else {
            holder.loadingView.setVisibility(View.GONE);
            int size = model.tools.size();
            // At most three tools are shown. Example: five tools give count 3, two tools give 2.
            int count = size > 3 ? 3 : size;
            // Old widgets are removed first because a recycled view still holds the children of
            // its previous bind.
            holder.contentContainer.removeAllViews();

            holder.titleView.setText(model.title);
            holder.titleContainer.setClickable(TextUtils.isEmpty(model.moreActionUrl));
            // Without a more-action url the arrow is INVISIBLE, so it keeps its space, and the
            // title is not clickable; with a url the title opens it through
            // ToolBoxUrlClickListener.
            if (TextUtils.isEmpty(model.moreActionUrl)) {
                holder.arrowView.setVisibility(View.INVISIBLE);
                holder.titleContainer.setClickable(false);
            } else {
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.titleContainer.setOnClickListener(new ToolBoxUrlClickListener(this));
            }
            LinearLayout.LayoutParams params;
            LinearLayout.LayoutParams textParams;
            for (int i = 0; i < count; ++i) {
                final StockToolItemPB item = (StockToolItemPB) model.tools.get(i);
                // Each tool becomes a vertical pair: a 35dp square icon 15dp below the top, then a
                // one-line name cut with an ellipsis, 5dp below the icon.
                LinearLayout widget = new LinearLayout(getContext());
                widget.setOrientation(LinearLayout.VERTICAL);
                widget.setGravity(Gravity.CENTER_HORIZONTAL);
                ImageView image = new ImageView(getContext());
                // The themed sd_tool_icon resource is passed along with the icon url to the image
                // loader.
                StockDetailImageUtils.loadImageOrPlaceholder(image, item.iconUrl, ThemeUtils.getNightResourceId(mContext,
                        R.drawable.sd_tool_icon));
                TextView textView = new TextView(getContext());
                textView.setText(item.name);
                textView.setTextColor(ThemeUtils.getThemedColor(getContext(), R.color.stock_plate_cell_text_color));
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                params = new LinearLayout.LayoutParams(StockGraphicsUtils.dpToPx(getContext(), 35), StockGraphicsUtils
                        .dpToPx(getContext(), 35));
                params.topMargin = StockGraphicsUtils.dpToPx(getContext(), 15);
                textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.topMargin = StockGraphicsUtils.dpToPx(getContext(), 5);
                widget.addView(image, params);
                widget.addView(textView, textParams);
                widget.setOnClickListener(new ToolBoxItemClickListener(this, item));

                // Pressed, focused and selected share the press color; StateListDrawable uses the
                // first matching entry, so the empty state set, which matches everything, must
                // stay last.
                StateListDrawable drawable = new StateListDrawable();
                Drawable pressDrawable = ThemeUtils.getThemedDrawable(getContext(), R.color
                        .stock_plate_cell_press_background_color);
                Drawable normalDrawable = ThemeUtils.getThemedDrawable(getContext(), R.color
                        .stock_plate_cell_background_color);
                drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
                drawable.addState(new int[]{android.R.attr.state_focused}, pressDrawable);
                drawable.addState(new int[]{android.R.attr.state_selected}, pressDrawable);
                drawable.addState(new int[]{}, normalDrawable);
                // setBackground is available from JELLY_BEAN onward; older versions use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    widget.setBackground(drawable);
                } else {
                    widget.setBackgroundDrawable(drawable);
                }
                // A width of 0 with weight 1 splits the row evenly among the tools shown, for
                // example thirds for three tools.
                LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
                        1.0f);
                holder.contentContainer.addView(widget, l);
            }
        }
        return convertView;
    }

    @Override
    public void onRefresh() {
        // A new request is built on every refresh with the template id, the request parameters and
        // the current night-theme flag.
        ToolBoxRequest request = new ToolBoxRequest(mCellId, TransformerEngine.INSTANCE.getTemplateInfo(mTemplateTag)
                .getTemplateId(), mRequestPara, ThemeManager.getInstance().isNightTheme());
        request.setResultCallBack(this);
        request.send();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches the tool box again.
        onRefresh();
    }

    @Override
    public void onSuccess(Object obj) {
        // The reply is wrapped into a new model, written under the shared cache key, and the list
        // is notified to redraw.
        StockMarketToolsResultPB ret = (StockMarketToolsResultPB) obj;
        dataLoaded = true;
        loadStatus = 0;
        model = new PlateToolBoxModel(ret);
        StockDiskCacheManager.INSTANCE.put("plate_tool_cache_key", model);
        mTransformerRefreshManager.doNotifyDataSetChange();
    }

    @Override
    public void onException(Exception e, RpcTask rpcTask) {
        // loadStatus 1 marks an exception; onDisplay gives it the same loading state as a failure.
        dataLoaded = true;
        loadStatus = 1;
        updateDataState();
        LoggerFactory.getTraceLogger().error("ToolBoxChildCell", e.toString());
    }

    @Override
    public void onFail(Object obj) {
        // The failed result may be null; it is only used for the log line.
        StockMarketToolsResultPB ret = (StockMarketToolsResultPB) obj;
        dataLoaded = true;
        loadStatus = 2;
        updateDataState();
        if (ret == null) {
            LoggerFactory.getTraceLogger().error("ToolBoxChildCell", "result null");
        } else {
            LoggerFactory.getTraceLogger().error("ToolBoxChildCell", ret.toString());
        }
    }
}
