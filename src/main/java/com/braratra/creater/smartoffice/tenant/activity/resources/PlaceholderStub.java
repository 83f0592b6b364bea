/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

class PlaceholderStub {
}
