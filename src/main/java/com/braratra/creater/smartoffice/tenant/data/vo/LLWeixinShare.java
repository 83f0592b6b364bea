/*
 * Adds no fields or methods; everything comes from LLDataBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class LLWeixinShare extends LLDataBase {
}
