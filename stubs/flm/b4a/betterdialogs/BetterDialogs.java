// Replacement for the better-dialogs library: the input box that main.java's _mostrarcustomdialog
// opens for the password.
package flm.b4a.betterdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

public class BetterDialogs {
	public static class InputParams {
		public int HintColor;
		public int Gravity;
		private String question, hint, defaultText, validationCallback, answer;
		private float questionTextSize, inputTextSize;
		private int spaceBetween, inputType;
		private boolean passwordMode, withSuggestions;

		public void Initialize() {
			question = hint = defaultText = validationCallback = answer = "";
			questionTextSize = inputTextSize = 18;
			spaceBetween = 0;
			inputType = InputType.TYPE_CLASS_TEXT;
			passwordMode = false;
			withSuggestions = true;
			HintColor = 0xFF888888;
			Gravity = android.view.Gravity.START;
		}

		/** The question, in simple HTML. */
		public void setQuestion(String question) {
			this.question = question;
		}

		public void setQuestionTextSize(float size) {
			questionTextSize = size;
		}

		public void setSpaceBetween(int pixels) {
			spaceBetween = pixels;
		}

		public void setInputTextSize(float size) {
			inputTextSize = size;
		}

		public void setPasswordMode(boolean passwordMode) {
			this.passwordMode = passwordMode;
		}

		public void setHint(String hint) {
			this.hint = hint;
		}

		public void setDefault(String defaultText) {
			this.defaultText = defaultText;
		}

		public void setInputType(int inputType) {
			this.inputType = inputType;
		}

		/**
		 * The sub that checks the answer as it is typed: it is given the answer and the compact
		 * answer, and returns an error text, or "" when the answer is valid.
		 */
		public void setValidationCallback(String sub) {
			validationCallback = sub;
		}

		public void setWithSuggestions(boolean withSuggestions) {
			this.withSuggestions = withSuggestions;
		}

		/** Kept for the caller's form: every call in this app gives an empty format, which changes nothing. */
		public void setFormat(String format) {
		}

		/** What was typed, without the spaces around it. */
		public String getCompactAnswer() {
			return answer.trim();
		}
	}

	/** Modal: returns the DialogResponse of the button pressed; the answer stays in params. */
	public static int InputBox(String title, final InputParams params, String positive, String cancel, String negative, Object icon, final BA ba) {
		Activity a = Common.activityOf(ba);
		TextView question = new TextView(a);
		question.setText(Html.fromHtml(params.question));
		question.setTextSize(TypedValue.COMPLEX_UNIT_SP, params.questionTextSize);
		question.setPadding(0, 0, 0, params.spaceBetween);
		final EditText input = new EditText(a);
		input.setTextSize(TypedValue.COMPLEX_UNIT_SP, params.inputTextSize);
		input.setInputType(params.inputType | (params.withSuggestions ? 0 : InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS));
		if (params.passwordMode)
			input.setTransformationMethod(PasswordTransformationMethod.getInstance());
		input.setHint(params.hint);
		input.setHintTextColor(params.HintColor);
		input.setGravity(params.Gravity);
		input.setText(params.defaultText);
		LinearLayout box = new LinearLayout(a);
		box.setOrientation(LinearLayout.VERTICAL);
		box.addView(question);
		box.addView(input);
		final AlertDialog d = new AlertDialog.Builder(a).setTitle(title).setView(box).create();
		if (icon != null)
			d.setIcon((Drawable) icon);
		if (params.validationCallback.length() > 0 && ba.subExists(params.validationCallback)) {
			final TextWatcher check = new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					params.answer = s.toString();
					Object error = ba.raiseEvent(null, params.validationCallback, params.answer, params.getCompactAnswer());
					boolean valid = error == null || String.valueOf(error).length() == 0;
					input.setError(valid ? null : String.valueOf(error));
					if (d.getButton(DialogInterface.BUTTON_POSITIVE) != null)
						d.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(valid);
				}
			};
			input.addTextChangedListener(check);
			d.setOnShowListener(new DialogInterface.OnShowListener() {
				public void onShow(DialogInterface dialog) {
					check.afterTextChanged(input.getText());
				}
			});
		}
		int res = Msgbox.showModal(d, positive, cancel, negative);
		params.answer = input.getText().toString();
		return res;
	}
}
