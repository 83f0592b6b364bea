package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A cooperation resource as listed on the home page and in search results.
 */
public class HomeResource extends CooperResources {
}
