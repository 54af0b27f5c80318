/*
 * Callback that receives the WordObject whose close icon was clicked.
 */
package com.telviza.atflashcard200phrasalverb.interfaces;

import com.telviza.atflashcard200phrasalverb.WordObject;

public interface ClickIconDeleteInterface {
    void clickCloseIcon(WordObject wordObject);
}
