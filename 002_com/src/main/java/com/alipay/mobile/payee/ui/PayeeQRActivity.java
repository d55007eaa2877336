/*
 * Runs the screen that shows the signed-in user's payment-receiving QR code, the list of incoming
 * payments beneath it, and ad banners in its header. onCreate reads the user, restores the
 * no-amount code URLs and record link from per-user preferences, builds the title bar, list header
 * and footers, draws the code through updateQrViews and starts BizController's ad requests.
 * requestSession (called from onResume) runs the session RPC, and applySession folds a
 * CreateSessionRes into the URLs, record link and the secondary menu held in actionMap. Sync
 * messages for the "COLLECT-R" business are acknowledged and handed to the UI thread, and
 * updateTotalMoney sums syncDataSet. onResume and onPause pair up the network receiver, the
 * screenshot observer and a background task tagged "TiltDetector", and onPause saves the URLs that
 * the next onCreate reads back.
 */
package com.alipay.mobile.payee.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.android.phone.wallet.minizxing.ErrorCorrectionLevel;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AURoundImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.adapter.PayeeLVAdapter;
import com.alipay.mobile.payee.controller.BizController;
import com.alipay.mobile.payee.controller.AdShowListener;
import com.alipay.mobile.payee.controller.AdSpaceInfoCallback;
import com.alipay.mobile.payee.model.SyncDataSet;
import com.alipay.mobile.payee.util.ConfigManager;
import com.alipay.mobile.payee.util.LegacySpm;
import com.alipay.mobile.payee.util.Logger;
import com.alipay.mobile.payee.util.PayeeUtil;
import com.alipay.mobile.payee.util.RounderBorderImagePlugin;
import com.alipay.mobile.payee.util.ScreenshotsObserver;
import com.alipay.mobile.payee.util.SpmHelper;
import com.alipay.mobile.payee.util.TiltDetector;
import com.alipay.mobile.payee.util.ViewUtils;
import com.alipay.mobile.payee.util.cache.Cache;
import com.alipay.mobile.payee.util.cache.LazyCache;
import com.alipay.mobile.payee.view.BizContainer;
import com.alipay.mobile.payee.view.PayeeBottomSelcetPopWindow;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.transferprod.rpc.CollectMoneyRpc;
import com.alipay.transferprod.rpc.result.CollectMoneyShareCodeQueryResult;
import com.alipay.transferprod.rpc.result.CreateSessionRes;
import com.alipay.transferprod.rpc.result.SessionButtonVO;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ISyncCallback so that the long-link sync service, registered for "COLLECT-R" in
 * onCreate, can deliver commands and messages to this screen.
 */
public class PayeeQRActivity extends BaseActivity implements ISyncCallback {

    static final String logTag = PayeeQRActivity.class.getSimpleName();
    static final Logger logger = Logger.forClass(PayeeQRActivity.class);
    
    /**
     * Stays empty when user info is missing, in which case onCreate finishes. Otherwise it names
     * the per-user preferences file "PAYEE_" + userId and is encrypted into the fallback no-amount
     * URLs.
     */
    public String userId = "";

    public ListView payerListView;
    AUFloatMenu floatMenu;
    BadgeView badgeView;
    AUImageView qrCodeImage;
    FrameLayout bannerContainer;
    PayeeBottomSelcetPopWindow bottomPopWindow;
    AURoundImageView payerHeadImage;
    AUTextView modifyMoneyText, saveQrCodeText, payMoneyText, payMemoText, payTipText, floatingLayerText, totalMoneyText;
    AULinearLayout screenShotLayout, floatingLayerLayout, floatingLayerImageLayout;
    AURelativeLayout totalMoneyLayout;
    FrameLayout footerLayout, listFooter;
    PayeeLVAdapter adapter;
    ViewGroup actionButtonParent;

    BizController bizController;

    CollectMoneyRpc collectMoneyRpc;
    MultimediaImageService multimediaImageService;
    LongLinkSyncService longLinkSyncService;
    Vibrator vibrator;
    AUTitleBar titleBar;

    View headerSpace;
    /**
     * A LinkedHashMap from menu title to click listener, created in onCreate. Its insertion order
     * is the order buildPopItems shows. Entries added later by applySession come after the local
     * ones, and re-putting an existing title replaces the listener but keeps its original
     * position.
     */
    Map actionMap;

