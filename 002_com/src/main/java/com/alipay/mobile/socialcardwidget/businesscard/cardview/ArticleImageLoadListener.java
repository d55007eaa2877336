package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;

/**
 * A net image inside the extra-info rich text of an Article has loaded: the line is drawn again.
 */
final class ArticleImageLoadListener implements RichTextManager.OnNetImageLoadCallBack {
    final Article article;

    ArticleImageLoadListener(Article article) {
        this.article = article;
    }

    @Override
    public final void loaded(String key) {
        if (this.article.extraInfo != null && this.article.spannedInfo != null) {
            this.article.extraInfo.postInvalidate();
        }
    }
}
