package com.telviza.atflashcard200phrasalverb;

/**
 * style cho trang progress
 * 
 *
 */
public enum ProgressView {
		/**
		 * Same constants as ProgressState, but the two types cannot be swapped.
		 */
		DONUT, LIST
}
