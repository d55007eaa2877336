/*
 * Binds a divider row from its business data. The holder finds the tagged divider view once and
 * zeroes its edge height. Each bind reads the line height and color from the data and applies them
 * to that view. bindInternal always reports success.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.WithEdgeDividerLineView;

/**
 * 间距化renderer
 *
 */
public class DividerResolver extends IntlResolver {
    @Override
    protected IntlResolverHolder createHolder(View root) {
        return new Holder(root);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        ((Holder) holder).refresh();
        return true;
    }

    private static class Attrs {
        // 颜色
        public static final String color = "color";

        // 线高
        public static final String lineHeight = "lineHeight";
    }

    private static class Holder extends IntlResolverHolder {
        private WithEdgeDividerLineView dividerLine;

        public Holder(View root) {
            super(root);
            dividerLine = (WithEdgeDividerLineView) findViewWithTag("divider_line");
            // Edge height is set only here, at creation. refresh changes just the line height and
            // color.
            dividerLine.setEdgeHeight(0);
        }

        public void refresh() {
            int height = DynamicUtils.stringToPixel(mBizData.getString(Attrs.lineHeight));
            // A converted height of 1 pixel or less, including 0 or a negative value, is raised to
            // 1 so the line is still drawn. For example, a converted 0 becomes 1.
            if (height <= 1) {
                height = 1;
            }
            String color = mBizData.getString(Attrs.color);
            dividerLine.setLineHeight(height);
            // 0xFFF5F5F9 is the fallback color handed to the parser along with the data's color
            // string.
            dividerLine.setLineColor(DynamicUtils.parseColor(color, 0xFFF5F5F9));
        }
    }
}
