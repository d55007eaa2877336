/*
 * Shows one menu entry from a JSON object as an icon, a label and a badge dot, and routes taps on
 * it. setData stores the object and fills the name, image and badge; the click handler later reads
 * its "url", "name", "tag" and flag keys. The JSON object is held by reference, and
 * handleFriendBizHandle removes keys from it, so any other holder of the same object sees that
 * change. Images load through the multimedia image service, with a default drawable chosen by the
 * "FRIEND" tag.
 */
package com.alipay.android.phone.discovery.o2ohome.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.CurAreaCodeMgr;
import com.alipay.android.phone.discovery.o2ohome.util.MultiMediaHelper;
import com.alipay.android.phone.discovery.o2ohome.util.OpenPageHelper;
import com.alipay.android.phone.discovery.o2ohome.util.UrlCoderHelper;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.commonbiz.image.plugin.RoundImagePlugin;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

public class CategoryCellView extends RelativeLayout {
    /**
     * Suffix appended to classify URLs on click; set by setData.
     */
    String clickParam;
    private ImageView icon;
    JSONObject jsonData;
    OnCellViewClick onClickCallback = null;
    private BadgeView redPoint;
    private RoundImagePlugin roundImagePlugin;
    private TextView text;

    public interface OnCellViewClick {
        void onClick(String str);
    }

    public CategoryCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CategoryCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CategoryCellView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Cells tagged "FRIEND" fall back to their own placeholder, and all other cells use the
     * general one.
     */
    private int getDefaultIconId() {
        return TextUtils.equals(getTag(), "FRIEND") ? R.drawable.category_friend
                : R.drawable.category_def;
    }

