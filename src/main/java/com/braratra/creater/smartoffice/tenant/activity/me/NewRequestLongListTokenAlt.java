/*
 * A second TypeToken for ArrayList<Long>. Subclassing keeps the generic argument in the superclass
 * signature, where Gson reads it to deserialize a list of Long values.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class NewRequestLongListTokenAlt
  extends TypeToken<ArrayList<Long>>
{
  final ActivityNewServiceRequest request;
  
  NewRequestLongListTokenAlt(ActivityNewServiceRequest request)
  {
    this.request = request;
  }
}
