package com.archive.entry.filter;

/**
 * Decides by its name whether an archive entry is taken.
 */
public interface EntryNameFilter {
    boolean accept(String name);
}
