/*
 * View-side contract the controllers drive: they set the message, captions, enabled flags and
 * click listeners per ButtonName, then call show; clearListeners passes null for each listener.
 */
package com.qualetra.hangman.lite.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * The view side of a dialog with a message and three buttons.
 */
public interface IThreeButtonDialogProducer
{
	void setMessage(String message);

	void setButtonText(ButtonName name, String caption);

	void setButtonEnabled(ButtonName name, Boolean enable);

	void setButtonClickListener(ButtonName name, View.OnClickListener listener);

	void setOnKeyListener(DialogInterface.OnKeyListener listener);

	void show();

	void dismiss();

	Dialog getDialog();

	boolean isShowing();
}
