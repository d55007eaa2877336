/*
 * Runs the publish page for a timeline post. afterViews reads the launch extras into a
 * PubParamsHelper, looks up the image and capture services, and wires the title bar, the mention
 * and location selectors, the emotion and topic panels and the photo picker. Text edits, picker
 * changes and showUrlRecLayout all pass through resetEditLayout and setGenericButtonStatus, which
 * keep the visible panels and the send button in step with the current content. publishTo turns
 * the text, topics, mentions, location, visibility range and one media object into a
 * SocialMediaMessage for the listener stored under the "tpType" key. afterViews must run before
 * the other methods, since they read pubParams and the helpers it creates.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.beehive.capture.service.CaptureListener;
import com.alipay.mobile.beehive.capture.service.CaptureService;
import com.alipay.mobile.beehive.compositeui.imagepicker.ImagePickerView;
import com.alipay.mobile.beehive.compositeui.imagepicker.ImagePickerView.OnDataChangeListener;
import com.alipay.mobile.beehive.photo.view.PhotoGridMatchLayout;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.emotion.view.EmotionsLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.model.MediaBrowserMediaInfo;
import com.alipay.mobile.personalbase.model.MediaBrowserModel;
import com.alipay.mobile.personalbase.service.MediaBrowserService;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.Location;
import com.alipay.mobile.personalbase.share.inner.MultiImageObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.inner.TextObject;
import com.alipay.mobile.personalbase.share.inner.TopicObject;
import com.alipay.mobile.personalbase.share.inner.VideoObject;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.HintSelectManager;
import com.alipay.mobile.socialcommonsdk.api.util.LocationSelectManager;
import com.alipay.mobile.socialcommonsdk.api.view.EditBottomView;
import com.alipay.mobile.socialcommonsdk.api.widget.KeyBoardRelativeLayout;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.data.GroupingData;
import com.alipay.mobile.socialtimelinesdk.data.PublishComponentHelper;
import com.alipay.mobile.socialtimelinesdk.data.PublishedTipsHelper;
import com.alipay.mobile.socialtimelinesdk.processer.FeedHelper;
import com.alipay.mobile.socialtimelinesdk.utils.PCEMontionUtil;
import com.alipay.mobile.socialtimelinesdk.utils.PCEditBottomUtil;
import com.alipay.mobile.socialtimelinesdk.utils.PCTopicUtil;
import com.alipay.mobile.socialtimelinesdk.utils.PCUtilz;
import com.alipay.mobile.socialtimelinesdk.utils.PubLishedLogUtil;
import com.alipay.mobile.socialtimelinesdk.utils.PubParamsHelper;
import com.alipay.mobile.socialtimelinesdk.utils.PublishedPhotoHelper;
import com.alipay.mobile.socialtimelinesdk.utils.SingleChoiceManager;
import com.alipay.mobile.socialtimelinesdk.utils.TLBaseSpanUtil;
import com.alipay.mobile.socialtimelinesdk.utils.TlLink2CardManager;
import com.alipay.mobile.socialtimelinesdk.utils.TlLink2CardManager$ParseRunable;
import com.alipay.mobile.socialtimelinesdk.view.PublishEditText;
import com.alipay.mobile.socialtimelinesdk.view.PublishEditText$PubEditTextTopicListener;
import com.alipay.mobile.socialtimelinesdk.view.UserMsgView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own TextWatcher on editText and as the click listener for privacyView, mediaLayout
 * and the range view of userMsgView. The other controls get small listener objects that are built
 * with this fragment.
 */
public class TPPublishmentFragment extends Fragment implements TextWatcher, View.OnClickListener {
    private PublishEditText$PubEditTextTopicListener pubEditTextTopicListener;
    protected SocialBaseFragmentActivity activity;
    private ImagePickerView.OnDataChangeListener pickerDataChangeListener;
    protected APImageView clearButton;
    protected MultimediaVideoService videoService;
    protected CaptureService captureService;
    private PCEditBottomUtil.EventListener editBottomEventListener;
    protected APView touchView;
    protected EditBottomView editBottomView;
    protected PublishEditText editText;
    private EmotionsLayout emotionsLayout;
    /**
     * Read only in the text-mode branch of afterViews, where it decides whether the keyboard opens
     * 500 ms after setup.
     */
    protected boolean shouldShowSoftInput;
    /**
     * Holds the value from PCUtilz.getKeyboardHeight and is passed on to PCEMontionUtil and
     * PCTopicUtil.
     */
    private int screenWidth;
    protected MicroApplication microApplication;
    protected APImageView linkImageView;
    protected APFrameLayout emotionContainer;
    protected PhotoGridMatchLayout photoGridLayout;
    protected View.OnClickListener genericButtonListener;
    protected PublishedTipsHelper publishedTipsHelper;
    protected View urlRecLayout;
    /**
     * initUrlRecManager replaces this with PCUtilz.isLink2CardEnabled. onTextChanged schedules
     * link parsing only while it is true.
     */
    protected boolean urlRecEnabled;
    protected APLinearLayout tipsContainer;
    protected UserMsgView userMsgView;
    protected APRelativeLayout mediaLayout;
    protected APProgressBar linkProgressBar;
    protected APFrameLayout topicContainer;
    protected GroupingData groupingData;
    protected KeyBoardRelativeLayout keyBoardLayout;
    protected PublishedPhotoHelper publishedPhotoHelper;
    protected MultimediaImageService imageService;
    protected ImagePickerView imagePickerView;
    protected CaptureListener captureListener;
    /**
     * Built by initParameters from the intent extras. It stays null when the intent has no extras,
     * yet most methods dereference it.
     */
    protected PubParamsHelper pubParams;
    protected View privacyView;
    /**
     * Starts true and is cleared the first time showPickedPhotos runs.
     */
    protected boolean photoLoadPending;
    protected APTitleBar titleBar;
    protected HintSelectManager hintSelectManager;
    LocationSelectManager locationSelectManager;
    protected APTextView tipTextView;
    Handler handler;
    /**
     * Thumbnail size taken from PublishedPhotoHelper in afterViews; startCapture passes its height
     * to the capture service.
     */
    protected Size preloadThumbnailSize;
    UserInfo userInfo;
    protected APTextView tipsTextView;
    /**
     * Its editState is set to 0 in closeEmotionPanel, tested for 1 in checkPendingSoftInput and
     * tested for 2 when the back key arrives.
     */
    PCEMontionUtil emotionUtil;
    /**
     * Set by checkPendingSoftInput and consumed by onResume, which reopens the keyboard 200 ms
     * later.
     */
    boolean pendingShowSoftInput;
    PCEditBottomUtil editBottomUtil;
    /**
     * Fetched from PublishComponentHelper under "tpType" and may be null. In that case close codes
     * and built messages are dropped, and needClosePage answers true.
     */
    SocialSdkTimelinePublishService.PublishmentListener publishmentListener;
    PCTopicUtil topicUtil;
    protected View separatorView;
    private SingleChoiceContextMenu contextMenu;
    private TlLink2CardManager link2CardManager;
    protected APTextView linkTitleView;

    /**
     * The listener wrappers are created here so they exist before afterViews hands them to views.
     * Link recognition, the pending photo load and showing the keyboard start enabled, and a
     * deferred keyboard start off.
     */
    public TPPublishmentFragment() {
        this.urlRecEnabled = true;
        this.photoLoadPending = true;
        this.shouldShowSoftInput = true;
        this.pendingShowSoftInput = false;
        this.pubEditTextTopicListener = new PublishTopicListener(this);
        this.genericButtonListener = new PublishClickListener(this);
        this.pickerDataChangeListener = new ImagePickerDataListener(this);
        this.editBottomEventListener = new PublishmentEditListener(this);
    }

