/*
 * Screen where the user adds text to a link or image share and sends it. Callers fill the static
 * pending message and result handler before launching, and onCreate takes them and clears them.
 * setupViews runs once the views are bound. It checks the user, intent, media type and action
 * type, and closes the page when any check fails. It then wires the title bar, emotion panel, @
 * and location pickers, visibility range and media preview. Sending goes through prepareAndSend,
 * which may first upload a link thumbnail. It then either publishes through the timeline service
 * or hands the message to the result handler.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.beehive.photo.view.PhotoGridMatchLayout;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.view.EmotionsLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.MultiImageObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.HintSelectManager;
import com.alipay.mobile.socialcommonsdk.api.util.LocationSelectManager;
import com.alipay.mobile.socialcommonsdk.api.view.EditBottomView;
import com.alipay.mobile.socialcommonsdk.api.widget.KeyBoardRelativeLayout;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.data.GroupingData;
import com.alipay.mobile.socialtimelinesdk.utils.PCEMontionUtil;
import com.alipay.mobile.socialtimelinesdk.utils.PCEditBottomUtil;
import com.alipay.mobile.socialtimelinesdk.utils.PCUtilz;
import com.alipay.mobile.socialtimelinesdk.view.UserMsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享动态发送页面
 *
 */
@SuppressWarnings("deprecation")
public class ShareFeedActivity extends BaseActivity implements OnClickListener {

	boolean userEdited = false;

    /**
     * Static handoff shared by all instances. It is set before launch and read and cleared in
     * onCreate, so a later launch never sees a stale value.
     */
    private static SocialSdkShareService.ShareResultHandler pendingShareHandler = null;

    private static SocialMediaMessage pendingMessage = null;

    /**
     * These view fields are assigned by the subclass's onViewChanged before setupViews reads them.
     */
    protected APEditText userInput;

    protected APImageView singleImage;

    protected EditBottomView operationBar;

    protected APImageView linkThumb;

    protected View linkArea;
    
    protected PhotoGridMatchLayout multiImageList;

    protected APTextView emptyBgView;

    protected APFrameLayout emotionContent;

    protected View mediaInfoArea;

    protected View linkView;

    protected APLinearLayout singleImageArea;

    protected APTitleBar titleBar;

    protected APTextView linkTitle;

    protected UserMsgView userMsgView;

    protected KeyBoardRelativeLayout keyBoardLayout;

    /**
     * Stays null when no handler was pending. Only the "type_open_ui" action requires it.
     */
    SocialSdkShareService.ShareResultHandler shareResultHandler;

    SocialMediaMessage message;

    /**
     * Visibility range. setupViews starts it as "public", onActivityResult replaces it, and
     * fillMessageFromInput reads it.
     */
    GroupingData groupingData;

    HintSelectManager hintSelectManager;

    LocationSelectManager locationSelectManager;

    PCEMontionUtil emotionMotionUtil;

    private PCEditBottomUtil editBottomUtil;

    private UserInfo userInfo;

    private EmotionsLayout emotionsLayout;

    private MultimediaImageService imageService;

    /**
     * Holds "type_share" or "type_open_ui" once setupViews passes. prepareAndSend uses it to
     * choose how to send.
     */
    String actionType;

    private TextWatcher textWatcher = new EmojiTextWatcher(this);

    private OnClickListener sendClickListener = new ShareSubmitClickListener(this);

