/*
 * Runs the on-site payment screen. onCreateView inflates a layout by resource name and finds each
 * view by name, then fills in a member badge, a title bar with a five-entry pop-up menu, a row of
 * tabs and an optional risk-tips overlay, and finally starts an InitTask. onResume schedules
 * message 401 on the brightness handler and starts a CodeGenTask through refreshCode. onPause and
 * onDestroy cancel that task, drop pending message 300 and tell the service bridge to stop
 * receiving pay results. Static helpers take the fragment as an argument so the separate listener
 * and runnable classes can call back into it, and the update helpers hand view changes to the UI
 * thread with runOnUiThread.
 */
package com.alipay.android.phone.wallet.standalone;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.SecureDataStore;
import com.alipay.android.phone.wallet.standalone.core.OtpGenerator;
import com.alipay.android.phone.wallet.standalone.core.TickTimer;
import com.alipay.android.phone.wallet.standalone.util.BrightnessManager;
import com.alipay.android.phone.wallet.standalone.util.DeviceUtils2;
import com.alipay.android.phone.wallet.standalone.util.ResourceUtils2;
import com.alipay.android.phone.wallet.standalone.util.ServiceBridge;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;
import com.alipay.android.phone.wallet.standalone.view.BackKeyListener;
import com.alipay.android.phone.wallet.standalone.view.BarcodeRunnable;
import com.alipay.android.phone.wallet.standalone.view.DialogCallback;
import com.alipay.android.phone.wallet.standalone.view.FullView;
import com.alipay.android.phone.wallet.standalone.view.FullViewClickableListener;
import com.alipay.android.phone.wallet.standalone.view.MenuItem2;
import com.alipay.android.phone.wallet.standalone.view.NoticeDialog;
import com.alipay.android.phone.wallet.standalone.view.OspTitleBar;
import com.alipay.android.phone.wallet.standalone.view.PopMenu;

import java.util.ArrayList;

public final class BarcodePayFragment extends Fragment implements View.OnClickListener {
    private LinearLayout      memberContainer;
    private MemberLevel channelInfo;
    float                density;
    /**
     * Code text that UsageTipsCallback passes to showFullView; the barcode is only re-rendered
     * from it when it is non-empty.
     */
    String                    codeValue;
    ArrayList<MenuItem2>    menuItems        = new ArrayList<MenuItem2>();
    PopMenu                 popupMenu;
    OspTitleBar          titleBar;
    private BrightnessManager windowHelper;
    /**
     * Created on the first showFullView call and then reused, so its stored geometry survives
     * between expansions.
     */
    FullView                  fullView ;
    private boolean           shown            = false;
    /**
     * Tab views in the order they were added; index 0 is always the barcode tab, which
     * onCreateView marks as selected.
     */
    ArrayList<View> tabViews         = new ArrayList<View>();
    OtpGenerator       codeGenerator;
    ImageView                 barcodeSizeView;
    ImageView                 qrcodeSizeView;
    FrameLayout               titleBarContainer;
    SecureDataStore securityHelper;
    ViewGroup                 textHintLayout;
    TextView                  textHintDetail;
    LinearLayout              tabsContainer;
    ImageView                 memberIcon;
    TextView                  memberText;
    TextView                  textHintTop;
    TextView                  barcodeText;
    Handler handler;
    View                      rootView;

    TextView selectedChannelText;
    TextView displayChannelTips;
    TextView shortcutChannelBtn;

    ImageView channelIcon;
    ImageView shortcutChannelIcon;

    View channelSwitchContainer;
    View shortcutChannelContainer;
    View displayChannelTipsContainer;
    ViewGroup qrBarContainer;
    ViewGroup riskTipsLayout;
    /**
     * Posted one second after onPause and removed again in onResume, so it only runs if the screen
     * stays paused for that long.
     */
    private Runnable hideTipsRunnable = new RefreshRunnable(this);
    /**
     * The most recent CodeGenTask; each refreshCode call replaces it, and onPause and onDestroy
     * cancel only this one.
     */
    CodeGenTask refreshTask;

    public BarcodePayFragment() {
        codeGenerator = OtpGenerator.getInstance();
    }

