package com.telviza.atflashcard200phrasalverb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The game panel: a loading bar for the data steps and the answer buttons. get() gives the live
 * panel, null while none is shown.
 */
public class FragmentGame extends Fragment {

    private static FragmentGame sFragmentGame;

    ProgressBar mLoadingBar;

    static FragmentGame get() {
        return sFragmentGame;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sFragmentGame = this;
        mLoadingBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mLoadingBar.setVisibility(View.GONE);
        return mLoadingBar;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sFragmentGame = null;
    }

    /**
     * @param step the data step that runs: 1 parse, 2 load, 3 insert
     */
    void showUpdateLoadingBar(int step) {
        mLoadingBar.setProgress(0);
        mLoadingBar.setVisibility(View.VISIBLE);
    }

    void hideLoadingBar(int step) {
        mLoadingBar.setVisibility(View.GONE);
    }

    /** Applies the stored pronunciation (American or British) to the speaker. */
    void updatePronunciationSetting() {
        String pronunciation = SharedPreferencesUtils.getStringPref(ConstantUtil.PREF_KEY_PRONUNCIATION_SETTING, getContext(), ConstantUtil.AMERICAN_ENGLISH);
        Speaker.getSpeaker(getContext().getApplicationContext()).setLanguage(
                pronunciation.equalsIgnoreCase(ConstantUtil.UNITED_KINGDOM_ENGLISH) ? java.util.Locale.UK : java.util.Locale.US);
    }

    /** Tells the user that some words are due to be recalled. */
    void showNeedRecallIndicator(int count) {
        com.telviza.atflashcard200phrasalverb.utils.ToastUtil.toast("Some words need recalling", false, getActivity());
    }

    /** Marks the chosen answer: its colour and its check icon. */
    void click1x2Button(RelativeLayout rl, SquaryButton_WidthRule bt, TextView tv, View checkIcon, int correctColor) {
        bt.setBackgroundColor(correctColor);
        checkIcon.setVisibility(View.VISIBLE);
    }
}
