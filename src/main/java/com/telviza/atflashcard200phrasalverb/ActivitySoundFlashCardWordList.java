/*
 * Shows the words from Data's current list with one position marked as current, starting from the
 * INTENT_EXTRA_CURRENT_WORD extra (0 when absent). A long press makes that position current,
 * passes it to ActivityFlashCardSound.setCurrent and rebuilds the list around it.
 */
package com.telviza.atflashcard200phrasalverb;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class ActivitySoundFlashCardWordList extends AppCompatActivity implements View.OnLongClickListener, AdapterView.OnItemLongClickListener {
    private int mCurr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar supportActionBar=getSupportActionBar();
        if(supportActionBar!=null)
        {
            supportActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.circleButtonColor6)));
        }




        setContentView(R.layout.activity_sound_flashcard_word_list);

        int current= getIntent().getIntExtra(ConstantUtil.INTENT_EXTRA_CURRENT_WORD,0);

        updateList(current);
    }



    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        mCurr = position;
        ActivityFlashCardSound.setCurrent(mCurr);
        updateList(mCurr);
        // Returning false reports the long press as not consumed.
        return false;
    }

    private void updateList(int number)
    {
        ListView lv= (ListView) findViewById(R.id.lv);
        // Each rebuild copies getCurrentList into a fresh list, installs a new adapter with the
        // given current index and registers this activity again as the long-click listener.
        ArrayList<WordObject> wordList = new ArrayList<WordObject>();
        wordList.addAll(Data.get(getApplicationContext()).getCurrentList());

        lv.setAdapter(new CustomAdapterForSoundFlashCardWordList(wordList, number,this,1));
        lv.setOnItemLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

}
