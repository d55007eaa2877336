/*
 * Binds recommended authors into grid cells. Each cell shows the author's logo, name and follower
 * count. It also shows a check image when a FollowSubject targetId equals the author's
 * contentAccountId. Rows are recycled through a ViewHolder kept in the view tag. Taps go to an
 * optional OnGridItemClickListener with the row's position. Every cell also gets a
 * position-numbered spm tag whose prefix depends on the host.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kbcontentprod.common.service.facade.model.content.ContentAuthorInfo;
import com.alipay.kbcontentprod.common.service.facade.model.follow.FollowSubject;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

/*
    推荐达人列表adapter
 */
public class LcTalentGridAdapter extends ArrayAdapter {

    /**
     * Must be an Activity, because getView casts it to get the layout inflater.
     */
    private Context context;
    private int layoutResource;
    /**
     * The same list passed to super; getView casts each element to ContentAuthorInfo.
     */
    private List authors;
    /**
     * Subjects already followed; a cell shows the check when any targetId equals its author's
     * contentAccountId.
     */
    private List<FollowSubject> followSubjects;

    /**
     * Read on every getView call, so only rows bound after it is set receive a click handler.
     */
    OnGridItemClickListener itemClickListener;

    public void setOnGridItemClickListener(OnGridItemClickListener listener){
        this.itemClickListener = listener;
    }

    public LcTalentGridAdapter(Context context, int textViewResourceId, List objects, List<FollowSubject> followSubjects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.layoutResource = textViewResourceId;
        this.authors = objects;
        this.followSubjects = followSubjects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflate and tag a holder only for new rows; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResource, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With a null or empty list, the row is returned without being rebound.
        if(authors != null && authors.size()>0){
            ContentAuthorInfo author = (ContentAuthorInfo) authors.get(position);
            ImageBrowserHelper.getInstance().bindImage(holder.logoView, author.logoUrl, com.alipay.android.phone.o2o.o2ocommon.R.drawable.default_user_icon, CommonUtils.dp2Px(58f), CommonUtils.dp2Px(58f), "O2O_detail");
            holder.nameView.setText(author.name);
            if(StringUtils.isNotBlank(author.followNum)){
                // For example, followNum "12" shows as "12人关注"; a blank value clears any text left
                // from a recycled row.
                holder.followView.setText(author.followNum+"人关注");
            } else {
                holder.followView.setText("");
            }
            // Reset first, because a recycled row may still show the check from its previous
            // author.
            holder.checkView.setImageDrawable(holder.defaultCheck);
            if(followSubjects != null && followSubjects.size() > 0){
                // The loop does not stop early; any match sets the followed image.
                for (FollowSubject subject : followSubjects) {
                    if (TextUtils.equals(subject.targetId, author.contentAccountId)) {
                        holder.checkView.setImageDrawable(context.getResources().getDrawable(R.drawable.lc_follow_check));
                    }
                }
            }
            if(itemClickListener != null){
                final View itemView = convertView;
                final int index = position;
                // The listener is replaced on each bind, so a recycled row reports the position it
                // now shows.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onClick(itemView, index);
                    }
                });
            }

            String spm = "";
            // The prefix follows the row's host: HeadlineActivity, else the Lorrezo product, else
            // empty.
            if (convertView.getContext() instanceof HeadlineActivity){
                spm = "a13.b1681.";
            }else {
                LogContext logContext = LoggerFactory.getLogContext();
                if (logContext != null && StringUtils.equals(logContext.getProductId(), "LORREZO_APP_ANDROID")){
                    spm = "a13.b4184.";
                }
            }

            // position + 1 makes the suffix 1-based. The third cell in HeadlineActivity gets
            // "a13.b1681.c12353.d22577_3".
            SpmMonitorWrap.setViewSpmTag(spm + "c12353.d22577_" + (position + 1), convertView);
        }
        return convertView;
    }

    static class ViewHolder {
        APCircleImageView logoView;
        APTextView nameView;
        APTextView followView;
        APImageView checkView;
        /**
         * Taken from the freshly inflated layout before anything changes it, so it holds the
         * original check image that getView restores on every bind.
         */
        Drawable defaultCheck;

        public ViewHolder(View viewItem) {
            logoView = (APCircleImageView) viewItem.findViewById(R.id.talent_logo);
            nameView = (APTextView) viewItem.findViewById(R.id.talent_name);
            followView = (APTextView) viewItem.findViewById(R.id.talent_follow);
            checkView = (APImageView) viewItem.findViewById(R.id.talent_check);
            defaultCheck = checkView.getDrawable();
        }
    }

    /**
     * Receives the tapped row view and its 0-based adapter position.
     */
    public interface OnGridItemClickListener {
        void onClick(View view, int position);
    }
}
