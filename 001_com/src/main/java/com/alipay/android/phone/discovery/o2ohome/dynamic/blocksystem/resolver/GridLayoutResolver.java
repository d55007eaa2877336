/*
 * Works out a display width for one grid cell's cover image from the item's grid data, then loads
 * the image into the holder's tagged image view at that width and a fixed height. prepare builds
 * the holder, and the TemplateContext resolve passes the root view and data to the View-based
 * resolve. That resolve calls getDisplayWidth, picks a placeholder drawable by comparing the width
 * with half the screen, and starts the load.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.commonui.widget.APImageView;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

/**
 * 大促横幅组件
 */
public class GridLayoutResolver implements IResolver {

    public GridLayoutResolver() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 获取显示宽度
     * @param data 展示内容
     * @return 宽度
     */
    private int getDisplayWidth(JSONObject data) {
        // Stays 0 when data is null or when column or size is not positive, and the 0 is then
        // passed on to the image loader as the width.
        int width = 0;
        if (data != null) {
            int size = data.getIntValue("size"); // 总数量
            int column = data.getIntValue("column"); // 列数
            Boolean fillHorizon = data.getBoolean("fillHorizon"); // 是否需要补全
            int position = data.getIntValue("position"); // 所在位置
            if (column > 0 && size > 0) {
                // A missing fillHorizon counts as false, so every item gets the width of one of
                // column equal cells: screen width minus a per-column and a fixed dp margin,
                // divided by column.
                if (!(fillHorizon != null && fillHorizon.booleanValue())) {
                    width = (CommonUtils.getScreenWidth() - column * CommonUtils.dp2Px(11) - CommonUtils.dp2Px(21)) / column;
                } else {
                    // With filling on, items in complete rows keep the column width and only the
                    // trailing partial row is widened. Example: size 5, column 3 gives 5 % 3 = 2,
                    // so positions 0 to 2 (below 3) use three columns and positions 3 and 4 use
                    // two.
                    if (size % column == 0 || position < size - size % column) {
                        width = (CommonUtils.getScreenWidth() - column * CommonUtils.dp2Px(11) - CommonUtils.dp2Px(21)) / column;
                    } else {
                        // Here size % column lies between 1 and column - 1, so the divisor is
                        // never zero.
                        int _column = size % column;
                        width = (CommonUtils.getScreenWidth() - _column * CommonUtils.dp2Px(11) - CommonUtils.dp2Px(21)) / _column;
                    }
                }
            }
        }
        return width;
    }

    @Override
    public ResolverHolder prepare(View view, Object data) {
        return new ImageHolder(view);
    }

    public boolean resolve(View view, ResolverHolder resholder, Object data) {
        JSONObject JSONData = (JSONObject) data;
        ImageHolder holder = (ImageHolder) resholder;
        // 图片解析
        String picUrl = JSONData.getString("coverImage");
        // 获取动态宽度
        int showWidth = getDisplayWidth(JSONData);
        int defRes = view.getResources().getIdentifier("com.alipay.android.phone.discovery.o2ohome:drawable/default_ad_theme", null, null);
        // An item wider than half the screen, such as a lone last-row item or a one-column grid,
        // switches to the other placeholder drawable.
        if (showWidth > CommonUtils.getScreenWidth() / 2) {
            defRes = view.getResources().getIdentifier("com.alipay.android.phone.discovery.o2ohome:drawable/default_theme", null, null);
        }
        int showHeight = CommonUtils.dp2Px(82);
        ImageLoader.loadImage(view.getContext().getPackageName(), holder.showImage, picUrl, defRes, showWidth, showHeight, "O2O_home");
        return false;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
        return resolve(templateContext.rootView, holder, templateContext.data);
    }

    public Object getConfig() {
        return null;
    }

    public static class ImageHolder extends ResolverHolder {
        public APImageView showImage;

        public ImageHolder(View containerView) {
            // The container must hold a view tagged "city_festival_view" that is an APImageView,
            // or the cast fails.
            showImage = (APImageView) containerView.findViewWithTag("city_festival_view");
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }
}