    /**
     * Inflates one tab and fills in its icon and label from resource names. The tag is the key
     * that openTab later compares against, for example "barcode" or "scan". Each tab gets weight
     * 1, so the tabs share the container width equally: four tabs each take a quarter.
     */
    private View addTabView(LinearLayout container, String tag, String resIcon, String resText) {
        final View tabView = LayoutInflater.from(getContext())
            .inflate(ResourceUtils2.getLayoutId(BarcodePayFragment.this.getContext(),
                "osp_tab_icon"), null);
        ImageView tabIcon = (ImageView) ResourceUtils2.findViewByName(tabView,
            BarcodePayFragment.this.getContext(), "tab_icon");
        tabIcon.setImageResource(ResourceUtils2.getDrawableId(BarcodePayFragment.this.getContext(),
            resIcon));
        TextView tabText = (TextView) ResourceUtils2.findViewByName(tabView,
            BarcodePayFragment.this.getContext(), "tab_text");
        tabText.setText(ResourceUtils2.getStringId(BarcodePayFragment.this.getContext(), resText));
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; together with weight 1 this lets the
        // LinearLayout split the width between the tabs.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -2);
        param.weight = 1.0f;
        tabView.setLayoutParams(param);
        tabView.setTag(tag);
        tabView.setOnClickListener(new TabClickListener(this));
        container.addView(tabView);
        return tabView;
    }

    protected static void loadStyleResources() {
        int[] switchMap = ScreenMode.copyModes();
    }

    /**
     * Shows a notice dialog with the usage text and a single "i_know" button, since the second
     * button label is empty; the given callback is stored as the dialog's listener.
     */
    static void showUsageTips(BarcodePayFragment fragment, DialogCallback callback) {
        NoticeDialog dialog = new NoticeDialog(fragment.getActivity(),
                ResourceUtils2.getString2(fragment.getActivity(), "usage_tips"),
                ResourceUtils2.getString2(fragment.getActivity(), "i_know"), "");
        dialog.listener = callback;
        dialog.show();
    }

    // Jumps to the wallet page of the selected tab; the barcode tab is this fragment itself.
    static void openTab(BarcodePayFragment fragment, String tab) {
        // The barcode tab is this screen, so selecting it sends nothing; every other tag becomes a
        // schema in KEY_SCHEMA.
        if (!"barcode".equals(tab)) {
            Bundle extras;
            if ("buscode".equals(tab)) {
                extras = new Bundle();
                extras.putString("KEY_SCHEMA",
                        "alipays://platformapi/startapp?appId=60000098&skipAuth=true&url=%2Fwww%2Foffline_qrcode.html%3Fsource%3DonsitePay%26__webview_options__%3Dsnapshot%253Dno%2526transparentTitle%253Dauto%2526canPullDown%253DNO");
            } else {
                // Any other tag is appended to a fixed schema prefix, so the tag "scan" ends the
                // schema with "&tab=scan".
                extras = new Bundle();
                extras.putString("KEY_SCHEMA",
                        new StringBuilder("alipays://platformapi/startapp?appId=20000056&tab=").append(tab).toString());
            }
            ServiceBridge.getInstance().sendAction(fragment.getContext(), "ACTION_JUMP_SCHEMA", extras);
        }
    }

    /**
     * Can be called from any thread; UpdateLinkRunnable does the view work on the UI thread with
     * both strings.
     */
    static void postCodeUpdate(BarcodePayFragment fragment, String primary, String secondary) {
        fragment.getActivity().runOnUiThread(new UpdateLinkRunnable(fragment, primary, secondary));
    }

