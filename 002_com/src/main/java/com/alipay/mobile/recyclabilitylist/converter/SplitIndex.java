package com.alipay.mobile.recyclabilitylist.converter;

/**
 * Position of one source card and its wrappers in the split list, changed in place by
 * SplitDataList.
 */
final class SplitIndex //source element split into multiple elements or removed
    {
        int sourceIndex = 0; //source index
        int splitIndex = 0; //target napos in splited data
        int splitCount = 0; //count after split
        final SplitDataList owner;

        SplitIndex(SplitDataList owner) {
            this.owner = owner;
        }
	}
