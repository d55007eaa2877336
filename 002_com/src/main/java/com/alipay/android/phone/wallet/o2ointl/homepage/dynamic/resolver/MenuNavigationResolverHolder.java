/*
 * Holder that shows menu items in a paged grid layout found by the tag "menu_layout". The
 * constructor sets a page listener that tags the layout with a per-page SPM seed and logs an
 * exposure each time a page is selected. bind sets the pager height from the image size and row
 * count. It then supplies a delegate that inflates each cell from the item template, styles it,
 * and binds the matching list entry with its SPM tag and click handler. refreshBkgImage passes the
 * background URL to the layout.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget.DynamicHomeMenuLayoutView;

class MenuNavigationResolverHolder extends IntlResolverHolder {
    public DynamicHomeMenuLayoutView mMenuLayoutView;

    public MenuNavigationResolverHolder(View root) {
        super(root);
        // The root must contain a view with this tag of type DynamicHomeMenuLayoutView, or the
        // cast or the next call throws.
        mMenuLayoutView = (DynamicHomeMenuLayoutView) findViewWithTag("menu_layout");
        mMenuLayoutView.setPageListener(new DynamicHomeMenuLayoutView.PageListener() {

            @Override
            public void onPageSelected(View page, int position) {
                // position is zero-based, while the seed index starts at 1.
                String seedId = IntlSpmTracker.buildSeedID__X_N("a108.b553.c1397", position + 1);
                setViewSpmTag(mMenuLayoutView, seedId);
                newSpmTracker(seedId).exposure(mContext);
            }

            @Override
            public void onPageCreated(View page, int position) {

            }
        });
    }

    public void bind(int totalCount, int row, int column,
                     final String itemTemplate,
                     final JSONArray menuList) {

        // 0xFF383838 is the colour passed as the fallback when nameColor is absent or unparsable.
        int color = DynamicUtils.parseColor(mBizData.getString(MenuNavigationResolverAttrs.nameColor), 0xFF383838);
        final boolean isBold = "bold".equalsIgnoreCase(mBizData.getString(MenuNavigationResolverAttrs.nameStyle));
        final int imageSize = DynamicUtils.Json.getIntSafe(mBizData, MenuNavigationResolverAttrs.imageSize);

        float pageHeight = 0;
        // The row height grows by as much as the image exceeds its 45 dp default. With imageSize
        // 120: 78 + (60 - 45) = 93 dp. Integer division makes 121 act like 120.
        if (imageSize > 0) {
            pageHeight = 78 + (imageSize / 2 - 45);
        } else {
            pageHeight = 78;
        }
        int pageHeightPx = CommonUtils.dp2Px(pageHeight);
        // The pixel height of one row is multiplied by the rows per page, so the pager fits a
        // whole page.
        mMenuLayoutView.setViewPagerHeight(pageHeightPx * row);

        final int nameColor = color;

        mMenuLayoutView.setPageInfo(totalCount, row, column, new DynamicHomeMenuLayoutView.ItemViewDelegate() {
            @Override
            public View createItemView(ViewGroup container) {
                return inflate(itemTemplate, container, false);
            }

            @Override
            public void bindItemView(View itemView, int pageIndex, int rowIndex, int colIndex) {

                ImageView imageView = (ImageView) itemView.findViewWithTag("image");
                LayoutParams layoutParams = imageView.getLayoutParams();
                // The image edge is imageSize/2 dp, or else 45 dp, matching the 45 subtracted in
                // the height formula above.
                float dp = 45;
                if (imageSize > 0) {
                    layoutParams.height = CommonUtils.dp2Px(imageSize / 2);
                    layoutParams.width = CommonUtils.dp2Px(imageSize / 2);
                } else {
                    layoutParams.height = CommonUtils.dp2Px(dp);
                    layoutParams.width = CommonUtils.dp2Px(dp);
                }
                imageView.setLayoutParams(layoutParams);

                TextView text = (TextView) itemView.findViewWithTag("navi_text");
                text.setTextColor(nameColor);
                text.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);

                // Maps a cell to a list index: the cells on earlier pages plus the position in
                // this page. With 2x4, page 1, row 0, column 2 gives 8 + 0 + 2 = 10.
                int dataIndex = (pageIndex * row * column) + (rowIndex * column) + colIndex;

                // Cells past the end of the list keep the style set above but get no data, SPM tag
                // or click handler.
                if (dataIndex < menuList.size()) {
                    int itemIndex = (rowIndex * column) + colIndex;
                    final JSONObject jsonObject = menuList.getJSONObject(dataIndex);

                    bindView(itemView, jsonObject);

                    // The seed uses a 1-based page number and a 1-based position within that page,
                    // not the overall list index.
                    final String seedId = IntlSpmTracker.buildSeedID__X_M$N("a108.b553.c1397", pageIndex + 1, itemIndex + 1);
                    setViewSpmTag(itemView, seedId);

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is logged with the item name first, then the item's
                            // jumpUrl is executed.
                            newSpmTracker(seedId).addExtParam("name", jsonObject.getString(MenuNavigationResolverAttrs.name))
                                    .click(mContext);
                            AlipayUtils.executeUrl(jsonObject.getString(MenuNavigationResolverAttrs.jumpUrl));
                        }
                    });
                }
            }
        });


    }

    /**
     * Call this after bind; the URL comes from the same biz data, under bkgImageUrl.
     */
    public void refreshBkgImage() {
        mMenuLayoutView.refreshBkgImage(mBizData.getString(MenuNavigationResolverAttrs.bkgImageUrl));
    }
}
