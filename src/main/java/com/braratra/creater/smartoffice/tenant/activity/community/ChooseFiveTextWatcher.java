/*
 * Watches the mEtChooseFive box of an ActivityReleaseVote. After each edit it hands the text and
 * the cursor end to EmojiHelper, and keeps the last handled text in spareEditableO, so this box
 * keeps its own memory apart from the other choice boxes.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.text.Editable;
import android.text.TextWatcher;

import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;

import java.io.IOException;

class ChooseFiveTextWatcher implements TextWatcher {
	final  ActivityReleaseVote vote;

	ChooseFiveTextWatcher(ActivityReleaseVote releaseVote){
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
			if (vote.spareEditableO == null || !vote.spareEditableO.toString().equals(s.toString())){
				// Stored before the helper runs, so any nested afterTextChanged that the helper
				// causes already finds this text.
				vote.spareEditableO = s;
				int index = vote.mEtChooseFive.getSelectionEnd();
				EmojiHelper.showEmojiInEditText(vote.mEtChooseFive, s.toString(), index,vote);
			}
		} catch (IOException e) {
			// An IOException from the helper is only printed, so typing goes on.
			e.printStackTrace();
		}
	}
}
