/*
 * Shows a stock's profile section as blocks of rows built in code, filled from an intro model and
 * decorated with each plate's change ratio. onCreate loads any cached intro and plate models, the
 * theme colors and the per-block "more" flags from config. onDisplay inflates or reuses the root
 * view, rebuilds the blocks through bindIntroModel, generateBlockLayout and the per-bizType item
 * builders, then binds plate quotes and picks the loading state. onSuccess replaces the intro
 * model, caches it, saves the executives block to shared preferences and starts a plate quotation
 * request. plateViews, plateNames and singlePlateIds are filled while plate rows are built and
 * read again when quotes are bound, so building must come before binding.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.secuprod.biz.service.gw.quotation.model.PlateQuotationUpDownInfo;
import com.alipay.secuprod.biz.service.gw.stockv51.model.IntroBlockV51PB;
import com.alipay.secuprod.biz.service.gw.stockv51.result.IntroV51ResultPB;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.StockDetailActivity;
import com.belrovia.wealth.stock.stockdetail.StockDetailBaseChildCell;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.model.intro.SDIntroBlockModel;
import com.belrovia.wealth.stock.stockdetail.model.intro.SDIntroItemModel;
import com.belrovia.wealth.stock.stockdetail.model.intro.SDIntroModel;
import com.belrovia.wealth.stock.stockdetail.model.intro.SDIntroPlateInfo;
import com.belrovia.wealth.stock.stockdetail.model.intro.SDIntroPlateModel;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailHSIntroRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailPlateQuotationRequest;
import com.belrovia.wealth.stock.stockdetail.rpc.StockDetailRpcLazyLoader;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTextUtil;
import com.belrovia.wealth.stock.stockdetail.util.StockGraphicsUtils;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;
import com.belrovia.wealth.transformer.model.cell.CellBasicInfo;
import com.belrovia.wealth.transformer.model.job.ExposureJob;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A single child cell of the stock detail page; it also listens for taps on its loading indicator
 * and answers them with a refresh.
 */
public class AFWStockDetailHSIntroView extends StockDetailBaseChildCell implements AFModuleLoadingView.OnLoadingIndicatorClickListener {
    private static final String TAG = "AFWStockDetailHSIntroView";
    private static final String TEMP_LOG_TAG = "[stock_detail_material]";
    /**
     * Text shown in the loading view when the request finished with requestState 0 and there is
     * still no intro data.
     */
    private static final String stockEmtryDataText = "暂无相关数据";

    /**
     * Pixel values, set in onCreate from 15dp and 12dp; they stay 0 until onCreate has run.
     */
    private int itemMargin;
    private int rowSpacing;
    private int titleTextSize;
    private int valueTextSize;

    private View rootView;
    private LinearLayout contentLayout;
    private AFModuleLoadingView loadingView;
    private LinearLayout blockLayout;
    /**
     * The constructor appends the stock code to each of these keys, so for a code "ABC" the intro
     * cache key becomes TAG followed by "ABC" and each stock gets its own cache and preference
     * entries.
     */
    private String introCacheKey = TAG;
    String plateCacheKey = TAG + "PLATE_INFO";
    /**
     * Shared-preferences key under which onSuccess stores the JSON of the EXECUTIVES block.
     */
    private String tinyKeyPrefix = "stock_executive_info_";
    SDIntroModel introModel;
    SDIntroPlateModel plateModel;
    private APSharedPreferences tinyPrefs;

    /**
     * Maps plateId to the TextView showing that plate; the same map object is stored as a tag on
     * rootView so a reused root can give it back.
     */
    private Map plateViews;
    /**
     * Maps plateId to the plate's display name; bindPlateQuotes needs it because the view text may
     * already be shortened or carry a ratio.
     */
    private Map plateNames;
    Map expandedBlocks;
    /**
     * Plate ids that sit alone in the last row of a plate item; their views are WRAP_CONTENT and
     * their names are never shortened.
     */
    private List singlePlateIds;
    /**
     * Index of the block currently being built; createNameView and generateNormalItemLayout read
     * this field, not their parameter of the same name, to style the first block differently.
     */
    private int currentBlockIndex;

    private StockDetailPlateQuotationRequest plateRequest;
    StockDetailsDataBase stockDetails;

    private int plateNameColor;
    private int valueColor;
    private int nameColor;
    private int moreColor;
    private int titleColor;
    /**
     * True when the display is at least 1440 pixels wide; wide screens skip the plate-name
     * shortening in bindPlateText.
     */
    private boolean isWideScreen;

    /**
     * Holds the config strings for SHAREHOLDERS, REVENUE and EXECUTIVES; only the exact value
     * "true" makes that block's "more" link visible.
     */
    private Map blockMoreFlags;
    boolean pendingRefresh;

