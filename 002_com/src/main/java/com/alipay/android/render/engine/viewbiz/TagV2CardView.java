/*
 * Renders a one-row tag card. On the left is a title, shortened to fit when it is longer than 8
 * characters. Beside it is either a row of pill-shaped labels, each added only while it fits the
 * remaining screen width, or a single-line hint. renderData drives each bind: it creates a fresh
 * log buffer, then calls updateViews, which sets labelIds, labelTypes and the spm map. It then
 * calls updateRedPoint, which adds a red_point flag to that map, and finally logState. onExposure
 * later reports the same map, so it reflects the last render.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.ExposureGroup;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.TagV2CardModel;
import com.alipay.android.render.engine.model.TagV2CardModel.Label;
import com.alipay.android.render.engine.service.DiskCacheUtil;
import com.alipay.android.render.engine.utils.ColorUtils;
import com.alipay.android.render.engine.utils.DrawableUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

import java.util.List;
import java.util.Map;

/**
 * @ModelClass: TagV2CardModel
 */
public class TagV2CardView extends LinearLayout implements ExposureListener{
    public static final String LABELS_FILL = "LABELS_FILL";
    public static final String LABELS_STROKE = "LABELS_STROKE";
    public static final String LABELS_TITLE = "LABELS_TITLE";
    public static final String TAG = "TagV2CardView";
    /**
     * Cap, in dp, on the title width that getLabelsView subtracts from the label budget.
     */
    public static final int LEFT_TILTE_MAX_LENGTH = 140;
    /**
     * Pixel width still free for labels; getLabelsView sets it and addLabelView reduces it for
     * each label it accepts.
     */
    private int usedWidth;

    private Context context;
    private View rootView;
    private AUTextView titleView;
    private AUIconView editIcon;
    BadgeView redPointView;
    private LinearLayout labelsLayout;
    TagV2CardModel model;
    private Paint paint = new Paint();
    private Map spmParams;
    private ExposureGroup exposureGroup;

    private String labelIds;
    private String labelTypes;

    /**
     * Debug text collected during one render; renderData replaces it before updateViews, and
     * logState prints it, so the helpers that append to it must run inside renderData.
     */
    private StringBuilder logBuilder;

    /**
     * Views are inflated only when the context is non-null.
     */
    public TagV2CardView(Context context) {
        super(context);
        this.context = context;
        if(this.context != null)
            initView(context);
    }

    /**
     * Fits str into maxTextWidth pixels at textSize, ending it with "..." when it has to be cut.
     * It guesses a length from the first character's width, then grows or shrinks that guess by
     * measuring. Example: maxTextWidth 100 and a "..." width of 10 leave 90; a first character 15
     * wide gives showLength 6, so the builder starts with characters 0 to 5. Empty text, or text
     * that already fits, is returned unchanged.
     */
    private String truncateText(String str,float maxTextWidth,float textSize){
        String result = str;
        if(!TextUtils.isEmpty(str)){
            paint.setTextSize(textSize);
            float textWidth = paint.measureText(str);
            int textLength = str.length();
            LoggerUtils.logDebug(TAG,"measureTextInfo textWidth:"+textWidth+",maxWidth:"+ maxTextWidth);
            if(textWidth>maxTextWidth){
                float ellipsisWidth = paint.measureText("...");
                float showTextWidth = maxTextWidth - ellipsisWidth;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(str.charAt(0));
                int showLength = (int) (showTextWidth / paint.measureText(stringBuilder.toString()));
                // When not even two first-character widths fit, the result is the first character
                // plus "...", whatever its measured width.
                if(showLength <= 1){
                    result = stringBuilder.toString() + "...";
                }else{
                    // Clamped so the append below never reads past the end of str.
                    if(showLength > textLength)
                        showLength = textLength;
                    stringBuilder.append(str, 1, showLength);
                    float currentTextWidth = paint.measureText(stringBuilder.toString());
                    // The loop starts at showLength, the index just past the builder's content,
                    // and removes the first character that pushes the width past showTextWidth.
                    if(currentTextWidth < showTextWidth){//追加:文本的宽度比指定的宽度小，往后追加字符
                        for(int i=showLength;i<textLength;i++){
                            stringBuilder.append(str.charAt(i));
                            if(paint.measureText(stringBuilder.toString())>showTextWidth){
                                stringBuilder.deleteCharAt(stringBuilder.length()-1);
                                break;
                            }
                        }
                        stringBuilder.append("...");
                        result = stringBuilder.toString();
                    }else{//削减:文本的宽度比指定的宽度大，往前削减字符
                        // The last guessed character is always removed first; characters are then
                        // removed backwards until the text fits, and index 0 is never removed.
                        stringBuilder.deleteCharAt(showLength-1);
                        for(int j=showLength-2;j>0;j--){
                            if(paint.measureText(stringBuilder.toString())>showTextWidth){
                                stringBuilder.deleteCharAt(j);
                            }else{
                                break;
                            }
                        }
                        stringBuilder.append("...");
                        result = stringBuilder.toString();
                    }

                }
            }
        }
        return result;
    }

