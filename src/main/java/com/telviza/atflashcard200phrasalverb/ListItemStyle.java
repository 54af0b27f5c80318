/*
 * Enumerates the two display styles for a list item: with an image, or normal.
 */
package com.telviza.atflashcard200phrasalverb;

/**
 * style chá»n
 * 
 * 
 */
public enum ListItemStyle {
	SHOW_IMAGE, NORMAL
}