    /**
     * The isShowMaterial value is only logged. Shared preferences are opened here and again in
     * onSuccess if the field is still null.
     */
    public AFWStockDetailHSIntroView(StockDetailsDataBase stockDetailsDataBase, int isShowMaterial) {
        this.stockDetails = stockDetailsDataBase;
        introCacheKey += stockDetails.stockCode;
        plateCacheKey += stockDetails.stockCode;
        tinyKeyPrefix += stockDetails.stockCode;
        plateViews = new HashMap();
        plateNames = new HashMap();
        expandedBlocks = new ArrayMap();
        singlePlateIds = new ArrayList();
        tinyPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), "STOCK.TINY");

        Logger.logDebug(TAG, TEMP_LOG_TAG, String.valueOf(isShowMaterial));
    }

    /**
     * Returns the default display size in pixels, or null when the cell's context is not a
     * StockDetailActivity or it has no WindowManager; callers then skip width measuring.
     */
    private Point getDisplaySize(Context context) {
        Point size = new Point();
        if (getContext() instanceof StockDetailActivity) {
            WindowManager wm = ((StockDetailActivity) context).getWindowManager();
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                display.getSize(size);
            } else {
                return null;
            }
        } else {
            return null;
        }

        return size;
    }

    /**
     * Width-plus-weight params with WRAP_CONTENT height; a width of 0 and weight 1.0 makes the
     * view take the remaining row space.
     */
    private static LinearLayout.LayoutParams createParams(int width, float weight) {
        return new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
    }

    private static LinearLayout.LayoutParams createParams(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * Builds a plate item: the name on the left and, to its right, the plates laid out two per
     * row. The third argument receives the item's position in its block from generateBlockLayout;
     * positions 0 to 2 pick a tracking code and later positions leave it empty.
     */
    private LinearLayout generatePlateItemLayout(Context context, SDIntroItemModel item, int currentBlockIndex) {
        Logger.logDebug(TAG, TEMP_LOG_TAG, "generatePlateItemLayout: " + currentBlockIndex);
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        final TextView itemName = createNameView(context, item);
        linearLayout.addView(itemName);

        final LinearLayout itemValue = new LinearLayout(context);
        itemValue.setOrientation(LinearLayout.VERTICAL);
        // The value column takes the width left after the name, offset by itemMargin.
        final LinearLayout.LayoutParams paramsValue = createParams(0, 1.0f);
        paramsValue.leftMargin = itemMargin;

        // With no plates the value column shows "--" in an auto-adapting view.
        if (item.plateInfos == null || item.plateInfos.size() == 0) {
            final TextView valueView = createValueView(context, "--", true);
            valueView.setText("--");
            itemValue.addView(valueView);
        }

        // A null list is replaced by an empty one so the loop below and later calls can use it
        // without null checks.
        if (item.plateInfos == null) {
            item.plateInfos = new ArrayList<>();
        }

        LinearLayout realLayout = null;
        for (int i = 0; i < item.plateInfos.size(); i++) {
            boolean needAutoAdapter = true;

            // Even indexes start a new horizontal row, so plates pair up: with 3 plates the rows
            // are [0,1] and [2]. Each row after the first gets rowSpacing on top.
            if (i % 2 == 0) {
                realLayout = new LinearLayout(context);
                realLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams paramsValue_1 = createParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    paramsValue_1.topMargin = rowSpacing;
                }
                itemValue.addView(realLayout, paramsValue_1);

            }

            final SDIntroPlateInfo plateInfo = item.plateInfos.get(i);

            final TextView itemView = createValueView(context, plateInfo.name, false);
            LinearLayout.LayoutParams paramsItem;
            // Only the last plate in an odd-sized list fills a row alone; it wraps its content,
            // skips the auto adapter and is recorded in singlePlateIds so bindPlateQuotes treats
            // it the same way later.
            if (i == item.plateInfos.size() - 1 && i % 2 == 0) {
                paramsItem = createParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                needAutoAdapter = false;
                singlePlateIds.add(plateInfo.plateId);
            } else {
                paramsItem = createParams(0, 1.0f);
            }
            itemView.setTextColor(plateNameColor);
            itemView.setMaxLines(1);
            itemView.setEllipsize(TextUtils.TruncateAt.END);

            String spm = "";
            switch (currentBlockIndex) {
                case 0:
                    spm = "SJS64.P2467.B7075.d9480";
                    break;
                case 1:
                    spm = "SJS64.P2467.B7075.d9481";
                    break;
                case 2:
                    spm = "SJS64.P2467.B7075.d9482";
                    break;
            }

            // Each plate view gets an exposure job carrying the stock code, plate id and the
            // chosen tracking code, keyed by plate id.
            Map param = SpmTrackerUtils.createSpmParams(stockDetails, mTemplateTag);
            param.put("ob_id", stockDetails.stockCode + "/" + plateInfo.plateId);
            param.put("ItemType", "plate");
            param.put("ItemId", plateInfo.plateId);
            mTransformerJobManager.postExposureJob(new ExposureJob(itemView, plateInfo.plateId, TAG,
                    new AFWStockDetailHSIntroView.ExposePlateRunnable(AFWStockDetailHSIntroView.this, spm, param))
            );

            itemView.setOnClickListener(new IntroPlateClickListener(AFWStockDetailHSIntroView.this, plateInfo, spm));

            // Register the view and name by plateId; a later plate with the same id overwrites the
            // earlier entry.
            plateViews.put(plateInfo.plateId, itemView);
            plateNames.put(plateInfo.plateId, plateInfo.name);

            // When plate quotes are already known (for example from the disk cache), the name and
            // ratio are bound now rather than waiting for bindPlateQuotes.
            if (plateModel != null && plateModel.infos != null && plateModel.infos.get(plateInfo.plateId) != null) {
                bindPlateText(itemView, plateInfo.name, plateModel.infos.get(plateInfo.plateId), needAutoAdapter);
            }

            // realLayout is never null here because index 0 always creates it; the check only
            // guards the add.
            if (realLayout != null) {
                realLayout.addView(itemView, paramsItem);
            }

        }

        // Store the current plateViews map on rootView so onDisplay can detect a built view and
        // reuse it.
        rootView.setTag(R.id.sd_hsintro_data_content_flag, plateViews);
        linearLayout.addView(itemValue, paramsValue);
        return linearLayout;
    }

    /**
     * Creates the left-hand label. In the first block a colon is appended, and if the text is
     * wider than 60% of the usable width it is capped there: on a 1080px screen where 30dp is
     * 90px, the cap is (1080 - 90) * 0.6 = 594px.
     */
    private TextView createNameView(Context context, SDIntroItemModel item) {
        TextView itemName = new TextView(context);
        String name = item.name;

        if (currentBlockIndex == 0) {
            name += ":";
        }

        // Measured with valueTextSize in pixels, the same size the label uses; with no display
        // size the width is left uncapped.
        Point point = getDisplaySize(mContext);
        if (point != null) {
            Paint textPaint = new Paint();
            textPaint.setTextSize(StockGraphicsUtils.dpToPx(mContext, valueTextSize));
            float plateSize = point.x - StockGraphicsUtils.dpToPx(mContext, 30);
            int maxWidth = (int) (plateSize * 0.6f);
            float titleWidth = textPaint.measureText(name);
            if (titleWidth > maxWidth) {
                itemName.setMaxWidth(maxWidth);
            }
        }

        itemName.setText(name);
        itemName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, valueTextSize);
        itemName.setTextColor(nameColor);
        return itemName;
    }

    /**
     * enableAutoAdapter switches to AutoAdapterTextView; every value view gets the value text size
     * and 1.3x line spacing.
     */
    private TextView createValueView(Context context, String value, boolean enableAutoAdapter) {
        TextView itemValue;

        if (enableAutoAdapter) {
            itemValue = new AutoAdapterTextView(context, null);
        } else {
            itemValue = new TextView(context);
        }

        itemValue.setText(value);
        itemValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, valueTextSize);
        itemValue.setLineSpacing(0, 1.3f);
        return itemValue;
    }

    /**
     * Shows "--" for null or empty strings so a column never appears blank.
     */
    private static void setTextOrDefault(TextView textView, String value) {
        if (TextUtils.isEmpty(value)) {
            value = "--";
        }

        textView.setText(value);
    }

    /**
     * Writes "name ratio" into the plate view, coloring the name with valueColor and the ratio by
     * its change state. Does nothing if the view or quote is null.
     */
    private void bindPlateText(TextView textView, String plateName, PlateQuotationUpDownInfo plateQuotationUpDownInfo, boolean needAutoAdapter) {
        if (textView == null || plateQuotationUpDownInfo == null) {
            return;
        }

        // On narrower screens, names that share a row are shortened when their weighted length
        // passes 10: six full-width characters weigh 12, so the name becomes its first four
        // characters plus "...". A weight above 10 needs at least six characters, so the substring
        // stays in range.
        if (!isWideScreen && needAutoAdapter) {
            // full-width characters count twice
            String regex = "[\u0391-\uFFE5]";
            int realLength = 0;
            for (int j = 0; j < plateName.length(); j++) {
                String temp = plateName.substring(j, j + 1);
                if (temp.matches(regex)) {
                    realLength += 2;
                } else {
                    realLength += 1;
                }
            }

            if (realLength > 10) {
                plateName = plateName.substring(0, 4) + "...";
            }
        }

        // The text is the name, one space, then the ratio; the span offsets below rely on that
        // single space.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(plateName + " " + plateQuotationUpDownInfo.changeRatio);

        ForegroundColorSpan namespan = new ForegroundColorSpan(valueColor);
        spannableStringBuilder.setSpan(namespan, 0, plateName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan valuespan = new ForegroundColorSpan(QuotationTextUtil.getTopBackgroundColorByValue(getContext(), plateQuotationUpDownInfo.changeRatioState));
        // The ratio span starts after the space and runs to the end of the text.
        spannableStringBuilder.setSpan(valuespan, plateName.length() + 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Compares plain text and skips setText when it has not changed, avoiding a needless
        // relayout.
        if (!TextUtils.equals(spannableStringBuilder.toString(), textView.getText())) {
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Rebuilds the whole content area from the model; if the model is null or has no blocks it
     * changes nothing and onDisplay shows the loading view instead.
     */
    void bindIntroModel(SDIntroModel model) {
        Point point = getDisplaySize(getContext());
        isWideScreen = point != null && point.x >= 1440;
        introModel = model;
        if (!isIntroEmpty()) {
            loadingView.setVisibility(View.GONE);

            if (contentLayout.getChildCount() > 0) {
                contentLayout.removeAllViews();
            }

            // A fresh plateViews map is used for this build and is saved as a root tag by each
            // plate item; plateNames and singlePlateIds are cleared so old plates do not stay.
            plateViews = new HashMap();
            plateNames.clear();
            singlePlateIds.clear();

            // Each non-empty block is added with a 20dp bottom margin, and a 1px split line
            // follows every block whose index is not the last index.
            for (int i = 0; i < introModel.blocks.size(); i++) {
                SDIntroBlockModel block = introModel.blocks.get(i);
                if (block == null || block.items == null || block.items.size() == 0) {
                    //ensure block not empty when adding intro view
                    continue;
                }

                currentBlockIndex = i;
                LinearLayout view = generateBlockLayout(getContext(), block);
                LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                paramsItem.bottomMargin = StockGraphicsUtils.dpToPx(mContext, 20);
                contentLayout.addView(view, paramsItem);

                if (currentBlockIndex != introModel.blocks.size() - 1) {
                    View split = new View(mContext);
                    split.setBackgroundColor(ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_intro_split_line_color));
                    LinearLayout.LayoutParams splitParams = createParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    splitParams.bottomMargin = StockGraphicsUtils.dpToPx(mContext, 8);
                    contentLayout.addView(split, splitParams);
                }
            }
        }
    }

    /**
     * Builds one block: an optional title row with a "more" link, then a vertical container of at
     * most four items. PROFILE blocks show every item.
     */
    private LinearLayout generateBlockLayout(Context context, SDIntroBlockModel blockModel) {
        Logger.logDebug(TAG, TEMP_LOG_TAG, "generateBlockLayout: " + currentBlockIndex);
        final LinearLayout itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);


        // The first block never has a title row; later blocks show title plus subTitle when a
        // title is present.
        if (currentBlockIndex > 0 && !TextUtils.isEmpty(blockModel.title)) {
            LinearLayout titleLayout = new LinearLayout(context);
            titleLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams paramsTitle = createParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsTitle.topMargin = rowSpacing + 2;
            paramsTitle.bottomMargin = StockGraphicsUtils.dpToPx(context, 8);

            TextView title = new TextView(context);
            LinearLayout.LayoutParams titleParams = createParams(0, 1.0f);
            String titleText = TextUtils.isEmpty(blockModel.subTitle) ? blockModel.title : blockModel.title + blockModel.subTitle;
            title.setText(titleText);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize);
            title.setTextColor(titleColor);
            titleLayout.addView(title, titleParams);

            // "More" needs an actionUrl and either over four items or the SHAREHOLDERS block. With
            // an empty blockId it is always visible; otherwise it is INVISIBLE, keeping its space,
            // unless the config flag is "true".
            if (!TextUtils.isEmpty(blockModel.actionUrl) && (blockModel.items.size() > 4 || "SHAREHOLDERS".equals(blockModel.blockId))) {
                TextView more = new TextView(context);
                LinearLayout.LayoutParams titleParams1 = createParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);
                more.setVisibility(TextUtils.isEmpty(blockModel.blockId) ? View.VISIBLE : ("true".equals(blockMoreFlags.get(blockModel.blockId)) ?
                        View.VISIBLE : View.INVISIBLE));
                more.setText("更多");
                more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize);
                more.setTextColor(moreColor);

                // Blocks other than REVENUE, SHAREHOLDERS and EXECUTIVES post their exposure job
                // with an empty tracking code.
                String spm = "";
                if ("REVENUE".equals(blockModel.blockId)) {
                    spm = "SJS64.P2467.B7075.d9485";
                } else if ("SHAREHOLDERS".equals(blockModel.blockId)) {
                    spm = "SJS64.P2467.B7075.d9484";
                } else if ("EXECUTIVES".equals(blockModel.blockId)) {
                    spm = "SJS64.P2467.B7075.d18934";
                }

                Map param = SpmTrackerUtils.createSpmParams(stockDetails, mTemplateTag);
                mTransformerJobManager.postExposureJob(new ExposureJob(more, spm, TAG,
                        new AFWStockDetailHSIntroView.ExposeIntroRunnable(AFWStockDetailHSIntroView.this, spm, param))
                );

                more.setOnClickListener(new IntroBlockClickListener(AFWStockDetailHSIntroView.this, blockModel, spm));

                titleLayout.addView(more, titleParams1);
            }
            itemsLayout.addView(titleLayout, paramsTitle);
        }


        // Items go into this inner container so the EXECUTIVES block can carry its own background
        // behind them only.
        final LinearLayout realLayout = new LinearLayout(context);
        LinearLayout.LayoutParams paramsReal = createParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        realLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.addView(realLayout, paramsReal);

        if ("EXECUTIVES".equals(blockModel.blockId)) {
            realLayout.setBackgroundResource(ThemeUtils.getNightResourceId(context, R.drawable.stockdetail_hs_intro_executives_bak));
        }

        // blockLayout always points at the container of the block being built.
        blockLayout = realLayout;

        // Example: a REVENUE block with 7 items shows items 0 to 3; a PROFILE block with 7 shows
        // all 7.
        int loopSize = blockModel.items.size();
        if (!"PROFILE".equals(blockModel.blockId)) {
            loopSize = Math.min(blockModel.items.size(), 4);
        }

        for (int i = 0; i < loopSize; i++) {
            SDIntroItemModel item = blockModel.items.get(i);
            if (item == null) {
                continue;
            }

            LinearLayout itemView = null;
            // Each item is built by its bizType; an unknown type gives an empty row so later items
            // keep their positions.
            if ("PLATE".equals(item.bizType)) {
                itemView = generatePlateItemLayout(getContext(), item, i);
            } else if ("NORMAL".equals(item.bizType)) {
                itemView = generateNormalItemLayout(getContext(), item, i);
            } else if ("COLUMN".equals(item.bizType)) {
                itemView = generateColumnItemLayout(getContext(), item, i);
            } else {
                Logger.logError(TAG, TEMP_LOG_TAG, "not supported bizType");
                itemView = new LinearLayout(context);
            }
            LinearLayout.LayoutParams paramsItem1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsItem1.topMargin = rowSpacing;
            // In EXECUTIVES the first item hugs the top of the background with no margin, the
            // second gets 15dp above it and the last shown gets 15dp below. With one or two items
            // the bottom margin is never set, since the earlier branches match first.
            if ("EXECUTIVES".equals(blockModel.blockId)) {
                if (i == 0) {
                    itemView.setPadding(1, 1, 1, 0);
                    paramsItem1.topMargin = 0;
                } else if (i == 1) {
                    paramsItem1.topMargin = StockGraphicsUtils.dpToPx(mContext, 15);
                } else if (i == loopSize - 1) {
                    paramsItem1.bottomMargin = StockGraphicsUtils.dpToPx(mContext, 15);
                }
            }
            blockLayout.addView(itemView, paramsItem1);
        }
        return itemsLayout;
    }

    /**
     * Builds a four-column row from columns 0 to 3; with fewer than four columns, or none, it
     * returns an empty layout.
     */
    private LinearLayout generateColumnItemLayout(Context context, SDIntroItemModel item, int currentBlockIndex) {
        if (item.columns == null || item.columns.size() < 4) {
            if (item.columns != null) {
                Logger.logDebug(TAG, TEMP_LOG_TAG, "column size is not 4, it's " + item.columns.size());
            }
            return new LinearLayout(context);
        }

        LinearLayout baseLayout;
        int resId = R.layout.stockdetail_hs_intro_column_normal_item;

        // Outside the first block, the optimized layout is chosen when columns 2 and 3 at 14dp fit
        // in 49% of the usable width. Example: 990px usable, 400px text gives 514.8 - 400 - 29.7 =
        // 85.1, which is positive, so the optimized layout is used.
        Point point = getDisplaySize(context);
        if (point != null && currentBlockIndex != 0) {
            Paint textPaint = new Paint();
            textPaint.setTextSize(StockGraphicsUtils.dpToPx(context, 14));
            float stringWidth = textPaint.measureText(item.columns.get(2) + item.columns.get(3));
            float plateSize = point.x - StockGraphicsUtils.dpToPx(context, 30);
            float availableMeasure = plateSize * 0.52f - stringWidth;
            final float padding = plateSize * 0.03f;
            Logger.logDebug(TAG, TEMP_LOG_TAG, "measure font width: " + stringWidth +
                    ", available measure margin: " + availableMeasure);
            availableMeasure -= padding;
            if (availableMeasure > 0) {
                resId = R.layout.stockdetail_hs_intro_column_normal_item_optimize;
                Logger.logDebug(TAG, TEMP_LOG_TAG, "use optimize layout");
            }
        }

        // Items in the first item position always use the tile layout, whatever was chosen above.
        if (currentBlockIndex == 0) {
            resId = R.layout.stockdetail_hs_intro_column_tile_item;
        }

        // The layout is inflated into a throwaway parent so its root layout params are applied;
        // the returned view is that parent.
        baseLayout = (LinearLayout) LayoutInflater.from(context).inflate(resId, new LinearLayout(context));
        TextView item0 = (TextView) baseLayout.findViewById(R.id.item_0);
        TextView item1 = (TextView) baseLayout.findViewById(R.id.item_1);
        TextView item2 = (TextView) baseLayout.findViewById(R.id.item_2);
        TextView item3 = (TextView) baseLayout.findViewById(R.id.item_3);
        setTextOrDefault(item0, item.columns.get(0));
        setTextOrDefault(item1, item.columns.get(1));
        setTextOrDefault(item2, item.columns.get(2));
        setTextOrDefault(item3, item.columns.get(3));
        return baseLayout;

    }

    /**
     * Builds a name/value row from the first normal info. In the first block the value sits
     * itemMargin from the name and auto-adapts; in later blocks it is end-aligned 25dp from the
     * name.
     */
    private LinearLayout generateNormalItemLayout(Context context, SDIntroItemModel item, int currentBlockIndex) {
        Logger.logDebug(TAG, TEMP_LOG_TAG, "generateNormalItemLayout: " + currentBlockIndex);
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // A null first entry gives an empty row.
        if (item.normalInfos.get(0) == null) {
            return linearLayout;
        }

        TextView itemName = createNameView(context, item);
        linearLayout.addView(itemName, createParams
                (LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

        boolean isTile = this.currentBlockIndex == 0;
        TextView valueView = createValueView(context, item.normalInfos.get(0).value, isTile);
        if (this.currentBlockIndex > 0) {
            valueView.setGravity(Gravity.END);
        }

        valueView.setTextColor(valueColor);
        LinearLayout.LayoutParams paramsValue = createParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (this.currentBlockIndex > 0) {
            paramsValue.leftMargin = StockGraphicsUtils.dpToPx(getContext(), 25);
        } else {
            paramsValue.leftMargin = itemMargin;
        }
        linearLayout.addView(valueView, paramsValue);

        return linearLayout;
    }

    /**
     * Refreshes every plate view's ratio text. It does nothing unless there are plate views and
     * the quote map holds exactly as many entries as there are views.
     */
    void bindPlateQuotes(SDIntroPlateModel plateQuotationUpDownInfos) {
        if (plateViews == null || plateViews.size() == 0 ||
                plateQuotationUpDownInfos == null || plateQuotationUpDownInfos.infos.size() != plateViews.size()) {
            return;
        }

        Set<Map.Entry<String, TextView>> entrySet = plateViews.entrySet();
        for (Map.Entry<String, TextView> value : entrySet) {
            String plateId = value.getKey();
            TextView textView = value.getValue();

            String plateName = (String) plateNames.get(plateId);
            if (plateName == null) {
                Logger.logWarn(TAG, TEMP_LOG_TAG, "plateName is null, plateId: " + plateId);
                continue;
            }

            // Lone last-row plates were built without the auto adapter, so their names are not
            // shortened here either.
            boolean needAutoAdapter = !singlePlateIds.contains(plateId);

            bindPlateText(textView, plateName, plateQuotationUpDownInfos.infos.get(plateId), needAutoAdapter);
        }
    }

    // Opens the url through the scheme service
    static void openSchemeUrl(String url) {
        // An empty or null url is only logged and nothing is opened.
        if (TextUtils.isEmpty(url)) {
            Logger.logDebug(TAG, TEMP_LOG_TAG, "url is null");
        } else {
            SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(SchemeService.class.getName());
            schemeService.process(Uri.parse(url));
        }
    }

    /**
     * Only one plate request is kept at a time: the previous one is cancelled before the new one
     * is sent for these ids.
     */
    private void requestPlateQuotes(List<String> plateIds) {
        cancelPlateRequest();
        plateRequest = new StockDetailPlateQuotationRequest(plateIds, stockDetails.stockCode);
        PlateResponseCallback plateResponseCallback = new PlateResponseCallback(AFWStockDetailHSIntroView.this);
        plateRequest.setResultCallBack(plateResponseCallback);
        plateRequest.send();
    }

    private boolean isIntroEmpty() {
        return introModel == null || introModel.blocks == null || introModel.blocks.size() == 0;
    }

    /**
     * The callback is detached before the request is cleared and dropped.
     */
    private void cancelPlateRequest() {
        if (plateRequest != null) {
            plateRequest.setResultCallBack((ResponseCallBack) null);
            plateRequest.clear();
            plateRequest = null;
        }
    }

    final void notifyIfEmpty() {
        // notify so that the empty or failed state gets shown
        if (isIntroEmpty()) {
            mTransformerRefreshManager.doNotifyDataSetChange();
        }
    }

    /**
     * Deferred refresh that holds the cell weakly and notifies only if the cell is still alive and
     * its intro has blocks.
     */
    private static class NotifyIntroRunnable implements Runnable {
        private WeakReference<AFWStockDetailHSIntroView> introView;

        public NotifyIntroRunnable(AFWStockDetailHSIntroView introView) {
            this.introView = new WeakReference<AFWStockDetailHSIntroView>(introView);
        }

        private AFWStockDetailHSIntroView checkValid() {
            AFWStockDetailHSIntroView view = introView.get();
            if (view != null && view.introModel != null && view.introModel.blocks != null && view.introModel.blocks.size() != 0) {
                return view;
            }
            return null;
        }

        @Override
        public void run() {
            AFWStockDetailHSIntroView introView = checkValid();
            if (introView != null) {
                introView.mTransformerRefreshManager.doNotifyDataSetChange();
            }
        }
    }

    /**
     * Exposure callback for a block's "more" link; it holds the cell weakly and reports only while
     * an intro model exists.
     */
    private static class ExposeIntroRunnable implements Runnable {
        private Map param;
        private String spm;
        private WeakReference<AFWStockDetailHSIntroView> introView;

        ExposeIntroRunnable(AFWStockDetailHSIntroView introView, String spm, Map param) {
            this.introView = new WeakReference<AFWStockDetailHSIntroView>(introView);
            this.param = param;
            this.spm = spm;
        }

        @Override
        public void run() {
            AFWStockDetailHSIntroView view = introView.get();
            if (view != null && view.introModel != null) {
                SpmTrackerUtils.expose(view.stockDetails, spm, param);
            }
        }
    }

    /**
     * Exposure callback for a plate view, with the same weak-reference and intro-model checks as
     * ExposeIntroRunnable.
     */
    private static class ExposePlateRunnable implements Runnable {
        private Map param;
        private String spm;
        private WeakReference<AFWStockDetailHSIntroView> introView;

        ExposePlateRunnable(AFWStockDetailHSIntroView introView, String spm, Map param) {
            this.introView = new WeakReference<AFWStockDetailHSIntroView>(introView);
            this.param = param;
            this.spm = spm;
        }

        @Override
        public void run() {
            AFWStockDetailHSIntroView view = introView.get();
            if (view != null && view.introModel != null) {
                SpmTrackerUtils.expose(view.stockDetails, spm, param);
            }
        }
    }

    /**
     * On an RPC error any intro already shown stays; only an empty cell is refreshed.
     */
    @Override
    public final void onException(Exception e, RpcTask task) {
        super.onException(e, task);
        notifyIfEmpty();
    }

    /**
     * Builds the new intro model, schedules a refresh through the lazy loader, asks for quotes of
     * the model's plates and writes the model to the disk cache before saving the executives data.
     */
    @Override
    public final void onSuccess(Object result) {
        IntroV51ResultPB resultPb = (IntroV51ResultPB) result;
        super.onSuccess(resultPb);
        if (resultPb != null) {
            introModel = new SDIntroModel(resultPb);
            // The refresh is handed to the lazy loader with this cell's parent type and selection
            // state instead of being run here.
            StockDetailRpcLazyLoader.getInstance().runIfNeeded(new NotifyIntroRunnable(this), mParentType, isSelected);
            requestPlateQuotes(introModel.getPlateIds());
            StockDiskCacheManager.INSTANCE.put(introCacheKey, introModel);

            // The EXECUTIVES block, or the last one if several match, is stored as JSON; if none
            // matches, the null model is what gets serialized.
            if (resultPb.introBlockV51s != null && resultPb.introBlockV51s.size() != 0) {
                if (tinyPrefs == null) {
                    tinyPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), "STOCK.TINY");
                }

                IntroBlockV51PB tinyModel = null;
                for (IntroBlockV51PB block : (List<IntroBlockV51PB>) resultPb.introBlockV51s) {
                    if ("EXECUTIVES".equals(block.blockId)) {
                        tinyModel = block;
                    }
                }
                String tinyData = JSON.toJSONString(tinyModel);
                Logger.logDebug(TAG, TEMP_LOG_TAG,"tiny data: " + tinyData);
                tinyPrefs.putString(tinyKeyPrefix, tinyData);
                tinyPrefs.apply();
            }
        }
    }

    /**
     * A failed result keeps existing content, as onException does.
     */
    @Override
    public final void onFail(Object result) {
        super.onFail((IntroV51ResultPB) result);
        notifyIfEmpty();
    }

    /**
     * Each request asks for the profile of this cell's stock code.
     */
    @Override
    public final CellRequest createRequest() {
        return new StockDetailHSIntroRequest(stockDetails.stockCode);
    }

    /**
     * The cell always occupies one item.
     */
    @Override
    public int getChildCellItemCount() {
        return 1;
    }

    /**
     * When the cell is selected and requestState is not 0, it refreshes again.
     */
    @Override
    public void isSelect(boolean isSelect) {
        super.isSelect(isSelect);
        Logger.logDebug(TAG, TEMP_LOG_TAG, "isSelectCallback, select: " + isSelect + ", requestState: " + requestState);
        if (isSelect && requestState != 0) {
            onRefresh();
        }
    }

    /**
     * Sets up sizes, loads cached intro and plate models so onDisplay can show data before any
     * request returns, reads theme colors and parses the "more" flags from config.
     */
    @Override
    public void onCreate(Context context, CellBasicInfo info, Map bundleData) {
        super.onCreate(context, info, bundleData);

        // Converted to pixels once here; text sizes stay in dp and are applied with
        // COMPLEX_UNIT_DIP.
        itemMargin = StockGraphicsUtils.dpToPx(getContext(), 15);
        rowSpacing = StockGraphicsUtils.dpToPx(getContext(), 12);

        titleTextSize = 15;
        valueTextSize = 14;

        introModel = (SDIntroModel) StockDiskCacheManager.INSTANCE.get(introCacheKey, SDIntroModel.class);
        plateModel = (SDIntroPlateModel) StockDiskCacheManager.INSTANCE.get(plateCacheKey, SDIntroPlateModel.class);

        titleColor = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_intro_title_text_color);
        moreColor = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_intro_title_more_color);
        nameColor = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_intro_name_text_color);
        valueColor = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_intro_normal_value_text_color);
        plateNameColor = ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_intro_plate_name_text_color);

        // If the config is missing or is not valid JSON, the map stays empty, so every "more" link
        // on a block with a blockId is built INVISIBLE.
        blockMoreFlags = new HashMap();
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService
                .class.getName());
        String config = configService.getConfig("kAFWealthStockMaterialTinyKey");

        Logger.logDebug(TAG, TEMP_LOG_TAG,"config str: " + config);

        JSONObject object = null;
        try {
            object = JSON.parseObject(config);
        } catch (Exception e) {
            Logger.logError(TAG, TEMP_LOG_TAG, "config str parse json error: " + e.toString());
        }

        if (object != null) {
            blockMoreFlags.put("SHAREHOLDERS", object.getString("SHAREHOLDERS"));
            blockMoreFlags.put("REVENUE", object.getString("REVENUE"));
            blockMoreFlags.put("EXECUTIVES", object.getString("EXECUTIVES"));
        }

        // Reset on each create so onResume does not reuse an old plate request flag.
        pendingRefresh = false;
    }

    /**
     * Cancels the pending plate request so its response is no longer delivered to this cell.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPlateRequest();
    }

    /**
     * Reuses root only when it has this layout's id and carries the plate map tag; reuse skips
     * rebuilding and keeps the loadingView and contentLayout found at the last inflation.
     */
    @Override
    public View onDisplay(View root, int index) {
        boolean reused = false;
        if(root != null && root.getId() == R.id.sd_hs_layout){
            plateViews = (Map) root.getTag(R.id.sd_hsintro_data_content_flag);
            if (plateViews != null) {
                rootView = root;
                reused = true;
            }
        }

        // A fresh root is inflated, themed day or night, and built from the current intro model.
        if (!reused) {
            rootView = mLayoutInflater.inflate(R.layout.stockdetail_hs_intro_view, null);
            loadingView = (AFModuleLoadingView) rootView.findViewById(R.id.sd_hs_info_loading);
            loadingView.setOnLoadingIndicatorClickListener(this);
            contentLayout = (LinearLayout) rootView.findViewById(R.id.sd_hs_info_content);
            if (ThemeManager.getInstance().isNightTheme()) {
                loadingView.toggleToNight();
            } else {
                loadingView.toggleToDay();
            }
            loadingView.setBackgroundColor(ThemeUtils.getThemedColor(mContext, R.color.jn_stockdetail_info_background_color));
            bindIntroModel(introModel);
        }

        // Quotes are rebound on both paths so reused views show the latest plateModel.
        bindPlateQuotes(plateModel);

        // Empty intro: requestState 0 shows state 3 with the empty text, a positive state shows 1,
        // a negative one shows 0. Any content shows state 2.
        if (isIntroEmpty()) {
            loadingView.setVisibility(View.VISIBLE);
            if (requestState == 0) {
                loadingView.showState(3);
                loadingView.setEmptyText(stockEmtryDataText);
            } else if (requestState > 0) {
                loadingView.showState(1);
            } else {
                loadingView.showState(0);
            }
        } else {
            loadingView.showState(2);
        }
        return rootView;
    }

    /**
     * Tapping the loading indicator retries the request.
     */
    @Override
    public void onIndicatorClick() {
        onRefresh();
    }

    /**
     * If pendingRefresh is set and the intro has plate ids, quotes are fetched again and the flag
     * is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh && introModel != null && introModel.getPlateIds() != null && introModel.getPlateIds().size() != 0) {
            requestPlateQuotes(introModel.getPlateIds());
            pendingRefresh = false;
        }

        // These three blocks are marked expanded on each resume.
        expandedBlocks.put("REVENUE", true);
        expandedBlocks.put("SHAREHOLDERS", true);
        expandedBlocks.put("EXECUTIVES", true);
    }

}
