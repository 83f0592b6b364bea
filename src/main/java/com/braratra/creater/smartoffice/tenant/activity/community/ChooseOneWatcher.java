/*
 * Reacts to edits of the first vote choice field by re-rendering emoji in it through EmojiHelper,
 * passing the activity as the last argument. The Editable last handled is kept in the activity's
 * spareEditableK, and a new render happens only when the text content differs from it. This keeps
 * a repeated callback carrying the same text from rendering again.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;

import java.io.IOException;

class ChooseOneWatcher implements TextWatcher {
  final ActivityReleaseVote vote;

  ChooseOneWatcher(ActivityReleaseVote vote) {
    this.vote = vote;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    try {
      // never taken; only lets the IOException handler below compile
      if (false) {
        throw (IOException) null;
      }
      // spareEditableK is null on the first edit, so the first callback always renders.
      if ((vote.spareEditableK == null) || (!vote.spareEditableK.toString().equals(editable.toString()))) {
        vote.spareEditableK = editable;
        EmojiHelper.showEmojiInEditText(vote.mEtChooseOne, editable.toString(), vote.mEtChooseOne.getSelectionEnd(), vote);
      }
    } catch (IOException e) {
      ThrowableExtension.printStackTrace(e);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {
  }
}
