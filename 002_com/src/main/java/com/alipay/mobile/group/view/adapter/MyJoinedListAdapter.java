/*
 * Backs a list of the user's joined communities, with an optional search mode that colours
 * matching parts of each title. setData replaces the whole list in the ScrollMoreListAdapter base.
 * getItemView binds each Community's logo and title into a cached ViewHolder and attaches one
 * shared JoinedItemClickListener, which depends on the position stored in that holder. In search
 * mode, a title that contains the keyword verbatim (ignoring case) is coloured at each occurrence;
 * otherwise findHighlightRanges maps looser, segment-based matches back to title indexes. Paging
 * goes through OnMoreListener, but hasMore is fixed to false, so a successful load never adds a
 * footer and a failed load shows a retry footer.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.ScrollMoreListAdapter;
import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.ColorRes;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.PinyinUtil;
import com.alipay.mobile.ui.R;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 我参与的关注
 */
public final class MyJoinedListAdapter extends ScrollMoreListAdapter {
    /**
     * Square pixel size requested for each avatar, read once from resources in the constructor.
     */
    private int iconSize = 0;
    private View loadingView;
    private final OnMoreListener moreListener;
    /**
     * The list last passed to setData, held by reference.
     */
    public List communities;
    private final MultimediaImageService imageService;
    /**
     * Inserted unchanged as the sourceId parameter of the URL that the click listener opens.
     */
    String sourceId;
    /**
     * One listener serves all rows and tells them apart by their ViewHolder tag, not by having one
     * instance per row.
     */
    private View.OnClickListener itemClickListener = new JoinedItemClickListener(this);
    /** 设置搜索的颜色 */
    private final int highlightColor;

    /** 是否为搜索模式 */
    public boolean searchMode = false;
    /** inputkeyword */
    public String searchKeyword = null;
    public MyJoinedListAdapter(Context context, ListView listView, OnMoreListener moreLoad, String sourceId_) {
        super(context, listView);
        GroupUtil.requireParams(context, listView, moreLoad);

        this.sourceId = sourceId_;

        this.moreListener = moreLoad;
        imageService = (MultimediaImageService)MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);

        iconSize = context.getResources().getDimensionPixelSize(DimenRes.default_icon_image_height);

