/*
 * Runs the first page of a ContactsSearcher query. It takes transfer matches from the searcher's
 * collector, then refills the searcher's results under its lock with sorted index hits from every
 * contacts table. It builds and converts the first pageSize contact models and sets hasMore from
 * the summed totals. Contacts already listed as transfer targets are removed, and the list sent to
 * searchFromProvider puts transfer rows first, then a contacts header and the rest.
 */
package com.alipay.android.phone.globalsearch.search;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class ContactsTask implements Runnable {
	final ContactsSearcher searcher;
	final SearchRequest2 query;

	ContactsTask(final ContactsSearcher searcher, final SearchRequest2 query) {
		this.searcher = searcher;
		this.query = query;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		this.searcher.markStep(this.searcher.groupId);
		final List<GlobalSearchModel> list = new ArrayList();

		final List<GlobalSearchModel> transfer;
		{
			final SearchCategory transferCategory = SearchCategory.Transfer;

			transfer = this.searcher.collector.search(transferCategory,
					this.query.keyword, 0, false);
		}

		final List<GlobalSearchModel> contact;
		{
			boolean more = false;
			contact = new ArrayList();
			final String contacts = SearchCategory.Contacts.getName();
			final List<SqliteTableModel> tableList = this.searcher
					.getLocalService().getTableList(contacts);

			// The lock is held while results are cleared, refilled and counted, so these steps are
			// not interleaved with another task that locks the same searcher.
			synchronized (this.searcher) {
			this.searcher.results.clear();
			if (tableList != null) {
				for (final SqliteTableModel source : tableList) {
					// Each table is searched separately, up to 50000 sorted hits, and the hits are
					// appended in table order.
					final List<IndexResult> sourceResult = this.searcher
							.getLocalService().doSearchWithSort(
									source.getIndexName(),
									this.query.keyword, 0, 50000);
					if (sourceResult != null) {
						this.searcher.results.addAll(sourceResult);
					}
				}
				List<GlobalSearchModel> converted = this.searcher
						.convertResults(LocalIndexSearch.search(
								this.searcher.results, contacts,
								this.query.keyword, this.searcher.pageSize,
								false), this.query);
				// A null from convertResults, which happens when no table has a convert listener,
				// leaves the contact list empty.
				if (converted != null) {
					contact.addAll(converted);
				}
			}
			// The totals are summed over all sources. For example, 12 and 15 rows with pageSize 20
			// give 27 > 20, so hasMore is true.
			int totalSize = 0;
			if (this.searcher.results != null
					&& this.searcher.results.size() > 0) {
				final Iterator<IndexResult> iterator = this.searcher.results
						.iterator();
				while (iterator.hasNext()) {
					final IndexResult result = iterator.next();
					totalSize += result.getTotalSize();
				}
			}
			if (totalSize > this.searcher.pageSize) {
				more = true;
			}
			this.searcher.hasMore = more;
			}
		}

		// The bizIds of the transfer rows are collected so that the same person is not listed
		// twice.
		Set<String> transferSet = new HashSet<String>();
		if (transfer != null) {
			for (GlobalSearchModel model : transfer) {
				list.add(model);
				transferSet.add(model.bizId);
			}
		}

		// Walking backwards keeps the indexes valid while rows are removed. Contacts with an empty
		// bizId are always kept.
		for (int i = contact.size() - 1; i >= 0; i--) {
			GlobalSearchModel model = contact.get(i);
			if (!TextUtils.isEmpty(model.bizId)) {
				if (transferSet.contains(model.bizId)) {
					contact.remove(i);
				}
			}
		}

		// The contacts header is added only when at least one contact survives deduplication.
		if (contact.size() > 0) {
			list.add(SearchHelper.buildHeaderModelForGroup(SearchCategory.Contacts
					.getName()));
			list.addAll(contact);
		}

		this.searcher.searchFromProvider(list, this.searcher.groupId, this.query);
	}
}
