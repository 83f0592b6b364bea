package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A cooperation resource as listed under one resource tag.
 */
public class ResourceTagDetail extends CooperResources {
}
