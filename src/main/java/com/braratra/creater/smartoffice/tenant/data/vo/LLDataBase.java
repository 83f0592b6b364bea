/*
 * Serializable base type whose own serialVersionUID is fixed at 1L. Subclasses that declare no
 * serialVersionUID get a computed one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.io.Serializable;

public class LLDataBase implements Serializable {

    private static final long serialVersionUID = 1L;
}
