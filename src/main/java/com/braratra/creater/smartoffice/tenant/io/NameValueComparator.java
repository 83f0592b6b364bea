/*
 * Orders NameValuePair objects by name with case-sensitive String.compareTo. It is a raw
 * Comparator, so an argument that is not a NameValuePair throws ClassCastException. DeleteTask
 * uses it to sort query parameters before signing.
 */
package com.braratra.creater.smartoffice.tenant.io;

import java.util.Comparator;

import org.apache.http.NameValuePair;

class NameValueComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByName((NameValuePair) o1, (NameValuePair) o2);
    }

    public int compareByName(NameValuePair nvp1, NameValuePair nvp2) {
        return nvp1.getName().compareTo(nvp2.getName());
    }
}