    BroadcastReceiver networkReceiver = new NetworkChangeReceiver2(this);
    ScreenshotsObserver screenshotsObserver = new ScreenshotsObserver(this, new ShowScreenshotDialogFunction(this));
    TiltDetector tiltDetector = new TiltDetector(this);

    public CreateSessionRes sessionRes;
    public BizContainer bizContainer;
    public SyncDataSet syncDataSet = new SyncDataSet();

    boolean hasLoaded;

    boolean isFlipped;
    /**
     * requestSession starts the RPC only while this is true and sessionKey is still empty.
     */
    boolean needSession = true;
    /**
     * Set to true by requestSession just before the session RPC starts.
     */
    boolean sessionLoading;
    boolean pending;

    /**
     * An empty value means the code carries no fixed amount, and updateQrViews switches the header
     * between the tip and the amount/memo layout on this. onActivityResult may set it to null,
     * which TextUtils.isEmpty treats as empty.
     */
    String moneyAmount = "";
    String memo = "";
    String nickName = "";
    String avatarUrl = "";
    String sessionKey = "";
    /**
     * The amount-specific URL returned by the set-money screen. refreshEncryptedUrls prefers it
     * over noMoneyUrlOnline.
     */
    String qrCodeUrl = "";
    String qrCodeUrlOffline = "";
    String recordUrl;
    /**
     * Server-provided URLs for the no-amount code, restored from preferences in onCreate and
     * replaced by applySession. When one is empty, createQrCodeForMode builds a fallback URL
     * instead.
     */
    String noMoneyUrlOnline, noMoneyUrlOffline;
    /**
     * When non-null, updateQrViews and refreshEncryptedUrls show this bitmap instead of the value
     * from qrBitmapCache, and the avatar download is skipped.
     */
    Bitmap cachedBitmap;

    /**
     * Its get() value is the bitmap shown by updateQrViews and refreshEncryptedUrls whenever
     * cachedBitmap is null.
     */
    Cache qrBitmapCache = LazyCache.of(new AccountIconLoader(this));

    /**
     * Read as a Boolean in onCreate. When it is false and the wechat payment request feature is
     * enabled, a dot badge is attached to the title bar's right button.
     */
    Cache flagCache = LazyCache.of(new SavedTitleSupplier(this));

