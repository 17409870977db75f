package com.qualetra.hangman.lite.ui.viewmodels;

import com.qualetra.hangman.lite.model.game.Match$State;
import com.qualetra.hangman.lite.ui.effects.SoundPlayer$Sound;

/**
 * Applies the match state to the board, keyboard, sounds and end dialog.
 */
final class PlayGameStateUpdater {

	private Match$State matchState;
	private char[] wordChars;
	private boolean lastGuessCorrect;
	private boolean repeatedGuess;
	private PlayGameViewModel viewModel;

	PlayGameStateUpdater(PlayGameViewModel viewModel) {
		this.viewModel = viewModel;
	}

	final void syncState() {
		// While restoring, only the saved state is reapplied: no sounds play and no end dialog
		// opens.
		if (this.viewModel.restoring) {
			this.viewModel.restoreMatchState();			
		}
		else { 
			// Recupera lo stato del match e l'ultima lettera indovinata
			this.matchState = this.viewModel.match.getState();
			this.wordChars = this.viewModel.match.getCurrentWord();
			this.lastGuessCorrect = this.viewModel.match.isLastGuessRight();
			this.repeatedGuess = this.viewModel.match.isLastGuessRepeated();
			boolean matchEnded = false;
			// Effettua i refresh a seconda della lettera indovinata
			if (this.viewModel.match.getLastGuess() == '\0') {
				// In questo caso il fetch dello stato NON proviene da una lettera indovinata 
				// ma si riferisce allo stato iniziale di un nuovo Match
				// Aggiorno la parola solamente
				this.viewModel.boxedWord.setInitialWord(this.wordChars);
			}
			else {
				// Triggero i suoni
				if (this.repeatedGuess) {
					// Guess ripetuto
					if (this.lastGuessCorrect) {
						this.viewModel.soundPlayer.play(SoundPlayer$Sound.RightGuessRepeatedSound);						
					}
					else {
						this.viewModel.soundPlayer.play(SoundPlayer$Sound.WrongGuessRepeatedSound);						
					}
				}
				else {
					this.viewModel.soundPlayer.play(SoundPlayer$Sound.KeyPressedSound);
				}
				// Refresho i dati della parola in gioco alla luce dell'ultima lettera indovinata
				if (this.lastGuessCorrect){
					// Guess corretto
					this.viewModel.boxedWord.setWord(this.wordChars);
				}
				else {
					// Guess SBAGLIATO
					// Aggiorno il nro. di errori
					this.viewModel.gallows.setNrOfErrors(this.viewModel.match.getErrors());
				}
				// Aggiorno la tastiera con lo stato dell'ultima lettera indovinata
				this.viewModel.keyboard.markKey(this.viewModel.match.getLastGuess(), this.lastGuessCorrect);
				// Verifica se il match e' ancora in gioco e, in caso contrario, lo segnala e termina
				switch (this.matchState) {
				case RUNNING:
					// Game is still running, keep guessing...
					break;
				case WON:
					this.viewModel.soundPlayer.play(SoundPlayer$Sound.WonSound);
					matchEnded = true;
					break;
				case LOST:
					this.viewModel.soundPlayer.play(SoundPlayer$Sound.LostSound);
					matchEnded = true;
					break;
				default:
					assert false : "Stato del match non riconosciuto: " + this.matchState;
					break;
				}
				// The keyboard is disabled before the dialog shows, so the ended match takes no
				// further guesses.
				if (matchEnded) {
					this.viewModel.keyboard.resetKeys();
					this.viewModel.endMatchDialog.show(this.matchState);
				}
			}
		}
	}

}
