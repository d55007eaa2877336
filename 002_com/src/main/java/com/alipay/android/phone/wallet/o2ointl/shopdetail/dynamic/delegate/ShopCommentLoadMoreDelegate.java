package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.delegate;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.IntlDynamicDelegate;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.widget.WithEdgeDividerLineView;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.data.ShopCommentLoadMoreData;
import com.lorrezo.android.mist.api.TemplateModel;

/**
 * Renders the load-more row at the foot of the shop comment list. It inflates a fixed layout,
 * flattens and sizes the divider, and tags the container and text with spm ids. It logs an
 * exposure, shows a fixed text with a logo image drawn over part of it, and opens the data's
 * jumpUrl on tap. ShopDetailCommentBlock registers it with the next free view type.
 */
public class ShopCommentLoadMoreDelegate extends IntlDynamicDelegate<ShopCommentLoadMoreData> {
    public ShopCommentLoadMoreDelegate(TemplateModel templateModel, int itemViewType) {
        super(templateModel, itemViewType, ShopCommentLoadMoreData.class);
    }

    @Override
    protected View createView(ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shop_detail_comment_load_more, parent, false);
    }

    @Override
    protected void bindView(View finder, final ShopCommentLoadMoreData data) {
        ((WithEdgeDividerLineView) finder.findViewById(R.id.divider_line_1)).setEdgeHeight(0);
        ((WithEdgeDividerLineView) finder.findViewById(R.id.divider_line_1)).setLineHeight(DynamicUtils.stringToPixel("16"));
        // bindView runs on every bind, so the exposure below is logged again each time the row is
        // rebound.
        View loadMoreContainer = finder.findViewById(R.id.load_more_container);
        TextView loadMorePlaceHolderView = (TextView) finder.findViewById(R.id.load_more);
        final IntlSpmHandler spmHandler = getSpmHandler();
        String spmID = "a108.b1606.c5661";
        // The container carries the block-level id. The text view carries the child id that the
        // click handler reuses.
        IntlSpmTracker.newInstance(spmHandler, spmID)
                .setViewSpmTag(loadMoreContainer);
        IntlSpmTracker.newInstance(spmHandler, spmID)
                .exposure(finder.getContext());
        String spmIDD8948 = "a108.b1606.c5661.d8948";
        IntlSpmTracker.newInstance(spmHandler, spmIDD8948)
                .setViewSpmTag(loadMorePlaceHolderView);
        Drawable drawable = finder.getContext().getResources().getDrawable(R.drawable.yelp_logo);
        // ImageSpan draws with the drawable's bounds, which start empty, so without this the logo
        // would take no space.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        SpannableString spannableString = new SpannableString("查看更多来自yelp的信息");
        //包括start，不包括end
        spannableString.setSpan(imageSpan, 6, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        loadMorePlaceHolderView.setText(spannableString);
        loadMorePlaceHolderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntlSpmTracker.newInstance(spmHandler, "a108.b1606.c5661.d8948")
                        .click(v.getContext());
                // jumpUrl is non-empty here, because the block only creates this data when the URL
                // is non-empty.
                AlipayUtils.executeUrl(data.jumpUrl);
            }
        });
    }
}
