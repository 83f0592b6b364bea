/*
 * Captures ArrayList<Long> as a runtime Type so Gson can parse a JSON array into Long values.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ImportOtherMemberLongListToken extends TypeToken<ArrayList<Long>> {
  final ActivityImportOtherMember member;

  ImportOtherMemberLongListToken(ActivityImportOtherMember member) {
    this.member = member;
  }
}
