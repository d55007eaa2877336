/*
 * Runs the screen where a user rates a shop or order, writes a review, adds photos and picks
 * craftsmen, then publishes it. onCreate reads the launch extras, builds the views, wires the
 * listeners and starts a location lookup; the lookup's callback calls requestCommentInit, whose
 * response (onCommentInitSuccess) fills in the faces, tags, hints, item strip and default
 * craftsman. User actions change the shared fields (selectedFace, craftsmanIds, addedTags, the
 * photo grid), and updatePublishButtonState keeps the publish button in step with the content.
 * onPublishClick checks the score and the upload state before publishComment sends everything in
 * one request; success closes the page with RESULT_OK, and failures go to onRpcFailed. Work from
 * the timer thread is posted back through a main-looper Handler, and onDestroy cancels the timer,
 * the posts, the RPC listeners and the location task.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.o2o.comment.CommentUtil;
import com.alipay.android.phone.o2o.comment.publish.model.CraftsmanItem;
import com.alipay.android.phone.o2o.comment.publish.util.CommentProtocolUtils;
import com.alipay.android.phone.o2o.comment.publish.view.O2OCommentCraftsmanView;
import com.alipay.android.phone.o2o.comment.publish.view.O2OCommentUploadImageView;
import com.alipay.android.phone.o2o.comment.publish.view.O2OFoldTagLayout;
import com.alipay.android.phone.o2o.comment.publish.widget.KeyboardListenRelativeLayout;
import com.alipay.android.phone.o2o.comment.publish.widget.MyAPEditText;
import com.alipay.android.phone.o2o.comment.publish.widget.MyScrollView;
import com.alipay.mobile.common.listener.APScrollViewListener;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.model.O2OPhotoInfo;
import com.alipay.android.phone.o2o.common.view.O2OCommentSmileGradePickView;
import com.alipay.android.phone.o2o.common.view.SubmitImageGride;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.DialogUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListenerFullBack;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.UrlCoderHelper;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.service.PhotoBrowseListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APAlertDialog;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobilecsa.common.service.rpc.model.comment.CommentActivity;
import com.alipay.mobilecsa.common.service.rpc.model.comment.FaceDesc;
import com.alipay.mobilecsa.common.service.rpc.model.comment.ItemInfo;
import com.alipay.mobilecsa.common.service.rpc.model.voucher.CommentTagInfo;
import com.alipay.mobilecsa.common.service.rpc.request.CommentInitRequest;
import com.alipay.mobilecsa.common.service.rpc.request.CommentPublishRequest;
import com.alipay.mobilecsa.common.service.rpc.response.CommentInitResponse;
import com.alipay.mobilecsa.model.CommentInitRpcModel;
import com.alipay.mobilecsa.model.PublishCommentRpcModel;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;
import com.lorrezo.android.o2oadapter.api.utils.O2OUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提交评论
 */
public class SubmitCommentActivity extends O2oBaseActivity {
    /**
     * The class name plus the current user id names the per-user preferences file, both in
     * initData and in the fallback in onPublishClick.
     */
    static final String TAG = SubmitCommentActivity.class.getName();

    AUTitleBar titleBar;
    O2OCommentSmileGradePickView smileGradePickView;
    View secPage;
    ImageView shopImage;
    ImageView arrowImage;
    TextView shopNameView;
    MyAPEditText contentEdit;
    SubmitImageGride imageGrid;
    private APCheckBox anonymousCheckBox;
    AUIconView anonymousIcon;
    Button publishButton;

    View commentInfoArea; // 评论区域，评分、内容、图片等

    // 表情描述
    public String mFaceDefaultDesc;
    /**
     * FaceDesc entries from the init response, looked up by the smile picker's index; the chosen
     * entry's face code becomes selectedFace, which filters shop tags and is sent on publish.
     */
    public List mFaceDesc;

    View bottomSpace;
    View tagMore;
    View publishBtnWrap;
    boolean protocolShow;
    APTextView tipText;

    // 标签流式布局
    O2OFoldTagLayout tagsContainer;
    RelativeLayout smileTagLayout;

    // 手艺人
    boolean hasCraftsmen;
    int timeDalay;
    String defaultCraftsmanId;
    String defaultCraftsmanName;
    /**
     * Null means no craftsman. It is filled from the server's default craftsman or rebuilt from
     * the picker result in onActivityResult, and it is passed as-is to the publish request.
     */
    List craftsmanIds;
    private List craftsmanNames;
    /**
     * Selected craftsman names joined with the ideographic comma "、", without a trailing
     * separator, shown in craftsmanText.
     */
    private String craftsmanNamesText;
    String goodsTotal;

    String activityContentTitle;
    String activityContent;// 活动内容
    /**
     * Keyed hint texts from the init response; only the "LEVEL_GREAT" entry is read, as the input
     * hint.
     */
    Map placeholders = new HashMap();
    /**
     * Topic tags from the init response, shown in the strip above the keyboard; addTagViews may
     * insert the activity tag at index 0 of this same list.
     */
    List commentTagInfos = new ArrayList();
    List shopCommentTags = new ArrayList();
    /**
     * Face code sent on publish and used to filter shop tags. It starts at 1 and is replaced only
     * when mFaceDesc has an entry at the picked index.
     */
    int selectedFace = 1;
    /**
     * Per-user preferences; they hold the "ShowedProtocolForPublish" flag that stops the protocol
     * dialog from showing again.
     */
    APSharedPreferences prefs;
    String userId;
    private String starValue;
    private KeyboardListenRelativeLayout keyboardContainer;
    MyScrollView scrollView;
    private APLinearLayout mainLayout;
    boolean keyboardVisible;
    APFlowTipView flowTipView;
    // 键盘弹起时为true，此时返回键只收起键盘
    boolean canExit;
    private GestureDetector gestureDetector;
    boolean submitting;
    boolean scoreSelected = false;
    // 用户评论是否有变更
    boolean contentChanged = false;
    boolean isSendButton = false;
    private List imageCloudIds;
    String bizSource = "";
    String fromSource = "";
    String orderId = "";
    String tradeNo;
    String shopName; // 商户名称
    String shopId; // 商户id
    String shopLogo;
    String itemId;
    /**
     * Item id taken from the launch extras and sent with the init request; itemId is the one the
     * server returns, and it is what publish and the statistics use.
     */
    String requestItemId;
    String bizId;
    String placeholderText = "";
    private List pendingTasks = null;

    CommentInitRpcModel initModel;
    RpcExecutor initExecutor;
    PublishCommentRpcModel publishModel;
    RpcExecutor publishExecutor;

    O2OCommentCraftsmanView craftsmanView;
    APTextView craftsmanText;
    View itemLayout;
    APTextView itemNameText;
    TextView keyboardTipText;

    //是否已经显示过键盘上的活动提示
    boolean tipShownOnce = false;
    /**
     * Runs the 5-second delay before the keyboard activity tip is hidden; its task posts back to
     * handler because views may only be touched on the main thread. Cancelled in onDestroy.
     */
    Timer tipTimer = new Timer();
    /**
     * Main-looper handler for delayed and cross-thread UI work; onDestroy removes all of its
     * pending callbacks.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Current craftsman selection, passed to the picker so it can preselect. It is replaced by the
     * picker result and can become null when that result cannot be read.
     */
    ArrayList<CraftsmanItem> selectedCraftsmen = new ArrayList<CraftsmanItem>();
    /**
     * Score to preselect. It comes from the server unless a parsable starValue extra overrides it,
     * and a value above 0 also hides the item strip.
     */
    int defaultScore;

