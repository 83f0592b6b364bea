/*
 * An empty package-private class with no fields or methods of its own.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

class PlaceholderHolder {
}
