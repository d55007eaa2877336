/*
 * Shows one pop menu entry: an optional icon, a title, optional content text, optional left and
 * right extra icons, and rows of option buttons. bind fills all of these from a MessagePopItem and
 * can run again on a recycled view, clearing old button rows first. Each option button keeps its
 * index in its tag and sends clicks to this view's onClick. onClick hands the index to
 * optionClickListener, which the adapter sets after each bind.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.template.model.MessagePopItem;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.ArrayList;

class PopMenuItemView extends RelativeLayout implements View.OnClickListener {
    /**
     * Set by the adapter after each bind; receives the index of a clicked option button.
     */
    OptionClickListener optionClickListener;
    private Context context;
    private View dividerView;
    private ImageView iconView;
    private APTextView titleView;
    private APTextView contentView;
    private RightIconContainerView rightContainer;
    private LinearLayout buttonContainer;
    final MessagePopMenu mPopMenu;

    public PopMenuItemView(MessagePopMenu popMenu, Context context) {
        super(context);
        this.mPopMenu = popMenu;
        LayoutInflater.from(context).inflate(R.layout.view_pop_list_item, this, true);
        this.context = context;
        this.dividerView = findViewById(R.id.divider);
        this.iconView = (ImageView) findViewById(R.id.icon);
        this.titleView = (APTextView) findViewById(R.id.title);
        this.contentView = (APTextView) findViewById(R.id.content);
        this.buttonContainer = (LinearLayout) findViewById(R.id.btn_container);
        this.rightContainer = (RightIconContainerView) findViewById(R.id.right_container);
    }

    public final void bind(MessagePopItem messagePopItem, boolean isFirst) {
        // An item with no title returns before any child view is touched, so the view keeps
        // whatever it showed before.
        if (messagePopItem == null || TextUtils.isEmpty(messagePopItem.title)) {
            LoggerFactory.getTraceLogger().debug(MessagePopMenu.TAG, "MessagePopItem is null or title is null");
            return;
        }
        // INVISIBLE hides the first row's divider while keeping its space.
        if (isFirst) {
            this.dividerView.setVisibility(View.INVISIBLE);
        } else {
            this.dividerView.setVisibility(View.VISIBLE);
        }
        if (messagePopItem.icon != null) {
            this.iconView.setVisibility(View.VISIBLE);
            ImageView imageView = this.iconView;
            Object obj = messagePopItem.icon;
            // The icon may be a Drawable or a String; either one goes to the menu's image service,
            // with this class's simple name as the last argument.
            if (obj != null) {
                if (obj instanceof Drawable) {
                    this.mPopMenu.getImageService().loadImage("", imageView, (Drawable) obj, PopMenuItemView.class.getSimpleName());
                } else if (obj instanceof String) {
                    // For a string, the loading_error_icon drawable is fetched from resources and
                    // passed along with it.
                    Drawable drawable = this.mPopMenu.mContext.getResources().getDrawable(com.alipay.mobile.antui.R.drawable.loading_error_icon);
                    this.mPopMenu.getImageService().loadImage((String) obj, imageView, drawable, PopMenuItemView.class.getSimpleName());
                } else {
                    // Any other icon type is logged, and the icon view is hidden.
                    LoggerFactory.getTraceLogger().warn(MessagePopMenu.TAG, "Message pop icon is not a drawable or url");
                    this.iconView.setVisibility(View.GONE);
                }
            }
        } else {
            this.iconView.setVisibility(View.GONE);
        }
        this.titleView.setText(messagePopItem.title);
        // A null or empty extInfo map hides the extra icon container.
        if (messagePopItem.extInfo == null || messagePopItem.extInfo.size() <= 0) {
            this.rightContainer.setVisibility(View.GONE);
        } else {
            // Only the keys leftIcon and rightIcon count; a missing key passes null to its setter,
            // so a map holding only rightIcon shows the container with a null left image.
            boolean hasLeftIcon = messagePopItem.extInfo.containsKey("leftIcon");
            boolean hasRightIcon = messagePopItem.extInfo.containsKey("rightIcon");
            if (hasLeftIcon || hasRightIcon) {
                this.rightContainer.setVisibility(View.VISIBLE);
                RightIconContainerView leftIconTarget = this.rightContainer;
                leftIconTarget.setLeftIconImage(hasLeftIcon ? messagePopItem.extInfo.get("leftIcon") : null);
                RightIconContainerView rightIconTarget = this.rightContainer;
                rightIconTarget.setRightIconImage(hasRightIcon ? messagePopItem.extInfo.get("rightIcon") : null);
            } else {
                this.rightContainer.setVisibility(View.GONE);
            }
        }
        // Empty or null content hides the content line with GONE, so the row takes no space for
        // it.
        if (!TextUtils.isEmpty(messagePopItem.content)) {
            this.contentView.setText(messagePopItem.content);
            this.contentView.setVisibility(View.VISIBLE);
        } else {
            this.contentView.setVisibility(View.GONE);
        }
        // Old button rows are removed first, because a recycled view still holds the previous
        // item's buttons.
        this.buttonContainer.removeAllViews();
        ArrayList<String> arrayList = messagePopItem.optionBtn;
        if (arrayList == null || arrayList.size() <= 0) {
            this.buttonContainer.setVisibility(View.GONE);
            return;
        }
        int size = arrayList.size();
        this.buttonContainer.setVisibility(View.VISIBLE);
        CombinedButtonView combinedButtonView = null;
        int i = 0;
        // Buttons are laid out two per row; the tag holds the button's index
        while (i < size) {
            combinedButtonView = new CombinedButtonView(this.mPopMenu, this.context);
            ButtonHolder buttonHolder = combinedButtonView.buttonHolder;
            // Worked example: labels A, B, C give a row A and B tagged 0 and 1; i then becomes 2,
            // and a row with C alone is tagged 2. Its right button gets no tag or listener, since
            // setButtonTexts hides it.
            if (i + 1 < size) {
                combinedButtonView.setButtonTexts(arrayList.get(i), arrayList.get(i + 1));
                buttonHolder.leftButton.setTag(Integer.valueOf(i));
                buttonHolder.leftButton.setOnClickListener(this);
                buttonHolder.rightButton.setTag(Integer.valueOf(i + 1));
                buttonHolder.rightButton.setOnClickListener(this);
                i += 2;
            } else {
                combinedButtonView.setButtonTexts(arrayList.get(i), null);
                buttonHolder.leftButton.setTag(Integer.valueOf(i));
                buttonHolder.leftButton.setOnClickListener(this);
                i++;
            }
            this.buttonContainer.addView(combinedButtonView);
        }
    }

    public void onClick(View view) {
        // The tag is the button's index in optionBtn, set in bind, and it is unboxed to an int for
        // the listener.
        this.optionClickListener.onOptionButtonClick((Integer) view.getTag());
    }
}
