/*
 * Filename filter that rejects any directory entry whose bare name is in the given set and accepts
 * every other entry.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Set;

final class DelListFilenameFilter implements FilenameFilter {
        final Set excludedNames;
        final ModelFileManager fileManager;

        DelListFilenameFilter(ModelFileManager manager, Set names) {
            fileManager = manager;
            excludedNames = names;
        }

        @Override
        public boolean accept(File dir, String name) {
            // Matching is exact on the name alone, so the dir argument plays no part, and an empty
            // set accepts everything.
            if (excludedNames.contains(name)) {
                return false;
            }
            return true;
        }
    }
