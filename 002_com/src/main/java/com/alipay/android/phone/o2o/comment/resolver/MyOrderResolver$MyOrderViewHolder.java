/*
 * Binds one order row of a templated list: updateView reads an order JSON object, fills the
 * shop/item title, amount, date, cuisine, logo and optional survey banner, and builds one
 * publish-comment scheme URL shared by the row and its comment button. The holder subscribes to
 * OrderRefreshMessage only while its root view is attached, and hides the whole row when a refresh
 * names the order it currently shows. The orderId field links the two paths: updateView sets it
 * and onRouteMessage compares against it. Clicks are handed to SurveyClickListener,
 * OrderRowClickListener and CommentButtonClickListener, which receive this holder.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.comment.message.OrderRefreshMessage;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class MyOrderResolver$MyOrderViewHolder extends IResolver.ResolverHolder implements View.OnAttachStateChangeListener, IRouteCallback<BaseRouteMessage> {
    /**
     * Static, so all holders share one value; each constructor recomputes it from an 80x60 dp
     * request, and updateView uses it as the logo load size.
     */
    private static Size imageSize;
    public View itemView;
    Context context;
    String rpcType;
    String fromSource;
    private APImageView portraitView;
    private APTextView shopNameView;
    private APTextView descView;
    private APTextView timeView;
    public View mLineView;
    private APLinearLayout commentBtnLayout;
    APTextView commentBtn;
    private TextView cuisineView;
    private APRelativeLayout surveyLayout;
    private APTextView surveyTitleView;
    private String orderId;
    private View rootView;
    String itemId;
    JSONObject orderData;

    public MyOrderResolver$MyOrderViewHolder(View root) {
        this.context = root.getContext();
        this.rootView = root;
        // ImageBrowserHelper picks the nearest supported size to 80x60 dp, so the bound logo size
        // may differ slightly from that request.
        imageSize = ImageBrowserHelper.getInstance().getNearestImageSize(CommonUtils.dp2Px(80.0F), CommonUtils.dp2Px(60.0F));
        this.itemView = root.findViewWithTag("order_details");
        this.portraitView = (APImageView)root.findViewWithTag("iv_portrait");
        this.shopNameView = (APTextView)root.findViewWithTag("tv_shop_name");
        this.descView = (APTextView)root.findViewWithTag("tv_desc");
        this.timeView = (APTextView)root.findViewWithTag("tv_time");
        this.mLineView = root.findViewWithTag("line_view_order");
        this.commentBtnLayout = (APLinearLayout)root.findViewWithTag("btn_comment_layout");
        this.commentBtn = (APTextView)root.findViewWithTag("btn_comment");
        this.surveyLayout = (APRelativeLayout)root.findViewWithTag("layout_order_survey");
        this.surveyTitleView = (APTextView)root.findViewWithTag("tv_order_survey_title");
        this.cuisineView = (APTextView)root.findViewWithTag("cuisine");
        // Removing before adding means this constructor leaves at most one registration of this
        // holder on the root, so attach and detach subscribe and unsubscribe once each.
        this.rootView.removeOnAttachStateChangeListener(this);
        this.rootView.addOnAttachStateChangeListener(this);
    }

    /**
     * Compares against the orderId from the last updateView; until updateView runs, orderId is
     * null and TextUtils.equals matches only a message whose orderId is also null.
     */
    public void onRouteMessage(BaseRouteMessage baseRouteMessage) {
        if (baseRouteMessage instanceof OrderRefreshMessage) {
            OrderRefreshMessage orderRefreshMessage = (OrderRefreshMessage)baseRouteMessage;
            if (TextUtils.equals(this.orderId, orderRefreshMessage.orderId) && this.rootView != null) {
                // Hides the whole root rather than itemView, so the separator and buttons vanish
                // with the row.
                this.rootView.setVisibility(View.GONE);
                O2OLog.getInstance().debug("order_comment", "my order publish success, view gone");
            }
        }
    }

    /**
     * Subscription lives only while attached, pairing with the unsubscribe on detach so a recycled
     * or removed row stops receiving refreshes.
     */
    public void onViewAttachedToWindow(View view) {
        RouteManager.getInstance().subscribe(OrderRefreshMessage.class, this);
    }

    public void onViewDetachedFromWindow(View view) {
        RouteManager.getInstance().unSubscribe(OrderRefreshMessage.class, this);
    }

    /**
     * fromSource is the list type from MyOrderResolver; it selects the tracking tag and bizSource
     * suffix below and may be rewritten here before use.
     */
    public void updateView(JSONObject data, String fromSource) {
        this.orderData = data;
        this.fromSource = fromSource;
        String time;
        String shopName;
        String itemTitle = null;
        String shopCuisine = null;
        this.rpcType = this.orderData.getString("rpcType");
        boolean alreadyComment = false;
        boolean hasItem;
        // fastjson getJSONObject returns null for a missing key, so hasItem is true only when
        // itemInfo holds an object.
        if (this.orderData.containsKey("itemInfo") && this.orderData.getJSONObject("itemInfo") != null) {
            hasItem = true;
        } else {
            hasItem = false;
        }

        if (hasItem) {
            this.itemId = this.orderData.getJSONObject("itemInfo").getString("itemId");
        } else {
            this.itemId = null;
        }

        this.orderId = this.orderData.getString("orderId");
        String orderConsume = this.orderData.getString("orderConsumeAmountText");
        String orderSave = this.orderData.getString("orderSaveAmountText");
        // Example: orderConsume "30.00" and orderSave "save 5" give "30.00 save 5"; an empty
        // orderSave leaves just "30.00".
        String amount = orderConsume + (TextUtils.isEmpty(orderSave) ? "" : " " + orderSave);
        String orderTimes;
        // SHOP orders show shop name, cuisine and amount; every other rpcType shows the item title
        // with the shop name on the cuisine line, and hides the amount.
        if (TextUtils.equals("SHOP", this.rpcType)) {
            long time1 = this.orderData.getLongValue("orderCreateDate");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // orderCreateDate is read as epoch milliseconds and formatted year-month-day in the
            // device's default time zone; a missing key gives 0.
            String date = format.format(Long.valueOf(time1));
            shopName = this.orderData.getString("shopName");
            orderTimes = this.orderData.getString("cuisine");
            time = date;
            this.descView.setVisibility(View.VISIBLE);
        } else {
            if (hasItem) {
                itemTitle = this.orderData.getJSONObject("itemInfo").getString("title");
                shopCuisine = this.orderData.getString("shopName");
            } else {
                // Without itemInfo the shop name becomes the title and the second line is empty.
                shopName = this.orderData.getString("shopName");
                shopCuisine = "";
                itemTitle = shopName;
            }

            time = this.orderData.getString("itemUseDate");
            this.descView.setVisibility(View.GONE);
            shopName = itemTitle;
            orderTimes = shopCuisine;
        }

        this.shopNameView.setText(shopName);
        this.descView.setText(amount);
        this.cuisineView.setText(orderTimes);
        this.timeView.setText(time);
        // Falls back to the loading_img_fail drawable when the logo cannot be shown.
        ImageBrowserHelper.getInstance().bindImage(this.portraitView, this.orderData.getString("shopLogo"), R.drawable.loading_img_fail, imageSize.getWidth(), imageSize.getHeight(), "O2O_common");
        JSONObject orderExtendInfo = this.orderData.getJSONObject("orderExtendInfo");
        // The banner shows only with a non-empty title; an empty jumpUrl still shows it, and
        // SurveyClickListener then ignores clicks.
        if (orderExtendInfo != null && !TextUtils.isEmpty(orderExtendInfo.getString("title"))) {
            this.surveyLayout.setVisibility(View.VISIBLE);
            String title = orderExtendInfo.getString("title");
            final String jumpUrl = orderExtendInfo.getString("jumpUrl");
            this.surveyTitleView.setText(title);
            this.surveyLayout.setOnClickListener(new SurveyClickListener(this, jumpUrl));
        } else {
            this.surveyLayout.setVisibility(View.GONE);
        }

        // getIntValue yields 0 for a missing key, so the button stays visible unless the flag is
        // positive.
        if (this.orderData.getIntValue("isAlreadyComment") > 0) {
            alreadyComment = true;
        }

        if (alreadyComment) {
            this.commentBtnLayout.setVisibility(View.GONE);
        } else {
            this.commentBtnLayout.setVisibility(View.VISIBLE);
        }

        String buttonContent = "去评价";
        // The button text is left untouched when no config service is available
        boolean hasConfigService = true;

        // Any exception while looking up or parsing O2O_COMMENT_BE_EVALUATED, such as a missing
        // value that parses to null, ends in the catch and keeps the default button text.
        try {
            ConfigService configService = (ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class);
            if (configService != null) {
                String commentBeEvaluated = configService.getConfig("O2O_COMMENT_BE_EVALUATED");
                JSONObject jsonData = JSON.parseObject(commentBeEvaluated);
                // An empty or absent endTitle also keeps the default text.
                if (!TextUtils.isEmpty(jsonData.getString("endTitle"))) {
                    buttonContent = jsonData.getString("endTitle");
                }
            } else {
                hasConfigService = false;
            }
        } catch (Exception ex) {
            O2OLog.getInstance().debug("MyOrderResolver", "parse config error: MyOrderResolver: " + ex.getMessage());
        }

        if (hasConfigService) {
            this.commentBtn.setText(buttonContent);
        }
        // The shop name is URL-encoded so spaces and '&' cannot break the query string; for
        // example "Cafe Bar" becomes "Cafe+Bar". A null or empty name is appended unchanged.
        String encodedShopName = this.orderData.getString("shopName");
        if (!TextUtils.isEmpty(encodedShopName)) {
            try {
                encodedShopName = URLEncoder.encode(encodedShopName, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                encodedShopName = this.orderData.getString("shopName");
            }
        }

        // itemTitle is reused here to hold the scheme URL; its earlier title value was already
        // written to the view.
        itemTitle = String.format("alipays://platformapi/startapp?appId=20000238&target=publishComment&tradeNo=%s", new Object[]{this.orderData.getString("orderId")});
        itemTitle = itemTitle + "&shopName=" + encodedShopName + "&shopId=" + this.orderData.getString("shopId");
        if (!TextUtils.isEmpty(this.fromSource)) {
            // The rewrite also updates the field, so the bizSource branch below sees
            // FROM_COMMENT_RESULT_SECOND.
            if ("FROM_COMMENT_RESULT".equals(this.fromSource)) {
                this.fromSource = "FROM_COMMENT_RESULT_SECOND";
            }

            // Example: list type FROM_WAITING_COMMENT with orderId A1 ends as
            // ...&from=FROM_WAITING_COMMENT&orderId=A1&orderBizType=...&bizSource=MY_WAIT_COMMENT_LIST&appClearTop=false.
            itemTitle = itemTitle + "&from=" + this.fromSource;
        }

        itemTitle = itemTitle + "&orderId=" + this.orderData.getString("orderId");
        itemTitle = itemTitle + "&orderBizType=" + this.orderData.getString("orderBizType");
        if (!TextUtils.isEmpty(this.orderData.getString("bizId"))) {
            itemTitle = itemTitle + "&bizId=" + this.orderData.getString("bizId");
        }

        if (!TextUtils.isEmpty(this.itemId)) {
            itemTitle = itemTitle + "&itemId=" + this.itemId;
        }

        // Row and button get separate builders holding the same URL, so one listener changing its
        // copy cannot affect the other.
        StringBuilder itemSchemeSb = new StringBuilder();
        StringBuilder btnSchemeSb = new StringBuilder();
        if (TextUtils.equals(this.fromSource, "FROM_WAITING_COMMENT")) {
            SpmMonitorWrap.setViewSpmTag("a13.b44.c103.d176", this.itemView);
            itemTitle = itemTitle + "&bizSource=MY_WAIT_COMMENT_LIST&appClearTop=false";
        } else if (TextUtils.equals(this.fromSource, "FROM_COMMENT_RESULT_SECOND")) {
            SpmMonitorWrap.setViewSpmTag("a13.b46.c114.d187", this.itemView);
            itemTitle = itemTitle + "&bizSource=COMMENT_RESULT_SUCCESS&appClearTop=false";
        }

        itemSchemeSb.setLength(0);
        itemSchemeSb.append(itemTitle);
        btnSchemeSb.setLength(0);
        btnSchemeSb.append(itemTitle);
        Map spmMap = new HashMap();
        spmMap.put("shopid", this.orderData.getString("shopId"));
        // Set after the fromSource tags, so for RECEIPTITEM orders this per-position tag replaces
        // any tag assigned above.
        if ("RECEIPTITEM".equals(this.rpcType)) {
            SpmMonitorWrap.setViewSpmTag("a13.b44.c11526.d21167_" + this.orderData.getString("_index"), this.itemView);
        }

        // Listeners are replaced on every bind, so a recycled view never keeps the previous
        // order's URL or shop id.
        this.itemView.setOnClickListener(new OrderRowClickListener(this, spmMap, itemSchemeSb));
        this.commentBtnLayout.setOnClickListener(new CommentButtonClickListener(this, spmMap, btnSchemeSb));
    }
}
