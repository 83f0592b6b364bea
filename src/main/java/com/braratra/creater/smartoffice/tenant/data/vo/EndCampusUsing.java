/*
 * Adds no fields or methods to LLDataBase, so only its type tells it apart.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class EndCampusUsing extends LLDataBase {
}
