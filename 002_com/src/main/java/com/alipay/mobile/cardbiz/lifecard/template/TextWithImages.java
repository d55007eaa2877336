/*
 * Card view that shows one image at a fixed width-to-height ratio of 1.7777778, with an optional
 * formatted time line beneath it. bindData reads the image URLs and timestamp from the card's
 * template JSON. It also builds the media browser model that the picture's click listener uses.
 * refreshView then loads the thumbnail and updates the time line. inflateLayout must run before
 * either, since it finds the picture and bottom views and computes the pixel size used for
 * loading. Tapping the picture opens the full image, not the thumbnail, in the media browser.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.cardbiz.R;
import com.alipay.mobile.cardbiz.lifecard.view.RatioImageView;
import com.alipay.mobile.cardbiz.lifecard.view.TemplateBottomView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MediaBrowserMediaInfo;
import com.alipay.mobile.personalbase.model.MediaBrowserModel;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 图文模板，支持显示时间
 *
 */
public class TextWithImages extends BaseCardView {
  /**
   * Full image URL, passed only to the browser model and photo list; the card itself displays
   * thumbUrl.
   */
  private String imageUrl;
  private String thumbUrl;
  /**
   * Time value taken from the template's topBar; zero or less hides the time line.
   */
  private long timeStamp = 0L;

  private RatioImageView pictureView;
  private TemplateBottomView bottomView;
  /**
   * Target decode size for the thumbnail, computed once in inflateLayout.
   */
  private int imageWidth;
  private int imageHeight;
  
  private View.OnClickListener clickListener = new MediaBrowseClickListener(this);
  /**
   * Read by MediaBrowseClickListener at click time, so a click always uses the model from the most
   * recent bind.
   */
  MediaBrowserModel browserModel;
  private List photoList;
    
  public TextWithImages(Context context) {
    super(context);
  }

  public TextWithImages(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Hides the bottom view and clears its text for a non-positive timestamp. Otherwise it formats
   * timeStamp relative to the card's base timestamp. bottomView must already be inflated.
   */
  private void refreshTime() {
    if (timeStamp <= 0) {
      bottomView.setVisibility(View.GONE);
      bottomView.setLeftTtile(null);
    } else {
      bottomView.setVisibility(View.VISIBLE);
      String displayDate = DateUtil.getCardTimeString(mContext, mCardData.getBaseTimeStamp(), timeStamp);
      bottomView.setLeftTtile(displayDate);
    }
  }

  @Override
  public void bindData(BaseCard cardData, BaseMenuRouter menuRouter, CardDataChangedListener dataChangedlistener, RelationProcessor relationProcessor) {
    setCardData(cardData);
    JSONObject dataJsonObject = cardData.getTemplateDataJsonObj();
    try {
      imageUrl = dataJsonObject.optString("img");
      thumbUrl = dataJsonObject.optString("thumbImg");
      // The ratio is set on every bind so the view keeps the same shape as the decode size
      // computed in inflateLayout.
      pictureView.setRatio(1.7777778f);
      // Reset before reading so a card without topBar does not keep the previous card's time.
      timeStamp = 0L;
      JSONObject topbarObject = dataJsonObject.optJSONObject("topBar");
      if (topbarObject != null) {
        // 时间
        timeStamp = topbarObject.optLong("formatDate");
      }
      
      //image click
      pictureView.setOnClickListener(clickListener);
      //browser data
      browserModel = new MediaBrowserModel();
      browserModel.from = "card";
      browserModel.userType = "4";
      browserModel.serverId = mCardData.bizNo;
      browserModel.clientId = mCardData.clientCardId;
      browserModel.mediaType = "image";
      browserModel.mediaInfoList = new ArrayList<MediaBrowserMediaInfo>();
      photoList = new ArrayList<PhotoInfo>(1);
      PhotoInfo photoInfo = new PhotoInfo(imageUrl);
      // Width, height and media type are all zero here and on the media entry below, so no size
      // hint reaches the browser.
      photoInfo.setPhotoWidth(0);
      photoInfo.setPhotoHeight(0);
      photoInfo.setMediaType(0);
      photoList.add(photoInfo);
      
      MediaBrowserMediaInfo mediaInfo = new MediaBrowserMediaInfo();
      mediaInfo.src = imageUrl;
      mediaInfo.type = "image";
      mediaInfo.w = 0;
      mediaInfo.h = 0;
      browserModel.mediaInfoList.add(mediaInfo);
    } catch (Exception e) {
      SocialLogger.error("cawd", e);
      photoList = new ArrayList<PhotoInfo>(1);
      photoList.add(new PhotoInfo(""));
    }
  }

  @Override
  protected void forceRefreshView() {
    super.forceRefreshView();
    // Keeps the time text in step with the card's base timestamp on a forced refresh.
    refreshTime();
  }

  @Override
  protected void inflateLayout(Context context) {
    inflate(context, R.layout.card_text_with_image, this);
    pictureView = (RatioImageView) findViewById(R.id.life_image_picture);
    bottomView = (TemplateBottomView) findViewById(R.id.life_image_time);
    // Example: a 1080 px screen and a 30 px margin dimension give 1080 - 30 - 30 = 1020 px wide,
    // and 1020 / 1.7777778 = 573.75 truncates to 573 px high.
    imageWidth = CommonUtil.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.life_image_left_margin)
            - context.getResources().getDimensionPixelSize(R.dimen.life_image_left_margin);
    imageHeight = Float.valueOf(imageWidth / 1.7777778f).intValue();
    
    setDefaultBackgroundSelector(mContext, this); // 设置卡片背景
  }

  @Override
  public void refreshView() {
    // Decodes at the inflateLayout size with smart crop first and a top-centred region crop as the
    // secondary; the default drawable shows while loading.
    DisplayImageOptions dispOption = new DisplayImageOptions.Builder().width(imageWidth).height(imageHeight).
            imageScaleType(CutScaleType.SMART_CROP).setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_TOP).showImageOnLoading(mDefaultLoadDrawable).build();
    // Loads thumbUrl rather than imageUrl; the full image is fetched only by the browser after a
    // click.
    loadImage(thumbUrl, pictureView, dispOption, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
    refreshTime();
  }

}
