/*
 * Binds a menu-navigation block from JSON template data. resolve reads the item list, name color,
 * row and column counts and background URL. It hides the view when there are no items; otherwise
 * it computes a page count and hands everything to Holder. prepare must run first, since resolve
 * casts its holder to Holder, whose constructor finds the tagged background and menu views and
 * wires page-exposure logging and background-height syncing. Holder.bind gives the menu layout a
 * delegate that inflates each item from the template and binds the matching JSON item, with click
 * logging and URL navigation.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.IntlHomeUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.widget.DynamicHomeMenuLayoutView;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

/**
 * Navi 的DynamicResolver 
 * 
 */
public class MenuNavigationResolver implements IResolver {
    private static final String TAG = "MenuNavigationResolver";

    /**
     * JSON keys read from the template data; the nested Config keys are read from the "_config"
     * object instead.
     */
    static class Attrs {
        public static final String itemList       = "itemList";
        public static final String name           = "name";
        public static final String jumpUrl        = "jumpUrl";
        public static final String bkgImageUrl    = "bkgImageUrl";
        public static final String pageRow        = "pageRow";
        public static final String pageColumn     = "pageColumn";
        public static final String nameColor      = "nameColor";

        static class Config {
            public static final String item           = "item";
        }
    }

    /**
     * Always returns null, so this resolver exposes no config object.
     */
    public Object getConfig() {
        return null;
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        // Delegates to the three-argument overload, passing the context's root view and data.
        return resolve(context.rootView, holder, context.data);
    }

    @Override
    public ResolverHolder prepare(View view, Object data) {
        // Creates a fresh Holder for the view; resolve relies on this because it casts the holder
        // it receives to Holder.
        return new Holder(view);
    }

