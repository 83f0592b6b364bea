package com.braratra.creater.smartoffice.tenant.utils;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last modification, oldest first, so a cache trim deletes the oldest files.
 */
final class FileTimeComparator implements Comparator<File> {

    @Override
    public int compare(File f1, File f2) {
        return Long.compare(f1.lastModified(), f2.lastModified());
    }
}