    // Animates the code image from its place in the layout into a rotated, enlarged full-screen view.
    static void showFullView(BarcodePayFragment fragment, String codeType, String codeContent, float rotation,
                             ImageView source) {
        if (fragment.fullView == null) {
            fragment.fullView = new FullView(fragment.getActivity());
        }
        // While the animating flag is set, a second call does nothing, so taps during a running
        // expansion are ignored. The flag is set here before any layout work.
        if (!fragment.fullView.animating.get()) {
            FullView fullView = fragment.fullView;
            fullView.animating.set(true);
            fullView.code = codeType;
            fullView.rotationStart = rotation;
            // The full view is added to the activity's content frame at full size only once; later
            // calls reuse the attached instance.
            if (fullView.getParent() == null) {
                FrameLayout contentFrame = (FrameLayout) ((Activity) source.getContext()).getWindow().getDecorView()
                        .findViewById(android.R.id.content);
                contentFrame.addView(fullView, new FrameLayout.LayoutParams(-1, -1));
            }
            // The geometry is computed on the first call and whenever a different source view is
            // expanded. Otherwise the stored pivot, scale and translation, and the icon already
            // placed, are reused.
            if (fullView.animatedIcon == null || fullView.contentView != source) {
                int[] location = new int[2];
                source.getLocationInWindow(location);
                // Adding the padding places the copy over the image area only, not over the view's
                // padded border.
                int sourceX = source.getPaddingLeft() + location[0];
                int sourceY = source.getPaddingTop() + location[1];
                int statusBarHeight = DeviceUtils2.getStatusBarHeight(source.getContext());
                StandAloneLogger.getInstance().logDebug("FullViewAnimation",
                        new StringBuilder("get source view location at ").append(sourceX).append("x").append(sourceY)
                        .toString());
                View contentView = ((Activity) source.getContext()).getWindow().getDecorView()
                        .findViewById(android.R.id.content);
                contentView.getLocationInWindow(location);
                // Margins inside the content frame are relative to that frame, so the frame's own
                // window offset is subtracted from the source position.
                int relativeX = sourceX - location[0];
                int relativeY = sourceY - location[1];
                StandAloneLogger.getInstance().logDebug("FullViewAnimation",
                        new StringBuilder("get source view's relative location at ").append(relativeX).append("x")
                        .append(relativeY).toString());
                int width = source.getWidth() - source.getPaddingLeft() - source.getPaddingRight();
                int height = source.getHeight() - source.getPaddingTop() - source.getPaddingBottom();
                // The pivot is the centre of the image, so rotation and scaling keep the image
                // centred on its own middle.
                fullView.pivotX = width / 2;
                fullView.pivotY = height / 2;
                int sourceCenterY = height / 2 + relativeY;
                StandAloneLogger.getInstance().logDebug("FullViewAnimation",
                        new StringBuilder("x ").append(relativeX).append(" y ").append(relativeY).append(" width ")
                        .append(width).append(" height ").append(height).toString());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.leftMargin = relativeX;
                params.topMargin = relativeY;
                fullView.animatedIcon = new ImageView(source.getContext());
                fullView.addView(fullView.animatedIcon, params);
                // Worked example: an image 600 by 200 gives a ratio of 3. With a content area 1000
                // wide and 1800 high and an edge padding of 40, maxWidth is 1720 and maxHeight is
                // min(573, 920) = 573. The scale is then min(2.87, 2.865) = 2.865, so the fit is
                // limited by the rotated height.
                float ratio = (float) width / height;
                int edgePadding = FullView.dipToPx(source.getContext());
                // The image is rotated, so its width runs along the screen height.
                int maxWidth = contentView.getHeight() - edgePadding * 2;
                int maxHeight = Math.min((int) (maxWidth / ratio), contentView.getWidth() - edgePadding * 2);
                StandAloneLogger.getInstance().logDebug("FullViewAnimation",
                        new StringBuilder("_width ").append(maxWidth).append(" _height ").append(maxHeight).toString());
                // The target centre line includes the status-bar height. translationStart moves
                // the image centre onto that line: with a content height of 1800, a status bar of
                // 60 and a source centre at 400, the image shifts down by 530.
                int screenCenterY = (contentView.getHeight() + statusBarHeight) / 2;
                fullView.scaleStart = Math.min((float) maxWidth / width, (float) maxHeight / height);
                fullView.translationStart = screenCenterY - sourceCenterY;
                fullView.contentView = source;
            }
            String description;
            if ("barcode".equals(codeType)) {
                description = fullView.getResources()
                        .getString(ResourceUtils2.getStringId(fullView.getContext(), "barcode"));
            } else {
                description = fullView.getResources()
                        .getString(ResourceUtils2.getStringId(fullView.getContext(), "qrcode"));
            }
            fullView.animatedIcon.setContentDescription(description);
            // A barcode with text is redrawn for the full view by BarcodeRunnable, posted to run
            // after the icon is laid out. A QR code, or a barcode without text, reuses the source
            // image's drawable as it is.
            if ("barcode".equals(codeType) && !TextUtils.isEmpty(codeContent)) {
                fullView.animatedIcon.post(new BarcodeRunnable(fullView, codeContent));
            } else {
                fullView.animatedIcon.setImageDrawable(source.getDrawable());
            }
            // The source is hidden so only the animated copy is seen moving out of its place.
            source.setVisibility(View.INVISIBLE);
            fullView.animatedIcon.setVisibility(View.VISIBLE);
            fullView.setVisibility(View.VISIBLE);
            // Over 400 ms the copy rotates from 0 to rotationStart, scales from 1 to scaleStart
            // and moves from 0 to translationStart, all at the same time.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(400L);
            fullView.animatedIcon.setPivotX(fullView.pivotX);
            fullView.animatedIcon.setPivotY(fullView.pivotY);
            ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(fullView.animatedIcon, "rotation",
                    0.0f, fullView.rotationStart);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(fullView.animatedIcon, "scaleX",
                    1.0f, fullView.scaleStart);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(fullView.animatedIcon, "scaleY",
                    1.0f, fullView.scaleStart);
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(fullView.animatedIcon, "translationY",
                    0.0f, fullView.translationStart);
            animatorSet.play(rotateAnimator).with(scaleXAnimator).with(scaleYAnimator).with(translateAnimator);
            animatorSet.addListener(new FullViewClickableListener(fullView));
            fullView.animateBackground(0, -1);
            animatorSet.start();
            // The full view takes focus so that BackKeyListener receives the back key while it is
            // shown.
            fullView.setFocusable(true);
            fullView.setFocusableInTouchMode(true);
            fullView.requestFocus();
            fullView.setOnKeyListener(new BackKeyListener(fullView));
        }
    }

