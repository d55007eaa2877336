/*
 * Builds and drives a membership or fund card detail page from a CardInfoResult. bindCardHeader
 * colours and fills the card header, sets the fund-card flag and title, and styles the title bar.
 * bindAuxiliaryFields then turns the card's auxiliary items into rows, each wired to a click
 * listener chosen by its url. When the card has a background image, taps on the header start a
 * two-half 3D flip between card face and header segment. The flip is coordinated with the listener
 * and runnable classes through the shared fields clickable, flipCount, currentFlipView and the
 * pivot values. bindCardHeader should run before bindAuxiliaryFields and the drawable builders,
 * which read isFundCard and headerColor.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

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
import com.alipay.mobile.alipassapp.biz.core.JsonHelper;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.MemberFirstDetailActivity;
import com.alipay.mobile.alipassapp.ui.widget.KbCardHeaderSegment;
import com.alipay.mobile.alipassapp.ui.widget.MarqueeView;
import com.alipay.mobile.alipassapp.util.DensityUtil2;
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
import java.util.List;

public class CardDetailDelegate extends AppDelegate implements View.OnClickListener {
    /** 会员卡头背景容器 */
    protected ViewGroup headerContainer;
    /**
     * Text face of the card; the flip swaps it with cardFaceImageWrap.
     */
    protected KbCardHeaderSegment headerSegment;
    /**
     * Image face, shown only when the card has a background image; it is the first face shown and
     * the first one flipped.
     */
    protected APRelativeLayout cardFaceImageWrap;
    protected APRoundedImageView cardFaceImage;
    protected APRelativeLayout operationStub;
    protected View buttonWrap;
    protected APTextView statusText;
    protected APTextView opButton;
    protected APTextView purchaseButton;
    protected APTextView rechargeButton;
    protected String headerTitle;
    /**
     * Set only by bindCardHeader; selects the analytics tag prefix used by the rows and their
     * click listeners.
     */
    protected boolean isFundCard;
    protected APFlowTipView emptyView;
    /**
     * ARGB colour taken from primiryField.backgroundColor or the default grey; read by the header
     * segment and by both drawable builders.
     */
    protected int headerColor;
    protected APTitleBar titleBar;
    protected APScrollView scrollView;
    /** TableView数据列表容器 */
    protected APLinearLayout tableViewList;
    /** 优惠标签跑马灯 */
    protected MarqueeView discountMarquee;
    //--------------------------------------------------- Instance Fields
    ActivityApplication activityApplication;
    /** 翻转动画的时长(ms) */
    int animDuration = 200;
    /** X轴中心线 */
    float pivotX = 0f;
    /** Y轴中心线 */
    float pivotY = 0f;
    /** 头部容器宽度的一半 */
    float halfWidth = 0f;
    /** 翻转的次数 */
    int flipCount = 0;
    /** 翻转的当前视图 */
    View currentFlipView = null;
    /** 标记是否可点击（动画进行中为false） */
    boolean clickable = true;

    //--------------------------------------------------- Instance Method
    @Override
    public int getRootLayoutId() {
        return R.layout.kb_card_detail;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The cast requires the hosting context to be a BaseFragmentActivity (the page's presenter);
        // any other context throws ClassCastException here.
        activityApplication = ((BaseFragmentActivity)getContext()).getActivityApplication();
        // Each get(...) result is cast to the widget class the layout is expected to declare;
        // changing a view's type in the layout makes the matching cast throw ClassCastException.
        headerContainer = (ViewGroup) get(R.id.card_header_container);
        emptyView = (APFlowTipView)get(R.id.empty_view);
        cardFaceImageWrap = (APRelativeLayout) get(R.id.card_face_img_wrap);
        cardFaceImage = (APRoundedImageView) get(R.id.card_face_img);
        headerSegment = (KbCardHeaderSegment) get(R.id.card_header_segment);
        operationStub = (APRelativeLayout) get(R.id.operation_stub);
        buttonWrap = get(R.id.btn_wrap);
        purchaseButton = (APTextView) get(R.id.purchase_or_buy_btn);
        rechargeButton = (APTextView) get(R.id.recharge_btn);
        opButton = (APTextView) get(R.id.op_btn);
        statusText = (APTextView) get(R.id.status_tv);
        titleBar = (APTitleBar) get(R.id.kab_card_detail_titlebar);
        tableViewList = (APLinearLayout) get(R.id.table_view_list);
        scrollView = (APScrollView) get(R.id.card_scrollview_wrap);
        discountMarquee = (MarqueeView) get(R.id.discount_privileges_txt);
    }

    /**
     * Picks the listener by item.url: "tel" dials the number held in item.more, "openNative" opens
     * the member detail page from item.more, and any other value goes to TableItemClickListener,
     * which navigates to the url itself.
     */
    private void bindItemClick(final View view, final AuxiliaryItem item, final int position) {
        if (StringUtils.equals("tel", item.url)) {
            view.setOnClickListener(new PhoneItemClickListener(this, item, position, view));
        } else if (StringUtils.equals("openNative", item.url)) {
            view.setOnClickListener(new NativeItemClickListener(this, item, position, view));
        } else {
            view.setOnClickListener(new TableItemClickListener(this, item, position, view));
        }
    }

    /**
     * 根据headerColor创建带描边的圆角Drawable
     */
    protected final GradientDrawable createHeaderDrawable() {
        // Builds a stroke-only rounded rectangle with 10-pixel corners and a 2-pixel border in
        // headerColor, with no fill colour set here, so it must be built after headerColor is
        // assigned.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setState(createPressedDrawable().getState());
        float cornerRadius = 10;
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(2, headerColor);
        return gradientDrawable;
    }

    /**
     * Bind Card Header
     */
    protected void bindCardHeader(CardInfoResult pbInfo) {
        // A missing card or primary field binds nothing and leaves headerColor, headerTitle,
        // isFundCard and the title bar unchanged.
        if (pbInfo == null || pbInfo.primiryField == null) {
            return;
        }
        if (pbInfo.primiryField != null) {
            String headerBgColor = pbInfo.primiryField.backgroundColor;
            if (StringUtils.isNotEmpty(headerBgColor)) {
                // A non-empty colour string is resolved by CommonUtils.resolveBgColor; an empty
                // one falls back to the fixed grey below.
                this.headerColor = CommonUtils.resolveBgColor(headerBgColor);
            } else {
                this.headerColor = Color.parseColor("#D5D8DA");
            }
            // Fund card detection is a case-insensitive match on the primary field type, so
            // "MFUNDCARD" also counts; a null type means member card.
            boolean isFundCard = pbInfo.primiryField.type != null && pbInfo.primiryField.type.equalsIgnoreCase("mFundCard");
            if (isFundCard) {
                this.isFundCard = true;
                this.headerTitle = getContext().getString(R.string.fund_card);
            } else {
                this.headerTitle = getContext().getString(R.string.member_card);
                this.isFundCard = false;
            }
            // initTitleBar reads headerTitle, so it must come after the title is chosen above.
            initTitleBar(pbInfo);
        }

        //-- bind card header
        KbCardHeaderSegment segment = this.headerSegment;
        PrimiryField primiryField = pbInfo.primiryField;
        segment.setHeaderBackground(headerColor);
        segment.cardNameView.setText(primiryField.name);
        segment.cardTypeView.setText(headerTitle);
        segment.integralNameView.setText(primiryField.unitContext);
        segment.integralView.setText(primiryField.integral);
        PassUtils.loadImage2(segment.getContext(), segment.logoView, primiryField.logo, R.drawable.default_logo, 140);

        //有背景图时显示卡面图片，点击卡头可翻转
        if (StringUtils.isNotEmpty(pbInfo.backgroupImg)) {
            ImageBrowserHelper helper = ImageBrowserHelper.getInstance();
            // Asks the image helper for the supported size nearest 340 x 214.3 dp in pixels, then
            // loads the background at that size with default_card_bg as placeholder.
            Size size = helper.getNearestImageSize(DensityUtil2.dip2px(getContext(), 340.0f),
                    DensityUtil2.dip2px(getContext(), 214.3f));
            this.cardFaceImageWrap.setVisibility(View.VISIBLE);
            this.cardFaceImage.setVisibility(View.VISIBLE);
            PassUtils.loadImageWithOptions(getContext(), cardFaceImage, pbInfo.backgroupImg, R.drawable.default_card_bg, size.getWidth(), size.getHeight());
            // Both the image wrap and the header container route taps to onClick, which flips
            // whichever view currentFlipView names.
            this.cardFaceImageWrap.setOnClickListener(this);
            currentFlipView = cardFaceImageWrap;
            // Keeps drawing caches created for animations after they end, since the container's
            // children are rotated on every flip.
            headerContainer.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
            headerContainer.setOnClickListener(this);
        } else {
            // Without a background image only the header segment is shown and no click listener is
            // set here, so the card cannot flip.
            this.headerSegment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bind AuxiliaryFields
     */
    public void bindAuxiliaryFields(CardInfoResult card, ViewGroup tableViewList) {
        // Returns before clearing, so a null or empty list leaves any rows already in
        // tableViewList in place.
        if (card.auxiliaryField == null || card.auxiliaryField.size() == 0) {
            return;
        }
        //-- bind auxiliary fields
        tableViewList.removeAllViews();
        // True when the previous row added was a privilege row; used below to choose the plain
        // row's type.
        boolean isPreTableView = false;
        int position = 0;
        for (final AuxiliaryItem item : (List<AuxiliaryItem>) card.auxiliaryField) {
            // Incremented before use, so positions are 1-based and count every item of both row
            // kinds.
            position++;
            // Items with privilege data become an inflated row holding a flow layout of benefit
            // labels; all others become a plain APTableView.
            if (StringUtils.isNotEmpty(item.privilegeData)) {
                List<AlipassInfo.EinfoFields> benefitList = JsonHelper.parseList(item.privilegeData, AlipassInfo.EinfoFields.class);

                View privilegeView = LayoutInflater.from(getContext()).inflate(R.layout.kb_card_detail_tq_tableview_item, null);
                APTextView leftTextView = (APTextView) privilegeView.findViewById(R.id.left_label);
                APTextView rightTextView = (APTextView) privilegeView.findViewById(R.id.right_label);
                APImageView arrowImageView = (APImageView)privilegeView.findViewById(R.id.arrow);

                O2OFlowLayout beneficialMDTQ = (O2OFlowLayout) privilegeView.findViewById(R.id.flowlayout_benefits_mdtq);
                beneficialMDTQ.setVisibility(View.VISIBLE);
                // If parsing yields no list or an empty one, the whole row is hidden but is still
                // added, given a listener and tagged.
                if(benefitList !=null && !benefitList.isEmpty()){
                    beneficialMDTQ.removeAllViews();
                    privilegeView.setVisibility(View.VISIBLE);
                    for(final AlipassInfo.EinfoFields field : benefitList){
                        String label = field.getLabel();
                        // Labels without text are skipped, so a visible row may end up with an
                        // empty flow layout.
                        if (StringUtils.isEmpty(label)) {
                            continue;
                        }
                        TextView textView = new APTextView(getContext());
                        textView.setTextColor(getContext().getResources().getColor(R.color.orange_f9));
                        textView.setBackgroundResource(R.drawable.orange_rect_bg_with_corner);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        textView.setMaxEms(7);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setSingleLine(true);
                        textView.setText(label);
                        AlipassInfo.More more = field.getMore();
                        // Labels without a More object are not clickable; the others open through
                        // OfferDetailClickListener according to the field's type.
                        if (more == null) {
                            textView.setClickable(false);
                        } else {
                            textView.setOnClickListener(new OfferDetailClickListener(this, field.getType(), more));
                        }

                        beneficialMDTQ.addView(textView);
                    }
                }else {
                    privilegeView.setVisibility(View.GONE);
                }
                leftTextView.setText(item.left);
                rightTextView.setText(item.right);
                // The arrow shows only when the item has a url, though bindItemClick gives the row
                // a listener either way.
                arrowImageView.setVisibility(StringUtils.isNotEmpty(item.url) ? View.VISIBLE : View.GONE);
                bindItemClick(privilegeView, item, position);
                tableViewList.addView(privilegeView);
                // The tag prefix depends on isFundCard, which only bindCardHeader sets; the suffix
                // is the row's 1-based position.
                if(isFundCard){
                    // 基金卡SPM标记
                    SpmMonitorWrap.setViewSpmTag("a5.b17.c26." + position, privilegeView);
                }else{
                    SpmMonitorWrap.setViewSpmTag("a5.b16.c23." + position, privilegeView);
                }
                isPreTableView = true;
            } else {
                APTableView tableView = new APTableView(tableViewList.getContext());
                tableView.setLeftText(item.left);
                tableView.setRightText(item.right);
                // Type 18 is used for a plain row that follows another plain row, and type 16 for
                // the first row or one right after a privilege row. Example with items plain,
                // plain, privilege, plain: 16, 18, privilege row, 16.
                if (tableViewList.getChildCount() != 0 && !isPreTableView) {
                    tableView.setType(18);
                } else {
                    tableView.setType(16);
                }
                // Rows with neither more nor url get no listener and no arrow, a 10-pixel right
                // padding on the right text, and are made unclickable.
                if (StringUtils.isNotEmpty(item.more) || StringUtils.isNotEmpty(item.url)) {
                    bindItemClick(tableView, item, position);
                } else {
                    if (tableView.getRightTextView() != null) {
                        tableView.getRightTextView().setPadding(0, 0, 10, 0);
                    }
                    tableView.setArrowImageVisibility(View.GONE);
                    tableView.setClickable(false);
                }
                tableViewList.addView(tableView);
                if(isFundCard){
                    // 基金卡SPM标记
                    SpmMonitorWrap.setViewSpmTag("a5.b17.c26." + position, tableView);
                }else{
                    SpmMonitorWrap.setViewSpmTag("a5.b16.c23." + position, tableView);
                }
                isPreTableView = false;
            }
        }
    }

    /**
     * Paints a white title bar with black title text set to headerTitle; bindCardHeader calls it
     * only after choosing that title.
     */
    protected void initTitleBar(CardInfoResult card) {
        this.titleBar.getTitlebarBg().setBackgroundColor(Color.WHITE);

        this.titleBar.getImageBackButton().setImageDrawable(getContext().getResources().getDrawable(com.alipay.mobile.ui.R.drawable.title_bar_back_btn));

        this.titleBar.getImageBackButton().setBackgroundResource(R.drawable.titlebar_btn);
        titleBar.getGenericButtonParent().setBackgroundResource(R.drawable.titlebar_btn);
        this.titleBar.getLeftLine().setBackgroundColor(getContext().getResources().getColor(R.color.black_10));

        this.titleBar.setTitleText(headerTitle);
        this.titleBar.getTitleTextView().setTextColor(getContext().getResources().getColor(R.color.black));
    }

    /**
     * 根据headerColor创建pressDrawable背景
     */
    protected final StateListDrawable createPressedDrawable() {
        // Both states share one RoundRectShape with 10-pixel radii on every corner: pressed fills
        // a darker headerColor, not-pressed fills headerColor itself.
        StateListDrawable sd = new StateListDrawable();
        float[] outerRadii = new float[]{
                10f, 10f,
                10f, 10f,
                10f, 10f,
                10f, 10f};
        RoundRectShape rr = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapePress = new ShapeDrawable(rr);
        ShapeDrawable shapeNormal = new ShapeDrawable(rr);

        int color1 = headerColor;
        int color2 = color1 & 0xff000000; // 保留原颜色的透明度Alpha
        // get red color
        int red = (color1 >> 16) & 0xff;
        // get green color
        int green = (color1 >> 8) & 0xff;
        // get blue color
        int blue = color1 & 0xff;
        //减淡系数 ALPHA
        float alpha = 0.8f;
        // Each colour channel is scaled by 0.8 and truncated, while alpha is kept. Example: the
        // default 0xFFD5D8DA gives red 213 to 170, green 216 to 172 and blue 218 to 174, so the
        // result is 0xFFAAACAE.
        red = (int) (red * alpha);
        green = (int) (green * alpha);
        blue = (int) (blue * alpha);
        color2 = color2 | (red << 16);
        color2 = color2 | (green << 8);
        color2 = color2 | blue;
        shapePress.getPaint().setColor(color2);
        shapeNormal.getPaint().setColor(headerColor);

        // The negative attribute matches every state without pressed, so the two entries never
        // overlap.
        sd.addState( new int[]{- android.R.attr.state_pressed}, shapeNormal);
        sd.addState( new int[]{ android.R.attr.state_pressed}, shapePress);
        return sd;
    }

    /**
     * 打开详情页面
     */
    public final void openMoreDetail(final Serializable more) {
        // Starts MemberFirstDetailActivity with the detail object under the "more" extra; both the
        // openNative row listener and the offer-label listener open details this way.
        Intent intent = new Intent(getContext(), MemberFirstDetailActivity.class);
        intent.putExtra("more", more);
        AlipayUtils.startActivity(intent);
    }

    /**
     * 展示{@link #emptyView}，并设置文案
     */
    public final void showEmptyTip(String tipString) {
        // Only the empty view is changed here; other page content keeps its visibility.
        this.emptyView.setVisibility(View.VISIBLE);
        this.emptyView.resetFlowTipType(17);
        this.emptyView.setTips(tipString);
        this.emptyView.setNoAction();
    }

    @Override
    public void onClick(View v) {
        if (!clickable) { //动画未完成，拒绝接收点击事件
            return;
        }
        // The pivot and half width come from headerContainer's current size. They are stored in
        // fields so that the second half, run later by CardFlipRunnable, rotates around the same
        // point.
        pivotX = headerContainer.getWidth() / 2.0f;
        pivotY = headerContainer.getHeight() / 2.0f;
        halfWidth = headerContainer.getWidth() / 2.0f;

        View flipView = currentFlipView;
        // The first half turns the current face from 0 to 90 degrees, ending edge-on, and
        // accelerates as it goes. fillAfter holds the face there until the listener posts the face
        // swap. Each half lasts animDuration, 200 ms.
        Rotate3dAnimation rotation1 = new Rotate3dAnimation(0, 90, pivotX, pivotY, halfWidth, false);
        rotation1.setDuration(animDuration);
        rotation1.setFillAfter(true);
        rotation1.setInterpolator(new AccelerateInterpolator());
        rotation1.setAnimationListener(new CardFlipAnimationListener(this));
        flipView.startAnimation(rotation1);
    }
}
