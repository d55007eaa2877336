/*
 * Renders the stock detail header: a large price with either a change line or a status text, and a
 * grid of labelled quotation cells. init picks a normal or big layout by screen width and looks up
 * the views. updateKeyInfo refreshes the price area and flashes a colored background when the
 * price moves between two real values. updateQuotationInfo first lays the cells out (two on top,
 * two below, the rest in rows of three) and, once marked initialized, only rewrites their values.
 * valueViews, filled by bindPairView, is the state shared between the layout pass and the
 * value-only pass, and lastPrice carries the shown price from one updateKeyInfo call to the next.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.CAS;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.StockDetailActivity;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneBizModel;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneModel;
import com.belrovia.wealth.stock.stockdetail.model.SDStockQZoneQuotation;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTextUtil;
import com.belrovia.wealth.stock.stockdetail.util.StringUtils;
import com.belrovia.wealth.uiwidget.common.ui.view.AutoScaleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDStockDetailInfoView extends LinearLayout {

    private Context context;
    private AutoScaleTextView priceTv;
    private TextView increaseNumTv;
    private TextView statusTv;
    private RelativeLayout upTopContainer;
    private RelativeLayout upDownContainer;
    private LinearLayout expandContainer;

    /**
     * Starting at "--" means the first real price is set without a flash, because updateKeyInfo
     * animates only when neither the old nor the new price is "--".
     */
    private String lastPrice = "--";
    /**
     * Maps a model mKey to the value view bound for it, so later updates reach cells without
     * rebuilding them.
     */
    private Map valueViews;//成员变量缓存控件
    /**
     * Once true, updateQuotationInfo only rewrites values; it takes the isFromFullOrService flag
     * of a building call, so a build with false is followed by another full build.
     */
    private boolean quotationInited;

    /**
     * Fallback labels by index for models whose mName is null; package-visible, and null skips the
     * fallback.
     */
    String[] defaultNames=null;
    final String defaultValue="--";
    private boolean isBigScreen;
    private int verticalPairLayout = R.layout.stockdetail_smart_quoto_vertical_pair;
    private int horizontalPairLayout = R.layout.stockdetail_smart_quoto_horizontal_pair;

    public SDStockDetailInfoView(Context context) {
        super(context);
        init(context);
    }

    public SDStockDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The big layout is used only when hosted by StockDetailActivity and the display is at least
     * 1080 px wide; a 720 px wide screen keeps stockdetail_info_layout. Both layouts must define
     * all six view ids looked up below.
     */
    private void init(Context context) {
        this.context = context;
        this.isBigScreen = false;
        Point outSize = new Point();
        if (this.getContext() instanceof StockDetailActivity) {
            StockDetailActivity mActivity = (StockDetailActivity) context;
            WindowManager wm = mActivity.getWindowManager();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(outSize);
                if (outSize.x >= 1080) {
                    this.isBigScreen = true;
                }
            }
        }
        int resId = R.layout.stockdetail_info_layout;
        if (this.isBigScreen) {
            resId = R.layout.stockdetail_info_layout_big;
        }
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Passing this as root with attachToRoot false gives the inflated view LinearLayout params
        // from its XML before addView attaches it.
        View containerView = inflater.inflate(resId,this,false);
        addView(containerView);

        priceTv = (AutoScaleTextView) containerView.findViewById(R.id.stock_condition_price_tv);
        increaseNumTv = (TextView) containerView.findViewById(R.id.stock_condition_increase_num);
        statusTv = (TextView) containerView.findViewById(R.id.stock_condition_status);
        upTopContainer = (RelativeLayout) containerView.findViewById(R.id.stock_quotation_container_up_top);
        upDownContainer = (RelativeLayout) containerView.findViewById(R.id.stock_quotation_container_up_down);
        expandContainer = (LinearLayout) containerView.findViewById(R.id.stock_quotation_container_expand);
        setOrientation(LinearLayout.VERTICAL);
        expandContainer.setVisibility(View.VISIBLE);
        valueViews = new HashMap();
        quotationInited=false;
    }

    /**
     * Places a cell in a two-slot container: the first child (count 0) aligns to the parent's left
     * and the second (count 1) to its right. Callers put at most two cells in each container, and
     * values here get no letter spacing.
     */
    private void addVerticalPair(final RelativeLayout container, SDStockQZoneBizModel model) {
        verticalPairLayout = R.layout.stockdetail_smart_quoto_vertical_pair_big;
        View pairView = LayoutInflater.from(getContext()).inflate(verticalPairLayout, container, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (container.getChildCount() == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        container.addView(pairView, params);
        bindPairView(pairView, model, false);
    }

    /**
     * Lays cells out in rows of three slots inside expandContainer, padding the given list with
     * nulls so the last row is full; the caller's list is changed by this padding. Example: 5
     * models give rowNum 1, left 2, then rowNum 2 and one null added, making 6 entries.
     */
    private void addHorizontalPairs(List models) {
        if(models.size()==0){
            return;
        }
        int num=3;//每行3个元素
        int rowNum = models.size() / num;
        int left=models.size()%num;
        if(left>0){
            rowNum=rowNum+1;//不够一行
            // Adds nulls until left reaches 3: one for left 2, two for left 1.
            for(;left/num==0;left++){
                models.add(null);
            }
        }

        for (int row = 0; row < rowNum; row++) {
            LinearLayout rowContainer = new LinearLayout(this.context);
            rowContainer.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            expandContainer.addView(rowContainer, rowContainerParams);

            for (int i = 0; i < num; i++) {
                SDStockQZoneBizModel model = (SDStockQZoneBizModel) models.get(row * num + i);
                // A null slot becomes an empty weight-1 TextView that holds its place in the row.
                if (model == null) {
                    TextView empty = new TextView(this.context);
                    LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    emptyParams.weight = 1;
                    rowContainer.addView(empty, emptyParams);
                } else {
                    horizontalPairLayout = R.layout.stockdetail_smart_quoto_horizontal_pair_big;
                    View pairView = LayoutInflater.from(getContext()).inflate(horizontalPairLayout, rowContainer, false);
                    rowContainer.addView(pairView);
                    bindPairView(pairView, model, true);
                }
            }
        }
    }

    /**
     * Registers the value view under model.mKey, themes both texts, then fills value and label; a
     * null model hides both views. The stripped label is written back into model.mName, so the
     * model keeps the shortened name.
     */
    private void bindPairView(View view, SDStockQZoneBizModel model, boolean useLetterSpace) {
        TextView lableTv = (TextView) view.findViewById(R.id.horizontal_pair_lable);
        AutoScaleTextView valueTv = (AutoScaleTextView) view.findViewById(R.id.horizontal_pair_value);


        if(model!=null){
            valueViews.put(model.mKey,valueTv);
        }
        //设置颜色
        lableTv.setTextColor(ThemeUtils.getThemedColor(getContext(),R.color.qzone_cell_name_color));
        valueTv.setTextColor(ThemeUtils.getThemedColor(getContext(),R.color.qzone_cell_value_color));

        if (null != model) {
            // 设置“--”或数字
            if (!TextUtils.isEmpty(model.mValue)) {
                // Non-empty values are trimmed and set through setResizeText; empty or null values
                // show "--".
                valueTv.setResizeText(TextUtils.isEmpty(model.mValue) ? defaultValue : model.mValue.trim());
            } else {
                valueTv.setText(defaultValue);
            }

            // 设置指标名称
            if (!TextUtils.isEmpty(model.mName)) {
                // Strips every occurrence of "延" if the name has one, else of "TTM"; for example
                // "PETTM" becomes "PE". With neither, name stays empty and replace leaves mName as
                // it was.
                String name = "";
                if(model.mName.contains("延")){
                    name="延";
                }
                if(TextUtils.isEmpty(name)){
                    if(model.mName.contains("TTM")){
                        name="TTM";
                    }
                }

                model.mName=model.mName.replace(name,"");
                lableTv.setText(model.mName);
                // In row cells a two-character label is spread with four spaces, so "PE" shows as
                // "P    E".
                if(model.mName.length()==2 && useLetterSpace){//长度为2的
                    lableTv.setText(new StringBuilder().append(model.mName.charAt(0)).append("    ").append(model.mName.charAt(1)).toString());
                }
            } else {
                lableTv.setText(defaultValue);
            }

        } else {
            // 设置empty样式
            lableTv.setVisibility(View.GONE);
            valueTv.setVisibility(View.GONE);
        }
    }

    /**
     * Rounds to nearest by adding 0.5 before truncation: 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Returns {price, change amount, rate or status}, all "--" for a null quotation. state "1" is
     * checked before status "1", so a quotation with both shows "退市". Otherwise,
     * priceChangeRatioState "1" with amount "0.12" and rate "1.5%" gives {price, "+0.12",
     * "+1.5%"}.
     */
    public String[] getStockPrices(SDStockQZoneQuotation qZoneQuotation) {
        String[] stockPrices = new String[3];
        stockPrices[0] = defaultValue;
        stockPrices[1] = defaultValue;
        stockPrices[2] = defaultValue;
        if (qZoneQuotation != null) {
            if ("1".equalsIgnoreCase(qZoneQuotation.state)) {
                stockPrices[0] = StringUtils.valueOrDash(qZoneQuotation.price);
                stockPrices[1] = "";
                stockPrices[2] = "退市";
            } else if ("1".equalsIgnoreCase(qZoneQuotation.status)) {
                stockPrices[0] = StringUtils.valueOrDash(qZoneQuotation.price);
                stockPrices[1] = "";
                stockPrices[2] = "停牌";
            } else {
                stockPrices[0] = StringUtils.valueOrDash(qZoneQuotation.price);
                stockPrices[1] = withPlusSign(qZoneQuotation, StringUtils.valueOrDash(qZoneQuotation.priceChangeRatioAmount));
                stockPrices[2] = withPlusSign(qZoneQuotation, StringUtils.valueOrDash(qZoneQuotation.priceChangeRatioRate));
            }
        }
        return stockPrices;
    }
    //当涨跌幅为--时，不加正号
    private static String withPlusSign(SDStockQZoneQuotation qZoneQuotation, String amount) {
        // The plus sign is added only when priceChangeRatioState is "1".
        if (!"--".equalsIgnoreCase(amount) && "1".equalsIgnoreCase(qZoneQuotation.priceChangeRatioState)) {
            amount = "+" + amount;
        }
        return amount;
    }

    /**
     * model must be non-null, while a null mQuotation yields "--" everywhere. For state "1" the
     * price shows "0.00", and neither the colors nor lastPrice are touched.
     */
    public void updateKeyInfo(SDStockQZoneModel model){
        if (null != model.mQuotation && "1".equals(model.mQuotation.state)) {
            CAS.setTextIfChanged(priceTv, "0.00");
            CAS.setVisibilityIfChanged(increaseNumTv, View.GONE);
            CAS.setVisibilityIfChanged(statusTv, View.VISIBLE);
            CAS.setTextIfChanged(statusTv, "退市");

        } else {
            String[] qZoneQuotations = getStockPrices(model.mQuotation);

            String price = qZoneQuotations[0];
            String increaseNum = qZoneQuotations[1];
            String status = qZoneQuotations[2];

            // Drives both the flash and the text colors; replaced by "3" below when a status text
            // is shown.
            String qZoneState = model.mQuotation != null ? model.mQuotation.priceChangeRatioState : "";

            /*
            *  添加带动画价格显示
             */
            if (price != null && !price.equals(lastPrice)) {// 只要price变化,就刷新界面,执行背景渐变动画
                int startColor = QuotationTextUtil.getQuotationAniBackColor(context, qZoneState);
                int endColor = ThemeUtils.getThemedColor(context, R.color.jn_stockdetail_quotation_ani_end_color);
                int centerColor = QuotationTextUtil.getQuotationAniCenterColor(context, qZoneState);
                int colors[] = null;
                // Example: "12.34" (5 chars) gets start, center and end stops; "123.45" (6 chars)
                // gets only start and center.
                if (price.length() <= 5) {//价格长度短，用3个颜色
                    colors = new int[3];
                    colors[0] = startColor;
                    colors[1] = centerColor;
                    colors[2] = endColor;
                } else {//价格长，用2个颜色
                    colors = new int[2];
                    colors[0] = startColor;
                    colors[1] = centerColor;
                }
                // No flash when either side is "--", so moving to or from an empty quote just sets
                // the text.
                if (!"--".equals(price) && !price.equals(lastPrice) && !"--".equals(lastPrice)) {
                    GradientDrawable paramsDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,colors);
                    // Starts transparent so the gradient stays invisible until the animator raises
                    // its alpha.
                    paramsDrawable.setAlpha(0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        priceTv.setBackground(paramsDrawable);
                    } else {
                        priceTv.setBackgroundDrawable(paramsDrawable);
                    }
                    AutoScaleTextView hintView = priceTv;
                    SDStockQZoneQuotation quotation = model.mQuotation;
                    if (hintView.getBackground() != null) {
                        // 涨、跌时背景闪动的最大透明度
                        int alpha;
                        // Peak alpha on the 0-255 scale: 51 (20%) for state "1", 38 (about 15%)
                        // for "2", and 0 otherwise, in which case the animation runs without
                        // showing anything.
                        if ("1".equals(quotation.priceChangeRatioState)) {
                            alpha = 51;
                        } else if ("2".equals(quotation.priceChangeRatioState)) {
                            alpha = 38;
                        } else {
                            alpha = 0;
                        }
                        Drawable showBackground = hintView.getBackground();
                        ObjectAnimator showAnimator = ObjectAnimator.ofInt(showBackground, "alpha", 0, alpha).setDuration(380L);
                        Drawable hideBackground = hintView.getBackground();
                        ObjectAnimator hideAnimator = ObjectAnimator.ofInt(hideBackground, "alpha", alpha, 0).setDuration(380L);
                        Logger.logDebug("WJM_ANI", "[stock_detail_info]", "alpha" + alpha);
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Fade-in then fade-out of the same drawable, 380 ms each and 760 ms in
                        // all, with BlinkAnimatorListener attached to the whole set.
                        animatorSet.play(showAnimator).before(hideAnimator);
                        animatorSet.addListener(new BlinkAnimatorListener(this, hintView));
                        animatorSet.start();
                    }
                }

                priceTv.setText(price);
                // Recorded only when the price changed, so the next call compares against the text
                // now shown.
                lastPrice = price;
            }

            StringBuilder builder = new StringBuilder();
            // Status mode hides the change line; increaseNumTv still receives the empty builder
            // text below.
            if ("停牌".equals(status) || "退市".equals(status)) {//停牌，退市
                CAS.setVisibilityIfChanged(increaseNumTv, View.GONE);
                CAS.setVisibilityIfChanged(statusTv, View.VISIBLE);
                CAS.setTextIfChanged(statusTv, status);
                qZoneState = "3";//停牌，退市

            } else {
                CAS.setVisibilityIfChanged(statusTv, View.GONE);
                CAS.setVisibilityIfChanged(increaseNumTv, View.VISIBLE);
                if (increaseNum != null) {
                    // Amount "+0.12" and rate "+1.5%" show as "+0.12     +1.5%".
                    builder.append(increaseNum + "     ");
                } else {
                    builder.append("-- ");
                }
                if (status != null && !"--".equals(status)) {
                    builder.append(status);
                } else {
                    builder.append("--");
                }
            }
            CAS.setTextIfChanged(increaseNumTv, builder.toString());
            // All three texts share one color chosen from the state, which is "3" in status mode.
            int color = QuotationTextUtil.getTopBackgroundColor(context, qZoneState);
            CAS.setTextColorIfChanged(priceTv, color);
            CAS.setTextColorIfChanged(increaseNumTv, color);
            CAS.setTextColorIfChanged(statusTv, color);
        }
    }

    /**
     * Before quotationInited, rebuilds all cells: indices 0-1 go to upTopContainer, 2-3 to
     * upDownContainer, and index 4 onward to rows of three. Afterwards only value texts change,
     * for models whose mKey was bound; other keys are ignored and empty values show "--".
     */
    public void updateQuotationInfo(List list,StockDetailsDataBase stockDetailsData,boolean isFromFullOrService){
        if(quotationInited){
            for (Object obj:list) {
                SDStockQZoneBizModel qqmModel=(SDStockQZoneBizModel)obj;
                if(valueViews.containsKey(qqmModel.mKey)) {
                    AutoScaleTextView mAutoScaleTextView = (AutoScaleTextView) valueViews.get(qqmModel.mKey);
                    if (mAutoScaleTextView != null) {
                        CAS.setResizeTextIfChanged(mAutoScaleTextView, TextUtils.isEmpty(qqmModel.mValue) ? defaultValue : qqmModel.mValue);
                    }
                }
            }
        }else{
            // Set before the empty-list return, so a first call with an empty list and a true flag
            // builds no cells, and later calls only look up valueViews.
            quotationInited=isFromFullOrService;
            if(null==list || list.size()==0){
                return;
            }
            upTopContainer.removeAllViews();
            upDownContainer.removeAllViews();
            expandContainer.removeAllViews();
            //先在上方垂直排列布置pair
            for (int i = 0; i < list.size(); i++) {
                // A null name takes defaultNames[i] when that array is set and long enough.
                if( ((SDStockQZoneBizModel) list.get(i)).mName==null && defaultNames!=null && i<defaultNames.length ) {
                    ((SDStockQZoneBizModel) list.get(i)).mName= defaultNames[i];
                }

                if(i<2){
                    addVerticalPair(upTopContainer, (SDStockQZoneBizModel) list.get(i));

                }else if(i>=4){
                    // 然后布置符合条件的，横向排列的pairs
                    List indicatorModels = new ArrayList();
                    // Copied into a new list because addHorizontalPairs pads its argument with
                    // nulls; the loop then stops, since the rows cover every remaining item.
                    indicatorModels.addAll(list.subList(4,list.size()));
                    addHorizontalPairs(indicatorModels);
                    break;
                }else{
                    addVerticalPair(upDownContainer, (SDStockQZoneBizModel) list.get(i));
                }
            }
        }

    }
}
