/*
 * Watches the mEtChooseSix box of an ActivityReleaseVote. On each finished edit it gives the text
 * and the selection end to EmojiHelper, and tracks the last handled text in spareEditableP, a
 * field that belongs to this box only.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.text.Editable;
import android.text.TextWatcher;

import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;

import java.io.IOException;

class ChooseSixTextWatcher implements TextWatcher {
	final  ActivityReleaseVote vote;

	ChooseSixTextWatcher(ActivityReleaseVote releaseVote){
		vote = releaseVote;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			// Re-render emoji only when the text really changed, so the update does not loop
			if (vote.spareEditableP == null || !vote.spareEditableP.toString().equals(s.toString())){
				// Saved before EmojiHelper is called, so a nested afterTextChanged that the call
				// triggers already finds this text.
				vote.spareEditableP = s;
				int index = vote.mEtChooseSix.getSelectionEnd();
				EmojiHelper.showEmojiInEditText(vote.mEtChooseSix, s.toString(), index,vote);
			}
		} catch (IOException e) {
			// An IOException from the helper is only printed, and editing continues.
			e.printStackTrace();
		}
	}
}
