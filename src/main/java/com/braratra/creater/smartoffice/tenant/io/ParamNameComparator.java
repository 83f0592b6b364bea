/*
 * Orders NameValuePair entries by name alone through String.compareTo, which ranks by UTF-16 code
 * unit, so "B" sorts before "a".
 */
package com.braratra.creater.smartoffice.tenant.io;

import java.util.Comparator;

import org.apache.http.NameValuePair;

class ParamNameComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByName((NameValuePair)lhs, (NameValuePair)rhs);
    }  
    
    public int compareByName(NameValuePair lhs, NameValuePair rhs){  
        return lhs.getName().compareTo(rhs.getName());  
    } 

}
