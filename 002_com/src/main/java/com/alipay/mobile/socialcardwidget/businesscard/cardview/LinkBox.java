/*
 * Shows one linked item as a box with an image, a title, up to four description lines and optional
 * right-side tips, with an optional comment text above it. bindData reads the card's template JSON
 * into the text, URL and flag fields, choosing which keys to read by the template id. refreshView
 * later lays out the box for that same template id and pushes those fields into the child views.
 * inflateLayout must have run before either method, because both use the views it looks up. An
 * unknown template id is rewritten to "upgrade", which shows a local icon and a fixed action, and
 * a tap on the box goes to the card's event listener first and then to the router.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.common.CommonTextView;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LinkBox extends BaseCardView implements View.OnClickListener {

    /**
     * Holds styling that bindData passes on to refreshView; the only key used is "mExtStatusText",
     * which maps to the UI tag parsed for rightTopTip in biz015. It is cleared on every bind that
     * has template data.
     */
    private Map extras;

    private CommonTextView commentView;// 公共文字
    private ImageView imageView;// 图片
    private ImageView playIcon;// 视频播放图标
    private TextView titleView;
    private TextView contentView;
    private TextView extCtrlView;
    private TextView extStatusView;
    private TextView desc1View;
    private TextView desc2View;
    private TextView desc3View;
    private LinearLayout textZone;
    private View lineView;
    private View updateTopLine, updateBottomLine;
    private ViewGroup waitNoZone;
    private LinearLayout boxZone;

    /**
     * titleText and descText fill titleView and contentView, rightTip fills extCtrlView and
     * rightTopTip fills extStatusView.
     */
    private String titleText, descText, rightTip, rightTopTip;// 标题
    /**
     * These are shifted by one against the view names: desc2Text goes to desc1View, desc3Text to
     * desc2View and desc4Text to desc3View.
     */
    private String desc2Text, desc3Text, desc4Text;
    private String actionUrl;
    /**
     * Target of a tap on the box; when a template leaves it empty, bindData copies actionUrl into
     * it.
     */
    private String jumpUrl;
    private boolean showPlayIcon;
    private boolean showLine;

    private String imageUrl;
    /**
     * Text for commentView above the box, kept apart from titleText, which is shown inside the
     * box.
     */
    private String title;
    /**
     * Only the value 1 has an effect, and only for biz002, where it switches image loading to
     * smart cropping.
     */
    private int    imgCrop;
    /**
     * Chooses both which JSON keys bindData reads and which layout branch refreshView takes, so
     * the two methods must agree on the same id strings.
     */
    private String templateId;

    /**
     * Placeholder shown while socialLink and socialLogLink images load; set in inflateLayout.
     */
    protected Drawable defaultIcon;


    /**
     * Creates the extras map once; the null check keeps any map already assigned, so clear() and
     * put() in bindData always have a map to work on.
     */
    public LinkBox(Context context) {
        super(context);
        if (extras == null) {
            extras = new HashMap();
        }
    }

    /**
     * Same setup as the one-argument constructor, for inflation from XML attributes.
     */
    public LinkBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (extras == null) {
            extras = new HashMap();
        }

    }

    @Override
    public void bindData(BaseCard card, BaseMenuRouter menuRouter, CardDataChangedListener listener, RelationProcessor relationProcessor) {
        // When the card has no template data, nothing below runs and every field keeps the value
        // from the previous bind.
        JSONObject extInfo = card.getTemplateDataJsonObj();
        templateId = card.templateId;
        if (extInfo != null) {
            // Resets every field and the tip, line and tip-zone views first, so values from an
            // earlier bound card do not show through when the new template leaves a field unset.
            extCtrlView.setVisibility(View.GONE);
            desc2Text = null;
            desc3Text = null;
            desc4Text = null;
            titleText = null;
            descText = null;
            rightTip = null;
            imageUrl = null;
            showPlayIcon = false;
            showLine = false;
            jumpUrl = null;
            title = null;
            rightTopTip = null;
            extras.clear();
            actionUrl = null;
            imgCrop = 0;
            updateTopLine.setVisibility(View.GONE);
            updateBottomLine.setVisibility(View.GONE);
            waitNoZone.setVisibility(View.GONE);
            title = null;
            // Both link templates read their box content from a nested "link" object, while the
            // top-level "title" becomes the comment text.
            if (TextUtils.equals(templateId, "socialLink") || TextUtils.equals(templateId, "socialLogLink")) {
                JSONObject link = extInfo.optJSONObject("link");
                if (link != null) {
                    titleText = link.optString("title");
                    // A missing "thumb" gives imageUrl a single space rather than an empty string;
                    // biz002 and socialLifeRecommend use the same default.
                    imageUrl = link.optString("thumb", " ");
                    jumpUrl = link.optString("action");
                }
                title = extInfo.optString("title");
            } else if (TextUtils.equals(templateId, "biz002")) {
                titleText = extInfo.optString("title");
                descText = extInfo.optString("desc");
                imageUrl = extInfo.optString("img", " ");
            } else if (TextUtils.equals(templateId, "biz008")) {
                imageUrl = extInfo.optString("img");
                titleText = extInfo.optString("name");
                descText = extInfo.optString("desc1");
                desc2Text = extInfo.optString("desc2");
                desc3Text = extInfo.optString("desc3");
                desc4Text = extInfo.optString("desc4");
                // biz008 also leaves the play icon off, so showPlayIcon is true for no template.
                showPlayIcon = false;
            } else if (TextUtils.equals(templateId, "biz015")) {
                imageUrl = extInfo.optString("logo");
                titleText = extInfo.optString("name");
                descText = extInfo.optString("desc1");
                desc2Text = extInfo.optString("desc2");
                rightTip = extInfo.optString("rightTip");
                rightTopTip = extInfo.optString("rightTopTip");
                // A style tag for rightTopTip is stored only when one is parsed; refreshView
                // checks for it both to style extStatusView and to choose between rich and plain
                // text.
                UiTagParser.UiFontConfig uiTag = UiTagParser.getUiTag(extInfo, "rightTopTip");
                if (uiTag != null) {
                    extras.put("mExtStatusText", uiTag);
                }
                // biz015 is the only template that shows the divider line.
                showLine = true;
            } else if (TextUtils.equals(templateId, "lifeImageTitle")) {
                titleText = extInfo.optString("title");
                imageUrl = extInfo.optString("img");
                jumpUrl = extInfo.optString("action");
            } else if (TextUtils.equals(templateId, "socialLifeRecommend")) {
                title = extInfo.optString("title");
                JSONObject life = extInfo.optJSONObject("life");
                if (life != null) {
                    titleText = life.optString("title");
                    descText = life.optString("desc");
                    imageUrl = life.optString("img", " ");
                    jumpUrl = life.optString("action");
                }
            } else {
                // 未知模板，提示升级
                templateId = "upgrade";
                // Rewriting templateId sends this card into the "upgrade" branches here and in
                // refreshView, and titleText becomes the update prompt string.
                titleText = getContext().getString(R.string.please_update_wallet);
            }

            if (!TextUtils.equals(templateId, "upgrade")) {
                // Uses "action" first; if that is empty and "actions" holds exactly one entry with
                // a non-empty "action", that value is used instead. For example, [{"action":"a"}]
                // gives "a", while two entries leave actionUrl empty.
                actionUrl = extInfo.optString("action");
                if (TextUtils.isEmpty(actionUrl) && extInfo.optJSONArray("actions") != null
                        && extInfo.optJSONArray("actions").length() == 1) {
                    JSONObject action = extInfo.optJSONArray("actions").optJSONObject(0);
                    if (action != null && !TextUtils.isEmpty(action.optString("action"))) {
                        actionUrl = action.optString("action");
                    }
                }
            } else {
                // Upgrade cards always get this fixed action instead of any action from the JSON.
                actionUrl = "https://update.example/?nojump=true&from=lowVersionMessage";
            }
            // socialLink, socialLogLink, lifeImageTitle and socialLifeRecommend can set their own
            // jumpUrl; for every other template, or when that value is empty, taps go to
            // actionUrl.
            if (TextUtils.isEmpty(jumpUrl)) {
                jumpUrl = actionUrl;
            }
            // Passes the resolved actionUrl to the base class after the upgrade and single-action
            // fallbacks have been applied.
            setWholeAction(actionUrl);
            // imgCrop stays 0 when the key is absent; optInt also gives 0 when the value cannot be
            // read as a number.
            if (extInfo.has("imgCrop")) {
                imgCrop = extInfo.optInt("imgCrop");
            }
        }
    }

    @Override
    protected void inflateLayout(Context context) {
        // Looks up every child view once so bindData and refreshView can use the fields. box_zone
        // is the only view here that gets this class as click listener.
        inflate(context, R.layout.card_link_box, this);

        commentView = (CommonTextView) findViewById(R.id.publish_comment);

        imageView = (ImageView) findViewById(R.id.link_box_image);
        titleView = (TextView) findViewById(R.id.link_box_title);
        contentView = (TextView) findViewById(R.id.link_box_content);
        boxZone = (LinearLayout) findViewById(R.id.box_zone);
        boxZone.setOnClickListener(this);
        textZone = (LinearLayout) findViewById(R.id.text_zone);
        extCtrlView = (TextView) findViewById(R.id.ext_ctrl);
        playIcon = (ImageView) findViewById(R.id.play_icon);
        desc1View = (TextView) findViewById(R.id.desc1);
        desc2View = (TextView) findViewById(R.id.desc2);
        desc3View = (TextView) findViewById(R.id.desc3);
        lineView = findViewById(R.id.line);
        extStatusView = (TextView) findViewById(R.id.ext_status);
        updateTopLine = findViewById(R.id.update_top_line);
        waitNoZone = (ViewGroup) findViewById(R.id.wait_no_zone);
        updateBottomLine = findViewById(R.id.update_bottom_line);

        defaultIcon = getResources().getDrawable(R.drawable.default_link_icon_160_160);
    }

    @Override
    public void onClick(View v) {

        // The event listener is asked first with the "id_linkbox" tag and jumpUrl; the router
        // jumps only when there is no listener or the listener returns false.
        if (v.getId() == R.id.box_zone) {
            if (mEventListener == null || !mEventListener.onSubViewEventTrigger(mCardData, "id_linkbox", jumpUrl)) {
                BaseCardRouter.jump(mCardData, jumpUrl);
            }
        }
    }

    @Override
    public void refreshView() {

        // tSize is the dip unit used in every applyDimension call below; pSize and qSize are the
        // 12 and 13 dp sizes shared by several branches.
        int tSize = TypedValue.COMPLEX_UNIT_DIP;
        float pSize = 12;
        float qSize = 13;
        DisplayMetrics display = getContext().getResources().getDisplayMetrics();

        // Resets max lines and text gravity on each refresh, because the biz008 and biz015
        // branches lower max lines and the other templates rely on these defaults.
        titleView.setMaxLines(2);
        contentView.setMaxLines(2);
        textZone.setGravity(Gravity.NO_GRAVITY);

        // Defaults for the text-zone margins, the card's top padding and the title line spacing;
        // each branch may override them before they are applied after the branch chain.
        int textZoneMarginLeft = getResources().getDimensionPixelOffset(R.dimen.link_box_text_zone_left_margin);
        int padding = getResources().getDimensionPixelSize(R.dimen.card_container_padding);
        int textZoneMarginRight = 0;
        float titleLineSpacing = 0;
        float linefratio = 1;
        if (TextUtils.equals(templateId, "socialLink")||TextUtils.equals(templateId, "socialLogLink")) {

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) boxZone.getLayoutParams();
            // applyDimension turns dp into pixels by display density, and the int cast truncates;
            // for example, 12 dp at density 2.75 is 33.0 px, giving 33.
            int leftAndRight = (int) TypedValue.applyDimension(tSize, pSize, display);
            int topMargin = (int) TypedValue.applyDimension(tSize, 10, display);
            int bottomMargin;
            // Both cases give a zero bottom margin; the only difference is that with no comment
            // title the card's top padding is set to 0.
            if(TextUtils.isEmpty(title)){
                bottomMargin = (int) TypedValue.applyDimension(tSize, 0, display);
                padding = 0;
            }else{
                bottomMargin = (int) TypedValue.applyDimension(tSize, 0, display);
            }
            layoutParams.setMargins(leftAndRight, topMargin, leftAndRight, bottomMargin);
            boxZone.setLayoutParams(layoutParams);

            boxZone.setBackgroundColor(Color.parseColor("#f8f8f8"));
            boxZone.setGravity(Gravity.CENTER_VERTICAL);
            ViewGroup.MarginLayoutParams imageViewLayoutParams = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
            imageViewLayoutParams.width = (int) TypedValue.applyDimension(tSize, 52, display);
            imageViewLayoutParams.height = (int) TypedValue.applyDimension(tSize, 52, display);
            imageViewLayoutParams.leftMargin = 0;
            imageView.setLayoutParams(imageViewLayoutParams);
            imageView.setVisibility(View.VISIBLE);

            titleView.setTextSize(tSize, 13);
            titleView.setTextColor(Color.BLACK);
            // Only the link templates give the text zone a right margin, equal to its left margin.
            textZoneMarginRight = textZoneMarginLeft;
            // Line-spacing multiplier for the comment text; every other template keeps 1.
            linefratio = 1.2f;

        }  else if (TextUtils.equals(templateId, "socialLifeRecommend")) {

            // Same grey, centred 52 dp box as the link templates, plus a 7 dp gap under the title
            // and a smaller grey description.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) boxZone.getLayoutParams();
            int leftAndRight = (int) TypedValue.applyDimension(tSize, pSize, display);
            int topMargin = (int) TypedValue.applyDimension(tSize, 9, display);
            int bottomMargin = (int) TypedValue.applyDimension(tSize, 10, display);
            layoutParams.setMargins(leftAndRight, topMargin, leftAndRight, bottomMargin);
            boxZone.setLayoutParams(layoutParams);
            boxZone.setBackgroundColor(Color.parseColor("#f8f8f8"));
            boxZone.setGravity(Gravity.CENTER_VERTICAL);
            ViewGroup.MarginLayoutParams imageViewLayoutParams = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
            imageViewLayoutParams.width = (int) TypedValue.applyDimension(tSize, 52, display);
            imageViewLayoutParams.height = (int) TypedValue.applyDimension(tSize, 52, display);
            imageViewLayoutParams.leftMargin = 0;
            imageView.setLayoutParams(imageViewLayoutParams);
            imageView.setVisibility(View.VISIBLE);

            titleView.setTextSize(tSize, 13);
            titleView.setTextColor(Color.BLACK);
            ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams)titleView.getLayoutParams();
            titleParams.setMargins(0,0,0,(int) TypedValue.applyDimension(tSize,7,display));
            titleView.setLayoutParams(titleParams);
            contentView.setTextSize(tSize, pSize);
            contentView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_grey));

        } // img title
        else if (TextUtils.equals(templateId, "lifeImageTitle")) {
            // lifeImageTitle uses the base class's default background selector instead of a flat
            // colour, with a 58 dp square image.
            setDefaultBackgroundSelector(mContext, boxZone);
            ViewGroup.MarginLayoutParams imageViewLayoutParams = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
            imageViewLayoutParams.width = (int) TypedValue.applyDimension(tSize, 58, display);
            imageViewLayoutParams.height = (int) TypedValue.applyDimension(tSize, 58, display);
            imageViewLayoutParams.leftMargin = 0;
            imageView.setLayoutParams(imageViewLayoutParams);
            imageView.setVisibility(View.VISIBLE);

            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(tSize, 14);
            boxZone.setGravity(Gravity.CENTER_VERTICAL);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) boxZone.getLayoutParams();
            int leftAndRight = (int) TypedValue.applyDimension(tSize, pSize, display);
            int topMargin = (int) TypedValue.applyDimension(tSize, 10, display);
            int bottomMargin = (int) TypedValue.applyDimension(tSize, 12, display);
            layoutParams.setMargins(leftAndRight, topMargin, leftAndRight, bottomMargin);
            boxZone.setLayoutParams(layoutParams);
        } else if (TextUtils.equals(templateId, "biz002")) {
            boxZone.setGravity(Gravity.TOP);
            boxZone.setGravity(Gravity.CENTER_VERTICAL);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) boxZone.getLayoutParams();
            int leftAndRight = (int) TypedValue.applyDimension(tSize, pSize, display);
            int topMargin = 0;
            // The int cast truncates the fractional dp values; for example, 12.6 dp at density 3
            // is 37.8 px, giving 37.
            int bottomMargin = (int) TypedValue.applyDimension(tSize, 12.6f, display);
            layoutParams.setMargins(leftAndRight, topMargin, leftAndRight, bottomMargin);
            boxZone.setLayoutParams(layoutParams);
            boxZone.setBackgroundResource(0);
            int width = getResources().getDimensionPixelOffset(R.dimen.top_bar_logo_size);
            int leftMargin = getResources().getDimensionPixelOffset(R.dimen.top_bar_text_left_padding);
            textZoneMarginLeft = (int) TypedValue.applyDimension(tSize, 11.6f, display);
            padding = (int) TypedValue.applyDimension(tSize, 10f, display);
            // Extra title line spacing in pixels; it is applied to titleView after the branch
            // chain, and every other template uses 0.
            titleLineSpacing = TypedValue.applyDimension(tSize, 3f, display);
            ViewGroup.MarginLayoutParams imageViewLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            imageViewLayoutParams.width = (int) TypedValue.applyDimension(tSize, 76.6f, display);
            imageViewLayoutParams.height = imageViewLayoutParams.width;
            // The image is pushed right by the sum of the logo size and the text left padding read
            // just above.
            imageViewLayoutParams.leftMargin = leftMargin + width;
            imageViewLayoutParams.rightMargin = 0;
            imageViewLayoutParams.bottomMargin = 0;
            imageViewLayoutParams.topMargin = 0;
            imageView.setLayoutParams(imageViewLayoutParams);
            imageView.setVisibility(View.VISIBLE);

            titleView.setTextSize(tSize, 16);
            titleView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black));
            contentView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_grey));
            contentView.setTextSize(tSize, qSize);
        } else if (TextUtils.equals(templateId, "biz008")) {
            // biz008 uses a tall 76×106 dp image aligned to the top, with single-line title and
            // content and three grey description lines.
            boxZone.setGravity(Gravity.TOP);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) boxZone.getLayoutParams();
            int leftAndRight = (int) TypedValue.applyDimension(tSize, pSize, display);
            int topMargin = (int) TypedValue.applyDimension(tSize, 3, display);
            int bottomMargin = (int) TypedValue.applyDimension(tSize, 12, display);
            layoutParams.setMargins(leftAndRight, topMargin, leftAndRight, bottomMargin);
            boxZone.setLayoutParams(layoutParams);
            boxZone.setBackgroundResource(0);
            ViewGroup.MarginLayoutParams imageViewLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            imageViewLayoutParams.width = (int) TypedValue.applyDimension(tSize, 76, display);
            imageViewLayoutParams.height = (int) TypedValue.applyDimension(tSize, 106, display);
            imageViewLayoutParams.leftMargin = 0;
            imageView.setLayoutParams(imageViewLayoutParams);
            imageView.setVisibility(View.VISIBLE);
            titleView.setTextSize(tSize, 15);
            titleView.setTextColor(Color.parseColor("#1c1c1c"));
            titleView.setMaxLines(1);
            contentView.setTextSize(tSize, pSize);
            contentView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black));
            contentView.setMaxLines(1);
            desc1View.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_grey));
            desc1View.setTextSize(tSize, pSize);
            desc2View.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_grey));
            desc2View.setTextSize(tSize, pSize);
            desc3View.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_grey));
            desc3View.setTextSize(tSize, pSize);
        } else if (TextUtils.equals(templateId, "biz015")) {//img title desc1 ext_ctrl
            boxZone.setGravity(Gravity.CENTER_VERTICAL);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) boxZone.getLayoutParams();
            int leftAndRight = (int) TypedValue.applyDimension(tSize, pSize, display);
            int topMargin = (int) TypedValue.applyDimension(tSize, 3, display);
            int bottomMargin = (int) TypedValue.applyDimension(tSize, 12, display);
            // biz015 leaves the right margin at 0, unlike the other templates, which use equal
            // left and right margins.
            layoutParams.setMargins(leftAndRight, topMargin, 0, bottomMargin);
            boxZone.setLayoutParams(layoutParams);
            boxZone.setBackgroundResource(0);
            ViewGroup.MarginLayoutParams imageViewLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            imageViewLayoutParams.width = (int) TypedValue.applyDimension(tSize, 76, display);
            imageViewLayoutParams.height = (int) TypedValue.applyDimension(tSize, 76, display);
            imageViewLayoutParams.leftMargin = 0;
            imageView.setVisibility(View.VISIBLE);
            imageView.setLayoutParams(imageViewLayoutParams);
            titleView.setTextSize(tSize, 14);
            titleView.setTextColor(Color.BLACK);
            titleView.setMaxLines(2);

            contentView.setTextSize(tSize, qSize);
            contentView.setTextColor(Color.BLACK);
            contentView.setMaxLines(1);
            desc1View.setTextSize(tSize, qSize);
            desc1View.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_grey));
            extCtrlView.setTextSize(tSize, 23);
            extCtrlView.setTextColor(Color.BLACK);
            extStatusView.setTextSize(tSize, 15);
            extStatusView.setBackgroundColor(Color.TRANSPARENT);
            extStatusView.setBackgroundResource(0);

            // Applies the style tag saved by bindData: the font size in pixels when positive, the
            // text colour when present, and a GradientDrawable background when there is a
            // background colour or a border. A border is drawn only with a positive width and a
            // colour; for example, width 2 with no colour gives no stroke.
            UiTagParser.UiFontConfig statusConfig = (UiTagParser.UiFontConfig) extras.get("mExtStatusText");
            if (statusConfig != null) {
                if (statusConfig.getFontSize(getContext()) > 0) {
                    extStatusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusConfig.getFontSize(getContext()));
                }
                if (!TextUtils.isEmpty(statusConfig.getForgroundColorStr())) {
                    extStatusView.setTextColor(Color.parseColor(statusConfig.getForgroundColorStr()));
                }
                GradientDrawable gradientDrawable = null;
                if (!TextUtils.isEmpty(statusConfig.getBackgroundColorStr())) {
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor(statusConfig.getBackgroundColorStr()));
                }
                if (statusConfig.getBorderWidthPx() > 0 && !TextUtils.isEmpty(statusConfig.getBorderColorStr())) {
                    if (gradientDrawable == null) {
                        gradientDrawable = new GradientDrawable();
                    }
                    gradientDrawable.setStroke(statusConfig.getBorderWidthPx(), Color.parseColor(statusConfig.getBorderColorStr()));
                }
                if (gradientDrawable != null)
                    extStatusView.setBackgroundDrawable(gradientDrawable);

            }
        } else if (TextUtils.equals(templateId, "upgrade")) {
            // The upgrade layout shows a 40 dp local update icon, indented 56 dp, between the top
            // and bottom divider lines.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) boxZone.getLayoutParams();
            int leftMargin = (int) TypedValue.applyDimension(tSize, 56, display);
            int topMargin = (int) TypedValue.applyDimension(tSize, 0, display);
            int rightMargin = (int) TypedValue.applyDimension(tSize, 18, display);
            int bottomMargin = (int) TypedValue.applyDimension(tSize, 0, display);

            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

            ViewGroup.MarginLayoutParams imageViewLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            imageViewLayoutParams.width = (int) TypedValue.applyDimension(tSize, 40, display);
            imageViewLayoutParams.height = (int) TypedValue.applyDimension(tSize, 40, display);
            imageViewLayoutParams.leftMargin = 0;
            imageView.setVisibility(View.VISIBLE);
            // The icon is loaded here because the network image load further down is skipped for
            // upgrade cards.
            ImgResLoadUtil.loadResSync(imageView, R.drawable.icon_update);
            titleView.setTextColor(Color.parseColor("#1c1c1c"));
            titleView.setTextSize(tSize, 14);
            boxZone.setLayoutParams(layoutParams);
            boxZone.setBackgroundResource(0);
            boxZone.setGravity(Gravity.CENTER_VERTICAL);
            updateTopLine.setVisibility(View.VISIBLE);
            updateBottomLine.setVisibility(View.VISIBLE);
        }
        // Applied for every template, with the margins left by the branch above or by the
        // defaults.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textZone.getLayoutParams();
        layoutParams.setMargins(textZoneMarginLeft, 0, textZoneMarginRight, 0);
        textZone.setLayoutParams(layoutParams);
        // Only a top padding is set; it is 0 for link cards that have no comment title.
        setPadding(0, padding, 0, 0);
        //文本（名称，标题）
        titleView.setLineSpacing(titleLineSpacing, 1);

        // The comment text is shown only when the JSON supplied a top-level title. When the card
        // is unfolded it has no line limit and no fold toggle; otherwise it is cut to 6 lines and
        // the toggle depends on the source tag.
        if (!TextUtils.isEmpty(title)) {
            commentView.setVisibility(View.VISIBLE);
            commentView.setCardData(mCardData);
            commentView.setText(title, getCardData().getLinkTagMap());
            commentView.getTextView().setLineSpacing(0, linefratio);
            commentView.setIsFold(!mTVUnfold);
            if (mTVUnfold) {
                commentView.setSupportUnFold(false);
                commentView.setMaxLines(Integer.MAX_VALUE);
            } else {
                commentView.setMaxLines(6);
                commentView.setSupportUnFold(BaseHelperUtil.isSupportUnfoldText(mSourceTag));//设置当前卡片是否支持‘展开/收起全文’功能
            }
            commentView.setCanCopy(true);
            // Jumping from the comment text is turned off when whole-card clicks are shielded.
            commentView.setCanJump(!mShieldWholeClick);//屏蔽整卡跳
            commentView.setLink(actionUrl);
            commentView.setCardEventListener(mEventListener);
        } else {
            commentView.setVisibility(View.GONE);
        }

        // Each text below follows the same rule: a non-empty value is set through the rich-text
        // manager and shown, and a null or empty value hides the view.
        if (!TextUtils.isEmpty(titleText)) {//标题
            RichTextManager.getInstance().setText(titleView, titleText);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(descText)) {//描述
            RichTextManager.getInstance().setText(contentView, descText);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rightTip)) {//右侧提示
            RichTextManager.getInstance().setText(extCtrlView, rightTip);
            extCtrlView.setVisibility(View.VISIBLE);
        } else {
            extCtrlView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightTopTip)) {//右上角提示
            // With a style tag the text is set as plain text, so only the tag's font, colours and
            // background apply; without one it goes through the rich-text manager.
            if (extras.get("mExtStatusText") == null) {
                RichTextManager.getInstance().setText(extStatusView, rightTopTip);
            } else {
                extStatusView.setText(rightTopTip);
            }
            extStatusView.setVisibility(View.VISIBLE);
        } else {
            extStatusView.setVisibility(View.GONE);
        }

        // The tip zone is hidden only when both right-side tips are hidden.
        if (extStatusView.getVisibility() == View.GONE && extCtrlView.getVisibility() == View.GONE) {
            waitNoZone.setVisibility(View.GONE);
        } else {

            waitNoZone.setVisibility(View.VISIBLE);
        }

        // desc2Text fills desc1View; the next two blocks follow the same one-step shift.
        if (!TextUtils.isEmpty(desc2Text)) {//描述1
            RichTextManager.getInstance().setText(desc1View, desc2Text);
            desc1View.setVisibility(View.VISIBLE);
        } else {
            desc1View.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(desc3Text)) {//描述2
            RichTextManager.getInstance().setText(desc2View, desc3Text);
            desc2View.setVisibility(View.VISIBLE);
        } else {
            desc2View.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(desc4Text)) {//描述3
            RichTextManager.getInstance().setText(desc3View, desc4Text);
            desc3View.setVisibility(View.VISIBLE);
        } else {
            desc3View.setVisibility(View.GONE);
        }
        // Upgrade cards skip this block because their icon is already loaded as a local resource.
        if (!TextUtils.equals(templateId, "upgrade")) {
            if (getMultimediaImageService() != null) {
                // Requests the image at the size set in the branch above. A width or height that
                // is not positive, such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), falls back to
                // link_box_image_size for both.
                ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();//获取图片具体大小
                int width = layoutParams1.width;
                int height = layoutParams1.height;
                if (height <= 0 || width <= 0) {
                    height = getResources().getDimensionPixelOffset(R.dimen.link_box_image_size);
                    width = getResources().getDimensionPixelOffset(R.dimen.link_box_image_size);
                }
                DisplayImageOptions options;
                // Link cards use defaultIcon as the loading placeholder; biz002 with imgCrop 1
                // uses smart crop with a centred region crop as second choice; every other
                // template uses the base class's loading drawable.
                if(TextUtils.equals(templateId, "socialLink")||TextUtils.equals(templateId, "socialLogLink")){
                    options = new DisplayImageOptions.Builder().width(width).height(height).showImageOnLoading(defaultIcon).build();
                }else if (imgCrop == 1 && TextUtils.equals(templateId, "biz002")) {
                    options = new DisplayImageOptions.Builder().width(width).height(height)
                            .imageScaleType(CutScaleType.SMART_CROP)
                            .setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_CENTER)
                            .showImageOnLoading(mDefaultLoadDrawable).build();
                } else {
                    options = new DisplayImageOptions.Builder().width(width).height(height).showImageOnLoading(mDefaultLoadDrawable).build();
                }
                loadImage(imageUrl, imageView, options, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);//加载图片
            } else {
                // Without an image service, a local drawable is shown instead of loading imageUrl:
                // the link icon for link cards and a generic image for the others.
                if(TextUtils.equals(templateId, "socialLink")||TextUtils.equals(templateId, "socialLogLink")){
                    ImgResLoadUtil.loadResSync(imageView, R.drawable.default_link_icon_160_160);
                }else{
                    imageView.setImageResource(R.drawable.default_image_drawable);
                }
            }

            imageView.setVisibility(View.VISIBLE);
        }
        // These two flags are set only in bindData, and showLine is true only for biz015.
        playIcon.setVisibility(showPlayIcon ? View.VISIBLE : View.GONE);
        lineView.setVisibility(showLine ? View.VISIBLE : View.GONE);
    }

}
