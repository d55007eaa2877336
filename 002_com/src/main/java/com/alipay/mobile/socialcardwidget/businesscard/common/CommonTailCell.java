/*
 * Shows a tail recommendation row with a round logo, a name and content text, filled from a JSON
 * object in two steps. bindData copies the logo, name, content, id and action fields into the
 * cell's single reusable TailCellModel and stores the click listener. refreshView then loads the
 * logo and renders the name and content only from that model, so bindData must run first. Clicks
 * on the inner cell go through RecommendCellClickListener, which hands that same model to the
 * listener stored by the last bindData.
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.businesscard.common.model.TailCellModel;
import com.alipay.mobile.socialcardwidget.businesscard.common.model.TailCellModel.MODEL_TYPE;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;

import org.json.JSONObject;

/**
 * 尾部推荐单元，展示头像、名字和内容
 * 
 */
public class CommonTailCell extends APLinearLayout {

    /**
     * Both constructors inflate the layout and build the model, so views and model are never null
     * after construction.
     */
    public CommonTailCell(Context context) {
        super(context);
        initView(context);
    }

    public CommonTailCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private APTextView recommendContent;
    private APTextView recommendName;
    private APRoundAngleImageView recommendLogo;
    private View recommendCell;

    /**
     * One model instance is kept for the life of the cell and overwritten on each bindData; click
     * listeners receive this same object.
     */
    TailCellModel model;
    /**
     * Set by bindData and cleared when data is null, so a stale listener never fires for an empty
     * cell.
     */
    TailCellClickListener clickListener;
    /**
     * Shown in the logo view while the image loads.
     */
    private Drawable defaultLogo;

    private void initView(Context context) {
        inflate(context, R.layout.layout_tails, this);
        recommendCell = findViewById(R.id.cell_recommend);
        recommendLogo = (APRoundAngleImageView) findViewById(R.id.cell_recommend_logo);
        recommendName = (APTextView) findViewById(R.id.cell_recommend_name);
        recommendContent = (APTextView) findViewById(R.id.cell_recommend_content);
        model = new TailCellModel();
        defaultLogo = getResources().getDrawable(R.drawable.logo_default);
        // The click handler reads model and clickListener at click time, so it always sees the
        // latest bindData.
        recommendCell.setOnClickListener(new RecommendCellClickListener(this));
    }

    /**
     * 绑定数据
     */
    public void bindData(JSONObject data, MODEL_TYPE type, TailCellClickListener listener) {
        // Every field is reset first, so values from a previous bind cannot leak into a null-data
        // bind.
        model.mType = MODEL_TYPE.DEFAULT; // 类型
        model.mLogo = null; // 头像
        model.mName = null; // 名字
        model.mContent = null;
        model.mCommentId = null;
        model.mAction = null;
        clickListener = null;

        // With null data the fields stay null, and a later refreshView also hides the cell because
        // all three texts are empty.
        if (data == null) { // jsonobject null隐藏对应view
            this.setVisibility(View.GONE);
        } else {
            // optString returns an empty string for a missing key, so absent fields become ""
            // rather than null.
            String logo = data.optString("logo");// 头像
            String name = data.optString("name");// 名字
            // The type is stored only when data is present; otherwise it stays DEFAULT.
            model.mType = type;
            model.mLogo = logo;
            model.mName = name;
            model.mContent = data.optString("content");
            model.mCommentId = data.optString("id");
            model.mAction = data.optString("action");
            clickListener = listener;
        }
    }

    /**
     * 根据model刷新view
     * 
     */
    public void refreshView(MultimediaImageService imageService,
            APImageDownLoadCallback imageDownloadCallback, String bizType) {

        // The cell hides only when logo, name and content are all empty; any one of them keeps it
        // visible.
        if (TextUtils.isEmpty(model.mLogo) && TextUtils.isEmpty(model.mName)
                && TextUtils.isEmpty(model.mContent)) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
            // One dimension is used for both width and height of the requested image, giving a
            // square logo.
            int size = getResources().getDimensionPixelOffset(R.dimen.top_bar_logo_size);
            DisplayImageOptions options = new DisplayImageOptions.Builder().width(size).height(size)
                    .setBizType(bizType).showImageOnLoading(this.defaultLogo).build();

            // The image service gets the caller's callback and biz type; the default logo is shown
            // while loading.
            imageService.loadImage(this.model.mLogo, this.recommendLogo, options,
                    imageDownloadCallback, MultiCleanTag.ID_ICON);
            // The link color style is added just before the name is rendered and reset right
            // after, so it brackets only this name.
            RichTextManager.getInstance().addGlobalStyle("linkColor", "#ff1c1c1c");

            if (!TextUtils.isEmpty(this.model.mName)) {
                String jumpScheme = "";
                // The name is wrapped as a user tag and rendered through the rich text manager
                // rather than set as plain text.
                String nameLink = CommonUtil.buildAlipayUserTag(this.model.mName, jumpScheme);
                RichTextManager.getInstance().setText(recommendName, nameLink);

                this.recommendName.setVisibility(View.VISIBLE);
            } else {
                // The old text is cleared as well as hidden, so a reused cell shows no stale name.
                this.recommendName.setText("");
                this.recommendName.setVisibility(View.GONE);
            }

            RichTextManager.getInstance().resetGlobalStyle();

            // Content is set even when empty, which clears old text before the view is hidden.
            recommendContent.setText(model.mContent);
            if (TextUtils.isEmpty(model.mContent)) {
                recommendContent.setVisibility(View.GONE);
            } else {
                recommendContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the cell's shared model, which the next bindData overwrites.
     */
    public interface TailCellClickListener {
        void onCellClick(TailCellModel model);
    }
}
