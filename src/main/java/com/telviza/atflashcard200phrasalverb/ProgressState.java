package com.telviza.atflashcard200phrasalverb;

/**
 * style cho trang progress
 *
 *
 */
public enum ProgressState {
	/**
	 * Same constants as ProgressView, but the two types cannot be swapped.
	 */
	DONUT, LIST
}
