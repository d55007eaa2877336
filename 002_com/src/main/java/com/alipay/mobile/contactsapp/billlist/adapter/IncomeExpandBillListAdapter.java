/*
 * Shows income bills as an expandable list: each group is a GroupFeeBatchInfo charge batch, and
 * its children are the GroupFeeDetail payments for that batch. The groups list and the children
 * list run in parallel, and children holds one inner list per group position. Child rows look up
 * each payer in the member query result to get an avatar and a name. They colour a pending amount
 * according to the readOnly and allSelectable flags, and isChildSelectable uses the same flags, so
 * only pending payments can be picked. Rows are reused through IncomeGroupHolder and
 * IncomeChildHolder tags.
 */
package com.alipay.mobile.contactsapp.billlist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.misc.ExtStringUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.common.FeeDetailStatusEnum;
import com.alipay.mobile.contactsapp.membership.model.GroupFeeBatchInfo;
import com.alipay.mobile.contactsapp.membership.model.GroupFeeDetail;
import com.alipay.mobile.contactsapp.membership.res.GroupMemberQueryRes;
import com.alipay.mobile.contactsapp.utils.Utils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.util.ArrayList;

/**
 * 收款账单列表
 *
 */
@SuppressWarnings("deprecation")
public class IncomeExpandBillListAdapter extends BaseExpandableListAdapter implements
                                                                          AbsListView.OnScrollListener {
    protected MultimediaImageService imageService;
    private GroupMemberQueryRes memberQuery;
    private ArrayList groups;
    private ArrayList children;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Captured once in the constructor and compared ignoring case to decide which child row shows
     * "me".
     */
    protected String currentUserId = "";
    /**
     * When true, pending amounts are drawn light gray instead of highlighted.
     */
    protected boolean readOnly = false;
    /**
     * When true, every pending payment is selectable and highlighted; when false, only the
     * logged-in user's own pending payment is.
     */
    private boolean allSelectable;

    public IncomeExpandBillListAdapter(Context context, ArrayList billlist,
                                       ArrayList detaillist,
                                       GroupMemberQueryRes memberQuery, boolean allSelectable,
                                       boolean readOnly) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        groups = billlist;
        this.children = detaillist;
        this.memberQuery = memberQuery;
        // The image service is looked up from the micro application context rather than passed in.
        this.imageService = (MultimediaImageService) AlipayApplication.getInstance()
            .getMicroApplicationContext()
            .findServiceByInterface(MultimediaImageService.class.getName());
        this.allSelectable = allSelectable;
        this.readOnly = readOnly;
        currentUserId = BaseHelperUtil.obtainUserId();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when there are no children at all; otherwise it indexes the group's inner
        // list, so the two lists must line up by group position.
        return (children != null && children.size() > 0) ? ((ArrayList) children
            .get(groupPosition)).get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        IncomeChildHolder holder;
        if (convertView == null) {
            holder = new IncomeChildHolder();
            convertView = inflater.inflate(R.layout.bill_for_income_child_item, null);
            holder.headerImage = (APImageView) convertView.findViewById(R.id.image_header);
            holder.userNameText = (APTextView) convertView.findViewById(R.id.user_name);
            holder.payTimeText = (APTextView) convertView.findViewById(R.id.pay_time);
            holder.amountText = (APTextView) convertView.findViewById(R.id.amount);
            holder.divider1 = (APView) convertView.findViewById(R.id.devide1);
            holder.divider2 = (APView) convertView.findViewById(R.id.devide2);
            convertView.setTag(holder);
        } else {
            holder = (IncomeChildHolder) convertView.getTag();
        }

        // The lookup may find no member; then the avatar URL stays null and the name falls back to
        // the fee detail's own user name.
        GroupFeeDetail detail = (GroupFeeDetail) getChild(groupPosition, childPosition);
        ContactAccount account = Utils.findMemberAccount(memberQuery, detail.userId);
        boolean isParticipant = account != null
                                && !StringUtils.isEmpty(account.headImageUrl);
        // Stored on the holder so the row records which avatar URL it was last bound to; loadImage
        // still runs with a null URL, and the default icon is passed with it.
        holder.headImageUrl = isParticipant ? account.headImageUrl : null;
        imageService.loadImage(holder.headImageUrl, holder.headerImage, context.getResources()
            .getDrawable(R.drawable.fund_contact_account_icon), MultiCleanTag.ID_ICON);
        // Names are chosen in this order: "me" for the current user, then the member's display
        // name, then detail.userName.
        if (!TextUtils.isEmpty(currentUserId) && (account != null)
            && !TextUtils.isEmpty(account.getUserId())
            && currentUserId.equalsIgnoreCase(account.getUserId())) {
            holder.userNameText.setText(R.string.me);
        } else if (account != null && !TextUtils.isEmpty(account.getDisplayName())) {
            holder.userNameText.setText(account.getDisplayName());
        } else {
            holder.userNameText.setText(detail.userName);
        }
        long now = System.currentTimeMillis();
        // The pay date is formatted relative to the current time.
        holder.payTimeText.setText(Utils.formatChatTime(now, detail.payDate.getTime()));
        APTextView amountText = holder.amountText;
        // Each status check sets the amount text on its own; for PAY_SUCCESS, a pay amount of 20
        // shows as "+20" followed by the yuan string.
        if (StringUtils.equals(detail.status, FeeDetailStatusEnum.PAY_SUCCESS.toString())) {
            amountText.setText("+" + detail.payAmount
                               + context.getString(R.string.yuan));
        }
        if (StringUtils.equals(detail.status, FeeDetailStatusEnum.ALREADY_PAY.toString())) {
            amountText
                .setText(context.getResources().getString(R.string.fund_group_aleady_pay));
        }
        if (StringUtils.equals(detail.status, FeeDetailStatusEnum.NONEED_PAY.toString())) {
            amountText.setText(context.getResources().getString(
                R.string.fund_group_no_need_to_pay));
        }
        // The default colour is applied for every status before WAIT may override it, so a
        // recycled row does not keep an earlier highlight.
        amountText.setTextColor(context.getResources().getColor(
            R.color.special_group_fund_amount_color));

        // Pending payments are light gray when read only and blue when all are selectable.
        // Otherwise they are blue only if the detail's user id matches the logged-in user, so
        // another member's pending payment keeps the default colour.
        if (StringUtils.equals(detail.status, FeeDetailStatusEnum.WAIT.toString())) {
            amountText.setText(context.getResources().getString(R.string.fund_group_wait_to_pay));
            if (readOnly) {
                amountText.setTextColor(context.getResources()
                    .getColor(R.color.colorLightGray));
            } else {
                if (allSelectable) {
                    amountText.setTextColor(Color.parseColor("#108EE9"));
                } else if (StringUtils.equals(BaseHelperUtil.obtainUserId(),
                    detail.userId)) {
                    amountText.setTextColor(Color.parseColor("#108EE9"));
                }
            }
        }

        // Only the last child of a group shows divider2: with 3 children, position 2 shows it,
        // while positions 0 and 1 hide both dividers. A single child is both first and last, so it
        // shows divider2 too.
        if (children == null || children.isEmpty()) {
            // 不处理
        } else if (((ArrayList) children.get(groupPosition)).size() == 1
                   || childPosition == ((ArrayList) children.get(groupPosition))
                       .size() - 1) {
            holder.divider1.setVisibility(View.INVISIBLE);
            holder.divider2.setVisibility(View.VISIBLE);
        } else {
            holder.divider1.setVisibility(View.INVISIBLE);
            holder.divider2.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for every group when the children list is null or empty.
        return (children != null && children.size() > 0) ? ((ArrayList) children
            .get(groupPosition)).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return (groups != null) ? groups.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        IncomeGroupHolder holder;
        if (convertView == null) {
            holder = new IncomeGroupHolder();
            convertView = inflater.inflate(R.layout.bill_for_income_group_item, null);
            holder.titleText = (APTextView) convertView.findViewById(R.id.batchtitle);
            holder.totalAmountText = (APTextView) convertView.findViewById(R.id.amount);
            holder.arrowIcon = (APImageView) convertView.findViewById(R.id.image);
            holder.progressBar = (APProgressBar) convertView.findViewById(R.id.load_progress);
            convertView.setTag(holder);
        } else {
            holder = (IncomeGroupHolder) convertView.getTag();
        }

        // An empty batch memo falls back to the charge_fund string, and the title reads memo
        // followed by the formatted creation date in parentheses.
        GroupFeeBatchInfo feeBatchInfo = (GroupFeeBatchInfo) getGroup(groupPosition);
        String memo = feeBatchInfo.memo;
        if (StringUtils.isEmpty(memo)) {
            memo = context.getString(R.string.charge_fund);
        }
        holder.titleText.setText(memo
                                 + "("
                                 + Utils.formatDate(System.currentTimeMillis(),
                                     feeBatchInfo.createDate.getTime()) + ")");

        holder.totalAmountText
            .setText(((GroupFeeBatchInfo) getGroup(groupPosition)).payAmount
                     + context.getString(R.string.yuan));
        // The arrow follows the expansion state that the list passes in.
        if (isExpanded) {
            holder.arrowIcon.setImageResource(R.drawable.fund_group_expanded);
        } else {
            holder.arrowIcon.setImageResource(R.drawable.fund_group_collapse);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * With allSelectable, any pending payment can be chosen. Otherwise the logged-in user must
     * exist, must have a non-empty id equal to detail.userId (compared case sensitively here,
     * unlike the name check), and the payment must be pending.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        GroupFeeDetail detail = (GroupFeeDetail) getChild(groupPosition, childPosition);
        if (allSelectable) {
            return StringUtils.equals(detail.status, FeeDetailStatusEnum.WAIT.toString());
        }

        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
        return (userInfo != null)
               && !ExtStringUtil.isEmpty(userInfo.getUserId())
               && StringUtils.equals(detail.userId, userInfo.getUserId())
               && StringUtils.equals(detail.status, FeeDetailStatusEnum.WAIT.toString());
    }
}
