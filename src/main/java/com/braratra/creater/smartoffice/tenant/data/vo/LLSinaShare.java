/*
 * Declares no members of its own; it only extends LLDataBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class LLSinaShare extends LLDataBase {
}
