/*
 * Static factory. It maps a group name, through SearchCategory, to the searcher class that handles
 * it, and maps a category to the data source that feeds it. It also trims a configurable prefix
 * from text. The searchers call createHandler through BaseSearcher.initHandler, and the prefix
 * length is a mutable static shared by all callers.
 */
package com.alipay.android.phone.globalsearch.search;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.datasource.AppDataSource;
import com.alipay.android.phone.globalsearch.datasource.ContactDataSource;
import com.alipay.android.phone.globalsearch.datasource.ListDataSource;
import com.alipay.android.phone.globalsearch.datasource.PublicLifeDataSource;
import com.alipay.android.phone.globalsearch.datasource.RecentDataSource;
import com.alipay.android.phone.globalsearch.datasource.SearchDataSource;
import com.alipay.android.phone.globalsearch.datasource.ServerSearchSource;

/**
 * 静态工厂类
 * 
 */
public final class SearchFactory {
    /**
     * 前缀长度
     */
    public static int prefixLength = 0;

    /**
     * Contacts get the paged SimpleSearcher, while Transfer gets ContactsSearcher, which combines
     * transfer targets with contacts. App, MessageBox and ChatGroup share LocalChatSearch. Any
     * other group falls back to ServerSearch.
     */
    public static BaseSearcher createSearcher(String groupId, ItemCallback callback) {
        switch (SearchCategory.fromName(groupId)) {
            case Contacts:
                return new SimpleSearcher(groupId, callback);
            case App:
            case MessageBox:
            case ChatGroup:
                return new LocalChatSearch(groupId, callback);
            case ChatMessage:
                return new ChatMessageSearcher(groupId, callback);
            case Transfer:
                return new ContactsSearcher(groupId, callback);
            default:
                return new ServerSearch(groupId, callback);
        }
    }

    /**
     * Every source except RecentDataSource receives the immediately flag. Categories without a
     * case get a ServerSearchSource.
     */
    public static SearchDataSource createHandler(SearchCategory category, boolean immediately) {
        switch (category) {
            case PublicPlatForm:
                return new PublicLifeDataSource(category, immediately);
            case Recent:
                return new RecentDataSource(category);
            case Contacts:
                return new ContactDataSource(category, immediately);
            case App:
                return new AppDataSource(category, immediately);
            case ChatGroup:
            case MessageBox:
            case ChatMessage:
            case Transfer:
                return new ListDataSource(category, immediately);

            default:
                return new ServerSearchSource(category, immediately);
        }
    }

    /**
     * With prefixLength 2, "abcd" gives "cd", while "ab" is returned whole because its length is
     * not greater than 2. Null and empty text are returned as given. At the default 0 the text
     * comes back with its content unchanged.
     */
    public static String stripPrefix(String text) {
        if (!TextUtils.isEmpty(text) && text.length() > prefixLength) {
            return text.substring(prefixLength);
        } else {
            return text;
        }
    }
}
