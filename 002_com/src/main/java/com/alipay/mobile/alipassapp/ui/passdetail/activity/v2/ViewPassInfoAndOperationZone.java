/*
 * Holds the views of the pass's info and operation area. onFinishInflate looks up the brand,
 * price, usage-limit, discount and status text views, the action button and the nested
 * PassOperationZone. bindClickableLabel gives a label the arrow taken from the first discount
 * label, plus a UrlClickListener, when a URL is present, and clears both otherwise. The static
 * doBtnClickAction routes action button clicks: exchange buttons go to the hosting
 * PassDetailActivity's writeOff, and other buttons open their URL.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.TagLogger;

public class ViewPassInfoAndOperationZone extends LinearLayout {

    //common
    TagLogger logger = TagLogger.forClass(ViewPassInfoAndOperationZone.class);

    //ui
    PassOperationZone operationZone;

    //informations
    View tagSplitView; //卡券状态内容之间的分隔符
    Button actionButton;

    TextView secondLogoText;
    //export data
    VoucherInfoNew voucherInfo;

    /**
     * Shared by every label bound with a URL.
     */
    private Drawable arrowDrawable;

    public ViewPassInfoAndOperationZone(Context context) {
        this(context, null);
    }

    public ViewPassInfoAndOperationZone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPassInfoAndOperationZone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * buttonInfo must be non-null. An exchange button hosted outside PassDetailActivity does
     * nothing and logs nothing; a non-exchange button without a URL logs a warning.
     */
    static void doBtnClickAction(ViewPassInfoAndOperationZone zone, VoucherInfoNew info) {
        if (TextUtils.equals("exchange", info.buttonInfo.btnType)) {
            String passId = info.passId;
            String btnUrl = info.buttonInfo.btnUrl;
            String shareUserId = info.shareUserId;
            if (zone.getContext() instanceof PassDetailActivity) {
                ((PassDetailActivity) zone.getContext()).writeOff(passId, btnUrl, shareUserId);
            }
        } else if (!TextUtils.isEmpty(info.buttonInfo.btnUrl)) {
            AlipayUtils.executeUrl(info.buttonInfo.btnUrl);
        } else {
            zone.logger.warn("doBtnClickAction:### Did nothing!");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        useLimitText = (TextView) findViewById(R.id.tv_use_limit_desc);
        logoText = (TextView) findViewById(R.id.tv_logo_text);
        secondLogoText = (TextView) findViewById(R.id.tv_second_logo_text);
        originalPriceText = (TextView) findViewById(R.id.tv_original_price);
        minusContainer = (LinearLayout) findViewById(R.id.ll_minus_container);
        minusText1 = (TextView) findViewById(R.id.tv_minus_1);
        minusText2 = (TextView) findViewById(R.id.tv_minus_2);
        // Taken from the first discount label's right-hand drawable. Because it comes from an
        // existing compound drawable it already has bounds, which setCompoundDrawables needs in
        // order to show it.
        arrowDrawable = minusText1.getCompoundDrawables()[2];

        operationZone = (PassOperationZone) findViewById(R.id.cv_pass_operation_zone);
        actionButton = (Button) findViewById(R.id.bt_pass_action);
        statusContainer = (LinearLayout) findViewById(R.id.ll_status_container);
        tagSplitView = findViewById(R.id.v_tag_spilt);
        statusText1 = (TextView) findViewById(R.id.tv_status_1);
        statusText2 = (TextView) findViewById(R.id.tv_status_2);
    }

    /**
     * The index is handed to the listener along with the URL.
     */
    final void bindClickableLabel(TextView view, final String url, final int index) {
        if (!TextUtils.isEmpty(url)) {
            view.setCompoundDrawables(null, null, arrowDrawable, null);
            view.setOnClickListener(new UrlClickListener(this, url, index));
        } else {
            // Clearing the listener keeps a rebound label without a URL from still firing an
            // earlier URL.
            view.setCompoundDrawables(null, null, null, null);
            view.setOnClickListener(null);
        }
    }
    //group 1 使用范围

    TextView useLimitText;
    /**
     * These group fields are declared after the methods but are all assigned in onFinishInflate.
     */
    TextView logoText;//品牌名称
    TextView originalPriceText;//原价
    //group2 优惠信息
    LinearLayout minusContainer;
    TextView minusText1, minusText2;

    //status container
    LinearLayout statusContainer;
    TextView statusText1, statusText2;
}