    private PCEditBottomUtil.EventListener editBottomListener = new ShareEditBottomListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // If setPendingMessage was not called before launch, message stays null here and
        // setupViews closes the page.
        shareResultHandler = pendingShareHandler;
        pendingShareHandler = null;
        message = pendingMessage;
        pendingMessage = null;
    }

    public static void setPendingShareHandler(SocialSdkShareService.ShareResultHandler handler) {
        pendingShareHandler = handler;
    }

    protected final void setupViews() {
      
        // Each failed check below calls finish() and returns, so later steps never touch a null
        // user or message.
        userInfo = BaseHelperUtil.obtainUserInfo();
        if (userInfo == null) {// userInfo是空的时候就退出
            SocialLogger.error("tm", "ShareFeed userInfo is null ");
            finish();
            return;
        }

        // 先检查数据
        Intent dataIntent = getIntent();
        if (dataIntent == null || dataIntent.getExtras() == null || message == null) {
            finish();
            return;
        }

        // 检查消息类型：只支持链接(4)、多图(3)、单图(2)
        if (message.mediaObject.type() != 4
            && message.mediaObject.type() != 3
            && message.mediaObject.type() != 2) {
            finish();
            return;
        }

        // 检查动作类型参数
        actionType = dataIntent.getStringExtra("actionType");
        // TextUtils.equals is null-safe, so a missing "actionType" extra also ends the page.
        if (!TextUtils.equals(actionType, "type_share")
            && !TextUtils.equals(actionType, "type_open_ui")) {
            finish();
            return;
        }
        // 如果是打开选择分享目标UI的，则要检查shareResultHandler（分享目标要传进来的）
        if (TextUtils.equals(actionType, "type_open_ui") && shareResultHandler == null) {
            finish();
            return;
        }

        // 获取图片处理服务
        imageService = (MultimediaImageService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        
        userInput.addTextChangedListener(textWatcher);

        operationBar.getAtView().setVisibility(View.VISIBLE);
        operationBar.getLocationView().setVisibility(View.VISIBLE);

        userInput.setFocusable(true);
        userInput.setFocusableInTouchMode(true);
        userInput.clearFocus();
        userInput.requestFocus();

        String title = getIntent().getStringExtra("extra_share_feed_title");
        // A missing or empty title extra falls back to the default resource string.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.default_share_feed_title);
        }

        titleBar.setTitleText(title);
        titleBar.setGenericButtonVisiable(true);
        titleBar.setGenericButtonText(getResources().getString(R.string.send));
        // The send listener is attached only after every check above has passed.
        titleBar.setGenericButtonListener(sendClickListener);
        titleBar.getTitleTextView().setTextColor(Color.BLACK);
        titleBar.getGenericButtonLeftLine().setVisibility(View.GONE);
        
        emptyBgView.setVisibility(View.GONE);
        emptyBgView.setOnClickListener(new ShareHideKeyboardClickListener(this));

        // 表情
        emotionsLayout = new EmotionsLayout(this, null, new ShareFeedActivity$OnEmotionClick(this), 1);
        emotionContent.addView(emotionsLayout);

        emotionMotionUtil = new PCEMontionUtil(this, emotionsLayout, emotionContent, userInput, operationBar,
        		PCUtilz.getKeyboardHeight(this), (byte) 0);

        emotionMotionUtil.setTipView(emptyBgView);
        emotionMotionUtil.refreshEmotionState();

        // hintSelectManager must exist before refreshUserMsg below, because refreshUserMsg reads
        // its selected accounts.
        hintSelectManager = new HintSelectManager(operationBar.getAtView(), new ShareHintSelectListener(this));
        locationSelectManager = new LocationSelectManager(operationBar.getLocationView(), new PoiSelectListener(this));

        // At most 30 people can be picked for @.
        hintSelectManager.setMultiMaxCount(30);
        
        userMsgView.setUsetIcon(userInfo.getUserAvatar());

        // 更新地理位置和AT*人信息到白板
        refreshUserMsg();
        userMsgView.setOnClickLocationListener(new SelectPoiSpanListener(this));

        boolean disableAtPerson = getIntent().getBooleanExtra("extra_disable_at_person", false);
        boolean disableVisibleRange = getIntent().getBooleanExtra("extra_disable_visible_range", false);
        String visibilityText = getIntent().getStringExtra("visibility_text");
        Bitmap visibleIcon = getIntent().getParcelableExtra("extra_visible_range_icon");
        operationBar.getCapView().setVisibility(View.GONE);
        operationBar.getPhoneView().setVisibility(View.GONE);

        if(disableAtPerson){
        	operationBar.getAtFLayout().setVisibility(View.GONE);
        }else{
        	operationBar.getAtFLayout().setVisibility(View.VISIBLE);
        }
        
        if (disableVisibleRange) {
            userMsgView.setRangeClickable(false);
        } else {
            userMsgView.setRangeClickable(true);
            userMsgView.setOnRangeMsgClickListener(this);
        }

        // The default range is "public". A "visibility_text" extra changes only the label shown,
        // not groupingData.
        groupingData = new GroupingData();
        groupingData.rangeName = getResources().getString(R.string.published_grouping_range_all);
        groupingData.range = "public";
        if (!TextUtils.isEmpty(visibilityText)) {
            userMsgView.setRangeInfo(groupingData.range, visibilityText);
        } else {
            userMsgView.setRangeInfo(groupingData.range, groupingData.rangeName);
        }
        if (visibleIcon != null) {
            userMsgView.setGroupIcon(visibleIcon);
        }
        userMsgView.setMultimediaImageService(imageService);
        userMsgView.setUsetIcon(userInfo.getUserAvatar());
        userMsgView.setOnClickAtListener(new SharePageSpanListener(this));
        // The hint is applied only when the extra is non-empty; otherwise the layout's own hint
        // stays.
        String hint = getIntent().getStringExtra("extra_hints");
        if (!TextUtils.isEmpty(hint)) {
            hint = String.valueOf(getIntent().getStringExtra("extra_hints"));
            userInput.setHint(hint);
        }

        if (message.mediaObject.type() == 1) {
            mediaInfoArea.setVisibility(View.GONE);
        } else {
            mediaInfoArea.setVisibility(View.VISIBLE);
            
            if (message.mediaObject.type() == 4) {
                linkArea.setVisibility(View.VISIBLE);
                multiImageList.setVisibility(View.GONE);
                singleImageArea.setVisibility(View.GONE);
                LinkObject linkObj = (LinkObject) message.mediaObject;

                linkTitle.setText(linkObj.linkTitle);

                byte[] thumb = ((LinkObject) message.mediaObject).thumbByte;
                String thumbId = ((LinkObject) message.mediaObject).linkThumbUrl;

                // A thumbnail URL takes priority over raw bytes. When both are absent, linkThumb
                // is left unchanged.
                if (!TextUtils.isEmpty(thumbId)) {
                    imageService.loadImage(thumbId,
                    		linkThumb,
                    		getResources().getDrawable(R.drawable.link_default),
                    		MultiCleanTag.ID_TIMELINE);
                } else if (thumb != null && thumb.length > 0) {
                    // The image service loads by path only, so the raw bytes are decoded here.
                    Bitmap thumbBitmap = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
                    // decodeByteArray returns null for bytes it cannot decode. In that case the
                    // default link drawable is shown.
                    if (thumbBitmap != null) {
                        linkThumb.setImageBitmap(thumbBitmap);
                    } else {
                        linkThumb.setImageDrawable(getResources().getDrawable(R.drawable.link_default));
                    }
                }
            } else if (message.mediaObject.type() == 3) {
                // 多图时只显示第一张
                MultiImageObject obj = (MultiImageObject)message.mediaObject;
                showSingleImage((ImageObject) obj.multiImages.get(0));
            }else if(message.mediaObject.type() == 2){
            	ImageObject obj = (ImageObject)message.mediaObject;
            	showSingleImage(obj);
            }
        }
                
        // Sets up the bottom bar's click handling only after the emotion and picker setup above.
        editBottomUtil = new PCEditBottomUtil(this, keyBoardLayout, operationBar, editBottomListener);
        editBottomUtil.bindClickListeners(false, false, false);

    }

	/**
	 * 显示单张图片，按屏幕宽度限制显示尺寸
	 */
	private void showSingleImage(ImageObject obj){
		mediaInfoArea.setVisibility(View.VISIBLE);
    	linkArea.setVisibility(View.GONE);
    	multiImageList.setVisibility(View.GONE);
    	singleImageArea.setVisibility(View.VISIBLE);
    	// Example at density 2 on a 1080 px wide screen: 576 dp gives 1152 px and the width limit
    	// is 1080 − 88 = 992. The display box is therefore 992 × 992.
    	int defaultMaxSize = 576;
    	int maxSize = DensityUtil.dip2px(this, defaultMaxSize);
    	
    	WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE); 
    	int maxReserveSize = windowManager.getDefaultDisplay().getWidth() - DensityUtil.dip2px(this, 44);
    	if (maxReserveSize != 0) {
    		maxSize = Math.min(maxSize, maxReserveSize);
		}
    	Size showSize = new Size(maxSize, maxSize);
    	Size maxImageSize = imageService.getDjangoNearestImageSize(showSize);
    	Size orgImageSize = new Size(maxSize, maxSize);
    	// If either image dimension is 0, the image is treated as a square of the box size.
    	if (obj.imageWidth != 0 && obj.imageHeight != 0) {
    		orgImageSize = new Size(obj.imageWidth, obj.imageHeight);
		}
    	// The image service snaps the box to its nearest available size. The longer edge of that
    	// size bounds the crop.
    	int longEdge = maxImageSize.getWidth() > maxImageSize.getHeight() ? maxImageSize.getWidth() : maxImageSize.getHeight();
    	int[] rect = imageService.calculateCutImageRect(orgImageSize.getWidth(), orgImageSize.getHeight(), longEdge, obj.imageUrl);
    	ViewGroup.LayoutParams lp = singleImage.getLayoutParams();
    	// calculateCutImageRect returns the width in rect[0] and the height in rect[1]. The view
    	// is resized to match before loading.
    	lp.width = rect[0];
    	lp.height = rect[1];
    	singleImage.setLayoutParams(lp);
		imageService.loadImage(
				obj.imageUrl, singleImage, getResources().getDrawable(com.alipay.mobile.personalbase.R.drawable.default_photo),null,maxImageSize.getWidth(), maxImageSize.getHeight(), null, orgImageSize,
				MultiCleanTag.ID_OTHERS);
    }
    
    public static void setPendingMessage(SocialMediaMessage msg) {
        pendingMessage = msg;
    }

    /**
     * 更新at列表
     */
    @SuppressWarnings("unchecked")
    void updateAtHints(List hints) {
        // A null argument becomes an empty list, so message.hints is non-null afterwards. A
        // non-null list is stored as given, not copied.
        if (hints == null) {
            message.hints = new ArrayList<>();
        } else {
            message.hints = (ArrayList) hints;
        }

        // For example, three hints show a badge of 3 and mark the @ button selected. An empty or
        // null list hides the badge.
        if (hints != null && hints.size() > 0) {
            operationBar.setAtViewNum(hints.size());
            operationBar.getAtNumView().setVisibility(View.VISIBLE);
            operationBar.setAtIsSelect(true);
        } else {
            operationBar.setAtViewNum(0);
    		operationBar.getAtNumView().setVisibility(View.GONE);
            operationBar.setAtIsSelect(false);
        }
        refreshUserMsg();
    }

    protected void refreshUserMsg() {
        // The message's own userName wins. The signed-in user's display name is used only when it
        // is empty.
        String userName = TextUtils.isEmpty(message.userName) ? userInfo.getShowName() :
        	message.userName;

        userMsgView.setUserInfo(userName, getLocationName(), hintSelectManager.getAllSelectAccount(),
        		message.appraiseAction, message.appraiseTarget);
    }

    final String getLocationName() {
        // Returns "" when there is no location or its name is empty, so callers never get null.
        String locationStr = (message.location == null || TextUtils.isEmpty(message.location.locationName)) ? "" :
        	message.location.locationName;
        return locationStr;
    }

    final void resetEmotionState() {
        // Returns the emotion panel to edit state 0 and redraws it. onKeyDown uses this to leave
        // state 2.
        emotionMotionUtil.editState = 0;
        emotionMotionUtil.refreshEmotionState();
    }

    /**
     * 取消分享：通知回调后关闭页面
     */
    static void cancelShare(ShareFeedActivity activity) {
        // The handler is optional here. The page finishes whether or not one exists.
        if (activity.shareResultHandler != null) {
            activity.shareResultHandler.onShareCanceled(null);
        }
        activity.finish();
    }

    /**
     * 将输入内容和可见范围写入待分享的消息
     */
    static void fillMessageFromInput(ShareFeedActivity activity) {
        // Copies the typed text into the message title. The visibility fields are set only when
        // groupingData is present.
        activity.message.title = activity.userInput.getText().toString();
        if (activity.groupingData != null) {
            activity.message.visible = activity.groupingData.getIntTypeRange();
            activity.message.visibleRange = activity.groupingData.groupingRange;
        }
    }

    protected void prepareAndSend() {
        // 链接类型的缩略图有可能需要先上传才能发送
        LinkObject obj = message.mediaObject.type() == 4 ? (LinkObject) message.mediaObject : null;
        // Upload happens only for a link that has thumbnail bytes but no thumbnail URL. Image
        // shares skip straight to sending.
        if (obj != null && obj.thumbByte != null && obj.thumbByte.length > 0
        		&& TextUtils.isEmpty(obj.linkThumbUrl)) {
            this.showProgressDialog(null);
            MultimediaImageService mms = (MultimediaImageService) mApp
                    .getMicroApplicationContext().findServiceByInterface(
                    		MultimediaImageService.class.getName());
            APImageUpRequest request = new APImageUpRequest();
            // The request is synchronous, so uploadImage returns after the upload. If the task is
            // null or has no cloud id, linkThumbUrl stays empty and sending continues anyway.
            request.isSync = true;
            request.fileData = obj.thumbByte;
            APMultimediaTaskModel task = mms.uploadImage(request, MultiCleanTag.ID_TIMELINE);
            if (task != null && !TextUtils.isEmpty(task.getCloudId())) {
                String thumbcloudID = task.getCloudId();
                obj.linkThumbUrl = thumbcloudID;
            }
            this.dismissProgressDialog();
        }
        
        // Any action other than "type_share" is "type_open_ui" by the time sending is possible, so
        // it goes to target selection.
        if (TextUtils.equals(actionType, "type_share")) {
            shareDirect();
        } else {
            sendToTarget();
        }
    }

    protected void sendToTarget() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("message", message);
        
        // 分享目标接收成功后延迟关闭页面
        if (shareResultHandler.onTargetSelected(this, bundle)) {
        	new Handler(Looper.getMainLooper()).postDelayed(new FinishActivityRunnable(this), 500L);
        }
    }

    protected void shareDirect() {
        SocialSdkTimelinePublishService shareService = (SocialSdkTimelinePublishService) mApp
                .getMicroApplicationContext().findServiceByInterface(
                		SocialSdkTimelinePublishService.class.getName());
        // onShareSuccess runs as soon as shareMessageDirect returns.
        shareService.shareMessageDirect(message);
        onShareSuccess();
    }

    protected void onShareSuccess() {
        // Shows a toast, tells the handler if there is one, then closes the page.
        toast(getResources().getString(R.string.share_success), Toast.LENGTH_SHORT);
        
        if (shareResultHandler != null) {
            shareResultHandler.onShareSucceed(null);
        }
        
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked. Any OK result carrying a GroupingData under
        // "result_data" replaces the range.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        this.groupingData = (GroupingData) data.getSerializableExtra("result_data");
        
        if (this.groupingData == null) {
            return;
        }
        
        userMsgView.setRangeInfo(this.groupingData.range, this.groupingData.rangeName);

        // 如果选了私密，并且之前有选提醒人则要清空提醒人列表
        if (TextUtils.equals("private", groupingData.range)
        		&& !hintSelectManager.getAllSelectAccount().isEmpty()) {
            hintSelectManager.getAllSelectAccount().clear();
            updateAtHints(null);
            String tipsInfo = getString(R.string.published_select_private_tips);
            alert(null, tipsInfo, getString(R.string.confirm), null, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first. Only the exit button's listener acts, and the cancel
        // button just closes the dialog.
        alert(null, getString(R.string.cancel_feed_publish), getString(R.string.exit),
        		new ShareConfirmDialogListener(this) , getString(R.string.cancel), null);
    }

    public void onClick(View v) {
        if (v == userMsgView.getRangeClickView()) {
            // Opens the range picker with the current range as "old_data" and request code 7. The
            // result comes back in onActivityResult.
            Intent goGroupingSettingIntent = new Intent(this, PublishedGroupingActivity_.class);
            goGroupingSettingIntent.putExtra("old_data",
            		this.groupingData);
            mApp.getMicroApplicationContext().startActivityForResult(mApp,
            		goGroupingSettingIntent, 7);
        }
    }

    /**
     * 编辑状态为2时，返回键先重置表情状态
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the emotion panel is in state 2, Back resets it and is consumed instead of leaving
        // the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
            && this.emotionMotionUtil.editState == 2) {
            resetEmotionState();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
