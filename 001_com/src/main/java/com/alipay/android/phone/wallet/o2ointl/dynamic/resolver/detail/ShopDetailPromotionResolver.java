/*
 * Binds a shop-detail promotions block from template JSON. resolve reads the row template name
 * from the data's "_config" object and passes it, with the data, to a Holder that prepare creates
 * once per view and that is reused. Each refresh replaces the Holder's business data and
 * progress-view map, then shows up to two promotion rows, a "view all" label and a claim button
 * per row. Claim clicks go through a GetVoucherHelper whose notifyVouchersChanged shows or hides
 * the matching row spinner; the helper is registered on window attach and unregistered on detach.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.wallet.o2ointl.dynamic.GetVoucherHelper;
import com.alipay.android.phone.wallet.o2ointl.dynamic.IntlDetailDynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oPromotionInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oVoucher;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.VouchersManager;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.IntlMultipleViewReuse;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商户详情优惠券模板
 */

public class ShopDetailPromotionResolver implements IResolver {

  public Object getConfig() {
    return null;
  }

  @Override
  public ResolverHolder prepare(View view, Object data) {
    return new Holder(view);
  }

  /**
   * Expects data to be a JSONObject holding a "_config" object; the row template name is that
   * object's "item" value. Always reports success after refreshing the holder.
   */
  public boolean resolve(View view, ResolverHolder holder, Object data) {
    Holder promotionHolder = (Holder) holder;
    JSONObject jsonObject = (JSONObject) data;
    String tpl = jsonObject.getJSONObject("_config").getString(Attrs.Config.item);
    promotionHolder.refresh(jsonObject, tpl);
    return true;
  }

  @Override
  public boolean resolve(TemplateContext context, ResolverHolder holder) {
    // Delegates to the view-based overload with the context's root view and data.
    return resolve(context.rootView, holder, context.data);
  }

  /**
   * Per-view state reused across refreshes: views found by tag, the row reuser over the container,
   * the voucher helper and the last bound data.
   */
  static class Holder extends ResolverHolder implements View.OnAttachStateChangeListener {
    private View mRootView;
    private LinearLayout mPromotionsContainer;
    private TextView mViewAll;
    private IntlMultipleViewReuse mViewReuse;
    GetVoucherHelper mGetVoucherHelper;
    /**
     * Latest data passed to refresh; the helper's getShopId reads "_shopId" from it, so the shop
     * id is null before the first refresh.
     */
    JSONObject mBizData;
    /**
     * Promotion id to that row's loading view, filled in bindPromotionItem; if two promotions
     * share an id, the later row's view wins.
     */
    Map<String, View> mProgressViewMap = new HashMap<>();

    public Holder(View view) {
      mRootView = view.findViewWithTag(Tag.promotions_root);
      mViewAll = (TextView) view.findViewWithTag(Tag.view_all);
      mPromotionsContainer = (LinearLayout) view.findViewWithTag(Tag.promotions_container);
      mViewReuse = new IntlMultipleViewReuse(mPromotionsContainer);
      mGetVoucherHelper = new GetVoucherHelper(view.getContext()) {
        @Override
        public String getShopId() {
          if (mBizData != null) {
            return mBizData.getString(Attrs._shopId);
          }
          return null;
        }

        @Override
        protected void notifyVouchersChanged(String cdpId) {
          super.notifyVouchersChanged(cdpId);
          View v = mProgressViewMap.get(cdpId);
          if (v != null) {
            v.setVisibility(isAddingVoucher(cdpId) ? View.VISIBLE : View.GONE);
          }
        }
      };
      // Removing first keeps this holder from being registered twice as an attach listener on the
      // same view.
      view.removeOnAttachStateChangeListener(this);
      view.addOnAttachStateChangeListener(this);
    }

