/*
 * Shows the detail page of a membership pass from an AlipassInfo.More object passed in the intent
 * extra "more". onCreate binds every view first, then reads the extra; if it cannot be read or is
 * null, it shows a toast and returns, leaving the layout unfilled. Otherwise it fills the "first"
 * block (label, value, icon) and adds one inflated row per "second" entry. It then renders the
 * first operation as an alt-text style, a barcode or a QR code; barcode and QR bitmaps are built
 * on new threads by tasks that receive the target image view.
 */
package com.alipay.mobile.alipassapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.widget.AutoScaleTextView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.List;

public class MemberFirstDetailActivity extends O2oBaseActivity {
    static final String TAG = MemberFirstDetailActivity.class.getSimpleName();

    static Handler          mHandler = new Handler();

    Context                 mContext;

    private APTitleBar      titlebar;
    private APLinearLayout  layoutFirst;
    private APLinearLayout  layoutSecond;
    private APRelativeLayout layoutOpt;
    private APLinearLayout  layoutAltText;
    private APImageView     firstIcon;
    private APTextView      firstLable;
    private APTextView      firstValue;
    APRelativeLayout        optCode;
    private AutoScaleTextView altText;
    private APTextView       remarkText;

    public String getPageSpmId() {
        return MemberFirstDetailActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_first_detail);

        mContext = this;

        // Must run before any field use below, since every view field stays null until initView
        // looks it up.
        initView();

        AlipassInfo.More more;
        // A failed read or cast of the serializable extra is caught here and handled like a
        // missing extra: a toast, then an early return.
        try {
            more = (AlipassInfo.More) getIntent().getSerializableExtra("more");
        } catch (Exception e) {
            toast(getResources().getString(R.string.no_essential_param), Toast.LENGTH_SHORT);
            return;
        }

        if (more == null) {
            toast(getResources().getString(R.string.no_essential_param), Toast.LENGTH_SHORT);
            return;
        }

        titlebar.setTitleText(more.getTitle());

        initFirst(more);
        initSecond(more);

