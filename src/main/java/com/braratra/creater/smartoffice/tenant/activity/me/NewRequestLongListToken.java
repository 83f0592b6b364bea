/*
 * Gson TypeToken subclass that keeps ArrayList<Long> in its generic superclass, so Gson can read
 * the element type at runtime despite erasure.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class NewRequestLongListToken
  extends TypeToken<ArrayList<Long>>
{
  final ActivityNewServiceRequest request;
  
  NewRequestLongListToken(ActivityNewServiceRequest request)
  {
    this.request = request;
  }
}
