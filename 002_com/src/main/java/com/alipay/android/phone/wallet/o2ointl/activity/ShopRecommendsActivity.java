/*
 * Shows a shop's recommendations, read from an O2oExtendShopInfo passed in the launching Intent,
 * or an empty-state panel when that info or its list is null or empty. onCreate keeps the info
 * only in the non-empty case, and only then sets the title, adapter and list divider. A click on a
 * row's image comes back through recommendsCallback, which opens a photo browser over all
 * recommendations, starting at that row's index.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oExtendShopInfo;
import com.alipay.android.phone.wallet.o2ointl.base.util.ErrorUtils;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.holder.RecommendsItemSegment;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.util.PhotoUtils;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.DividerItemDecoration;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;

public class ShopRecommendsActivity extends BaseActivity {
    /**
     * onCreate reads the extra with the same literal string.
     */
    public static final String EXTRA_EXTEND_SHOP_INFO = "extendShopInfo";
    /**
     * Stays null unless the intent carried a non-empty recommends list; the photo browser and the
     * list setup both check it first.
     */
    O2oExtendShopInfo extendShopInfo;
    private DividerItemDecoration dividerItemDecoration;
    final RecommendsItemSegment.Callback recommendsCallback = new RecommendsItemSegment.Callback() {
        @Override
        public void onRecommendsImageClick(RecommendsItemSegment segment) {
            if (segment != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1), for example while
                // the list is changing; browseRecommendPhotos clamps it.
                browseRecommendPhotos(segment.getAdapterPosition());
            }
        }
    };

    private void browseRecommendPhotos(int position) {
        if (this.extendShopInfo != null && this.extendShopInfo.recommends != null && !this.extendShopInfo.recommends.isEmpty()) {
            // Shown in the photo browser while each image loads.
            Drawable placeholder = ResourcesCompat.getDrawable(getResources(), R.drawable.loading_img, getTheme());
            // The start index is clamped at both ends: position -1 becomes 0, and position 3 with
            // five recommendations stays 3.
            PhotoUtils.browsePhotos(PhotoUtils.generatePhotoInfoByRecommends(this.extendShopInfo.recommends, placeholder),
                    Math.max(Math.min(position, this.extendShopInfo.recommends.size()), 0), "O2OIntl_detail_mc");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_shop_recommends);
        O2oExtendShopInfo o2oExtendShopInfo = (O2oExtendShopInfo) getIntent().getSerializableExtra("extendShopInfo");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.shop_recommends_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ViewStub viewStub = (ViewStub) findViewById(R.id.error_panel_stub);
        // A null info, a null list and an empty list all take this branch. extendShopInfo then
        // stays null, so the setup below is skipped.
        if (o2oExtendShopInfo == null || o2oExtendShopInfo.recommends == null || o2oExtendShopInfo.recommends.isEmpty()) {
            IntlUtils.setVisible(recyclerView, false);
            IntlUtils.setVisible(viewStub, true);
            // Inflates the stub into an error view with its button at the bottom, then switches it
            // to the empty state.
            AUNetErrorView loadFlowTipView = ErrorUtils.loadFlowTipView(this, viewStub);
            loadFlowTipView.setButtonBottom(true);
            ErrorUtils.showEmpty(loadFlowTipView);
        } else {
            IntlUtils.setVisible(recyclerView, true);
            IntlUtils.setVisible(viewStub, false);
            this.extendShopInfo = o2oExtendShopInfo;
        }
        int i;
        // False after the empty branch, so the list gets no adapter and the title is not set.
        if (this.extendShopInfo != null) {
            Resources resources = getResources();
            // View type: 0 for image mode, 2 otherwise
            if ("IMAGE".equals(this.extendShopInfo.recommendsShowMode)) {
                i = 0;
            } else {
                i = 2;
            }
            AUTitleBar aUTitleBar = (AUTitleBar) findViewById(R.id.title_bar);
            aUTitleBar.setTitleText(getString(R.string.shop_recommends_title_menu));
            ShopRecommendsActivity$ShopRecommendsAdapter shopRecommendsAdapter = new ShopRecommendsActivity$ShopRecommendsAdapter(this, this.extendShopInfo.recommends, i);
            recyclerView.setAdapter(shopRecommendsAdapter);
            // The divider is built and added only once. The early return skips invalidation, which
            // runs only when a divider already exists, so existing rows redraw their decorations.
            if (this.dividerItemDecoration == null) {
                this.dividerItemDecoration = new DividerItemDecoration().setFooterHorizontalPaddingEnabled(false).setCacheColorHintResource(resources, R.color.app_divider_item_decoration_cache_color_hint).setColorResource(resources, R.color.app_divider_item_decoration_color).setThicknessResource(resources, R.dimen.app_divider_item_decoration_thickness).setPaddingLeft(0);
                recyclerView.addItemDecoration(this.dividerItemDecoration);
                return;
            }
            recyclerView.invalidateItemDecorations();
        }
    }
}