        //定义高亮色颜色
        highlightColor = mContext.getResources().getColor(ColorRes.myjoiend_list_serach_color);
    }

    /**
     * 替换列表数据并刷新
     * @param data 列表数据
     */
    public final void setData(List data) {
        // A null list is ignored and the current items stay; an empty list clears them.
        if (data != null) {
            LogCatUtil.debug("MyJoinedListAdapter", "addAllData size="+data.size());
            // clear runs before addAllData, so the new items replace the old ones instead of being
            // appended to them.
            clear();
            this.communities = data;
            super.addAllData(data);//调用父类中的方法
            notifyDataSetChanged();
        }
    }

    @Override
    protected final View getLoadingView() {
        // The footer view is inflated once and then reused; only its layout params are rebuilt on
        // each call, with the height taken from loading_view_height.
        if (loadingView == null) {
            loadingView = LayoutInflater.from(mContext).inflate(R.layout.refresh_loading, null);
        }
        LayoutParams params = new ListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.height = (int) mContext.getResources().getDimension(DimenRes.loading_view_height);
        loadingView.setLayoutParams(params);
        return loadingView;
    }

    /**
     * 默认加载没有更多
     */
    @Override
    protected final boolean hasMore() {
        // Because this is fixed, setLoadResult(true) always ends with no footer attached.
        return false;
    }

    @Override
    protected final void onMore() {
        // RetryClickListener calls this after it sets mIsLoading. Here that flag is cleared in
        // setLoadResult, so once a load has reported its result, a later retry tap is accepted
        // again.
        if (moreListener != null) {
            moreListener.onLoadMore();
        }
    }

    /**
     * callback when load result
     */
    public final void setLoadResult(boolean success) {
        // Cleared first so that a tap on the fail footer can start another load.
        mIsLoading = false;
        // Any existing footer is dropped up front, so each branch below starts from a list with no
        // footer.
        removeFooterView();
        if (success) {
            if (hasMore()) {
                mFootView = getLoadingView();
                addFooterView();
            } else {
                removeFooterView();
            }
        } else {
            // The fail footer is given a new RetryClickListener each time it is shown.
            mFootView = getFailView();
            if(mFootView != null) {
                mFootView.setOnClickListener(new RetryClickListener(this));
                addFooterView();
            }
        }
    }

    /**
     * Row taps are handled by itemClickListener, which getItemView sets on each row view, so this
     * hook does nothing.
     */
    @Override
    protected final void itemClick(AdapterView parent, View view, int position, long id) {
    }

    @Override
    protected final View getFailView() {
        // A new, empty text view is built on every call, centred and as tall as the loading
        // footer.
        APTextView textView = new APTextView(mContext);
        LayoutParams params = new ListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.height = (int) mContext.getResources().getDimension(DimenRes.loading_view_height);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Empty; retries go through RetryClickListener and onMore instead.
     */
    @Override
    protected final void onRetry() {
    }

    /**
     * 绑定列表项数据，搜索模式下高亮关键词
     * @param position 数据位置
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        ViewHolder viewHolder = null;
        // A new row is inflated and its child views are looked up once, then cached as a
        // ViewHolder in its tag; recycled rows reuse that holder.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(GroupLayoutIds.myjoined_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (APImageView)view.findViewById(IdRes.myjoined_list_avatar);
            viewHolder.name = (APTextView)view.findViewById(IdRes.myjoined_list_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //赋予位置信息
        viewHolder.position = position;

        //获取相应的数据
        Object itemData = getItem(position);
        // The position is refreshed on every bind, including recycled rows, because the shared
        // click listener reads it to find the item. Items that are not Community instances get no
        // avatar or title bound.
        if (itemData != null && itemData instanceof Community) {
            Community community = (Community) itemData;
            if (viewHolder != null) {
                Drawable defaultAvatar = mContext.getResources().getDrawable(DrawableRes.default_account_icon);
                imageService.loadImage(community.logoUrl, viewHolder.avatar, defaultAvatar, iconSize, iconSize, "joinedList");
                if (!TextUtils.isEmpty(community.title)) {
                    // Both conditions must hold: with searchMode off, or with a null or empty
                    // keyword, the plain title is shown.
                    if(searchMode && !TextUtils.isEmpty(searchKeyword)) {
                        //进行大小写处理
                        if (community.title.toLowerCase().contains(searchKeyword.toLowerCase())) {
                            // Pattern.quote makes regex metacharacters in the keyword match
                            // literally, ignoring letter case. For example, keyword "a.b" matches
                            // "a.b" or "A.B" but not "axb". Every occurrence gets its own span.
                            Pattern pattern = Pattern.compile(Pattern.quote(searchKeyword),
                                    Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                            Matcher matcher = pattern.matcher(community.title);
                            SpannableStringBuilder builder = new SpannableStringBuilder(community.title);
                            while (matcher.find()) {
                                builder.setSpan(new ForegroundColorSpan(highlightColor),
                                        matcher.start(), matcher.end(),
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            viewHolder.name.setText(builder);
                        } else {
                            // The keyword is not a plain substring here, so the lowercased title
                            // and keyword go to findHighlightRanges. Its ranges are applied as
                            // indexes into the original title, and a null or empty result leaves
                            // the title uncoloured.
                            List<Integer[]> highlightRanges =
                                    findHighlightRanges(community.title.toLowerCase(), searchKeyword.toLowerCase());
                            if (highlightRanges != null && highlightRanges.size() != 0) {
                                SpannableStringBuilder builder = new SpannableStringBuilder(community.title);
                                for (Integer[] ranges : highlightRanges) {
                                    builder.setSpan(new ForegroundColorSpan(highlightColor),
                                            ranges[0], ranges[1],
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                                viewHolder.name.setText(builder);
                            } else {
                                viewHolder.name.setText(community.title);
                            }
                        }
                    } else {
                        //非搜索模式，不显示高亮
                        viewHolder.name.setText(community.title);
                    }
                } else {
                    // An empty string is set so that a recycled row does not keep an earlier
                    // title.
                    viewHolder.name.setText("");
                }
            }
        }

        //设置点击事件
        view.setOnClickListener(itemClickListener);
        return view;
    }

    /**
     * 寻找标题中与关键词匹配、需要高亮的区间，每项为[开始, 结束]
     * @param title 标题
     * @param key 关键词
     * @return 高亮区间列表，无法匹配时为null
     */
    private static List findHighlightRanges(String title, String key) {
        // One [start, end] pair is added per mapped match; the list is returned even when it is
        // empty.
        List ranges = new ArrayList();
        // The parse result is used as a list whose element 0 is a String[] of segments. When the
        // list has a second element, that element is a parallel String[], and an entry in it that
        // matches a single character in U+4E00 to U+9FA5 marks its segment as flagged.
        List titleParser = PinyinUtil.parse(title);
        List keyParser = PinyinUtil.parse(key);
        // A null parse of the key makes the method return null.
        if (keyParser != null) {
            String[] parsedKeyList = (String[]) keyParser.get(0);
            String regex = "";
            // A key that parses to one single-character segment is used directly as the regex,
            // without quoting.
            if (parsedKeyList.length == 1 && parsedKeyList[0].length() == 1) {//单字符时直接使用关键词
                regex = key;
            } else if (keyParser.size() == 1) {
                for(int i = 0; i < parsedKeyList.length;i++) {
                    char[] charListChinese = parsedKeyList[i].toCharArray();
                    for(int j = 0;j < charListChinese.length;j++) {
                        if(i == parsedKeyList.length - 1 && j == charListChinese.length - 1) {
                            regex += charListChinese[j];
                        } else {
                            regex += charListChinese[j] + ".{0,4}?";
                        }
                    }
                }
            } else {
                // With flags, a flagged segment's characters are appended with no gaps, other
                // segments get gaps as above, and the final character never gets one. For example,
                // segments ["xy","ab"] with only segment 0 flagged give "xya.{0,4}?b".
                for (int i = 0; i < parsedKeyList.length; i++) {
                    char[] charList = parsedKeyList[i].toCharArray();
                    if (((String[]) keyParser.get(1))[i].matches("[\\u4e00-\\u9fa5]")) {
                        for(int j = 0; j < charList.length;j++) {
                            regex = regex + charList[j];
                        }
                    }else {
                        for(int j = 0; j < charList.length;j++) {
                            if(i == parsedKeyList.length - 1 && j == charList.length - 1) {
                                regex = regex + charList[j];
                            } else {
                                regex = regex + charList[j] +".{0,4}?";
                            }
                        }
                    }
                }
            }
            // The title's segments are concatenated back into title, and each segment's offsets in
            // that string are recorded: segments ["ab","cde"] give starts [0,2], ends [2,5] and
            // the title "abcde".
            String[] parsedTitleList = (String[]) titleParser.get(0);
            title = "";
            List startLocationList = new ArrayList();
            List endLocationList = new ArrayList();
            for (int i = 0; i < parsedTitleList.length; i++) {
                if (i == 0) {
                    endLocationList.add(parsedTitleList[0].length());
                    startLocationList.add(0);
                } else {
                    int curLength = parsedTitleList[i].length();
                    endLocationList.add(((Integer) endLocationList.get(i - 1)) + curLength);
                    curLength = parsedTitleList[i - 1].length();
                    startLocationList.add(((Integer) startLocationList.get(i - 1)) + curLength);
                }
                title += parsedTitleList[i];
            }
            Pattern pattern = null;
            // A regex that fails to compile, which can happen with an unquoted single-character
            // key, makes the method return null.
            try {
                pattern = Pattern.compile(regex);
            } catch (Throwable e) {
                return null;
            }
            if(pattern == null) {
                return null;
            }
            Matcher matcher = pattern.matcher(title);
            // For each match, the inner loop checks every gap in the regex. The regex text after
            // the n-th gap is searched from the start of the title, and its first hit must be a
            // segment start or exactly the match start plus n. Otherwise, including when that text
            // is not found, the method returns null at once and drops any ranges already
            // collected.
            while (matcher.find()) {
                int realStart = -1;
                int realEnd = -1;
                int relativeLocation = 0;
                int i = 0;
                int realLength = regex.length();
                int start = matcher.start();
                int currentEnd = -1;
                while (relativeLocation != -1) {
                    relativeLocation = regex.indexOf(".{0,4}?",i);
                    if (relativeLocation == -1) {
                        break;
                    }
                    try {
                        // Adding 7 skips the gap text itself, because ".{0,4}?" is seven
                        // characters long.
                        pattern = Pattern.compile(regex.substring(relativeLocation + 7, realLength));
                    } catch (Throwable e) {
                        return null;
                    }
                    Matcher markMatcher = pattern.matcher(title);
                    if(markMatcher.find()) {
                        currentEnd = markMatcher.start();
                    }

                    if (!startLocationList.contains(currentEnd) && currentEnd != start + 1) {
                        return null;
                    }
                    currentEnd = -1;
                    start++;
                    i = relativeLocation + 1;
                }
                // Only matches that begin on a segment boundary are mapped back; others add no
                // range.
                if (startLocationList.contains(matcher.start())) {
                    int i2 = 0;
                    int j = 0;
                    int k = 0;
                    // Offsets in the concatenated string are turned into title indexes by counting
                    // each flagged segment as one title character and each unflagged one at its
                    // full length: j and i2 add length-1 for each unflagged segment before the
                    // match start and end. Trace with no flags, segments ["ab","cde"] and key
                    // "cd": the regex "c.{0,4}?d" matches 2 to 4. At k=0, j and i2 each become 1.
                    // At k=1, realStart = 1+1 = 2; since 4 lies in segment 1, i2 = 1+4-2-1 = 2 and
                    // realEnd = 2+2 = 4, giving the range [2,4].
                    while (k < endLocationList.size()) {
                        if (matcher.start() == ((Integer) startLocationList.get(k))) {
                            realStart = k + j;
                        } else if (titleParser.size() == 1 || !((String[]) titleParser.get(1))[k].matches("[\\u4e00-\\u9fa5]")) {
                            j = (j + parsedTitleList[k].length()) - 1;
                        }
                        if (matcher.end() > ((Integer) endLocationList.get(k)).intValue() && (titleParser.size() == 1 || !((String[]) titleParser.get(1))[k].matches("[\\u4e00-\\u9fa5]"))) {
                            i2 = (i2 + parsedTitleList[k].length()) - 1;
                        }
                        // When the match ends inside segment k, an unflagged segment contributes
                        // only its matched part, while a flagged segment counts as one whole
                        // character, so a match that ends partway into it covers all of it.
                        if (matcher.end() > ((Integer) startLocationList.get(k)).intValue() && matcher.end() <= ((Integer) endLocationList.get(k)).intValue()) {
                            if (titleParser.size() == 1 || !((String[]) titleParser.get(1))[k].matches("[\\u4e00-\\u9fa5]")) {
                                i2 = ((i2 + matcher.end()) - ((Integer) startLocationList.get(k)).intValue()) - 1;
                            }
                            realEnd = (k + 1) + i2;
                            break;
                        }
                        k++;
                    }
                }
                // A match whose start or end could not be mapped adds no range.
                if (!(realStart == -1 || realEnd == -1)) {
                    ranges.add(new Integer[]{realStart, realEnd});
                }
            }
            return (ArrayList)ranges;
        }
        return null;
    }

    /**
     * Public so the list screen can drop the loading footer once its data arrived.
     */
    @Override
    public void removeFooterView() {
        super.removeFooterView();
    }
}