    /**
     * Starts a new CodeGenTask only while the fragment is attached; otherwise it logs a warning
     * and leaves refreshTask unchanged.
     */
    final void refreshCode() {
        if (isAdded()) {
            refreshTask = new CodeGenTask(this);
            refreshTask.execute();
            return;
        }
        StandAloneLogger.getInstance().logWarn("StandAlone_Barf",
                "trying to refresh code when fragment is not added. skip");
    }

    /**
     * Only acts when both the view and the activity exist. It shows the overlay, stops clicks on
     * both code images and puts a touch-consuming listener on their container, then wires the
     * confirm, "don't show again", detail and request buttons found by name.
     */
    final void showRiskTips() {
        if (getView() != null && getActivity() != null) {
            riskTipsLayout.setVisibility(View.VISIBLE);
            qrBarContainer.setClickable(false);
            barcodeSizeView.setClickable(false);
            qrcodeSizeView.setClickable(false);
            qrBarContainer.setOnTouchListener(new TouchConsumeListener(this));
            Button confirmBtn = (Button) ResourceUtils2.findViewByName(rootView, getContext(), "risk_confirm_btn");
            TextView viewDetailBtn = (TextView) ResourceUtils2.findViewByName(rootView, getContext(), "view_detail_btn");
            TextView dontShowAgain = (TextView) ResourceUtils2.findViewByName(rootView, getContext(), "dont_show_again");
            TextView requestCollectBtn = (TextView) ResourceUtils2.findViewByName(rootView, getContext(), "request_money_btn");
            confirmBtn.setOnClickListener(new HideTipsClickListener(this));
            dontShowAgain.setOnClickListener(new DismissTipClickListener(this, confirmBtn));
            viewDetailBtn.setOnClickListener(new HelpClickListener(this));
            requestCollectBtn.setOnClickListener(new SchemaClickListener(this));
        }
    }

    /**
     * Returns true only when the value stored under "j" equals "true", ignoring case, and the
     * value under "l" is not "false". For example, j = "TRUE" with l missing gives true, and a
     * missing j gives false.
     */
    private boolean isTipsEnabled() {
        String showTipsSwitch = securityHelper.readString("j");
        String showTipsLocal = securityHelper.readString("l");
        StringBuilder sb = new StringBuilder();
        sb.append("read from standalone: showTipslocal=").append(showTipsLocal)
                .append(", showTipsSwitch:").append(showTipsSwitch);
        return "true".equalsIgnoreCase(showTipsSwitch) && !"false".equalsIgnoreCase(showTipsLocal);
    }

    /**
     * Hides the overlay, removes the touch-consuming listener and makes both code images clickable
     * again.
     */
    private void hideRiskTips() {
        riskTipsLayout.setVisibility(View.GONE);
        qrBarContainer.setOnTouchListener(null);
        barcodeSizeView.setClickable(true);
        qrcodeSizeView.setClickable(true);
    }

