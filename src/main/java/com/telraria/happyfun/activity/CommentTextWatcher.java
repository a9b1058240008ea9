/*
 * Text watcher for the comment editor that shows the current length as "(n/400)" in
 * comment_content_num after each edit. Once the text is longer than 400 characters, it deletes
 * from one character before the selection start to the selection end and writes the shortened text
 * back into commentEdit.
 */
package com.telraria.happyfun.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.telraria.happyfun.R;

final class CommentTextWatcher implements TextWatcher{
	private CommentTextActivity activity;
	CommentTextWatcher(CommentTextActivity activity) {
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
		// Kept so afterTextChanged can test the changed text's length against 400.
		lastText = s;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		activity.setTextById(R.id.comment_content_num, new StringBuilder("(").append(s.length()).append("/400)").toString());
		start = activity.commentEdit.getSelectionStart();
		end = activity.commentEdit.getSelectionEnd();
		if (lastText.length() > 400) {
			s.delete(start - 1, end);
			int tempSelection = end;
			activity.commentEdit.setText(s);
			activity.commentEdit.setSelection(tempSelection);
		}
	}
}
