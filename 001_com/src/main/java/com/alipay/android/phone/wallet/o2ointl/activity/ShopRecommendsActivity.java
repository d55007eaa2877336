/*
 * Lists a shop's recommended items in a vertical RecyclerView, from an O2oExtendShopInfo passed as
 * a serializable Intent extra. setExtendShopInfo shows an empty-state view from a ViewStub when
 * the info or its recommends list is null or empty. Otherwise it stores the info in
 * mExtendShopInfo and builds the adapter. recommendsShowMode picks one mode for every row: "IMAGE"
 * gives 0 and anything else gives 2. An image click on a row comes back through
 * RecommendsItemSegment.Callback into onRecommendsImageClick, which opens a photo browser over all
 * recommends, starting near that row.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.holder.RecommendsItemSegment;
import com.alipay.android.phone.wallet.o2ointl.holder.RecommendsItemSegment.Callback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oExtendShopInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oRecommendInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.util.ErrorUtils;
import com.alipay.android.phone.wallet.o2ointl.util.DisplayUtils;
import com.alipay.android.phone.wallet.o2ointl.util.PhotoUtils;
import com.alipay.android.phone.wallet.o2ointl.widget.DividerItemDecoration;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.List;

/**
 * 门店推荐项目Activity
 */
public class ShopRecommendsActivity extends BaseActivity {

    /**
     * The value must be an O2oExtendShopInfo, or the cast in initComponent fails; a missing extra
     * gives null and shows the empty state.
     */
    public static final String EXTRA_EXTEND_SHOP_INFO = "extendShopInfo";

    /**
     * Created on the first updateContent call and reused afterwards so the list never gets a
     * second divider.
     */
    private DividerItemDecoration mDividerItemDecoration;
    /**
     * Set only when the recommends list is non-empty; while it is null, click handling and
     * updateContent return early.
     */
    private O2oExtendShopInfo mExtendShopInfo;
    /** 初始化组件 */
    private void initComponent() {
        Intent intent = getIntent();
        setExtendShopInfo((O2oExtendShopInfo) intent
            .getSerializableExtra(EXTRA_EXTEND_SHOP_INFO));
    }

    /** Recommends item segment回调对象 */
    final Callback mRecommendsItemSegmentCallback = new Callback() {
        @Override
        public void onRecommendsImageClick(RecommendsItemSegment segment) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1), which the clamp below turns
            // into 0.
            if (segment == null) {
                return;
            }

            ShopRecommendsActivity.this.onRecommendsImageClick(segment.getAdapterPosition());
        }
    };
    /** 推荐项目图片点击后调用的方法 */
    final void onRecommendsImageClick(int position) {
        if (mExtendShopInfo == null || mExtendShopInfo.recommends == null
            || mExtendShopInfo.recommends.isEmpty()) {
            return;
        }

        Drawable defaultDrawable = ResourcesCompat.getDrawable(getResources(),
            R.drawable.app_placeholder_default_large, getTheme());

        // The start index is clamped to the range 0 to size: with 3 recommends, -1 becomes 0 and 5
        // becomes 3.
        PhotoUtils.browsePhotos(PhotoUtils.generatePhotoInfoByRecommends(
            mExtendShopInfo.recommends, defaultDrawable), Math.max(
            Math.min(position, mExtendShopInfo.recommends.size()), 0), "O2OIntl_detail_mc");
    }

    private void setExtendShopInfo(O2oExtendShopInfo extendShopInfo) {
        final RecyclerView list = (RecyclerView) findViewById(R.id.shop_recommends_list);
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(this));

        // The stub is only inflated through updateError in the empty case.
        final ViewStub errorStub = (ViewStub) findViewById(R.id.error_panel_stub);

        if (extendShopInfo == null || extendShopInfo.recommends == null
            || extendShopInfo.recommends.isEmpty()) {

            DisplayUtils.setVisible(list, false);
            DisplayUtils.setVisible(errorStub, true);

            // ErrorUtils inflates the error view from the stub and switches it to its empty-state
            // display.
            updateError(errorStub);
            return;
        }

        DisplayUtils.setVisible(list, true);
        DisplayUtils.setVisible(errorStub, false);

        // Stored only after validation, so later readers can rely on a non-empty recommends list.
        mExtendShopInfo = extendShopInfo;

        updateContent(list);
    }
    /** 更新内容 */
    private void updateContent(RecyclerView recyclerView) {
        if (mExtendShopInfo == null) {
            return;
        }

        Resources resources = getResources();

        // "IMAGE"模式为0，其他为2
        int mode;

        // The comparison is case-sensitive and null-safe: a null or "image" value gives mode 2.
        if ("IMAGE".equals(mExtendShopInfo.recommendsShowMode)) {
            mode = 0;
        } else {
            mode = 2;
        }

        // 设置TitleBar
        APTitleBar titleBar = (APTitleBar) findViewById(R.id.title_bar);

        String title = getString(R.string.shop_recommends_title_menu);
        titleBar.setTitleText(title);

        // A new adapter is set on each call; it holds the same list object as mExtendShopInfo.
        recyclerView.setAdapter(new ShopRecommendsAdapter(mExtendShopInfo.recommends, mode));

        if (mDividerItemDecoration == null) {
            mDividerItemDecoration = new DividerItemDecoration()
                .setFooterHorizontalPaddingEnabled(false)
                .setCacheColorHintResource(resources,
                    R.color.app_divider_item_decoration_cache_color_hint)
                .setColorResource(resources, R.color.app_divider_item_decoration_color)
                .setThicknessResource(resources, R.dimen.app_divider_item_decoration_thickness)
                .setPaddingLeft(0);
            recyclerView.addItemDecoration(mDividerItemDecoration);
        } else {
            // Reuses the existing decoration and recomputes its offsets instead of adding another
            // one.
            recyclerView.invalidateItemDecorations();
        }
    }
    /** 更新错误 */
    private void updateError(ViewStub errorStub) {
        View errorView = ErrorUtils.loadFlowTipView(this, errorStub);
        ErrorUtils.showEmpty(errorView);
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_recommends);

        initComponent();
    }

    /**
     * ShopRecommends adapter
     */
    class ShopRecommendsAdapter extends RecyclerView.Adapter<RecommendsItemSegment> {
        /**
         * The same value for every row, taken from recommendsShowMode.
         */
        private final int mMode;
        private final List<O2oRecommendInfo> mRecommends;
        /**
         * Created from the first parent's context and reused for every later holder.
         */
        private LayoutInflater mInflater;
        
        ShopRecommendsAdapter(List<O2oRecommendInfo> recommends, int mode) {
            mMode = mode;
            mRecommends = recommends;
        }

        private O2oRecommendInfo getItem(int position) {
            // A null list gives a null item, though getItemCount then reports 0 rows.
            if (mRecommends != null) {
                return mRecommends.get(position);
            } else {
                return null;
            }
        }
        @Override
        public int getItemCount() {
            return mRecommends != null ? mRecommends.size() : 0;
        }
        @Override
        public int getItemViewType(int position) {
            // Every position reports the same type, so RecyclerView keeps a single holder pool.
            return mMode;
        }
        @Override
        public void onBindViewHolder(RecommendsItemSegment holder, int position) {
            holder.setRecommendInfo(getItem(position));
        }
        @Override
        public RecommendsItemSegment onCreateViewHolder(ViewGroup parent, int viewType) {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }

            // Builds each holder with mMode, which always equals viewType here, and wires it to
            // the activity's image-click callback.
            return new RecommendsItemSegment(mInflater, parent, mMode)
                .setCallback(mRecommendsItemSegmentCallback);
        }

    }
}
