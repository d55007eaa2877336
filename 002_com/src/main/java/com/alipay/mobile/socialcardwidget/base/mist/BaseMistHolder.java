package com.alipay.mobile.socialcardwidget.base.mist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.lorrezo.android.mist.api.IResolver;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holder of a Mist card's content view, made by a BaseMistResolver. It keeps the bound card with
 * the hashes it had when bound, the card's whole-click action and event listener, and which
 * images failed to load (a failure makes the next isHoldSameData ask for a rebind). The
 * lifecycle calls of the card reach it through CardLifeCycleWrapper.
 */
public abstract class BaseMistHolder extends IResolver.ResolverHolder {
    private final View contentView;
    protected Context mContext;
    protected BaseCard mCardData;
    protected CardEventListener mEventListener;
    protected String mWholeAction;
    private int cardDataHashCode;
    private int backupDataHashCode;
    private final AtomicBoolean hasFailImg = new AtomicBoolean(false);
    private final Set<String> failImgUrls = new HashSet<String>();
    private MultimediaImageService imageService;

    public BaseMistHolder(View contentView) {
        this.contentView = contentView;
        this.mContext = contentView != null ? contentView.getContext() : null;
    }

    public View getContentView() {
        return contentView;
    }

    public BaseCard getCardData() {
        return mCardData;
    }

    /**
     * Keeps the card and the hashes it has now, which isHoldSameData compares later.
     */
    public void setCardData(BaseCard cardData) {
        this.mCardData = cardData;
        this.cardDataHashCode = cardData != null ? cardData.getDataHashCode() : 0;
        this.backupDataHashCode = cardData != null ? cardData.getBackupDataHashCode() : 0;
    }

    public int getCardDataHashCode() {
        return cardDataHashCode;
    }

    public int getBackupDataHashCode() {
        return backupDataHashCode;
    }

    public AtomicBoolean getHasFailImg() {
        return hasFailImg;
    }

    public void setEventListener(CardEventListener eventListener) {
        this.mEventListener = eventListener;
    }

    /**
     * An empty action leaves the content view without a whole-card click.
     */
    public void setWholeAction(String wholeAction) {
        this.mWholeAction = wholeAction;
        if (contentView == null) {
            return;
        }
        if (TextUtils.isEmpty(wholeAction)) {
            contentView.setOnClickListener(null);
            contentView.setClickable(false);
        } else {
            contentView.setOnClickListener(new WholeCardClickListener(this));
        }
    }

    /**
     * Loads an image of the template at the given size (layout params may pass -1 or -2, which
     * the options leave to the view). A failed url is remembered and sets the fail flag.
     */
    protected void loadComponentImage(ImageView imageView, int width, int height, String url) {
        if (imageService == null) {
            imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(MultimediaImageService.class.getName());
        }
        if (imageService == null || imageView == null) {
            return;
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if (width > 0 && height > 0) {
            builder.width(width).height(height);
        }
        DisplayImageOptions options = builder.build();
        if (mCardData != null) {
            options.setBizType(mCardData.bizType);
        }
        imageService.loadImage(url, imageView, options, new ImageDownloadCallback(failImgUrls, hasFailImg), MultiCleanTag.ID_HOME_IMAGE);
    }

    public abstract boolean isHoldSameData(BaseCard data);

    protected abstract void forceRefreshView();

    public abstract void refreshView();

    public abstract void onViewShow();

    public abstract void onViewHide();

    public abstract void onBackgroundDrawable();

    public abstract void destroy();
}
