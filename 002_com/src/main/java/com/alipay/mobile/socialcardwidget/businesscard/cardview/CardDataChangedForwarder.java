package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;

/**
 * Listener the Article gives its inner Action row. A praise done or undone there moves the praise
 * count shown under the article; every event is then passed on to the Article's own listener.
 */
final class CardDataChangedForwarder implements CardDataChangedListener {
    final Article article;

    CardDataChangedForwarder(Article article) {
        this.article = article;
    }

    @Override
    public final void onDataChanged(BaseCard baseCard) {
        if (this.article.mCardDataChangedListener != null) {
            this.article.mCardDataChangedListener.onDataChanged(baseCard);
        }
    }

    @Override
    public final void onPraiseCallback(BaseCard baseCard, boolean praised) {
        this.article.praiseCount = praised ? this.article.praiseCount + 1 : Math.max(0, this.article.praiseCount - 1);
        this.article.descText = this.article.praiseCount + this.article.getResources().getString(R.string.article_praise_count);
        if (this.article.content != null) {
            RichTextManager.getInstance().setText(this.article.content, this.article.descText);
        }
        if (this.article.mCardDataChangedListener != null) {
            this.article.mCardDataChangedListener.onPraiseCallback(baseCard, praised);
        }
    }

    @Override
    public final void onReplyCallback(BaseCard baseCard) {
        if (this.article.mCardDataChangedListener != null) {
            this.article.mCardDataChangedListener.onReplyCallback(baseCard);
        }
    }

    @Override
    public final void onRewardCallback(BaseCard baseCard, String rewardInfo) {
        if (this.article.mCardDataChangedListener != null) {
            this.article.mCardDataChangedListener.onRewardCallback(baseCard, rewardInfo);
        }
    }
}
