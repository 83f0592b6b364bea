/*
 * Empty subclass of LLDataBase with no fields of its own.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class TopicDetail extends LLDataBase {
}