    /**
     * Codes used in this class: 1 when backing out with nothing to publish, and 2 when afterViews
     * aborts for missing media or no logged-in user.
     */
    void notifyClose(int i) {
        if (this.publishmentListener != null) {
            this.publishmentListener.publishendClose(i);
        }
    }

    /**
     * A null or empty value leaves the editor untouched, so existing text is never cleared here.
     */
    private void setOriginText(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.editText.setText(str);
        }
    }

    /**
     * Applies a photo list to the page. The picker is shown when the list has at least one photo
     * and hidden otherwise, and z is forwarded to showLocationTips.
     */
    final void showPickedPhotos(List<PhotoInfo> list, boolean z) {
        this.photoLoadPending = false;
        setGenericButtonStatus();
        loadPhotoSizes();
        this.publishedPhotoHelper.setPickerPics(list);
        if (list == null || list.size() <= 0) {
            resetEditLayout(false, false, false);
        } else {
            resetEditLayout(true, false, false);
        }
        this.publishedTipsHelper.showLocationTips(z);
    }

    /**
     * Expands to five alternatives, any one of which counts as content: trimmed text is not empty,
     * a link card is present, at least one mention is selected, pubParams.hasContent accepts the
     * picker photos, or both headText and bodyText are non-empty. For example, text of only spaces
     * plus one mention still returns true. The result drives the send button and the exit
     * confirmation in goBack.
     */
    private boolean hasPublishContent() {
        return (!(this.editText.getText().toString().trim().length() > 0 || this.pubParams.linkCardInfo != null ? true : !(this.hintSelectManager == null || this.hintSelectManager.getAllSelectAccount() == null || this.hintSelectManager.getAllSelectAccount().isEmpty()) ? true : this.pubParams.hasContent(this.publishedPhotoHelper.getPickerPics()) || (!TextUtils.isEmpty(this.pubParams.headText) && !TextUtils.isEmpty(this.pubParams.bodyText)))) ? false : true;
    }

    // Builds the message from the current input and hands it to the publish listener.
    void publishTo(String title, List list) {
        int photoCount = 0;
        SocialLogger.info("", "publishTo");
        SocialMediaMessage message = new SocialMediaMessage();
        message.title = title;
        // Topics are attached only when linkEnabled is set, which holds the selectTopic extra.
        // Only topics whose getNameSpecialChar text still occurs in the title are kept, so a topic
        // the user deleted from the text is not sent.
        if (this.pubParams.linkEnabled && !TextUtils.isEmpty(title) && TextUtils.indexOf(title, "") > 0) {
            // The loop condition rechecks topicUtil and its list on every pass, so a missing topic
            // panel simply skips the loop.
            for (int i = 0; this.topicUtil != null && this.topicUtil.selectedTopics != null && i < this.topicUtil.selectedTopics.size(); i++) {
                TopicObject topic = (TopicObject) this.topicUtil.selectedTopics.get(i);
                if (TextUtils.indexOf(title, topic.getNameSpecialChar()) >= 0) {
                    if (message.topics == null) {
                        message.topics = new ArrayList<>();
                    }
                    message.topics.add(topic);
                }
            }
        }
        message.hints = this.hintSelectManager.getAllSelectAccount();
        // Location fields are copied from the chosen POI. Latitude and longitude keep their
        // defaults when the POI has no LatLonPoint.
        if (this.pubParams.poiItem != null) {
            message.location = new Location();
            message.location.locationName = this.pubParams.poiItem.getTitle();
            message.location.locationScheme = this.pubParams.poiItem.getUrl();
            if (this.pubParams.poiItem.getLatLonPoint() != null) {
                message.location.latitude = this.pubParams.poiItem.getLatLonPoint().getLatitude();
                message.location.longitude = this.pubParams.poiItem.getLatLonPoint().getLongitude();
            }
            String prefix = "";
            String region = this.pubParams.poiItem.getProvinceName();
            String cityName = this.pubParams.poiItem.getCityName();
            String country = this.pubParams.poiItem.getCountry();
            String state = this.pubParams.poiItem.getState();
            // Builds the region label. Inside the country it is the province, a space and the
            // city, and the city is not repeated when it equals the province. Overseas it is the
            // country, a space and then the state, or the city when the state is null. Null parts
            // are skipped. With province P and city C this yields the prefix followed by "P C".
            if (!this.pubParams.poiItem.isLocateOverseas()) {
                // TextUtils.equals is also true when both values are null, and the label then
                // falls back to the prefix alone.
                if (TextUtils.equals(region, cityName)) {
                    if (region == null) {
                        region = prefix;
                    }
                } else {
                    if (region != null) {
                        region = prefix + region + " ";
                    } else {
                        region = prefix;
                    }
                    if (cityName != null) {
                        region = region + cityName;
                    }
                }
            } else {
                if (country != null) {
                    region = prefix + country + " ";
                } else {
                    region = prefix;
                }
                if (state != null) {
                    region = region + state;
                } else if (cityName != null) {
                    region = region + cityName;
                }
            }
            // The label is stored in ext under FeedHelper.REQUEST_EXT_KEY_COUNTRY only when it is
            // non-empty. ext is created lazily, so it stays null when there is no label.
            if (!TextUtils.isEmpty(region)) {
                if (message.ext == null) {
                    message.ext = new HashMap<>();
                }
                message.ext.put(FeedHelper.REQUEST_EXT_KEY_COUNTRY, region);
            }
        }
        // Hint-based appraisal is used only when shouldShowHint holds and the list contains an
        // edited photo. Otherwise the three values come from the actionFir, actionSec and
        // actionUrl extras, and any of them may be null.
        if (this.pubParams.shouldShowHint() && PubParamsHelper.hasEditedPhoto(list)) {
            message.appraiseAction = this.pubParams.getPrimaryHint();
            message.appraiseTarget = this.pubParams.getSecondaryHint();
            message.appraiseScheme = this.pubParams.configHelper.getConfigValue("url");
        } else {
            message.appraiseAction = this.pubParams.headText;
            message.appraiseTarget = this.pubParams.bodyText;
            message.appraiseScheme = this.pubParams.tailText;
        }
        // groupingData can be null here because onActivityResultFor assigns whatever the result
        // carries; the visibility fields are then left unset.
        if (this.groupingData != null) {
            message.visible = this.groupingData.getIntTypeRange();
            message.visibleRange = this.groupingData.groupingRange;
        }
        // Exactly one media object is sent, chosen in this order: video, photos, link card, then
        // plain text. A post with both photos and a link card therefore sends only the photos.
        if (this.pubParams.videoObject != null) {
            message.mediaObject = this.pubParams.videoObject;
        } else if (list != null && !list.isEmpty()) {
            photoCount = list.size();
            MultiImageObject multiImageObject = new MultiImageObject();
            multiImageObject.multiImages = new ArrayList<>(list.size());
            // Width and height come from the PhotoInfo objects, which loadPhotoSizes fills in from
            // the image service.
            for (PhotoInfo info : (List<PhotoInfo>) list) {
                ImageObject imageObject = new ImageObject();
                imageObject.imageUrl = info.getPhotoPath();
                imageObject.imageWidth = info.getPhotoWidth();
                imageObject.imageHeight = info.getPhotoHeight();
                multiImageObject.multiImages.add(imageObject);
            }
            message.mediaObject = multiImageObject;
        } else if (this.pubParams.linkCardInfo != null) {
            LinkObject linkObject = new LinkObject();
            linkObject.linkTitle = this.pubParams.linkCardInfo.title;
            linkObject.linkThumbUrl = this.pubParams.linkCardInfo.image;
            linkObject.linkDesc = this.pubParams.linkCardInfo.desc;
            linkObject.linkUrl = this.pubParams.linkCardInfo.scheme;
            linkObject.linkPath = this.pubParams.linkCardInfo.link;
            message.mediaObject = linkObject;
        } else {
            TextObject textObject = new TextObject();
            textObject.text = title;
            message.mediaObject = textObject;
        }
        SocialLogger.info("", "active listener");
        // Without a listener the message is built and then discarded; only the log below still
        // runs.
        if (this.publishmentListener != null) {
            this.publishmentListener.TPPublishmentListener(message);
        }
        StringBuilder builder = new StringBuilder("comment: ").append(title).append(" PhotoList.size: ").append(photoCount)
                .append(" CurrentLink2CardInfo: ");
        String linkInfo;
        if (this.pubParams.linkCardInfo == null) {
            linkInfo = "";
        } else {
            linkInfo = "";
        }
        builder.append(linkInfo).append(" @: ");
        // Typed as Object so the log can show either an empty value or the Integer mention count.
        Object mentionCount;
        if (this.hintSelectManager.getSelectedUserStringList() == null) {
            mentionCount = "";
        } else {
            mentionCount = this.hintSelectManager.getSelectedUserStringList().size();
        }
        SocialLogger.info("", builder.append(mentionCount).toString());
    }

    /**
     * Asks the listener whether the page should close, and answers true when there is no listener.
     */
    boolean needClosePage() {
        boolean needClosePage;
        if (this.publishmentListener != null) {
            needClosePage = this.publishmentListener.needClosePage(this.activity);
        } else {
            needClosePage = true;
        }
        return needClosePage;
    }

    /**
     * Picker callback path. It uses the same layout switch as showPickedPhotos and also refreshes
     * the header hints according to whether any photo is edited.
     */
    void onPickerDataChanged(List list) {
        setGenericButtonStatus();
        loadPhotoSizes();
        if (list != null && list.size() > 0) {
            resetEditLayout(true, false, false);
        } else {
            resetEditLayout(false, false, false);
        }
        setUseMsgViewForIn(PubParamsHelper.hasEditedPhoto(list));
    }

    /**
     * Needs captureService and captureListener, both set in afterViews, plus preloadThumbnailSize
     * from the photo helper. CAPTURE_MODE is added only when topicEnabled, which holds the
     * canPublishVideo extra, is false.
     */
    void startCapture() {
        if (this.captureService != null && this.captureListener != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("FINISH_AFTER_CALLBACK", true);
            if (!this.pubParams.topicEnabled) {
                bundle.putInt("CAPTURE_MODE", 2);
            }
            bundle.putInt("PRE_LOAD_THUMBNAIL_SIZE", this.preloadThumbnailSize.getHeight());
            this.captureService.capture(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(),
                    this.captureListener, MultiCleanTag.ID_TIMELINE, bundle);
        }
    }

    /**
     * The next onResume reopens the keyboard only when emotionUtil.editState is 1.
     */
    void checkPendingSoftInput() {
        if (this.emotionUtil.editState == 1) {
            this.pendingShowSoftInput = true;
        }
    }

    /**
     * True only in showUrlRecLayout's parsing state, which makes both the progress bar and the
     * link layout visible.
     */
    boolean isLinkParsing() {
        return this.linkProgressBar.getVisibility() == View.VISIBLE && this.urlRecLayout.getVisibility() == View.VISIBLE;
    }

    boolean checkUserCertified() {
        return TextUtils.equals(this.userInfo.getIsCertified(), "");
    }

    /**
     * Measures each picker photo with calculateDesWidthHeight, taking index 0 as width and index 1
     * as height, and writes them into the PhotoInfo in place. A null result keeps the old size,
     * and a null or empty list does nothing.
     */
    final void loadPhotoSizes() {
        if (!(this.publishedPhotoHelper.getPickerPics() == null || this.publishedPhotoHelper.getPickerPics().isEmpty())) {
            for (PhotoInfo photoInfo : (List<PhotoInfo>) this.publishedPhotoHelper.getPickerPics()) {
                int[] calculateDesWidthHeight = this.imageService.calculateDesWidthHeight(photoInfo.getPhotoPath());
                if (calculateDesWidthHeight != null) {
                    photoInfo.setPhotoWidth(calculateDesWidthHeight[0]);
                    photoInfo.setPhotoHeight(calculateDesWidthHeight[1]);
                }
            }
        }
    }

    /**
     * editState is set before refreshEmotionState so that the refresh sees the closed state.
     */
    final void closeEmotionPanel() {
        this.emotionUtil.editState = 0;
        this.emotionUtil.refreshEmotionState();
    }

    /**
     * Does nothing when the menu was never created or is already hidden.
     */
    void dismissContextMenu() {
        if (this.contextMenu != null && this.contextMenu.isShowing()) {
            this.contextMenu.dismiss();
        }
    }

    /**
     * Returns the trimmed text of the first clip item. It returns null when there is no clip, no
     * first item or no text, and any Throwable is logged and also yields null.
     */
    private static String getClipboardText() {
        String str = null;
        try {
            ClipboardManager clipboardManager = (ClipboardManager) AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getSystemService("clipboard");
            if (!clipboardManager.hasPrimaryClip()) {
                return null;
            }
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip == null) {
                return str;
            }
            ClipData.Item itemAt = primaryClip.getItemAt(0);
            if (itemAt == null) {
                return str;
            }
            if (TextUtils.isEmpty(itemAt.getText())) {
                return str;
            }
            return itemAt.getText().toString().trim();
        } catch (Throwable th) {
            SocialLogger.error("", th);
            return str;
        }
    }

    /**
     * Returns an empty string rather than null so setUserMsgView can pass the title straight on.
     */
    final String getLocationTitle() {
        String str = "";
        return (this.pubParams.poiItem == null || TextUtils.isEmpty(this.pubParams.poiItem.getTitle())) ? str : this.pubParams.poiItem.getTitle();
    }

    final void showPrivateTips() {
        this.activity.alert(null, getString(R.string.published_select_private_tips), getString(R.string.confirm), null, null, null);
    }

    /**
     * Runs after every edit, so the send button follows the text and the tips disappear once the
     * user types.
     */
    public void afterTextChanged(Editable editable) {
        setGenericButtonStatus();
        this.publishedTipsHelper.goneTips();
    }

    /**
     * Sets up the page in a fixed order: parameters and early exits, then services, the user
     * header, the photo helper, the title bar, the bottom-bar selectors, the emotion and topic
     * panels, the mode-specific content, and finally the original text and focus. Later steps rely
     * on earlier ones. For example, preloadThumbnailSize needs publishedPhotoHelper, and the topic
     * wiring at the end needs topicUtil.
     */
    protected void afterViews() {
        boolean z = false;
        this.activity = (SocialBaseFragmentActivity) getActivity();
        // initParameters must run first. When the intent carries no extras, pubParams stays null
        // and the lines below fail.
        initParameters();
        // In publishModeCAP the page closes with code 2 when pubParams.hasContent reports no media
        // in picList.
        if (TextUtils.equals(this.pubParams.text, "publishModeCAP")) {
            List list = this.pubParams.picList;
            if (this.pubParams != null && this.pubParams.hasContent(list)) {
                z = true;
            }
            if (!z) {
                SocialLogger.info("", "\u53d1\u5e03\u9875\u9762 \u591a\u5a92\u4f53\u5730\u5740\u4e3anull \u9000\u51fa");
                notifyClose(2);
                this.activity.finish();
                return;
            }
        }
        // A missing logged-in user also closes the page with code 2, before any view is wired.
        this.userInfo = BaseHelperUtil.obtainUserInfo();
        if (this.userInfo == null) {
            SocialLogger.info("", "\u53d1\u5e03\u9875\u9762 \u672a\u767b\u5f55\u9000\u51fa");
            notifyClose(2);
            this.activity.finish();
            return;
        }
        this.handler = new Handler();
        this.screenWidth = PCUtilz.getKeyboardHeight(this.activity);
        this.imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        this.captureService = (CaptureService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(CaptureService.class.getName());
        this.userMsgView.setOnClickLocationListener(new PoiSpanListener(this));
        this.userMsgView.setMultimediaImageService(this.imageService);
        this.userMsgView.setOnClickAtListener(new SelectPageSpanListener(this));
        // extraTag, read from the userHeadUrl extra, overrides the account avatar.
        this.userMsgView.setUsetIcon(TextUtils.isEmpty(this.pubParams.extraTag) ? this.userInfo.getUserAvatar() : this.pubParams.extraTag);
        this.groupingData = new GroupingData();
        this.groupingData.rangeName = getResources().getString(R.string.published_grouping_range_all);
        this.groupingData.range = "";
        // The range row is clickable only when forwardEnabled is set, which holds the canEditRange
        // extra.
        if (this.pubParams.forwardEnabled) {
            this.userMsgView.setOnRangeMsgClickListener(this);
        }
        this.userMsgView.setRangeClickable(this.pubParams.forwardEnabled);
        // shareUrl holds the rangeTitle extra and replaces the default all-range label when it is
        // set.
        if (TextUtils.isEmpty(this.pubParams.shareUrl)) {
            this.userMsgView.setRangeInfo(this.groupingData.range, this.groupingData.rangeName);
        } else {
            this.userMsgView.setRangeInfo(this.groupingData.range, this.pubParams.shareUrl);
        }
        if (this.pubParams.coverBitmap != null) {
            this.userMsgView.setGroupIcon(this.pubParams.coverBitmap);
        } else {
            SocialLogger.info("", "groupConfig Icon:null, text:" + this.pubParams.shareUrl);
        }
        // The photo helper must exist before preloadThumbnailSize is read and before any picker
        // method runs.
        this.publishedPhotoHelper = new PublishedPhotoHelper(this.activity, this.imageService, this);
        this.publishedPhotoHelper.initPicker(this.imagePickerView, this.pickerDataChangeListener, this.pubParams);
        this.preloadThumbnailSize = this.publishedPhotoHelper.getThumbSize();
        this.titleBar.setGenericButtonVisiable(true);
        if (TextUtils.isEmpty(this.pubParams.title)) {
            this.titleBar.setTitleText(getResources().getString(R.string.published_title_m1));
        } else {
            this.titleBar.setTitleText(this.pubParams.title);
        }
        this.titleBar.setGenericButtonText(getResources().getString(R.string.send));
        this.titleBar.setGenericButtonListener(this.genericButtonListener);
        this.titleBar.setOnClickListener(new HideKeyboardClickListener(this));
        // -16777216 is the ARGB int for opaque black.
        this.titleBar.getTitleTextView().setTextColor(-16777216);
        this.titleBar.setBackButtonListener(new GoBackClickListener(this));
        this.titleBar.getGenericButtonLeftLine().setVisibility(View.GONE);
        this.clearButton.setOnClickListener(new DeleteVideoClickListener(this));
        this.tipTextView.setVisibility(View.GONE);
        this.tipTextView.setOnClickListener(new SubmitClickListener(this));
        this.touchView.setOnTouchListener(new TipsTouchListener(this));
        // Each bottom-bar view follows one launch flag. edited (the selectPicture extra) controls
        // the phone view, locationEnabled (selectAtPerson) controls the mention layout, and
        // syncToTimeline (selectLocation) controls the location view.
        this.editBottomView.getPhoneView().setVisibility(this.pubParams.edited ? View.VISIBLE : View.GONE);
        this.captureListener = new CaptureResultListener(this);
        this.editBottomView.getAtFLayout().setVisibility(this.pubParams.locationEnabled ? View.VISIBLE : View.GONE);
        this.editBottomView.getLocationView().setVisibility(this.pubParams.syncToTimeline ? View.VISIBLE : View.GONE);
        this.locationSelectManager = new LocationSelectManager(this.editBottomView.getLocationView(), new PublishLocationSelectListener(this));
        this.hintSelectManager = new HintSelectManager(this.editBottomView.getAtFLayout(), new PublishHintSelectListener(this));
        // At most 30 mentions can be selected.
        this.hintSelectManager.setMultiMaxCount(30);

        // Emotion taps go to TPPublishmentFragment$OnEmotionClick, which edits editText directly.
        this.emotionsLayout = new EmotionsLayout(this.activity, null, new TPPublishmentFragment$OnEmotionClick(this), 1);
        this.emotionContainer.addView(this.emotionsLayout);
        this.emotionUtil = new PCEMontionUtil(this.activity, this.emotionsLayout, this.emotionContainer, this.editText, this.editBottomView, this.screenWidth, (byte) 0);
        this.emotionUtil.setTipView(this.tipTextView);
        this.emotionUtil.refreshEmotionState();
        // topicUtil is created only in this branch, so every later use is guarded by linkEnabled
        // or a null check.
        if (this.pubParams.linkEnabled) {
            if (this.pubParams.anonymous) {
                PubLishedLogUtil.logCommunityExposure(this.pubParams.primaryHint);
            }
            this.topicUtil = new PCTopicUtil(this.topicContainer, this.editBottomView, this.pubParams.secondaryHint, this.pubParams.anonymous, this.pubParams.mediaList, this.screenWidth);
            this.topicUtil.selectListener = new TopicSelectListener(this);
        }
        initUrlRecManager();
        this.editBottomUtil = new PCEditBottomUtil(this.activity, this.keyBoardLayout, this.editBottomView, this.editBottomEventListener);
        this.editBottomUtil.bindClickListeners(true, true, true);
        // Picture mode opens the photo picker at once. The CAP, param image and param video modes
        // show the supplied media. Text mode resets to the text layout and, if shouldShowSoftInput
        // is set, opens the keyboard after 500 ms.
        if (TextUtils.equals(this.pubParams.text, "publishModePicture")) {
            selectPhoto(false, true);
        } else if (TextUtils.equals(this.pubParams.text, "publishModeCAP") || TextUtils.equals(this.pubParams.text, "publishModeParamImage") || TextUtils.equals(this.pubParams.text, "publishModeParamVideo")) {
            initMediaView(true);
        } else if (TextUtils.equals(this.pubParams.text, "publishModeText")) {
            resetEditLayout(false, false, false);
            if (this.shouldShowSoftInput) {
                showSoftInputDelayed(500);
            }
        }
        // imageList holds the mentionList extra and pre-fills the selected mentions.
        if (this.pubParams.imageList != null && !this.pubParams.imageList.isEmpty()) {
            this.hintSelectManager.setHintList(this.pubParams.imageList);
        }
        if (this.pubParams.poiItem != null) {
            this.locationSelectManager.setCurrentPoiItemData(this.pubParams.poiItem);
        }
        setUserMsgView();
        // A preset link card is shown as already parsed, and tips are shown with it. Otherwise the
        // mention tips are considered.
        if (this.pubParams.linkCardInfo != null) {
            showUrlRecLayout(false, this.pubParams.linkCardInfo, true, true);
        } else {
            this.publishedTipsHelper.needDisplayAtTips();
        }
        setGenericButtonStatus();
        if (!TextUtils.isEmpty(this.pubParams.topicName)) {
            this.editText.setHint(this.pubParams.topicName);
        }
        boolean plainTextMode = false;
        if (this.pubParams.linkCardInfo == null && TextUtils.equals(this.pubParams.text, "publishModeText") && this.pubParams.getPicCount() == 0 && this.pubParams.videoObject == null) {
            plainTextMode = true;
        }
        // In plain text mode the watcher is added before the original text, so onTextChanged sees
        // that text, applies emotion spans to it and may schedule link parsing. In the other modes
        // the text is set first, so it triggers neither.
        if (plainTextMode) {
            this.editText.addTextChangedListener(this);
            setOriginText(this.pubParams.sourceUrl);
        } else {
            setOriginText(this.pubParams.sourceUrl);
            this.editText.addTextChangedListener(this);
        }
        this.editText.setFocusable(true);
        this.editText.setFocusableInTouchMode(true);
        // Clearing focus before requesting it makes the editor take focus afresh.
        this.editText.clearFocus();
        this.editText.requestFocus();
        // The editor's own textWatcher and topicListener are attached last, after the original
        // text has been set, so the prefilled text does not pass through them.
        if (this.pubParams.linkEnabled) {
            if (!(this.topicUtil.selectedTopics == null || this.topicUtil.selectedTopics.isEmpty())) {
                this.editText.setTopics(this.topicUtil.selectedTopics);
            }
            PublishEditText publishEditText = this.editText;
            PublishEditText$PubEditTextTopicListener publishEditText$PubEditTextTopicListener = this.pubEditTextTopicListener;
            publishEditText.addTextChangedListener(publishEditText.textWatcher);
            publishEditText.topicListener = publishEditText$PubEditTextTopicListener;
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Validates only when retcode is non-empty and the host is a SocialBaseFragmentActivity, and
     * returns true in every other case. Text that PCUtilz.isWithinLength rejects against
     * maxTextLength (default 2000) shows an alert and returns false.
     */
    public boolean checkInputLengthValid(String retcode) {
        boolean z = true;
        if (!(TextUtils.isEmpty(retcode) || !(getActivity() instanceof SocialBaseFragmentActivity))) {
            SocialBaseFragmentActivity socialBaseFragmentActivity = (SocialBaseFragmentActivity) getActivity();
            if (!PCUtilz.isWithinLength(this.editText.getText().toString(), this.pubParams.maxTextLength)) {
                socialBaseFragmentActivity.alert(getString(R.string.prompt), String.format(getString(R.string.text_length_too_long), new Object[]{Integer.valueOf(this.pubParams.maxTextLength)}), getString(R.string.confirm), null, null, null);
                z = false;
            }
        }
        return z;
    }

    /**
     * Returns true after an alert when the picker holds more than maxPicNum photos. With maxPicNum
     * 9, ten photos block sending and nine pass.
     */
    public boolean checkSendMaxPhotoOverflow() {
        boolean z = false;
        List pickerPics = this.publishedPhotoHelper.getPickerPics();
        if (pickerPics != null && !pickerPics.isEmpty() && pickerPics.size() > this.pubParams.maxPicNum) {
            this.activity.alert(null, getString(R.string.published_send_max_photo_tips, new Object[]{Integer.valueOf(this.pubParams.maxPicNum)}), getString(R.string.confirm), null, null, null);
            z = true;
        }
        return z;
    }

    /**
     * Removes the listener stored under tpType, the key that initParameters reads it from.
     */
    public void finish() {
        PublishComponentHelper.getInstance().removeObject("tpType");
    }

    /**
     * With content on the page, leaving requires confirmation through ExitDialogClickListener.
     * Otherwise the page closes at once with code 1.
     */
    protected void goBack() {
        if (this.activity != null) {
            hideViewKeyBoard();
            dismissContextMenu();
            if (hasPublishContent()) {
                this.activity.alert(null, getString(R.string.cancel_feed_publish), getString(R.string.exit), new ExitDialogClickListener(this), getString(R.string.cancel), null);
                return;
            }
            notifyClose(1);
            this.activity.finish();
        }
    }

    public void hideViewKeyBoard() {
        PCUtilz.hideKeyBoard(this.activity, this.editText);
    }

    /**
     * Returns early when pubParams.hasContent finds no media. Photos take precedence over video:
     * with pictures, the media layout is hidden again and showPickedPhotos runs, and the video
     * thumbnail is shown only when there are no pictures.
     */
    protected void initMediaView(boolean sendPic) {
        if (!this.pubParams.hasContent(this.pubParams.picList)) {
            SocialLogger.info("", "\u53d1\u5e03\u9875\u9762 \u521d\u59cb\u5316\u56fe\u7247\u89c6\u9891\u4e3anull");
            return;
        }
        this.editBottomView.getPhoneView().setVisibility(View.GONE);
        this.mediaLayout.setVisibility(View.VISIBLE);
        List arrayList;
        PhotoInfo photoInfo;
        if (this.pubParams.getPicCount() != 0) {
            this.editBottomView.getPhoneView().setVisibility(View.VISIBLE);
            this.mediaLayout.setVisibility(View.GONE);
            showPickedPhotos(this.pubParams.picList, sendPic);
        } else if (this.pubParams.videoObject != null) {
            setGenericButtonStatus();
            arrayList = new ArrayList(1);
            photoInfo = new PhotoInfo(this.pubParams.videoObject.videoThumb);
            photoInfo.setMediaType(1);
            // A rotation of 0 or 180 keeps the size, and any other rotation swaps it. A 1920 by
            // 1080 video at rotation 90 is therefore laid out 1080 wide and 1920 tall.
            if (this.pubParams.videoObject.videoRotation == 0 || this.pubParams.videoObject.videoRotation == 180) {
                photoInfo.setPhotoWidth(this.pubParams.videoObject.videoWidth);
                photoInfo.setPhotoHeight(this.pubParams.videoObject.videoHeight);
            } else {
                photoInfo.setPhotoWidth(this.pubParams.videoObject.videoHeight);
                photoInfo.setPhotoHeight(this.pubParams.videoObject.videoWidth);
            }
            // A solid ColorDrawable serves as the placeholder while the thumbnail loads.
            photoInfo.setLoading(new ColorDrawable(-1118482));
            arrayList.add(photoInfo);
            this.photoGridLayout.setDefaultDrawableID(R.drawable.default_photo_bg);
            this.photoGridLayout.setImagesData(arrayList, MultiCleanTag.ID_TIMELINE);
            // Taps on the media layout go to onClick, which opens the video in the media browser.
            this.mediaLayout.setOnClickListener(this);
            resetEditLayout(false, false, true);
            this.publishedTipsHelper.showLocationTips(sendPic);
        }
    }

    /**
     * Builds pubParams only when the activity, its intent and the extras all exist. Otherwise
     * pubParams, publishmentListener and publishedTipsHelper stay unset.
     */
    protected void initParameters() {
        SocialLogger.info("", "initParameters");
        if (this.activity != null) {
            Intent intent = this.activity.getIntent();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    this.pubParams = new PubParamsHelper();
                    PubParamsHelper pubParamsHelper = this.pubParams;
                    ArrayList arrayList;
                    if (extras != null) {
                        pubParamsHelper.text = extras.getString("publishMode");
                        pubParamsHelper.edited = extras.getBoolean("selectPicture", false);
                        pubParamsHelper.locationEnabled = extras.getBoolean("selectAtPerson", false);
                        pubParamsHelper.syncToTimeline = extras.getBoolean("selectLocation", false);
                        pubParamsHelper.forwardEnabled = extras.getBoolean("canEditRange", false);
                        pubParamsHelper.linkEnabled = extras.getBoolean("selectTopic", false);
                        pubParamsHelper.primaryHint = extras.getString("fromId");
                        // topicEnabled holds the canPublishVideo extra, defaulting to true, and
                        // configHelper.canForbidPublishVideo forces it off. The video extra is
                        // read only while it is on.
                        pubParamsHelper.topicEnabled = extras.getBoolean("canPublishVideo", true);
                        if (pubParamsHelper.configHelper.canForbidPublishVideo) {
                            pubParamsHelper.topicEnabled = false;
                        }
                        // uploading holds the canShowLink extra, defaulting to true. A link card
                        // is built only when it is on and linkTitle is non-empty, and its scheme
                        // is a copy of the link URL.
                        pubParamsHelper.uploading = extras.getBoolean("canShowLink", true);
                        pubParamsHelper.topicName = extras.getString("placeholder");
                        pubParamsHelper.shareUrl = extras.getString("rangeTitle");
                        pubParamsHelper.coverBitmap = (Bitmap) extras.getParcelable("groupIcon");
                        if (pubParamsHelper.topicEnabled) {
                            pubParamsHelper.videoObject = (VideoObject) extras.getSerializable("video");
                        }
                        pubParamsHelper.sourceUrl = extras.getString("originText");
                        // Topic extras are read only when linkEnabled is set.
                        if (pubParamsHelper.linkEnabled) {
                            pubParamsHelper.secondaryHint = extras.getString("topicTitle");
                            pubParamsHelper.anonymous = extras.getBoolean("topicNew", false);
                            pubParamsHelper.mediaList = (ArrayList) extras.getSerializable("topics");
                        }
                        pubParamsHelper.maxTextLength = extras.getInt("textMaxLength", 2000);
                        pubParamsHelper.topicTitle = extras.getString("userName");
                        pubParamsHelper.extraTag = extras.getString("userHeadUrl");
                        pubParamsHelper.title = extras.getString("pageTitle");
                        if (pubParamsHelper.uploading && !TextUtils.isEmpty(extras.getString("linkTitle"))) {
                            pubParamsHelper.linkCardInfo = new Link2CardInfo();
                            pubParamsHelper.linkCardInfo.title = extras.getString("linkTitle");
                            pubParamsHelper.linkCardInfo.desc = extras.getString("linkDesc");
                            pubParamsHelper.linkCardInfo.image = extras.getString("linkIcon");
                            pubParamsHelper.linkCardInfo.link = extras.getString("linkUrl");
                            pubParamsHelper.linkCardInfo.scheme = pubParamsHelper.linkCardInfo.link;
                        }
                        pubParamsHelper.fromDraft = extras.getBoolean("needAddSchemeHead", false);
                        pubParamsHelper.locationName = extras.getString("actionIcon");
                        pubParamsHelper.headText = extras.getString("actionFir");
                        pubParamsHelper.bodyText = extras.getString("actionSec");
                        pubParamsHelper.tailText = extras.getString("actionUrl");
                        // The image list, mention list and location extras are parsed inside one
                        // try block. A failed cast is logged and leaves the remaining extras of
                        // this block unread.
                        try {
                            arrayList = (ArrayList) extras.getSerializable("");
                            if (arrayList != null && !arrayList.isEmpty()) {
                                pubParamsHelper.picList = new ArrayList(arrayList.size());
                                for (int i = 0; i < arrayList.size(); i++) {
                                    // Each ImageObject becomes a PhotoInfo carrying its size and,
                                    // when present, its location coordinates.
                                    ImageObject imageObject = (ImageObject) arrayList.get(i);
                                    PhotoInfo photoInfo = new PhotoInfo(imageObject.imageUrl);
                                    photoInfo.setPhotoWidth(imageObject.imageWidth);
                                    photoInfo.setPhotoHeight(imageObject.imageHeight);
                                    if (imageObject.location != null) {
                                        photoInfo.setLatitude(imageObject.location.latitude);
                                        photoInfo.setLongitude(imageObject.location.longitude);
                                    }
                                    pubParamsHelper.picList.add(photoInfo);
                                }
                            }
                            pubParamsHelper.imageList = (ArrayList) extras.getSerializable("mentionList");
                            if (pubParamsHelper.imageList != null && !pubParamsHelper.imageList.isEmpty()) {
                                // showLinkCard is set whenever a non-empty mention list is passed.
                                pubParamsHelper.showLinkCard = true;
                            }
                            Location location = (Location) extras.getSerializable("location");
                            if (location != null) {
                                pubParamsHelper.poiItem = new PoiItemExt();
                                pubParamsHelper.poiItem.setUrl(location.locationScheme);
                                pubParamsHelper.poiItem.setTitle(location.locationName);
                                LatLonPoint latLonPoint = new LatLonPoint();
                                latLonPoint.setLatitude(location.latitude);
                                latLonPoint.setLongitude(location.longitude);
                                pubParamsHelper.poiItem.setLatLonPoint(latLonPoint);
                                // A passed location becomes the POI and sets inEditMode.
                                pubParamsHelper.inEditMode = true;
                            }
                        } catch (Exception e) {
                            SocialLogger.info("", "\u89e3\u6790\u53d1\u5e03\u914d\u7f6e\u9519\u8bef " + e);
                        }
                        // From here on picList is non-null, even when the list extra is absent or
                        // failed to parse.
                        if (pubParamsHelper.picList == null) {
                            pubParamsHelper.picList = new ArrayList(1);
                        }
                    }
                    // The listener is whatever PublishComponentHelper holds under tpType at this
                    // point; finish removes it again.
                    this.publishmentListener = (SocialSdkTimelinePublishService.PublishmentListener) PublishComponentHelper.getInstance().getObject("tpType");
                    this.publishedTipsHelper = new PublishedTipsHelper(this.activity, this.pubParams, this.editBottomView, this.tipsContainer, this.tipsTextView);
                }
            }
        }
    }

    /**
     * Creates the link-card manager with a Link2CardResultListener and makes the privacy view
     * clickable.
     */
    protected void initUrlRecManager() {
        this.urlRecEnabled = PCUtilz.isLink2CardEnabled();
        this.link2CardManager = new TlLink2CardManager(new Link2CardResultListener(this));
        this.privacyView.setOnClickListener(this);
    }

    /**
     * Any OK result that has data replaces groupingData, even with null, and requestCode is not
     * consulted. Choosing the private range clears all mentions, resets the mention badge through
     * opOnHintSelected(null) and shows the private tips.
     */
    public void onActivityResultFor(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            this.groupingData = (GroupingData) data.getSerializableExtra("result_data");
            if (this.groupingData != null) {
                this.userMsgView.setRangeInfo(this.groupingData.range, this.groupingData.rangeName);
                if (TextUtils.equals("private", this.groupingData.range) && !this.hintSelectManager.getAllSelectAccount().isEmpty()) {
                    this.hintSelectManager.getAllSelectAccount().clear();
                    opOnHintSelected(null);
                    showPrivateTips();
                }
            }
        }
    }

    /**
     * Handles the three views registered with this fragment. The privacy view opens the
     * single-choice menu, the range view opens the grouping page with request code 7 and the
     * current data, and the media layout plays the supplied video.
     */
    public void onClick(View v) {
        if (v == this.privacyView) {
            // The menu is created lazily, and an open one is dismissed before it is shown again.
            if (this.contextMenu == null) {
                this.contextMenu = new SingleChoiceContextMenu(getActivity());
            }
            dismissContextMenu();
            this.contextMenu.showDialog(null, SingleChoiceManager.createDefaultMenu(getActivity()), new ContextMenuItemListener(this));
        } else if (v == this.userMsgView.getRangeClickView()) {
            Intent intent = new Intent(this.activity, PublishedGroupingActivity_.class);
            intent.putExtra("old_data", this.groupingData);
            this.microApplication.getMicroApplicationContext().startActivityForResult(this.microApplication, intent, 7);
        } else if (v == this.mediaLayout) {
            if (this.pubParams.videoObject == null) {
                SocialLogger.info("", "\u64ad\u653e\u89c6\u9891\u53c2\u6570\u4e3anull");
                return;
            }
            // The video is identified by videoClouId in both the model and its single media entry;
            // nothing happens when the service cannot be found.
            MediaBrowserService mediaBrowserService = (MediaBrowserService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MediaBrowserService.class.getName());
            if (mediaBrowserService != null) {
                MediaBrowserModel mediaBrowserModel = new MediaBrowserModel();
                mediaBrowserModel.from = "published";
                mediaBrowserModel.clientId = this.pubParams.videoObject.videoClouId;
                mediaBrowserModel.mediaType = "video";
                mediaBrowserModel.mediaInfoList = new ArrayList();
                MediaBrowserMediaInfo mediaBrowserMediaInfo = new MediaBrowserMediaInfo();
                mediaBrowserMediaInfo.src = this.pubParams.videoObject.videoClouId;
                mediaBrowserMediaInfo.type = "video";
                mediaBrowserMediaInfo.w = this.pubParams.videoObject.videoWidth;
                mediaBrowserMediaInfo.h = this.pubParams.videoObject.videoHeight;
                mediaBrowserModel.mediaInfoList.add(mediaBrowserMediaInfo);
                mediaBrowserService.startMediaBrowser(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), mediaBrowserModel);
            }
        }
    }

    @Override
    public void onDestroy() {
        // link2CardManager is still null when afterViews exited early, hence the check.
        if (this.link2CardManager != null) {
            this.link2CardManager.queryCallback = null;
        }
        super.onDestroy();
    }

    /**
     * Consumes the back key in every case and returns false for other keys. On ACTION_DOWN, an
     * open emotion panel (editState 2) or a visible topic panel is closed and nothing else
     * happens; any other back event reaches goBack.
     */
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        boolean z = false;
        if (i == KeyEvent.KEYCODE_BACK) {
            z = true;
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (this.emotionUtil.editState == 2) {
                    closeEmotionPanel();
                    return z;
                } else if (this.topicUtil != null && this.topicUtil.isVisible()) {
                    this.topicUtil.setVisible(false);
                    return z;
                }
            }
            goBack();
        }
        return z;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before posting so that a second resume does not queue a second show.
        if (this.pendingShowSoftInput) {
            this.pendingShowSoftInput = false;
            new Handler().postDelayed(new ShowSoftInputRunnable(this), 200);
        }
    }

    /**
     * Emotion spans are applied to the changed range on every edit. Link parsing runs only when
     * uploading (canShowLink) and urlRecEnabled are both on, the picker is not visible (0 is
     * View.VISIBLE) and mediaLayout is hidden.
     */
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean z = true;
        TLBaseSpanUtil.applyEmotionSpans((Spannable) charSequence, start, count, this.editText.getEmojiSize());
        if (this.pubParams.uploading) {
            if (!(this.urlRecEnabled && this.publishedPhotoHelper.getPickerVisibility() != 0 && this.mediaLayout.getVisibility() != View.VISIBLE)) {
                z = false;
            }
            if (z) {
                TlLink2CardManager manager = this.link2CardManager;
                String text = charSequence.toString();
                if (!manager.needParse) {
                    SocialLogger.info("SocialSdk_Link2CardManager", " no need 2 parse link now");
                } else {
                    if (manager.parseRunnable == null) {
                        manager.parseRunnable = new TlLink2CardManager$ParseRunable(manager, (byte) 0);
                    }
                    // Removing the pending runnable first debounces the input. Typing three
                    // characters within 500 ms leaves a single parse of the full text.
                    manager.handler.removeCallbacks(manager.parseRunnable);
                    // Empty text clears lastLink and reports failure at once. Text of 1000
                    // characters or more is not parsed at all, and the earlier pending parse has
                    // already been cancelled.
                    if (TextUtils.isEmpty(text)) {
                        manager.lastLink = null;
                        if (manager.resultListener != null) {
                            manager.resultListener.onParseFailed();
                        }
                    } else if (text.length() >= 1000) {
                        SocialLogger.info("SocialSdk_Link2CardManager", " text too long stop parse");
                    } else {
                        // Parse the link only after the input has paused briefly
                        manager.parseRunnable.link = text;
                        manager.handler.postDelayed(manager.parseRunnable, 500L);
                    }
                }
            }
        }
    }

    /**
     * A null or empty list resets the mention badge to 0 and hides it; otherwise the badge shows
     * the count. The header is refreshed in both cases.
     */
    public void opOnHintSelected(List list) {
        if (list == null || list.size() <= 0) {
            this.editBottomView.setAtViewNum(0);
            this.editBottomView.getAtNumView().setVisibility(View.GONE);
            this.editBottomView.setAtIsSelect(false);
        } else {
            this.editBottomView.setAtViewNum(list.size());
            this.editBottomView.getAtNumView().setVisibility(View.VISIBLE);
            this.editBottomView.setAtIsSelect(true);
        }
        setUserMsgView();
    }

    /**
     * Arranges the editor for one content state: z means photos, z2 a link card and isVideo a
     * video. With none of them, the separator and media hide, the editor is placed above
     * life_upload_edit_rl, and cap visibility is on. Photos show the picker. A link card shows
     * urlRecLayout. A video shows mediaLayout and hides the phone view. Every state with content
     * turns cap visibility off. Rule 2 is RelativeLayout.ABOVE.
     */
    protected void resetEditLayout(boolean z, boolean z2, boolean isVideo) {
        boolean z3 = false;
        RelativeLayout.LayoutParams layoutParams;
        if (z2 || z || isVideo) {
            if (isVideo) {
                layoutParams = (RelativeLayout.LayoutParams) this.editText.getLayoutParams();
                layoutParams.addRule(2, -1);
                this.editText.setLayoutParams(layoutParams);
                this.separatorView.setVisibility(View.VISIBLE);
                this.editBottomView.getPhoneView().setVisibility(View.GONE);
                this.editBottomView.setCapVisibility(false);
                this.mediaLayout.setVisibility(View.VISIBLE);
            } else {
                layoutParams = (RelativeLayout.LayoutParams) this.editText.getLayoutParams();
                layoutParams.addRule(2, -1);
                this.editText.setLayoutParams(layoutParams);
                this.separatorView.setVisibility(View.VISIBLE);
                this.mediaLayout.setVisibility(View.GONE);
            }
        } else {
            this.separatorView.setVisibility(View.GONE);
            this.mediaLayout.setVisibility(View.GONE);
            layoutParams = (RelativeLayout.LayoutParams) this.editText.getLayoutParams();
            layoutParams.addRule(2, R.id.life_upload_edit_rl);
            EditBottomView editBottomView = this.editBottomView;
            if (!z) {
                z3 = true;
            }
            editBottomView.setCapVisibility(z3);
            this.editText.setLayoutParams(layoutParams);
        }
        // Picker visibility uses the View constants 0 (VISIBLE) and 8 (GONE).
        if (z) {
            this.editBottomView.setCapVisibility(false);
            this.publishedPhotoHelper.setPickerVisibility(0);
        } else {
            this.publishedPhotoHelper.setPickerVisibility(8);
        }
        // urlRecLayout is hidden on every path except the link card state.
        if (z2) {
            this.urlRecLayout.setVisibility(View.VISIBLE);
            this.editBottomView.setCapVisibility(false);
            return;
        }
        this.urlRecLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the photo picker with only local photos preselected, meaning paths that start with the
     * file separator or "file". Other photos, including those with empty paths, are kept aside and
     * handed to PhotoSelectCallback together with the flags. The picker limit is maxPicNum minus
     * the kept photos, never below 0: with maxPicNum 9 and 3 kept, the user may pick 6.
     */
    public void selectPhoto(boolean fromNew, boolean z2) {
        PhotoService photoService = (PhotoService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PhotoService.class.getName());
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        if (this.publishedPhotoHelper.getPickerPics() != null) {
            for (PhotoInfo photoInfo : (List<PhotoInfo>) this.publishedPhotoHelper.getPickerPics()) {
                String photoPath = photoInfo.getPhotoPath();
                if (TextUtils.isEmpty(photoPath) || (!photoPath.startsWith(File.separator) && !photoPath.startsWith("file"))) {
                    arrayList2.add(photoInfo);
                } else {
                    arrayList.add(photoInfo);
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("minPhotoSize", 1);
        bundle.putBoolean("enableCamera", true);
        bundle.putBoolean("enablePreview", true);
        bundle.putBoolean("enableBucket", true);
        bundle.putBoolean("fullscreenPreview", false);
        // Video can be picked from the album only when topicEnabled and the config both allow it,
        // and its length is limited by maxVideoNum.
        if (this.pubParams.topicEnabled && this.pubParams.configHelper.enablePickVideoInAlbum) {
            bundle.putBoolean("ENABLE_VIDEO_CUT", true);
            bundle.putBoolean("PHOTO_SELECT_CONTAIN_VIDEO", true);
            bundle.putInt("VIDEO_TIME_LIMIT", this.pubParams.maxVideoNum);
        } else {
            bundle.putBoolean("PHOTO_SELECT_CONTAIN_VIDEO", false);
        }
        int i = this.pubParams.maxPicNum;
        if (!arrayList2.isEmpty()) {
            i = this.pubParams.maxPicNum - arrayList2.size();
            if (i < 0) {
                i = 0;
            }
        }
        bundle.putInt("maxSelect", i);
        bundle.putString("maxSelectMsg", this.activity.getString(R.string.select_photo_maxselect_size, new Object[]{Integer.valueOf(i)}));
        bundle.putBoolean("enableSelectOrigin", false);
        bundle.putString("finishText", getString(R.string.select_photo_edit_finish));
        bundle.putString("businessId", MultiCleanTag.ID_TIMELINE);
        photoService.selectPhotoWithExtraInfoKept(this.microApplication, arrayList, bundle, new PhotoSelectCallback(this, arrayList2, z2, fromNew));
    }

    public void setApp(MicroApplication microApplication) {
        this.microApplication = microApplication;
    }

    /**
     * The send button is enabled exactly when hasPublishContent returns true.
     */
    protected void setGenericButtonStatus() {
        if (hasPublishContent()) {
            this.titleBar.getGenericButton().setEnabled(true);
        } else {
            this.titleBar.getGenericButton().setEnabled(false);
        }
    }

    /**
     * Does nothing unless shouldShowHint holds. It then shows the hint pair when z is true and
     * clears both lines otherwise.
     */
    public void setUseMsgViewForIn(boolean z) {
        if (this.pubParams.shouldShowHint()) {
            if (z) {
                setUserMsgView(this.pubParams.getPrimaryHint(), this.pubParams.getSecondaryHint());
            } else {
                setUserMsgView("", "");
            }
        }
    }

    /**
     * Defaults to headText and bodyText, and switches to the hint pair when shouldShowHint holds
     * and a picker photo is edited. publishTo makes the same choice for the appraise fields.
     */
    protected void setUserMsgView() {
        String str = this.pubParams.headText;
        String str2 = this.pubParams.bodyText;
        if (this.pubParams.shouldShowHint() && PubParamsHelper.hasEditedPhoto(this.publishedPhotoHelper.getPickerPics())) {
            str = this.pubParams.getPrimaryHint();
            str2 = this.pubParams.getSecondaryHint();
        }
        setUserMsgView(str, str2);
    }

    protected void setUserMsgView(String primaryHint, String secondHint) {
        String topicTitle;
        // topicTitle holds the userName extra and, when set, overrides the account's show name.
        if (TextUtils.isEmpty(this.pubParams.topicTitle)) {
            topicTitle = this.userInfo.getShowName();
        } else {
            topicTitle = this.pubParams.topicTitle;
        }
        this.userMsgView.setUserInfo(topicTitle, getLocationTitle(), this.hintSelectManager.getAllSelectAccount(), primaryHint, secondHint);
    }

    public void showSoftInput() {
        PCUtilz.showKeyBoardDelayed(this.activity, this.editText);
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called on the UI thread;
     * FocusInputRunnable runs after delayMillis.
     */
    public void showSoftInputDelayed(int delayMillis) {
        new Handler().postDelayed(new FocusInputRunnable(this), (long) delayMillis);
    }

    /**
     * Same as the four-argument form, but tips are never shown.
     */
    protected void showUrlRecLayout(boolean parsing, Link2CardInfo info, boolean hasLink2Card) {
        showUrlRecLayout(parsing, info, hasLink2Card, false);
    }

    /**
     * Without a card, the text layout and the phone view return and the link layout hides. While
     * parsing, a progress bar and a processing title show with no image. Once parsed, the card's
     * title is shown and its image loads, with link_default as the placeholder.
     */
    protected void showUrlRecLayout(boolean parsing, Link2CardInfo info, boolean hasLink2Card, boolean needShowTips) {
        String str = null;
        if (hasLink2Card) {
            resetEditLayout(false, true, false);
            this.editBottomView.getPhoneView().setVisibility(View.GONE);
            this.urlRecLayout.setVisibility(View.VISIBLE);
            if (parsing) {
                this.linkProgressBar.setVisibility(View.VISIBLE);
                this.linkImageView.setImageDrawable(null);
                this.linkTitleView.setText(getString(R.string.life_edit_processing_link));
            } else {
                Editable text;
                this.linkProgressBar.setVisibility(View.GONE);
                if (info != null) {
                    this.linkTitleView.setText(info.title);
                    str = info.image;
                    String str2 = info.link;
                    String e = getClipboardText();
                    // When the card's link equals the clipboard text, every occurrence of it is
                    // removed from the editor. With the text "see L" and L on the clipboard, the
                    // editor becomes "see ". The setText call fires the text watchers again.
                    if (!(TextUtils.isEmpty(str2) || !TextUtils.equals(str2, e))) {
                        text = this.editText.getText();
                        this.editText.setText((text.toString() != null ? text.toString() : "").replace(str2, ""));
                    }
                } else {
                    this.linkTitleView.setText("");
                }
                this.imageService.loadImage(str, this.linkImageView, getResources().getDrawable(R.drawable.link_default), MultiCleanTag.ID_TIMELINE);
            }
        } else {
            resetEditLayout(false, false, false);
            this.editBottomView.getPhoneView().setVisibility(View.VISIBLE);
            this.urlRecLayout.setVisibility(View.GONE);
        }
        if (needShowTips) {
            this.publishedTipsHelper.needDisplayAtTips();
        }
    }
}
