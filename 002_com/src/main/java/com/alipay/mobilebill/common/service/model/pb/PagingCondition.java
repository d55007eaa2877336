/*
 * Carries paging state for a list query as a Wire message with seven tagged, nullable fields: page
 * size, next page number, month and date, a has-next flag, a query time and a default end time.
 * fillTagValue writes one field per tag, the copy constructor takes all seven, and equals and
 * hashCode read the same seven, so equal conditions hash alike.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

public final class PagingCondition extends Message {
	/**
	 * Defaults such as page size 20 and hasNextPage true are declared but never read in this
	 * class; both constructors leave unset fields null.
	 */
	public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(20);

	public static final Integer DEFAULT_NEXTPAGENUM = Integer.valueOf(1);

	public static final Integer DEFAULT_NEXTPAGEMONTH = Integer.valueOf(0);

	public static final Boolean DEFAULT_HASNEXTPAGE = Boolean.valueOf(true);

	public static final Integer DEFAULT_LISTQUERYTIME = Integer.valueOf(0);

	public static final Integer DEFAULT_NEXTPAGEDATE = Integer.valueOf(0);

	public static final String DEFAULT_DEFQUERYENDTIME = "";

	/**
	 * Tag numbers 1 to 7 match the cases in fillTagValue; two equal tag values would not compile
	 * as cases in its switch.
	 */
	public static final int TAG_PAGESIZE = 1;

	public static final int TAG_NEXTPAGENUM = 2;

	public static final int TAG_NEXTPAGEMONTH = 3;

	public static final int TAG_HASNEXTPAGE = 4;

	public static final int TAG_LISTQUERYTIME = 5;

	public static final int TAG_NEXTPAGEDATE = 6;

	public static final int TAG_DEFQUERYENDTIME = 7;

	public Integer pageSize;

	public Integer nextPageNum;

	public Integer nextPageMonth;

	public Boolean hasNextPage;

	public Integer listQueryTime;

	public Integer nextPageDate;

	public String defQueryEndTime;

	public PagingCondition() {
	}

	/**
	 * Copies all seven field references; a null condition leaves every field null.
	 */
	public PagingCondition(PagingCondition condition) {
		super();
		if (condition != null) {
			this.pageSize = condition.pageSize;
			this.nextPageNum = condition.nextPageNum;
			this.nextPageMonth = condition.nextPageMonth;
			this.hasNextPage = condition.hasNextPage;
			this.listQueryTime = condition.listQueryTime;
			this.nextPageDate = condition.nextPageDate;
			this.defQueryEndTime = condition.defQueryEndTime;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		boolean equals;
		if (obj != this) {
			if (!(obj instanceof PagingCondition))
				equals = false;
			else {
				PagingCondition other = (PagingCondition) obj;
				if ((equals(this.pageSize, other.pageSize))
						&& (equals(this.nextPageNum,
								other.nextPageNum))
						&& (equals(this.nextPageMonth,
								other.nextPageMonth))
						&& (equals(this.hasNextPage,
								other.hasNextPage))
						&& (equals(this.listQueryTime,
								other.listQueryTime))
						&& (equals(this.nextPageDate,
								other.nextPageDate))
						&& (equals(this.defQueryEndTime,
								other.defQueryEndTime)))
					equals = true;
				else
					equals = false;
			}
		} else
			equals = true;

		return equals;
	}

	/**
	 * Casts value to the field's type, so a value of the wrong type throws ClassCastException; an
	 * unknown tag is ignored, and this is returned for chaining.
	 */
	public final PagingCondition fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_PAGESIZE:
			this.pageSize = (Integer) value;
			break;
		case TAG_NEXTPAGENUM:
			this.nextPageNum = (Integer) value;
			break;
		case TAG_NEXTPAGEMONTH:
			this.nextPageMonth = (Integer) value;
			break;
		case TAG_HASNEXTPAGE:
			this.hasNextPage = (Boolean) value;
			break;
		case TAG_LISTQUERYTIME:
			this.listQueryTime = (Integer) value;
			break;
		case TAG_NEXTPAGEDATE:
			this.nextPageDate = (Integer) value;
			break;
		case TAG_DEFQUERYENDTIME:
			this.defQueryEndTime = (String) value;
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		// Caches the result in the inherited hashCode field, with 0 meaning not yet computed. Each
		// field's hash is added and the sum is multiplied by 37, a null counting 0. With only
		// nextPageDate set to 1 the result is 37, while pageSize 20 alone is multiplied six times,
		// 20*37^6, which wraps to -225079372 in int arithmetic.
		int i = this.hashCode;
		if (i == 0) {
			int j;
			if (this.pageSize != null)
				j = this.pageSize.hashCode();
			else
				j = 0;
			i = j * 37;
			if (this.nextPageNum != null)
				j = this.nextPageNum.hashCode();
			else
				j = 0;
			i = (j + i) * 37;
			if (this.nextPageMonth != null)
				j = this.nextPageMonth.hashCode();
			else
				j = 0;
			i = (j + i) * 37;
			if (this.hasNextPage != null)
				j = this.hasNextPage.hashCode();
			else
				j = 0;
			i = (j + i) * 37;
			if (this.listQueryTime != null)
				j = this.listQueryTime.hashCode();
			else
				j = 0;
			i = (j + i) * 37;
			if (this.nextPageDate != null)
				j = this.nextPageDate.hashCode();
			else
				j = 0;
			i = (j + i) * 37;
			if (this.defQueryEndTime != null)
				j = this.defQueryEndTime.hashCode();
			else
				j = 0;
			this.hashCode = (i + j);
			i = this.hashCode;
		}
		return i;
	}
}
