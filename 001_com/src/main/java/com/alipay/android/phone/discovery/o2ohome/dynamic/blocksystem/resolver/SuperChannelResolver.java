/*
 * Fills a home-page channel block from a JSON object: a promo area of coupon items at the top, and
 * a card area below that shows a food card, a talent card, or both side by side. resolve reads the
 * template ids from "_config" once, then picks a coupon layout by item count (a row for three or
 * more, a single column item for one or two) and a card layout by which of "meishi" and
 * "talentSay" are present. Inflated card views, the template ids and viewStatus live on the
 * resolver instance and are reused across calls, so the card area is rebuilt only when the layout
 * kind changes. Each shown section reports an exposure through SpmMonitorWrap with a running
 * index. A countdown listener switches between the countdown view and the "doing" view.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.DynamicCountDownView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class SuperChannelResolver implements IResolver {
    /**
     * Fallback title for the talent card when its data has no title.
     */
    public static final String               Talent_Default_Text = "达人探店";
    /**
     * The two side-by-side card views for the layout where both food and talent data are present;
     * inflated once on first need and re-added to cardWrap whenever the layout switches back to
     * that mode.
     */
    View[]                                   cards;

    /**
     * Shared layout params with zero width, wrap_content height (-2) and weight 1, so views added
     * with it split the row width equally. The same instance is passed to several addView calls,
     * in cardWrap and in the single coupon column.
     */
    LinearLayout.LayoutParams                params              = new LinearLayout.LayoutParams(0,
                                                                     -2, 1.0f);

    /**
     * food and talentSay are the single-card views for the food-only and talent-only layouts, each
     * inflated once on first use and then reused.
     */
    View                                     food;
    /**
     * Which card layout cardWrap currently holds: 0 none, 1 food only, 2 talent only, 4 both.
     * resolve compares against it so it clears and re-adds views only when the needed layout
     * differs.
     */
    int                                      viewStatus          = 0;
    View                                     talentSay;

    /**
     * Template ids for the row coupon, the single coupon, the paired card, the food card and the
     * talent card; all are filled together from the first data object's "_config" and kept for
     * later calls.
     */
    String                                   quanItem;
    String                                   singleItem;

    String                                   cardItem;
    String                                   foodItem;
    String                                   talentItem;

    public static class Holder extends ResolverHolder {

        public DynamicCountDownView brand_count_down;
        public View promo;
        public LinearLayout quanWrap;
        public View doing;
        public LinearLayout cardWrap;
        public View promoLine;

        /**
         * Finds the block's parts by position and tag. rootView's first child must be a ViewGroup
         * holding the promo header, the coupon LinearLayout and a divider at indexes 0 to 2, and
         * its second child must be the card LinearLayout. The countdown and "doing" views are
         * searched by tag anywhere below rootView, so a template with another structure makes
         * these casts or lookups fail.
         */
        public Holder(ViewGroup rootView) {
            ViewGroup promoWrap = (ViewGroup)rootView.getChildAt(0);
            promo = promoWrap.getChildAt(0);
            quanWrap = (LinearLayout) promoWrap.getChildAt(1);
            promoLine = promoWrap.getChildAt(2);

            cardWrap = (LinearLayout) rootView.getChildAt(1);

            brand_count_down = (DynamicCountDownView) rootView.findViewWithTag("brand_count_down");
            doing = rootView.findViewWithTag("doing");
        }

    }
    /**
     * No configuration object is supplied, and prepare does not use its config argument.
     */
    public Object getConfig() {
        return null;
    }

    /**
     * Builds one holder per child view; the view must be a ViewGroup with the structure Holder
     * expects.
     */
    @Override
    public ResolverHolder prepare(View childView, Object config) {
        return new Holder((ViewGroup) childView);
    }
    
    /**
     * Delegates with the framework's root view and data; the data is expected to be a fastjson
     * JSONObject.
     */
    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
       return resolve(context.rootView, holder, context.data);
    }

    /**
     * Binds one data object to the block and always returns true. The coupon and card sections are
     * each shown, replaced or hidden on their own.
     */
    public boolean resolve(View rootView, ResolverHolder holder, Object obj) {
        JSONObject data = (JSONObject)obj;
        final Holder flatHolder = (Holder) holder;


        // Runs once per resolver instance, so the first data object must carry "_config"; later
        // data objects' "_config" values are not read.
        if (quanItem == null) {
            // 读取模板配置
            quanItem = data.getJSONObject("_config").getString("quan");
            singleItem = data.getJSONObject("_config").getString("single");


            cardItem = data.getJSONObject("_config").getString("card");
            foodItem = data.getJSONObject("_config").getString("food");
            talentItem = data.getJSONObject("_config").getString("shop");
        }

        // 读取券数据
        JSONObject promo =  data.getJSONObject("promo");
        
        // Running exposure index. It becomes 1 once the promo item list exists, so the cards take
        // 2 and 3; with no item list the cards start at 1. Example: promo with four items plus
        // both cards gives 1, 2, 3; no promo and food only gives 1.
        int spmIndex = 0;
        if (promo != null) {
            JSONArray itemList = promo.getJSONArray("itemList");
            if (itemList != null)  {
               
                flatHolder.promo.setVisibility(View.VISIBLE);
                flatHolder.promoLine.setVisibility(View.VISIBLE);
                flatHolder.quanWrap.setVisibility(View.VISIBLE);
                
                Map<String, String> murlParams = new HashMap<String, String>();
                murlParams.put("adid", promo.getString("objectId"));
                // The promo exposure is reported whenever an item list is present, even an empty
                // one, and always under index 1.
                SpmMonitorWrap.behaviorExpose(rootView.getContext(),"a13.b42.c135." + (1) , murlParams);
  
                boolean useSpm = false;
                // Moving from a single item to a row clears the one column child first, so addItem
                // inflates row views from scratch instead of rebinding a column view as a row
                // item.
                if (itemList.size() >= 3) {
                    // 三个及以上的券横排展示
                    if (flatHolder.quanWrap.getChildCount() == 1) {
                        // 之前是单券, 先清空
                        flatHolder.quanWrap.removeAllViews();
                    }
                    addItem(
                        flatHolder.quanWrap,
                        promo.getJSONArray("itemList"),
                        quanItem, "LORREZO@home_super_channel_quan");
                    useSpm = true;
                } else if (itemList.size() < 3 && itemList.size() > 0){
                    // 单券
                    if (flatHolder.quanWrap.getChildCount() >= 3) {
                        // 横排清空
                        flatHolder.quanWrap.removeAllViews();
                    }
                    // Any existing row of three or more is cleared so columnItem inflates its own
                    // single view; only the first list item is shown here.
                    columnItem(flatHolder.quanWrap,
                               promo.getJSONArray("itemList"),
                               singleItem, "LORREZO@home_super_channel_column_quan");
                    useSpm  = true;
                }

                // endDesc sets the countdown's end text only when it is non-empty; otherwise the
                // text from an earlier bind stays.
                if (useSpm) {
                    String endDesc = promo.getString("endDesc");
                    if (!TextUtils.isEmpty(endDesc)) {
                        TextView endBlock = (TextView) flatHolder.brand_count_down.findViewWithTag("end_block");
                        endBlock.setText(endDesc);

                    }

                    spmIndex = 1; 
                } else {
                    // An empty item list lands here: the promo section is hidden but the index is
                    // still advanced to 1.
                    spmIndex = 1;
                    flatHolder.promo.setVisibility(View.GONE);
                    flatHolder.promoLine.setVisibility(View.GONE);
                    flatHolder.quanWrap.setVisibility(View.GONE);
                }
            } else {
                flatHolder.promo.setVisibility(View.GONE);
                flatHolder.promoLine.setVisibility(View.GONE);
                flatHolder.quanWrap.setVisibility(View.GONE);
            }
        } else {
            flatHolder.promo.setVisibility(View.GONE);
            flatHolder.promoLine.setVisibility(View.GONE);
            flatHolder.quanWrap.setVisibility(View.GONE);
        }

        // 读取达人探店
        JSONObject talentSayData = data.getJSONObject("talentSay");
        // 读取美食
        JSONObject meishiData =  data.getJSONObject("meishi");

        // Both cards: the pair is inflated once, each title tinted with its own color (index 0
        // food, index 1 talent), and both are added with the weighted params so they share the
        // row.
        if (talentSayData != null && meishiData != null) {
            if (viewStatus != 4) {
                flatHolder.cardWrap.removeAllViews();
                if (cards == null) {
                    cards = new View[2];
                    int[] textColor = new int[] { Color.parseColor("#FF912C"),
                            Color.parseColor("#5DA6C4") };
                    for (int i = 0; i < cards.length; i++) {
                        cards[i] = PutiInflater
                                .from(flatHolder.cardWrap.getContext())
                                .inflate(cardItem,
                                        flatHolder.cardWrap, false,"LORREZO@home_super_channel_card",new HashMap<String,Actor>());
                        ViewGroup titleWrap = (ViewGroup)cards[i].findViewWithTag("titleWrap");
                        TextView titleView = (TextView)titleWrap.getChildAt(0);
                        titleView.setTextColor(textColor[i]);
                    }
                }

                flatHolder.cardWrap.addView(cards[0], params);
                flatHolder.cardWrap.addView(cards[1], params);
                viewStatus = 4;
            }

            // The exposure id is written into the caller's data object as "_spmId" before the
            // bind, so it is part of what the binder receives.
            spmIndex++;
            meishiData.put("_spmId", "a13.b42.c135." + (spmIndex));
            PutiBinder.from().bind(cards[0], meishiData, new Actor());
            cardSpm(meishiData, flatHolder.cardWrap, spmIndex);

            spmIndex++;
            talentSayData.put("_spmId", "a13.b42.c135." + (spmIndex));
            // An empty or missing title is replaced by Talent_Default_Text and written back into
            // the data, so the talent card always binds a title.
            String placehold = TextUtils.isEmpty(talentSayData.getString("title")) ? Talent_Default_Text : talentSayData.getString("title");
            talentSayData.put("title", placehold);
            PutiBinder.from().bind(cards[1], talentSayData, new Actor());

            cardSpm(talentSayData, flatHolder.cardWrap, spmIndex);
            // Runs after the title default is written, so the talent side counts as titled here
            // and only the branch that reveals the food card's title views can match.
            alignParentTop(meishiData, talentSayData);

        } else if (talentSayData != null) {
            // Talent only: one talent view, inflated once and reused; unlike the pair, it is added
            // without the weighted params.
            if (viewStatus != 2) {
                flatHolder.cardWrap.removeAllViews();
                if (talentSay == null) {
                    talentSay = PutiInflater.from(flatHolder.cardWrap.getContext())
                            .inflate(talentItem, flatHolder.cardWrap, false, "LORREZO@home_super_channel_shop",new HashMap<String,Actor>());
                }
                flatHolder.cardWrap.addView(talentSay);
                viewStatus = 2;
            }

            spmIndex++;
            talentSayData.put("_spmId", "a13.b42.c135." + (spmIndex));
            cardSpm(talentSayData, flatHolder.cardWrap, spmIndex);

            // 没有作者名和阅读数时隐藏作者区域
            View wrap = talentSay.findViewWithTag("authorWrap");
            // Visibility is set on every call before the bind, so a reused view gets it reset for
            // each data object.
            if (TextUtils.isEmpty(talentSayData.getString("authorName")) &&
                TextUtils.isEmpty(talentSayData.getString("readCount"))) {
                wrap.setVisibility(View.GONE);
            } else {
                wrap.setVisibility(View.VISIBLE);
            }

            PutiBinder.from().bind(talentSay, talentSayData, new Actor());
        } else if (meishiData != null) {
            // Food only: same reuse pattern as the talent view, with the exposure reported before
            // the bind.
            if (viewStatus != 1) {
                flatHolder.cardWrap.removeAllViews();
                if (food == null) {
                    food = PutiInflater.from(flatHolder.cardWrap.getContext())
                            .inflate(foodItem, flatHolder.cardWrap, false, "LORREZO@home_super_channel_food",new HashMap<String,Actor>());
                }
                flatHolder.cardWrap.addView(food);
                viewStatus = 1;
            }

            spmIndex++;
            meishiData.put("_spmId", "a13.b42.c135." + (spmIndex));
            cardSpm(meishiData, flatHolder.cardWrap, spmIndex);
            PutiBinder.from().bind(food, meishiData, new Actor());

        } else {
            // Neither card: the area is emptied and viewStatus reset to 0, so the next call with
            // card data re-adds views; the cached views are kept.
            flatHolder.cardWrap.removeAllViews();
            viewStatus = 0;
        }

        // 最后定义一次倒计时
        flatHolder.brand_count_down.setNotify(new DynamicCountDownView.CountDownNotify() {

            @Override
            public void notify(int type, long[] days) {
                // Type 2 hides the countdown and shows "doing"; type 1 and any other type fall
                // through to show the countdown. The listener is replaced on each resolve call.
                if (type == 1) {
// do nothing
                } else if (type == 2) {
                    toogleCountDown(flatHolder, false);
                    return;
                }
                // 其他情况判据, 作为  开启
                toogleCountDown(flatHolder, true);
            }
        });
        return true;
    }

    /**
     * Shows the countdown and hides "doing" when countDownView is true, and the reverse when
     * false; each visibility is set only when it differs from the current one.
     */
    final void toogleCountDown(final Holder flatHolder, boolean countDownView) {
        if (countDownView) {
            if (flatHolder.brand_count_down.getVisibility() !=  View.VISIBLE) {
                flatHolder.brand_count_down.setVisibility(View.VISIBLE);
            }

            if (flatHolder.doing.getVisibility() != View.GONE) {
                flatHolder.doing.setVisibility(View.GONE);
            }

        } else {
            if (flatHolder.brand_count_down.getVisibility() != View.GONE) {
                flatHolder.brand_count_down.setVisibility(View.GONE);
            }

            if (flatHolder.doing.getVisibility() != View.VISIBLE) {
                flatHolder.doing.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reports one exposure with the item's objectId as adid under the given index; view only
     * supplies the context.
     */
    private void cardSpm(JSONObject item, View view, int spmIndex) {
        Map<String, String> murlParams = new HashMap<String, String>();
        murlParams.put("adid", item.getString("objectId"));
        SpmMonitorWrap.behaviorExpose(view.getContext(),"a13.b42.c135." + spmIndex, murlParams);
    }

    /**
     * Works on the paired cards. When only the food side has a title or subtitle it makes
     * cards[1]'s title views visible, and when only the talent side has one it makes cards[0]'s
     * visible, so both cards keep the same top area. It only sets views visible, never hides them,
     * and skips tags a card lacks.
     */
    private void alignParentTop(JSONObject meishiData, JSONObject talentSayData) {
        boolean meishi = meishiData != null && (!TextUtils.isEmpty(meishiData.getString("title"))||
                                                      !TextUtils.isEmpty(meishiData.getString("subTitle")));
        boolean talentSay = talentSayData != null && (!TextUtils.isEmpty(talentSayData.getString("title"))||
                                                      !TextUtils.isEmpty(talentSayData.getString("subTitle")));;
        if (meishi && !talentSay) {
            // 两个 item, 第二个没有 title, 第一个有, 把第二个的标题区域显示出来
            if (cards != null && cards.length > 0) {
                View mainTitle = cards[1].findViewWithTag("title_main");
                if (mainTitle != null) {
                    mainTitle.setVisibility(View.VISIBLE);
                }
                View subTitle = cards[1].findViewWithTag("title_sub");
                if (subTitle != null) {
                    subTitle.setVisibility(View.VISIBLE);
                }
            }
        }

        if (!meishi && talentSay) {
            // 两个 item, 第一个没有 title, 第二个有, 把第一个的标题区域显示出来
            if (cards != null && cards.length >= 2) {
                View mainTitle = cards[0].findViewWithTag("title_main");
                if (mainTitle != null) {
                    mainTitle.setVisibility(View.VISIBLE);
                }
                View subTitle = cards[0].findViewWithTag("title_sub");
                if (subTitle != null) {
                    subTitle.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows the first list item in one column view, reusing wrap's first child if there is one; a
     * two-item list still shows only item 0. After binding it adjusts the price line, styles the
     * button and condition backgrounds, and finally lets omitLastView drop the discount label when
     * space is short.
     */
    private void columnItem(LinearLayout wrap, JSONArray itemList,
            String itemId , String layKey) {

        if (itemList == null || itemList.size() <= 0)
            return;

        View targetView = null;
        if (wrap.getChildCount() == 0) {
            targetView = PutiInflater.from(wrap.getContext()).inflate(itemId, wrap, false, layKey,new HashMap<String,Actor>());
            wrap.addView(targetView, params);
        } else {
            targetView = wrap.getChildAt(0);
        }

        JSONObject item = itemList.getJSONObject(0);

        PutiBinder.from().bind(targetView, item, new Actor());
        
        TextView originText = (TextView)targetView.findViewWithTag("origin_price");
        TextView originUnit = (TextView)targetView.findViewWithTag("origin_unit");

        TextView btnText = (TextView) targetView.findViewWithTag("click_button");
        TextView conditionText = (TextView)targetView.findViewWithTag("interest_bg");

        String orignalAmount = item.getString("originalAmount");
        String applyCondition = item.getString("applyCondition");
        // The original-price slot shows, in order of preference: the original amount struck
        // through with its unit, or else the apply condition without unit or strike, or else
        // nothing.
        if (originText instanceof TextView) {
            if (!TextUtils.isEmpty(orignalAmount)){
                originText.setVisibility(View.VISIBLE);
                originUnit.setVisibility(View.VISIBLE);
                originText.setText(orignalAmount);
                originText.setPaintFlags(originText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (!TextUtils.isEmpty(applyCondition)) {
                originText.setVisibility(View.VISIBLE);
                originUnit.setVisibility(View.GONE);

                originText.setText(applyCondition);
                // The view is reused, so the strike-through set for an original price has to be
                // cleared when the condition text takes its place. Only that flag is cleared.
                originText.setPaintFlags(originText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                originText.setVisibility(View.GONE);
                originUnit.setVisibility(View.GONE);
            }
        }

        if (btnText instanceof TextView) {
            // Eight radii, two per corner, all 2dp, give every corner the same rounding.
            final int roundSize = CommonUtils.dp2Px(2);
            float[] rid = new float[] { roundSize, roundSize,
                    roundSize, roundSize, roundSize, roundSize,
                    roundSize, roundSize, };

            btnText.setBackgroundDrawable(createRoundBg(0xffff3b4f, rid));
        }

        if (conditionText instanceof TextView) {
            // Radii run top-left, top-right, bottom-right, bottom-left as x,y pairs, so only the
            // two right-hand corners are rounded by 1dp.
            final int roundSize = CommonUtils.dp2Px(1);
            float[] rid = new float[] { 0, 0, roundSize, roundSize,
                    roundSize, roundSize, 0, 0, };

            conditionText.setBackgroundDrawable(createRoundBg(0xffffe2ea, rid));
        }
        omitLastView(targetView);
    }

    /**
     * Builds a filled rectangle with the given color and per-corner radii; rid must hold eight
     * values, as GradientDrawable.setCornerRadii requires. A new drawable is made on each call, so
     * views do not share one background.
     */
    GradientDrawable createRoundBg(int color, float rid[]) {
        GradientDrawable gd = new GradientDrawable();
        gd.mutate();
        gd.setColor(color);
        gd.setCornerRadii(rid);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.mutate();
        return gd;
    }

    /**
     * Keeps wrap at three visible items bound to the first three list entries, reusing existing
     * children first. A list under three items gives style 0, so nothing is bound and every
     * existing child is hidden. Example: with five children and five items, children 0 to 2 are
     * rebound and shown, and 4 then 3 are hidden; with no children, three views are inflated and
     * bound.
     */
    private void addItem(LinearLayout wrap, JSONArray itemList,
            String itemId, String layKey) {
        int style = 0;
        if (itemList != null) {
            style = itemList.size() >= 3 ? 3 : 0;
            if (style == 0) {
                LogCatLog.e("SuperChannelResolver",  "Quan item less than 3.");
            }
        }

        final int hasChild = wrap.getChildCount();
        final int templateSum = style;
        int assignAmount = Math.min(hasChild, templateSum);

        for (int i = 0; i < assignAmount; i++) {
            JSONObject item = itemList.getJSONObject(i);
            View targetView = wrap.getChildAt(i);
            // Rebound children are made visible again, since an earlier call may have hidden them.
            targetView.setVisibility(View.VISIBLE);
            Actor actor = new Actor();
            PutiBinder.from().bind(targetView, item, actor);
            showDiscountView(targetView, item.getString("interestPoint"));
        }

        if (hasChild > templateSum) {
            for (int i = hasChild - 1; i > templateSum - 1; i--) {
                wrap.getChildAt(i).setVisibility(View.GONE);
            }
        } else if (hasChild < templateSum) {
            // New views get their own weighted params so the three items share the row width.
            LayoutParams params = new LayoutParams(0, -2, 1.0f);
            for (int i = hasChild; i < templateSum; i++) {
                View view = PutiInflater.from(wrap.getContext()).inflate(itemId, wrap, false, layKey,new HashMap<String,Actor>());
                wrap.addView(view, params);
                JSONObject item = itemList.getJSONObject(i);
                PutiBinder.from().bind(view, item, new Actor());
                showDiscountView(view, item.getString("interestPoint"));
            }
        }
    }

    /**
     * Estimates the horizontal space left for the discount label: screen width minus fixed gaps
     * and the measured widths of the button and four price views. The fixed part totals 87 + 14 +
     * 5 + 2×4 + 2×12 = 138dp in pixels. Example at 3px per dp on a 1080px screen with a 150px
     * button and 300px of price views: 1080 − 414 − 150 − 300 = 216px.
     */
    private int calculateEmpty(View targetView) {
        View originText = targetView.findViewWithTag("origin_price");
        View originUnit = targetView.findViewWithTag("origin_unit");
        View amountText = targetView.findViewWithTag("current_price");
        View amounUnit = targetView.findViewWithTag("current_unit");
        View btnText = targetView.findViewWithTag("click_button");

        final int padding = CommonUtils.dp2Px(12);
        final int margin = CommonUtils.dp2Px(4);
        final int minWidth = CommonUtils.dp2Px(87);
        final int spaceBetween = CommonUtils.dp2Px(14);
        final int btnWidth = CommonUtils.getViewWidth(btnText);
        final int btnMarginLeft = CommonUtils.dp2Px(5);

        return CommonUtils.getScreenWidth() - minWidth - spaceBetween
                - (btnWidth + btnMarginLeft) - margin * 2 - padding * 2
                - CommonUtils.getViewWidth(amountText)
                - CommonUtils.getViewWidth(originUnit)
                - CommonUtils.getViewWidth(amounUnit)
                - CommonUtils.getViewWidth(originText);
    }

    /**
     * Shows the discount label with a right-rounded background, and the arrow, only when the
     * condition info and discount views exist and text is non-empty; otherwise it hides whichever
     * of label and arrow exists. The text itself is not set here.
     */
    private void showDiscountView(View targetView, String text) {
        ImageView triangle = (ImageView) targetView.findViewWithTag("condition_arrow");

        View conditionInfo = targetView.findViewWithTag("condition_info");
        View discountText = targetView.findViewWithTag("condition_discount");
        if (conditionInfo == null || discountText == null || TextUtils.isEmpty(text)) {
                if (discountText != null) {
                    discountText.setVisibility(View.GONE);
                }
                if (triangle != null) {
                    triangle.setVisibility(View.GONE);
                }
                return;
        }
        discountText.setVisibility(View.VISIBLE);
        final int roundSize = CommonUtils.dp2Px(1);
        float[] rid = new float[] { 0, 0, roundSize, roundSize,
                roundSize, roundSize, 0, 0, };

        discountText.setBackgroundDrawable(createRoundBg(0xffffffff, rid));
        if (triangle != null) {
            triangle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the discount label when its measured width is larger than the space calculateEmpty
     * leaves, and shows it otherwise, whatever its state before the call.
     */
    private void omitLastView(View targetView) {
        View discountText = targetView.findViewWithTag("condition_discount");
        int priceWidth = CommonUtils.getViewWidth(discountText);
        if (priceWidth > calculateEmpty(targetView)) {
            discountText.setVisibility(View.GONE);
        } else {
            discountText.setVisibility(View.VISIBLE);
        }
    }
}
