/*
 * Shows a text block that can be copied by long press, can jump to a link when tapped, and can be
 * folded to a line limit with a button below it. Tag, URL, click, long-click and line-count events
 * from the inner KnowLineCountTextView go to small listener classes that read this view's
 * package-private fields directly, so those fields are shared state. Fold state is kept in the
 * bound card's processed data under key 11, not in the view. After every layout the line-count
 * listener decides whether the button shows and reapplies that stored state. Set the card data and
 * flags before setText, because setText reads the stored fold state at once.
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.ItemChoiceSelectListener;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonTextView extends APLinearLayout implements View.OnClickListener {
	boolean canCopy;// 是否可拷贝
	boolean canJump;// 是否可跳转
	/**
	 * May be null; then fold state reads as collapsed and is not stored, and clicks skip the
	 * uploading check.
	 */
	BaseCard cardData;
	CardEventListener cardEventListener;
	Context context;
	SingleChoiceContextMenu contextMenu;
	/**
	 * When false, the line-count listener hides the button after every layout, whatever the text
	 * length.
	 */
	boolean folded;
	private KnowLineCountTextView textView;
	TextView expandButton;
	/**
	 * Passed to the card event listener and the router when the text is tapped.
	 */
	String link;
	/**
	 * Line limit that collapse restores and the line-count listener compares against; the inner
	 * view having Integer.MAX_VALUE max lines marks the expanded state.
	 */
	int maxLines = Integer.MAX_VALUE;
	/**
	 * Holds the single copy item built in initView.
	 */
	List menuItems = new ArrayList();
	ItemChoiceSelectListener menuListener = new CopyMenuItemSelectListener(this);
	/**
	 * This plain string is what the copy menu puts on the clipboard.
	 */
	String text;//纯文本
	/**
	 * When false, the button only carries a see-more label and does not toggle folding.
	 */
	boolean supportUnFold = false;

   
    public CommonTextView(Context context) {
        super(context);
        initView(context);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressWarnings("deprecation")
	private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.common_text, this);
        this.setOrientation(LinearLayout.VERTICAL);
        this.textView = (KnowLineCountTextView) findViewById(R.id.common_text);
        expandButton = (TextView) findViewById(R.id.common_text_btn);
        // The theme background is applied at start; setCanCopy(false) clears it later.
        CommonTextView.setBackgroundFromTheme(this.context, this.textView);
        
        // Clearing first keeps the list at exactly one copy item.
        this.menuItems.clear();
		MenuItem menuItem = new MenuItem();
		menuItem.mItemId = 0;        
		menuItem.mItemText = this.getResources().getString(
				R.string.context_menu_op_copy);
		this.menuItems.add(menuItem);
        // Each event on the inner view is routed to a listener that holds this view.
        this.textView.setOnLongClickListener(new CommonTextViewLongClickListener(this));
        this.textView.setOnTagEventListener(new CommonTextViewTagListener(this));
		this.textView.setOnUrlEventListener(new CommonTextViewUrlListener(this));
		this.textView.setOnClickListener(new CommonTextViewClickListener(this));
		this.textView.setOnLineCountMeasureListener(new CommonTextViewLineCountListener(this));
    }    
    
    /**
     * Lifts the line limit, shows the button and stores true, but only when the limit is not
     * already lifted. Callers pass true to request a layout, which triggers a new line-count
     * check; refreshExpandState passes false.
     */
    void expand(boolean needRequest) {    	
        if(!isMaxLinesUnlimited()) {
			this.textView.setMaxLines(Integer.MAX_VALUE);
			this.expandButton.setVisibility(View.VISIBLE);
			// 11: 展开状态在卡片处理数据中的key
			if (this.cardData != null)
				this.cardData.putProcessedData(11, true);
            if (needRequest)
            	this.textView.requestLayout();
        }
    }

    /**
     * Reads one drawable attribute from the current theme and sets it as the view's background.
     */
    private static void setBackgroundFromTheme(Context context, View view) {
        int[] attr = new int[] { 16843504 };
        TypedArray ta = context.getTheme().obtainStyledAttributes(attr);
        Drawable background = ta.getDrawable(0);
        ta.recycle();
        view.setBackgroundDrawable(background);
    }
    
    /**
     * With no card, or no Boolean under key 11, the text counts as collapsed.
     */
    final boolean isExpanded() {
        boolean b = false;
        if(cardData != null) {
            Object obj = cardData.getProcessedData(11);
            if(obj instanceof Boolean)
                return ((Boolean)obj).booleanValue();
        }
        return b;
    }

    /**
     * With folding on, reapplies the card's stored state without a layout request; with folding
     * off, only sets the button label.
     */
    private void refreshExpandState() {
        if(supportUnFold) {
            boolean flag = isExpanded();
            if(flag)
                expand(false);
            else if(!flag)
                collapse(false);
        } else {
            expandButton.setText(context.getString(R.string.see_more_recommend));
        }
    }

    /**
     * Restores the stored limit and stores false only when the view is currently unlimited; button
     * visibility is left to the line-count listener.
     */
    final void collapse(boolean needRequest) {
		if(isMaxLinesUnlimited()) {
			this.textView.setMaxLines(this.maxLines);
			if (this.cardData != null)
				this.cardData.putProcessedData(11, false);
            if (needRequest)
            	this.textView.requestLayout();
        }
    }
    
    private boolean isMaxLinesUnlimited() {
		return textView.getMaxLines() == Integer.MAX_VALUE;
	}
    
    public TextView getTextView(){
    	return textView;
    }

    /**
     * Toggles from the button: an unlimited view collapses and a limited one expands, each with a
     * layout request so the label is recomputed.
     */
    public void onClick(View view) {
        if(view == this.expandButton) {
            if(!supportUnFold)
                SocialLogger.error("cawd", " should not be here");
            else if(isMaxLinesUnlimited())
                collapse(true);
            else
                expand(true);
        }
    }
    
	public void setCanCopy(boolean canCopy) {
		this.canCopy = canCopy;
		if (canCopy) {
			setBackgroundFromTheme(this.context, this.textView);
		} else {
			// Without copy, the background is cleared to color 0.
			this.textView.setBackgroundColor(0);
		}
	}

	public void setCanJump(boolean canJump) {
		this.canJump = canJump;
	}

	public void setCardData(BaseCard cardData) {
		this.cardData = cardData;
	}
	
	public void setCardEventListener(CardEventListener listener) {
		this.cardEventListener = listener;
	}

	/**
	 * Read by the line-count listener after each layout.
	 */
	public void setIsFold(boolean fold) {
		this.folded = fold;
	}

	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * Applying the limit at once leaves the view in its collapsed form until expand runs.
	 */
	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
		this.textView.setMaxLines(this.maxLines);
	}
	
    /**
     * Turning folding on makes this view the button's click handler; turning it off only disables
     * the button's clicks.
     */
    public void setSupportUnFold(boolean flag) {
        supportUnFold = flag;
        if(supportUnFold) {
            expandButton.setOnClickListener(this);
        } else {
            expandButton.setClickable(false);
        }
    }
	
    /**
     * 设置Html格式的字串
     */
    public void setText(Spanned htmlText) {
        String temp = null;
        if(htmlText == null)
            temp = "";
        else
            temp = htmlText.toString();
        // Only the plain-text form is kept for copying; the spans go to the rich text manager.
        text = temp;
        // Fold state is restored before the new text is set, so the next layout measures against
        // the matching limit.
        refreshExpandState();
        // Empty or null text hides both text and button.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            textView.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
        }
        else {
            RichTextManager.getInstance().setText(textView, htmlText);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void setText(String textStr) {
        setText(textStr, null);
    }

    public void setText(String textStr, Map paramMap) {
        text = textStr;
        refreshExpandState();
        if (TextUtils.isEmpty(textStr))
        {
            textView.setText("");
            textView.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
        } else {
            // Common span cards use the overload with an extra true flag; both pass the param map
            // through.
            if(CommonUtil.isCommonSpanCard(cardData))
                RichTextManager.getInstance().setTextAndParseCommonURI(textView, textStr, true, paramMap);
            else
                RichTextManager.getInstance().setTextAndParseCommonURI(textView, textStr, paramMap);
            textView.setVisibility(View.VISIBLE);
        }
    }
	
	public void setTextColor(int color) {
		textView.setTextColor(color);
	}

	/**
	 * Sizes are in pixels, and the button text follows the body text size.
	 */
	public void setTextSize(int size) {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		expandButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