    /**
     * Clears the one-time marks after a flagged friend cell is tapped: the badge is reset to no
     * dot. "ext_imageUrlNew" must be removed before setCategoryImage runs, because that method
     * picks the new URL whenever the key is present; afterwards it falls back to "imageUrl".
     */
    final void handleFriendBizHandle() {
        if (jsonData != null) {
            if (jsonData.containsKey("ext_showRedHot")) {
                jsonData.remove("ext_showRedHot");
                redPoint.setStyleAndMsgCount(BadgeStyle.POINT, 0);
            }
            if (jsonData.containsKey("ext_imageUrlNew")) {
                jsonData.remove("ext_imageUrlNew");
                setCategoryImage();
            }
        }
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_category_cell, this, true);
        this.text = (TextView) findViewById(R.id.text);
        this.icon = (ImageView) findViewById(R.id.icon);
        this.redPoint = (BadgeView) findViewById(R.id.red_point);
        this.roundImagePlugin = new RoundImagePlugin();
        // The corner radius is half the icon width in both directions, so an icon as tall as it is
        // wide is drawn round.
        this.roundImagePlugin.setRoundHeight(getResources().getDimensionPixelSize(
                R.dimen.category_icon_width) / 2);
        this.roundImagePlugin.setRoundWidth(getResources().getDimensionPixelSize(
                R.dimen.category_icon_width) / 2);
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (jsonData != null && jsonData.containsKey("url")) {
                    String gotoUrl = jsonData.getString("url");
                    // Only the decoded copy is tested and extended; the other branch opens the raw
                    // stored URL.
                    gotoUrl = UrlCoderHelper.decoderUtf8(gotoUrl);

                    // Classify links are alipay-scheme URLs that contain the classify target after
                    // the first character. They get the click suffix, the encoded display name
                    // and, when known, the current area code; for example, the name "Food" appends
                    // "&categoryShowName=Food".
                    if (!TextUtils.isEmpty(gotoUrl)
                            && gotoUrl.startsWith("alipay")
                            && gotoUrl.indexOf("appId=20000238&target=classify") > 0) {
                        gotoUrl += clickParam;
                        if (jsonData.containsKey("name")) {

                            gotoUrl += "&categoryShowName=";
                            gotoUrl += UrlCoderHelper.encoderUtf8(jsonData.getString("name"));
                            String adCode = CurAreaCodeMgr.getInstance().getAdCode();
                            if (!TextUtils.isEmpty(adCode)) {
                                gotoUrl += "&ext_adCode=" + adCode;
                            }
                        }
                        OpenPageHelper.goUrl(gotoUrl);
                        // Returning here skips the friend badge handling below for classify links.
                        return;
                    } else {
                        OpenPageHelper.goUrl(jsonData.getString("url"));
                    }
                }
                // Reached after any other URL has been opened, or when there is no URL. Only a
                // flagged "FRIEND" cell clears its marks and notifies the callback with its tag.
                if (TextUtils.equals(getTag(), "FRIEND") && isHasRedHot()) {
                    handleFriendBizHandle();
                    if (CategoryCellView.this.onClickCallback != null) {
                        CategoryCellView.this.onClickCallback.onClick(getTag());
                    }
                }
            }
        });
    }

    private void setCategoryName() {
        if (this.jsonData.containsKey("name")) {
            this.text.setText(this.jsonData.getString("name"));
        } else {
            this.text.setText("");
        }
    }

    /**
     * Returns a String and so overrides View.getTag(). It yields "" when there is no data or no
     * "tag" key, and "" never equals "FRIEND".
     */
    public String getTag() {
        if (this.jsonData == null || !this.jsonData.containsKey("tag")) {
            return "";
        }
        return this.jsonData.getString("tag");
    }

    /**
     * Missing data or a missing key counts as false.
     */
    public boolean isHasRedHot() {
        if (this.jsonData == null || !this.jsonData.containsKey("ext_showRedHot")) {
            return false;
        }
        return this.jsonData.getBoolean("ext_showRedHot").booleanValue();
    }

    public boolean isValid() {
        return this.jsonData != null;
    }

    /**
     * Requires non-null jsonData; setData, handleFriendBizHandle and CategoryView.updateCell each
     * check for it before calling.
     */
    public void setCategoryImage() {
        MultimediaImageService imageService = (MultimediaImageService) OpenPageHelper
                .getExtServiceByInterface(MultimediaImageService.class);
        if (imageService != null && this.icon != null) {
            Size mImageSize = new Size(getResources().getDimensionPixelSize(
                    R.dimen.category_icon_width), getResources().getDimensionPixelSize(
                    R.dimen.category_icon_height));
            // Asks the service for its nearest supported size to the icon dimensions.
            Size imageSize = MultiMediaHelper.getNearestImageSize(imageService, mImageSize);
            // Precedence is "ext_imageUrlNew", then "imageUrl", both rounded. With neither key, a
            // null URL leaves only the default drawable, unrounded.
            if (!this.jsonData.containsKey("ext_imageUrlNew")) {
                if (this.jsonData.containsKey("imageUrl")) {
                    imageService.loadImage(this.jsonData.getString("imageUrl"), this.icon,
                            getResources().getDrawable(getDefaultIconId()), imageSize.getWidth(),
                            imageSize.getHeight(), this.roundImagePlugin);
                } else {
                    imageService.loadImage(null, this.icon, getResources().getDrawable(
                            getDefaultIconId()), imageSize.getWidth(), imageSize.getHeight());
                }
            } else {
                imageService.loadImage(this.jsonData.getString("ext_imageUrlNew"), this.icon,
                        getResources().getDrawable(getDefaultIconId()), imageSize.getWidth(),
                        imageSize.getHeight(), this.roundImagePlugin);
            }
        }
    }

    public void setCategoryRedHot() {
        if (this.jsonData.containsKey("ext_showRedHot")
                && this.jsonData.getBoolean("ext_showRedHot").booleanValue()) {
            // The dot shows only when the flag is present and true; any other case resets it to no
            // dot.
            this.redPoint.setStyleAndMsgCount(BadgeStyle.POINT, 1);
        } else {
            this.redPoint.setStyleAndMsgCount(BadgeStyle.POINT, 0);
        }
    }

    /**
     * Keeps both arguments by reference and redraws the name, image and badge. With null data
     * nothing is redrawn, and a later tap finds no URL.
     */
    public void setData(Object data, String sendPoint) {
        this.jsonData = (JSONObject) data;
        this.clickParam = sendPoint;
        if (this.jsonData != null) {
            setCategoryName();
            setCategoryImage();
            setCategoryRedHot();
        }
        // INVISIBLE lets empty padding cells keep their place in the grid.
        // With null data, the earlier text and image remain on the hidden view.
        setVisibility(this.jsonData != null ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Used only by the friend-cell branch of the click handler.
     */
    public void setOnClickCallback(OnCellViewClick callback) {
        this.onClickCallback = callback;
    }
}
