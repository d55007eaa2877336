/*
 * Builds a row of entry items from the guide list in a GroupPassInfoResult. Each bind rebuilds all
 * children, and the view hides itself when there is nothing to show. Items with a jump URL get an
 * ExtraEntryClickListener that carries the item, its index and its data. Weighted spacers between
 * the items spread them evenly.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CommonTipInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

public class ExtraEntryListView extends LinearLayout implements GroupPassInfoBinder {

    private LayoutInflater        inflater;

    public ExtraEntryListView(Context context) {
        this(context, null);
    }

    public ExtraEntryListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraEntryListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void bindGroupInfo(GroupPassInfoResult result) {
        // A null result, a null list or an empty list all hide the view. Any old children stay
        // attached but are not visible.
        if (result==null||result.guideItemList==null||result.guideItemList.isEmpty()) {
            this.setVisibility(View.GONE);
        } else {
            // Clearing first stops a repeat bind from appending to the previous items.
            this.removeAllViews();
            this.setVisibility(View.VISIBLE);
            List<CommonTipInfo> guideItemList = result.guideItemList;
            for (int index = 0; index < guideItemList.size(); index++) {
                // attachToRoot is false, so the item takes layout params from this view but is
                // added further down, after its spacer.
                ExtraEntryItem item = (ExtraEntryItem) inflater.inflate(R.layout.view_extra_item, this, false);
                CommonTipInfo data = guideItemList.get(index);

                PassUtils.bindOriginalImage2(item.iconImage, data.logo, PassUtils.counter);

                item.titleText.setText(StringUtils.trim(data.title));

                // An entry without a jump URL is shown but gets no click listener; only a debug
                // line is logged.
                if (!StringUtils.isEmpty(data.jumpUrl)) {
                    item.setOnClickListener(new ExtraEntryClickListener(item, index, data));
                } else {
                    item.logger.logDebug(data.title + ": item jump url is Empty.");
                }

                // 条目之间插入等分的空白间隔
                if (index > 0) {
                    View divider = new View(getContext());
                    addView(divider);
                    // addView gave the spacer this layout's default LinearLayout params. Weight 1
                    // makes all spacers share the leftover space equally.
                    LayoutParams params = (LayoutParams) divider.getLayoutParams();
                    params.weight = 1;
                    divider.setLayoutParams(params);
                }

                addView(item);
            }
        }
    }
}