    @SuppressLint("DefaultLocale")
    public void refresh(JSONObject data, String tpl) {
      mBizData = data;
      // Cleared so that spinners from rows of earlier data cannot be toggled by later voucher
      // notifications.
      mProgressViewMap.clear();
      JSONArray promotions = data.getJSONArray(Attrs.promotions);
      // show at most two promotions
      if (promotions != null && !promotions.isEmpty()) {
        mRootView.setVisibility(View.VISIBLE);
        // Row count is capped at two: five promotions bind two rows, one promotion binds one.
        mViewReuse.ensureAndBind(Math.min(2, promotions.size()),
            new IntlMultipleViewReuse.SubViewCreatorAndBinder() {
              @Override
              public View createView(Context context, ViewGroup parent, int position) {
                return MistLayoutInflater.from(context).inflate(tpl, parent, false);
              }

              @Override
              public void bindView(View convertView, int position) {
                // Row spm id is 1-based, e.g. position 0 gives "a108.b1606.c2902_1".
                String spmId = String.format("a108.b1606.c2902_%d", position + 1);
                ShopDetailSpmTracker.setViewSpmTag(convertView, spmId);
                // spm exposure
                ShopDetailSpmTracker.newInstance(data, spmId).exposure(convertView.getContext());
                JSONObject promotion = promotions.getJSONObject(position);
                bindPromotionItem(convertView, promotion, position);
              }
            });
        // Only reached when rows are shown; on the empty branch the whole root is hidden instead.
        refreshCount(data, promotions);
      } else {
        mRootView.setVisibility(View.GONE);
      }
    }

