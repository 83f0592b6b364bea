/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.braratra.creater.smartoffice.tenant.base;

class EmptyMarker {
}
