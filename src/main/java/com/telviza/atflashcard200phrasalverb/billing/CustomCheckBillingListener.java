package com.telviza.atflashcard200phrasalverb.billing;

/**
 * Answer of BillingManager.checkUnlocked: the user has the full version, or must buy it.
 */
public interface CustomCheckBillingListener {
    void actionUnlocked();

    void actionUnlockByPay();
}
