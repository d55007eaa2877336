/*
 * Applies a ViewParam tree to a view tree. Padding and margins are converted from dp to pixels,
 * height and horizontal alignment go onto the view's layout params, and a non-empty colour string
 * becomes the background. Each nested ViewParam in child is applied to the child view at the same
 * index. Everything runs through setContainerParam, which recurses via setChild, so the view
 * hierarchy and its layout params must exist before the call.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout.LayoutParams;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.util.UITinyHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

public class ViewParamUtil {

    /**
     * Lookup table for ViewParam.gravity values 0 to 2. It uses the relative START and END
     * constants, so the alignment mirrors in right-to-left layouts.
     */
    private final static int[] Gravity_Values =
        { Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END };

    public ViewParamUtil() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Pairs param.child[i] with child view i and recurses through setContainerParam, so the depth
     * of the walk follows the ViewParam tree. Entries past the view's last child are skipped
     * because getChildAt returns null for out-of-range indexes. param.child must not be null,
     * since its size is read first.
     */
    private static void setChild(View contentView, ViewParam param) {
        if (param.child.size() > 0 && contentView instanceof ViewGroup) {
            ViewGroup mContentView = ((ViewGroup) contentView);
            int count = param.child.size();
            View child;
            for (int i = 0; i < count; i++) {
                child = mContentView.getChildAt(i);
                if (child != null) {
                    setContainerParam(child, param.child.get(i));
                }

            }
        }

    }

    /**
     * @Description: 范围控制表现: padding margin
     */
    public static void setContainerParam(View view, ViewParam param) {
        // A null view or param does nothing. Padding is applied first and children last, and each
        // nested call repeats the same steps for its own subtree.
        if (param == null || view == null) {
            return;
        }
        if (param.padding != null) {
            view.setPadding(CommonUtils.dp2Px(param.padding.paddingLeft), CommonUtils.dp2Px(param.padding.paddingTop),
                            CommonUtils.dp2Px(param.padding.paddingRight), CommonUtils.dp2Px(param.padding.paddingBottom));
        }
        setLayout(view, param);

        // 背景色
        if (!TextUtils.isEmpty(param.backGroundColor)) {
            view.setBackgroundColor(UITinyHelper.parseColor(param.backGroundColor, 0xFFFFFFFF));
        }

        setChild(view, param);

    }

    /**
     * @Description: 根据不同的layout Margin放进去
     */
    private static void setLayout(View view, ViewParam param) {
        // Margins and height are written only when the view already has MarginLayoutParams; other
        // or missing params skip both. Setting the params back makes the view request a new
        // layout.
        if (view.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams _layoutParams = ((MarginLayoutParams) view.getLayoutParams());
            if (param.margin != null) {
                _layoutParams.setMargins(CommonUtils.dp2Px(param.margin.marginLeft),
                                        CommonUtils.dp2Px(param.margin.marginTop), CommonUtils.dp2Px(param.margin.marginRight),
                                        CommonUtils.dp2Px(param.margin.marginBottom));
            }
            if (param.height > 0) {
                _layoutParams.height = CommonUtils.dp2Px(param.height);    // 设置高度
            }

            view.setLayoutParams(_layoutParams);
        }

        // 设置子container对齐方式
        //0 LEFT 1：center  2：right
        if (param.gravity < 0 || param.gravity > 2) {
            return;
        }
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.gravity = layoutParams.gravity | Gravity_Values[param.gravity];
        } else if (view.getLayoutParams() instanceof LayoutParams) {
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            layoutParams.gravity = layoutParams.gravity | Gravity_Values[param.gravity];
        }
    }
}
