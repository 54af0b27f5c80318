package com.telviza.atflashcard200phrasalverb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.telviza.atflashcard200phrasalverb.interfaces.ClickIconDeleteInterface;

public class ActivityLevelWordList extends Activity implements ClickIconDeleteInterface{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_word_list);
        // The level is 1-based and defaults to 1. Data indexes levels from 0, hence the level - 1
        // below.
        int level = getIntent().getIntExtra("intent extra level", 1);

        ListView lv = (ListView) findViewById(R.id.acLevelWordList);
        lv.setAdapter(new CustomAdapterWordList(this, this, Data.get(this).getWordListLearnAsLevelSetting(level-1), ListItemStyle.NORMAL));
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
