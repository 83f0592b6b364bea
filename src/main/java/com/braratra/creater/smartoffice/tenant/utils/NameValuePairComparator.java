/*
 * Orders NameValuePair objects by name using String.compareTo, which is case-sensitive; a null
 * name or a non-pair argument throws.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import java.util.Comparator;

import org.apache.http.NameValuePair;

final class NameValuePairComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return this.compareByName((NameValuePair) first, (NameValuePair) second);
    }

    public int compareByName(NameValuePair first, NameValuePair second) {
        return first.getName().compareTo(second.getName());
    }
}
