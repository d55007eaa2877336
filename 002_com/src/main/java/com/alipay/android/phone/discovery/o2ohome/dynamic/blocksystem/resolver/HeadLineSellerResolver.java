/*
 * Binds one seller headline card from template data. prepare runs first on a new view: it picks
 * the spm page id from the hosting screen or log context, creates a dialog helper and wraps the
 * view in a Holder. resolve then reads the ext object and index fields, and fills in text, spm
 * tags and listeners, the follow button, up to three images and an optional goods, voucher or
 * craftsman sub-card. pageId and the sub-card holders are fields shared by every card this
 * resolver binds, so checkItemView must set a holder before setDiscount uses it.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.alipay.mobilecsa.common.service.rpc.request.share.ShopIdOptionRequest;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

import java.util.HashMap;
import java.util.Map;

public class HeadLineSellerResolver implements IResolver {
    /**
     * Each points at the sub-card view of that type bound most recently, and is replaced by
     * checkItemView on every bind of that type.
     */
    HeadLineSellerResolver$GoodsHolder mGoodsHolder;
    HeadLineSellerResolver$VoucherHolder mVoucherHolder;
    HeadLineSellerResolver$CraftsHolder mCraftsHolder;
    DialogHelper mDialogHelper;

    /**
     * Set only in prepare. When no branch there matches, it keeps its earlier value (null before
     * any match), and that value is formatted into every spm id.
     */
    String pageId;

    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        // The data must be a JSONObject with an ext child; the index and label come from its
        // _index and _labelIndex fields.
        JSONObject obj = (JSONObject) context.data;
        JSONObject content = obj.getJSONObject("ext");
        HeadLineSellerResolver$Holder realHolder = (HeadLineSellerResolver$Holder)holder;
        String index = ((JSONObject) context.data).getString("_index");
        String labelIndex = ((JSONObject) context.data).getString("_labelIndex");
        setContent(realHolder, content);
        setSpm(realHolder, content, index, labelIndex);
        setFollow(realHolder, content, index, labelIndex);
        setImage(realHolder, content);
        setDiscount(realHolder, content, context.model, labelIndex);
        return false;
    }

    public ResolverHolder prepare(View view, Object templateContext) {
        // Checked in order: the headline activity first, then the log context's product id, tested
        // first by substring and then by exact match.
        if (view.getContext() instanceof HeadlineActivity) {
            pageId = "a13.b1681";
        } else if (LoggerFactory.getLogContext() != null && StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")) {
            pageId = "a13.b42";
        } else if (LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")){
            pageId = "a13.b4184";
        }
        // The view's context must be an Activity, or this cast throws.
        mDialogHelper = new DialogHelper((Activity) view.getContext());
        return new HeadLineSellerResolver$Holder(view);
    }

    private void setContent(HeadLineSellerResolver$Holder holder, JSONObject content) {
        String contentText = content.getString("content");
        if(!TextUtils.isEmpty(contentText)){
            // Line breaks become spaces, so two lines of text are shown as one line joined by a
            // space. Null or empty text is set unchanged.
            contentText = contentText.replace("\n", " ");
        }
        holder.content.setText(contentText);
    }

    private void setSpm(final HeadLineSellerResolver$Holder holder, final JSONObject contentInfo, final String index, String labelIndex) {
        final String contentSpmId = String.format("%s.c300_%s.d5341_%s", pageId, labelIndex, index);
        final String logoSpmId = String.format("%s.c300_%s.d4555_%s", pageId, labelIndex, index);

        // One params map is shared by the content exposure and both click listeners, so all three
        // log the same shop, content and abTest values.
        final Map params = new HashMap();
        params.put("shopid", contentInfo.getString("shopId"));
        params.put("objectid", contentInfo.getString("contentId"));
        params.put("exinfo", contentInfo.getString("abTest"));

        SpmMonitorWrap.setViewSpmTag(contentSpmId, holder.content);
        SpmMonitorWrap.setViewSpmTag(logoSpmId, holder.logoWrap);

        //内容曝光
        SpmMonitorWrap.behaviorExpose(holder.parent.getContext(), contentSpmId, params);

        holder.parent.setOnClickListener(new HeadLineSellerResolver$ContentClickListener(this, contentInfo, contentSpmId, params));

        holder.logoWrap.setOnClickListener(new HeadLineSellerResolver$LogoClickListener(this, contentInfo, logoSpmId, params));

        // This only tags the follow button; the click itself is logged by FollowClickListener with
        // an id in the same format.
        String followSpmId = String.format("%s.c300_%s.d4543_%s", pageId, labelIndex, index);
        SpmMonitorWrap.setViewSpmTag(followSpmId, holder.followBtn);
    }

    private void setFollow(HeadLineSellerResolver$Holder holder, JSONObject contentInfo, String index, String labelIndex) {
        // getBooleanValue gives false for an absent field, so an unknown state shows as not
        // followed.
        boolean hasCollect = contentInfo.getBooleanValue("hasCollect");
        holder.updateFollowStatus(hasCollect);
        // The tag lets AttentionRpcListener check whether this button still shows this card when
        // the RPC returns.
        holder.followBtn.setTag(contentInfo);
        holder.followBtn.setOnClickListener(new HeadLineSellerResolver$FollowClickListener(this, contentInfo, labelIndex, index, holder));
    }

    private void setImage(HeadLineSellerResolver$Holder holder, JSONObject contentInfo) {
        int maxPicSum = 3;
        JSONArray imgsInfos = contentInfo.getJSONArray("images");
        int defImgRId = holder.singlePic.getResources().getIdentifier("com.alipay.android.phone.o2o.o2ocommon:drawable/loading_img", null, null);
        int imgSum = 0;
        if (imgsInfos != null) {
            // At most three images are shown. Five URLs give 3, two give 2, and an absent array
            // gives 0.
            imgSum = imgsInfos.size() > maxPicSum ? maxPicSum : imgsInfos.size();
        }
        if (imgSum == 0) {
            //什么都不显示
            holder.multiPicWrap.setVisibility(View.GONE);
            holder.singlePic.setVisibility(View.GONE);
        } else if (imgSum == 1) {
            int singlePicSize = CommonUtils.dp2Px(180);
            //单图显示
            holder.multiPicWrap.setVisibility(View.GONE);
            holder.singlePic.setVisibility(View.VISIBLE);
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", holder.singlePic, String.valueOf(imgsInfos.get(0)), defImgRId, singlePicSize, singlePicSize, "O2O_HomePage");
        } else {
            //多图显示
            int multiPciSize = CommonUtils.dp2Px(105);
            holder.multiPicWrap.setVisibility(View.VISIBLE);
            holder.singlePic.setVisibility(View.GONE);

            // The total comes from imageNum, not from the array size. For example, imageNum 7 with
            // 3 URLs shows the total 7, while imageNum 3 or an absent value hides the counter.
            if (contentInfo.getIntValue("imageNum") > maxPicSum) {
                holder.picCount.setVisibility(View.VISIBLE);
                holder.picCount.setText(String.format("共%s张", contentInfo.getString("imageNum")));
            } else {
                holder.picCount.setVisibility(View.GONE);
            }

            addShopImages(imgsInfos, holder.multiPic, multiPciSize, defImgRId, imgSum);
        }
    }

    private void setDiscount(HeadLineSellerResolver$Holder holder, JSONObject contentInfos, TemplateModel model, String labelIndex) {
        String cardType = contentInfos.getString("cardType");
        if ("ITEM".equals(cardType)) {
            holder.items_title.setVisibility(View.VISIBLE);
            holder.discountWrap.setVisibility(View.VISIBLE);
            holder.items_title.setText("推荐宝贝");
            // checkItemView must run before mGoodsHolder is used, because it reuses or inflates
            // the goods view and assigns the holder for it.
            View view = checkItemView(holder.discountWrap, "1", model.getTemplateConfig());
            // Expects a non-empty items array; only its first element is shown.
            JSONObject goodsObj = contentInfos.getJSONArray("items").getJSONObject(0);
            MistViewBinder.from().bind(HomeBlockDealer.getBlockConfig(), model, goodsObj, view, null);

            String shopId = contentInfos.getString("shopId");
            String contentId = contentInfos.getString("contentId");
            String pageId = this.pageId;
            mGoodsHolder.setGoodsData(goodsObj, shopId, labelIndex, contentId, pageId);
        } else if ("VOUCHER".equals(cardType)) {
            holder.items_title.setVisibility(View.VISIBLE);
            holder.discountWrap.setVisibility(View.VISIBLE);
            holder.items_title.setText("推荐优惠券");
            View view = checkItemView(holder.discountWrap, "2", model.getTemplateConfig());
            JSONObject voucherObj = contentInfos.getJSONArray("vouchers").getJSONObject(0);
            MistViewBinder.from().bind(HomeBlockDealer.getBlockConfig(), model, voucherObj, view, null);

            String shopId = contentInfos.getString("shopId");
            String contentId = contentInfos.getString("contentId");
            String pageId = this.pageId;
            mVoucherHolder.setVoucherData(voucherObj, shopId, labelIndex, contentId, pageId);
        } else if ("CRAFTSMAN".equals(cardType)) {
            holder.items_title.setVisibility(View.VISIBLE);
            holder.discountWrap.setVisibility(View.VISIBLE);
            holder.items_title.setText("推荐手艺人");

            View view = checkItemView(holder.discountWrap, "3", model.getTemplateConfig());
            JSONObject craftsmanObj = contentInfos.getJSONObject("craftsman");
            MistViewBinder.from().bind(HomeBlockDealer.getBlockConfig(), model, craftsmanObj, view, null);

            String shopId = contentInfos.getString("shopId");
            String contentId = contentInfos.getString("contentId");
            String pageId = this.pageId;
            mCraftsHolder.setCraftsData(craftsmanObj, labelIndex, shopId, contentId, pageId);
        } else {
            holder.items_title.setVisibility(View.GONE);
            holder.discountWrap.setVisibility(View.GONE);
        }
    }

    /**
     * 设置多图--每张图的宽度为(屏幕宽度 - 38dp) / 3
     */
    private void addShopImages(JSONArray jsonArray, LinearLayout targetLayout, int size, int defImageId, int imgSum) {
        //只有当个数不相等的时候，才重新add--add之前先清除一下之前有的内容
        FrameLayout.LayoutParams fParams;
        // Frames are rebuilt only when the count differs. Rebinding with the same count keeps the
        // existing frames and only reloads their images.
        if (targetLayout.getChildCount() != imgSum) {
            // Each frame is a third of the screen width minus 38dp. For example, a 1080px screen
            // where 38dp is 114px gives (1080 - 114) / 3 = 322px square.
            int secondeChildWidth = (CommonUtils.getScreenWidth() - CommonUtils.dp2Px(38)) / 3;
            targetLayout.removeAllViews();
            fParams = new FrameLayout.LayoutParams(secondeChildWidth, secondeChildWidth);

            //重新--multiLine之间是有间隔的
            int interval = CommonUtils.dp2Px(2f + 1f);
            for (int index = 0; index < imgSum; index++) {
                FrameLayout imageview = new FrameLayout(targetLayout.getContext());
                ImageView imageView = new ImageView(targetLayout.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageview.addView(imageView, fParams);
                // The left and right padding on each frame forms the gap between neighbouring
                // images.
                imageview.setPadding(interval, 0, interval, 0);
                targetLayout.addView(imageview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        //加载图片
        for (int index = 0; index < imgSum; index++) {
            FrameLayout rootContainer = (FrameLayout) targetLayout.getChildAt(index);
            ImageView image = (ImageView) rootContainer.getChildAt(0);
            // Each image is loaded at the size the caller passes, while the frames are sized from
            // the screen width above.
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", image, String.valueOf(jsonArray.get(index)), defImageId, size, size, "O2O_HomePage");
        }
    }

    /**
     * 检查所需条目是否已经添加了
     */
    private View checkItemView(FrameLayout parent, String sheetType, JSONObject itemObj) {
        // An existing view is reused only when the first child's tag equals the requested sheet
        // type. Type 1 is goods, 2 is voucher and anything else is craftsman.
        if (parent.getChildCount() > 0) {
            View childView = parent.getChildAt(0);
            Object tagObj = childView.getTag();
            if(sheetType.equals(tagObj)){//类型没变化，直接复用
                if ("1".equals(sheetType)) {
                    // The holder is rebuilt on reuse as well, because the shared field may still
                    // point at a view from another row.
                    mGoodsHolder = new HeadLineSellerResolver$GoodsHolder(childView);
                } else if ("2".equals(sheetType)) {
                    mVoucherHolder = new HeadLineSellerResolver$VoucherHolder(childView);
                } else {
                    mCraftsHolder = new HeadLineSellerResolver$CraftsHolder(childView);
                }
                return childView;
            }
        }

        parent.removeAllViews();

        View view;
        String key;
        if ("1".equals(sheetType)) {
            key="goods";
            view = MistLayoutInflater.from(parent.getContext()).inflate(itemObj.getString(key), parent, false, "LORREZO@home_headline_seller_words_" + sheetType);
        } else if ("2".equals(sheetType)) {
            key="voucher";
            view = MistLayoutInflater.from(parent.getContext()).inflate(itemObj.getString(key), parent, false, "LORREZO@home_headline_seller_words_" + sheetType);
        } else {
            key="craftsman";
            view = MistLayoutInflater.from(parent.getContext()).inflate(itemObj.getString(key), parent, false, "LORREZO@home_headline_seller_words_" + sheetType);
        }
        // Tagging the new view with its sheet type lets the next bind of the same type reuse it
        // instead of inflating again.
        view.setTag(sheetType);
        parent.addView(view);

        if ("1".equals(sheetType)) {
            mGoodsHolder = new HeadLineSellerResolver$GoodsHolder(view);
        } else if ("2".equals(sheetType)) {
            mVoucherHolder = new HeadLineSellerResolver$VoucherHolder(view);
        } else {
            mCraftsHolder = new HeadLineSellerResolver$CraftsHolder(view);
        }

        return view;
    }

    final void doAttention(JSONObject commentInfo, HeadLineSellerResolver$Holder holder) {
        // The option sent depends on the current state: following gives 0 and not following gives
        // 1. On success, the listener stores the opposite state in the card JSON.
        boolean hasCollect = commentInfo.getBooleanValue("hasCollect");
        ShopIdOptionRequest shopIdOptionRequest = new ShopIdOptionRequest();
        shopIdOptionRequest.shopId = commentInfo.getString("shopId");
        shopIdOptionRequest.option = hasCollect ? 0 : 1;

        HeadLineSellerResolver$AttentionModel attentionModel = new HeadLineSellerResolver$AttentionModel(shopIdOptionRequest);
        // The follow button's context must be an Activity, or this cast throws.
        RpcExecutor rpcExecutor = new RpcExecutor(attentionModel, (Activity) holder.followBtn.getContext());
        rpcExecutor.setListener(new HeadLineSellerResolver$AttentionRpcListener(this, commentInfo, hasCollect, holder));
        rpcExecutor.run();
    }

}
