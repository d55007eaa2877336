/*
 * Shows a list of label/value rows passed in through the launching intent, under an optional title
 * from the same intent. The generated subclass calls init once the views are bound. init reads the
 * extras, and refreshInfo inflates one row per entry into moreInfoLayout. setItemStyle then turns
 * each value into links or a tappable icon row, depending on the entry's type.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.content.Intent;
import android.text.util.Linkify;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.ui.common.PassLinkClickListener;
import com.alipay.mobile.alipassapp.util.PassLinkPatterns;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.List;

@EActivity(resName = "alipass_more_info")
public class AlipassMoreInfoActivity extends O2oBaseActivity {

    //外部传入的标题文本
    public static final String EXTRA_TITLE_TEXT = "title_text";
    /**
     * Intent key that must hold a serializable List of EinfoFields entries for the unchecked cast
     * in init.
     */
    public static final String EXTRA_ELEMENT_INFOS = "eInfos";

    @ViewById(resName = "title_bar")
    protected APTitleBar titleBar;

    @ViewById(resName = "more_info_layout")
    protected APLinearLayout moreInfoLayout;

    public AlipassMoreInfoActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @AfterViews
    protected void init() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }

        //初始化顶部标题
        String titleText = intent.getStringExtra(EXTRA_TITLE_TEXT);
        // A missing or empty title keeps whatever title the layout already shows.
        if (StringUtils.isNotEmpty(titleText)) {
            titleBar.setTitleText(titleText);
        }

        //初始化更多信息文本
        List<EinfoFields> eInfos = (List<EinfoFields>) intent.getSerializableExtra(EXTRA_ELEMENT_INFOS);
        refreshInfo(eInfos);
    }

    private void refreshInfo(List<EinfoFields> eInfosField){
        // A missing or empty list leaves the layout with no rows; null entries inside it are
        // skipped one by one.
        if(eInfosField == null || eInfosField.isEmpty()){
            return;
        }

        for (EinfoFields einfoField : eInfosField) {
            if (einfoField == null) {
                continue;
            }
            // Each row is inflated without a parent and added before it is filled, so a row whose
            // label and value are both empty still takes a slot with both views gone.
            View infoItem = getLayoutInflater().inflate(R.layout.more_info_item, null);
            APTextView label = (APTextView) infoItem.findViewById(R.id.more_info_item_label);
            APTextView value = (APTextView) infoItem.findViewById(R.id.more_info_item_value);
            moreInfoLayout.addView(infoItem);

            String labelStr = einfoField.getLabel();
            String valueStr = einfoField.getValue();

            if (StringUtils.isEmpty(labelStr)) {
                label.setVisibility(View.GONE);
            } else {
                label.setText(labelStr);
            }

            if (StringUtils.isEmpty(valueStr)) {
                value.setVisibility(View.GONE);
            } else {
                value.setText(valueStr);
                // The text color is resolved from the whole entry, not only from its type.
                value.setTextColor(PassLinkClickListener.resolveTypeColor(this, einfoField));
                setItemStyle(value, valueStr, einfoField.getType());
            }
        }
    }

    private void setItemStyle(APTextView linkView, String valueStr, String type) {
        int id = PassLinkClickListener.getDetailIconRes(type);

        if (id == -1) {//默认
            PassLinkClickListener.linkifyText(this, valueStr, linkView, mApp);
            Linkify.addLinks(linkView, Linkify.EMAIL_ADDRESSES);
            Linkify.addLinks(linkView, PassLinkPatterns.PHONE_PATTERN, "tel:");
            Linkify.addLinks(linkView, PassLinkPatterns.URL_PATTERN, "http://");
        } else if (id > 0) {  //可点击
            linkView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
            linkView.setCompoundDrawablePadding(8);
            linkView.setOnClickListener(new PassLinkClickListener(this, type, valueStr, mApp));
        }
    }
}
