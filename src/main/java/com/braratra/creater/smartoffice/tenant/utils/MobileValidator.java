package com.braratra.creater.smartoffice.tenant.utils;
public class MobileValidator {}