    /**
     * Fills the title, the labels or hint, the spm params and the click handling from model;
     * logBuilder must already exist, as renderData ensures.
     */
    private void updateViews(){
        // Reset so that when no labels are shown the spm map gets null ids and types instead of
        // the previous render's values.
        labelIds = null;
        labelTypes = null;
        if(!TextUtils.isEmpty(model.title)) {
            String title = model.title;
            titleView.setVisibility(View.VISIBLE);

            // Only titles over 8 characters are measured; shorter ones are set as given.
            if (model.title.length() > 8) {
                float textAutoShrinkSize = getResources().getDimension(R.dimen.fh_tag_title_text_size);
                float maxTextWidth = getResources().getDimensionPixelSize(R.dimen.fh_tag_title_max_length);
                title = truncateText(model.title,maxTextWidth,textAutoShrinkSize);
                titleView.setText(title);
            } else {
                titleView.setText(title);
            }

            logBuilder.append("|leftTitle show = ").append(titleView.getText());
            int titleColor = ColorUtils.getThemeColorByKey(model.cardTypeId,"TAGTITLE",true,getResources().getColor(R.color.fh_title));
            titleView.setTextColor(titleColor);
        }else{
            // INVISIBLE rather than GONE, so the empty title still takes its space in the row.
            titleView.setVisibility(View.INVISIBLE);
        }

        labelsLayout.setVisibility(View.VISIBLE);
        List<Label> labels = model.labels;
        // Labels take precedence over the hint; with neither, the label row is hidden.
        if(!ToolsUtils.isEmptyList(labels)) {
            labelsLayout.setVisibility(View.VISIBLE);
            getLabelsView(labels);
        }else if(!TextUtils.isEmpty(model.hint)){
            labelsLayout.setVisibility(View.VISIBLE);
            getHintView();
        }else{
            labelsLayout.setVisibility(View.GONE);
        }
        // Built after getLabelsView so labelIds and labelTypes hold only the labels that fit.
        spmParams = SpmExpHelper.buildCardSpmMap(model,null,labelIds,labelTypes);

        // Without a followAction the card is not clickable and the edit icon is hidden; the
        // listener from an earlier render is also cleared.
        if (!TextUtils.isEmpty(model.followAction)) {
            editIcon.setVisibility(View.VISIBLE);
            rootView.setOnClickListener(new TagV2ClickListener(this, rootView,
                    SpmExpHelper.joinDotted(model.spmId, model.d15282), spmParams));
        } else {
            editIcon.setVisibility(View.GONE);
            rootView.setOnClickListener(null);
        }
    }
    private void initView(Context context){
        rootView = inflate(context, R.layout.fortune_home_view_tag_v2, this);
        titleView = rootView.findViewById(R.id.fh_tv_tag_v2_title);
        labelsLayout = rootView.findViewById(R.id.fh_ll_tag_v2_labels_title);
        editIcon =  rootView.findViewById(R.id.fh_ll_tag_v2_edit_icon);
        redPointView = (BadgeView) findViewById(R.id.fh_bv_tag_red_point);
        redPointView.setStyleAndMsgCount(BadgeStyle.POINT,1);
    }

    /**
     * Unbinds any earlier exposure group before binding one for the current spmId, so each render
     * registers under the card's own id.
     */
    private void registerExposure(String spmId) {
        ExposureTools.unbindExposure(this);
        exposureGroup = ExposureManager.getInstance().obtainExposureGroup(this, spmId);
        ExposureTools.bindExposure(this, exposureGroup);
    }

