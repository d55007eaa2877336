/*
 * Builds the card detail screen from a CardInfoResult. initWidget looks up the views, bindCardInfo
 * colors and fills the header and title bar, and bindAuxiliaryFields turns each auxiliary item
 * into a row whose click goes to one of three Auxiliary click listeners chosen by the item's url.
 * bindCardInfo sets bgColor and fundCard, which the drawables, row tags and click logs read later,
 * so it should run first. When the card has a background image, a click flips the card in 3D
 * between that image and the header segment. onClick, FlipAnimationListener, FlipSwapRunnable and
 * FlipEndListener drive the flip through the shared flip fields.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AuxiliaryItem;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PrimiryField;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.alipassapp.biz.util.JsonUtils2;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.MemberFirstDetailActivity;
import com.alipay.mobile.alipassapp.ui.common.IntentDispatcher;
import com.alipay.mobile.alipassapp.ui.common.TagViewFactory;
import com.alipay.mobile.alipassapp.ui.helper2.DeviceChecker;
import com.alipay.mobile.alipassapp.ui.widget.KbCardHeaderSegment;
import com.alipay.mobile.alipassapp.ui.widget.MarqueeView;
import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.common.animation.Rotate3dAnimation;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundedImageView;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the click listener for the card face and the header container, where a click
 * starts a flip.
 */
public class CardDetailDelegate extends AppDelegate implements View.OnClickListener {
    protected ViewGroup cardHeaderContainer;
    protected KbCardHeaderSegment cardHeaderSegment;
    /**
     * ARGB card color set by bindCardInfo; the header, both background builders and the card
     * stroke all take it from here.
     */
    protected int bgColor;
    protected APTextView statusText;
    protected APTextView opButton;
    protected APTitleBar titleBar;
    protected APLinearLayout tableViewList;
    protected APFlowTipView emptyTipView;
    protected APScrollView scrollView;
    protected APRelativeLayout operationStub;
    protected View buttonWrap;
    protected APTextView rechargeButton;
    protected APTextView purchaseButton;
    protected APRoundedImageView cardFaceImage;
    protected APRelativeLayout cardFaceImageWrap;
    protected String title;
    protected MarqueeView marqueeView;
    /**
     * True when primiryField.type is mFundCard. It picks the screen title and the prefix used in
     * row tags and click logs.
     */
    protected boolean fundCard;
    ActivityApplication activityApplication;
    /**
     * Cleared when the first flip half starts and set again when the second half ends, so clicks
     * during a flip are ignored.
     */
    boolean flipAllowed = true;
    /**
     * Duration in milliseconds of each half of the flip, so a full flip takes 400 ms.
     */
    int flipDuration = 200;
    /**
     * Computed at click time from the container size and reused by FlipSwapRunnable, so both
     * halves turn about the same axis.
     */
    float pivotX = 0;
    float pivotY = 0;
    float pivotZ = 0;
    /**
     * Counts face swaps; only its parity matters, and it picks which face is shown next.
     */
    int flipCount = 0;
    /**
     * The view that the next flip rotates away; it stays null until bindCardInfo finds a
     * background image.
     */
    View currentFace = null;

    public CardDetailDelegate() {
    }