    /**
     * Reads the shared StandaloneConfig. When codeReady is false the view uses INVISIBLE, which
     * keeps its layout space. The bitmap is loaded on the calling thread, and only the view update
     * is posted to the UI thread.
     */
    static void updateChannel(BarcodePayFragment fragment) {
        int visibility;
        if (StandaloneConfig.getInstance().codeReady) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        Bitmap icon = StandaloneConfig.loadImage(fragment.getContext(),
                StandaloneConfig.getInstance().userId);
        String channelName = StandaloneConfig.getInstance().appName;
        fragment.getActivity().runOnUiThread(new UpdateBottomTipRunnable(fragment, visibility, icon, channelName));
    }

    /**
     * Here GONE is used when cardOpen is false, so the shortcut area collapses instead of leaving
     * a gap.
     */
    static void updateShortcutChannel(BarcodePayFragment fragment) {
        int visibility;
        if (StandaloneConfig.getInstance().cardOpen) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        Bitmap icon = StandaloneConfig.loadImage(fragment.getContext(),
                StandaloneConfig.getInstance().bankName);
        String shortcutName = StandaloneConfig.getInstance().cardNo;
        fragment.getActivity().runOnUiThread(new UpdateTopTipRunnable(fragment, visibility, shortcutName, icon));
    }

