/*
 * Styles a VIP discount card from "styleType" and prepares its item data. resolve first resets the
 * holder's views to the common layout, then applies one of three looks. "newUser" and the default
 * both load a picture into the top image, at different heights. "billion" hides the common left
 * side and the divider and shows a full left image instead. prepareResolve works separately on the
 * "items" array, adding "showType", "num" and an HTML "mainTitle" to each entry in place.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

public class VipDiscountResolver implements IResolver {
    public Object getConfig() {
        return null;
    }

    @Override
    public IResolver.ResolverHolder prepare(View root, Object config) {
        return new Holder(root);
    }

    @Override
    public boolean resolve(TemplateContext context, IResolver.ResolverHolder holder) {
        return resolve(context.rootView, holder, context.data);
    }

    public boolean resolve(View root, IResolver.ResolverHolder resolverHolder, Object data) {
        final JSONObject jsonObject = (JSONObject) data;
        String styleType = jsonObject.getString("styleType");
        Holder holder = (Holder) resolverHolder;

        // Holder views are reused across binds, so every call first restores the baseline: common
        // left part and divider shown, billion image hidden, 109dp right margin. Without this, a
        // card that was once "billion" would keep that look.
        holder.mLeftContainer_Comm.setVisibility(View.VISIBLE);
        holder.mLeftContainer_Billion.setVisibility(View.GONE);
        holder.mVipDivider.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams rightContainerLP = (FrameLayout.LayoutParams) holder.mRightContainer.getLayoutParams();
        // The params object is changed in place; only the "billion" branch moves the margin
        // further, to 114dp.
        rightContainerLP.leftMargin = CommonUtils.dp2Px(109);
        if ("newUser".equals(styleType)) {
            ViewGroup.LayoutParams layoutParams = holder.mVipPicUp.getLayoutParams();
            layoutParams.height = CommonUtils.dp2Px(26);

            Resources resources = root.getResources();
            // The drawable id is looked up by name at run time; getIdentifier returns 0 when no
            // such resource exists.
            int newUserResId = resources.getIdentifier("com.alipay.android.phone.discovery.o2ohome" + ":drawable/vip_discount_new_user", null, null);
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", holder.mVipPicUp, null, newUserResId, CommonUtils.dp2Px(80), CommonUtils.dp2Px(26), "O2O_home");
        } else if ("billion".equals(styleType)) {
            holder.mLeftContainer_Comm.setVisibility(View.GONE);
            holder.mVipDivider.setVisibility(View.GONE);
            rightContainerLP.leftMargin = CommonUtils.dp2Px(114);
            holder.mLeftContainer_Billion.setVisibility(View.VISIBLE);

            Resources resources = root.getResources();
            int billionResId = resources.getIdentifier("com.alipay.android.phone.discovery.o2ohome" + ":drawable/vip_left_full", null, null);
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", holder.mLeftContainer_Billion,
                null, billionResId, CommonUtils.dp2Px(118), CommonUtils.dp2Px(70), "O2O_home");
        } else {
            ViewGroup.LayoutParams layoutParams = holder.mVipPicUp.getLayoutParams();
            layoutParams.height = CommonUtils.dp2Px(20);

            Resources resources = root.getResources();
            int vipPicPos = resources.getIdentifier("com.alipay.android.phone.discovery.o2ohome" + ":drawable/vip_crown_pic", null, null);
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", holder.mVipPicUp,
                    null, vipPicPos, CommonUtils.dp2Px(80), CommonUtils.dp2Px(20), "O2O_home");
        }

        // Returns false for every style.
        return false;
    }

    /**
     * A missing "items" array leaves the data unchanged; otherwise each entry is read as a JSON
     * object and modified in place.
     */
    public void prepareResolve(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.getJSONArray("items");
        if (jsonArray != null) {
            int size = jsonArray.size();
            for (int index = 0; index < size; index++) {
                StringBuilder sb = new StringBuilder();
                JSONObject data = jsonArray.getJSONObject(index);

                String redTitle = data.getString("redTitle");
                String type = data.getString("type");
                String couponName = data.getString("couponName");
                String reason = data.getString("reason");
                JSONArray tags = data.getJSONArray("tags");

                // Maps type to showType: "recommendItem" gives "2", "1212text" gives "0",
                // "hasReason" gives "3", and anything else, including null, gives "1".
                if ("recommendItem".equals(type)) {
                    data.put("showType", "2");
                } else if ("1212text".equals(type)) {
                    data.put("showType", "0");
                } else if ("hasReason".equals(type)) { //hasReason
                    data.put("showType", "3");
                } else {
                    data.put("showType", "1");
                }

                // "num" is 2 only for a "recommendItem" without tags; tagged entries and all other
                // types get 1.
                if (tags == null || tags.size() == 0) {
                    if ("recommendItem".equals(type)) {
                        data.put("num", 2);
                    } else {
                        data.put("num", 1);
                    }
                } else {
                    data.put("num", 1);
                }
                // The title is an optional font-wrapped redTitle followed by couponName, or by
                // reason only when couponName is empty. couponName is font-wrapped too for
                // "1212text". For example, redTitle "New" with couponName "5 off" and type
                // "1212text" gives two font-wrapped parts back to back.
                if (!TextUtils.isEmpty(redTitle)) {
                    sb.append("<font color=\"#fb6165\">").append(redTitle).append("</font>");
                }

                if (!TextUtils.isEmpty(couponName)) {
                    if ("1212text".equals(type)) {
                        sb.append("<font color=\"#fb6165\">").append(couponName).append("</font>");
                    } else {
                        sb.append(couponName);
                    }
                } else if (!TextUtils.isEmpty(reason)) {
                    sb.append(reason);
                }
                data.put("mainTitle", sb.toString());
            }
        }
    }

    public static class Holder extends IResolver.ResolverHolder {
        public ImageView mVipPicUp;
        public FrameLayout mRightContainer;
        public LinearLayout mLeftContainer_Comm;
        public ImageView mLeftContainer_Billion;
        public View mVipDivider;

        /**
         * Each view is found by tag once; resolve expects every tag present and the right
         * container's params to be FrameLayout params.
         */
        public Holder(View root) {
            mVipPicUp = (ImageView) root.findViewWithTag("vip_pic_up");
            mRightContainer = (FrameLayout) root.findViewWithTag("vip_right_container");
            mLeftContainer_Comm = (LinearLayout) root.findViewWithTag("vip_left_container");
            mLeftContainer_Billion = (ImageView) root.findViewWithTag("billion_user");
            mVipDivider = root.findViewWithTag("vip_divider_line");
        }
    }
}
