/*
 * Renders a card with an optional title text above a photo grid that holds images or a single
 * video thumbnail, and prepares the data a media browser needs. bindData chooses a branch by
 * card.templateId and builds two lists in step, PhotoInfo entries for the grid and
 * MediaBrowserMediaInfo entries in browseModel for the browser. refreshView sets the title's fold
 * state and line spacing, shows a play icon for video templates, and hands the photo list to the
 * grid with a random-color placeholder for each photo. The package-level fields and static helpers
 * expose photoInfos, browseModel and browseBundle to the listener objects that are built with a
 * reference to this view.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alipay.mobile.beehive.photo.view.PhotoGridMatchLayout;
import com.alipay.mobile.beehive.service.BrowsePhotoAsListListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MediaBrowserMediaInfo;
import com.alipay.mobile.personalbase.model.MediaBrowserModel;
import com.alipay.mobile.personalbase.service.MediaBrowserService;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.common.CommonTextView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 包含图片的文案
 */
public class TextWithImages extends BaseCardView {

    /**
     * Created lazily on the first placeholder request and then reused.
     */
    Random random = null;
    /**
     * 获取随机颜色的Drawable
     */
    private Drawable getRandomColorDrawable() {
        if (random == null) {
            random = new Random();
        }

        float[] hsv = new float[3];
        // Hue spans 0–360 while saturation and value stay in 0.5–1.0; for example, nextFloat 0.2
        // gives 0.2/2 + 0.5 = 0.6, so placeholders are never washed out or very dark.
        hsv[0] = random.nextFloat() * 360f;
        hsv[1] = random.nextFloat() / 2f + 0.5f;
        hsv[2] = random.nextFloat() / 2f + 0.5f;
        SocialLogger
            .debug("Color ", hsv[0] + " " + hsv[1] + " " + hsv[2]);
        // HSVToColor without an alpha argument yields a fully opaque color.
        return new ColorDrawable(Color.HSVToColor(hsv));
    }

    public TextWithImages(Context context) {
        super(context);
    }

    public TextWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Writes the clicked index into the given model, then looks up MediaBrowserService and, if it
     * is found, opens it on the top running app with this view's browseModel and the card's report
     * info; if the service is missing, nothing happens.
     */
    static void openMediaBrowser(TextWithImages images, int clickedIndex, MediaBrowserModel model) {
        model.clickedIndex = clickedIndex;
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        MediaBrowserService service = (MediaBrowserService) microApplicationContext
                .findServiceByInterface(MediaBrowserService.class.getName());
        if (service != null) {
            service.startMediaBrowser(microApplicationContext.findTopRunningApp(), images.browseModel,
                    images.card.getReportInfo());
        }
    }

    /* 超过9张图片时只有前8个位置可浏览 */
    static boolean canBrowseAt(TextWithImages images, int index) {
        // With 12 photos only indexes 0–7 are browsable and index 8 is not; with 9 or fewer photos
        // every in-range index is browsable.
        return index >= 0 && index < images.photoInfos.size()
                && (index < 8 || images.photoInfos.size() <= 9);
    }

    static Bundle getBrowseBundle(TextWithImages images, int position) {
        // The bundle is built once with delete and add disabled; later calls only update the
        // scroll position on the same Bundle object and return it.
        if (images.browseBundle == null) {
            images.browseBundle = new Bundle();
            images.browseBundle.putInt("BROWSE_AS_LIST_SCROLL_TO_POSITION", position);
            images.browseBundle.putBoolean("enableDelete", false);
            images.browseBundle.putBoolean("ENABLE_ADD_AT_BROWSE_AS_LIST", false);
        } else {
            images.browseBundle.putInt("BROWSE_AS_LIST_SCROLL_TO_POSITION", position);
        }
        return images.browseBundle;
    }

    static boolean isVideoAt(TextWithImages images, int index) {
        // Range-checked first, so an out-of-range index returns false without calling get.
        return index >= 0 && index < images.photoInfos.size()
                && ((PhotoInfo) images.photoInfos.get(index)).isVideo();
    }