    //是否通过starValue参数指定了评分
    boolean hasStarValue = false;
    /**
     * Parsed starValue extra; onCommentInitSuccess truncates it with an int cast, so "4.5" becomes
     * a default score of 4.
     */
    float starValueFloat;

    private String contentText;// 评论文字内容
    String orderBizType = "";
    /**
     * Items from the init response; the first item's name is shown in the item strip and the whole
     * list is sent with the publish request.
     */
    List itemInfoList; // 菜品列表

    boolean shareOrderEnabled;
    String shareOrderAmountTip;
    private LBSLocationWrap.LocationTask locationTask;
    /**
     * Coordinates start at 0.0 and are set by the location callback before requestCommentInit
     * runs; a null location leaves them unchanged.
     */
    double longitude;
    double latitude;
    LinearLayout dishesTop;
    LinearLayout dishesBottom;
    String cityCode;
    String userLevel;
    List activityList;
    /**
     * Set once a tag whose text equals activityName is drawn; onKeyboardShown shows the floating
     * tip only while this is true.
     */
    boolean hasActivityTag;
    /**
     * Activity id from the launch extras; when it matches the first activity in the init response,
     * the activity topic is prefilled into the input.
     */
    String activityId;
    String activityName;
    private LinearLayout flowTagLayout;
    View keyBoardFlowTag;
    private ArrayList<O2OPhotoInfo> selectedPhotos;
    O2OCommentUploadImageView uploadImageView;
    String hintOne;
    String hintTwo;
    String hintThree;
    /**
     * Statistics parameters; "shopid" and "itemid" are added after init and then sent with the tag
     * exposure and anonymous-click logs.
     */
    Map statParams;
    String fromPage; // 来源页面
    String fromAppId; // 来源app id
    /**
     * Tag texts already inserted into the input, so tapping a tag inserts it only once; entries
     * are never removed while the page is open.
     */
    List addedTags;
    /**
     * Extra image ids count as content when the button state is computed and are sent on publish;
     * nothing in this class adds to the list.
     */
    List extraImageIds;

    /**
     * Creates the collection fields up front so the listeners and the init callback can use them
     * without null checks.
     */
    public SubmitCommentActivity() {
        this.activityList = new ArrayList();
        this.hasActivityTag = false;
        this.selectedPhotos = new ArrayList<O2OPhotoInfo>();
        this.statParams = new HashMap();
        this.addedTags = new ArrayList();
        this.extraImageIds = new ArrayList();
        this.timeDalay = 0;
        this.protocolShow = false;
    }

    /**
     * 设置上传图片的提示文案，高亮部分由配置决定
     */
    private void showAddPicTip(){
        // Builds the upload tip from the remote config value, a JSON object with "text" and
        // "highlightText", and colours every match of highlightText orange. With no config value
        // it falls back to a string resource with a fixed coloured range. If the config has no
        // usable "text", the tip keeps its layout text. Errors from parsing or matching are logged
        // and leave the tip as it was.
        try {
            ConfigService configService = (ConfigService)AlipayUtils.getExtServiceByInterface(ConfigService.class);
            if(configService != null){
                String picTxtConfig = configService.getConfig("O2O_COMMENT_ADD_PIC_TIP");
                if(picTxtConfig != null){
                    JSONObject jsonObject = JSONObject.parseObject(picTxtConfig);
                    if(jsonObject != null && jsonObject.getString("text") != null) {
                        String txt = jsonObject.getString("text");
                        String highlightText = jsonObject.getString("highlightText");
                        if(!TextUtils.isEmpty(txt)){
                            SpannableStringBuilder spannable = new SpannableStringBuilder(txt);
                            // highlightText is compiled as a regular expression, so special
                            // characters act as pattern syntax; a missing key gives null,
                            // Pattern.compile throws, and the catch below logs it.
                            Pattern phone = Pattern.compile(highlightText);
                            Matcher matcher = phone.matcher(spannable);
                            while (matcher.find()) {
                                spannable.setSpan(new ForegroundColorSpan(0xFFFF5900), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            tipText.setText(spannable);
                        }
                    }
                }else {
                    SpannableStringBuilder spannable = new SpannableStringBuilder();
                    spannable.append(getResources().getString(R.string.update_image_tips));
                    // The span range is fixed, so a resource string shorter than 14 characters
                    // makes setSpan throw; the catch below absorbs that and the tip stays unset.
                    spannable.setSpan(new ForegroundColorSpan(0xFFFF5900),9,14,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tipText.setText(spannable);
                    tipText.setText(spannable);
                }
            }
        } catch (Exception ex) {
            O2OLog.getInstance().debug("SubmitCommentActivity", "parse config error: O2O_COMMENT_ADD_PIC_TIP: " + ex.getMessage());
        }
    }

    /**
     * 添加标签view，有活动时活动名作为第一个标签
     * @param tApiTags
     */
    final void addTagViews(List tApiTags) {
        // A null or empty list does nothing and leaves any earlier tags in place. Otherwise the
        // strip is rebuilt from scratch, and the first activity's name is inserted at index 0 of
        // the list passed in, so the caller's list grows by one entry on each call.
        if (tApiTags != null && tApiTags.size() > 0) {
            flowTagLayout.removeAllViews();
            int cornerRadius = CommonUtils.dp2Px(30f);
            if (activityList != null && activityList.size() > 0) {
                CommentActivity cActivity = (CommentActivity)activityList.get(0);
                CommentTagInfo cTag = new CommentTagInfo();
                cTag.content = cActivity.activityName;
                tApiTags.add(0,cTag);
            }

            for (int i = 0; i < tApiTags.size(); i++) {
                // Null entries and tags with empty content get no view, so the number of views can
                // be lower than the list size.
                if(tApiTags.get(i) == null || TextUtils.isEmpty(((CommentTagInfo)tApiTags.get(i)).content)){
                    continue;
                }
                String tag = ((CommentTagInfo)tApiTags.get(i)).content;
                APTextView taoTxt = new APTextView(this);
                LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dp2Px(25f));
                tagParams.setMargins(0, 0, CommonUtils.dp2Px(8f), 0);
                taoTxt.setLayoutParams(tagParams);
                taoTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                taoTxt.setGravity(Gravity.CENTER);
                taoTxt.setPadding(CommonUtils.dp2Px(12f), 0, CommonUtils.dp2Px(12f), 0);
                // setData stores this tag's text in the listener and returns the listener, so each
                // view inserts its own text.
                taoTxt.setOnClickListener(new View.OnClickListener() {
                    private String tagText;

                    public View.OnClickListener setData(String text) {
                        this.tagText = text;
                        return this;
                    }

                    @Override
                    public void onClick(View v) {
                        // The first tap inserts "#tag#" at the cursor, clamping a selection start
                        // of -1 to 0. Later taps do nothing even if the user has deleted the text,
                        // because addedTags is never pruned.
                        if (!addedTags.contains(tagText)) {
                            addedTags.add(tagText);
                            int cursor = Math.max(0, contentEdit.getSelectionStart());
                            contentEdit.getText().insert(cursor, "#" + tagText + "#");
                        }
                    }
                }.setData(tag));

                // The tag matching the activity name is drawn bold in blue with a border and
                // wrapped in "#…#"; every other tag is drawn in black with a grey border and
                // without the marks.
                if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag,activityName)){
                    hasActivityTag = true;
                    //设置键盘上浮动的活动提示的位置
                    int keyBoardTipTranX = (CommentUtil.getCharacterWidth("#"+tag+"#", CommonUtils.dp2Px(13f)) + CommonUtils.dp2Px(25f))/2 +
                            (CommonUtils.dp2Px(74f) - CommonUtils.getViewWidth(keyboardTipText)/2);
                    // Offset is half of (text width + 25dp) plus (74dp − half the tip width),
                    // using integer division. At density 2, a text width of 100px and a tip width
                    // of 200px give (100+50)/2 + (148−100) = 75 + 48 = 123px.
                    keyboardTipText.setTranslationX(keyBoardTipTranX);
                    taoTxt.setTextColor(0xFF576D9D);
                    taoTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    taoTxt.setBackgroundDrawable(
                            CommonShape.
                                    build().
                                    setRadius(cornerRadius).
                                    setColor(0xFFFFFFFF).
                                    setStroke(1, 0xFF576D9D).show()
                    );
                    taoTxt.setText("#" + tag + "#");
                }else{
                    taoTxt.setTextColor(0xFF000000);
                    taoTxt.setBackgroundDrawable(
                            CommonShape.
                                    build().
                                    setRadius(cornerRadius).
                                    setColor(0xFFFFFFFF).
                                    setStroke(1, Color.GRAY).show()
                    );
                    taoTxt.setText(tag);
                }

                flowTagLayout.addView(taoTxt);
            }
            // Logs the exposure of the tag strip once per rebuild, with the shop and item
            // statistics parameters.
            SpmMonitorWrap.behaviorExpose(flowTagLayout.getContext(), "a13.b45.c11473", statParams);
        }
    }