    public boolean resolve(View view, ResolverHolder viewHolder, Object data) {
        Holder holder = (Holder) viewHolder;
        JSONObject mEventData = (JSONObject)data;
        // 1. parse nameColor
        String actNameColor = mEventData.getString(Attrs.nameColor);

        // 2. parse config
        JSONObject config = mEventData.getJSONObject("_config");

        // 3. parse item list
        JSONArray mMenuList = mEventData.getJSONArray(Attrs.itemList);

        // Template name that createView in Holder.bind uses to inflate every menu item.
        String menuItemTemplate = config.getString(Attrs.Config.item);

        // 4. bind menu
        if (mMenuList == null || mMenuList.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);

            // parse param
            int row = 0;
            int column = 0;

            try {
                // If the second read throws, row keeps its parsed value and column stays 0, so the
                // fallback below still applies.
                row = mEventData.getIntValue(Attrs.pageRow);
                column = mEventData.getIntValue(Attrs.pageColumn);
            } catch (Exception e) {
                LogCatLog.e(TAG, "Parse Menu Navigation row/column Failed!", e);
            }

            // 默认2*4
            if (row*column <= 0) {
                row = 2;
                column = 4;
            }

            // 简单算一下页数
            int actualItemCount = mMenuList.size();
            // A full grid or more keeps pageCount at row; fewer items round up to whole rows, so 5
            // items in a 2 by 4 grid give 5/4 = 1, plus 1 for the remainder, for 2, and any count
            // up to column gives 1.
            int pageCount = row;
            if (actualItemCount < row * column) {
                pageCount = actualItemCount / column;
                if ((actualItemCount - (pageCount * column)) != 0) {
                    pageCount += 1;
                }
                if (actualItemCount <= column) {
                    pageCount = 1;
                }
            }

            // 0xFF333333 is passed to parseColor as the fallback name color.
            holder.bind(actualItemCount, pageCount, column, IntlHomeUtils.parseColor(actNameColor, 0xFF333333), menuItemTemplate, mMenuList);
            holder.refreshBkgImage(mEventData.getString(Attrs.bkgImageUrl));
        }
        // Returns false on both the hidden and the bound path.
        return false;
    }

    /**
     * Caches the two tagged child views once per prepared view, so each later resolve only rebinds
     * data.
     */
    static class Holder extends ResolverHolder {
        Context          mContext;
        // 背景图View Holder
        public ImageView mBkgImageView;

        // DynamicMenuView Holder
        public DynamicHomeMenuLayoutView mMenuLayoutView;

        public Holder(View view) {
            mContext = view.getContext();
            // The template must contain views tagged "navi_bkg" and "menu_layout" of these types,
            // or the casts and listener setup below fail.
            mBkgImageView = (ImageView)view.findViewWithTag("navi_bkg");
            mMenuLayoutView = (DynamicHomeMenuLayoutView)view.findViewWithTag("menu_layout");

            mMenuLayoutView.setPageListener(new DynamicHomeMenuLayoutView.PageListener() {
                @Override
                public void onPageCreated(View view, int page) {

                }

                @Override
                @SuppressLint("DefaultLocale")
                public void onPageSelected(View view, int page) {
                    // page is zero-based, so page 0 yields "a108.b553.c1397_1"; the tag is reset
                    // and an exposure logged on every selection.
                    String spm = String.format("%s_%d", "a108.b553.c1397", page + 1);
                    BehaviourBuilder.setViewSpmTag(mMenuLayoutView, spm);
                    BehaviourBuilder.newInstance(spm).exposure(mContext);
                }
            });

            mMenuLayoutView.setSizeChangeListener(new DynamicHomeMenuLayoutView.SizeChangeListener() {
                @Override
                public void onSizeChanged(int w, int h) {
                    // Keeps the background exactly as tall as the menu layout whenever the menu's
                    // size changes.
                    ViewGroup.LayoutParams params = mBkgImageView.getLayoutParams();
                    params.height = h;
                    mBkgImageView.setLayoutParams(params);
                }
            });
        }

        public void bind(final int actualItemCount, final int pageCount, final int column, final int itemNameColor, final String itemTemplate, final JSONArray menuList) {
            mMenuLayoutView.setPageInfo(actualItemCount, pageCount, column, new DynamicHomeMenuLayoutView.ItemViewDelegate() {
                @Override
                public View createView(ViewGroup parent) {
                    PutiInflater inflater = PutiInflater.from(mMenuLayoutView.getContext());
                    return inflater.inflate(itemTemplate, parent, false, "OVERSEAS@intl_home_menu_item", "");
                }

                @Override
                public void bindView(View view, int page, int row, int index) {
                    // 设置名称颜色
                    TextView nameView = (TextView)view.findViewWithTag("navi_text");
                    nameView.setTextColor(itemNameColor);

                    // With pageCount 2 and column 4, page 1, row 0, index 2 gives 2*1*4 + 0 + 2 =
                    // 10. An index past the list returns after only the color is set, leaving that
                    // cell's content unbound.
                    int actualIndex = pageCount * page * column + column * row + index;

                    if (actualIndex >= menuList.size()) {
                        return;
                    }

                    final JSONObject item = menuList.getJSONObject(actualIndex);

                    // 数据绑定
                    PutiBinder.from().bind("com.alipay.android.phone.wallet.o2ointl.o2ointlhome", view, item, new Actor());

                    // The position is 1-based within the page: row 1, index 2, column 4 gives 4 +
                    // 2 + 1 = 7.
                    final String spm = BehaviourBuilder.buildSeedID_N_N("a108.b553.c1397", page + 1, column * row + index + 1);
                    BehaviourBuilder.setViewSpmTag(view, spm);

                    // click事件
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logs the click with the item's name before opening its jumpUrl, both
                            // read from the item captured when the cell was bound.
                            BehaviourBuilder.newInstance(spm).addExtParam("name", item.getString(Attrs.name)).click(mContext);

                            String url = item.getString(Attrs.jumpUrl);
                            AlipayUtils.executeUrl(url);
                        }
                    });
                }
            });
        }

        public void refreshBkgImage(String url) {
            // 设置背景图
            if (TextUtils.isEmpty(url)) {
                // A null or empty URL clears any previously shown background.
                mBkgImageView.setImageBitmap(null);
                return;
            }
            ImageBrowserHelper.getInstance().bindImage(null, url, 0, 0, 0, 0, new ImageBrowserHelper.OnDispayDrawableListener() {
                @Override
                public void displayDrawable(final Drawable drawable) {
                    try {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        Matrix matrix = new Matrix();
                        // Scales uniformly by screen width over bitmap width, for example 1080 /
                        // 540 = 2.0, so the image spans the screen width with its aspect ratio
                        // kept, drawn from the top-left under MATRIX scaling.
                        float scale = (float) mBkgImageView.getResources().getDisplayMetrics().widthPixels / (float) bitmap.getWidth();
                        matrix.setScale(scale, scale);
                        mBkgImageView.setScaleType(ImageView.ScaleType.MATRIX);
                        mBkgImageView.setImageMatrix(matrix);
                        mBkgImageView.setImageDrawable(drawable);
                    } catch (Exception e) {
                        LogCatLog.d(TAG, "Bind Image to navi-bkg FAILED!");
                        mBkgImageView.setImageBitmap(null);
                    }
                }
            }, "O2OIntl_home");
        }
    }
}
