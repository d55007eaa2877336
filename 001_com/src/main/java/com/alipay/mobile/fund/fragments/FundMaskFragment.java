/*
 * Fragment that shows a mask over the family fund page: a title, an acknowledge button and one row
 * per description item from the home info result. The owner fills the public fields and the views
 * are bound; then showDesc substitutes placeholder words and the user's display name into each
 * item and builds the rows. While nickName is null, showDesc fetches the name first and builds the
 * rows in the callback. Once a name is cached, later calls build the rows directly. A click on a
 * row's action or on the button ends in refreshAdapter, which asks the activity adapter to remove
 * the mask.
 */
package com.alipay.mobile.fund.fragments;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.activityadapter.FundMainFamilyActivityAdapter;
import com.alipay.mobile.fund.component.FundMaskDescItemView;
import com.alipay.mobile.fund.component.FundMaskDescItemView_;
import com.alipay.mobile.fund.ui.FamilyAccountFundMainActivity;
import com.alipay.mobile.fund.util.DisplayNameUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebHomeInfoResult;
import com.alipay.mobilewealth.core.model.models.family.DescItem;
import com.alipay.mobilewealth.core.model.models.family.FamilyUserDesc;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.List;
import java.util.Map;
import java.util.Set;

@EFragment(resName = "fund_mask")
public class FundMaskFragment extends Fragment {

    @ViewById
    TextView infoTitle;

    @ViewById
    TextView actionBtn;

    @ViewById
    LinearLayout     descContainer;

    /**
     * These public fields are filled in by whoever creates the fragment; nothing in this class
     * assigns them. The click handlers in this package read them.
     */
    public MicroApplication microApplication;
    public String userId;
    public FamilyAccountFundMainActivity activity;
    public FundMainFamilyActivityAdapter activityAdapter;
    public FamilyYebHomeInfoResult homeInfoResult;

    /**
     * Stays null until the nickname callback stores a value, and null means showDesc must fetch
     * the name first.
     */
    protected String nickName = null;

    public FundMaskFragment() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void showDesc() {
        // Returns early until the result is set and the views are bound. View binding calls this
        // once the views exist, so a result set later needs another call.
        if (homeInfoResult == null || infoTitle == null) {
            return;
        }
        FamilyUserDesc desc = homeInfoResult.familyYebDesc;
        String okInfo = ResourcesUtil.getString(R.string.fund_i_know);

        // Cleared first so a repeated call does not stack rows, and so the first new row gets no
        // top padding.
        descContainer.removeAllViews();
        infoTitle.setText(desc.title);
        actionBtn.setText(okInfo);

        if (nickName == null) {
            // In this branch the rows are built in the callback after the name arrives; until then
            // the container stays empty.
            DisplayNameUtil.fetchDisplayName(userId, new MaskNickNameCallback(this, desc));
        } else {
            replaceDescWords(desc);
        }
    }

    /**
     * Rewrites each item's desc in place. Every "$key" becomes the map's value wrapped in a
     * colored font tag, and then the display name is substituted. For example, "earned $amount"
     * with map {amount=5.00} becomes "earned <font color=...>5.00</font>". Keys are applied in map
     * iteration order, so if one key is a prefix of another, such as "a" and "ab", the shorter key
     * can consume part of the longer placeholder.
     */
    final void replaceDescWords(FamilyUserDesc desc) {
        List<DescItem> itemList = desc.descList;
        Map<String,String> map = homeInfoResult.replaceWords;
        Set<String> keys = map.keySet();
        for (DescItem item : itemList) {
            String subDesc = item.desc;
            for (String key : keys) {
                String v = map.get(key);
                subDesc = subDesc.replace("$" + key, "<font color=\"#FF8208\">" + v + "</font>");
            }
            item.desc = DisplayNameUtil.replaceDisplayName(subDesc, nickName);
        }
        addDescViews(desc);
    }

    /**
     * Builds one row view per item and parses desc as HTML so the font tags render as color. A
     * non-blank action is appended as a clickable span over its whole text, and the span carries
     * the same item.
     */
    private void addDescViews(FamilyUserDesc desc) {
        int count = desc.descList.size();
        for (int i = 0; i < count; i++) {
            DescItem item = desc.descList.get(i);
            String subDesc = item.desc;
            FundMaskDescItemView sub = FundMaskDescItemView_.build(activity);
            sub.setDesc(Html.fromHtml(subDesc));
            if (StringUtils.isNotBlank(item.action)) {
                SpannableString span = new SpannableString(item.action);
                span.setSpan(new DescActionSpan(this, item), 0, span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                sub.appendDesc(span);
            }
            // Only rows after the first get the top spacing, because showDesc empties the
            // container before rows are added.
            if (0 < descContainer.getChildCount()) {
                sub.setPadding(0, descContainer.getResources().getDimensionPixelSize(R.dimen.default_sub_row_margin), 0, 0);
            }
            descContainer.addView(sub);
        }
    }

    /**
     * With no adapter set this does nothing, so clicks then leave the mask in place.
     */
    final void refreshAdapter() {
        if (null != activityAdapter) {
            activityAdapter.removeMaskFragment(activity);
        }
    }

}
