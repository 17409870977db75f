/*
 * Three parallel tables for the game board: a character's position in alphabet picks its reveal
 * animation in letterDrawables and its final image in lastFrameDrawables.
 */
package com.qualetra.hangman.lite.ui.controls;

import com.qualetra.hangman.lite.R;

/**
 * Every character a board cell can show, with its reveal animation and its last frame (parallel
 * arrays). '_' is a hidden letter; it and the separators are shown as they are, never revealed.
 */
public abstract class GameResources
{
	/**
	 * 41 characters: four specials, 26 plain lowercase letters, then 11 accented lowercase
	 * letters. Only lowercase is listed, so an uppercase letter has no entry.
	 */
	public static final char[] alphabet =
		"_ '-abcdefghijklmnopqrstuvwxyzàáèéìíîòóùú".toCharArray();
	
	/**
	 * Example: 'e' is at index 8, so it maps to reveal_e here and cell_e in lastFrameDrawables;
	 * 'é' is at index 33, giving reveal_e_acute and cell_e_acute.
	 */
	public static final int[] letterDrawables =
	{
		R.drawable.cell_hidden,
		R.drawable.cell_space,
		R.drawable.cell_apostrophe,
		R.drawable.cell_hyphen,
		R.drawable.reveal_a,
		R.drawable.reveal_b,
		R.drawable.reveal_c,
		R.drawable.reveal_d,
		R.drawable.reveal_e,
		R.drawable.reveal_f,
		R.drawable.reveal_g,
		R.drawable.reveal_h,
		R.drawable.reveal_i,
		R.drawable.reveal_j,
		R.drawable.reveal_k,
		R.drawable.reveal_l,
		R.drawable.reveal_m,
		R.drawable.reveal_n,
		R.drawable.reveal_o,
		R.drawable.reveal_p,
		R.drawable.reveal_q,
		R.drawable.reveal_r,
		R.drawable.reveal_s,
		R.drawable.reveal_t,
		R.drawable.reveal_u,
		R.drawable.reveal_v,
		R.drawable.reveal_w,
		R.drawable.reveal_x,
		R.drawable.reveal_y,
		R.drawable.reveal_z,
		R.drawable.reveal_a_grave,
		R.drawable.reveal_a_acute,
		R.drawable.reveal_e_grave,
		R.drawable.reveal_e_acute,
		R.drawable.reveal_i_grave,
		R.drawable.reveal_i_acute,
		R.drawable.reveal_i_circumflex,
		R.drawable.reveal_o_grave,
		R.drawable.reveal_o_acute,
		R.drawable.reveal_u_grave,
		R.drawable.reveal_u_acute,
	};
	
	/**
	 * Same length and order as letterDrawables; the first four entries repeat the drawables used
	 * there, so those cells look identical before and after.
	 */
	public static final int[] lastFrameDrawables =
	{
		R.drawable.cell_hidden,
		R.drawable.cell_space,
		R.drawable.cell_apostrophe,
		R.drawable.cell_hyphen,
		R.drawable.cell_a,
		R.drawable.cell_b,
		R.drawable.cell_c,
		R.drawable.cell_d,
		R.drawable.cell_e,
		R.drawable.cell_f,
		R.drawable.cell_g,
		R.drawable.cell_h,
		R.drawable.cell_i,
		R.drawable.cell_j,
		R.drawable.cell_k,
		R.drawable.cell_l,
		R.drawable.cell_m,
		R.drawable.cell_n,
		R.drawable.cell_o,
		R.drawable.cell_p,
		R.drawable.cell_q,
		R.drawable.cell_r,
		R.drawable.cell_s,
		R.drawable.cell_t,
		R.drawable.cell_u,
		R.drawable.cell_v,
		R.drawable.cell_w,
		R.drawable.cell_x,
		R.drawable.cell_y,
		R.drawable.cell_z,
		R.drawable.cell_a_grave,
		R.drawable.cell_a_acute,
		R.drawable.cell_e_grave,
		R.drawable.cell_e_acute,
		R.drawable.cell_i_grave,
		R.drawable.cell_i_acute,
		R.drawable.cell_i_circumflex,
		R.drawable.cell_o_grave,
		R.drawable.cell_o_acute,
		R.drawable.cell_u_grave,
		R.drawable.cell_u_acute,
	};
}
