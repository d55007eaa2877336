/*
 * Shows a single emotion full-size from intent extras and offers actions on it. `init` runs once
 * the views are bound: `initParam` copies the extras into fields and sizes the view, the file and
 * image services are looked up, and `packageId` picks the custom-emotion path or the package path.
 * The custom path draws from the stored model, a cloud id or a local file, and builds a title-bar
 * menu to forward or save. The package path draws from the package's image file or the cloud id,
 * then fetches package details by RPC to fill the info row and its button. `sendEmotion` later
 * reuses the same fields and `localEmotionModelVO`.
 */
package com.alipay.mobile.emotion.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.util.EmotionMakerHelper;
import com.alipay.mobile.emotion.util.EmotionRpcServiceBiz;
import com.alipay.mobile.emotion.util.FileTypeUtil;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.widget.CustomEmoGIfLoader;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.contact.ShareResultCallback;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailVO;
import com.alipay.multimedia.widget.APMGifView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.io.File;
import java.util.ArrayList;

@EActivity(resName = "emotion_preview_activity")
public class EmotionPreviewActivity
  extends BaseActivity
{
  @ViewById(resName="gif_view")
  protected APMGifView mGifView;
  @ViewById(resName="btn_emoi")
  protected APButton mDownloadBtn;
  @ViewById(resName="line")
  protected APImageView mLine;
  @ViewById(resName="titleBar")
  protected APTitleBar mAPTitleBar;
  @ViewById(resName="ll_packageInfo")
  protected APRelativeLayout packageInfoLayout;
  @ViewById(resName="emoi_package_name")
  protected APTextView mNameTV;
  @ViewById(resName="img_emoi_icon")
  protected APImageView mIconIV;
  /**
   * Parsed from the "hasGif" string extra; it picks animated playback or a still image load in
   * every render path.
   */
  boolean hasGif;
  APPopMenu popMenu;
  ArrayList<PopMenuItem> itemList = new ArrayList();
  String packageId;
  String emotionId;
  String fid;
  String localPath;
  private MultimediaFileService fileService;
  private MultimediaImageService imageService;
  /**
   * Stored model for the emotion, or null when none is found. `renderCustomEmotion` uses it to
   * decide which menu items exist, and `sendEmotion` prefers its `localPath`.
   */
  private EmotionModelVO localEmotionModelVO;
  /**
   * Target size in pixels, set in `initParam` before any render call, then passed to every still
   * image load.
   */
  private int emotionWidth;
  private int emotionHeight;
  /**
   * True only for packages made with the maker, and only while the maker is online. It switches
   * the package lookup id, the button text and the button action.
   */
  boolean hasPrefix;
  
  /**
   * Fetches the animated image by cloud id with the file service, then plays it from the saved
   * path once the download finishes. Errors are only logged, so the view stays empty.
   */
  private void downloadFile(String cloudId)
  {
    APFileReq req = new APFileReq();
    req.setCloudId(cloudId);
    req.setType("image");
    fileService.downLoad(req, new APFileDownCallback()
    {
      public void onDownloadBatchProgress(APMultimediaTaskModel model, int taskIndex, int taskCount, long currentSize, long totalSize) {}
      
      public void onDownloadError(APMultimediaTaskModel model, APFileDownloadRsp rsp)
      {
        LogCatLog.e("AAA", rsp.getMsg());
      }
      
      // The callback hands back the request, so the saved path is read from it rather than being
      // known when the download starts.
      public void onDownloadFinished(APMultimediaTaskModel model, APFileDownloadRsp rsp)
      {
        mGifView.init(rsp.getFileReq().getSavePath());
        mGifView.startAnimation();
      }
      
      public void onDownloadProgress(APMultimediaTaskModel model, int progress, long currentSize, long totalSize) {}
      
      public void onDownloadStart(APMultimediaTaskModel model) {}
    });
  }
  
  /**
   * Opens the package detail screen, passing the brief object as a serializable extra.
   */
  final void gotoDetail(EmotionPackageBriefVO briefVO)
  {
    Bundle bundle = new Bundle();
    bundle.putSerializable("toEmotionDetailID", briefVO);
    JumpUtil.startActivity(bundle, EmotionDetailActivity_.class);
  }
  
  /**
   * Starts another app by id with an "emotionCapture" action. A load failure is logged and the
   * screen stays as it is.
   */
  final void gotoEmjMaker()
  {
    try
    {
      Bundle bundle = new Bundle();
      bundle.putString("actionType", "emotionCapture");
      AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20001073", bundle);
      return;
    }
    catch (AppLoadException e)
    {
      LogCatLog.e("EmotionPreviewActivity", e);
    }
  }
  
  /**
   * Reads all intent extras into fields. It must run before any render method, because those
   * methods read `fid`, `localPath`, `hasGif` and the size.
   */
  private void initParam()
  {
    this.packageId = getIntent().getStringExtra("packageId");
    this.emotionId = getIntent().getStringExtra("emotionId");
    this.fid = getIntent().getStringExtra("fid");
    this.localPath = getIntent().getStringExtra("localPath");
    String hasGifExtra = getIntent().getStringExtra("hasGif");
    if (StringUtils.isEmpty(hasGifExtra)) {
      this.hasGif = false;
    } else {
      // Only the text "true" (any case) gives true; any other non-empty text gives false.
      this.hasGif = Boolean.valueOf(hasGifExtra).booleanValue();
    }
    String widthExtra = getIntent().getStringExtra("emotionWidth");
    String heightExtra = getIntent().getStringExtra("emotionHeight");
    if ((StringUtils.isEmpty(widthExtra)) || (StringUtils.isEmpty(heightExtra)))
    {
      // no size given: fall back to 120dp square
      this.emotionWidth = DensityUtil.dip2px(LauncherApplicationAgent.getInstance().getApplicationContext(), 120.0F);
      this.emotionHeight = DensityUtil.dip2px(LauncherApplicationAgent.getInstance().getApplicationContext(), 120.0F);
    }
    else
    {
      // Each size extra must be a whole number of pixels, because `parseInt` throws on any other
      // text. The 120-dp fallback is used only when either extra is empty.
      this.emotionWidth = Integer.parseInt(widthExtra);
      this.emotionHeight = Integer.parseInt(heightExtra);
    }
    // Works here only because `init` is an after-views hook, so `mGifView` is already bound.
    setGifImageViewSize(this.emotionWidth, this.emotionHeight);
  }
  
  /**
   * Renders from the cloud id: an animated emotion is downloaded as a file and played, while a
   * still one is loaded by the image service at the target size.
   */
  private void renderByFid()
  {
    if (this.hasGif) {
      downloadFile(this.fid);
    } else {
      this.imageService.loadImage(this.fid, this.mGifView, this.emotionWidth, this.emotionHeight);
    }
  }
  
  /**
   * Same split as `renderByFid`, but the source is a file path that is already on the device, so
   * nothing is downloaded.
   */
  private void renderByLocalPath()
  {
    if (this.hasGif)
    {
      this.mGifView.init(this.localPath);
      this.mGifView.startAnimation();
    }
    else
    {
      this.imageService.loadImage(this.localPath, this.mGifView, this.emotionWidth, this.emotionHeight);
    }
  }
  
  /**
   * Renders an emotion from a regular package. The package's image file is preferred when both the
   * stored model and the file exist; otherwise it falls back to the cloud id. Package details are
   * then fetched in both cases.
   */
  private void renderCharletEmotion()
  {
    this.localEmotionModelVO = EmotionDataManager.getInstence().getEmotionModelVO(this.packageId, this.emotionId);
    File imgFile = MagicZipFileReader.getImgFilePath(this.packageId, this.emotionId);
    // If the model is null, the file may still exist, but it is ignored, because playback depends
    // on the model's `hasGif`.
    if ((this.localEmotionModelVO == null) || (!imgFile.exists()))
    {
      renderByFid();
    }
    else if (this.localEmotionModelVO.hasGif)
    {
      this.mGifView.init(imgFile.getAbsolutePath());
      this.mGifView.startAnimation();
    }
    else
    {
      this.imageService.loadImage(imgFile.getAbsolutePath(), this.mGifView, this.emotionWidth, this.emotionHeight);
    }
    // Maker packages are looked up under a remote id derived from the prefixed local id. All other
    // packages use `packageId` as it is.
    if (this.hasPrefix) {
      runRpc(EmotionMakerHelper.getRemotePackageId(this.packageId));
    } else {
      runRpc(this.packageId);
    }
  }
  
  /**
   * Renders a user-saved emotion, trying three sources in order: the stored model, the cloud id,
   * then the local path. If all three are missing it returns with no menu and no title-bar button.
   */
  private void renderCustomEmotion()
  {
    this.localEmotionModelVO = CustomEmotionDataManager.getInstence().getCustomEmotion(this.emotionId);
    if (this.localEmotionModelVO != null) {
      CustomEmoGIfLoader.load(this.localEmotionModelVO, this.mGifView, false, this.emotionWidth, this.emotionHeight);
    } else if (!TextUtils.isEmpty(this.fid)) {
      renderByFid();
    } else if (!TextUtils.isEmpty(this.localPath)) {
      renderByLocalPath();
    } else {
      return;
    }
    // Menu positions matter: forward is always at 0, and "add" is at 1 only when no stored model
    // exists. For example, an already-saved emotion gets a one-item menu, so position 1 can never
    // be chosen.
    this.itemList.add(new PopMenuItem(getString(R.string.forward), null));
    if (this.localEmotionModelVO == null) {
      this.itemList.add(new PopMenuItem(getString(R.string.add_emotion), null));
    }
    this.popMenu = new APPopMenu(this, this.itemList);
    this.popMenu.setOnItemClickListener(new APPopMenu.OnItemClickListener()
    {
      // `position` indexes `itemList`, so the cases here must follow the order in which items were
      // added above.
      public void onItemClick(int position)
      {
        switch (position)
        {
        default: 
          break;
        case 0: 
          sendEmotion();
          break;
        case 1: 
          // The cloud id path is taken whenever `fid` is set, or when neither source is set. The
          // local-file path is taken only when `fid` is empty and `localPath` is not.
          if ((!TextUtils.isEmpty(fid)) || (TextUtils.isEmpty(localPath)))
          {
            if (hasGif) {
              // For an animated emotion, `fid` is passed twice: once as the cloud id and once in
              // the last argument. A still emotion instead passes the drawable currently shown.
              CustomEmotionDataManager.getInstence().addGifCustomEmotion(packageId, emotionId, fid, hasGif, fid);
            } else {
              CustomEmotionDataManager.getInstence().addCustomEmotion(packageId, emotionId, fid, hasGif, mGifView.getDrawable());
            }
          }
          else
          {
            // only a local file is known: save it as a new custom emotion and upload it
            EmotionModelVO emotionModelVO = new EmotionModelVO();
            emotionModelVO.packageId = packageId;
            emotionModelVO.localPath = localPath;
            emotionModelVO.emotionId = emotionId;
            emotionModelVO.hasGif = hasGif;
            // This skips a duplicate or an emotion with no id. The `break` leaves the switch
            // before the toast, the menu refresh and the behaviour log.
            if ((CustomEmotionDataManager.getInstence().hasCustomEmotion(emotionModelVO)) || (StringUtils.isEmpty(emotionModelVO.emotionId))) {
              break;
            }
            if (FileTypeUtil.isGif(emotionModelVO.localPath))
            {
              // GIF files are uploaded as files and get a preview index of 1. Other images go
              // through the image upload instead.
              emotionModelVO.gifPreviewIndex = 1;
              CustomEmotionDataManager.getInstence().addToAddList(emotionModelVO);
              CustomEmotionDataManager.getInstence().uploadFile(emotionModelVO);
            }
            else
            {
              CustomEmotionDataManager.getInstence().addToAddList(emotionModelVO);
              CustomEmotionDataManager.getInstence().uploadImage(emotionModelVO);
            }
            // Pushes the refreshed custom list to the shared emotion data manager, so the new
            // entry is included in its list.
            EmotionDataManager.getInstence().setCustomEmotionModelVOList(CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false), true);
          }
          toast(getString(R.string.saved), 0);
          // once saved, the menu only offers forwarding
          runOnUiThread(new Runnable()
          {
            public void run()
            {
              itemList.clear();
              itemList.add(new PopMenuItem(getString(R.string.forward), null));
              popMenu.refreshPopMenu(itemList);
            }
          });
          // Logs a behaviour event for the save. The ids are fixed strings passed through to the
          // logger.
          Behavor behavor = new Behavor();
          behavor.setBehaviourPro("MyStickers");
          behavor.setAppID("20000167");
          behavor.setUserCaseID("UC-SJJR-150909-02");
          behavor.setSeedID("saveExpression2");
          LoggerFactory.getBehavorLogger().event("event", behavor);
        }
      }
    });
    // The title-bar button opens the menu anchored to itself. It is set up only after the menu has
    // been built.
    this.mAPTitleBar.setGenericButtonListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        popMenu.showAsDropDownRight(view);
      }
    });
    this.mAPTitleBar.setGenericButtonIconResource(R.drawable.icon_more_selector);
    this.mAPTitleBar.setGenericButtonVisiable(true);
  }
  
  /**
   * Shows the hidden info row and line, loads the package icon and name, and sets the button text.
   */
  private void renderPackageInfo(EmotionPackageDetailVO detailVO)
  {
    this.packageInfoLayout.setVisibility(View.VISIBLE);
    this.mLine.setVisibility(View.VISIBLE);
    this.imageService.loadImage(detailVO.iconFid, this.mIconIV, null);
    this.mNameTV.setText(detailVO.name);
    APButton button;
    String buttonText;
    // Both branches pick the same button.
    if (this.hasPrefix) {
      button = this.mDownloadBtn;
    } else {
      button = this.mDownloadBtn;
    }
    if (this.hasPrefix) {
      buttonText = getString(R.string.goto_maker);
    } else if ("0.00".equals(detailVO.price)) {
      buttonText = getString(R.string.free);
    } else {
      buttonText = detailVO.price;
    }
    button.setText(buttonText);
    // A positive score overrides the text just set with a formatted score-download label and adds
    // a badge icon to the name. A null or zero score leaves the price text in place.
    if ((detailVO.score != null) && (detailVO.score.intValue() > 0))
    {
      this.mDownloadBtn.setText(String.format(getResources().getString(R.string.score_download), new Object[] { detailVO.score }));
      this.mNameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_emoji_vip, 0);
      this.mNameTV.setCompoundDrawablePadding(DensityUtil.dip2px(this, 2.0F));
    }
  }
  
  /**
   * Fetches package details off the UI thread with no progress dialog or network error view. Only
   * a successful, non-null response reaches `updateListView`; any other result leaves the info row
   * hidden.
   */
  private void runRpc(final String targetPackageId)
  {
    RpcExcutor excutor = new RpcExcutor<EmotionPackageDetailResp>(this, this.mAPTitleBar)
    {
      public EmotionPackageDetailResp excute(Object... params)
      {
        return EmotionRpcServiceBiz.getInstance().getEmotionPackageDetail(targetPackageId, false);
      }
      
      public void onRpcFinish(EmotionPackageDetailResp resp, Object... params)
      {
        if ((resp != null) && (resp.success) && (resp.emotionPackageDetailVOs != null)) {
          updateListView(resp.emotionPackageDetailVOs);
        }
      }
    };
    excutor.setShowProgressDialog(false);
    excutor.setShowNetworkErrorView(false);
    excutor.start(new Object[0]);
  }
  
  /**
   * Applies the size to the view, creating layout params if none are set yet, so that image loads
   * and the animation use that box.
   */
  private void setGifImageViewSize(int width, int height)
  {
    ViewGroup.LayoutParams layoutParams = this.mGifView.getLayoutParams();
    if (layoutParams == null) {
      layoutParams = new ViewGroup.LayoutParams(width, height);
    } else {
      layoutParams.height = height;
      layoutParams.width = width;
    }
    this.mGifView.setLayoutParams(layoutParams);
  }
  
  /**
   * Rebinds the download button for each detail result: maker packages open the maker, and all
   * others open the detail page for this package.
   */
  private void setOnClickListener(final EmotionPackageBriefVO briefVO)
  {
    this.mDownloadBtn.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        if (hasPrefix) {
          gotoEmjMaker();
        } else {
          gotoDetail(briefVO);
        }
      }
    });
  }
  
  /**
   * Entry point after view injection. The steps are ordered: params are read first, services are
   * fetched before any render, and `hasPrefix` is set before the package path reads it.
   */
  @AfterViews
  protected void init()
  {
    initParam();
    this.fileService = ((MultimediaFileService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName()));
    this.imageService = ((MultimediaImageService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName()));
    // Without a package id there is nothing to show, so the screen closes before any render or
    // RPC.
    if (StringUtils.isEmpty(this.packageId)) {
      finish();
      return;
    }
    // packages made with the emotion maker carry this prefix
    if ((EmotionMakerHelper.isMakerOnline()) && (this.packageId.startsWith("EmjMaker_"))) {
      this.hasPrefix = true;
    }
    // The info row and line stay hidden until package details arrive; on the custom path they are
    // never shown.
    this.packageInfoLayout.setVisibility(View.INVISIBLE);
    this.mLine.setVisibility(View.INVISIBLE);
    if (CustomEmotionDataManager.isCustomEmotion(this.packageId)) {
      renderCustomEmotion();
    } else {
      renderCharletEmotion();
    }
  }
  
  /**
   * Closes the screen whenever it stops being visible, so returning to it means opening it again.
   */
  protected void onStop()
  {
    super.onStop();
    finish();
  }
  
  /**
   * Shares the emotion through the chat service, using a bundle built from the current fields. A
   * "sent" toast is shown only on success; cancel does nothing.
   */
  protected void sendEmotion()
  {
    SocialSdkChatService chatService = (SocialSdkChatService)this.mApp.getMicroApplicationContext().getExtServiceByInterface(SocialSdkChatService.class.getName());
    Bundle bundle = new Bundle();
    bundle.putString("emotionFid", this.fid);
    bundle.putString("packageId", this.packageId);
    bundle.putString("emotionId", this.emotionId);
    bundle.putBoolean("hasGif", this.hasGif);
    // The stored model's local path takes priority over the extra. If neither exists, no
    // `localPath` key is added.
    if (this.localEmotionModelVO != null) {
      bundle.putString("localPath", this.localEmotionModelVO.localPath);
    } else if (!TextUtils.isEmpty(this.localPath)) {
      bundle.putString("localPath", this.localPath);
    }
    if (CustomEmotionDataManager.isCustomEmotion(this.packageId))
    {
      Drawable drawable = this.mGifView.getDrawable();
      // Only custom emotions shown as a bitmap pass their real size. An animated drawable or a
      // missing drawable leaves the size keys out.
      if ((drawable instanceof BitmapDrawable))
      {
        bundle.putInt("emotionWidth", drawable.getIntrinsicWidth());
        bundle.putInt("emotionHeight", drawable.getIntrinsicHeight());
      }
    }
    chatService.shareEmotion(bundle, new ShareResultCallback()
    {
      public void onShareCanceled()
      {
        
      }
      
      public void onShareSucceed(String first, String second)
      {
        toast(getString(R.string.sent), 0);
      }
    }, null);
  }
  
  /**
   * Called from the RPC finish callback and run on the UI thread, because it changes views. A null
   * detail is ignored.
   */
  @UiThread
  protected void updateListView(EmotionPackageDetailVO detailVO)
  {
    if (detailVO != null)
    {
      renderPackageInfo(detailVO);
      setOnClickListener(detailVO);
    }
  }
}
