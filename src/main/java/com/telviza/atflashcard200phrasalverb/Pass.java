/*
 * Holds the result of a pass check: a final flag for whether it passed and a final description,
 * both set only in the constructor.
 */
package com.telviza.atflashcard200phrasalverb;

public class Pass {
    private final boolean isPassed;
    private final String description;

    public Pass(boolean isPassed,String description){
        this.isPassed = isPassed;
        this.description = description;
    }

    public boolean isPassed() {
        return isPassed;
    }

    public String getDescription() {
        return description;
    }
}
