package com.galnovex;

import java.util.Comparator;

final class MapEntryComparator implements Comparator {
    @Override
    public final int compare(Object arg1, Object arg2) {
        // Entries are ordered ascending by start address. Entries with equal starts compare as 0
        // and keep their maps-file order under Collections.sort.
        final MapEntry entry1 = (MapEntry) arg1;
        final MapEntry entry2 = (MapEntry) arg2;

        // compare without subtracting, the difference of two addresses may not fit in an int
        return entry1.start < entry2.start ? -1 : (entry1.start == entry2.start ? 0 : 1);
    }
}
