/*
 * An empty package-private class that holds no state and defines no behavior.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

class UnusedPlaceholder {
}
