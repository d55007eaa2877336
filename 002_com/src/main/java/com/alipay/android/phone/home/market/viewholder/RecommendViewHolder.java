/*
 * Shows the recommend row of the app market: a bold title above a horizontal list whose items are
 * bound by the nested adapter. The holder owns the image service, the launcher helper and the
 * shared MarketAppDataHelper. The adapter and the click, scroll and accessibility helpers it
 * creates reach these through their holder field. Binding an item loads its icon and draws or
 * hides an ad corner badge. It then attaches click and accessibility handlers, sends SHOW feedback
 * to the advertisement service, and records the item's position in the helper's exposurePositions
 * map keyed by objectId.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.home.market.itemdata.BaseItemInfo;
import com.alipay.android.phone.home.market.recommend.RecommendInfo;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.openplatform.R;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.List;

public class RecommendViewHolder extends RecyclerView.ViewHolder implements BaseItemInfo.ViewStateObserver {

    public HorizontalListAdapter adapter;
    /**
     * This public field shadows ViewHolder.itemView and is assigned the same view in the
     * constructor.
     */
    public View itemView;

    Context context;
    /**
     * Shared state: the scroll listener sets its needsExposureReport flag and getView writes
     * exposurePositions.
     */
    final MarketAppDataHelper dataHelper;

    public View divider;
    MultimediaImageService imageService;
    private AUHorizontalListView horizontalList;           //横向listview 推荐的按钮
    /**
     * Used by RecommendClickListener to install or launch items that have no action URL.
     */
    LauncherAppUtils launcherAppUtils;

    public RecommendViewHolder(View itemView, Context context, MarketAppDataHelper dataHelper) {

        super(itemView);
        this.context = context;
        this.dataHelper = dataHelper;
        launcherAppUtils = new LauncherAppUtils(context);
        this.itemView = itemView;
        SpannableString title = new SpannableString(context.getString(R.string.recommend));
        // StyleSpan(1) is Typeface.BOLD, applied over the whole title text.
        title.setSpan(new StyleSpan(1), 0, title.length(), 0);
        ((TextView)itemView.findViewById(R.id.recomend_title)).setText(title);
        horizontalList = (AUHorizontalListView) itemView.findViewById(R.id.recommend_horizontal_list);
        divider = itemView.findViewById(R.id.recomend_division);

        // The adapter starts with an empty public items list; rows appear only after that list is
        // filled from outside and the adapter is notified.
        adapter = new HorizontalListAdapter(this, context);
        horizontalList.setAdapter(adapter);
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());

        /** 监听是否滚动 **/
        horizontalList.setOnScrollListener(new RecommendScrollListener(this));
    }


    /**
     * Adapter for the horizontal recommend list. Every row uses one layout, reused through a
     * HorizontalItemHolder tag, and every bind rewires listeners and exposure bookkeeping for the
     * current item.
     */
    public static final class HorizontalListAdapter extends BaseAdapter {

        private final LayoutInflater inflater;
        /**
         * Raw list; every element must be a RecommendInfo, since getRecommendInfo casts on access.
         */
        public List items           = new ArrayList();//列表数据
        /**
         * Screen density, read once; getView compares it with 1.5 to pick the badge font size.
         */
        private float density;
        final RecommendViewHolder holder;

        public HorizontalListAdapter(RecommendViewHolder holder, Context context) {
            this.holder = holder;
            this.inflater = LayoutInflater.from(context);
            Resources resources = context.getResources();
            density = resources.getDisplayMetrics().density;
        }


        private RecommendInfo getRecommendInfo(int position) {
            return (RecommendInfo) items.get(position);
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return getRecommendInfo(position);
        }

        /**
         * The id is just the position, so ids do not follow an item when the list changes.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * With a single view type, any recycled convertView has this adapter's item layout and a
         * HorizontalItemHolder tag.
         */
        @Override
        public final int getViewTypeCount() {
            return 1;
        }

        @Override
        public final int getItemViewType(int position) {
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, final ViewGroup parent) {
            // This local holder is the item holder; the outer RecommendViewHolder is reached as
            // this.holder throughout getView.
            HorizontalItemHolder holder;
            // A position past the end is logged and answered with null instead of failing in
            // items.get.
            if(position>=getCount()){
                LoggerFactory.getTraceLogger().error("RecommendViewHolder", "position =" + position + ", getCount():" + getCount());
                return null;
            }
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.market_recommend_item_layout, parent, false);
                holder = new HorizontalItemHolder(this);
                holder.iconView = (ImageView) convertView.findViewById(R.id.recommend_icon_im);
                holder.descView = (TextView) convertView.findViewById(R.id.recomend_desc_tv);
                holder.nameView = (TextView) convertView.findViewById(R.id.recomend_name_tv);
                holder.adLayout = (RelativeLayout) convertView.findViewById(R.id.recommend_ad_rl);
                convertView.setTag(holder);
            } else {
                holder = (HorizontalItemHolder) convertView.getTag();
            }

            RecommendInfo recommendInfo = getRecommendInfo(position);
            LoggerFactory.getTraceLogger().debug("RecommendViewHolder","----spaceObjectInfo loadImage, appId:" + recommendInfo.widgetId + ", fappId:" + recommendInfo.subAppId + ",recommendInfo.iconUrl:" + recommendInfo.iconUrl + ",recommendInfo.appDesc:" + recommendInfo.desc);
            // The icon is loaded through the row holder's image service at 160 by 160, with
            // recommendInfo.icon and the tag passed as shown.
            this.holder.imageService.loadImage(recommendInfo.iconUrl, holder.iconView, recommendInfo.icon, 160, 160, "wallet_home");
            SpannableString descString = new SpannableString(recommendInfo.desc);
            descString.setSpan(new StyleSpan(1), 0,descString.length(), 0);

            holder.descView.setText(descString);
            holder.nameView.setText(recommendInfo.name);

            // The badge is cached as a tag on the ad layout under R.id.market_adconer, so a
            // recycled row reuses its badge instead of stacking a new view.
            RelativeLayout itemLayout = holder.adLayout;
            APTextView adCornerView = null;
            if (itemLayout.getTag(R.id.market_adconer) != null && itemLayout.getTag(R.id.market_adconer) instanceof APTextView)
            {
                adCornerView = (APTextView) itemLayout.getTag(R.id.market_adconer);
            }

            SpaceObjectInfo spaceObjectInfo = recommendInfo.spaceObject;
            if (spaceObjectInfo != null)
            {
                String adText = spaceObjectInfo.content;
                LoggerFactory.getTraceLogger().debug("loadAdCornerInfo", "appgroup-loadAdCornerInfo, appId = " + spaceObjectInfo.widgetId + " ;spaceObjectInfo = " + spaceObjectInfo.toString());
                // On first use the badge is built hidden, given the ad corner style, and placed
                // above and to the right of the icon inside the ad layout.
                if (adCornerView == null)
                {
                    adCornerView = new APTextView(this.holder.context);
                    adCornerView.setVisibility(View.GONE);
                    adCornerView.setTextColor(this.holder.context.getResources().getColor(R.color.appgroup_app_item_adcorner_textcolor)); //设置文字的颜色
                    adCornerView.setSingleLine(true);
                    adCornerView.setEllipsize(TextUtils.TruncateAt.END);

                    adCornerView.setBackgroundResource(R.drawable.adcorner); //设置背景
                    adCornerView.setGravity(Gravity.CENTER);

                    adCornerView.setIncludeFontPadding(true);

                    int padding = this.holder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_left_padding);
                    int apptextHeight = this.holder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_height);

                    adCornerView.setPadding(padding, 0, padding, 0); //设置内距

                    RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, apptextHeight);
                    relativeLayoutParams.leftMargin = this.holder.context.getResources().getDimensionPixelSize(R.dimen.recommend_item_adcorner_left_margin); //设置左边距
                    relativeLayoutParams.bottomMargin = this.holder.context.getResources().getDimensionPixelSize(R.dimen.app_item_adcorner_bottom_margin);  //设置下边距

                    relativeLayoutParams.addRule(RelativeLayout.ABOVE, R.id.recommend_icon_im);
                    relativeLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.recommend_icon_im);
                    itemLayout.addView(adCornerView, relativeLayoutParams);
                    itemLayout.setTag(R.id.market_adconer, adCornerView);
                }

                // Font size rule: 8dp by default, and 6dp when the text has four or more
                // characters or the density is exactly 1.5. For example, a three-letter text at
                // density 2.0 gets 8dp, and the same text at density 1.5 gets 6dp.
                float size = 8;
                if (adText != null && adText.length() >= 4)
                {
                    size = 6;
                }

                if(1.5 == density){
                    size = 6;
                }
                adCornerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
                adCornerView.setText(adText);
                adCornerView.setVisibility(View.VISIBLE);

                // fromAd works as a sent flag: the first bind of an item with an ad corner sends
                // icon-space SHOW and sets it, so later rebinds while scrolling do not resend.
                if(!recommendInfo.fromAd) {
                    AdvertisementService advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AdvertisementService.class.getName());
                    String adid = recommendInfo.spaceObject.objectId;
                    advertisementService.userFeedback(AdSpaceCodeEnum.APPICON.spaceCode, adid, "SHOW");
                    recommendInfo.fromAd = true;
                }
            } else
            {
                // A recycled row whose badge belonged to a previous item hides it when the current
                // item has no ad corner.
                if (adCornerView != null) // 此处避免切换appgroup的时候adcorner复用问题
                {
                    adCornerView.setVisibility(View.GONE);
                }
            }
            // The service is looked up on each bind and handed to the click listener.
            AdvertisementService advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AdvertisementService.class.getName());
            // Listeners are replaced on every bind, so a recycled row always reports the current
            // item and position.
            holder.adLayout.setOnClickListener(new RecommendClickListener(this, recommendInfo, advertisementService, position));
            ViewCompat.setAccessibilityDelegate(holder.iconView, new RecommendAccessibilityDelegate(this,recommendInfo));
            /** 以objectId为key存储曝光位置 **/
            if(!TextUtils.isEmpty(recommendInfo.objectId) && !this.holder.dataHelper.exposurePositions.containsKey(recommendInfo.objectId) ){
                // Recommend-space SHOW is sent only the first time an objectId is bound, that is,
                // while it is not yet a key in exposurePositions.
                String adid = recommendInfo.objectId;
                advertisementService.userFeedback(AdSpaceCodeEnum.APPCENTER_RECOMMEN.spaceCode, adid, "SHOW");
            }
            // The position is stored on every bind. For example, an item with an objectId bound at
            // position 2 twice sends one SHOW and leaves the map mapping that id to 2; a later
            // bind at another position overwrites the value.
            if(!TextUtils.isEmpty(recommendInfo.objectId)){
                this.holder.dataHelper.exposurePositions.put(recommendInfo.objectId, position);
            }
            return convertView;
        }
    }
}
