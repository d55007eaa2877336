/*
 * Shows three components side by side in a horizontal row, each an equal share of the screen
 * width, and serves as their image loader. inflateLayout sets the row padding, measures the screen
 * and adds three equal-width children. bindData builds fresh data and layout-data objects for each
 * child from the body's left, mid and right keys, and binds them. refreshView and forceRefreshView
 * pass through to every child in list order.
 */
package com.alipay.mobile.socialcardwidget.businesscard.category;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.component.IBaseComponent;
import com.alipay.mobile.socialcardwidget.base.model.component.data.ComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.data.TmallPayComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.ComponentLayoutData;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.component.TmallPayComponent;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 三宫格推荐卡片，三个组件横向平均分配宽度。
 */

public class GridFrameCategory extends BaseCardView implements IBaseComponent.ImageDownloadProxy {

    /**
     * 组件 列表
     */
    private List<TmallPayComponent> components;

    /**
     * key 为 imageView的hashcode, value为当前imageView关联的url
     */
    private final SparseArray<String> imageUrlCache = new SparseArray<String>();

    public GridFrameCategory(Context context) {
        super(context);
    }

    public GridFrameCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isImageChanged(int hashCode, String url) {
        // A first request for a view (cache null) or a new url counts as changed; the url is
        // stored either way, so a repeat of the same url loads again only if hasFailImg reports
        // it.
        String cacheUrl = imageUrlCache.get(hashCode, null);
        imageUrlCache.put(hashCode, url);
        boolean urlChanged = !TextUtils.equals(cacheUrl, url);
        return urlChanged || hasFailImg(url);
    }

    @Override
    protected void bindData(BaseCard card, BaseMenuRouter router, CardDataChangedListener cardDataChangedListener, RelationProcessor relationProcessor) {
        JSONObject rl = card.getTemplateDataJsonObj();
        // Without template JSON or a body the children are not rebound and keep their previous
        // data.
        if (rl == null) {
            return;
        }

        JSONObject body = rl.optJSONObject("body");
        if (body == null) {
            return;
        }

        // components is created in inflateLayout with three children, so bindData relies on
        // inflation having run first.
        int size = components.size();
        ComponentData data = null;
        ComponentLayoutData layoutData = null;
        TmallPayComponent component = null;

        for (int i = 0; i < size; i++) {
            component = components.get(i);
            // New data and layout objects are made on every bind, so nothing carries over from a
            // previous card; mLayoutIndex starts at 2, giving 2, 3 and 4 for left, mid and right.
            data = new TmallPayComponentData();
            layoutData = new ComponentLayoutData();
            layoutData.mLayoutIndex = i + 2;
            switch (i) {
                case 0:
                    ((TmallPayComponentData) data).mTitle = body.optString("leftTitle");
                    ((TmallPayComponentData) data).mSubTitle = body.optString("leftSubTitle");
                    ((TmallPayComponentData) data).mImageUrl = body.optString("leftImg");
                    ((TmallPayComponentData) data).mAction = body.optString("leftAction");
                    break;

                case 1:
                    ((TmallPayComponentData) data).mTitle = body.optString("midTitle");
                    ((TmallPayComponentData) data).mSubTitle = body.optString("midSubTitle");
                    ((TmallPayComponentData) data).mImageUrl = body.optString("midImg");
                    ((TmallPayComponentData) data).mAction = body.optString("midAction");
                    break;

                case 2:
                    ((TmallPayComponentData) data).mTitle = body.optString("rightTitle");
                    ((TmallPayComponentData) data).mSubTitle = body.optString("rightSubTitle");
                    ((TmallPayComponentData) data).mImageUrl = body.optString("rightImg");
                    ((TmallPayComponentData) data).mAction = body.optString("rightAction");
                    break;

                // Only reached if more than three children exist; such a child would be bound with
                // a data object whose fields are unset.
                default:
                    break;
            }

            component.onBindData(card, data, layoutData, this);
        }
    }

    @Override
    protected void forceRefreshView() {
        for (TmallPayComponent component : components) {
            component.onForceRefreshView();
        }
    }

    @Override
    protected void inflateLayout(Context context) {

        this.setOrientation(LinearLayout.HORIZONTAL);

        int leftPadding = getResources().getDimensionPixelOffset(R.dimen.card_padding_small);
        int sizePadding = getResources().getDimensionPixelOffset(R.dimen.category_shadow_left_right_size);
        // Horizontal padding is the small card padding minus the shadow size, clamped at 0; e.g.
        // 12 and 4 give 8 on each side, while 4 and 12 give 0.
        int paddingHorizontal = leftPadding-sizePadding;
        int paddingVertical = getResources().getDimensionPixelOffset(R.dimen.category_shadow_bottom_padding);
        if (paddingHorizontal < 0) {
            paddingHorizontal = 0;
        }
        // Padding is set before the width calculation because getPaddingLeft and getPaddingRight
        // read it back there.
        this.setPadding(paddingHorizontal,0, paddingHorizontal,paddingVertical);

        components = new ArrayList<TmallPayComponent>();

        int itemWidth = 0;

        // 组件的个数是3，并且平均分配
        if (context instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 首先得到屏幕的宽度
            itemWidth = dm.widthPixels;
        }

        // An Activity context supplies the real display width; any other context, or a zero
        // result, falls back to CommonUtil.getScreenWidth.
        if (itemWidth <= 0) {
            itemWidth = CommonUtil.getScreenWidth(context);
        }

        // 去掉padding后的宽度三等分，向下取整
        itemWidth = (itemWidth - (getPaddingLeft() + getPaddingRight())) / 3;
        // The width minus both paddings was split three ways with integer division, e.g. 1080 px
        // with 8 px each side gives (1080 - 16) / 3 = 354, leaving up to 2 px unused; the height
        // is a fixed dimension.
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.component_tmall_height);

        TmallPayComponent component = null;

        LinearLayout.LayoutParams params;
        // Three children are created in left, mid, right order, the order bindData indexes them.
        for (int i = 0; i < 3; i++) {
            params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            component = new TmallPayComponent(context);
            components.add(component);
            addView(component, params);
        }

    }

    @Override
    public void loadComponentImage(ImageView view, int w, int h, String url) {
        // TextUtils.isEmpty also drops empty urls, so a slot without an image key never loads. The
        // short-circuit means the cache is updated only for a non-null view with a non-empty url.
        if (view == null || TextUtils.isEmpty(url) || !isImageChanged(view.hashCode(), url)) {
            return;
        }
       DisplayImageOptions options = new DisplayImageOptions.Builder().width(w).height(h).showImageOnLoading(mDefaultLoadDrawable).build();
        loadImage(url, view, options, mImgCallback, "AlipayHome");
    }

    @Override
    public void loadComponentImage(ImageView view, DisplayImageOptions options, String url) {
        // Same filtering as the other overload; the caller's options are passed to loadImage as
        // given.
        if (view == null || TextUtils.isEmpty(url) || !isImageChanged(view.hashCode(), url)) {
            return;
        }

        loadImage(url, view, options, mImgCallback, "AlipayHome");
    }

    @Override
    protected void refreshView() {
        for (TmallPayComponent component : components) {
            component.onRefreshView();
        }
    }
}
