/*
 * Builds a centred horizontal row of tappable icon-and-label items: share, AA and rating entries,
 * plus other entries whose icons load from a remote image. onInit() must run first, once the view
 * has layout params; it sizes the row, adds the three default items and marks the view ready.
 * setItems() then replaces the row with at most three items chosen by type, returning false until
 * onInit() has run. Each added item also logs a behaviour event.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.ShareHelper2;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

public class MultiFunctionAdView extends LinearLayout {
    Context mContext;
    /**
     * Cap on how many entries setItems() shows; later entries are ignored.
     */
    private int maxItems = 3;

    /**
     * Set by onInit(); setItems() does nothing while this is false.
     */
    boolean mInited = false;
    View shareView;

    /**
     * Type strings for setItems(), compared ignoring case; any other type becomes a generic link
     * item.
     */
    public static final String TYPE_RATE = "star";
    public static final String TYPE_SHARE = "share";
    public static final String TYPE_AA = "aa";
    public static final String TYPE_FAPIAO = "invoice";
    public static final String TAG = "MultiFunctionAdView";

    public MultiFunctionAdView(Context context) {
        this(context, null);
    }

    public MultiFunctionAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiFunctionAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mInited = false;
    }

    private void initShareItem(AdData item, String tag) {
        LoggerFactory.getTraceLogger().debug(TAG, "init share with "+ item);
        addIconView(getResources().getDrawable(DrawableResources.icon_share), getResources().getString(StringIds.share), new ShareClickListener(this, item));
        BehaviorLogUtils.logClick("UC-DMF-20160413-2", "ospShowShare", tag, "-", "-");
    }

    private void initRatingItem(AdData item, String tag, String barcode) {
        LoggerFactory.getTraceLogger().debug(TAG, "init rating with"+ item);
        addIconView(getResources().getDrawable(DrawableResources.icon_rating), getResources().getString(StringIds.rating_text), new ActionClickListener(this, item, tag, barcode));
        BehaviorLogUtils.logClickWithLevel("UC-DMF-20160413-1", "ospShowPromotion", tag, "-", "-", 1);
    }

    private void initAaItem(AdData item, String promotionName, String tag) {
        LoggerFactory.getTraceLogger().debug(TAG, "init aa with "+ item);
        addIconView(getResources().getDrawable(DrawableResources.icon_aa), getResources().getString(StringIds.aa_text), new UrlClickListener(this, promotionName, tag));
        BehaviorLogUtils.logClickWithLevel("UC-DMF-20160413-3", "ospShowAA", tag, "-", "-", 1);
    }

    public void cleanUp() {
        ShareHelper2.resetShareListener();
    }

    /**
     * Inflates with a null root, then adds the item at wrap_content with 20dp padding on each
     * side. Returns the item root so callers can reach its image view.
     */
    private View addIconView(Drawable icon, CharSequence txt, OnClickListener listener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(LayoutResources.multifunction_ad_view_icon, null, false);
        ImageView iconView = (ImageView) root.findViewById(IdResources.image);
        iconView.setImageDrawable(icon);
        TextView txtView = (TextView) root.findViewById(IdResources.text);
        txtView.setText(txt);
        root.setOnClickListener(listener);
        addView(root, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        root.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
        return root;
    }

    public void onInit(String promotionName, View shareView, String tag, String barcode) {
        // getLayoutParams() must already be non-null, for example after the view is added to a
        // parent, or this line fails.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = DensityUtil.dip2px(mContext, 98);
        setLayoutParams(params);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Default items use empty AdData and appear in the order share, AA, rating.
        initShareItem(new AdData(), tag);
        initAaItem(new AdData(), promotionName, tag);
        initRatingItem(new AdData(), tag, barcode);

        mInited = true;
        this.shareView = shareView;
    }

    public boolean setItems(AdData[] items, String promotionName, String tag, String barcode) {
        if (!mInited) {
            return false;
        }
        // Replaces every existing item, including the defaults from onInit().
        removeAllViews();
        // Example: five entries show only the first three; an empty array leaves the row empty and
        // still returns true. items must not be null.
        int itemCount = Math.min(items.length, maxItems);
        for (int i = 0; i < itemCount; ++i) {
            if (TYPE_AA.equalsIgnoreCase(items[i].getType())) {
                initAaItem(items[i], promotionName, tag);
                continue;
            }
            if (TYPE_SHARE.equalsIgnoreCase(items[i].getType())) {
                initShareItem(items[i], tag);
                continue;
            }
            if (TYPE_RATE.equalsIgnoreCase(items[i].getType())) {
                initRatingItem(items[i], tag, barcode);
                continue;
            }

            // Entries of no known type use their own title, remote icon and scheme link.
            AdData item = items[i];
            LoggerFactory.getTraceLogger().debug(TAG, "init unknow icon for " + item);
            ImageView iconView = (ImageView) addIconView(null, item.title, new SchemeLinkClickListener(this, item))
                    .findViewById(IdResources.image);
            // The item is added with a null drawable first; the image service fills in the icon
            // from item.icon.
            ServiceUtil2.getMultimediaImageService().loadImage(item.icon, iconView, null);
            BehaviorLogUtils.logClick("UC-DMF-20160413-4", "ospShowOther", tag, item.title, item.schema);
        }
        return true;
    }
}
