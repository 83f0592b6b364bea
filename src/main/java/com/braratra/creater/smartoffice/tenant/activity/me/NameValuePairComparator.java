/*
 * Orders NameValuePair objects by name using String.compareTo, so the order is case-sensitive,
 * e.g. "Zone" sorts before "area".
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import java.util.Comparator;

import org.apache.http.NameValuePair;

class NameValuePairComparator implements Comparator<Object> {
    final ActivityProductSetDetail detail;

    NameValuePairComparator(ActivityProductSetDetail detail) {
        this.detail = detail;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // A non-NameValuePair argument throws ClassCastException, and a null name throws
        // NullPointerException.
        NameValuePair first = (NameValuePair) o1;
        NameValuePair second = (NameValuePair) o2;
        return compareByName(first, second);
    }

    public int compareByName(NameValuePair pair1, NameValuePair pair2) {
        return pair1.getName().compareTo(pair2.getName());
    }
}
