/*
 * Binds a list of search results (SearchResultVOPB) to rows of the active_binding_account_dialog
 * layout. On each call, getView inflates a row and loads the head image through the image service,
 * with a default contact icon. It then shows the result's ready-made display name and account. The
 * active marker appears only when the result is active and showActiveFlag is true. A null list is
 * treated as empty.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobilerelation.core.model.search.SearchResultVOPB;

import java.util.List;

public class MobileBindingAccountAdapter extends BaseAdapter{

    protected List accounts;

    protected Context context;

    private final LayoutInflater inflater;

    protected Drawable defaultIcon;

    protected MultimediaImageService imageService;

    /**
     * Gates the active marker together with each result's own active flag; it is true from
     * construction and no code here changes it.
     */
    private boolean showActiveFlag = true;

    public MobileBindingAccountAdapter(final Context context, List accounts, MultimediaImageService imageService){
        this.showActiveFlag = true;
        this.context = context;
        this.imageService = imageService;
        this.accounts = accounts;
        this.inflater = LayoutInflater.from(context);
        this.defaultIcon = context.getResources().getDrawable(R.drawable.contact_account_icon);
    }

    @Override
    public int getCount() {
        return (this.accounts != null) ? this.accounts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for positions outside 0 to getCount() minus one, including any position
        // when the list is null.
        return (position < 0 || position >= getCount()) ? null : this.accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Elements must be SearchResultVOPB, otherwise this cast throws.
        SearchResultVOPB accountVOPB = (SearchResultVOPB)accounts.get(position);
        // A fresh row is inflated and its views looked up on every call.
        View root = this.inflater.inflate(R.layout.active_binding_account_dialog, null);
        BindingViewHolder holder = new BindingViewHolder();
        holder.headIcon = (APRoundAngleImageView) root.findViewById(R.id.head_icon);
        holder.userName = (APTextView) root.findViewById(R.id.user_name);
        holder.userAccount = (APTextView) root.findViewById(R.id.user_account);
        holder.activeFlag = (APImageView) root.findViewById(R.id.active_flag);
        // Null elements keep the layout's default content.
        if(accountVOPB!=null) {
            imageService.loadImage(accountVOPB.headUrl, holder.headIcon, defaultIcon, MultiCleanTag.ID_ICON);
            holder.userName.setText(accountVOPB.showName);
            holder.userAccount.setText(accountVOPB.userAccount);

            // For example, an active result shows the marker, while an inactive one is hidden with
            // GONE so it takes no space; if showActiveFlag were false, every marker would be
            // hidden.
            if(accountVOPB.active && showActiveFlag) {
                holder.activeFlag.setVisibility(View.VISIBLE);
            } else {
                holder.activeFlag.setVisibility(View.GONE);
            }
        }
        return root;
    }

    protected class BindingViewHolder {
        public APRoundAngleImageView headIcon;
        public APTextView userName;
        public APTextView userAccount;
        public APImageView activeFlag;
    }
}