    /**
     * The tips text comes from the config's token field and is shown or made INVISIBLE according
     * to its visible flag.
     */
    static void updateChannelTips(BarcodePayFragment fragment) {
        int visibility;
        if (StandaloneConfig.getInstance().visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        String tipsText = StandaloneConfig.getInstance().token;
        fragment.getActivity().runOnUiThread(new UpdateSubTipRunnable(fragment, visibility, tipsText));
    }

    /**
     * The bridge holds a single callback field, so this replaces any earlier listener with one
     * bound to this fragment.
     */
    static void registerBridgeListener(BarcodePayFragment fragment) {
        ServiceBridge.getInstance().callback = new ActionResultCallback(fragment);
    }

    /**
     * Asks for confirmation with Ensure and Cancel buttons; StopPayListener, bound to this
     * fragment, receives the dialog's answer.
     */
    static void showCloseHint(BarcodePayFragment fragment) {
        NoticeDialog dialog = new NoticeDialog(fragment.getActivity(),
                ResourceUtils2.getString2(fragment.getContext(), "close_hint"),
                ResourceUtils2.getString2(fragment.getContext(), "Ensure"),
                ResourceUtils2.getString2(fragment.getContext(), "Cancel"));
        dialog.listener = new StopPayListener(fragment);
        dialog.show();
    }

    @Override
    public final void onClick(View v) {
        if (v == channelSwitchContainer) {
            String currentKey = StandaloneConfig.getInstance().sessionKey;
            Bundle extras = new Bundle();
            extras.putString("payChannelIndex", currentKey);
            ServiceBridge.getInstance().sendAction(getActivity(), "ACTION_SWITCH_PAY_CHANNEL", extras);
        } else if (v == shortcutChannelContainer) {
            ServiceBridge.getInstance().sendAction(getActivity(), "ACTION_SHORTCUT_SWITCH_CHANNEL", null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        TickTimer.start("CREATE_VIEW");
        // The generator's context is set before InitTask and any refresh can use it.
        OtpGenerator.appContext = getContext();
        // Screen density converts dp to pixels for the corner radii below.
        density = getActivity().getResources().getDisplayMetrics().density;
        this.rootView = inflater.inflate(getResources().getIdentifier("barcodepay_fragment",
            "layout", getActivity().getPackageName()), container, false);
        barcodeSizeView = (ImageView) ResourceUtils2.findViewByName(this.rootView, getContext(), "barcode_sizeimageview");
        qrcodeSizeView = (ImageView) ResourceUtils2.findViewByName(rootView, getContext(),  "qrcode_sizeimageview");
        this.titleBarContainer = (FrameLayout) ResourceUtils2.findViewByName(rootView, getContext(), "titleBarContainer");
        this.tabsContainer = (LinearLayout) ResourceUtils2.findViewByName(rootView, getContext(), "osp_tabs");
        this.memberIcon = (ImageView) ResourceUtils2.findViewByName(rootView, getContext(), "member_icon");
        this.memberText = (TextView) ResourceUtils2.findViewByName(rootView, getContext(), "member_text");
        this.textHintTop = (TextView) ResourceUtils2.findViewByName(rootView, getContext(), "text_hint_top");
        this.textHintLayout = (ViewGroup) ResourceUtils2.findViewByName(rootView, getContext(), "text_hint_layout");
        this.textHintDetail = (TextView) ResourceUtils2.findViewByName(rootView, getContext(), "text_hint_detail");
        this.qrBarContainer = (ViewGroup) ResourceUtils2.findViewByName(rootView, getContext(), "qr_bar_container");
        this.riskTipsLayout = (ViewGroup) ResourceUtils2.findViewByName(rootView, getContext(), "risk_tips_layout");
        this.barcodeText = (TextView) ResourceUtils2.findViewByName(rootView, getContext(), "barcode_text");

        this.channelSwitchContainer = ResourceUtils2.findViewByName(rootView, getContext(), "channel_switch_container");
        this.channelIcon = (ImageView) ResourceUtils2.findViewByName(rootView, getContext(), "channel_icon");
        this.selectedChannelText = (TextView) ResourceUtils2.findViewByName(rootView, getContext(), "selected_channel");
        this.shortcutChannelContainer = ResourceUtils2.findViewByName(rootView, getContext(), "shortcut_channel_container");
        this.shortcutChannelIcon = (ImageView) ResourceUtils2.findViewByName(rootView, getContext(), "shortcut_channel_icon");
        this.shortcutChannelBtn = (TextView) ResourceUtils2.findViewByName(rootView, getContext(), "shortcut_channel_btn");
        this.displayChannelTipsContainer = ResourceUtils2.findViewByName(rootView, getContext(), "display_channel_tips_container");
        this.displayChannelTips = (TextView) ResourceUtils2.findViewByName(rootView, getContext(), "display_channel_tips");

        this.memberContainer = (LinearLayout) ResourceUtils2.findViewByName(rootView, getContext(), "member_container");

        TickTimer.start("new SecurityGuardHelper");
        // Must exist before isTipsEnabled and the member-level read below, since both read from
        // it.
        securityHelper = new SecureDataStore(this.getActivity().getApplication());
        TickTimer.stop("new SecurityGuardHelper");

        windowHelper = new BrightnessManager(getActivity().getWindow());
        // Created here because onResume, onPause and onDestroy all use handler without a null
        // check, so onCreateView must run first.
        handler = new BrightnessHandler(this, windowHelper);
        // The member level is looked up from the stored "g" value. The badge is shown only when
        // that level has a badgeName; otherwise the container is removed from the layout.
        channelInfo = MemberLevel.fromKey(securityHelper.readString("g"));
        if (channelInfo.badgeName != null) {
            memberIcon.setImageResource(ResourceUtils2.getDrawableId(this.getContext(), channelInfo.badgeName));
            memberText.setText(getString(ResourceUtils2.getStringId(getContext(), channelInfo.imageName)));
            // This cast requires the container's background in the layout to be a shape drawable.
            GradientDrawable bgDefault = (GradientDrawable) memberContainer.getBackground();
            bgDefault.setColor(channelInfo.color);
            memberContainer.setVisibility(View.VISIBLE);
        } else {
            memberContainer.setVisibility(View.GONE);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The array holds x,y radius pairs for top-left, top-right, bottom-right and bottom-left,
        // so only the top corners are rounded by 6 dp; at density 3 that is 18 px.
        gradientDrawable.setCornerRadii(new float[] { this.density * 6.0f, this.density * 6.0f,
                                                    this.density * 6.0f, this.density * 6.0f, 0.0f, 0.0f, 0.0f, 0.0f });
        // -1 is 0xFFFFFFFF, opaque white, behind both code images.
        gradientDrawable.setColor(-1);
        this.barcodeSizeView.setBackgroundDrawable(gradientDrawable);
        this.qrcodeSizeView.setBackgroundColor(-1);
        // Tapping the barcode first shows the usage tips, and their callback then expands it; the
        // QR image has its own listener.
        this.barcodeSizeView.setOnClickListener(new UsageTipsClickListener(this));
        this.qrcodeSizeView.setOnClickListener(new QrCodeClickListener(this));
        this.titleBar = new OspTitleBar(getActivity());
        this.titleBarContainer.addView(this.titleBar);
        this.titleBar.getBackBtn().setOnClickListener(new CloseClickListener(this));
        FragmentActivity activity = getActivity();
        // The list is cleared first so a recreated view does not duplicate entries; the five
        // entries appear in the pop-up in this order.
        this.menuItems.clear();
        this.menuItems.add(new MenuItem2(getString(ResourceUtils2.getStringId(activity,
            "payment_setting"))));
        this.menuItems.add(new MenuItem2(getString(ResourceUtils2.getStringId(activity,
            "user_guide"))));
        this.menuItems.add(new MenuItem2(getString(ResourceUtils2.getStringId(activity,
            "turn_off_onsitepay"))));
        this.menuItems.add(new MenuItem2(getString(ResourceUtils2.getStringId(activity,
            "refresh_barcode"))));
        this.menuItems.add(new MenuItem2(getString(ResourceUtils2.getStringId(activity,
            "create_barcode_shortcut"))));
        this.popupMenu = new PopMenu(getActivity(), this.menuItems);
        this.popupMenu.itemClickListener = new MenuItemClickListener(this, activity);
        this.titleBar.getMoreBtn().setOnClickListener(new MorePopupClickListener(this));
        // From API 19 the title bar is padded by the status-bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.titleBar.setPadding(0, DeviceUtils2.getStatusBarHeight(getActivity()), 0, 0);
        }
        // The bus-code tab is added only when the config's secure flag is set, so the scan tab
        // sits at index 1 or 2 depending on that flag.
        this.tabViews.clear();
        this.tabViews.add(addTabView(this.tabsContainer, "barcode", "tab_icon_code", "barcode_pay"));
        if (StandaloneConfig.getInstance().secure) {
            this.tabViews.add(addTabView(this.tabsContainer, "buscode", "bus_code_default",
                "bus_code"));
        }
        this.tabViews.add(addTabView(this.tabsContainer, "scan", "tab_icon_scan", "scan_pay"));
        this.tabViews.add(addTabView(this.tabsContainer, "wave", "tab_icon_sound", "sound_pay"));
        this.tabViews.get(0).setSelected(true);
        int mode = ScreenMode.MODE_ONE;
        int[] switchMap = ScreenMode.copyModes();
        // Whether the overlay starts visible depends on the stored flags read by isTipsEnabled.
        if (isTipsEnabled()) {
            showRiskTips();
        } else {
            hideRiskTips();
        }
        this.rootView.getViewTreeObserver()
            .addOnGlobalLayoutListener(new LayoutListener(this));
        // Started last, after every view and helper above has been set up.
        new InitTask(this).execute();
        TickTimer.stop("CREATE_VIEW");
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        // Cancels the code task and pending message 300, then asks the bridge to stop sending pay
        // results before disconnecting it.
        super.onDestroy();
        if (this.refreshTask != null) {
            this.refreshTask.cancel(true);
        }
        handler.removeMessages(300);
        ServiceBridge.getInstance().sendAction(getContext(), "ACTION_STOP_RECEIVE_PAY_RESULT", null);
        ServiceBridge.disconnect();
    }

    @Override
    public final void onPause() {
        // Restores brightness and releases the wake lock. The hide runnable is delayed by one
        // second, so a quick return cancels it in onResume.
        super.onPause();
        windowHelper.restoreBrightness();
        windowHelper.releaseWakeLock();
        if (this.refreshTask != null) {
            this.refreshTask.cancel(true);
        }
        handler.removeMessages(300);
        ServiceBridge.getInstance().sendAction(getContext(), "ACTION_STOP_RECEIVE_PAY_RESULT", null);
        handler.postDelayed(hideTipsRunnable, 1000L);
    }

    @Override
    public final void onResume() {
        // Message 401 is sent after 500 ms. Tips are only hidden here, never shown, so a disabled
        // setting takes effect on resume, and a fresh code is requested each time.
        super.onResume();
        handler.removeCallbacks(hideTipsRunnable);
        handler.sendEmptyMessageDelayed(401, 500L);
        if (!isTipsEnabled()) {
            hideRiskTips();
        }
        refreshCode();
    }
}
