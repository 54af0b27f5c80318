/*
 * Lists vocabulary levels built from Data's list of word lists, one row per inner list, each with
 * its word count and the average mUse of its words. Two integer preferences drive the rows: the
 * level to show and the real level, which marks how far the user has reached. Both start at 1.
 * Tapping a row opens that level's words; selectLevel, public and with this activity handed to the
 * adapter, rewrites the preferences and rebuilds the adapter.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class ActivityLevel extends Activity {
    private ListView mLv;
    private CustomAdapterLevel mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        // Runs on every creation. When the current-list check returns 5, both preferences move up
        // by one, for example from 2 and 2 to 3 and 3.
        int l = Data.get(this).checkLevelCurrentList();

        int levelToShow = SharedPreferencesUtils.getIntPref(ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_LEVEL,this, 1);
        int realLevel = SharedPreferencesUtils.getIntPref(ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_REAL_LEVEL,this, 1);
        if (l == 5) {
            SharedPreferencesUtils.setIntPref(levelToShow + 1,
                    getApplicationContext(),
                    ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_LEVEL);
            SharedPreferencesUtils.setIntPref(realLevel + 1,
                    getApplicationContext(),
                    ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_REAL_LEVEL);
        }

        /** INIT COMPONENT **/
        mLv = (ListView) findViewById(R.id.acLevel_lv);
        mAdapter = new CustomAdapterLevel(this, createLevelData(), this);
        mLv.setAdapter(mAdapter);

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ActivityLevel.this, ActivityLevelWordList.class);
                // Levels are passed 1-based; ActivityLevelWordList subtracts 1 to get the list
                // index.
                intent.putExtra(ConstantUtil.INTENT_EXTRA_LEVEL, i + 1);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_from_right_activity, R.anim.slide_out_to_left_activity);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);
    }

    private ArrayList<LevelObject> createLevelData() {
        ArrayList<LevelObject> list = new ArrayList<>();
        int levelToShow = SharedPreferencesUtils.getIntPref(ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_LEVEL,this, 1);
        int realLevel = SharedPreferencesUtils.getIntPref(ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_REAL_LEVEL,this, 1);
        ArrayList<ArrayList<WordObject>> bigList = Data.get(this).getListOfListAsLevel();

        for(int i = 0; i < bigList.size(); i++) {
            int currentLevel = i + 1;
            // For index 1 this is level 2: it is marked as the level to show when levelToShow is
            // 2, and it is reached when realLevel is at least 2.
            LevelObject l = new LevelObject(currentLevel, levelToShow == currentLevel, bigList.get(i).size(), getAvgUse(bigList.get(i)), realLevel >= currentLevel);
            list.add(l);
        }

        return list;
    }

    /**
     * The list must not be empty. The sum is divided as a double, so uses 3 and 4 give 3.5.
     */
    private double getAvgUse(ArrayList<WordObject> list) {
        int avg = 0;
        int count = 0;
        for(WordObject w : list) {
            avg += w.mUse;
            count ++;
        }
        return (double) avg / count;
    }

    /**
     * selectedLevel is 0-based, and level selectedLevel+1 is stored. With a real level of 3,
     * picking index 2 skips the dialog and only changes the level to show. Picking index 3 asks
     * first, then sets both preferences to 4.
     */
    public void selectLevel(final int selectedLevel) {
        int realLevel = SharedPreferencesUtils.getIntPref(ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_REAL_LEVEL, getApplicationContext(), 1);
        if(realLevel - 1 < selectedLevel) {
            new AlertDialog.Builder(this)
                    .setTitle("Change level")
                    .setMessage("Do you want to manually change level? \nThe app will auto switch to higher level when you finish each level.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            SharedPreferencesUtils.setIntPref(selectedLevel+1,
                                    getApplicationContext(),
                                    ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_LEVEL);
                            SharedPreferencesUtils.setIntPref(selectedLevel+1,
                                    getApplicationContext(),
                                    ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_REAL_LEVEL);
                            // The adapter is rebuilt so that the rows pick up the new preference
                            // values.
                            mAdapter = new CustomAdapterLevel(getApplicationContext(), createLevelData(), ActivityLevel.this);
                            mLv.setAdapter(mAdapter);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            SharedPreferencesUtils.setIntPref(selectedLevel+1,
                    this,
                    ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_LEVEL);
            mAdapter = new CustomAdapterLevel(this, createLevelData(), this);
            mLv.setAdapter(mAdapter);
        }
    }
}