    /**
     * 请求评论初始化数据
     */
    void requestCommentInit() {
        // Builds the model and executor once and reuses them for retries, but resets the request
        // parameters from the current fields on every run, so a retry sends updated coordinates.
        // The progress bar is stopped on every outcome.
        titleBar.startProgressBar();
        if (initModel == null) {
            CommentInitRequest request = new CommentInitRequest();
            initModel = new CommentInitRpcModel(request);
        }
        if (initExecutor == null) {
            initExecutor = new RpcExecutor(initModel, this);
            initExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {
                @Override
                public void onSuccess(RpcExecutor executor, Object result, boolean isCache) {
                    titleBar.stopProgressBar();
                    if (result instanceof CommentInitResponse) {
                        onCommentInitSuccess((CommentInitResponse) result);
                    }
                }

                @Override
                public void onFailed(RpcExecutor executor, String bizCode, String desc, boolean isCache) {
                    // Business failures carry no gateway code, so 0 is passed and the decision in
                    // onRpcFailed rests on bizCode.
                    onError(0, desc, bizCode);
                }

                @Override
                public void onGwException(RpcExecutor executor, int errorCode, String desc) {
                    onError(errorCode, desc, null);
                }

                public void onError(int errorCode, String desc, String bizCode) {
                    titleBar.stopProgressBar();
                    onRpcFailed(errorCode, desc, bizCode);
                }
            });
        }
        initModel.setRequestParameter(tradeNo, shopId, shopName, orderBizType, longitude, latitude,
                cityCode, requestItemId, bizId);
        initExecutor.run();
    }

    /**
     * 键盘弹起时把评论区域滚动到可见位置
     */
    void scrollToCommentArea() {
        // Scroll target = current scroll + comment area window top + its height − top bar window
        // top − top bar height + extra. With the area at y=900, scrollY=100, area height 300, the
        // title bar at 0 and 120 high, and no extra, the target is 900+100+300−120 = 1180.
        int[] commentLocation = new int[2];
        int[] topLocation = new int[2];
        int topHeight;
        // When the item strip is visible it serves as the top bar, with its height reduced by 2px;
        // otherwise the title bar is used.
        if (itemLayout.getVisibility() == View.VISIBLE) {
            itemLayout.getLocationInWindow(topLocation);
            topHeight = itemLayout.getMeasuredHeight() - 2;
        } else {
            titleBar.getLocationInWindow(topLocation);
            topHeight = titleBar.getMeasuredHeight();
        }
        int extraHeight;
        // Only the "LAZIER" level adds the dishesTop height; "NEWER" and every other level add 0.
        if (TextUtils.equals("LAZIER", userLevel)) {
            extraHeight = dishesTop.getMeasuredHeight();
        } else if (TextUtils.equals("NEWER", userLevel)) {
            extraHeight = 0;
        } else {
            extraHeight = 0;
        }
        commentInfoArea.getLocationInWindow(commentLocation);
        int scrollY = scrollView.getScrollY();
        scrollView.smoothScrollTo(0, commentLocation[1] + scrollY + commentInfoArea.getMeasuredHeight()
                - topHeight - topLocation[1] + extraHeight);
    }

    /**
     * 预览已选图片
     */
    void browsePhoto(int position) {
        // Opens the photo preview at the tapped position over the grid's current paths, with
        // delete enabled. Finishing or deleting in the preview refreshes the publish button,
        // because removing photos can leave no content.
        PhotoService photoService = (PhotoService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(PhotoService.class.getName());
        MicroApplication application = AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp();
        Bundle bundle = new Bundle();
        ArrayList<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        for (String path : (List<String>) imageGrid.getImagePath()) {
            photos.add(new PhotoInfo(path));
        }
        bundle.putBoolean("previewClickExit", true);
        bundle.putBoolean("enableDelete", true);
        bundle.putInt("previewPosition", position);
        bundle.putBoolean("showTextIndicator", true);
        photoService.browsePhoto(application, photos, bundle, new PhotoBrowseListener() {
            public void onBrowseFinish(Bundle result) {
                updatePublishButtonState();
            }

            public void onDeletePhoto(PhotoInfo photoInfo) {
                updatePublishButtonState();
            }

            @Override
            public boolean onPhotoDelete(List photos, Bundle extras) {
                onDeletePhoto(null);
                return false;
            }

            @Override
            public boolean onBottomMenuClick(Activity activity, List photos, PhotoMenu menu) {
                return false;
            }

            @Override
            public boolean onLongPressMenuClick(Activity activity, PhotoInfo photo, PhotoMenu menu) {
                return false;
            }
        });
    }

    /**
     * 评论内容达到最大长度时提示
     */
    /**
     * Opens the photo picker for the room left in the grid (as the piece SubmitCommentActivity$14
     * does); the picked photos join the grid and hide its tip.
     */
    void selectPhotos() {
        Bundle extras = new Bundle();
        // Caps the selection at the grid's free room out of 9; with 4 photos already added the
        // picker allows 5 more, and a full grid gives 0.
        extras.putInt("maxSelect", 9 - imageGrid.getImagePath().size());
        extras.putString("maxSelectMsg", getString(R.string.submit_upload_img_limit));
        extras.putString("businessId", "O2O_comment_small");
        extras.putString("finishText", getString(R.string.shop_dishes_alubm_save));
        PhotoService photoService = (PhotoService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(PhotoService.class.getName());
        photoService.selectPhoto(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(),
                extras, new PhotoSelectListener() {
                    @Override
                    public void onPhotoSelected(List photos, Bundle bundle) {
                        imageGrid.addImage(SubmitCommentActivity.this, photos);
                        // The tip is hidden and the animated hint stopped only when the grid
                        // actually holds photos after the add.
                        if (!imageGrid.getImagePath().isEmpty()) {
                            tipText.setVisibility(View.GONE);
                            uploadImageView.closeGif();
                        }
                        updatePublishButtonState();
                        // Scrolls to the bottom so the newly added thumbnails are in view.
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }

                    @Override
                    public void onSelectCanceled() {
                    }
                });
    }

    /**
     * Warns when the text, ignoring spaces and newlines, is not blank and the full text has
     * reached 120 characters. The length filter stops input at 120, so the toast shows on each
     * edit that leaves exactly 120 characters. It is called from afterTextChanged.
     */
    void checkContentMaxLength() {
        if (contentEdit != null && !TextUtils.isEmpty(contentEdit.getText().toString().replace("\n", "")
                .replace(" ", "").trim()) && 120 <= contentEdit.getText().toString().length()) {
            toast(getResources().getString(R.string.comment_submit_content_max_length_hint), 0);
        }
    }

    /**
     * 按表情筛选商户标签，showAll为true时显示全部
     */
    void showShopTags(int emotion, boolean showAll) {
        // Keeps only the shop tags whose emotion equals the given face code, or all of them when
        // showAll is true. With no shop tags the container is left as it was and nothing is
        // logged.
        List tags = new ArrayList();
        if (shopCommentTags != null && !shopCommentTags.isEmpty()) {
            for (CommentTagInfo info : (List<CommentTagInfo>) shopCommentTags) {
                if (!showAll && emotion != info.emotion) {
                    continue;
                }
                tags.add(info);
            }
            tagsContainer.setData(tags, true, 3);
            SpmMonitorWrap.behaviorExpose(tagsContainer.getContext(), "a13.b45.c13031", null);
            SpmMonitorWrap.setViewSpmTag("a13.b45.c13031", tagsContainer);
        }
    }

    /**
     * 评论初始化数据返回后刷新页面
     */
    void onCommentInitSuccess(CommentInitResponse response) {
        // Copies the response into the fields, overwriting shopName and shopId taken from the
        // extras. It then sets up the score, hint, shop header, item strip, craftsman, tag strip
        // and upload area. It can run again after a retry.
        shopName = response.shopName;
        shopId = response.shopId;
        itemId = response.itemId;
        shopLogo = response.shopLogo;
        shareOrderEnabled = response.shareOrderAmount;
        shareOrderAmountTip = response.shareOrderAmountTip;
        itemInfoList = response.itemInfoList;
        hasCraftsmen = response.haveCraftsmans;
        defaultCraftsmanName = response.defaultCraftsmanName;
        defaultCraftsmanId = response.defaultCraftsmanId;
        goodsTotal = response.displayGoodsTotal;
        mFaceDefaultDesc = response.faceDefaultDesc;
        mFaceDesc = response.faceDescs;
        activityContentTitle = response.activityContentTitle;
        activityContent = response.activityContent;
        defaultScore = response.defaultScore;
        placeholders = response.placeholders;
        commentTagInfos = response.commentTagInfos;
        shopCommentTags = response.shopCommentTags;
        userLevel = response.userLevel;
        activityList = response.activityList;
        // Only the first activity counts; its name drives the tag styling, the keyboard tip, the
        // prefill and getActivityId.
        if (activityList != null && activityList.size() > 0) {
            CommentActivity firstActivity = (CommentActivity) activityList.get(0);
            if (firstActivity != null) {
                activityName = firstActivity.activityName;
            }
        }
        statParams.put("shopid", shopId);
        statParams.put("itemid", itemId);
        if (hasStarValue) {
            defaultScore = (int) starValueFloat;
        }
        if (TextUtils.equals("NEWER", userLevel)) {
            smileGradePickView.getmCommentSmileTip().setText(getString(R.string.new_commenter));
        } else {
            smileGradePickView.getmCommentSmileTip().setText(getString(R.string.old_commenter));
        }
        // A positive score is mapped to a picker index, and the face code is taken only when
        // mFaceDesc has an entry at that index; otherwise the previous selectedFace stays.
        if (defaultScore > 0) {
            int index = smileGradePickView.score2index(defaultScore);
            if (mFaceDesc != null && mFaceDesc.size() > index) {
                selectedFace = ((FaceDesc) mFaceDesc.get(index)).face;
            }
            smileGradePickView.setSelectPosition(index);
        }
        // Shows the protocol dialog until the user confirms it once; only the positive button
        // stores the flag, so cancelling brings the dialog back on the next init. While the dialog
        // is shown, the delayed focus below is skipped.
        if (!prefs.getBoolean("ShowedProtocolForPublish", false)) {
            SpmMonitorWrap.behaviorExpose(this, "a13.b45.c13032", null);
            AUNoticeDialog dialog = CommentProtocolUtils.getInstance().showDialog(this,
                    getString(R.string.kb_comment_sync_title), getString(R.string.kb_comment_sync_tips),
                    new CommentProtocolUtils.ExposeListener() {
                        @Override
                        public void exposedOpenDialog(DialogInterface openDialog) {
                        }

                        @Override
                        public void afterPositiveClick() {
                            prefs.putBoolean("ShowedProtocolForPublish", true);
                            prefs.commit();
                        }

                        @Override
                        public void afterNegativeClick() {
                        }
                    }, getString(R.string.kb_cancel), getString(R.string.kb_confirm));
            SpmMonitorWrap.setViewSpmTag("a13.b45.c13032", dialog.getWindow().getDecorView());
            SpmMonitorWrap.setViewSpmTag("a13.b45.c13032.d23894", dialog.getWindow().getDecorView());
        } else if (defaultScore <= 0) {
            // With no preset score, focus moves to the face picker after 300 ms; onDestroy clears
            // the handler, so a pending focus never reaches a destroyed page.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    smileGradePickView.requestFocus();
                }
            }, 300L);
        }
        Map exposeParams = new HashMap();
        exposeParams.put("itemid", itemId);
        exposeParams.put("shopid", shopId);
        SpmMonitorWrap.behaviorExpose(this, "a13.b45.c111.d184", exposeParams);
        // The publish handler is attached here, once the init data it depends on (shop, item,
        // activity) has been filled in.
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPublishClick();
            }
        });
        // A retry after onRpcFailed hid the form reaches this point with the scroll view gone, so
        // it is shown again.
        if (!scrollView.isShown()) {
            scrollView.setVisibility(View.VISIBLE);
        }
        if (placeholders != null && !TextUtils.isEmpty((CharSequence) placeholders.get("LEVEL_GREAT"))) {
            contentEdit.setHint((CharSequence) placeholders.get("LEVEL_GREAT"));
        } else {
            contentEdit.setHint(getResources().getString(R.string.comment_submit_content_default_hint));
        }
        if (!TextUtils.isEmpty(shopName)) {
            shopNameView.setText(shopName);
        }
        int logoSize = CommonUtils.dp2Px(50f);
        ImageBrowserHelper.getInstance().bindImage(shopImage, shopLogo,
                com.alipay.android.phone.o2o.o2ocommon.R.drawable.loading_img_fail, logoSize, logoSize, "O2O_common");
        // The item strip appears only when the response has items and no score is preset; the
        // arrow icon switches with it.
        if (itemInfoList != null && itemInfoList.size() > 0 && defaultScore <= 0) {
            itemLayout.setVisibility(View.VISIBLE);
            arrowImage.setImageResource(R.drawable.jianjiao_red);
            itemNameText.setText(((ItemInfo) itemInfoList.get(0)).itemName);
        } else {
            itemLayout.setVisibility(View.GONE);
            arrowImage.setImageResource(R.drawable.jianjiao);
        }
        arrowImage.getLayoutParams().height = CommonUtils.dp2Px(7f) + 2;
        if (hasCraftsmen) {
            craftsmanView.setVisibility(View.VISIBLE);
        } else {
            craftsmanView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(defaultCraftsmanName)) {
            craftsmanText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            craftsmanText.setTextColor(Color.rgb(204, 204, 204));
            craftsmanText.setText(defaultCraftsmanName);
        }
        // The server's default craftsman becomes the initial selection in a new id list, which
        // publish sends unless the picker result replaces it.
        if (!TextUtils.isEmpty(defaultCraftsmanId)) {
            CraftsmanItem item = new CraftsmanItem();
            item.setId(defaultCraftsmanId);
            item.setName(defaultCraftsmanName);
            selectedCraftsmen.add(item);
            craftsmanIds = new ArrayList();
            craftsmanIds.add(defaultCraftsmanId);
        }
        // The size check is always true, so a non-null tag list always goes to addTagViews, which
        // itself ignores an empty list.
        if (commentTagInfos != null && commentTagInfos.size() >= 0) {
            addTagViews(commentTagInfos);
        }
        // The craftsman view is detached before being added again, so a second init does not add a
        // view that already has a parent.
        dishesBottom.removeAllViews();
        dishesBottom.addView(craftsmanView);
        // The upload view is attached only once; a second init finds it already has a parent and
        // skips it.
        if (uploadImageView.getParent() == null) {
            ((LinearLayout) findViewById(R.id.upload_bottom)).addView(uploadImageView);
        }
        // 从活动入口进入时，把活动话题预填到输入框
        if (!TextUtils.isEmpty(activityId) && activityList != null && !activityList.isEmpty()
                && activityList.get(0) != null
                && TextUtils.equals(activityId, ((CommentActivity) activityList.get(0)).activityId)
                && !TextUtils.isEmpty(activityName)) {
            // The topic replaces any typed text and is recorded in addedTags, so tapping the
            // activity tag will not insert it a second time; performClick sets contentChanged
            // through the click listener.
            String topic = "#" + activityName + "#\n";
            addedTags.add(activityName);
            contentEdit.setText(topic);
            contentEdit.performClick();
        }
    }

    /**
     * rpc失败处理：敏感词、重复发布或展示重试页
     */
    void onRpcFailed(final int errorCode, String desc, String bizCode) {
        // Splits failures three ways. A sensitive-word error keeps the form and shows the message.
        // A duplicate publish shows the message and closes the page. Anything else swaps the form
        // for a retry tip. The retry always re-runs init, even when the failure came from
        // publishing.
        if (TextUtils.equals(bizCode, "COMMENT_SENSITIVE_ERROR")) {
            showScrollView();
            SimpleToast.makeToast(this, 0, desc, 1).show();
        } else if (TextUtils.equals(bizCode, "COMMENT_HAS_PUBLISH")) {
            SimpleToast.makeToast(this, 0, desc, 1).show();
            O2OLog.getInstance().debug("SubmitCommentActivity",
                    "publicComment duplicate, bizCode: " + bizCode + " describe: " + desc);
            finish();
        } else {
            scrollView.setVisibility(View.GONE);
            flowTipView.setVisibility(View.VISIBLE);
            flowTipView.resetFlowTipType(16);
            if (TextUtils.isEmpty(desc)) {
                desc = getString(R.string.system_error_msg);
            }
            // An empty description is replaced by the generic system error text before it is
            // shown.
            flowTipView.setTips(desc);
            flowTipView.setAction(getString(R.string.try_once_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flowTipView.setVisibility(View.GONE);
                    requestCommentInit();
                }
            });
        }
    }

    /**
     * 根据内容、图片刷新发布按钮可用状态
     */
    void updatePublishButtonState() {
        // The button should be enabled exactly when the trimmed text is non-empty or any extra or
        // uploaded image id exists. It is only changed when the current state differs, so repeated
        // calls are cheap.
        String text = contentEdit.getText().toString();
        if (!publishButton.isEnabled()
                && (text.trim().length() > 0 || !extraImageIds.isEmpty() || !imageGrid.getAllImageCloudId().isEmpty())) {
            publishButton.setEnabled(true);
        } else if (publishButton.isEnabled() && text.trim().length() == 0 && extraImageIds.isEmpty()
                && imageGrid.getAllImageCloudId().isEmpty()) {
            publishButton.setEnabled(false);
        }
    }

    /**
     * Pairs a reason code with its message for the publish failure log line; either value may be
     * null.
     */
    Map buildReasonMap(String reasonCode, String reasonMsg) {
        Map reason = new HashMap();
        reason.put("REASON_CODE", reasonCode);
        reason.put("REASON_MSG", reasonMsg);
        return reason;
    }

    /**
     * 点击发布：校验评分、图片上传状态
     */
    void onPublishClick() {
        // Ignores rapid repeat taps. A picker index of -1 means no face was chosen, so a toast
        // asks for a score before anything else. The preferences are fetched again if they are
        // null.
        if (!CommonUtils.isFastClick()) {
            boolean scoreChosen = smileGradePickView.getCurrentIndex() != -1;
            if (!scoreChosen) {
                SimpleToast.makeToast(this, R.string.submit_dialog_empty_score, 1).show();
            } else {
                if (prefs == null) {
                    prefs = SharedPreferencesManager.getInstance(this, TAG + userId);
                }
                // isUploadFinish returns the number of failed uploads. Zero or less publishes at
                // once; otherwise a dialog shows the count, where one button just closes the
                // dialog so the user can retry and the other publishes anyway.
                int failCount = imageGrid.isUploadFinish();
                if (failCount <= 0) {
                    publishComment();
                } else {
                    String message = String.format(getString(R.string.comment_upload_fail_num), String.valueOf(failCount));
                    showDialog(message, getString(R.string.comment_upload_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, getString(R.string.comment_publish_continue), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            publishComment();
                        }
                    });
                }
            }
        }
    }

    /**
     * Hides the tag strip and tip and marks the keyboard as down for the back key. The relayout is
     * posted so it runs on a later main-loop turn, after the keyboard-state callback has returned.
     */
    void onKeyboardHidden() {
        keyBoardFlowTag.setVisibility(View.GONE);
        keyboardTipText.setVisibility(View.GONE);
        canExit = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                commentInfoArea.requestLayout();
            }
        });
    }

    /**
     * Shows the tag strip only when there are topic tags. The floating activity tip appears only
     * when an activity tag exists, the tip has not been shown before and the input is empty;
     * remote config can replace its text. Otherwise the tip is hidden and counted as shown. The
     * back key then only hides the keyboard.
     */
    void onKeyboardShown() {
        if (commentTagInfos != null && commentTagInfos.size() > 0) {
            keyBoardFlowTag.setVisibility(View.VISIBLE);
            if (hasActivityTag && !tipShownOnce && (contentEdit.getText() == null || contentEdit.getText().length() == 0)) {
                ConfigService configService = (ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class);
                if (configService != null) {
                    String config = configService.getConfig("O2O_THEME_TIP_TEXT");
                    if (!TextUtils.isEmpty(config)) {
                        keyboardTipText.setText(config);
                    }
                }
                keyboardTipText.setVisibility(View.VISIBLE);
                // After 5 s the timer thread posts back to the main thread to hide the tip and
                // mark it shown, so later keyboard openings skip it.
                tipTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                keyboardTipText.setVisibility(View.GONE);
                                tipShownOnce = true;
                            }
                        });
                    }
                }, 5000L);
            } else {
                keyboardTipText.setVisibility(View.GONE);
                tipShownOnce = true;
            }
        }
        canExit = true;
    }

    /** 评论提交按钮 */
    final void publishComment() {
        // 控制不支持多次点击
        publishButton.setEnabled(false);
        // Falls back to looking up the input view again if the field is null.
        if (contentEdit == null) {
            contentEdit = (MyAPEditText) this.findViewById(R.id.et_comment_content);
        }

        // The trimmed text is stored in a field because getActivityId reads it when the request
        // parameters are built below, so this step must come first.
        contentText = contentEdit.getText().toString().trim();
        //把选中图片的云id保留
        imageCloudIds = imageGrid.getAllImageCloudId();
        if (null == publishModel) {
            CommentPublishRequest request = new CommentPublishRequest();
            publishModel = new PublishCommentRpcModel(request);
        }

        if (null == publishExecutor) {
            publishExecutor = new RpcExecutor(publishModel, this);
            publishExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {

                @Override
                public void onSuccess(RpcExecutor executor, Object result, boolean isCache) {
                    // Success re-enables the button and closes the page with RESULT_OK for the
                    // caller.
                    publishButton.setEnabled(true);
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailed(RpcExecutor executor, String bizCode, String desc, boolean isCache) {
                    onError(0, desc, bizCode);
                }

                @Override
                public void onGwException(RpcExecutor executor, int errorCode, String desc) {
                    onError(errorCode, desc, null);
                }

                // Failure re-enables the button, logs the reason and hands over to onRpcFailed,
                // which decides whether to stay, close or show the retry tip.
                public void onError(int errorCode, String desc, String bizCode) {
                    publishButton.setEnabled(true);
                    O2OLog.getInstance().debug("SubmitCommentActivity",
                            "publishComment failed: " + buildReasonMap(bizCode, desc));
                    onRpcFailed(errorCode, desc, bizCode);
                }
            });
        }

        // 获取用户最终选择的星级分数
        int score = this.smileGradePickView.index2score(this.smileGradePickView.getCurrentIndex());

        // Ids and names are collected in the same order, so index i in both lists describes the
        // same photo.
        List photoIds = new ArrayList();
        List photoNames = new ArrayList();
        for (O2OPhotoInfo image : selectedPhotos) {
            photoIds.add(image.getId());
            photoNames.add(image.getName());
        }

        boolean isIncognito = anonymousCheckBox.isChecked();
        // Sends score, cloud image ids, trade number, anonymity, item, shop, text, photo lists, a
        // null argument, craftsmen, items, order type, source, face, biz id, activity id and extra
        // image ids.
        publishModel.setRequestParameter(score, imageCloudIds, tradeNo, isIncognito, itemId,
                shopId, contentText, photoIds, photoNames,null,
                craftsmanIds, itemInfoList, orderBizType, bizSource, selectedFace , bizId, getActivityId(),extraImageIds);
        publishExecutor.run();

    }

    /**
     * 评论内容包含活动话题时返回活动id
     */
    final String getActivityId() {
        // Returns the first activity's id when the published text contains the activity name
        // anywhere, with or without the "#" marks, matching case; otherwise it returns an empty
        // string. For the name "Spring", "Spring menu was great" matches and "spring menu" does
        // not.
        String id = "";
        if (!TextUtils.isEmpty(contentText) && !TextUtils.isEmpty(activityName) && contentText.length() >= activityName.length() &&
                contentText.contains(activityName) && activityList != null && activityList.get(0) != null) {
            id = ((CommentActivity)activityList.get(0)).activityId;
        }
        return id;
    }

    final void showScrollView() {
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏键盘
     */
    final void hideKeyboard() {
        // Hides the soft keyboard for the input's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
    }

    /**
     * 退出评论页面弹出判断
     * @return 是否弹出了确认框
     */
    final boolean confirmExit() {
        // Asks for confirmation only when photos were added or the trimmed text is non-empty, and
        // returns true if a dialog was shown; with nothing entered the caller leaves directly.
        if ((imageGrid.getImagePath().size() != 0)
                || !TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            // 弹框提示用户退出将不保存本次评论
            View customView = getLayoutInflater().inflate(R.layout.dialog_submit_back_content, null);
            String leftBtnText = getString(R.string.dialog_submit_back_right_btn);
            String rightBtnText = getString(R.string.dialog_submit_back_left_btn);
            final APAlertDialog dialog = new APAlertDialog(this, "", leftBtnText, rightBtnText, false);

            dialog.getTitleView().setVisibility(View.GONE);
            dialog.getContainerView().addView(customView);
            dialog.getNegativetn().setTextColor(Color.parseColor("#888888"));
            dialog.setCanceledOnTouchOutside(false);

            // The positive button closes the dialog and keeps the user on the page; the negative
            // button ends the activity and discards the draft.
            dialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.show();
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the gesture detector before normal dispatch, and false is returned
        // whatever the window's dispatch result was.
        this.gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return false;
    }

    public String getPageSpmId() {
        return "a13.b45";
    }

    /**
     * 初始化相关参数信息
     */
    public void initData(){
        // The title bar background and title start fully transparent and are faded in by the
        // scroll listener.
        titleBar.setTitleText(this.getString(R.string.comment_title));

        titleBar.getTitleBarRelative().getBackground().setAlpha(0);
        titleBar.getTitleText().setAlpha(0f);
        shopNameView.setText(shopName);
        // 判断starValue这个参数是否存在
        if(!TextUtils.isEmpty(starValue)){
            try {
                starValueFloat = Float.parseFloat(starValue);
                hasStarValue = true;
            } catch (Exception ex) {
                hasStarValue = false;
            }
        }
        userId = GlobalConfigHelper.getCurUserId();
        // The user id is read before the preferences are opened, because it forms part of the file
        // name.
        prefs = SharedPreferencesManager.getInstance(SubmitCommentActivity.this, TAG + userId);
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        commentInfoArea.requestLayout();
    }

    /**
     * Wires back, text, keyboard, scroll, focus, photo grid, craftsman and rating listeners, and
     * starts the location lookup that leads to the init request; the views from initView must
     * already exist.
     */
    public void initListener() {
        titleBar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves at once only when confirmExit showed no dialog.
                if (!confirmExit()) {
                    finish();
                }
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Each edit checks the length warning and refreshes the publish button.
            public void afterTextChanged(Editable editable) {
                checkContentMaxLength();
                updatePublishButtonState();
            }
        });

        keyboardContainer.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.onKeyboardStateChangedListener() {

            @Override
            public void onKeyboardStateChanged(int state) {
                // When the keyboard opens, the tag strip and tip are set up first, then the
                // comment area is scrolled into view.
                if (state == KeyboardListenRelativeLayout.KEYBOARD_STATE_SHOW) {
                    onKeyboardShown();
                    scrollToCommentArea();
                } else if (state == KeyboardListenRelativeLayout.KEYBOARD_STATE_HIDE) {
                    onKeyboardHidden();
                }
            }
        });

        if (locationTask == null) {
            locationTask = new LBSLocationWrap.LocationTask();
            locationTask.logSource = "o2oComment";
            locationTask.callbackNew = new LBSWrapListenerFullBack() {
                @Override
                public void onLocationResult(int status, LBSLocation location) {
                    // With no location the init request still runs, using the coordinates and city
                    // code already in the fields.
                    if (location != null) {
                        onFinished(status, location.getLongitude(), location.getLatitude(), location.getAddress(),
                                location.getCityCode(), null, location.getCity());
                    } else {
                        requestCommentInit();
                    }
                }

                public void onFinished(final int status, final double lng,
                                       final double lat,
                                       final String address, final String cityAdcode,
                                       final String poiName,
                                       final String cityName) {
                    // Stores the coordinates and city code so requestCommentInit puts them into
                    // the request.
                    longitude = lng;
                    latitude = lat;
                    cityCode = cityAdcode;
                    requestCommentInit();
                }
            };
        }
        LBSLocationWrap.getInstance().startLocationTaskLazy(locationTask);

        scrollView.setScrollViewListener(new APScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView view, int x, int y, int oldx, int oldy) {
                // 随滚动渐显标题栏
                int alpha = Math.min(255, Math.max(0, y));
                titleBar.getTitleBarRelative().getBackground().setAlpha(alpha);
                titleBar.getTitleText().setAlpha(alpha / 255f);
            }
        });
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the keyboard.
                if (!hasFocus) {
                    hideKeyboard();
                }
            }
        });
        contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        contentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentChanged = true;
            }
        });
        contentEdit.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so an empty input gets no text selection
                // menu; with text present the default behaviour runs.
                return contentEdit.getText().toString().trim().length() == 0;
            }
        });
        contentEdit.setContextMenuListener(new MyAPEditText.OnContextMenuListener() {
            @Override
            public void onContextMenuListen() {
                // Context menu actions such as paste can change the text, so the publish button
                // state is refreshed.
                onContextclicked(0, 0, 0, null);
            }

            public void onContextclicked(int id, int start, int end, String string) {
                updatePublishButtonState();
            }
        });
        anonymousCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The icon mirrors the checkbox, whose checked state is sent on publish as the
                // anonymous flag.
                anonymousIcon.setSelected(isChecked);
            }
        });
        anonymousCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(SubmitCommentActivity.this, "a13.b45.c109.1", statParams);
            }
        });

        // Called here because tipText comes from the upload view created in initView.
        showAddPicTip();
        imageGrid.setmOnClickListener(new SubmitImageGride.OnClickListener() {

            @Override
            public void onClickAddImage() {
                onClick(true, -1);
            }

            @Override
            public void onClickImage(int position, View view) {
                onClick(false, position);
            }

            // The add cell closes the keyboard and opens the picker; a photo cell opens the
            // preview at its position.
            public void onClick(boolean isAdd, int position) {
                if (isAdd) {
                    hideKeyboard();
                    selectPhotos();
                } else {
                    browsePhoto(position);
                }
            }
        });

        craftsmanView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Picks the craftsmen (as the piece SubmitCommentActivity$15 does); onActivityResult
                // reads the choice back (request 11).
                Intent intent = new Intent(SubmitCommentActivity.this, CraftsmanRecommendActivity.class);
                intent.putExtra("shopId", shopId);
                // The current selection is passed only when it is non-empty, so the picker opens
                // without preselection otherwise.
                if (null != selectedCraftsmen && !selectedCraftsmen.isEmpty()) {
                    intent.putParcelableArrayListExtra("selectedCraftsmanList", selectedCraftsmen);
                }
                AlipayUtils.startActivityForResult(SubmitCommentActivity.this, intent, 11);
            }
        });

        smileGradePickView.setOnSmileGradeChangeListener(new O2OCommentSmileGradePickView.OnSmileGradeChangeListener() {
            @Override
            public void onRatingChanged(View gradeView, int index) {
                // Converts the picked index to a score, updates selectedFace from mFaceDesc when
                // there is an entry, and shows only the shop tags for that face.
                onSmileGradeChange(index, smileGradePickView.index2score(index));
            }

            public void onSmileGradeChange(int index, int score) {
                if (mFaceDesc != null && mFaceDesc.size() > index) {
                    selectedFace = ((FaceDesc) mFaceDesc.get(index)).face;
                }
                showShopTags(selectedFace, false);
                scoreSelected = true;
            }
        });
    }

    /**
     * Looks up and configures the views; it must run before initListener and initData, which
     * dereference these fields.
     */
    public void initView() {
        titleBar = (AUTitleBar) findViewById(R.id.title_bar);

        commentInfoArea = findViewById(R.id.comment_info_area);

        publishButton = (Button) findViewById(R.id.publish_btn);
        publishButton.setText(getResources().getString(R.string.publish_comment));
        publishButton.setTextColor(0xffffffff);// 白色
        publishButton.setBackgroundResource(R.drawable.submit_comment_right_button);
        SpmMonitorWrap.setViewSpmTag("a13.b45.c104.d177",
                titleBar.getBackButton());
        // 底部标签布局
        smileTagLayout = (RelativeLayout) findViewById(R.id.smile_tag);
        tagsContainer = (O2OFoldTagLayout) findViewById(R.id.tags_container);
        tagsContainer.setFlowAlign(2);
        bottomSpace = findViewById(R.id.bottom_space);
        tagMore = findViewById(R.id.tag_more);
        publishBtnWrap = findViewById(R.id.publish_btn_wrap);
        arrowImage = (ImageView) findViewById(R.id.jian_jiao);
        keyboardContainer = (KeyboardListenRelativeLayout) findViewById(R.id.rl_container);
        scrollView = (MyScrollView) findViewById(R.id.scrollView);
        mainLayout = (APLinearLayout) findViewById(R.id.mylinearLayout);
        flowTipView = (APFlowTipView) findViewById(R.id.flowtipview);

        /** 输入框 */
        contentEdit = (MyAPEditText) findViewById(R.id.et_comment_content);
        // Caps the review at 120 characters, the same limit checkContentMaxLength warns about.
        contentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(120) });
        SpmMonitorWrap.setViewSpmTag("a13.b45.c107.1",
                this.contentEdit);
        /** 匿名按钮 */
        anonymousCheckBox = (APCheckBox) findViewById(R.id.anonymousPublish);
        anonymousIcon = (AUIconView) findViewById(R.id.anonymousPublishIcon);
        SpmMonitorWrap.setViewSpmTag("a13.b45.c109.1",
                this.anonymousCheckBox);

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });

        secPage = findViewById(R.id.secpage);

        shopImage = (ImageView) findViewById(R.id.shop_img);
        shopNameView = (TextView) findViewById(R.id.shop_name);
        dishesTop = (LinearLayout) findViewById(R.id.dishes_top);
        dishesBottom = (LinearLayout) findViewById(R.id.dishes_bottom);

        itemLayout = findViewById(R.id.layout_comment_product);
        itemNameText = (APTextView) findViewById(R.id.tv_comment_product);
        // The craftsman row is created in code, not taken from the layout, and is placed into
        // dishesBottom once init data arrives.
        craftsmanView = new O2OCommentCraftsmanView(this);
        craftsmanText = craftsmanView.getView();

        smileGradePickView = (O2OCommentSmileGradePickView) findViewById(R.id.comment_smile_item);

        // 初始化键盘上方的标签
        flowTagLayout = (LinearLayout) findViewById(R.id.flow_tag);
        keyBoardFlowTag = findViewById(R.id.keyBoardFlowTag);
        // The strip above the keyboard is given no click listener and disabled, so taps on its
        // background do nothing; its tag views have their own listeners.
        keyBoardFlowTag.setOnClickListener(null);
        keyBoardFlowTag.setEnabled(false);

        keyboardTipText = (TextView) findViewById(R.id.keyBoardActivityTips);
        // The upload view is created here but added to the layout only after init succeeds.
        uploadImageView = new O2OCommentUploadImageView(this);
        imageGrid = uploadImageView.getSubmitImageGride();
        tipText = uploadImageView.getTipView();
        hintOne = getResources().getString(R.string.hint_one);
        hintTwo = getResources().getString(R.string.hint_two);
        hintThree = getResources().getString(R.string.hint_tree);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 with result code 22 and non-null data is handled; once requestCode is 11
        // the two checks against 1 and 2 always pass.
        if (data != null && (requestCode != 1 || resultCode != 2) && requestCode == 11 && resultCode == 22) {
            try {
                // A result that cannot be read becomes null and falls through to the "no
                // selection" branch below.
                this.selectedCraftsmen = data.getParcelableArrayListExtra("selectedCraftsmanList");
            } catch (Exception e) {
                this.selectedCraftsmen = null;
            }
            if (this.selectedCraftsmen != null && !this.selectedCraftsmen.isEmpty()) {
                craftsmanText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                List<CraftsmanItem> items = this.selectedCraftsmen;
                if (items != null && !items.isEmpty()) {
                    StringBuilder names = new StringBuilder();
                    if (craftsmanIds == null) {
                        craftsmanIds = new ArrayList();
                    }
                    if (craftsmanNames == null) {
                        craftsmanNames = new ArrayList();
                    }
                    craftsmanIds.clear();
                    craftsmanNames.clear();
                    for (CraftsmanItem item : items) {
                        names.append(item.getName()).append("\u3001");
                        String craftsmanId = item.getId();
                        // Ids, like names, are cleared and rebuilt on every result, so only the
                        // current selection is sent on publish. contains() keeps each id once.
                        if (!craftsmanIds.contains(craftsmanId)) {
                            craftsmanIds.add(craftsmanId);
                        }
                        craftsmanNames.add(item.getName());
                    }
                    // Removes the trailing "、" separator, so "A、B、" becomes "A、B". Names are kept
                    // in full even when ids are deduplicated.
                    craftsmanNamesText = names.toString().substring(0, names.toString().length() - 1);
                }
                if (!craftsmanView.isShown()) {
                    craftsmanView.setVisibility(View.VISIBLE);
                }
                craftsmanText.setTextColor(Color.parseColor("#000000"));
                craftsmanText.setText(craftsmanNamesText);
            } else {
                // An empty or unreadable selection clears the ids, so publish sends no craftsman,
                // and the grey default prompt is restored.
                craftsmanIds = null;
                craftsmanText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                craftsmanText.setTextColor(Color.rgb(204, 204, 204));
                craftsmanText.setText(getResources().getText(R.string.craftsman_default_tips));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A soft input mode of 0 means no mode was set; in that case the keyboard is hidden after
        // the configuration change.
        if (getWindow().getAttributes().softInputMode == 0) {
            hideKeyboard();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.comment_submit);
        MonitorLogWrap.behavorOpenPage("UC-KB-151222-162", "comm");

        // Extras are read first because the views, listeners and the location-triggered init
        // request use tradeNo, shopId and the other launch values.
        receiveData();

        initView();
        initListener();
        initData();
        DialogUtils.showCertifyDialog(this, getString(R.string.user_certify_content), null);
        // Runs after initData, which opened the per-user preferences passed here.
        CommentProtocolUtils.getInstance().queryProtocol(prefs, this);
    }

    @Override
    protected void onDestroy() {
        // Stops the tip timer and drops pending posts, so no delayed work touches views after
        // destruction.
        if (tipTimer != null) {
            tipTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Clearing the RPC listeners stops late init or publish results from calling back into
        // this page.
        if (initExecutor != null) {
            initExecutor.clearListener();
        }
        initModel = null;
        if (publishExecutor != null) {
            publishExecutor.clearListener();
        }
        if (contentEdit != null) {
            contentEdit.setOnFocusChangeListener(null);
        }
        publishModel = null;
        if (imageGrid != null) {
            imageGrid.destroy();
            imageGrid = null;
        }
        if (pendingTasks != null) {
            pendingTasks.clear();
            pendingTasks = null;
        }
        addedTags.clear();
        // Ends the location lookup so its callback no longer starts an init request.
        LBSLocationWrap.getInstance().destroyLocationTask(locationTask);
        imageCloudIds = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the keyboard is up, back only hides it. Otherwise back leaves directly or through
        // the confirmation dialog, depending on whether a draft exists.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 键盘弹起时先收起键盘
            if (canExit) {
                hideKeyboard();
                return true;
            } else {
                if (confirmExit() == true) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 对前页传进来的值进行接收处理
     */
    public void receiveData() {
        // Missing extras make getExtras() return null and throw; the catch shows an error toast
        // and calls finish(), but onCreate still goes on to build the page.
        Intent intent = getIntent();
        try {
            tradeNo = intent.getExtras().getString("tradeNo");
            starValue = intent.getExtras().getString("starValue");

            if (!TextUtils.isEmpty(intent.getExtras().getString("shopName"))) {
                // The shop name arrives URL-encoded and is decoded as UTF-8.
                shopName = UrlCoderHelper.decoderUtf8(intent.getExtras().getString("shopName"));
            }

            if (!TextUtils.isEmpty(intent.getExtras().getString("shopId"))) {
                shopId = intent.getExtras().getString("shopId");
            }

            if (!TextUtils.isEmpty(intent.getExtras().getString("bizSource"))) {
                bizSource = intent.getExtras().getString("bizSource");
            }

            if (!TextUtils.isEmpty(intent.getExtras().getString("from"))) {
                fromSource = intent.getExtras().getString("from");
                // Arriving from "paySuccView", compared without case, forces the source to
                // "PAY_RESULT_SUCCESS", overriding any bizSource extra.
                if (O2OUtils.getInstance().equalsIgnoreCase(fromSource, "paySuccView")) {
                    bizSource = "PAY_RESULT_SUCCESS";
                }
            }

            if (!TextUtils.isEmpty(intent.getExtras().getString("orderId"))) {
                orderId = intent.getExtras().getString("orderId");
            }

            if (!TextUtils.isEmpty(intent.getExtras().getString("orderBizType"))) {
                orderBizType = intent.getExtras().getString("orderBizType");
            }

            if (!TextUtils.isEmpty(intent.getExtras().getString("itemId"))) {
                requestItemId = intent.getExtras().getString("itemId");
            }

            if (!TextUtils.isEmpty(intent.getExtras().getString("bizId"))) {
                bizId = intent.getExtras().getString("bizId");
            }

            // fromPage reads the same "from" extra as fromSource.
            if (!TextUtils.isEmpty(intent.getExtras().getString("from"))) {
                fromPage = intent.getExtras().getString("from");
            }

            if (!TextUtils.isEmpty(intent.getExtras().getString("fromAppId"))) {
                fromAppId = intent.getExtras().getString("fromAppId");
            }

            if (!TextUtils.isEmpty(intent.getExtras().getString("activityId"))) {
                activityId = intent.getExtras().getString("activityId");
            }
        } catch (Exception ex) {
            toast(getString(R.string.error_params), 0);
            finish();
        }
    }

    /**
     * Forwards to the base class alert with no title; the positive and negative buttons keep the
     * order given.
     */
    public void showDialog(String message, String positiveButtonText, DialogInterface.OnClickListener positiveClickListener,
                           String negativeButtonText, DialogInterface.OnClickListener negativeClickListener) {
        alert(null, message, positiveButtonText, positiveClickListener, negativeButtonText, negativeClickListener);
    }

}