    /**
     * Returns this card for any key.
     */
    @Override
    public View getView(String s) {
        return this;
    }

    /**
     * Each label adds its obId and obType followed by ";", so two labels give "id1;id2;" with a
     * trailing separator.
     */
    private void appendLabelIds(StringBuilder ids,StringBuilder types,Label label){
        logBuilder.append(label.text).append("_");
        ids.append(label.obId);
        types.append(label.obType);
        ids.append(";");
        types.append(";");
    }

    /**
     * Builds the pill for labels[i] and adds it only if its estimated width is below usedWidth. A
     * label that does not fit is skipped, so a later, shorter label can still be shown.
     */
    private void addLabelView(List<Label> labels,StringBuilder ids,StringBuilder types,int i ) {
        //label
        TextView labelTextView = new TextView(context);
        Label label = labels.get(i);
        String text = labels.get(i).text;
        labelTextView.setText(text);
        labelTextView.setMaxLines(1);
        labelTextView.setPadding(DensityUtil.dip2px(context, 7), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 7), DensityUtil.dip2px(context, 2));
        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        labelTextView.setGravity(Gravity.CENTER);

        int textColor = ColorUtils.getThemeColorByKey(model.cardTypeId,"LABELS_TITLE",true,getResources().getColor(R.color.fh_title));
        labelTextView.setTextColor(textColor);

        int edgeColor = ColorUtils.getThemeColorByKey(model.cardTypeId,"LABELS_STROKE",false,getResources().getColor(R.color.fh_tag_icon_background));
        int bgColor = ColorUtils.getThemeColorByKey(model.cardTypeId,"LABELS_FILL",false,getResources().getColor(R.color.transparent));

