/*
 * Renders a financial-service card made of a header, up to three item rows in a fixed container,
 * an optional recommendation block, and a popup hint that is shown once per user. renderData is
 * the entry point. It settles the model, the spm identifiers and the tracking params, and binds
 * the view to a fresh exposure group. renderItems then fills the item slots and calls refreshPop,
 * and after that the colors and the recommendation section are applied. Popup state carries across
 * calls: popShown and popPairs are read from the disk cache for the current user, shownItemIds
 * holds the obIds on screen, and hidePop writes the shown flag back to that cache.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.Exposure;
import com.alipay.android.render.engine.log.exposure.ExposureGroup;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.FinServiceCardModel;
import com.alipay.android.render.engine.service.DiskCacheUtil;
import com.alipay.android.render.engine.service.UserInfoCacher;
import com.alipay.android.render.engine.utils.ColorUtils;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.render.engine.utils.ViewUtils;
import com.alipay.android.render.engine.viewcommon.DividerView;
import com.alipay.android.render.engine.viewcommon.HeaderView;
import com.alipay.android.render.engine.viewcommon.IOnListViewOnTouchListener;
import com.alipay.android.render.engine.viewcommon.PopupTextView;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AUTextView;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FinServiceCardView extends FrameLayout implements IOnListViewOnTouchListener, ExposureListener {
    /**
     * Log tag shared by every popup-related log line; inflateLayout and renderData pass the same
     * text as a literal.
     */
    public static final String FIN_SERVICE_POP_LINK = "FinServicePopLink";
    private HeaderView headerView;
    private LinearLayout itemContainer;
    private ExposureGroup exposureGroup;
    FinServiceCardModel model;
    /**
     * Holds pairs of (item id, popup text), loaded only while the popup has not been shown for
     * this user, so it keeps its earlier value otherwise. The first field is matched against
     * shownItemIds and the second becomes the popup content.
     */
    private List<Pair<String, CharSequence>> popPairs;
    private boolean popShown;
    private PopupTextView popupView;
    /**
     * Also stored as the popup view's tag when the popup appears, which lets refreshPop detect
     * that a different user is now rendering into this view.
     */
    private String userId;
    View recContentView;
    private AUTextView recTitleView;
    private TextView recSubTitleView;
    private TextView recActionButton;
    private ImageView recPicView;
    private View recBottomLine;
    private View finContainer;
    private DividerView divider;
    /**
     * Last text substituted into the popup pattern; showPop compares against it to skip redundant
     * updates.
     */
    private String popupContent;
    /**
     * Ids of the items rendered in the current pass; renderData clears it before renderItems
     * refills it, and refreshPop reads it.
     */
    private Set<String> shownItemIds = new HashSet();
    /**
     * These remember the item container's padding from a render where its bottom padding was
     * positive, so it can be restored after the no-recommendation path zeroes the bottom padding.
     */
    private int savedPaddingBottom = 0;
    private int savedPaddingTop = 0;

    public FinServiceCardView(Context context) {
        super(context);
        inflateLayout(context);
    }

    /**
     * Ignores its argument and always returns the card itself.
     */
    public View getView(String s) {
        return this;
    }

    /**
     * Called from the constructor, so every cached child reference is set before renderData runs;
     * the log call needs popupView and so must follow the lookups.
     */
    public void inflateLayout(Context context) {
        inflate(context, R.layout.fortune_home_view_fin_service, this);
        this.headerView = (HeaderView) findViewById(R.id.fh_hv_header);
        this.itemContainer = (LinearLayout) findViewById(R.id.ll_fin_item_container);
        this.recTitleView = (AUTextView) findViewById(R.id.tv_recommend_title);
        this.recSubTitleView = (TextView) findViewById(R.id.tv_recommend_sub_title);
        this.recActionButton = (TextView) findViewById(R.id.tv_recommend_action_btn);
        this.recContentView = findViewById(R.id.rl_recommend_content);
        this.recPicView = (ImageView) findViewById(R.id.iv_recommend_pic);
        this.recBottomLine = findViewById(R.id.rec_bottom_line);
        this.finContainer = findViewById(R.id.ll_fin_container);
        this.popupView = (PopupTextView) findViewById(R.id.tv_fin_service_popup);
        this.divider = (DividerView) findViewById(R.id.fh_divider);
        LoggerUtils.logDebug("FinServicePopLink", "Inflate " + getPopInfo());
        // Turning clipping off lets children draw into this view's padding and beyond their
        // parent's bounds.
        setClipToPadding(false);
        setClipChildren(false);
    }

    public void renderData(FinServiceCardModel finServiceCardModel) {
        LoggerUtils.logDebug("FinServicePopLink", "RenderData " + getPopInfo());
        // The card is hidden only when there are neither items nor a recommendation.
        // On this path the model field is not replaced, so the previous model stays.
        if (finServiceCardModel == null || ((finServiceCardModel.contentList == null || finServiceCardModel.contentList.isEmpty()) && finServiceCardModel.recService == null)) {
            setVisibility(View.GONE);
            return;
        }
        this.model = finServiceCardModel;
        // Falls back to a fixed spm id when the model carries none.
        this.spmId = TextUtils.isEmpty(finServiceCardModel.spmId) ? "a315.b3675.c8598" : finServiceCardModel.spmId;
        // Click spm for the recommendation block, built from the card spm id and the model's
        // d22431 segment.
        this.spmUrl = SpmExpHelper.joinWithDot(this.spmId, finServiceCardModel.d22431);
        FinServiceCardModel.FinServiceRecCardModel finServiceRecCardModel = this.model.recService;
        if (finServiceRecCardModel != null) {
            // Tracking params are rebuilt only when a recommendation exists; otherwise spmParams
            // keeps whatever an earlier render left.
            this.spmParams = SpmExpHelper.buildCardSpmMap(finServiceCardModel, finServiceRecCardModel.fagId, finServiceRecCardModel.obId, finServiceRecCardModel.obType);
            if (this.spmParams != null) {
                String sceneCode = finServiceRecCardModel.sceneCode;
                LoggerUtils.replaceTrackingParams(this.spmParams, sceneCode);
                String spaceId = "FORTUNEHOME_SERVICE_SELECTED";
                String scoredSpaceId;
                // A model spaceId with '&' after its first character, such as "k1=v1&k2=v2", is
                // looked up by the recommendation's sceneCode. When the lookup returns null, the
                // fixed default stays. This runs before the spaceId is resolved on the model.
                if (!TextUtils.isEmpty(this.model.spaceId) && this.model.spaceId.indexOf("&") > 0 && (scoredSpaceId = ToolsUtils.getQueryParamValue(this.model.spaceId, sceneCode)) != null) {
                    spaceId = scoredSpaceId;
                }
                this.spmParams.put("space_id", spaceId);
            }
        }
        // These assignments overwrite the model fields in place with the value chosen by the
        // model's own sceneCode, so later readers of the same model object see the resolved
        // strings.
        this.model.scm = resolveParam(this.model.scm, this.model.sceneCode);
        this.model.mtrAbTest = resolveParam(this.model.mtrAbTest, this.model.sceneCode);
        this.model.spaceId = resolveParam(this.model.spaceId, this.model.sceneCode);
        this.shownItemIds.clear();
        setVisibility(View.VISIBLE);
        // The exposure group must exist before renderItems hands it to each item and
        // startRecExposure binds the recommendation into it.
        startExposure();
        this.headerView.setData(this.model, this.model.d15286, false);
        this.userId = UserInfoCacher.getInstance().getCurrentUserId();
        // The clicked-service list is only reloaded while the popup has not yet been shown.
        this.popShown = DiskCacheUtil.hasShowFinServicePopup(this.userId);
        if (!this.popShown) {
            LoggerUtils.logDebug(FIN_SERVICE_POP_LINK, "Pop not show before.");
            this.popPairs = DiskCacheUtil.getClickedFinService(this.userId);
        }
        renderItems();
        this.divider.isHideDivider(this.model.isHideDivider);
        applyTextColors(finServiceCardModel);
        renderRecService(finServiceCardModel);
    }

    String spmId;
    String spmUrl;
    Map spmParams;
    /**
     * Returns the input unchanged when it is empty, when it has no '&' past index 0 (so "&x" stays
     * as is), when sceneCode is empty, or when the lookup yields null.
     */
    private String resolveParam(String value, String sceneCode) {
        String resolved;
        return (TextUtils.isEmpty(value) || value.indexOf("&") <= 0 || TextUtils.isEmpty(sceneCode) || (resolved = ToolsUtils.getQueryParamValue(value, sceneCode)) == null) ? value : resolved;
    }

    private void startExposure() {
        // Unbinding first keeps a reused view from staying attached to the previous group.
        ExposureTools.unbindExposure(this);
        this.exposureGroup = ExposureManager.getInstance().obtainExposureGroup(this, this.spmId);
        ExposureTools.bindExposure(this, this.exposureGroup);
    }

    /**
     * Casts container children 0 to 2 to FINServiceItemView, so the layout must supply at least
     * three of them. With five items, three are rendered. With one item, slot 0 is filled and
     * hideExtraItems(1) hides slots 1 and 2. Slot labels count from 1, as in "finServiceItem_1".
     */
    private void renderItems() {
        int size;
        if (this.model == null || this.model.contentList == null || this.model.contentList.isEmpty()) {
            this.itemContainer.setVisibility(View.GONE);
            size = 0;
        } else {
            this.itemContainer.setVisibility(View.VISIBLE);
            size = Math.min(this.model.contentList.size(), 3);
        }
        int i = 0;
        while (i < size) {
            FINServiceItemView itemView = (FINServiceItemView) this.itemContainer.getChildAt(i);
            FinServiceCardModel.FinServiceItem finServiceItem = (FinServiceCardModel.FinServiceItem) this.model.contentList.get(i);
            this.shownItemIds.add(finServiceItem.obId);
            itemView.loadData(this.userId, this.exposureGroup, this.popShown, this.popPairs, this.spmId, this.model, finServiceItem, this.model.cardTypeId, "finServiceItem_" + (i + 1), i);
            itemView.setVisibility(View.VISIBLE);
            i++;
        }
        hideExtraItems(i);
        // Runs after the loop so shownItemIds already lists every rendered item when the popup
        // candidate is chosen.
        refreshPop();
    }

    /**
     * Unused slots become INVISIBLE, not GONE, so they keep their layout space.
     */
    private void hideExtraItems(int i) {
        if (i < 3) {
            while (i < 3) {
                View childAt = this.itemContainer.getChildAt(i);
                childAt.setVisibility(View.INVISIBLE);
                // Detaches exposure from each hidden slot so a hidden item is no longer bound to
                // the group.
                ExposureTools.unbindExposure(childAt);
                i++;
            }
        }
    }

    /**
     * Each color comes from the theme entry for the card type, falling back to a resource color.
     */
    private void applyTextColors(FinServiceCardModel finServiceCardModel) {
        this.recTitleView.setTextColor(ColorUtils.getThemeColorByKey(finServiceCardModel.cardTypeId, "REC_TITLE", true, getResources().getColor(R.color.col_recommend_title_color)));
        this.recSubTitleView.setTextColor(ColorUtils.getThemeColorByKey(finServiceCardModel.cardTypeId, "REC_SUBTITLE", true, getResources().getColor(R.color.col_recommend_sub_title_color)));
        this.recActionButton.setTextColor(ColorUtils.getThemeColorByKey(finServiceCardModel.cardTypeId, "REC_ACTION_TEXT", true, getResources().getColor(R.color.col_recommend_action_title_color)));
        int defaultBorderColor = getResources().getColor(R.color.col_recommend_action_border_color);
        int borderColor = ColorUtils.getThemeColorByKey(finServiceCardModel.cardTypeId, "REC_ACTION_BORDER", false, defaultBorderColor);
        int defaultFillColor = getResources().getColor(R.color.col_recommend_action_fill_color);
        int fillColor = ColorUtils.getThemeColorByKey(finServiceCardModel.cardTypeId, "REC_ACTION_BACKGROUND", false, defaultFillColor);
        // The button background is changed only when the border or the fill differs from its
        // default. It is changed only when that background is a GradientDrawable, and the stroke
        // is then 1 pixel.
        if (fillColor == defaultFillColor && borderColor == defaultBorderColor) {
            return;
        }
        Drawable background = this.recActionButton.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            gradientDrawable.setStroke(1, borderColor);
            gradientDrawable.setColor(fillColor);
            this.recActionButton.setBackground(gradientDrawable);
        }
    }

    private void renderRecService(FinServiceCardModel finServiceCardModel) {
        FinServiceRecClickListener finServiceRecClickListener;
        FinServiceCardModel.FinServiceRecCardModel finServiceRecCardModel = this.model.recService;
        // Captures padding only while the bottom padding is positive. For example, a layout bottom
        // of 12px is saved as 12; a render without a recommendation sets it to 0; the next render
        // with a recommendation sees 0, keeps the saved 12 and restores it below.
        if (this.itemContainer.getPaddingBottom() > 0) {
            this.savedPaddingBottom = this.itemContainer.getPaddingBottom();
            this.savedPaddingTop = this.itemContainer.getPaddingTop();
        }
        if (finServiceRecCardModel != null) {
            this.finContainer.setBackgroundResource(R.drawable.fh_fin_shop_shadow);
            if (this.savedPaddingBottom != this.itemContainer.getPaddingBottom()) {
                this.itemContainer.setPadding(0, this.savedPaddingTop, 0, this.savedPaddingBottom);
            }
            // The separator line under the recommendation appears only when item rows follow it.
            if (this.model.contentList == null || this.model.contentList.isEmpty()) {
                this.recBottomLine.setVisibility(View.GONE);
            } else {
                this.recBottomLine.setVisibility(View.VISIBLE);
            }
            this.recContentView.setVisibility(View.VISIBLE);
            this.recTitleView.setBoldText(finServiceRecCardModel.title);
            this.recSubTitleView.setText(finServiceRecCardModel.subTitle);
            if (TextUtils.isEmpty(finServiceRecCardModel.action)) {
                this.recActionButton.setVisibility(View.GONE);
            } else {
                this.recActionButton.setText(finServiceRecCardModel.action);
                this.recActionButton.setVisibility(View.VISIBLE);
            }
            ImageLoadUtils.loadImageWithSize(this.recPicView, finServiceRecCardModel.icon, R.drawable.ic_place_holder, R.dimen.di_fin_service_rec_icon_w_h);
            // A listener is attached only when followAction is set; passing null removes a
            // listener left from an earlier render.
            if (!TextUtils.isEmpty(finServiceRecCardModel.followAction)) {
                finServiceRecClickListener = new FinServiceRecClickListener(this, this.recContentView, this.spmUrl, this.spmParams, finServiceRecCardModel);
            } else {
                finServiceRecClickListener = null;
            }
            this.recContentView.setOnClickListener(finServiceRecClickListener);
            // Must run after the action button's visibility is set, because it hides the button on
            // narrow screens whatever the model says.
            hideActionButtonIfNarrow();
            startRecExposure();
            return;
        }
        // Without a recommendation, the shadow background is dropped and the container gets the
        // dimen top padding and zero bottom padding.
        this.recContentView.setVisibility(View.GONE);
        this.finContainer.setBackground(null);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.fin_service_item_padding_top_non_rec);
        this.itemContainer.setPadding(0, dimensionPixelSize, 0, 0);
    }

    /**
     * First clears a popup left visible for another user (tag mismatch, with a null tag read as
     * "null"), or for this user once popShown is true. It then shows the first clicked pair whose
     * id is not on screen and whose text is non-empty. Otherwise it hides a visible popup, which
     * also records the shown flag.
     */
    private void refreshPop() {
        LoggerUtils.logInfo(FIN_SERVICE_POP_LINK, "Pending show pop" + getPopInfo());
        if (this.popupView.getVisibility() == View.VISIBLE && !TextUtils.equals(this.userId, String.valueOf(this.popupView.getTag()))) {
            LoggerUtils.logInfo(FIN_SERVICE_POP_LINK, "User change to B ,A pop is Showing, gone it.");
            this.popupView.setVisibility(View.GONE);
        }
        if (this.popShown && this.popupView.getVisibility() == View.VISIBLE && TextUtils.equals(this.userId, String.valueOf(this.popupView.getTag()))) {
            this.popupView.setVisibility(View.GONE);
            LoggerUtils.logInfo(FIN_SERVICE_POP_LINK, "WTF View reuse,reset state!!!");
        }
        if (TextUtils.isEmpty(this.model.popupMsgPattern)) {
            LoggerUtils.logInfo(FIN_SERVICE_POP_LINK, "PopupMsgPattern is empty,Won`t show pop.");
        } else if (this.popShown) {
            LoggerUtils.logDebug(FIN_SERVICE_POP_LINK, "Has show popup before,won`t show again.");
        } else if (this.popPairs != null && !this.popPairs.isEmpty()) {
            // Example: pairs [(A,"x"),(B,"y")] with shownItemIds {A} select B and show "y"; when
            // every id is on screen, no pair is selected.
            int i = 0;
            Pair<String, CharSequence> pair = null;
            while (true) {
                if (i >= this.popPairs.size()) {
                    break;
                }
                if (!this.shownItemIds.contains(this.popPairs.get(i).first)) {
                    pair = this.popPairs.get(i);
                    break;
                }
                i++;
            }
            if (pair != null && !TextUtils.isEmpty(pair.second)) {
                showPop(pair);
            } else if (this.popupView.getVisibility() == View.VISIBLE) {
                LoggerUtils.logDebug(FIN_SERVICE_POP_LINK, "No pop need show, but pop is showing,gone it!");
                hidePop();
            }
        }
    }

    private void showPop(Pair<String, CharSequence> pair) {
        LoggerUtils.logDebug(FIN_SERVICE_POP_LINK, "Call showPop " + getPopInfo());
        // The owning user is recorded as the tag only at the moment the popup becomes visible.
        if (this.popupView.getVisibility() != View.VISIBLE) {
            this.popupView.setVisibility(View.VISIBLE);
            this.popupView.setTag(this.userId);
        }
        // Identical text skips the pattern substitution and setAutoSplitText.
        if (TextUtils.equals(this.popupContent, pair.second)) {
            LoggerUtils.logDebug(FIN_SERVICE_POP_LINK, "Pop content is same ,Not update!");
        } else {
            updatePopContent(pair);
        }
    }

    /**
     * Hiding also persists the shown flag for the current user, so renderData later reads popShown
     * as true.
     */
    private void hidePop() {
        LoggerUtils.logDebug(FIN_SERVICE_POP_LINK, "Gone pop called" + getPopInfo());
        this.popupView.setVisibility(View.GONE);
        DiskCacheUtil.saveFinCardShowPopupFlag(this.userId, true);
    }

    /**
     * The pair's text is cast to String, so pairs must carry String values; it replaces the "$tag"
     * placeholder in the model's popup pattern.
     */
    private void updatePopContent(Pair<String, CharSequence> pair) {
        String previousContent = this.popupContent;
        this.popupContent = (String) pair.second;
        this.popupView.setAutoSplitText(this.model.popupMsgPattern.replace("$tag", this.popupContent));
        LoggerUtils.logDebug(FIN_SERVICE_POP_LINK, "Update content from " + previousContent + " to :" + this.popupContent);
    }

    /**
     * The recommendation gets its own exposure keyed by its obId, attached to the card's current
     * group after any old binding is removed.
     */
    private void startRecExposure() {
        if (this.model.recService != null) {
            ExposureTools.unbindExposure(this.recContentView);
            FinServiceRecExposure finServiceRecExposure = new FinServiceRecExposure(this);
            Exposure exposure = ExposureManager.getInstance().obtainExposure(finServiceRecExposure, this.model.recService.obId);
            ExposureTools.bindExposureToGroup(this.recContentView, exposure, this.exposureGroup);
        }
    }

    private void hideActionButtonIfNarrow() {
        // Screens narrower than 1080 pixels hide the action button.
        if (getResources().getDisplayMetrics().widthPixels < 1080) {
            this.recActionButton.setVisibility(View.GONE);
        }
    }

    @Override // com.alipay.android.render.engine.viewcommon.IOnListViewOnTouchListener
    public void onActionDown(MotionEvent motionEvent) {
        LoggerUtils.logDebug(FIN_SERVICE_POP_LINK, "onActionDown " + getPopInfo());
        if (this.popupView.getVisibility() == View.VISIBLE) {
            LoggerUtils.logDebug(FIN_SERVICE_POP_LINK, "Popup visibility = TRUE");
            if (ViewUtils.isViewVisibleOnScreen(this.popupView)) {
                hidePop();
                return;
            } else {
                LoggerUtils.logDebug(FIN_SERVICE_POP_LINK, "Not all visible,do nothing.");
                return;
            }
        }
        LoggerUtils.logDebug(FIN_SERVICE_POP_LINK, "Popup visibility = FALSE");
    }

    /**
     * Builds a debug suffix in which any state other than VISIBLE, including INVISIBLE, is printed
     * as "GONE".
     */
    private String getPopInfo() {
        Object[] args = new Object[2];
        args[0] = this.popupView.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE";
        args[1] = Integer.valueOf(this.popupView.hashCode());
        return String.format(",Visibility = %s, hashCode = %s .", args);
    }

    @Override // com.alipay.android.render.engine.log.exposure.itf.ExposureListener
    public void onExposure(String str) {
    }
}
