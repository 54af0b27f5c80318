/*
 * Declares two constants, each naming a spot on the start view.
 */
package com.telviza.atflashcard200phrasalverb;

public enum WHERE_NEED_HELP {
    STARTVIEW_FOOT_ICON, STARTVIEW_RECALL_INDICATOR
}