        labelTextView.setBackground(DrawableUtils.createRoundedDrawable(edgeColor,1,bgColor,DensityUtil.dip2px(context,180),0));
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (i == 0) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = DensityUtil.dip2px(context, 6);
        }

        labelTextView.setLayoutParams(layoutParams);

        //文本长度测量,宽度足够显示再显示
        float labelWidth;
        // The estimate is 6 dp plus the text width plus 14 dp of horizontal padding, with a
        // further 6 dp margin for labels after the first. At 3 px per dp, a first label with 60 px
        // of text needs 18 + 60 + 42 = 120 px.
        if (i == 0) {
            labelWidth = (DensityUtil.dip2px(context, 6) + labelTextView.getPaint().measureText(label.text) + DensityUtil.dip2px(context, 7) * 2);
        } else {
            labelWidth = (DensityUtil.dip2px(context, 6) + labelTextView.getPaint().measureText(label.text) + DensityUtil.dip2px(context, 6) + DensityUtil.dip2px(context, 7) * 2);
        }

        logBuilder.append("|tagWidth = ").append(labelWidth); logBuilder.append("|canUsedWidth = ").append(usedWidth);
        // The comparison is strict, so a label exactly as wide as the remaining budget is not
        // shown.
        if (usedWidth > labelWidth ) {
            appendLabelIds(ids,types,label);
            labelsLayout.addView(labelTextView);
            usedWidth = usedWidth - (int)labelWidth;
            logBuilder.append("label show : ").append(labelTextView.getText());
        }
    }

    /**
     * Rebuilds the label row: it computes the budget from the screen width and the title width,
     * then offers each label in list order.
     */
    public void getLabelsView(List<Label> labels) {
        labelsLayout.removeAllViews();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();   //屏幕宽度
        Paint paint = new Paint();
        paint.setTextSize(DensityUtil.dip2px(context, 17));
        // The title is measured at a 17 dp text size, plus 1 px, and capped at
        // LEFT_TILTE_MAX_LENGTH dp; a null title counts as empty.
        int leftTitleWidth = (int) paint.measureText(model.title == null ? "" : model.title) + 1;
        if (leftTitleWidth > DensityUtil.dip2px(context, LEFT_TILTE_MAX_LENGTH)) {
            leftTitleWidth = DensityUtil.dip2px(context, LEFT_TILTE_MAX_LENGTH);
        }
        // Budget example at 3 px per dp on a 1080 px screen with the title at its 420 px cap: 1080
        // − 72 − 420 − 30 − 33 − 15 − 15 = 495 px for labels.
        logBuilder.append("|labels render:").append("|ScreenWidth=").append(screenWidth).append(",")
                .append("|leftTitleWidth=").append(leftTitleWidth).append(",");
        //标签显示部分的总宽度，包括左边leftTitleMarginLeft
        usedWidth = screenWidth - DensityUtil.dip2px(context, 12) * 2 - leftTitleWidth -
                DensityUtil.dip2px(context, 10) - DensityUtil.dip2px(context, 11) -
                DensityUtil.dip2px(context, 5) - DensityUtil.dip2px(context, 5);
        logBuilder.append("|canUsedWidthTotal = ").append(usedWidth);

        StringBuilder inIds = new StringBuilder();
        StringBuilder labelType = new StringBuilder();

        logBuilder.append("|labels:");
        for (int i = 0; i < labels.size(); i++) {
            addLabelView(labels,inIds,labelType,i);
        }

        // Only the ids and types of labels actually shown reach the spm map.
        labelIds = inIds.toString();
        labelTypes = labelType.toString();
    }


    /**
     * 主动获取hint
     */
    public void getHintView() {
        // The hint takes the remaining row width through weight 1 and is cut to one line with an
        // ellipsis.
        labelsLayout.removeAllViews();
        TextView hint = new TextView(context);
        hint.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        hint.setText(model.hint);
        logBuilder.append("labels:" + model.hint);
        hint.setEllipsize(TextUtils.TruncateAt.END);
        hint.setMaxLines(1);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        int textColor = ColorUtils.getThemeColorByKey(model.cardTypeId,"HINT_TITLE",true,getResources().getColor(R.color.fh_sub_title));
        hint.setTextColor(textColor);
        labelsLayout.addView(hint);
    }

    /**
     * Entry point for each bind. A null model hides the whole card and leaves exposure
     * registration as it was; otherwise exposure, views, red point and log run in that order.
     */
    public void renderData(TagV2CardModel model) {
        this.model = model;
        if (this.model == null){
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            registerExposure(this.model.spmId);
            // A fresh buffer for each render, so log text from earlier binds is not repeated.
            logBuilder = new StringBuilder();
            updateViews();
            updateRedPoint();
            logState();
        }
    }

    /**
     * Shows the red dot only when redPointSwitch is nonzero and above
     * DiskCacheUtil.getTagRedPointSwitch(), there are no labels, and a followAction exists. It
     * must run after updateViews, which creates the spmParams the red_point flag is written into.
     */
    private void updateRedPoint(){
        if(model.redPointSwitch != 0
                && model.redPointSwitch>DiskCacheUtil.getTagRedPointSwitch()
                && ToolsUtils.isEmptyList(model.labels)
                && !TextUtils.isEmpty(model.followAction)){

            redPointView.setVisibility(VISIBLE);
            spmParams.put("red_point","1");
        }else{
            redPointView.setVisibility(GONE);
            spmParams.put("red_point","0");
        }
    }

    /**
     * Writes one info log line summing up the render and the model's tracking fields, including
     * the current thread.
     */
    private void logState(){
        logBuilder.append("|Title:"+model.title);
        logBuilder.append("|followAction:").append(model.followAction);
        logBuilder.append("|floor: ").append(model.obFloor);
        logBuilder.append("|mtrAbTest: ").append(model.mtrAbTest);
        logBuilder.append("|crowdId: ").append(model.crowdId);
        logBuilder.append("|scm: ").append(model.scm);
        logBuilder.append("|spaceId: ").append(model.spaceId);
        logBuilder.append("|spmId: ").append(model.spmId);
        logBuilder.append("|thread: ").append(Thread.currentThread().toString());
        LoggerUtils.logInfo(TAG,logBuilder.toString());
    }

    @Override
    public void onExposure(String exposureKey) {
        // Reports the spm map as the last render left it, red_point included; while model is null
        // only a warning is logged.
        if(model != null) {
            SpmTrackerEvent event = new SpmTrackerEvent(getContext(), model.spmId, "FORTUNEAPP", spmParams, 2);
            String spmKey = SpmExpHelper.buildSpmId(model.spmId);
            SpmTrackerManager.getInstance().report(spmKey, event);
        }else{
            LoggerUtils.logWarn(TAG, String.format("%s %s %s", "onExposure:contentItem", null, "no valid data found."));
        }
    }
}
