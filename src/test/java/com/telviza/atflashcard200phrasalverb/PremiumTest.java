/*
 * Checks how premium status gates the home screen through BillingManager. An unpaid tap on
 * btnExtract installs nothing, and an owned "premium" purchase unlocks the extra package. A long
 * press on imv_premium consumes the purchase, and twenty title taps or the "free premium"
 * preference grant premium for free. The install time decides when charging starts. The tests that
 * need ownership set it before startHome, and 60 and 80 are the stored word counts before and
 * after the extra package.
 */
package com.telviza.atflashcard200phrasalverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.android.billingclient.api.BillingTestAccess;
import com.telviza.atflashcard200phrasalverb.billing.BillingManager;
import com.telviza.atflashcard200phrasalverb.billing.CustomCheckBillingListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class PremiumTest extends AppTest {

    @Test
    public void unpaidExtractStartsThePurchaseAndExtractsNothing() throws Exception {
        ActivityHome home = startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnExtract).getVisibility());
        // The unpaid tap should lead to a purchase flow; whatever comes back, the assertions below
        // require that nothing is extracted.
        home.findViewById(R.id.btnExtract).performClick();
        idleFor(100);
        // The settings popup's extra item is a second route to the extra package, tried while
        // unpaid as well.
        home.findViewById(R.id.ll_iconSetting).performClick();
        clickPopupItem(R.id.extra);
        idleFor(100);

        assertFalse(BillingManager.isPremium(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnExtract).getVisibility());
        // 60 words in 3 lessons is the base install; the paid test reaches 80 in 4, so the extra
        // package adds one lesson of 20 words.
        assertEquals(60, HomeTest.storedWords());
        assertEquals(3, lessonList(home).getAdapter().getItemCount());
    }

    @Test
    public void paidExtractInstallsTheExtraPackageAndHidesTheButton() throws Exception {
        // Called before startHome so the purchase is already owned when the home first checks
        // billing; waitFor then lets the answers posted to the main looper arrive.
        BillingTestAccess.own("premium");
        ActivityHome home = startHome();
        waitFor(() -> BillingManager.isPremium(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.imv_premium).getVisibility());

        home.findViewById(R.id.btnExtract).performClick();
        // Both conditions are waited for rather than asserted, since the extraction completes
        // after the click returns.
        waitFor(() -> home.findViewById(R.id.btnExtract).getVisibility() == View.GONE);
        waitFor(() -> lessonList(home).getAdapter().getItemCount() == 4);
        assertEquals(80, HomeTest.storedWords());
        // The install is recorded under this exact key; any other spelling would read the default
        // false.
        assertTrue(SharedPreferencesUtils.getBooleanPref(home, "pref key extracted extra package", false));
    }

    @Test
    public void longPressOnThePremiumIconConsumesThePurchase() throws Exception {
        BillingTestAccess.own("premium");
        ActivityHome home = startHome();
        waitFor(() -> BillingManager.isPremium(home));

        home.findViewById(R.id.imv_premium).performLongClick();
        idleFor(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Success!", shadowOf(dialog).getTitle().toString());
        // isPremium is read only after the positive button and an idle step, so consume answers
        // posted to the main looper have been delivered.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertFalse(BillingManager.isPremium(home));
    }

    @Test
    public void twentyTitleTapsGiveFreePremium() throws Exception {
        ActivityHome home = startHome();
        // 19 taps must leave the user unpaid and the 20th must unlock, which pins the threshold at
        // exactly 20.
        for (int i = 0; i < 19; i++) {
            home.findViewById(R.id.tvTittle).performClick();
        }
        assertFalse(BillingManager.isPremium(home));
        home.findViewById(R.id.tvTittle).performClick();
        // Asserted with no idling, so the 20th tap must apply premium synchronously.
        assertTrue(BillingManager.isPremium(home));
        // A one-element array lets the anonymous listener write a result the test can read
        // afterwards.
        final boolean[] unlocked = {false};
        BillingManager.checkUnlocked(home, new CustomCheckBillingListener() {
            @Override
            public void actionUnlocked() {
                unlocked[0] = true;
            }

            @Override
            public void actionUnlockByPay() {
            }
        });
        // Read right after checkUnlocked with no idling, so a premium user must get actionUnlocked
        // synchronously.
        assertTrue(unlocked[0]);
    }

    @Test
    public void bannerShowsOnlyForAnUnpaidUserOnceChargingApplies() throws Exception {
        // Charging already applies in the default test setup, which is why the unpaid home shows
        // the banner.
        assertTrue(BillingManager.isApplyCharged(RuntimeEnvironment.getApplication()));
        ActivityHome unpaid = startHome();
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.ad_view).getVisibility());
        unpaid.finish();

        freshProcess();
        // Set after freshProcess and before the second startHome, so the new home reads "free
        // premium" as true and hides ad_view.
        SharedPreferencesUtils.setBooleanPref(RuntimeEnvironment.getApplication(), "free premium", true);
        ActivityHome premium = startHome();
        assertEquals(View.GONE, premium.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void chargingWaitsForTheTrialDaysFromTheInstallTime() {
        long now = System.currentTimeMillis();
        SharedPreferencesUtils.setLongPref(RuntimeEnvironment.getApplication(), ConstantUtil.PREF_KEY_DATE_INSTALLED_TIME_STAMP, now);
        // With the install time set to now, charging applies only when
        // TIME_START_APPLY_AD_OR_CHARGE is 0 or less.
        assertEquals(ConstantUtil.TIME_START_APPLY_AD_OR_CHARGE <= 0, BillingManager.isApplyCharged(RuntimeEnvironment.getApplication()));
        // Moves the install one day past the trial: for a trial of 7 this is 8 × 86,400,000 ms
        // back. The 24L keeps the product in long, so a large day count cannot overflow int.
        SharedPreferencesUtils.setLongPref(RuntimeEnvironment.getApplication(), ConstantUtil.PREF_KEY_DATE_INSTALLED_TIME_STAMP,
                now - (ConstantUtil.TIME_START_APPLY_AD_OR_CHARGE + 1) * 24L * 60 * 60 * 1000);
        assertTrue(BillingManager.isApplyCharged(RuntimeEnvironment.getApplication()));
    }
}