    private CommonTextView textView;
    private PhotoGridMatchLayout photoGrid;
    private APImageView playIcon;

    private String action;

    /* 文本title,可以为空 */
    private String title;

    /**
     * Raw list of PhotoInfo; each template branch in bindData adds exactly one entry here and one
     * to browseModel.mediaInfoList, keeping the two lists index-aligned.
     */
    List photoInfos;
    MediaBrowserModel browseModel;
    Bundle browseBundle;
    /**
     * Built when the view is constructed and holds a reference to this view.
     */
    BrowsePhotoAsListListener browseListener = new PhotoBrowseListener2(this);
    private PhotoService photoService;

    /**
     * Looks the service up lazily; if the lookup returns null, the next call tries again.
     */
    final PhotoService getPhotoService() {
        if (photoService == null) {
            photoService = (PhotoService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(
                            PhotoService.class.getName());
        }
        return photoService;
    }

    BaseCard card;

    @Override
    public void bindData(BaseCard card, BaseMenuRouter menuRouter,
                         CardDataChangedListener cardDataChangedListener, RelationProcessor processor) {
        // The card is stored before parsing so that refreshView and the static helpers can read
        // templateId and report info even if parsing fails.
        this.card = card;
        JSONObject cardData = card.getTemplateDataJsonObj();
        try {
            action = cardData.optString("action");
            setWholeAction(action);
            browseModel = new MediaBrowserModel();
            browseModel.from = "card";
            browseModel.userType = "4";
            browseModel.serverId = card.bizNo;
            browseModel.clientId = card.clientCardId;
            JSONObject infoArea = cardData.optJSONObject("infoArea");
            // A missing infoArea makes optJSONObject return null; the resulting exception is
            // caught below and photoInfos becomes the single placeholder.
            browseModel.userId = infoArea.optString("id");
            browseModel.loginId = infoArea.optString("loginId");
            browseModel.mediaInfoList = new ArrayList();
            // The three image templates share one branch that reads an images array; a templateId
            // that matches no branch leaves photoInfos and title as they were and mediaInfoList
            // empty.
            if (TextUtils.equals(card.templateId, "socialImage")
                    || TextUtils.equals(card.templateId, "socialMultiImages")
                    || TextUtils.equals(card.templateId, "socialLogImage")) {
                title = cardData.optString("title");

                JSONArray images = cardData.optJSONArray("images");
                browseModel.mediaType = "image";
                photoInfos = new ArrayList<PhotoInfo>(
                        images.length());
                for (int i = 0; i < images.length(); i++) {
                    // getJSONObject throws for a non-object entry; the catch then replaces
                    // photoInfos entirely while browseModel keeps the entries already added.
                    JSONObject jsonObject = images.getJSONObject(i);
                    PhotoInfo info = new PhotoInfo(jsonObject.optString("src"));
                    info.setMediaType(0);
                    info.setPhotoWidth(jsonObject.optInt("width"));
                    info.setPhotoHeight(jsonObject.optInt("height"));
                    photoInfos.add(info);

                    MediaBrowserMediaInfo m = new MediaBrowserMediaInfo();
                    m.src = jsonObject.optString("src");
                    m.type = "image";
                    m.w = jsonObject.optInt("width");
                    m.h = jsonObject.optInt("height");
                    browseModel.mediaInfoList.add(m);
                }
            } else if (TextUtils.equals(card.templateId, "socialVideo")
                    || TextUtils.equals(card.templateId, "socialLogVideo")) {
                browseModel.mediaType = "video";
                title = cardData.optString("title");
                JSONObject video = cardData.optJSONObject("video");
                photoInfos = new ArrayList<PhotoInfo>(1);
                PhotoInfo info = new PhotoInfo(video.optString("thumb"));
                info.setPhotoWidth(video.optInt("width"));
                info.setPhotoHeight(video.optInt("height"));
                info.setMediaType(1);
                photoInfos.add(info);


                MediaBrowserMediaInfo m = new MediaBrowserMediaInfo();
                m.src = video.optString("src");
                m.type = "video";
                m.w = video.optInt("width");
                m.h = video.optInt("height");
                browseModel.mediaInfoList.add(m);
            } else if (TextUtils.equals(card.templateId, "lifeImage")) {
                browseModel.mediaType = "image";
                photoInfos = new ArrayList<PhotoInfo>(1);
                PhotoInfo info = new PhotoInfo(cardData.optString("img"));
                info.setPhotoWidth(0);
                info.setPhotoHeight(0);
                info.setMediaType(0);
                photoInfos.add(info);

                MediaBrowserMediaInfo m = new MediaBrowserMediaInfo();
                m.src = cardData.optString("img");
                m.type = "image";
                m.w = 0;
                m.h = 0;
                browseModel.mediaInfoList.add(m);
            }
        } catch (Exception e) {
            // Any parse failure leaves the grid a one-item list with an empty path, so
            // forceRefreshView and refreshView still see a non-empty list.
            SocialLogger.error("cawd", e);
            photoInfos = new ArrayList<PhotoInfo>(1);
            photoInfos.add(new PhotoInfo(""));
        }

    }

    @Override
    protected void forceRefreshView() {
        // Only re-sets the grid images, without the click listener or the placeholders that
        // refreshView adds.
        if (photoInfos != null && !photoInfos.isEmpty()) {
            photoGrid.setImagesData(photoInfos,
                MultiCleanTag.ID_HOME_IMAGE, card != null ? card.bizType : null);
        }
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.card_text_with_image, this);
        textView = (CommonTextView) findViewById(R.id.tv_text);
        photoGrid = (PhotoGridMatchLayout) findViewById(R.id.pl_img);
        playIcon = (APImageView) findViewById(R.id.iv_play);
    }

