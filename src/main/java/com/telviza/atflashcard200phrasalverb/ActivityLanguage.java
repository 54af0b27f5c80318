/*
 * Shows a list of translation languages, stores the one the user taps in preferences and returns
 * it to the caller as an activity result. The last entry is not a language: tapping it opens an
 * email chooser instead. The saved theme preference sets the action bar colour and mColor, and the
 * list adapter then receives that colour along with the current language.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class ActivityLanguage extends AppCompatActivity implements AdapterView.OnItemClickListener{
    private CustomAdapterLanguage mAdapter;
    private ListView mListView;
    private THEME mTheme;
    private int mColor;
    private LinearLayout mLL_big;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);

        ActionBar bar = getSupportActionBar();
        if(bar != null) {
            // Starts as white; setBackgroundColor then replaces it when the saved theme matches
            // one of the known theme names.
            bar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        }

        mLL_big = (LinearLayout) findViewById(R.id.ll_big);
        mListView = (ListView) findViewById(R.id.listView);

        // Must run before the adapter is built, because it sets mColor, which the adapter
        // receives.
        setBackgroundColor(bar);

        // The list order is the display order. The request entry is added last and is later
        // recognised by its text, not its position.
        ArrayList<String> l = new ArrayList<>();
        l.add(ConstantUtil.LANGUAGE_VIETNAMESE);
        l.add(ConstantUtil.LANGUAGE_FRENCH);
        l.add(ConstantUtil.LANGUAGE_SPANISH);
        l.add(ConstantUtil.LANGUAGE_PORTUGUESE);
        l.add(ConstantUtil.LANGUAGE_GERMANY);
        l.add(ConstantUtil.LANGUAGE_MALAY);
        l.add(ConstantUtil.LANGUAGE_INDONESIAN);
        l.add(ConstantUtil.LANGUAGE_ARABIC);
        l.add(ConstantUtil.LANGUAGE_CHINESE_SIMPLE);
        l.add(ConstantUtil.LANGUAGE_CHINESE_TRADITIONAL);
        l.add(ConstantUtil.LANGUAGE_KOREAN);
        l.add(ConstantUtil.LANGUAGE_JAPANESE);
        l.add(ConstantUtil.LANGUAGE_BANGLA);
        l.add(ConstantUtil.LANGUAGE_FARSI);
        l.add(ConstantUtil.LANGUAGE_TURKISH);
        l.add(ConstantUtil.LANGUAGE_POLISH);
        l.add(ConstantUtil.LANGUAGE_URDU);
        l.add(ConstantUtil.LANGUAGE_HINDI);
        l.add(ConstantUtil.LANGUAGE_TAMIL);
        l.add(ConstantUtil.LANGUAGE_HEBREW);
        l.add(ConstantUtil.LANGUAGE_THAI);
        l.add(ConstantUtil.LANGUAGE_RUSSIAN);
        l.add(ConstantUtil.LANGUAGE_UKRAINIAN);
        l.add(ConstantUtil.LANGUAGE_CZECH);
        l.add(ConstantUtil.LANGUAGE_GREEK);
        l.add(ConstantUtil.LANGUAGE_TELUGU);
        l.add(ConstantUtil.LANGUAGE_ITALIAN);
        l.add(ConstantUtil.LANGUAGE_KURDISH);

        l.add(getResources().getString(R.string.TITTLE_REQUEST_A_LANGUAGE));

        // The saved language defaults to Vietnamese when none has been stored.
        String language = SharedPreferencesUtils.getStringPref(getResources().getString(R.string.PREFERENCE_KEY_LANGUAGE), getApplicationContext(), ConstantUtil.LANGUAGE_VIETNAMESE);
        mAdapter = new CustomAdapterLanguage(this, l, mColor, language);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    private void setBackgroundColor(ActionBar bar) {
        // Reads the theme from the default shared preferences, with purple as the default. Each
        // name is compared separately and without regard to case.
        String theme = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_KEY_THEME), getResources().getString(R.string.THEME_PURPLE));
        String purple = getResources().getString(R.string.THEME_PURPLE);
        String deepBlue = getResources().getString(R.string.THEME_DEEPBLUE);
        String choco = getResources().getString(R.string.THEME_CHOCOLATE);
        String deepGreen = getResources().getString(R.string.THEME_DEEPGREEN);
        String white = getResources().getString(R.string.THEME_WHITE);

        if(theme.equalsIgnoreCase(purple))
            mTheme = THEME.PURPLE;
        if(theme.equalsIgnoreCase(deepBlue))
            mTheme = THEME.DEEPBLUE;
        if(theme.equalsIgnoreCase(choco))
            mTheme = THEME.CHOCOLATE;
        if(theme.equalsIgnoreCase(deepGreen))
            mTheme = THEME.DEEPGREEN;
        if(theme.equalsIgnoreCase(white))
            mTheme = THEME.WHITE;


        // Each case gives the action bar and mColor the same branding colour; the white theme uses
        // the plain branding colour.
        switch(mTheme) {
            case PURPLE :
                if(bar != null) {
                    bar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor_purple)));
                }
                mColor = getResources().getColor(R.color.brandingColor_purple);
                break;
            case WHITE:
                if(bar != null) {
                    bar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor)));
                }
                mColor = getResources().getColor(R.color.brandingColor);
                break;
            case DEEPBLUE:
                if(bar != null) {
                    bar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor_deepBlue)));
                }
                mColor = getResources().getColor(R.color.brandingColor_deepBlue);
                break;
            case CHOCOLATE:
                if(bar != null) {
                    bar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor_chocolate)));
                }
                mColor = getResources().getColor(R.color.brandingColor_chocolate);
                break;
            case DEEPGREEN :
                if(bar != null) {
                    bar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor_deepGreen)));
                }
                mColor = getResources().getColor(R.color.brandingColor_deepGreen);
                break;
            default :
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item is matched by its text, ignoring case, against the request entry.
        if(mAdapter.getItem(i).equalsIgnoreCase(getResources().getString(R.string.TITTLE_REQUEST_A_LANGUAGE))) {
            sendEmail();
        } else {

            // The value comes first and the preference key last in this call.
            SharedPreferencesUtils.setStringPref(mAdapter.getItem(i), getApplicationContext(), getResources().getString(R.string.PREFERENCE_KEY_LANGUAGE));
            Intent returnIntent = new Intent();
            returnIntent.putExtra(ConstantUtil.INTENT_EXTRA_LANGUAGE_SETTING, mAdapter.getItem(i));
            // The caller receives RESULT_OK with the chosen language under the language-setting
            // extra.
            setResult(RESULT_OK, returnIntent);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
            // The tapped row is greyed just before the activity closes.
            ll.setBackgroundColor(Color.parseColor("#eeeeee"));
            finish();
            overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);
        }
    }

    @Override
    public void onBackPressed() {
        // The explicit transition plays the slide back to the right, the reverse of the opening
        // slide.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);
    }

    private void sendEmail() {
        Intent i = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type asks the chooser to offer email apps. When none can handle it,
        // ActivityNotFoundException is caught and a toast is shown instead.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "Hey Sam Lee, let create new language");
        i.putExtra(Intent.EXTRA_TEXT, "What language you want in next version?");
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
