/*
 * Wire protobuf request message with one optional string, nextPageStart, which is set directly,
 * through the copy constructor, or through fillTagValue with tag 1.
 */
package com.alipay.finscbff.information.information;

import com.squareup.wire.Message;

public final class PortfolioInfoRequestPB extends Message {
	public static final String DEFAULT_NEXTPAGESTART = "";

	public String nextPageStart;

	public static final int TAG_NEXTPAGESTART = 1;

	public PortfolioInfoRequestPB() {
	}

	public PortfolioInfoRequestPB(PortfolioInfoRequestPB parbundle) {
		super();
		if (parbundle != null) {
			this.nextPageStart = parbundle.nextPageStart;
		}
	}

	public final PortfolioInfoRequestPB fillTagValue(int tag, Object obj) {
		switch (tag) {
			case 1:
				this.nextPageStart = (String) obj;
				break;
			default:
		}
		return this;
	}

	/**
	 * Unlike the sibling messages it does not return early on identity, but the outcome is the
	 * same: true for the same object or for an equal nextPageStart.
	 */
	public final boolean equals(Object arg0) {
		boolean localboolean = true;
		if (arg0 == this) {
			localboolean = true;
		} else if (!(arg0 instanceof PortfolioInfoRequestPB)) {
			localboolean = false;
		} else {
			PortfolioInfoRequestPB local = (PortfolioInfoRequestPB) arg0;
			if (!(equals(this.nextPageStart, local.nextPageStart))) {
				localboolean = false;
			}

		}

		return localboolean;
	}

	/**
	 * The hash is nextPageStart's String hash. A null value yields 0, which is not kept as a
	 * cached value, so it is recomputed on each call.
	 */
	public final int hashCode() {
		int i = this.hashCode;
		if (i == 0) {
			if (this.nextPageStart != null) {
				i = this.nextPageStart.hashCode();
			} else {
				i = 0;
			}
			this.hashCode = i;
		}

		return i;
	}
}
