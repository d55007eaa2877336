/*
 * One row of the card menu. The constructor inflates the row layout into the row itself and keeps
 * references to its icon, title, content, button container and right-icon views. bindIcon chooses
 * how to show an IconInfo from its type. onClick passes a clicked view's Integer tag to
 * itemClickListener as the item index. The right-icon container receives the owning menu's
 * image-load listener as it stands when the row is built, and bindIcon reads the menu's context
 * each time it runs.
 */
package com.alipay.mobile.antui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AURightIconContainerView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.antui.iconfont.model.IconInfo;

final class CardMenuItemView extends RelativeLayout implements View.OnClickListener {
    @SuppressWarnings("unused")
	Context context;
    AUIconView iconView;
    AUTextView titleView;
	AUTextView contentView;
    AULinearLayout btnContainer;
    AURightIconContainerView rightIconContainer;
    ClearBroadcastReceiver itemClickListener;
	final AUCardMenu cardMenu;
    
    // bind数据
    final void bindIcon(AUIconView iconView, IconInfo iconInfo) {
        // A null IconInfo leaves the icon view's visibility unchanged.
        if (iconInfo != null) {
            // Type 1 loads iconInfo.icon as an image through the menu's loader. Type 3 shows a
            // ready drawable. Type 2 treats icon as an iconfont unicode. Any other type hides the
            // view but keeps its space, because it uses INVISIBLE rather than GONE.
            if (iconInfo.type == 1) {
                iconView.setVisibility(View.VISIBLE);
                
                Drawable errorDrawable = null;
                errorDrawable = this.cardMenu.mContext.getResources().getDrawable(R.drawable.loading_error_icon);
                
                // 加载图片
                if (this.cardMenu.mOnLoadImageListener != null) {
                    // The menu's loader does the fetch and receives the loading-error drawable
                    // along with the target ImageView.
                    this.cardMenu.mOnLoadImageListener.loadImage(iconInfo.icon, iconView.getImageView(), errorDrawable);
                } else {
                	String tag = AUCardMenu.TAG;
                }
                
            } else if (iconInfo.type == 3) {
                
                iconView.setVisibility(View.VISIBLE);
                // 设置图片
                iconView.setImageDrawable(iconInfo.drawable);
            } else if (iconInfo.type == 2) {
                
                iconView.setVisibility(View.VISIBLE);
                // 设置unicode code
                iconView.setIconfontUnicode(iconInfo.icon);
            } else {
                iconView.setVisibility(View.INVISIBLE);
            }
        }
    }
    
	public CardMenuItemView(AUCardMenu cardMenu, Context context) {
		super(context);
		this.cardMenu = cardMenu;
        // attachToRoot is true, so the inflated views are placed under this RelativeLayout and the
        // findViewById calls below search this row.
        LayoutInflater.from(context).inflate(R.layout.view_pop_list_item, this, true);
        this.context = context;
        iconView = (AUIconView)findViewById(R.id.icon);
        titleView = (AUTextView)findViewById(R.id.title);
        contentView = (AUTextView)findViewById(R.id.content);
        btnContainer = (AULinearLayout)findViewById(R.id.btn_container);
        rightIconContainer = (AURightIconContainerView) findViewById(R.id.right_container);
        
        // 设置 imageload
        rightIconContainer.setOnLoadImageListener(this.cardMenu.mOnLoadImageListener);
	}

	@Override
	public final void onClick(View v) {
		// Each clickable child must carry its item index as an Integer tag. Any other tag type
		// throws a ClassCastException, and unboxing a null tag throws a NullPointerException.
		this.itemClickListener.onItemClick((Integer) v.getTag());
	}
}