    /**
     * Builds a translationY animation between two pixel offsets, with a decelerate curve and the
     * given duration.
     */
    private static Animator createTranslateAnimator(View view, int from, int to, long duration) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationY", from, to));
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        return animator;
    }

    /**
     * Combines two translations played in sequence with a fade-in. The view moves from 17 to -3
     * over 400 ms, then settles from -3 to 0 over 100 ms. The 500 ms alpha fade from 0 to 1 plays
     * together with that sequence, so both end at 500 ms.
     */
    static AnimatorSet createEntranceAnimator(View rotateView) {
        int currentDpi = 17;
        int targetDpi = -3;

        AnimatorSet animatorSet = new AnimatorSet();
        Animator animatorT1 = createTranslateAnimator(rotateView, currentDpi, targetDpi, 400);
        Animator animatorT2 = createTranslateAnimator(rotateView, targetDpi, 0, 100);
        ObjectAnimator animatorA = createAlphaAnimator(rotateView, 0, 1);
        AnimatorSet enterSet = new AnimatorSet();
        enterSet.playSequentially(animatorT1, animatorT2);
        animatorSet.playTogether(enterSet, animatorA);
        return animatorSet;
    }

    /**
     * Every alpha animator made here lasts 500 ms with a decelerate curve, whatever the start and
     * end values.
     */
    static ObjectAnimator createAlphaAnimator(View view, float start, float end) {
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha",
                start, end);
        animatorAlpha.setDuration(500);
        animatorAlpha.setInterpolator(new DecelerateInterpolator());
        return animatorAlpha;
    }

    /**
     * Posts the bitmap to QrLaunchRunnable on the UI thread, so this may be called from any
     * thread.
     */
    private void showQrBitmap(final Bitmap image) {
        runOnUiThread(new QrLaunchRunnable(this, image));
    }

    /**
     * Builds one MessagePopItem per actionMap title, with a null icon, in the map's insertion
     * order. It loads them into floatMenu and installs a listener holding the same list, so a
     * clicked position matches the list index. The list is also returned.
     */
    final ArrayList buildPopItems() {
        ArrayList popItems = new ArrayList();
        Iterator iterator = actionMap.keySet().iterator();
        while (iterator.hasNext()) {
            MessagePopItem item = new MessagePopItem(null, (String) iterator.next());
            popItems.add(item);
        }

        floatMenu.refreshListView(popItems);
        floatMenu.setOnClickListener(new SecondaryMenuItemClickListener(this, popItems));
        return popItems;
    }

    /**
     * Renders text as a square QR code whose side is ViewUtils.getScaledWidth, using
     * error-correction level H, the highest QR level. A null result and any thrown exception both
     * report the failure with the text. Nothing is rethrown, so callers cannot tell that
     * generation failed.
     */
    final void createQrCode(Bitmap bitmap, String text, ImageView imageView) {
        try {
            int width = ViewUtils.getScaledWidth(this);
            Bitmap result = ZXingHelper.genCodeToImageView(text, BarcodeFormat.QR_CODE,
                    0, imageView, false, width, width, ErrorCorrectionLevel.H,
                    bitmap, 0xFF000000);
            if (result == null) {
                SpmHelper.Unavailable.reportGenQrCodeFail(text);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(logTag, text + "@createQrCode", e);
            SpmHelper.Unavailable.reportGenQrCodeFail(text);
        }
    }

    /**
     * Picks the QR text for a code with no amount. The server URL for the chosen mode wins when it
     * is non-empty. Otherwise the built-in base URL gets "&s=online" or "&s=offline" plus "&u="
     * and the encrypted userId. For example, offline mode with an empty noMoneyUrlOffline yields
     * base + "&s=offline&u=" + the cipher. If encryption throws, the URL ends in a bare "&u=".
     */
    final void createQrCodeForMode(Bitmap bitmap, boolean isOnline, ImageView imageView) {
        String qrCodeUrl = "https://d.alipay.com/i/index.htm?b=RECEIVE_AC";
        if (isOnline) {
            if (!TextUtils.isEmpty(noMoneyUrlOnline)) {
                qrCodeUrl = noMoneyUrlOnline;
            }
            else {
                String collectorId = "";
                try {
                    collectorId = TaobaoSecurityEncryptor.encrypt(this, userId,
                            "payee_collectorid");
                }
                catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn(logTag, e);
                }

                StringBuilder sb = new StringBuilder(qrCodeUrl);
                sb.append("&s=online");
                sb.append("&u=").append(collectorId);
                qrCodeUrl = sb.toString();
            }
        }
        else {
            if (!TextUtils.isEmpty(noMoneyUrlOffline)) {
                qrCodeUrl = noMoneyUrlOffline;
            }
            else {
                String collectorId = "";
                try {
                    collectorId = TaobaoSecurityEncryptor.encrypt(this, userId,
                            "payee_collectorid");
                }
                catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn(logTag, e);
                }

                StringBuilder sb = new StringBuilder(qrCodeUrl);
                sb.append("&s=offline");
                sb.append("&u=").append(collectorId);
                qrCodeUrl = sb.toString();
            }
        }

        createQrCode(bitmap, qrCodeUrl, imageView);
    }

    /**
     * res must be non-null. On success, the token and its surrounding texts are shared through
     * ShareTokenService on both channels with the "CMR_PAYCODE" tag, and a lookup or sharing
     * failure is only logged. On failure, the server message is shown in an alert only when there
     * is no followAction or the action processor declines to handle it. A handled follow action
     * shows nothing further.
     */
    final void processQueryShareCode(CollectMoneyShareCodeQueryResult res, ShareCodeQuerySubscriber subscriber) {
        if (res.success) {
            try {
                ShareTokenService instance = (ShareTokenService) mMicroApplicationContext
                        .findServiceByInterface(ShareTokenService.class.getName());
                instance.shareToken(res.title, res.preContent, res.token, res.endContent,
                        ShareTokenService.ShareTokenChannel.ShareTokenChannelBoth, "CMR_PAYCODE");
            }
            catch (Exception e) {
                LoggerFactory.getTraceLogger().error(logTag, "ShareTokenService.shareToken@processQueryShareCode", e);
            }
        }
        else if (TextUtils.isEmpty(res.followAction)
                || !subscriber.getActionProcessor().handleFollowAction(
                        subscriber.getRpcUiProcessor(), res, res.followAction)) {
            String message = res.message;
            if (!TextUtils.isEmpty(message)) {
                alert("", message, getString(R.string.payee_confirm),
                        null, null, null);
            }
        }
    }

    /**
     * Merges a session result into the activity's state. Only a change to the online no-amount URL
     * redraws the code, because the offline URL is not rendered here and is only stored.
     */
    final void applySession(CreateSessionRes sessionRes) {
        String noMoneyUrlOnline = sessionRes.qrCodeUrl;
        String noMoneyUrlOffline = sessionRes.printQrCodeUrl;

        // TextUtils.equals treats two nulls as equal, but null and "" as different. So a null URL
        // from the server replaces a stored "" and still triggers a redraw.
        if (!TextUtils.equals(this.noMoneyUrlOnline, noMoneyUrlOnline)) {
            this.noMoneyUrlOnline = noMoneyUrlOnline;

            updateQrViews();
        }

        if (!TextUtils.equals(this.noMoneyUrlOffline, noMoneyUrlOffline)) {
            this.noMoneyUrlOffline = noMoneyUrlOffline;
        }

        // An empty record path from the server keeps the previous value, which onCreate guarantees
        // is at least the default deep link.
        String recordUrl = sessionRes.collectRecordPath;
        if (!TextUtils.isEmpty(recordUrl)
                && !TextUtils.equals(recordUrl, this.recordUrl)) {
            this.recordUrl = recordUrl;
        }

        // Each server button becomes a menu entry keyed by its title. A title matching a local
        // entry replaces that entry's listener.
        List rightList = sessionRes.rightList;
        if (rightList != null && rightList.size() > 0) {
            Iterator iterator = rightList.iterator();
            while (iterator.hasNext()) {
                SessionButtonVO quickPayOrderInfo = (SessionButtonVO) iterator.next();
                actionMap.put(quickPayOrderInfo.title,
                        new SessionButtonClickListener(this, quickPayOrderInfo));
            }
        }
    }

    /**
     * Posts ToggleModeAnimation with the given flag to the UI thread.
     */
    public final void onLoadingChanged(boolean isFlipped) {
        runOnUiThread(new ToggleModeAnimation(this, isFlipped));
    }

    /**
     * Does nothing once the activity is finishing. With an anchor view, the layout switch is
     * posted to that view's queue, so it runs after pending layout passes. With null, it runs
     * immediately on the calling thread.
     */
    public void adjustFooter(final View anchorView) {
        if (!isFinishing()) {
            Runnable task = new LayoutSwitchTask(this);
            if (anchorView != null) {
                anchorView.post(task);
            }
            else {
                task.run();
            }
        }
    }

    /**
     * Touches views directly, so it must run on the UI thread. It shows the QR bitmap, loads the
     * avatar with a rounded-border plugin only when there is no cachedBitmap and avatarUrl is
     * non-empty, then lays out the amount area for the current moneyAmount and memo.
     */
    final void updateQrViews() {

        if (cachedBitmap == null) {
            showQrBitmap((Bitmap) qrBitmapCache.get());
            if (!TextUtils.isEmpty(avatarUrl)) {
                APImageLoadRequest request = new APImageLoadRequest();
                request.path = avatarUrl;
                request.plugin = new RounderBorderImagePlugin();
                request.displayer = new AvatarDisplayer(this);
                multimediaImageService.loadImage(request, "personal_payee");
            }
        }
        else {
            showQrBitmap(cachedBitmap);
        }

        // With no amount, only the tip line is visible and the button offers to set an amount. On
        // the layout where ConfigManager.cache is false, the action buttons get a 6 dp margin,
        // applied only to the second of the four margin slots.
        if (TextUtils.isEmpty(moneyAmount)) {
            payTipText.setVisibility(View.VISIBLE);
            payMoneyText.setVisibility(View.GONE);
            payMemoText.setVisibility(View.GONE);
            modifyMoneyText.setText(getResources().getString(R.string.payee_qr_set_money));

            if (!(Boolean) ConfigManager.cache.get()) {
                ViewUtils.setMarginsSelective(new boolean[] {false, true, false, false},
                        DensityUtil.dip2px(this, 6), actionButtonParent);
            }
        }
        else {
            modifyMoneyText.setText(getResources().getString(R.string.payee_qr_clearn_money));
            payMoneyText.setVisibility(View.VISIBLE);
            payMoneyText.setText(getResources().getString(R.string.payee_symbol) + moneyAmount);
            if (!TextUtils.isEmpty(memo)) {
                payMemoText.setVisibility(View.VISIBLE);
                payMemoText.setText(memo);
            }
            else {
                payMemoText.setVisibility(View.GONE);
            }

            if (!(Boolean) ConfigManager.cache.get()) {
                ViewUtils.setMarginsSelective(new boolean[] {false, true, false, false}, 0, actionButtonParent);
            }
        }

        // The list view is passed as the anchor so the footer is adjusted after the header change
        // has been laid out.
        adjustFooter(payerListView);
    }

    /**
     * The result is handed to CreateSessionResultRunnable on the UI thread, so a response arriving
     * on an RPC thread never touches views directly.
     */
    final void showSession(CreateSessionRes result) {
        runOnUiThread(new CreateSessionResultRunnable(this, result)); //通过UI线程处理数据
    }

    /**
     * Logs the save-code event and then one entry event, depending on whether a screenshot
     * triggered it. In both cases SaveQrImageTask then runs on the background executor, so the
     * flag only changes which event is logged.
     */
    final void trackExposure(boolean screenshot) {
        LegacySpm.logSaveQrCode();
        if (screenshot) {
            SpmHelper.Screenshots.clickScreenshotEntry2216();
        }
        else {
            SpmHelper.clickTransferPayEntry2212();
        }
        BackgroundExecutor.execute(new SaveQrImageTask(this));
    }

    /**
     * Starts the create-session RPC only when a session is still wanted, no sessionKey is held
     * yet, and the user is logged in. Otherwise it returns silently. sessionLoading is raised
     * before the runner starts.
     */
    final void requestSession() {
        if (needSession && TextUtils.isEmpty(sessionKey)) {
            if (PayeeUtil.isLoggedIn()) {
                sessionLoading = true;
                new RpcRunner(new CreateSessionRunnable(this), new CreateSessionSubscriber(this)).start();
            }
        }
    }

    /**
     * Hides the tip, amount and memo text with alpha 0, pivots the QR image around its center, and
     * sets all four views to 180 or 0 degrees according to isFlipped. Width and height are 0
     * before layout, so the pivot is only centered if this runs after the image has been measured.
     */
    final void initAnimationState() {
        payTipText.setAlpha(0);
        payMoneyText.setAlpha(0);
        payMemoText.setAlpha(0);
        qrCodeImage.setPivotX(qrCodeImage.getWidth() / 2);
        qrCodeImage.setPivotY(qrCodeImage.getHeight() / 2);
        if(isFlipped){
            payTipText.setRotation(180.0F);
            payMoneyText.setRotation(180.0F);
            payMemoText.setRotation(180.0F);
            qrCodeImage.setRotation(180.0F);
        }else{
            payTipText.setRotation(0.0F);
            payMoneyText.setRotation(0.0F);
            payMemoText.setRotation(0.0F);
            qrCodeImage.setRotation(0.0F);
        }
    }

    /**
     * Does nothing unless the update-code feature is enabled. The server-time suffix goes onto the
     * amount URL if there is one, otherwise onto the online no-amount URL. If both are empty, it
     * returns without redrawing. Otherwise the cached or lazily supplied bitmap is shown again.
     */
    final void refreshEncryptedUrls() {
        if (!ConfigManager.isUpdateCodeEnabled()) {
            return;
        }

        if (!TextUtils.isEmpty(qrCodeUrl)) {
            qrCodeUrl = PayeeUtil.appendServerTime(qrCodeUrl);
        }
        else if (!TextUtils.isEmpty(noMoneyUrlOnline)) {
            noMoneyUrlOnline = PayeeUtil.appendServerTime(noMoneyUrlOnline);
        }
        else {
            return;
        }

        Bitmap result = cachedBitmap != null
                ? cachedBitmap
                : (Bitmap) qrBitmapCache.get();
        showQrBitmap(result);
    }

    /**
     * The total row appears only for two or more entries. Amounts are reduced from BigDecimal.ZERO
     * with AmountSumFunction, then passed through double and String to formatAmount. For example,
     * 1.10 and 2.20 sum to 3.30, whose doubleValue 3.3 becomes "3.3" before formatting.
     */
    final void updateTotalMoney() {
        if (syncDataSet.size() >= 2) {
            totalMoneyLayout.setVisibility(View.VISIBLE);
            BigDecimal amount = (BigDecimal) syncDataSet.stream().reduce(BigDecimal.ZERO, new AmountSumFunction(this));
            totalMoneyText.setText(getResources().getString(R.string.payee_symbol)
                    + PayeeUtil.formatAmount(String.valueOf(amount.doubleValue())));
        }
        else {
            totalMoneyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * bizContainer is shown only in the unflipped mode while there is no adapter or it has no
     * rows. Flipping or any payer row hides it.
     */
    public final void updateEmptyView() {
        if (!isFlipped && (adapter == null || adapter.getCount() <= 0)) {
            bizContainer.setVisibility(View.VISIBLE);
        }
        else {
            bizContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only results for request code 10 that come back with RESULT_OK and non-null data are
     * applied. Missing extras come back as null, and updateQrViews treats a null amount or memo as
     * empty. Any exception is logged and leaves the screen as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    moneyAmount = data.getStringExtra("qr_money");
                    memo = data.getStringExtra("beiZhu");
                    qrCodeUrl = data.getStringExtra("qrCodeUrl");
                    qrCodeUrlOffline = data.getStringExtra("qrCodeUrlOffline");
                    updateQrViews();
                }
                catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn(logTag, e);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // QuitSessionTask runs on the background executor before the default back handling
        // finishes the activity. It is skipped if the activity is already finishing.
        if (!isFinishing())
            BackgroundExecutor.execute(new QuitSessionTask(this));

        super.onBackPressed();
    }

    /**
     * When there is no user info or the user ID is empty, it shows a toast and finishes before any
     * service or view is set up. That is why onDestroy null-checks longLinkSyncService.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(mMicroApplicationContext);
        if (userInfo != null) {
            userId = userInfo.getUserId();
            avatarUrl = userInfo.getUserAvatar();
            nickName = userInfo.getNick();
            if (TextUtils.isEmpty(userId)) {
                AUToast.showToastWithSuper(this, 0, "获取用户信息失败", 0);
                finish();
            }
            else {
                // Per-user preferences hold what onPause last saved, so a code can be drawn before
                // any session arrives.
                SharedPreferences sharedPreferences = getSharedPreferences("PAYEE_" + userId, Context.MODE_PRIVATE);
                noMoneyUrlOnline = sharedPreferences.getString("NO_MONEY_URL_ONLINE", "");

                noMoneyUrlOffline = sharedPreferences.getString("NO_MONEY_URL_OFFLINE", "");
                recordUrl = sharedPreferences.getString("RECORD_URL",
                        "alipays://platformapi/startapp?appId=20000076&returnHome=NO&bizSubType=1131;1135&inout=IN&showSearch=false&title=\u6536\u6b3e\u8bb0\u5f55");

                // getString returns a stored empty string rather than the default, so an empty
                // saved value is replaced with the default record link here.
                if (TextUtils.isEmpty(recordUrl))
                    recordUrl = "alipays://platformapi/startapp?appId=20000076&returnHome=NO&bizSubType=1131;1135&inout=IN&showSearch=false&title=\u6536\u6b3e\u8bb0\u5f55";

                collectMoneyRpc = ((RpcService) mMicroApplicationContext
                        .findServiceByInterface(RpcService.class.getName())).getRpcProxy(
                        CollectMoneyRpc.class);
                longLinkSyncService = (LongLinkSyncService) mMicroApplicationContext
                        .findServiceByInterface(LongLinkSyncService.class
                        .getName());

                // The business is registered before its callback. onDestroy unregisters both.
                longLinkSyncService.registerBiz("COLLECT-R");
                longLinkSyncService.registerBizCallback("COLLECT-R", this);

                multimediaImageService = (MultimediaImageService) mMicroApplicationContext
                        .findServiceByInterface(MultimediaImageService.class.getName());

                // Keeps the screen on and calls dimScreen, which onDestroy pairs with
                // restoreBrightness.
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                PayeeUtil.dimScreen(window);

                // The ConfigManager.cache flag chooses the old or new layouts. The same flag
                // chooses the header layout and the margin handling in updateQrViews.
                setContentView((Boolean) ConfigManager.cache.get() ? R.layout.payee_qr_old : R.layout.payee_qr);
                titleBar = (AUTitleBar) findViewById(R.id.title_bar);
                payerListView = (ListView) findViewById(R.id.payerList);
                floatingLayerLayout = (AULinearLayout) findViewById(R.id.QR_FloatingLayerLayout);
                payerHeadImage = (AURoundImageView) findViewById(R.id.payee_payerHeadImg);
                floatingLayerText = (AUTextView) findViewById(R.id.payee_FloatingLayerTextView);
                floatingLayerImageLayout = (AULinearLayout) findViewById(R.id.QR_FloatingLayerImageLayout1);

                titleBar.getRightButton().setOnClickListener(new MoreMenuClickListener(this));
                titleBar.getRightButton().setContentDescription(getString(R.string.payee_talkback_menu));

                titleBar.getBackButton().setOnClickListener(new BackClickListener(this));
                titleBar.setColorWhiteStyle();
                // ColorDrawable(0) is fully transparent, so the title bar shows the screen
                // background behind its white-style buttons.
                ColorDrawable colorDrawable = new ColorDrawable(0);
                titleBar.setBackgroundDrawable(colorDrawable);

                if (ConfigManager.isWechatPaymentRequestEnabled() && !(Boolean) flagCache.get()) {
                    badgeView = new BadgeView(this);
                    badgeView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
                    titleBar.attachFlagToRightBtn(badgeView);
                }

                // The local entries come first: select-people always, and the wechat/QQ bill entry
                // only when that feature is enabled.
                actionMap = new LinkedHashMap();
                actionMap.put(getString(R.string.title_qr_select_people),
                        new OpenNewPayeeClickListener(this));
                if (ConfigManager.isWechatPaymentRequestEnabled()) {
                    actionMap.put(getString(R.string.title_qr_wechat_qq),
                            new CreateBillClickListener(this));
                }
                // The header is inflated without a parent and added as the list's header view, so
                // the QR, buttons, banner and total row scroll with the payer list.
                AULinearLayout headerLayout = (AULinearLayout) getLayoutInflater().inflate(
                        (Boolean) ConfigManager.cache.get() ? R.layout.payee_qr_list_header_old
                                : R.layout.payee_qr_list_header, null, false);
                screenShotLayout = (AULinearLayout) headerLayout.findViewById(R.id.payee_ScreenShotLayout);
                qrCodeImage = (AUImageView) headerLayout.findViewById(R.id.payee_QRCodeImageView);

                payTipText = (AUTextView) headerLayout.findViewById(R.id.payee_QRCodePayTip);
                payMoneyText = (AUTextView) headerLayout.findViewById(R.id.payee_QRCodePayMoney);
                payMemoText = (AUTextView) headerLayout.findViewById(R.id.payee_QRCodePayMemo);
                saveQrCodeText = (AUTextView) headerLayout.findViewById(R.id.payee_save_qrcode);
                headerSpace = headerLayout.findViewById(R.id.payee_header_space);
                bizContainer = (BizContainer) headerLayout.findViewById(R.id.h5Container);
                actionButtonParent = (ViewGroup) headerLayout.findViewById(R.id.payee_action_button_parent);
                // The banner's parent is cast to FrameLayout and kept as bannerContainer, so the
                // header layout must wrap the banner in a FrameLayout.
                APAdvertisementView banner = (APAdvertisementView) headerLayout.findViewById(R.id.payee_qr_banner);
                bannerContainer = (FrameLayout) banner.getParent();
                screenShotLayout.setOnLongClickListener(new LongClickPopListener(this));
                saveQrCodeText.setOnClickListener(new RefreshClickListener(this));
                modifyMoneyText = (AUTextView) headerLayout.findViewById(R.id.payee_QRCodePayModifyMoney);
                modifyMoneyText.setOnClickListener(new SetMoneyClickListener(this));
                totalMoneyLayout = (AURelativeLayout) headerLayout.findViewById(R.id.payee_QRHeaderTotalMoneyLayout);
                totalMoneyText = (AUTextView) headerLayout.findViewById(R.id.payee_QRHeaderTotalMoneyTextView);
                footerLayout = (FrameLayout) findViewById(R.id.fl_footer);
                // One listener serves two tv_footer views: the one in the activity layout and the
                // one inside the list footer.
                PayeeQRClickListener clickListener = new PayeeQRClickListener(this);
                findViewById(R.id.tv_footer).setOnClickListener(clickListener);
                adapter = new PayeeLVAdapter(this);
                payerListView.addHeaderView(headerLayout);
                listFooter = (FrameLayout) getLayoutInflater().inflate(R.layout.payee_qr_list_footer, null, false);
                listFooter.findViewById(R.id.tv_footer).setOnClickListener(clickListener);
                payerListView.addFooterView(listFooter);
                payerListView.setAdapter(adapter);

                // The code is drawn here, before BizController is created, so it appears even if
                // the ad setup is slow.
                updateQrViews();

                bizController = new BizController(this, banner);
                BizController controller = bizController;
                controller.adView.setOnShowNotify(new AdShowListener(controller));
                // All ad work is skipped when no ad service is available. Otherwise cached space
                // info is shown at once and a fresh batch is requested, asking only for the signed
                // space when isOpened holds and for both spaces otherwise.
                if (controller.adService != null) {
                    // Show the cached ad spaces first, then request fresh ones
                    controller.updateSpaceInfo(controller.adService.getCacheSpaceInfoBySpaceCode("payee_maincode_before_sign"));
                    controller.updateSpaceInfo(controller.adService.getCacheSpaceInfoBySpaceCode("payee_maincode_signed"));
                    controller.adView.showAd(controller.activity,
                            controller.adService.getCacheSpaceInfoBySpaceCode("payee_maincode_tip"));
                    controller.addBizContainer();
                    String[] spaceCodes;
                    if (BizController.isOpened(controller.activity.userId, controller.activity.sessionRes)) {
                        spaceCodes = new String[] {"payee_maincode_signed"};
                    }
                    else {
                        spaceCodes = new String[] {"payee_maincode_before_sign", "payee_maincode_signed"};
                    }
                    controller.adService.batchGetSpaceInfoByCode(Arrays.asList(spaceCodes), null,
                            new AdSpaceInfoCallback(controller));
                    controller.adView.updateSpaceCode("payee_maincode_tip");
                }
            }
        }
        else {
            AUToast.showToastWithSuper(this, 0, "获取用户信息失败", 0);
            finish();
        }
    }

    /**
     * Cancels pending UI tasks tagged "createSession", unregisters the sync business and callback
     * if onCreate got that far, restores brightness, and cancels "TiltDetector" background work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiThreadExecutor.cancelAll("createSession");

        if (longLinkSyncService != null) {
            longLinkSyncService.unregisterBiz("COLLECT-R");
            longLinkSyncService.unregisterBizCallback("COLLECT-R");
        }

        PayeeUtil.restoreBrightness(getWindow());
        BackgroundExecutor.cancelAll("TiltDetector", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        PayeeUtil.resetCallCount();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, for
            // example when onResume's registration failed, so the error is caught and logged.
            unregisterReceiver(networkReceiver);
        }
        catch (Exception e) {
            LoggerFactory.getTraceLogger().error(logTag, "unregisterNetReceiver@onPause", e);
        }

        // Persists the URLs asynchronously with apply() under the same per-user file and keys that
        // onCreate reads.
        getSharedPreferences("PAYEE_" + userId, Context.MODE_PRIVATE).edit()
                .putString("NO_MONEY_URL_ONLINE", noMoneyUrlOnline)
                .putString("NO_MONEY_URL_OFFLINE", noMoneyUrlOffline)
                .putString("RECORD_URL", recordUrl)
                .apply();

        ScreenshotsObserver observer = screenshotsObserver;
        observer.context.getContentResolver().unregisterContentObserver(observer.contentObserver);
        // Any running "TiltDetector" task is cancelled before QrRefreshRunnable is queued under
        // the same tag, so at most one such task is queued from here. onResume cancels it again.
        BackgroundExecutor.cancelAll("TiltDetector", true);
        BackgroundExecutor.execute(new QrRefreshRunnable(this), "TiltDetector", "TiltDetector");

        SpmHelper.logPageEnd("a87.b555", this);
    }

    /**
     * Sync commands are ignored. Only messages are processed.
     */
    public void onReceiveCommand(SyncCommand syncCommand) {
    }

    /**
     * Null messages are dropped. Others are acknowledged to the sync service with their user,
     * business and ID first, then processed on the UI thread by SyncMessageTask.
     */
    public void onReceiveMessage(SyncMessage syncMessage) {
        if (syncMessage != null) {
            longLinkSyncService.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
            runOnUiThread(new SyncMessageTask(this, syncMessage));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // setStatusBarColor exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_0B63A2));
        }

        // Each resume retries the session request. The guards in requestSession make this a no-op
        // once a sessionKey exists.
        requestSession();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        try {
            registerReceiver(networkReceiver, intentFilter);
        }
        catch (Exception e) {
            LoggerFactory.getTraceLogger().error(logTag, "registerNetReceiver@onResume", e);
        }

        // Watches the external image store, without descendant URIs, for new screenshots until
        // onPause unregisters the same observer.
        ScreenshotsObserver observer = screenshotsObserver;
        observer.context.getContentResolver()
                .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, observer.contentObserver);
        // Replaces whatever onPause queued under the "TiltDetector" tag with
        // SensorRegisterRunnable.
        BackgroundExecutor.cancelAll("TiltDetector", true);
        BackgroundExecutor.execute(new SensorRegisterRunnable(this), "TiltDetector", "TiltDetector");

        SpmHelper.logPageStart("a87.b555", this);
    }
}
