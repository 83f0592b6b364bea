/*
 * Declares no fields or methods, so it carries no state or behaviour.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

class EmptyMarker2 {
}