    /**
     * Returns a rounded drawable with corner radius 10 and a 2 px stroke in bgColor, so it must be
     * built after bgColor is set. Its state set is copied from a fresh pressed-state drawable, and
     * it gets an opaque white fill only on one specific device model.
     */
    protected final GradientDrawable createCardBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setState(createPressedBackground().getState());
        drawable.setCornerRadius(10);
        if (DeviceChecker.isSameDeviceModel("SAMSUNG", "SCH-I739")) {
            drawable.setColor(0xffffffff);
        }
        drawable.setStroke(2, bgColor);
        return drawable;
    }

    protected void bindCardInfo(CardInfoResult cardInfo) {
        // Without a primary field nothing is bound, so the header keeps its layout defaults.
        if (cardInfo == null || cardInfo.primiryField == null) {
            return;
        }
        PrimiryField primiryField = cardInfo.primiryField;
        if (primiryField != null) {
            String backgroundColor = primiryField.backgroundColor;
            // A non-empty color string is resolved by CommonUtils; otherwise a fixed default color
            // is parsed.
            if (StringUtils.isNotEmpty(backgroundColor)) {
                bgColor = CommonUtils.resolveBgColor(backgroundColor);
            } else {
                bgColor = Color.parseColor("#D5D8DA");
            }
            String typeStr = primiryField.type;
            // The match ignores case, so MFUNDCARD also counts as a fund card.
            boolean fundCard = typeStr != null && typeStr.equalsIgnoreCase("mFundCard");
            if (fundCard) {
                this.fundCard = true;
                title = getContext().getString(R.string.fund_card);
            } else {
                title = getContext().getString(R.string.member_card);
                this.fundCard = false;
            }
            // The title bar is styled only after title is chosen, since applyTitleBar displays it.
            applyTitleBar(cardInfo);
        }

        cardHeaderSegment.setHeaderBackground(bgColor);
        cardHeaderSegment.nameText.setText(primiryField.name);
        cardHeaderSegment.cardTypeText.setText(title);
        cardHeaderSegment.unitText.setText(primiryField.unitContext);
        cardHeaderSegment.integralText.setText(primiryField.integral);
        PassUtils.loadImage(cardHeaderSegment.getContext(), cardHeaderSegment.logoImage, primiryField.logo, R.drawable.default_logo, 140);
        // With a background image, the image face is shown and the card becomes flippable. Without
        // one, only the header segment is shown and no flip listener is set.
        if (StringUtils.isNotEmpty(cardInfo.backgroupImg)) {
            // The 340 by 214.3 dp target is converted to pixels, then snapped by
            // ImageBrowserHelper to its nearest supported size before loading.
            int width = DimenUtils.dpToPx(getContext(), 340);
            int height = DimenUtils.dpToPx(getContext(), 214.3f);
            Size reWH = ImageBrowserHelper.getInstance().getNearestImageSize(width, height);
            cardFaceImageWrap.setVisibility(View.VISIBLE);
            cardFaceImage.setVisibility(View.VISIBLE);

            PassUtils.loadImageWithSize(getContext(), cardFaceImage, cardInfo.backgroupImg, R.drawable.default_card_bg, reWH.getWidth(), reWH.getHeight());

            // The image wrap and the header container both get this delegate as their click
            // listener. currentFace starts as the image, so the first flip turns the image away.
            cardFaceImageWrap.setOnClickListener(this);
            currentFace = cardFaceImageWrap;
            // Keeps the container's drawing cache after animations, which the flip runs on every
            // click.
            cardHeaderContainer.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
            cardHeaderContainer.setOnClickListener(this);
        } else {
            cardHeaderSegment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the title bar a white background, the standard back button drawable and black title
     * text showing title.
     */
    protected void applyTitleBar(CardInfoResult cardInfo) {
        titleBar.getTitlebarBg().setBackgroundColor(Color.WHITE);
        titleBar.getImageBackButton().setImageDrawable(getContext().getResources().getDrawable(com.alipay.mobile.ui.R.drawable.title_bar_back_btn));
        titleBar.getImageBackButton().setBackgroundResource(R.drawable.titlebar_btn);
        titleBar.getGenericButtonParent().setBackgroundResource(R.drawable.titlebar_btn);
        titleBar.getLeftLine().setBackgroundColor(getContext().getResources().getColor(R.color.black_10));
        titleBar.setTitleText(title);
        titleBar.getTitleTextView().setTextColor(getContext().getResources().getColor(R.color.black));
    }

    /**
     * Rebuilds viewGroup with one row per auxiliary item, in list order. Items with privilegeData
     * become an inflated privilege row with tag chips, and all others become an APTableView. cpos
     * is the item's 1-based position, and both the row tag and the click log use it.
     */
    public void bindAuxiliaryFields(CardInfoResult cardInfo, final ViewGroup viewGroup) {
        // With no items it returns before removeAllViews, so rows from an earlier bind stay in
        // place.
        if (cardInfo.auxiliaryField == null || cardInfo.auxiliaryField.size() == 0) {
            return;
        }
        viewGroup.removeAllViews();
        // Records whether the row just added was a privilege row, which decides the type of the
        // next table row.
        boolean hasTQ = false;
        int cpos = 0;
        for (AuxiliaryItem item : cardInfo.auxiliaryField) {
            cpos++;
            if (StringUtils.isNotEmpty(item.privilegeData)) {
                List<AlipassInfo.EinfoFields> privilegeData = JsonUtils2.parseList(item.privilegeData, AlipassInfo.EinfoFields.class);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.kb_card_detail_tq_tableview_item, null);
                APTextView tvTitle = (APTextView) view.findViewById(R.id.left_label);
                APTextView tvContent = (APTextView) view.findViewById(R.id.right_label);
                APImageView ivNext = (APImageView) view.findViewById(R.id.arrow);
                final O2OFlowLayout privilegesContainer = (O2OFlowLayout) view.findViewById(R.id.flowlayout_benefits_mdtq);
                privilegesContainer.setVisibility(View.VISIBLE);
                // A null or empty parsed list hides the row with GONE, but the row is still added,
                // tagged and given a click listener below.
                if (privilegeData != null && !privilegeData.isEmpty()) {
                    privilegesContainer.removeAllViews();
                    view.setVisibility(View.VISIBLE);
                    for (int i1 = 0, size = privilegeData.size(); i1 < size; i1++) {
                        AlipassInfo.EinfoFields ef = privilegeData.get(i1);
                        String lbl = ef.getLabel();
                        // Entries with an empty label produce no chip.
                        if (!StringUtils.isEmpty(lbl)) {
                            APTextView v = TagViewFactory.createTagView(getContext());
                            v.setText(lbl);
                            AlipassInfo.More more = ef.getMore();
                            // A chip without a More is added but not clickable. A chip with a More
                            // gets a BannerClickListener carrying its type and More.
                            if (more == null) {
                                v.setClickable(false);
                                privilegesContainer.addView(v);
                                continue;
                            } else {
                                String type = ef.getType();
                                v.setOnClickListener(new BannerClickListener(this, type, more));
                                privilegesContainer.addView(v);
                            }
                        }
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
                tvTitle.setText(item.left);
                tvContent.setText(item.right);
                // The arrow shows only when the item has a url, yet bindClickListener is called
                // for every privilege row.
                ivNext.setVisibility(StringUtils.isNotEmpty(item.url) ? View.VISIBLE : View.GONE);
                bindClickListener(view, item, cpos);

                viewGroup.addView(view);
                if (fundCard) {
                    // The tag prefix depends on fundCard and the suffix is cpos, so the third item
                    // of a member card gets the member-card prefix followed by 3.
                    SpmMonitorWrap.setViewSpmTag("a5.b17.c26." + cpos, view);
                } else {
                    SpmMonitorWrap.setViewSpmTag("a5.b16.c23." + cpos, view);
                }
                hasTQ = true;
                continue;
            }

            APTableView tableView = new APTableView(viewGroup.getContext());
            tableView.setLeftText(item.left);
            tableView.setRightText(item.right);

            // Type 18 is used only when rows are already present and the previous row was not a
            // privilege row; otherwise 16. For items plain, privilege, plain, plain, the table
            // rows get 16, 16, 18.
            if (viewGroup.getChildCount() != 0 && !hasTQ) {
                tableView.setType(18);
            } else {
                tableView.setType(16);
            }

            // Rows with neither more nor url get no listener, no arrow, and 10 px right padding on
            // the right text. A row with more but no url still reaches bindClickListener and ends
            // in AuxiliaryUrlClickListener.
            if (StringUtils.isNotEmpty(item.more) || StringUtils.isNotEmpty(item.url)) {
                bindClickListener(tableView, item, cpos);
            } else {
                if (tableView.getRightTextView() != null) {
                    tableView.getRightTextView().setPadding(0, 0, 10, 0);
                }
                tableView.setArrowImageVisibility(View.GONE);
                tableView.setClickable(false);
            }

            viewGroup.addView(tableView);
            if (fundCard) {
                SpmMonitorWrap.setViewSpmTag("a5.b17.c26." + cpos, tableView);
            } else {
                SpmMonitorWrap.setViewSpmTag("a5.b16.c23." + cpos, tableView);
            }
            // Reset so that a table row following this one can take type 18.
            hasTQ = false;
        }
    }

    /**
     * Picks the handler from item.url. The literal tel dials item.more, and openNative opens
     * item.more as parsed JSON in the detail activity. Any other value, empty included, is handled
     * as a url.
     */
    private void bindClickListener(View view, AuxiliaryItem item, int pos) {
        if (StringUtils.equals("tel", item.url)) {
            view.setOnClickListener(new AuxiliaryMoreClickListener(this, item, pos, view));
        } else if (StringUtils.equals("openNative", item.url)) {
            view.setOnClickListener(new AuxiliaryNativeClickListener(this, item, pos, view));
        } else {
            view.setOnClickListener(new AuxiliaryUrlClickListener(this, item, pos, view));
        }
    }

    /**
     * Wraps a More in the more extra of an otherwise empty intent and leaves routing to
     * IntentDispatcher.
     */
    static void dispatchMoreIntent(AlipassInfo.More more) {
        Intent intent = new Intent();
        intent.putExtra("more", more);
        IntentDispatcher.getInstance().dispatch(intent);
    }

    /**
     * Reports a row click with the row label under the key title. The event uses the same prefix
     * and position as the view tag set in bindAuxiliaryFields.
     */
    static void logAuxiliaryClick(CardDetailDelegate owner, int position, String title) {
        Map<String, String> args = new HashMap<>();
        args.put("title", title);
        if (owner.fundCard) {
            SpmMonitorWrap.behaviorClick(owner.getContext(), "a5.b17.c26." + position, args);
        } else {
            SpmMonitorWrap.behaviorClick(owner.getContext(), "a5.b16.c23." + position, args);
        }
    }

    // A url without a scheme is treated as a package name and its launch activity is started
    static void openMoreUrl(CardDetailDelegate owner, AlipassInfo.More more) {
        if (more != null && !StringUtils.isBlank(more.getUrl())) {
            String packageName = more.getUrl();
            String url = more.getUrl();
            String scheme;
            if (url == null) {
                scheme = "";
            } else {
                scheme = Uri.parse(url).getScheme();
            }
            if (StringUtils.isNotEmpty(scheme)) {
                AlipayUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                PackageManager packageManager = owner.getContext().getPackageManager();
                Intent intent = null;
                if (packageManager != null) {
                    intent = packageManager.getLaunchIntentForPackage(packageName);
                }
                // When there is no launch intent, for example because the package is not
                // installed, nothing is started.
                if (intent != null) {
                    // Started through the activityApplication captured in initWidget, so
                    // initWidget must have run.
                    owner.activityApplication.getMicroApplicationContext().startActivity(owner.activityApplication, intent);
                }
            }
        }
    }

    /**
     * Opens MemberFirstDetailActivity with the given value in the more extra;
     * AuxiliaryNativeClickListener passes it a parsed More.
     */
    public final void openMoreDetail(Serializable serializable) {
        Intent intent = new Intent(getContext(), MemberFirstDetailActivity.class);
        intent.putExtra("more", serializable);
        AlipayUtils.startActivity(intent);
    }

    /**
     * Shows the empty tip view with the given text and with no action.
     */
    public final void showEmptyTip(String tips) {
        emptyTipView.setVisibility(View.VISIBLE);
        emptyTipView.resetFlowTipType(17);
        emptyTipView.setTips(tips);
        emptyTipView.setNoAction();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The context must be a BaseFragmentActivity or this cast throws. The bind methods and
        // openMoreUrl rely on the fields set here.
        activityApplication = ((BaseFragmentActivity) getContext()).getActivityApplication();
        cardHeaderContainer = (ViewGroup) get(R.id.card_header_container);
        emptyTipView = (APFlowTipView) get(R.id.empty_view);
        cardFaceImageWrap = (APRelativeLayout) get(R.id.card_face_img_wrap);
        cardFaceImage = (APRoundedImageView) get(R.id.card_face_img);
        cardHeaderSegment = (KbCardHeaderSegment) get(R.id.card_header_segment);
        operationStub = (APRelativeLayout) get(R.id.operation_stub);
        buttonWrap = get(R.id.btn_wrap);
        purchaseButton = (APTextView) get(R.id.purchase_or_buy_btn);
        rechargeButton = (APTextView) get(R.id.recharge_btn);
        opButton = (APTextView) get(R.id.op_btn);
        statusText = (APTextView) get(R.id.status_tv);
        titleBar = (APTitleBar) get(R.id.kab_card_detail_titlebar);
        tableViewList = (APLinearLayout) get(R.id.table_view_list);
        scrollView = (APScrollView) get(R.id.card_scrollview_wrap);
        marqueeView = (MarqueeView) get(R.id.discount_privileges_txt);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.kb_card_detail;
    }

    // Starts the first half of the card flip; the faces are swapped when it ends
    @Override
    public void onClick(final View v) {
        // The pivot sits at the container's center, with a z depth of half its width; a 600 by 400
        // container gives pivot 300, 200, 300.
        if (flipAllowed) {
            pivotX = cardHeaderContainer.getWidth() / 2f;
            pivotY = cardHeaderContainer.getHeight() / 2f;
            pivotZ = cardHeaderContainer.getWidth() / 2f;

            // First half of the flip: rotate 0 to 90 degrees with acceleration and fill-after, so
            // the face stays edge-on until FlipSwapRunnable swaps it.
            final Rotate3dAnimation animation = new Rotate3dAnimation(0, 90, pivotX, pivotY, pivotZ, false);
            animation.setDuration(flipDuration);
            animation.setFillAfter(true);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setAnimationListener(new FlipAnimationListener(this));
            currentFace.startAnimation(animation);
        }
    }

    // Pressed state uses the background color darkened to 80%
    protected final StateListDrawable createPressedBackground() {
        StateListDrawable drawable = new StateListDrawable();
        float radius = 10;
        float[] rr = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape roundRectShape = new RoundRectShape(rr, null, null);
        ShapeDrawable pressed = new ShapeDrawable(roundRectShape);
        ShapeDrawable notpressed = new ShapeDrawable(roundRectShape);

        float ratio = .8f;
        // Each RGB channel is scaled by 0.8 and truncated while alpha is kept. For example,
        // 0xFF3366CC gives channels 40, 81 and 163, which is 0xFF2851A3.
        int r = (int) (((bgColor >> 16) & 0xff) * ratio);
        int g = (int) (((bgColor >> 8) & 0xff) * ratio);
        int b = (int) ((bgColor & 0xff) * ratio);
        int alpha = bgColor & 0xff000000;
        int newColor = r << 16 | g << 8 | b | alpha;
        pressed.getPaint().setColor(newColor);
        notpressed.getPaint().setColor(bgColor);

        // The not-pressed entry matches whenever state_pressed is absent, and the pressed entry
        // covers the pressed case.
        drawable.addState(new int[]{-android.R.attr.state_pressed}, notpressed);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        return drawable;
    }

}
