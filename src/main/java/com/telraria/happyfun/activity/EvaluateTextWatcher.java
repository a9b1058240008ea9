/*
 * Text watcher for the evaluation editor that writes "(length/maxLength)" into countView after
 * each edit. When the text grows past the activity's maxLength, it deletes from one character
 * before the selection start to the selection end and puts the result back into contentEdit,
 * restoring the cursor.
 */
package com.telraria.happyfun.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class EvaluateTextWatcher implements TextWatcher{
	private EvaluateActivity activity;
	EvaluateTextWatcher(EvaluateActivity activity) {
		this.activity = activity;
	}

	private CharSequence lastText;
	private int start;
	private int end;

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		lastText = s;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// With maxLength 200 and 15 characters typed, for example, the counter reads "(15/200)".
		this.activity.countView.setText(new StringBuilder("(").append(s.length()).append("/").append(this.activity.maxLength).append(")").toString());
		start = this.activity.contentEdit.getSelectionStart();
		end = this.activity.contentEdit.getSelectionEnd();
		if (lastText.length() > this.activity.maxLength) {
			s.delete(start - 1, end);
			int tempSelection = end;
			this.activity.contentEdit.setText(s);
			this.activity.contentEdit.setSelection(tempSelection);
		}
	}
}
