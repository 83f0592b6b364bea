/*
 * Empty class with no fields or methods, so it carries no state or behavior.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

class MePlaceholder {
}
