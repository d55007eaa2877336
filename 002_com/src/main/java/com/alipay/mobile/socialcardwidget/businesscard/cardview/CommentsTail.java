/*
 * Builds a comment footer for a social card. bindData turns the template's commentList into
 * CommentModel objects and matching styled strings, and works out the action used for the whole
 * card and for viewing more comments. refreshView then shows at most the last maxCommentLines of
 * those strings and decides whether the more button appears. The two methods share commentTexts,
 * commentCount and moreAction, so a refresh reflects whatever the latest bind left there. Comment
 * rows are APTextView objects kept in commentViews and reused across refreshes, with surplus rows
 * hidden rather than removed, and inflateLayout must run first because both methods use the views
 * it looks up.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.common.model.CommentModel;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.ClickSpanTouchListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentsTail extends BaseCardView {

    /**
     * Null after the reset in bindData, and otherwise the value set there, which is an empty
     * string when no source gives an action.
     */
    String moreAction;

    /**
     * @Fields maxCommentLines : TODO(the lines numbers of a comment should be shown)
     */
    private final int maxCommentLines = 2;
    /**
     * @Fields commentCount : TODO(the total number of comments of this card)
     */
    private int commentCount = 0;
    /**
     * @Fields commentModels : TODO(the model of comments, whose showing count is visible defined by
     * maxCommentLines)
     */
    private List commentModels;
    
    /**
     * @Fields commentTexts : TODO(the chars will be shown as comment areas)
     */
    private List commentTexts;

    /**
     * @Fields commentsPanel : TODO(the panel which contains comments)
     */
    private APLinearLayout commentsPanel;

    /**
     * @Fields moreButton : TODO(the button to view more comment)
     */
    private APTextView moreButton;

    /**
     * @Fields containerLayout : TODO(this is the layout which contains the comments tail)
     */
    private APLinearLayout containerLayout;
    
    /**
     * @Fields commentViews : TODO(save all comment views for reusing)
     */
    private List commentViews;
    
    /**
     * Divider above the comments, shown only when the card has neither operation tails nor a
     * bottom operation panel.
     */
    private View topDivider;
    
    /**
     * Takes the action and the total count from the first entry in actions whose widgetType is
     * comment, then stops. A non-empty commentsAction takes priority over that entry's action, and
     * either one gets &optionId=lastId appended; for example, an empty commentsAction and an entry
     * action x give x&optionId=lastId. With no comment entry, commentsAction is stored unchanged
     * and commentCount keeps its previous value.
     */
    private void resolveCommentsAction(JSONObject jsonObject) {
        if(jsonObject != null) {
            String noDataAction = jsonObject.optString("commentsAction");
            JSONArray tailActions = jsonObject.optJSONArray("actions");
            String tailActionStr = null;
            if(tailActions != null && tailActions.length() > 0) {
                //get the count of comments and action of commenting first 
                for(int i = 0; i < tailActions.length(); i++) {
                    JSONObject tailActionObj = tailActions.optJSONObject(i);
                    if(tailActionObj != null) {
                        if(StringUtils.equals("comment", tailActionObj.optString("widgetType"))) {
                            tailActionStr = tailActionObj.optString("action");
                            if(TextUtils.isEmpty(noDataAction)) {
                                noDataAction = tailActionStr;
                            }
                            if(!TextUtils.isEmpty(noDataAction)) {
                                noDataAction = noDataAction + "&optionId=lastId";
                            }
                            // optInt gives 0 when count is missing. This total can exceed the
                            // entries in commentList, and refreshView uses it to decide on the
                            // more button.
                            commentCount = tailActionObj.optInt("count");
                            break;
                        }
                    }
                }
            }
            this.moreAction = noDataAction;
        }
    }
    /**
     * @Description:TODO(the constructor of CommentTail)
     */
    public CommentsTail(Context context) {
        super(context);
    }

    /**
     * Always reports false whatever the card, so this check never treats a card as holding the
     * same data.
     */
    @Override
    public boolean isHoldSameData(BaseCard card) {
        return false;
    }

    @Override
    protected void bindData(final BaseCard card, BaseMenuRouter router, CardDataChangedListener cardDataChangedListener, RelationProcessor processor) {
        JSONObject jsonObject = card.getTemplateDataJsonObj();
        
        //reset comments data
        commentCount = 0;
        //no data tail 
        moreAction = null;
        // Resetting before parsing means a card with a missing or empty commentList keeps nothing
        // from the previous bind, and refreshView then takes its no-comments branch.
        moreButton.setVisibility(View.GONE);
        commentsPanel.setVisibility(View.GONE);
        if(commentModels != null) {
            commentModels.clear();
        }
        if(commentTexts != null) {
            commentTexts.clear();
        }
        JSONArray comments = jsonObject.optJSONArray("commentList");
        //if the commentList is empty, change nothing. 
        if(comments == null || comments.length() == 0) {
            // This early return skips resolveCommentsAction and setWholeAction, so moreAction
            // stays null for such a card.
            return;
        }
        // The lists are created lazily, on the first card that has comments.
        if(commentModels == null) {
            commentModels = new ArrayList();
        } else {
            commentModels.clear();
        }
        
        if(commentTexts == null) {
            commentTexts = new ArrayList();
        } else {
            commentTexts.clear();
        }
        
        //if there is comments data, process them firstly
        if(comments != null && comments.length() > 0) {
            for(int i = 0; i < comments.length(); i++) {
                JSONObject comment = comments.optJSONObject(i);
                // Non-object entries are skipped, so commentTexts can be shorter than commentList,
                // but it always pairs one-to-one with commentModels because both get an entry in
                // the same pass.
                if(comment == null) {
                    continue;
                }
                CommentModel cm = new CommentModel();
                //id of a comment. Used to delete a comment. 
                cm.mCommentId = comment.optString("id");
                //user id who issue the comment.
                cm.mSenderUserId = comment.optString("userId");
                //name of user who issue the comment
                cm.mSenderName = comment.optString("name");
                //scene name of user who issue the comment
                cm.mSenderSceneName = comment.optString("sceneName");
                //user id who should be replied
                cm.mReplyedUserId = comment.optString("replyUserId");
                //name of user who should be replied
                cm.mReplyedName = comment.optString("replyName");
                //scene name of user who should be replied
                cm.mReplyedSceneName = comment.optString("replySceneName");
                //content of comment
                cm.mCommentContent = comment.optString("content");
                commentModels.add(cm);
                
                SpannableStringBuilder builder = null;
                ContactAccount senderContactAccount = null;
                ContactAccount replyedContactAccount = null;
                // Relation lookups need both a processor and its map; without them,
                // generateBaseUserName receives null accounts.
                if(processor != null && processor.getRelationMap() != null) {
                    //find relation
                    if(!TextUtils.isEmpty(cm.mSenderUserId)) {
                        senderContactAccount = (ContactAccount) processor.getRelationMap().get(cm.mSenderUserId);
                    }
                    if(!TextUtils.isEmpty(cm.mReplyedUserId)) {
                        replyedContactAccount = (ContactAccount) processor.getRelationMap().get(cm.mReplyedUserId);
                    }
                }
                //process SpannableStringBuilder for comment
                String userName = generateBaseUserName(cm.mSenderName, cm.mSenderSceneName, senderContactAccount);
                builder = new SpannableStringBuilder(userName);

                //to store the end of comment sender name 
                int beginPosition = userName.length();
                if(!TextUtils.isEmpty(userName)) {
                    //set bold span for sender name
                    StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                    builder.setSpan(boldSpan, 0, beginPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                //find the name of the one who has been replyed.
                String replyName = generateBaseUserName(cm.mReplyedName, cm.mReplyedSceneName, replyedContactAccount);

                if(!TextUtils.isEmpty(replyName)) {
                    String replyString = mContext.getString(R.string.comment_reply);
                    builder.append(replyString);
                    beginPosition = replyString.length() + beginPosition;
                    builder.append(replyName);
                    int endPosition = beginPosition + replyName.length();
                    //set bold span for replyed name
                    StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                    builder.setSpan(boldSpan, beginPosition, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Every entry ends with a full-width colon and the content, even when the sender
                // name is empty.
                builder.append("：");
                builder.append(cm.mCommentContent);
                commentTexts.add(builder);
            }
        }
        
        // Action resolution runs after the comments are parsed. The top-level action is a fallback
        // used only when resolveCommentsAction left moreAction empty, and it also gets
        // &optionId=lastId when non-empty.
        resolveCommentsAction(jsonObject);
        if(TextUtils.isEmpty(moreAction)) {
            moreAction = jsonObject.optString("action");
            if(!TextUtils.isEmpty(moreAction)) {
                moreAction = moreAction + "&optionId=lastId";
            }
        }
        setWholeAction(moreAction);
    }

    @Override
    protected void refreshView() {
        // Padding values are given in dp and converted to pixels with these display metrics; 0 dp
        // stays 0.
        DisplayMetrics display = getContext().getResources().getDisplayMetrics();
        if (commentTexts != null && commentTexts.size() > 0) {
            //if operation panel exist, the divider should be invisible
            if (mCardData.hasOperationTails() || mCardData.hasBottomOperationPanel()) {
                topDivider.setVisibility(View.GONE);
                containerLayout.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, display),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, display),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, display),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, display));
            } else {
                topDivider.setVisibility(View.VISIBLE);
                containerLayout.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, display),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, display),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, display),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, display));
            }
            commentsPanel.setVisibility(View.VISIBLE);
            
            int total = commentTexts.size();
            // A count below the number of parsed comments is only logged, and rendering goes on
            // with the parsed list.
            if(commentCount < total) {
                SocialLogger.error("cawd", "card comment data error: tc=" + commentCount + "  size=" + total);
            }
            // showCount is never more than maxCommentLines, and the more button needs a count
            // above what is shown. For example, 5 parsed comments with count 12 give a showCount
            // of 2 and button text formatted with 12. Count 0 with 3 parsed comments logs an error
            // and hides the button.
            int showCount = total > maxCommentLines ? maxCommentLines : total;
            
            if (commentCount > showCount && showCount > 0) {
                moreButton.setVisibility(View.VISIBLE);
                String more = getResources().getString(R.string.format_more_comments, commentCount + "");
                moreButton.setText(more);
            } else {
                moreButton.setVisibility(View.GONE);
            }
            
            int commentCountview = commentViews.size();

            APTextView commentview = null;
            
            // Only the end of the list is shown: with 5 texts and a showCount of 2, indices 3 and
            // 4 fill view slots 0 and 1.
            int startIndex = total - showCount;
            int loopIndex = 0;
            for (int index = startIndex; index < total; index++) {
                // Existing slots are reused, and a new one is created only when loopIndex reaches
                // the current view count. Because showCount never exceeds maxCommentLines,
                // commentViews never holds more than two views.
                if (loopIndex < commentCountview) {
                    commentview = (APTextView) commentViews.get(loopIndex);
                    commentview.setVisibility(View.VISIBLE);
                } else {
                    commentview = new APTextView(getContext());
                    commentview.setSupportEmoji(true);
                    commentview.setSupportEmotion(true);
                    commentview.setMaxLines(maxCommentLines);
                    commentview.setEllipsize(TruncateAt.END);
                    commentview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);

                    // Slot 0 gets no top margin and later slots get 6 dp. A slot's margin is fixed
                    // when it is created at that index, so reused views keep the right spacing.
                    if(loopIndex == 0) {
                        lp.setMargins(0, 0, 0, 0);
                    }else{
                        lp.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, display), 0, 0);
                    }

                    commentview.setLayoutParams(lp);
                    commentview.setGravity(Gravity.CENTER_VERTICAL);
                    commentview.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black));
                    commentview.setLineSpacing(0 , 1.2f);
                    commentview.setIncludeFontPadding(false);
                    // Adding the view to both commentViews and commentsPanel in the same order
                    // keeps list index and panel position aligned.
                    commentViews.add(commentview);
                    commentsPanel.addView(commentview);
                    commentview.setOnTouchListener(ClickSpanTouchListener.getInstance());
                }

                commentview.setText((CharSequence)commentTexts.get(index));

                loopIndex++;
            }

            // Slots not used by this refresh are hidden, not removed, and stay ready for reuse;
            // for example, two rows shown last time and one now hides slot 1.
            if (loopIndex < commentCountview) {
                for (int index = loopIndex; index < commentCountview; index++) {
                    ((APTextView) (commentViews.get(index))).setVisibility(View.GONE);
                }
            }
        } else {
        	// With no comments, the padding goes to zero and the divider, panel and more button
        	// are all hidden.
        	containerLayout.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, display),
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, display),
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, display),
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, display));
            commentsPanel.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            topDivider.setVisibility(View.GONE);
        }
    }
    

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.layout_comments_tail, this);
        containerLayout = (APLinearLayout) findViewById(R.id.llContainer);
        commentsPanel = (APLinearLayout) findViewById(R.id.llCommentsPanel);
        moreButton = (APTextView) findViewById(R.id.comments_more);
        // The more button's listener is given this view; it is set once here, not on each bind.
        moreButton.setOnClickListener(new CommentsTailClickListener(this));
        // A capacity of 2 matches maxCommentLines, which is the most rows refreshView ever
        // creates.
        commentViews = new ArrayList(2);
        topDivider = findViewById(R.id.top_divider);
    }

}
