/*
 * Static factories that pick a searcher and a result dispatcher by search category, plus the id
 * prefix length used by stripPrefix. createHandler maps the request's group id to a searcher type,
 * and createResultProcessor maps a category to a dispatcher; each falls back to a default type for
 * unlisted categories. prefixLength is written by BaseSearch.generateId and read by stripPrefix,
 * so ids are trimmed only after an id has been generated.
 */
package com.alipay.android.phone.globalsearch.data;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.dispatch.AbstractSearchDispatcher;
import com.alipay.android.phone.globalsearch.dispatch.ContactsDispatcher;
import com.alipay.android.phone.globalsearch.dispatch.GroupResultProvider;
import com.alipay.android.phone.globalsearch.dispatch.ListDispatcher;
import com.alipay.android.phone.globalsearch.dispatch.AppManageDispatcher;
import com.alipay.android.phone.globalsearch.dispatch.PublicLifeDispatcher;
import com.alipay.android.phone.globalsearch.dispatch.RecentSearchProvider;
import com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher;

public final class SearchUtils {
    /**
     * Starts at 0 and is set to the length of the id built by generateId.
     */
    public static int prefixLength;

    public static BaseSearcher createHandler(SearchParams request, ResultListener session) {
        BaseSearcher handler;
        // Transfer requests go to ContactSearch, which mixes transfers and contacts, while
        // Contacts requests use TableSearcher; any unlisted category falls to ServerSearchSource.
        switch (SearchCategory.fromName(request.groupId)) {
            case Contacts:
                handler = new TableSearcher(request.groupId, session);
                break;
            case ChatGroup:
            case MessageBox:
            case App:
                handler = new ChatGroupSearchSource(request.groupId, session);
                break;
            case Transfer:
                handler = new ContactSearch(request.groupId, session);
                break;
            case ChatMessage:
                handler = new ChatMessageSearcher(request, session);
                break;
            default:
                handler = new ServerSearchSource(request, session);
                break;
        }

        return handler;
    }

    public static SearchDispatcher createResultProcessor(
        SearchCategory template, int defGroupIndex) {
        AbstractSearchDispatcher sourceHandler;
        // Five list-style categories share ListDispatcher, the only dispatcher type that
        // BaseSearch.dispatchResults feeds.
        switch (template) {
            case Recent:
                sourceHandler = new RecentSearchProvider(template);
                break;
            case ChatGroup:
            case ChatMessage:
            case MessageBox:
            case Transfer:
            case History:
                sourceHandler = new ListDispatcher(template, defGroupIndex);
                break;
            case App:
                sourceHandler = new AppManageDispatcher(template, defGroupIndex);
                break;
            case Contacts:
                sourceHandler = new ContactsDispatcher(template, defGroupIndex);
                break;
            case PublicPlatForm:
            case PublicLife:
            case LifeSubscription:
                sourceHandler = new PublicLifeDispatcher(template, defGroupIndex);
                break;
            default:
                sourceHandler = new GroupResultProvider(template, defGroupIndex);
        }
        return sourceHandler;
    }

    public static String stripPrefix(String id) {
        // Null or empty ids are returned as they are.
        if (TextUtils.isEmpty(id)) {
            return id;
        }
        // Only ids strictly longer than the prefix are cut. With prefixLength 20, a 23-character
        // id keeps its last 3 characters, while a 20-character id is left whole.
        if (id.length() > prefixLength) {
            id = id.substring(prefixLength);
        }
        return id;
    }
}
