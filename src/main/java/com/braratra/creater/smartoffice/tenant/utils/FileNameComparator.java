/*
 * Sorts files by name in descending order, so names built from a sortable timestamp put the newest
 * first.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import java.io.File;
import java.util.Comparator;

final class FileNameComparator implements Comparator<File> {

	@Override
	public int compare(File f1, File f2) {
		return compareNames(f1, f2);
	}

	public int compareNames(File f1, File f2) {
		return f2.getName().compareTo(f1.getName());
	}
}
