/*
 * Orders pairs by name with String.compareTo, which is case-sensitive by UTF-16 code unit, so "B"
 * sorts before "a"; a null name throws NullPointerException.
 */
package com.braratra.creater.smartoffice.tenant.io;

import java.util.Comparator;

import org.apache.http.NameValuePair;

class NameComparator implements Comparator<NameValuePair> {
    @Override
    public int compare(NameValuePair lhs, NameValuePair rhs) {
        return compareNames(lhs, rhs);
    }

    public int compareNames(final NameValuePair pair1, final NameValuePair pair2) {
        return pair1.getName().compareTo(pair2.getName());
    }
}
