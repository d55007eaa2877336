/*
 * Renders the home-page grid of hot search words, two items per row, and handles clicks on them.
 * getView and bindView both go through bindItem, which reads a HomeViewHolder from the view tag
 * and picks the text to show. bindItem also sets a right-side arrow or a remotely loaded image,
 * and toggles the divider lines from the item's position and its itemCount extra. handleClick
 * either opens the item's link or starts a new search on the page held by the adapter's search
 * context.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.businesscommon.globalsearch.imageloader.BitmapDownloadCallback;
import com.alipay.android.phone.businesscommon.globalsearch.imageloader.ImageLoader2;
import com.alipay.android.phone.globalsearch.result.ResultViewProvider;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;

import java.util.Map;

public final class HomeGlobalRenderer
    implements ResultViewProvider
{
  private Activity activity;

  public HomeGlobalRenderer(Activity context)
  {
    activity = context;
  }

  /**
   * Returns 0 when the key is missing or its value does not parse as an integer, e.g. "12" gives
   * 12 and "abc" gives 0.
   */
  private static int parseIntExtra(Map<String, String> data, String key) {
    int value = 0;
    if (data.containsKey(key)) {
      try {
        value = Integer.parseInt(data.get(key));
      } catch (Exception e) {
        // 非数字时按0处理
        value = 0;
      }
    }
    return value;
  }

  private void bindItem(View convertView, SearchResultAdapter adapter, GlobalSearchModel item,
      int position){
    // Nothing is bound without search info or for a negative position, so the row keeps its
    // previous content.
    if (adapter.getSearchInfo() == null) {
      return;
    }
    if (position < 0) {
      return;
    }
    HomeViewHolder holder = (HomeViewHolder)convertView.getTag();
    holder.itemView.setTag(holder);
    final int itemCount = parseIntExtra(item.ext, "itemCount");
    String textString = item.name;
    // When the name is empty, the hot_word_show extra is used as the display text if it is present
    // and non-empty.
    if (TextUtils.isEmpty(textString) && item.ext.containsKey("hot_word_show")) {
      if (!TextUtils.isEmpty(item.ext.get("hot_word_show"))) {
        textString = item.ext.get("hot_word_show");
      }
    }

    holder.textView.setText(textString);

    // A link action gets the arrow drawable. Otherwise a hot_word_url extra is requested through
    // ImageLoader2 and applied by HotWordImageCallback when the bitmap arrives. Otherwise any
    // drawable left from a recycled row is cleared.
    if (!TextUtils.isEmpty(item.actionParam)) {
      Drawable d = activity.getResources().getDrawable(DrawableIds.table_arrow);
      setRightDrawable(holder.textView, (BitmapDrawable)d);
    } else if (item.ext.containsKey("hot_word_url") && !TextUtils.isEmpty(item.ext.get("hot_word_url"))) {
      ImageLoader2 imageLoader = ImageLoader2.getInstance();
      String url = item.ext.get("hot_word_url");
      HotWordImageCallback callback = new HotWordImageCallback(this, holder);
      if (!TextUtils.isEmpty(url)) {
        APImageLoadRequest request = new APImageLoadRequest();
        request.cutScaleType = CutScaleType.NONE;
        request.path = url;
        request.withImageDataInCallback = true;
        request.callback = new BitmapDownloadCallback(imageLoader, callback);
        imageLoader.imageService.loadImage(request, "globalsearch");
      }
    } else {
      holder.textView.setCompoundDrawables(null, null, null, null);
    }

    //最后一行时隐藏底部的分割线
    if ((itemCount - 1) / 2 == item.position / 2) {
      holder.bottomLine.setVisibility(View.GONE);
    } else {
      holder.bottomLine.setVisibility(View.VISIBLE);
    }

    //竖分割线，如果是当前一行的最后一个元素，则隐藏分割线，如果是当前全局的最后一个元素也要隐藏分割线
    if (item.position % 2 == 0 && item.position < itemCount - 1) {
      holder.splitLine.setVisibility(View.VISIBLE);
    } else {
      holder.splitLine.setVisibility(View.GONE);
    }
  }

  /**
   * Scales the drawable to a 15dp height while keeping the bitmap's aspect ratio; e.g. a 30x20
   * bitmap at a 45px height becomes 67px wide (1.5 x 45 = 67.5, truncated). The bounds must be set
   * because setCompoundDrawables draws with the drawable's own bounds.
   */
  static void setRightDrawable(TextView tv, BitmapDrawable bd) {
    Bitmap bitmap = bd.getBitmap();
    int height = SearchUtils.dipToPx(15);
    int width = (int)(1.0F * bitmap.getWidth() / bitmap.getHeight() * height);
    bd.setBounds(0, 0, width, height);
    tv.setCompoundDrawables(null, null, bd, null);
  }

  @Override
  public View createItemView(View convertView, ViewGroup parent)
  {
    // Only new rows are inflated; a recycled convertView already carries the HomeViewHolder that
    // bindItem reads.
    if (convertView == null) {
      convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_home_global, parent, false);
      HomeViewHolder viewHolder = new HomeViewHolder(this);

      viewHolder.itemView = convertView;
      convertView.setTag(viewHolder);
      viewHolder.textView = (TextView) convertView.findViewById(IdIds.item_text);

      viewHolder.splitLine = convertView.findViewById(IdIds.item_split);
      viewHolder.bottomLine = convertView.findViewById(IdIds.bottom_line);
    }
    return convertView;
  }

  @Override
  public View getView(SearchResultAdapter adapter, Object itemObject,
      int groupPosition, View convertView, ViewGroup parent) {
    GlobalSearchModel item = (GlobalSearchModel) itemObject;
    convertView = createItemView(convertView, parent);
    bindItem(convertView, adapter, item, groupPosition);
    return convertView;
  }

  @Override
  public void bindView(View view, SearchResultAdapter adapter, Object item, int groupPosition)
  {
    bindItem(view, adapter, (GlobalSearchModel)item, groupPosition);
  }

  @Override
  public boolean handleClick(SearchResultAdapter adapter, Object item, int sectionPosition)
  {
    GlobalSearchModel searchModel = (GlobalSearchModel) item;
    PageConfig2 config = adapter.searchContext;
    // A non-empty actionParam opens that link and skips the search.
    if (!TextUtils.isEmpty(searchModel.actionParam)) {
      com.alipay.android.phone.globalsearch.util.SearchUtils.openLink(searchModel.actionParam);
      return true;
    }else if (config!=null&&config.getPage() != null) {
      String query = searchModel.name;
      // The query falls back from the name to hot_word_value and then to hot_word_show, so the
      // value extra takes priority over the display text used in bindItem.
      if (TextUtils.isEmpty(query)) {
        if(searchModel.ext.containsKey("hot_word_value")
            && !TextUtils.isEmpty(searchModel.ext.get("hot_word_value"))){
          query = searchModel.ext.get("hot_word_value");
        }else if(searchModel.ext.containsKey("hot_word_show")
            && !TextUtils.isEmpty(searchModel.ext.get("hot_word_show"))){
          query = searchModel.ext.get("hot_word_show");
        }
      }
      SearchRequest2 param = new SearchRequest2(query);
      param.requestType = searchModel.group;
      param.source = searchModel.group;
      param.putAllParams(searchModel.ext);
      int limit = config.getDisplayLimit();
      String type = config.getSearchKey();
      param.loading = true;
      // Event and click tracking run only when the page accepts the search.
      if (config.getPage().onSearch(limit, type , param)) {
        SearchPage.logEvent(type, param.getQuery());

        SearchTrackHelper.logExpose("UC-SS-150324-02", searchModel.group, config.getName(), "resultClick", searchModel.subName, searchModel.group, sectionPosition, searchModel.group);

        GlobalSearchLogger listener = param.getListener();
        if (listener != null) {
          listener.trackClick(searchModel.group, config.getName(), "resultClick", searchModel.subName, searchModel.group, sectionPosition, searchModel.group, config.getName());
        }
      }
    }
    // The click is reported as handled even when no page exists and nothing happens.
    return true;
  }

  @Override
  public void dispose() {
    // createItemView and bindItem read the activity, so the renderer must not be used after this.
    activity = null;
  }

}
