/*
 * Shows one order as a list row: shop logo, shop name, amount text, creation time, an optional
 * feedback banner and a comment button. The constructor inflates the row layout and caches its
 * child views, and updateView must then be called with the order and a source tag before the row
 * shows anything useful. updateView fills the views and reads an optional button title from the
 * config service. It also builds two deep links to the comment-publishing page, one opened by a
 * row click and one by a button click. The source tag picks the analytics events logged on click
 * and whether the hosting activity is finished after navigating.
 */
package com.alipay.android.phone.o2o.comment.personal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.comment.personal.model.OrderDetailDataModel;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobilecsa.common.service.rpc.model.OrderExtendInfo;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class O2OOrderItemView extends APRelativeLayout  {


    /** 店铺头像*/
    private APImageView portraitView;
    /** 店名*/
    private APTextView shopNameView;
    /** 描述  消费金额 节省金额*/
    private APTextView descView;
    /** 订单时间*/
    private APTextView timeView;
    /** 评价按钮*/
    private APTextView commentButton;
    /** parent of comment button*/
    private APLinearLayout commentLayout;
    /** divide line view*/
    private APView lineView;
    /** 反馈有礼 layout*/
    private APRelativeLayout surveyLayout;
    /** 反馈有礼 title*/
    private APTextView surveyTitleView;

    /** 来源 待评价列表 {value:FROM_WAITING_COMMENT} 评价结果页 {value:FROM_COMMENT_RESULT}*/
    String sourceFrom;

    /**
     * Computed once when the class loads: the image helper's nearest size to 80 by 65 dp, shared
     * by every row for logo loading.
     */
    private static Size imageSize = ImageBrowserHelper.getInstance().getNearestImageSize(
            CommonUtils.dp2Px(80), CommonUtils.dp2Px(65));

    /** 订单详情数据*/
    private OrderDetailDataModel orderModel;

    /**
     * Kept so the click handlers can cast it to BaseActivity and finish it, so rows shown on the
     * result page need an activity context of that type.
     */
    Context context;



    public O2OOrderItemView(Context context) {
        this(context,null);
    }

    /**
     * Inflates list_item_my_order with attachToRoot true, so the layout's views become children of
     * this row and the findViewById calls below can reach them.
     */
    public O2OOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.list_item_my_order, this, true);

        portraitView = (APImageView) findViewById(R.id.iv_portrait);
        shopNameView = (APTextView) findViewById(R.id.tv_shop_name);
        descView = (APTextView) findViewById(R.id.tv_desc);
        timeView = (APTextView) findViewById(R.id.tv_time);
        commentLayout = (APLinearLayout) findViewById(R.id.btn_comment_layout);
        commentButton = (APTextView) findViewById(R.id.btn_comment);
        lineView = (APView) findViewById(R.id.line_view_order);
        surveyLayout = (APRelativeLayout)findViewById(R.id.layout_order_survey);
        surveyTitleView = (APTextView)findViewById(R.id.tv_order_survey_title);
    }

    /**
     * 最后一项不需要分割线
     */
    public void updateLineViewState(boolean isLastItem){
        // GONE rather than INVISIBLE, so the last row reserves no space for the divider.
        lineView.setVisibility(isLastItem ? View.GONE :View.VISIBLE );
    }

    /**
     * 订单详情 展示
     * 有评价按钮
     * 无评价按钮
     */
    public void updateView(OrderDetailDataModel orderModel,final String orderFrom){

        // Both fields are overwritten on each call. The click listeners read sourceFrom only when
        // clicked, so they see the value after the rewrite further down.
        this.orderModel = orderModel;
        this.sourceFrom = orderFrom;

        String orderConsumeAmountText = orderModel.orderConsumeAmountText;
        String orderSaveAmountText = orderModel.orderSaveAmountText;

        // Consume and save texts are joined by one space, e.g. "¥50" and "save ¥5" give "¥50 save
        // ¥5".
        String descText = orderConsumeAmountText+" "+orderSaveAmountText;

        long time = orderModel.orderCreateDate;
        // orderCreateDate is epoch milliseconds passed as a Long, which the formatter accepts. It
        // is rendered in the device's default time zone, e.g. 0 gives 1970-01-01 00:00:00 under
        // UTC.
        String timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
        // Loads the shop logo at the shared size, with the common load-failure drawable as its
        // fallback image.
        ImageBrowserHelper.getInstance().bindImage(portraitView, orderModel.shopLogo, com.alipay.android.phone.o2o.o2ocommon.R.drawable.loading_img_fail, imageSize.getWidth(), imageSize.getHeight(), "O2O_common");


        shopNameView.setText(orderModel.shopName);
        descView.setText(descText);
        timeView.setText(timeText);
        /** 校验反馈信息,如果反馈有礼不为空 显示出来 方便用户点击*/
        OrderExtendInfo orderExtendInfo = orderModel.orderExtendInfo;
        // The banner shows only when extend info exists and its title is non-empty. Otherwise it
        // is hidden, so a banner from an earlier updateView call doesn't stay visible.
        if(orderExtendInfo !=null && !TextUtils.isEmpty(orderExtendInfo.title)){
            surveyLayout.setVisibility(VISIBLE);
            final String title = orderExtendInfo.title;
            final String jumpUrl = orderExtendInfo.jumpUrl;
            surveyTitleView.setText(title);
            surveyLayout.setOnClickListener(new OnClickListener() {
               
                @Override
                public void onClick(View v) {
                    // The jump URL may be empty even when a title is set. A click does nothing
                    // when the URL is empty or CommonUtils.isFastClick() returns true.
                    if(!TextUtils.isEmpty(jumpUrl) && !CommonUtils.isFastClick()){
                        AlipayUtils.executeUrl(jumpUrl);
                    }
                }
            });
        }else{
            surveyLayout.setVisibility(GONE);
        }

        // Any positive isAlreadyComment hides the button area, and zero or negative shows it.
        if (orderModel.isAlreadyComment > 0) {
            commentLayout.setVisibility(View.GONE);

        } else {
            commentLayout.setVisibility(View.VISIBLE);
        }
        String endTitle = getResources().getString(R.string.kn_order_btn_comment);
        // 无配置服务时保留布局中的按钮文案
        boolean hasConfigService = true;
        try {
            ConfigService configService = (ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class);
            if (configService != null) {
                // The config value is read as a JSON object, and a non-empty endTitle key
                // overrides the resource title.
                JSONObject obj = JSON.parseObject(configService.getConfig("O2O_COMMENT_BE_EVALUATED"));
                if (!TextUtils.isEmpty(obj.getString("endTitle"))) {
                    endTitle = obj.getString("endTitle");
                }
                O2OLog.getInstance().debug(O2OOrderItemView.class.getSimpleName(), "GET ConfigService：" + obj.toJSONString());

            } else {
                hasConfigService = false;
            }
        } catch (Exception ex) {
            // Any exception from fetching or parsing is only logged, and endTitle keeps its
            // resource value.
            O2OLog.getInstance().debug(O2OOrderItemView.class.getSimpleName(), "parse config error: O2OOrderItemView: " + ex.getMessage());
        }

        // With no config service the button keeps the text set in the layout.
        if (hasConfigService) {
            commentButton.setText(endTitle);
        }
        String shopNameUrlEncode;
        try {
            // Form-encoded, so a name like "A B" appears as "A+B" in the link.
            shopNameUrlEncode = URLEncoder.encode(orderModel.shopName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this raw-name fallback is
            // not expected to run.
            shopNameUrlEncode = orderModel.shopName;
        }
        final StringBuilder itemSchemeSb = new StringBuilder();
        // The order id goes in twice: as tradeNo here and as orderId below.
        itemSchemeSb.append(String.format("alipays://platformapi/startapp?appId=20000238&target=publishComment&tradeNo=%s", orderModel.orderId));
        itemSchemeSb.append("&shopName=").append(shopNameUrlEncode)
                .append("&shopId=").append(orderModel.shopId);
        if(!TextUtils.isEmpty(sourceFrom)){
            // Rewrites the field itself, so the button link, the tag branch below and both click
            // handlers all see FROM_COMMENT_RESULT_SECOND. For example, an input of
            // FROM_COMMENT_RESULT yields &from=FROM_COMMENT_RESULT_SECOND ...
            // &bizSource=COMMENT_RESULT_SUCCESS.
            if("FROM_COMMENT_RESULT".equals(sourceFrom)){
                sourceFrom = "FROM_COMMENT_RESULT_SECOND";
            }
            itemSchemeSb.append("&from=").append(sourceFrom);
        }
        itemSchemeSb.append("&orderId=").append(orderModel.orderId);//订单号
        itemSchemeSb.append("&orderBizType=").append(orderModel.orderBizType);

        // Built with the same steps as the row link after the rewrite, so both links carry the
        // same query and differ only in which view opens them.
        final StringBuilder btnSchemeSb = new StringBuilder();
        btnSchemeSb.append(String.format("alipays://platformapi/startapp?appId=20000238&target=publishComment&tradeNo=%s", orderModel.orderId));
        btnSchemeSb.append("&shopName=").append(shopNameUrlEncode)
                .append("&shopId=").append(orderModel.shopId);

        if(!TextUtils.isEmpty(sourceFrom)){
            btnSchemeSb.append("&from=").append(sourceFrom);
        }
        btnSchemeSb.append("&orderId=").append(orderModel.orderId);//订单号
        btnSchemeSb.append("&orderBizType=").append(orderModel.orderBizType);
        // Source tags other than these two, or an empty one, add no bizSource and set no view SPM
        // tag.
        if(TextUtils.equals(sourceFrom, "FROM_WAITING_COMMENT")){
            itemSchemeSb.append("&bizSource=MY_WAIT_COMMENT_LIST");
            btnSchemeSb.append("&bizSource=MY_WAIT_COMMENT_LIST");
            SpmMonitorWrap.setViewSpmTag("a13.b44.c103.d176",this);
        }else if(TextUtils.equals(sourceFrom, "FROM_COMMENT_RESULT_SECOND")){
            itemSchemeSb.append("&bizSource=COMMENT_RESULT_SUCCESS");
            btnSchemeSb.append("&bizSource=COMMENT_RESULT_SUCCESS");
            SpmMonitorWrap.setViewSpmTag("a13.b46.c114.d187",this);
        }
        // Raw map holding only the shop id. It is sent only with the waiting-list click event.
        final Map spmMap = new HashMap();
        spmMap.put("shopid", orderModel.shopId);
        // Row click: logs the event for the source, opens the row link, then finishes the hosting
        // activity when the source is the result page.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.equals(sourceFrom, "FROM_WAITING_COMMENT")){
                    MonitorLogWrap.behavorClick("UC-KB-151222-132", "staycomm");
                    SpmMonitorWrap.behaviorClick(getContext(), "a13.b44.c103.d176",spmMap);

                }else if(TextUtils.equals(sourceFrom, "FROM_COMMENT_RESULT_SECOND")){
                    MonitorLogWrap.behavorClick("UC-KB-151222-140","staycomshop");
                    SpmMonitorWrap.behaviorClick(getContext(), "a13.b46.c114.d187");
                }
                if(!TextUtils.isEmpty(itemSchemeSb.toString())){
                    AlipayUtils.executeUrl(itemSchemeSb.toString());
                    // Only the result-page source finishes the activity after navigating, and the
                    // cast requires context to be a BaseActivity.
                    if("FROM_COMMENT_RESULT_SECOND".equals(sourceFrom)){
                        ((BaseActivity)context).finish();
                    }
                }

            }
        });
        // Button-area click applies the same logging and finish rule as the row but opens the
        // button link. As a clickable child it takes taps on its own area instead of the row.
        commentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.equals(sourceFrom, "FROM_WAITING_COMMENT")){
                    MonitorLogWrap.behavorClick("UC-KB-151222-132", "staycomm");
                    SpmMonitorWrap.behaviorClick(getContext(), "a13.b44.c103.d176",spmMap);

                }else if(TextUtils.equals(sourceFrom, "FROM_COMMENT_RESULT_SECOND")){
                    MonitorLogWrap.behavorClick("UC-KB-151222-140","staycomshop");
                    SpmMonitorWrap.behaviorClick(getContext(), "a13.b46.c114.d187");
                }

                if(!TextUtils.isEmpty(btnSchemeSb.toString())){
                    AlipayUtils.executeUrl(btnSchemeSb.toString());
                    if("FROM_COMMENT_RESULT_SECOND".equals(sourceFrom)){
                        ((BaseActivity)context).finish();
                    }
                }


            }
        });
    }


}
