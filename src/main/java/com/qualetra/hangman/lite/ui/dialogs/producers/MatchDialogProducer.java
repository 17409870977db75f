/*
 * Builds a themed, cancelable dialog from the match_dialog layout in the constructor and exposes
 * its message label and three buttons through the three-button producer interface. The button
 * setters map a ButtonName to its cached button through getButton, then change its caption,
 * enabled state or click listener. show goes through Activity.showDialog with the stored id, so
 * which dialog appears depends on the activity's onCreateDialog for that id. dismiss, isShowing
 * and the key listener act on the built dialog directly.
 */
package com.qualetra.hangman.lite.ui.dialogs.producers;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualetra.hangman.lite.R;
import com.qualetra.hangman.lite.ui.dialogs.ButtonName;
import com.qualetra.hangman.lite.ui.dialogs.IThreeButtonDialogProducer;

public class MatchDialogProducer implements IThreeButtonDialogProducer {

	private final Activity activity;
	private final int dialogId;
	private Dialog dialog;
	private final View dialogView;
	private final TextView messageView;
	private final Button exitButton, dontExitButton, revealButton;

	/**
	 * Costruttore
	 * @param activity l'activity che creerà il dialogo
	 * @param dialogId l'id del dialogo, usato nella callback {@link Activity#onCreateDialog(int)}
	 */
	public MatchDialogProducer(Activity activity, int dialogId) {
		
		assert activity != null : "l'activity non può essere null";
		
		this.activity = activity;
		this.dialogId = dialogId;

		// The layout is inflated with no parent and its views are looked up once here, so the
		// setters work before the dialog is ever shown.
		dialogView = View.inflate(this.activity, R.layout.match_dialog, null);
		messageView = (TextView)dialogView.findViewById(R.id.matchDialogMessageLabel);
		exitButton = (Button) dialogView.findViewById(R.id.matchDialogExitButton);
		dontExitButton = (Button) dialogView.findViewById(R.id.matchDialogDontExitButton);
		revealButton = (Button) dialogView.findViewById(R.id.matchDialogRevealButton);
		
		dialog = new Dialog(this.activity, R.style.AdamdroidDialogTheme);
		dialog.setContentView(dialogView);
		// Cancelable, so the back key can close it without any button being pressed.
		dialog.setCancelable(true);
	}
	
	@Override
	public final void setMessage(String message) {
		messageView.setText(message);
	}

	@Override
	public final void setButtonText(ButtonName name, String caption) {
		Button button = getButton(name);
		button.setText(caption);
	}

	@Override
	public final void setButtonEnabled(ButtonName name, Boolean enable) {
		Button button = getButton(name);
		// All three flags are set together so a disabled button neither receives clicks nor takes
		// focus.
		button.setClickable(enable);
		button.setFocusable(enable);
		button.setEnabled(enable);
	}

	@Override
	public final void setButtonClickListener(ButtonName name, View.OnClickListener listener) {
		Button button = getButton(name);
		button.setOnClickListener(listener);
	}

	@Override
	public final void setOnKeyListener(DialogInterface.OnKeyListener listener) {
		dialog.setOnKeyListener(listener);
	}

	@Override
	public final void show() {
		activity.showDialog(dialogId);
	}

	@Override
	public final void dismiss() {
		dialog.dismiss();
	}

	@Override
	public final Dialog getDialog() {
		return dialog;
	}

	@Override
	public final boolean isShowing() {
		return dialog.isShowing();
	}

	private Button getButton(ButtonName name) {
		Button button;
		// A null name throws NullPointerException when the switch runs on the enum.
		switch(name) {
			case Exit :
				button = exitButton;
				break;
			case DontExit :
				button = dontExitButton;
				break;
			case Reveal :
				button = revealButton;
				break;
			default:
				// With assertions off, an unknown name returns null, and the caller's next call on
				// it throws.
				button = null;
				assert false : "Button name non riconosciuto: " + name;
				break;
		}
		return button;
	}
}
