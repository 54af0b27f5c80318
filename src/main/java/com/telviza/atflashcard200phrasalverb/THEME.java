/*
 * Five theme identifiers as plain constants with no attached values.
 */
package com.telviza.atflashcard200phrasalverb;

public enum THEME {
	
	PURPLE,
    DEEPBLUE,
    CHOCOLATE,
    DEEPGREEN,
    WHITE
   
}