    @SuppressLint("DefaultLocale")
    final void bindPromotionItem(View convertView, JSONObject promotion,
        int position) {
      // Fills the template's bound fields from the promotion JSON before the tagged views are
      // wired below.
      MistViewBinder.from().bind("com.alipay.android.phone.wallet.o2ointl", convertView, promotion,
          new Actor());
      View detailContainer = convertView.findViewWithTag(Tag.detail_container);
      View getVoucher = convertView.findViewWithTag(Tag.get_voucher);
      TextView receiveCount = (TextView) convertView.findViewWithTag(Tag.receive_count);
      TextView getVoucherTxt = (TextView) convertView.findViewWithTag(Tag.get_voucher_text);
      View progressView = convertView.findViewWithTag(Tag.get_voucher_loading);
      final String promotionId = promotion.getString(Attrs.promotionId);
      final String promotionName = promotion.getString(Attrs.promotionName);
      mProgressViewMap.put(promotionId, progressView);
      DynamicUtils.setStateColorByResName(getVoucherTxt,
          "segment_shop_voucher_action_favorite_state",
          "com.alipay.android.phone.wallet.o2ointl");
      // A missing or non-numeric collectedCount is read through getIntSafe, and the text reads
      // e.g. "12人已领" for 12.
      receiveCount.setText(String.format("%d人已领", DynamicUtils.Json.getIntSafe(promotion,
          Attrs.collectedCount)));

      // Within a row, the claim button takes sub-slot 2 and the detail area sub-slot 1 of the same
      // 1-based row number.
      final String getVoucherSpmId = ShopDetailSpmTracker.buildSeedID_N_N("a108.b1606.c2902",
          position + 1, 2);
      ShopDetailSpmTracker.setViewSpmTag(getVoucher, getVoucherSpmId);
      getVoucher.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // get voucher click
          ShopDetailSpmTracker.newInstance(mBizData, getVoucherSpmId)
              .addExtParam("promotionid", promotionId).addExtParam("name", promotionName)
              .click(v.getContext());
          // Spinner is shown at once, before the helper call; a later notifyVouchersChanged for
          // this id hides it when the add is no longer in progress.
          progressView.setVisibility(View.VISIBLE);
          mGetVoucherHelper.addVoucher(promotionId);
        }
      });

      final String detailSpmId = ShopDetailSpmTracker.buildSeedID_N_N("a108.b1606.c2902",
          position + 1, 1);
      ShopDetailSpmTracker.setViewSpmTag(detailContainer, detailSpmId);
      // The click listener is on the whole row, while the detail spm tag sits on the detail
      // container.
      convertView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // goto detail url click
          ShopDetailSpmTracker.newInstance(mBizData, detailSpmId)
              .addExtParam("promotionid", promotionId).addExtParam("name", promotionName)
              .click(v.getContext());
          AlipayUtils.executeUrl(promotion.getString(Attrs.detailUrl));
        }
      });
    }

    /**
     * Asks the shared VouchersManager whether this shop/promotion pair is currently being added,
     * using the shop id from the latest data.
     */
    final boolean isAddingVoucher(String promotionId) {
      return VouchersManager.getInstance().isAddingVoucherToFavorites(mGetVoucherHelper.getShopId(),
          promotionId);
    }

    @SuppressLint("DefaultLocale")
    private void refreshCount(JSONObject data, final JSONArray promotions) {
      // Total comes from "totalCount", not from the array size. The label shows only when it
      // exceeds the two-row cap: 5 gives visible "全部5张", 2 hides it.
      final int count = DynamicUtils.Json.getIntSafe(data, Attrs.totalCount);
      ShopDetailSpmTracker.setViewSpmTag(mViewAll, "a108.b1606.c2902.d4110");
      mViewAll.setText(String.format("全部%d张", count));
      mViewAll.setVisibility(count > 2 ? View.VISIBLE : View.GONE);
      mViewAll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // view all click
          ShopDetailSpmTracker.newInstance(mBizData, "a108.b1606.c2902.d4110").click(
              v.getContext());
          // Uses the count and array captured at this refresh, so a later refresh rebinds the
          // listener with fresh values.
          showAllVouchers(count, promotions);
        }
      });
    }

    /**
     * Converts every promotion in the array, not only the two shown rows, into O2oVoucher entries.
     * totalVouchers is set from totalCount, which can differ from the list size.
     */
    final void showAllVouchers(int count, JSONArray promotions) {
      O2oPromotionInfo promotionInfo = new O2oPromotionInfo();
      promotionInfo.vouchers = new ArrayList<>();
      promotionInfo.totalVouchers = count;
      for (int i = 0; i < promotions.size(); i++) {
        JSONObject proItem = promotions.getJSONObject(i);
        O2oVoucher voucher = new O2oVoucher();
        voucher.voucherId = proItem.getString(Attrs.promotionId);
        voucher.detailUrl = proItem.getString(Attrs.detailUrl);
        voucher.name = proItem.getString(Attrs.promotionName);
        voucher.logoUrl = proItem.getString(Attrs.imageUrl);
        voucher.validDateFrom = proItem.getString(Attrs.validTime);
        voucher.totalClaims = DynamicUtils.Json.getIntSafe(proItem, Attrs.collectedCount);
        promotionInfo.vouchers.add(voucher);
      }
      IntlDetailDynamicUtils.showAllVouchers(mRootView.getContext(), mGetVoucherHelper.getShopId(),
          promotionInfo);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
      // Starts receiving voucher updates while the view is on screen.
      mGetVoucherHelper.register();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
      // Stops voucher updates once the view leaves the window.
      mGetVoucherHelper.unregister();
    }

  }

  /**
   * Tag values looked up with findViewWithTag; they must match the tags set in the block and row
   * templates, otherwise the lookups return null.
   */
  private static class Tag {
    private static final String promotions_root = "promotions_root";
    private static final String promotions_container = "promotions_container";
    private static final String view_all = "view_all";

    private static final String detail_container = "detail_container";
    private static final String get_voucher = "get_voucher";

    private static final String get_voucher_loading = "get_voucher_loading";
    private static final String get_voucher_text = "get_voucher_text";
    private static final String receive_count = "receive_count";
  }

  /**
   * JSON keys read from the block data and from each promotion object.
   */
  public static class Attrs {
    public static final String _shopId = "_shopId";
    public static final String promotions = "promotions";
    public static final String totalCount = "totalCount";

    public static final String promotionId = "promotionId";
    public static final String collectedCount = "collectedCount";
    public static final String detailUrl = "detailUrl";
    public static final String imageUrl = "imageUrl";
    public static final String promotionName = "promotionName";
    public static final String validTime = "validTime";

    /**
     * Keys inside the "_config" object; "item" names the row template to inflate.
     */
    public static class Config {
      public static final String item = "item";
    }
  }
}