    @Override
    public void refreshView() {
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setCardData(card);
            textView.setText(title, getCardData().getLinkTagMap());
            textView.setIsFold(!mTVUnfold);
            if (mTVUnfold) {
                textView.setSupportUnFold(false);
                // -1 >>> 1 is Integer.MAX_VALUE, so an unfolded title has no practical line limit
                // and offers no fold control.
                textView.setMaxLines(-1 >>> 1);
            }
            else {
                // A folded title shows six lines, and whether it can be expanded depends on the
                // source tag.
                textView.setMaxLines(6);
                textView.setSupportUnFold(BaseHelperUtil.isSupportUnfoldText(mSourceTag));
            }
            textView.setCanCopy(true);
            textView.setCardEventListener(mEventListener);
            // Link jumps are turned off when the whole-card click is shielded.
            textView.setCanJump(!mShieldWholeClick);
            textView.setLink(action);

            float mult = 1;
            // Social image and video templates get a 1.2 line-spacing multiplier; lifeImage keeps
            // 1.
            if(TextUtils.equals(card.templateId, "socialImage")
                    || TextUtils.equals(card.templateId, "socialMultiImages")
                    || TextUtils.equals(card.templateId, "socialLogImage")
                    || TextUtils.equals(card.templateId, "socialVideo")
                    || TextUtils.equals(card.templateId, "socialLogVideo")){
                mult = 1.2f;
            }
            textView.getTextView().setLineSpacing(0, mult);
        }

        if (TextUtils.equals(card.templateId, "socialVideo")
                || TextUtils.equals(card.templateId, "socialLogVideo")) {
            playIcon.setVisibility(VISIBLE);
        } else {
            playIcon.setVisibility(GONE);
        }

        if (photoInfos != null && !photoInfos.isEmpty()) {
            // A new click listener bound to this view is attached on each refresh.
            photoGrid.setOnItemClickListener(new PhotoGridItemClickListener(this));
            photoGrid.setDefaultDrawableID(R.drawable.default_photo_bg);

            // Each refresh gives every photo a fresh random placeholder color, and this happens
            // before setImagesData so the grid receives them.
            for (PhotoInfo info : ((List<PhotoInfo>) photoInfos)) {
                info.setLoading(getRandomColorDrawable());
            }
            photoGrid.setImagesData(photoInfos,
                MultiCleanTag.ID_HOME_IMAGE, card != null ? card.bizType : null);
        }
    }
}
