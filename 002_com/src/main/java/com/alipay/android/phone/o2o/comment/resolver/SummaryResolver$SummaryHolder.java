/*
 * Holds the views of a comment summary block and fills them from strings and a tag list in
 * bindData. Score text, star rating and tag flow layout are set in turn. When
 * CommentUtil.isSmileRating() holds, the star area and separator are hidden afterwards, overriding
 * the visibility chosen from the tags.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.android.phone.o2o.comment.CommentUtil;
import com.alipay.android.phone.o2o.common.widget.O2OFoldFlowLayout;
import com.lorrezo.android.mist.api.IResolver;

import java.util.List;

public class SummaryResolver$SummaryHolder extends IResolver.ResolverHolder {
    private View starLayout;
    RatingBar ratingBar;
    O2OFoldFlowLayout tagLayout;
    View scoreLine;
    TextView commentScore;
    final SummaryResolver resolver;

    public SummaryResolver$SummaryHolder(SummaryResolver resolver, View root) {
        this.resolver = resolver;
        this.starLayout = root.findViewWithTag("comment_star_layout");
        this.ratingBar = (RatingBar)root.findViewWithTag("ratingBar");
        this.tagLayout = (O2OFoldFlowLayout)root.findViewWithTag("comment_tag_layout");
        this.scoreLine = root.findViewWithTag("score_line");
        this.commentScore = (TextView)root.findViewWithTag("comment_score");
    }

    /**
     * star must parse as a float; SummaryResolver passes String.valueOf of a numeric field, such
     * as "4.5".
     */
    public void bindData(String score, String star, List tags) {
        if (CommentUtil.isZero(score)) {
            this.commentScore.setText("");
        } else {
            // For score "4.5" the label shows "4.5" with the unit suffix appended.
            this.commentScore.setText(score + "分");
        }

        this.ratingBar.setRating(Float.valueOf(star));
        // Called before setData so the fold layout's show-more click is off before tags are laid
        // out.
        this.tagLayout.disableShowMoreWithClick();
        // With no tags both the separator and the tag area are hidden; with tags the separator is
        // shown.
        if (tags != null && !tags.isEmpty()) {
            this.tagLayout.setData(tags, true, 3);
            this.scoreLine.setVisibility(View.VISIBLE);
        } else {
            this.scoreLine.setVisibility(View.GONE);
            this.tagLayout.setVisibility(View.GONE);
        }

        // Runs last, so it wins over the visibility set from the tags.
        if (CommentUtil.isSmileRating()) {
            this.starLayout.setVisibility(View.GONE);
            this.scoreLine.setVisibility(View.GONE);
        }

    }
}
