/*
 * Shows the words of one level, reading the level number from the intent (default 1) and turning
 * it into a 0-based list index. A label tap changes the word's mUse, saves it through Data,
 * refreshes the list and returns the new value.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.telviza.atflashcard200phrasalverb.interfaces.ClickIconDeleteInterface;
import com.telviza.atflashcard200phrasalverb.interfaces.ClickLabelInterface;

public class ActivityLevelWordList extends Activity implements ClickIconDeleteInterface{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_word_list);
        int level = getIntent().getIntExtra(ConstantUtil.INTENT_EXTRA_LEVEL, 1);

        ListView lv = (ListView) findViewById(R.id.acLevelWordList);
        final CustomAdapterWordList adapter = new CustomAdapterWordList(this, this, Data.get(this).getWordListLearnAsLevelSetting(level-1), ListItemStyle.NORMAL);
        // A label tap moves the word to the next state (new, learned, remembered, mastered, new)
        // and saves it.
        adapter.setClickLabelInterface(new ClickLabelInterface() {
            @Override
            public int click(TextView textView, WordObject word) {
                // Rounds up to the next even stage: 0 or 1 gives 2, 3 gives 4, 5 gives 6, and 6 or
                // more goes back to 0.
                word.mUse = word.mUse >= 6 ? 0 : word.mUse < 2 ? 2 : word.mUse < 4 ? 4 : 6;
                Data.get(ActivityLevelWordList.this).updateVocabulary(word);
                adapter.notifyDataSetChanged();
                return word.mUse;
            }
        });
        lv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);
    }

    @Override
    public void clickCloseIcon(WordObject word) {

    }
}