        // Only the first operation is used, and only when the list is non-null, non-empty and its
        // format is one of the three accepted by isSupport.
        if (more.getOperation() != null && more.getOperation().size() > 0
            && isSupport(more.getOperation().get(0).getFormat())) {
            // This makes layoutFirst visible even when initFirst hid it because the first block
            // was null or blank.
            layoutFirst.setVisibility(View.VISIBLE);
            AlipassInfo.Operation.OperationString operation = more.getOperation().get(0);
            // A blank alt text hides the alt-text view; otherwise the text is shown above the code
            // image.
            if (StringUtils.isBlank(operation.getAltText())) {
                altText.setVisibility(View.GONE);
            } else {
                altText.setText(operation.getAltText());
            }
            initImage(operation);
        } else {
            LoggerFactory.getTraceLogger().warn(TAG, "more.getOperation() is null");
            layoutOpt.setVisibility(View.GONE);
            layoutFirst.setBackgroundColor(getResources()
                .getColor(R.color.membercard_layout_first));
        }
    }

    /**
     * Hides the whole first block when it is null or when its label, value and icon are all blank.
     * Otherwise each non-blank part is filled and made visible, and blank parts keep the
     * visibility set in the layout.
     */
    private void initFirst(AlipassInfo.More more) {
        AlipassInfo.First first = more.getFirst();
        if (first == null) {
            layoutFirst.setVisibility(View.GONE);
        } else {
            if (StringUtils.isBlank(first.getLabel()) && StringUtils.isBlank(first.getValue())
                && StringUtils.isBlank(first.getIcon())) {
                layoutFirst.setVisibility(View.GONE);
            } else {
                if (StringUtils.isNotBlank(first.getLabel())) {
                    firstLable.setText(first.getLabel());
                    firstLable.setVisibility(View.VISIBLE);
                }
                if (StringUtils.isNotBlank(first.getValue())) {
                    firstValue.setText(first.getValue());
                    firstValue.setVisibility(View.VISIBLE);
                }
                if (StringUtils.isNotBlank(first.getIcon())) {
                    PassUtils.loadImage(this, firstIcon, first.getIcon(), 0, 0);
                    firstIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Hides both the second list and the remark text when there are no entries. Otherwise it
     * inflates one item per entry, sets its label, and fills its inner list with one text row per
     * non-blank string.
     */
    private void initSecond(AlipassInfo.More more) {
        List<AlipassInfo.Second> seconds = more.getSecond();
        if (seconds == null || seconds.size() <= 0) {
            layoutSecond.setVisibility(View.GONE);
            remarkText.setVisibility(View.GONE);
        } else {
            AlipassInfo.Second second = null;
            for (int i = 0; i < seconds.size(); i++) {
                second = seconds.get(i);
                // Inflated with a null parent, so layout_* attributes on the item's root are
                // ignored; the item gets default layout params when added below.
                View item = LayoutInflater.from(this).inflate(R.layout.member_first_detail_item,
                    null);
                if (StringUtils.isNotBlank(second.getLabel())) {
                    APTextView lable = (APTextView) item.findViewById(R.id.member_first_second_lable);
                    lable.setText(second.getLabel());
                }
                if (second.getList() != null && second.getList().size() > 0) {
                    APLinearLayout list = (APLinearLayout) item
                        .findViewById(R.id.layout_first_second_list);
                    List<String> listStr = second.getList();
                    for (String text : listStr) {
                        View listItem = initTextListItem(text);
                        if (listItem != null) {
                            list.addView(listItem);
                        }
                    }
                }
                APImageView divide = (APImageView) item.findViewById(R.id.member_first_second_divide);
                // The divider is hidden only when there is exactly one entry; with two or more,
                // every item keeps its divider, including the last.
                if (seconds.size() == 1) {
                    divide.setVisibility(View.GONE);
                }
                layoutSecond.addView(item);
            }
        }
    }

    /**
     * Returns null for blank text so the caller adds no row for it.
     */
    private View initTextListItem(final String text) {
        if (StringUtils.isBlank(text)) {
            return null;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.member_first_detail_text_list_item,
            null);
        APTextView t = (APTextView) view.findViewById(R.id.member_second_text);
        t.setText(text);
        return view;
    }

    /**
     * The format decides the rendering. "text" only restyles the alt-text area, "barcode" draws
     * the message with the alt text, and "qrcode" draws the message with its encoding. Any other
     * format does nothing, but isSupport keeps other formats from reaching here.
     */
    private void initImage(AlipassInfo.Operation.OperationString operation) {
        String format = operation.getFormat();
        String message = operation.getMessage();
        String altMsg = operation.getAltText();
        String msgEncoding = operation.getMessageEncoding();

        if (StringUtils.equals(format, "text")) {
            layoutAltText.setBackgroundColor(getResources().getColor(R.color.membercard_layout_first_alttext));
            altText.setBackgroundResource(R.drawable.detail_textcode_repeat);
        } else if (StringUtils.equals(format, "barcode")) {
            initBarCode(message, altMsg);
        } else if (StringUtils.equals(format, "qrcode")) {
            initQrCode(message, msgEncoding);
        }

    }

    /**
     * The image view is added to the code area even when the code is blank; only the bitmap
     * generation is skipped then. A blank encoding falls back to "utf-8" before the task is
     * started.
     */
    private void initQrCode(final String code, String codeEncoding) {
        final APImageView imageView = (APImageView) LayoutInflater.from(this).inflate(
            R.layout.member_image_qrcode, null);
        optCode.addView(imageView);
        if (StringUtils.isBlank(codeEncoding)) {
            codeEncoding = "utf-8";
        }

        if (StringUtils.isNotBlank(code)) {
            // The bitmap is built off the UI thread; the task is given the activity and the view
            // it must fill.
            new Thread(new QrCodeBitmapTask(this, code, codeEncoding, imageView)).start();
        }
    }

    /**
     * Same pattern as initQrCode, without an encoding; the alt text is passed along with the code
     * to the barcode task.
     */
    private void initBarCode(final String code, final String codeTxt) {
        APImageView imageView = (APImageView) LayoutInflater.from(this).inflate(
            R.layout.member_image_barcode, null);
        optCode.addView(imageView);

        if (StringUtils.isNotBlank(code)) {
            new Thread(new BarcodeBitmapTask(this, code, imageView, codeTxt)).start();
        }
    }

    /**
     * Accepts exactly the three formats that initImage handles; any other string returns false.
     */
    private boolean isSupport(String format) {
        String[] supports = { "barcode", "qrcode", "text" };

        boolean flag = false;
        for (int i = 0; i < supports.length; i++) {
            if (StringUtils.equals(supports[i], format)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    private void initView() {
        titlebar = (APTitleBar) findViewById(R.id.tb_member_first_titlebar);
        layoutFirst = (APLinearLayout) findViewById(R.id.layout_member_first_first);
        layoutSecond = (APLinearLayout) findViewById(R.id.layout_member_first_second);
        layoutOpt = (APRelativeLayout) findViewById(R.id.layout_member_first_opt);
        layoutAltText = (APLinearLayout) findViewById(R.id.layout_member_first_altText);
        firstIcon = (APImageView) findViewById(R.id.iv_member_first_icon);
        firstLable = (APTextView) findViewById(R.id.tv_member_first_lable);
        firstValue = (APTextView) findViewById(R.id.tv_member_first_value);
        optCode = (APRelativeLayout) findViewById(R.id.layout_member_first_code);
        altText = (AutoScaleTextView) findViewById(R.id.tv_member_first_altText);
        remarkText =  (APTextView) findViewById(R.id.tx_member_first_remark);
    }

}
