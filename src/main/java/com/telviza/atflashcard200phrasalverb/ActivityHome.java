/*
 * Drives the home screen of a phrasal-verb study app: it parses vocabulary XML assets on a
 * background task, hands the parsed words to Data for insertion, and builds a list of levels with
 * their progress for a RecyclerView. A BillingManager listener fetches the premium product and
 * reacts to purchase updates by showing a badge and rebuilding the level list; a long-press on the
 * badge consumes the purchase. The popup settings menu opens other screens, and some of them are
 * started for a result that onActivityResult turns into preference changes or a list refresh.
 * While the activity is resumed, a Timer animates the background gradient every five seconds, and
 * the timer is cancelled on pause. A static pass method decides achievement ranks from usage
 * counters.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdView;
import com.telviza.atflashcard200phrasalverb.billing.BillingManager;
import com.telviza.atflashcard200phrasalverb.billing.CustomCheckBillingListener;
import com.telviza.atflashcard200phrasalverb.interfaces.CustomListener;
import com.telviza.atflashcard200phrasalverb.utils.AdUtils;
import com.telviza.atflashcard200phrasalverb.utils.DialogUtils;
import com.telviza.atflashcard200phrasalverb.utils.DrawableUtils;
import com.telviza.atflashcard200phrasalverb.utils.NotificationUtils;
import com.telviza.atflashcard200phrasalverb.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Keeps a static reference to the most recently created instance so other classes can reach it
 * through get(). The reference is set in onCreate and is not cleared in onDestroy.
 */
public class ActivityHome extends AppCompatActivity {

    public final String TAG = ActivityHome.class.getSimpleName();

    /**
     * Replaced with a fresh list on every SKU response. It stays null until the first response
     * arrives, and both purchase paths read element 0 of it.
     */
    private ArrayList<SkuDetails> skuDetails; // contain a list of SkuDetails(product) that's available in Google Play console
    /**
     * The owned premium purchase from the last purchase update. Its token is what a long-press on
     * the badge consumes.
     */
    private Purchase premiumPurchase;
    /**
     * Counts taps on the title. It only ever grows, so once it reaches 20, every further tap
     * repeats the unlock.
     */
    private int clickTittleCount;

    /**
     * Created in onCreate. It is null before that, which is why actionQueryPurchase checks it.
     */
    private BillingManager mBillingManager;

    /**
     * Non-null from onCreate until a parse task's onPostExecute sets it to null. isParsingData
     * reports this state.
     */
    private android.os.AsyncTask<Void, Void, Void> mBkTh_parseData;

    /**
     * The gradient colours currently shown. Each animation tick starts from these and replaces
     * them with the colours it ends on.
     */
    private int[] mCurrentColors;
    /**
     * Null until the first animation tick stores the orientation returned by DrawableUtils.
     */
    private GradientDrawable.Orientation mCurrentOrient;

    private RecyclerView mRecyclerView;
    private View layout;
    /**
     * Built in the background step of setupLessonList and attached to the view in its
     * onPostExecute.
     */
    private SimpleItemRecyclerViewAdapter recyclerAdapter;

    /**
     * Only one Timer exists at a time, because starting a new one first cancels any previous one.
     */
    private Timer mTimer;
    static ActivityHome sActivityHome;

    /**
     * Returns the instance registered in onCreate, or null if no instance has been created yet.
     */
    static ActivityHome get() {
        return sActivityHome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the data and parse work below, so code reached from that work can
        // already find this activity through get().
        sActivityHome = this;

        Data.get(getApplicationContext());

        setContentView(R.layout.activity_activity_home);

        iniView();
        iniListener();
        initBannerAd();

        // parse data from XML file
        mBkTh_parseData = new BackgroundThread_parseDataFromXMLFile("220phrasal.xml", null, null, null).execute();

        // Billing results come back through this listener's callbacks. Setup triggers the product
        // query, and purchase updates drive the premium badge and the lesson list.
        mBillingManager = new BillingManager(ActivityHome.this, new BillingManager.BillingUpdatesListener() {

            @Override
            public void onBillingClientSetupFinished() {
                Log.d("BillingManager2", "onBillingClientSetupFinished");
                // Only one in-app product id is requested, so the purchase paths that take element
                // 0 of skuDetails get this product whenever the store returns it.
                List<String> skuList = new ArrayList<>();
                skuList.add("premium");

                mBillingManager.querySkuDetailsAsync(BillingClient.SkuType.INAPP, skuList, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        // A new list is made for each response, so entries from an older response
                        // never mix with new ones.
                        skuDetails = new ArrayList<>();
                        skuDetails.addAll(skuDetailsList);
                        Log.d("BillingManager2", "onSkuDetailsResponse skuDetailsList size: " + skuDetailsList.size());
                    }
                });

            }

            @Override
            public void onConsumeFinished(String token, int result) {
                Log.d("BillingManager2", "onConsumeFinished");
                // Only an OK result counts as a removal. Any other code is shown to the user in a
                // toast.
                if (result == BillingClient.BillingResponse.OK) {
                    DialogUtils.showMessageDialog(ActivityHome.this, "Success!", "This purchase has been removed!", "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                            actionQueryPurchase();  // check if product has been removed or not?
                        }
                    }, null);

                } else {
                    ToastUtil.toast("Error! Code #" + result, false, ActivityHome.this);
                }
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                Log.d("BillingManager2", "onPurchaseUpdated");
                // Purchases with any other sku fall through the switch and are ignored.
                for (Purchase purchase : purchases) {
                    switch (purchase.getSku()) {
                        case "premium":
                            if (purchase.getSku().equals("premium")) {
                                findViewById(R.id.imv_premium).setVisibility(View.VISIBLE);
                                premiumPurchase = purchase;
                            }
                            // The list is rebuilt after the badge is set, so the level rows
                            // reflect the premium state.
                            setupLessonList();
                            Log.d("BillingManager2", "You are Premium! Congratulations!!!");
                            break;
                    }
                }
            }
        });

        // Posts the constant notification each time the activity is created.
        NotificationUtils.showConstantNotification(ActivityHome.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so purchases made or consumed while the user was away are picked
        // up. actionQueryPurchase skips the query until the billing client reports OK.
        actionQueryPurchase();

        // change theme background color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Seeds the starting colours before the timer starts, because each tick animates from
            // mCurrentColors. On older versions neither step runs and the timer is never started.
            mCurrentColors = DrawableUtils.getRandomBackgroundFlatGradientCoupleColor(ActivityHome.this, 0, false);
            startTimerAnimateBackground();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the gradient timer so it posts no more colour changes while paused. onResume
        // starts a new timer.
        destroyTimerAnimateBackground();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart(): connecting");
    }

    @Override
    protected void onStop() {
        super.onStop();

        // stop inserting new data into the database
        Data.get(getApplicationContext()).cancelCheckAndInsertNewData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onStop(): disconnecting");
    }

    @Override
    public void onBackPressed() {
        finish(); // force to finish activity immediately
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the voice-data check. Its result decides between creating the speaker
        // and sending the user off to install TTS data.
        final int CHECK_TTS_REQUEST_CODE = 1;
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHECK_TTS_REQUEST_CODE:
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    // the user has the necessary data - create the TTS
                    Speaker speaker = Speaker.getSpeaker(getApplicationContext());
                    // If a game fragment exists, it re-reads its pronunciation setting now that
                    // voice data is present.
                    if (FragmentGame.get() != null) {
                        FragmentGame.get().updatePronunciationSetting();
                    }
                } else {
                    // no data - install it now
                    Intent installIntent = new Intent();
                    // The installer is launched without a result, so returning from it does not
                    // run this check again.
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    startActivity(installIntent);
                }
                break;

            case 5:
                if (data != null) {
                    String toLanguage = data.getStringExtra(ConstantUtil.INTENT_EXTRA_LANGUAGE_SETTING);
                }
                break;
            case ConstantUtil.REQUEST_CODE_SET_LEVEL:
                // Switches the curriculum preference to learning by level whenever the level
                // screen returns, whatever its result code.
                SharedPreferencesUtils.setStringPref(getString(R.string.CURRICULUM_VALUE_5_LEARN_AS_LEVEL), this, getString(R.string.PREFERENCE_KEY_CURRICULUM));
                break;
            case ConstantUtil.REQUEST_CODE_SET_CUSTOM_LIST:
                // An empty checked-word list falls back to the random curriculum; otherwise the
                // custom-list curriculum is stored. Example: three checked words select the
                // custom-list value.
                SharedPreferencesUtils.setStringPref(getString(Data.get(getApplicationContext()).getCheckedWordList().isEmpty()
                        ? R.string.CURRICULUM_VALUE_1_RANDOM_IN_3000 : R.string.CURRICULUM_VALUE_4_CREATE_YOUR_OWN_LIST), this, getString(R.string.PREFERENCE_KEY_CURRICULUM));
                break;
            // force refresh
            case ConstantUtil.REQUEST_CODE_UPDATE_HOME_LIST:
                // Both the practice screen and the word list screen are started with this code, so
                // finishing either one rebuilds the levels and their progress.
                setupLessonList();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        final int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * Fragment needs a public no-argument constructor so the framework can recreate it.
         */
        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                 final Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View rootView = inflater.inflate(R.layout.fragment_activity_home, container, false);
            return rootView;
        }
    }

    private void iniView() {
        layout = findViewById(R.id.container);
        mRecyclerView = (RecyclerView) findViewById(R.id.item_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityHome.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        TextView tvTittle = (TextView) findViewById(R.id.tvTittle);
        tvTittle.setTypeface(FontUtil.robotoLight(ActivityHome.this));

        if (getSupportActionBar() != null) {
            // The screen uses its own title view, so the action bar is hidden whenever one is
            // present.
            getSupportActionBar().hide();
        }

        // Shows the badge from the stored premium state right away, before the billing client has
        // answered.
        if (BillingManager.isPremium(ActivityHome.this)) {
            findViewById(R.id.imv_premium).setVisibility(View.VISIBLE);
        }

        // The preference defaults to false, so on a first run the extract button stays visible
        // until the extra package has been installed.
        boolean hasExtra = SharedPreferencesUtils.getBooleanPref(ActivityHome.this, ConstantUtil.PREF_KEY_EXTRACTED_EXTRA_PACKAGE, false);
        if (!hasExtra) {
            findViewById(R.id.btnExtract).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btnExtract).setVisibility(View.GONE);
        }
    }

    private void iniListener() {
        findViewById(R.id.ll_iconSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSettingMenu(view);
            }
        });

        findViewById(R.id.imv_premium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.toast("Great! You're using full version.", false, ActivityHome.this);
            }
        });

        findViewById(R.id.tvTittle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionClickTittleText();
            }
        });

        // Long-pressing the badge consumes the stored premium purchase, and the result arrives in
        // onConsumeFinished. Returning true stops the plain click toast from firing as well.
        findViewById(R.id.imv_premium).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // using consumeAsync to allow for repurchase
                if (premiumPurchase != null) {
                    mBillingManager.consumeAsync(premiumPurchase.getPurchaseToken());
                }
                return true;
            }
        });

        findViewById(R.id.btnExtract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-premium users are sent through the unlock flow and return early. Only
                // premium users reach the extraction below.
                if (!BillingManager.isPremium(ActivityHome.this)) {
                    BillingManager.checkUnlocked(ActivityHome.this, new CustomCheckBillingListener() {
                        @Override
                        public void actionUnlocked() {
                            ToastUtil.toast("You are already in full version", false, ActivityHome.this);
                        }

                        @Override
                        public void actionUnlockByPay() {
                            // Buys the first product fetched by the SKU query.
                            actionClickToQueryPurchase(skuDetails.get(0));
                        }
                    });

                    return;
                }

                // Swaps the icon for a spinner and changes the label before the task starts, so
                // the user sees progress at once.
                findViewById(R.id.imvExtract).setVisibility(View.GONE);
                findViewById(R.id.progressBar_extra).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tvExtract)).setText("Extracting data, please wait..");

                // The three listeners become the task's l1, l2 and l3. l1 runs once parsing has
                // finished; l2 and l3 are handed to Data's two insertion callbacks.
                new BackgroundThread_parseDataFromXMLFile("1200phrasal.xml", new CustomListener() {
                    @Override
                    public void takeAction(int value) {
                        ((TextView) findViewById(R.id.tvExtract)).setText("Installing data, please wait.. ");
                    }
                }, new CustomListener() {
                    @Override
                    public void takeAction(int value) {
                        ((TextView) findViewById(R.id.tvExtract)).setText("Installing data, please wait.. ");
                    }
                }, new CustomListener() {
                    @Override
                    public void takeAction(int value) {
                        // The last callback hides the button and records the package as extracted,
                        // which makes iniView hide the button on later launches too.
                        findViewById(R.id.btnExtract).setVisibility(View.GONE);
                        SharedPreferencesUtils.setBooleanPref(ActivityHome.this, ConstantUtil.PREF_KEY_EXTRACTED_EXTRA_PACKAGE, true);
                    }
                }).execute();
            }
        });
    }

    /**
     * Builds the level rows off the UI thread and attaches a new adapter on the UI thread. Each
     * call builds a fresh adapter that replaces the previous one.
     */
    public void setupLessonList() {
        AsyncTask<Void, Void, Void> mBkTh_setItemRecycleView = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The spinner shows while the rows are being built; onPostExecute hides it again.
                findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                ArrayList<LevelObject> arrayList = new ArrayList<>();
                // Level numbers start at 1, because the counter is incremented before its first
                // use.
                int currentLevel = 0;
                // Both preferences default to 1, so a fresh install marks level 1 as current and
                // unlocks only level 1.
                int userSetCurrentLevel = SharedPreferencesUtils.getIntPref(ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_LEVEL, ActivityHome.this, 1);
                int realLevel = SharedPreferencesUtils.getIntPref(ConstantUtil.PREF_KEY_LEARN_AS_LEVEL_REAL_LEVEL, ActivityHome.this, 1);

                ArrayList<ArrayList<WordObject>> arrayLists = Data.get(ActivityHome.this).getListOfListAsLevel();
                for (ArrayList<WordObject> listOfLevel : arrayLists) {
                    currentLevel++;
                    boolean isCurrentLevel;

                    // we want only 1 current level
                    if (userSetCurrentLevel == currentLevel) {
                        isCurrentLevel = true;
                    } else {
                        isCurrentLevel = false;
                    }

                    // The last argument is true for every level up to realLevel. Example:
                    // realLevel 3 gives true for levels 1 to 3 and false from level 4 on.
                    LevelObject lesson = new LevelObject(currentLevel, isCurrentLevel, listOfLevel.size(), getAvgUse(listOfLevel), realLevel >= currentLevel);
                    // Data's progress lookups take a zero-based index, hence currentLevel - 1:
                    // level 1 reads index 0.
                    lesson.setmLearnProgress(Data.get(ActivityHome.this).getLearnProgressOfLevelR(currentLevel - 1));
                    lesson.setmRememberProgress(Data.get(ActivityHome.this).getRememberProgressOfLevelR(currentLevel - 1));
                    lesson.setmMasterProgress(Data.get(ActivityHome.this).getMasterProgressOfLevelR(currentLevel - 1));
                    arrayList.add(lesson);

                }

                // The adapter is created here in the background and only attached to the view in
                // onPostExecute. Its callback forwards the clicked position as the practice level.
                recyclerAdapter = new SimpleItemRecyclerViewAdapter(arrayList, ActivityHome.this, new CustomListener() {
                    @Override
                    public void takeAction(int position) {
                        actionStartPractise(position);
                    }
                });
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
                // Attaching on the UI thread replaces whatever list was shown before.
                mRecyclerView.setAdapter(recyclerAdapter);

            }
        }.execute();
    }

    /**
     * Collects every word parsed from the XML assets. parseXML only appends to it, so parsing the
     * extra file adds its words after those from the first file.
     */
    protected ArrayList<WordObject> mLoadedFromXMLWordList = new ArrayList<>();

    /**
     * Runs on the parse task's background thread. Parse and I/O errors are logged and swallowed,
     * so the task still completes and onPostExecute runs with whatever words were appended before
     * the failure.
     */
    private void loadDataFromAssetFileIntoSQLiteDatabase(String fileName) {
        Log.d(TAG, "loadDataFromAssetFileIntoSQLiteDatabase");
        try {
            mPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = mPullParserFactory.newPullParser();

            InputStream in_s = getApplicationContext().getAssets().open(fileName);
            // Namespace processing is off, so getName returns tag names exactly as they are
            // written in the file.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the document.
            parser.setInput(in_s, null);

            parseXML(parser);
            in_s.close();
        } catch (XmlPullParserException e) {
            Log.d(TAG, "..XmlPullException: " + e);
            e.printStackTrace();
        } catch (IOException e) {
            Log.d(TAG, "..IOException: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Created anew on every load and used only by loadDataFromAssetFileIntoSQLiteDatabase.
     */
    XmlPullParserFactory mPullParserFactory;

    /**
     * Walks the pull events once. A vocabulary start tag opens a new WordObject, each known child
     * tag fills one field, and the vocabulary end tag appends the word to mLoadedFromXMLWordList.
     */
    private void parseXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        Log.d(TAG, "parseXML");
        int eventType = parser.getEventType();

        // Stays null until the first vocabulary tag, so child tags that come before it are
        // ignored.
        WordObject word = null;

        // constant variable for next text use
        final String ENGLISH_MEANING = "english";
        final String VOCABULARY = "vocabulary";
        final String TITTLE = "tittle";
        final String SENTENCE = "sentence";
        final String KIND = "kind";

        final String FRENCH = "french";
        final String SPANISH = "spanish";
        final String GERMANY = "germany";
        final String PORTUGUESE = "portuguese";
        final String INDONESIAN = "indonesian";
        final String MALAY = "malay";
        final String ARABIC = "arabic";
        final String CHINESE_SIMPLE = "chinese_simple";
        final String CHINESE_TRADITIONAL = "chinese_traditional";
        final String KOREAN = "korean";
        final String JAPANESE = "japanese";
        final String BANGLA = "bangla";
        final String FARSI = "farsi";
        final String TURKISH = "turkish";
        final String POLISH = "polish";
        final String URDU = "urdu";
        final String HINDI = "hindi";
        final String TAMIL = "tamil";
        final String HEBREW = "hebrew";
        final String THAI = "thai";
        final String RUSSIAN = "russian";
        final String UKRAINIAN = "ukrainian";
        final String CZECH = "czech";
        final String GREEK = "greek";
        final String TELUGU = "telugu";
        final String ITALIAN = "italian";
        final String KURDISH = "kurdish";

        // check all value we can get
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {

                case XmlPullParser.START_DOCUMENT:
                    break;

                case XmlPullParser.START_TAG:
                    String tag = parser.getName();
                    // Each vocabulary start tag replaces the current word with an empty one; the
                    // previous word was already added at its end tag.
                    if (tag.equals(VOCABULARY)) {
                        word = new WordObject();
                    } else if (word != null) {
                        switch (tag) {
                            // The english element's text goes into mVietnamese. nextText leaves
                            // the parser on this child's end tag, so parser.next then moves past
                            // it and the END_TAG case never sees children read this way.
                            case ENGLISH_MEANING:   //1
                                word.mVietnamese = parser.nextText();
                                break;
                            case FRENCH:    //
                                word.mFrench = parser.nextText();
                                break;
                            case SPANISH:
                                word.mSpanish = parser.nextText();
                                break;
                            case GERMANY:
                                word.mGermany = parser.nextText();
                                break;
                            case PORTUGUESE:
                                word.mPortuguese = parser.nextText();
                                break;
                            case INDONESIAN:
                                word.mIndonesian = parser.nextText();
                                break;
                            case MALAY: // 7
                                word.mMalay = parser.nextText();
                                break;
                            case ARABIC:
                                word.mArabic = parser.nextText();
                                break;
                            case CHINESE_SIMPLE:
                                word.mChineseSimple = parser.nextText();
                                break;
                            case CHINESE_TRADITIONAL:
                                word.mChineseTraditional = parser.nextText();
                                break;
                            case KOREAN:
                                word.mKorean = parser.nextText();
                                break;
                            case JAPANESE:
                                word.mJapanese = parser.nextText();
                                break;
                            case BANGLA:
                                word.mBangla = parser.nextText();
                                break;
                            case FARSI:
                                word.mFarsi = parser.nextText();
                                break;
                            case TURKISH:
                                word.mTurkish = parser.nextText();
                                break;
                            case POLISH:
                                word.mPolish = parser.nextText();
                                break;
                            case URDU:
                                word.mUrdu = parser.nextText();
                                break;  // 17
                            case HINDI: // 18
                                word.mHindi = parser.nextText();
                                break;
                            case TAMIL:
                                word.mTamil = parser.nextText();
                                break;
                            case HEBREW:
                                word.mHebrew = parser.nextText();
                                break;
                            case THAI:
                                word.mThai = parser.nextText();
                                break;
                            case RUSSIAN:
                                word.mRussian = parser.nextText();
                                break;
                            case UKRAINIAN:
                                word.mUkrainian = parser.nextText();
                                break;  // 23
                            case CZECH:
                                word.mCzech = parser.nextText();
                                break;
                            case GREEK:
                                word.mGreek = parser.nextText();
                                break;
                            case TELUGU:
                                word.mTelugu = parser.nextText();
                                break;
                            case ITALIAN:
                                word.mItalian = parser.nextText();
                                break;
                            case KURDISH:
                                word.mKurdish = parser.nextText();
                                break;
                            case TITTLE:
                                word.mTittle = parser.nextText();
                                break;
                            case KIND:
                                word.mKind = parser.nextText();
                                break;
                            case SENTENCE:
                                word.mSentence = parser.nextText();
                                break;
                            // Unknown child tags are ignored, and their content is handled by the
                            // following events.
                            default:
                                break;
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String name = parser.getName();
                    Log.d(TAG, ".." + word);
                    // Adds the word when its vocabulary element closes. The null check covers a
                    // closing tag that arrives with no word opened.
                    if (name.equalsIgnoreCase(VOCABULARY) && word != null) {
                        mLoadedFromXMLWordList.add(word);
                    }

                    break;
            }

            // Advances to the next event; the loop stops at END_DOCUMENT.
            eventType = parser.next();
        }
        Log.d(TAG, "..mLoadedFromXMLWordList: " + mLoadedFromXMLWordList);
    }

    /**
     * Shows the settings popup anchored at the tapped view. Every handled item returns true, and
     * unknown ids return false.
     */
    protected void showSettingMenu(View v) {
        PopupMenu popup = new PopupMenu(ActivityHome.this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.similar:
                        Intent suggestion = new Intent(ActivityHome.this, ActivitySimilarApp.class);
                        startActivity(suggestion);
                        break;

                    case R.id.contact:
                        actionSendFeedback();
                        break;

                    case R.id.reset:
                        // The flag is set as soon as Reset is chosen, before the user confirms or
                        // cancels.
                        SharedPreferencesUtils.setBooleanPref(ActivityHome.this, ConstantUtil.PREF_KEY_SHOW_SORRY_DIALOG, true);
                        new AlertDialog.Builder(ActivityHome.this)
                                .setTitle("Reset all progress data?")
                                .setMessage("All progress data will be reset")
                                .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    // The button labelled OK is the negative one, and it performs
                                    // the reset. It then rebuilds the list so the cleared progress
                                    // shows.
                                    public void onClick(DialogInterface dialog, int which) {
                                        Data.get(ActivityHome.this).resetData();
                                        setupLessonList();
                                    }
                                })
                                .setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    // The Cancel-labelled positive button only dismisses the
                                    // dialog.
                                    public void onClick(DialogInterface dialog, int which) {
                                        // do nothing
                                        dialog.cancel();
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                        break;

                    case R.id.quickPractise:
                        // Re-posts the constant notification, the same call onCreate makes.
                        NotificationUtils.showConstantNotification(ActivityHome.this);
                        break;

                    case R.id.list:
                        Intent intent = new Intent(ActivityHome.this, ActivityList.class);
                        // Started for a result, so returning from the list refreshes the levels
                        // through onActivityResult.
                        startActivityForResult(intent, ConstantUtil.REQUEST_CODE_UPDATE_HOME_LIST);
                        ActivityHome.this.overridePendingTransition(R.anim.slide_in_from_right_activity, R.anim.slide_out_to_left_activity);
                        break;
                    case R.id.extra:
                        // Runs the same unlock flow as the extract button.
                        BillingManager.checkUnlocked(ActivityHome.this, new CustomCheckBillingListener() {
                            @Override
                            public void actionUnlocked() {
                                ToastUtil.toast("You are already in full version", false, ActivityHome.this);
                            }

                            @Override
                            public void actionUnlockByPay() {
                                actionClickToQueryPurchase(skuDetails.get(0));
                            }
                        });
                        break;

                    case R.id.flashCard:
                        startActivity(new Intent(ActivityHome.this, ActivityFlashCard.class));
                        break;

                    case R.id.flashCardSound:
                        startActivity(new Intent(ActivityHome.this, ActivityFlashCardSound.class));
                        break;

                    case R.id.playList:
                        startActivity(new Intent(ActivityHome.this, ActivityPlayList.class));
                        break;

                    case R.id.medalBoard:
                        startActivity(new Intent(ActivityHome.this, ActivityMedalBoard.class));
                        break;

                    case R.id.level:
                        // When the level screen returns, onActivityResult sets the curriculum
                        // preference.
                        startActivityForResult(new Intent(ActivityHome.this, ActivityLevel.class), ConstantUtil.REQUEST_CODE_SET_LEVEL);
                        break;

                    case R.id.language:
                        startActivityForResult(new Intent(ActivityHome.this, ActivityLanguage.class), ConstantUtil.REQUEST_CODE_SET_LANGUAGE);
                        break;

                    case R.id.chooseWord:
                        startActivityForResult(new Intent(ActivityHome.this, ActivityChooseWord.class), ConstantUtil.REQUEST_CODE_SET_CUSTOM_LIST);
                        break;

                    // Handled with no action, so the menu still reports the item as consumed.
                    case R.id.version:
                        break;

                    default:
                        return false;
                }
                return true;
            }
        });


        popup.show();
    }

    /**
     * Offers a chooser of apps that handle the message/rfc822 type. If none is installed, a toast
     * is shown instead of letting the exception escape.
     */
    private void actionSendFeedback() {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@studio.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                "Suggestion for " + "200 English Phrasal Verbs ");
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                "Hi Example Studio, I have some suggestion for this app:");

        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(ActivityHome.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The id is the position given by the adapter callback and travels as the level extra. When
     * the practice screen returns, the home list is refreshed.
     */
    private void actionStartPractise(int id) {
        Intent intent = new Intent(ActivityHome.this, ActivityPractise.class);

        // put extra to Practise activity
        intent.putExtra(ConstantUtil.INTENT_EXTRA_LEVEL, id);

        startActivityForResult(intent, ConstantUtil.REQUEST_CODE_UPDATE_HOME_LIST);
        ActivityHome.this.overridePendingTransition(R.anim.slide_in_from_right_activity, R.anim.slide_out_to_left_activity);
    }

    /**
     * Skips the query when the manager has not been built yet or its client response code is not
     * OK.
     */
    private void actionQueryPurchase() {
        if (mBillingManager != null
                && mBillingManager.getBillingClientResponseCode() == BillingClient.BillingResponse.OK) {
            mBillingManager.queryPurchases();
        }
    }

    /**
     * Purchases the given product as an in-app item.
     */
    private void actionClickToQueryPurchase(SkuDetails details) {
        mBillingManager.initiatePurchaseFlow(details.getSku(), null, BillingClient.SkuType.INAPP);
    }

    /**
     * True from onCreate until a parse task finishes. Any parse task, including the extra-file
     * one, clears the field when it completes.
     */
    public boolean isParsingData() {
        return (mBkTh_parseData != null);
    }

    /**
     * Counts title taps. From the 20th tap on, each tap stores the "free premium" preference,
     * shows the badge and rebuilds the levels.
     */
    private void actionClickTittleText() {
        clickTittleCount++;
        // secret
        if (clickTittleCount >= 20) {
            SharedPreferencesUtils.setBooleanPref(this, "free premium", true);
            ToastUtil.toast("You got premium for free from Example Studio.", false, this);
            findViewById(R.id.imv_premium).setVisibility(View.VISIBLE);

            // refresh
            setupLessonList();
        }
    }

    /**
     * Cancels any running timer first, so resuming twice never leaves two timers animating.
     */
    private void startTimerAnimateBackground() {
        Log.d(TAG, "startTimerAnimateBackground()");
        destroyTimerAnimateBackground();

        // animate background gradient
        mTimer = new Timer();
        // The first tick comes after 100 ms, then one every 5000 ms. The task runs on the Timer's
        // own thread, so the view work is posted to the UI thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ActivityHome.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        animateBackgroundColors();
                    }
                });
            }
        }, 100, 5000);
    }

    /**
     * Setting the field to null lets the next start see that no timer is running.
     */
    private void destroyTimerAnimateBackground() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Animates from the current colours to a fresh random pair, then stores the returned colours
     * and orientation so the next tick continues from where this one ended.
     */
    private void animateBackgroundColors() {
        DrawableUtils.CustomInfo1 customInfo1 = DrawableUtils.animateBackgroundGradient(layout,
                mCurrentColors, DrawableUtils.getRandomBackgroundFlatGradientCoupleColor(ActivityHome.this, 0, false), ConstantUtil.BACKGROUND_TRANSITION, mCurrentOrient);

        mCurrentColors = customInfo1.getColor();
        mCurrentOrient = customInfo1.getOrient();

    }

    /**
     * get average use value from WordObject list by level
     *
     * @param level words of one level
     */
    private double getAvgUse(ArrayList<WordObject> level) {
        // The integer sum is divided as a double: uses 2, 4 and 6 give 12 / 3 = 4.0. An empty
        // level gives 0.0 / 0, which is NaN rather than an exception.
        int total = 0;
        int count = 0;
        for (WordObject object : level) {
            total += object.mUse;
            count += 1;
        }
        return (double) total / count;
    }

    /**
     * this function detect if achievement got satisfied or not
     *
     * @param data  user use in application
     * @param index achievement index
     * @return return Pass object inform to user if achievement got satisfied
     */
    public static Pass pass(UseData data, int index) {
        // Each rank index maps to one usage counter and one threshold. The Pass records whether
        // the counter meets the threshold, together with the text shown for the goal. Example: for
        // RANK_SERGEANT_MASTERY_OF_MARINE_CORP with getUse5() at 750, 750 >= 500, so it passes.
        switch (index) {
            case ConstantUtil.RANK_PRIVATE:
                // The first group compares getUse1 with the ConstantUtil thresholds and builds its
                // text with createString.
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_PRIVATE, createString(ConstantUtil.VOCA_PRIVATE));
            case ConstantUtil.RANK_PRIVATE_1STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_PRIVATE_1STAR, createString(ConstantUtil.VOCA_PRIVATE_1STAR));
            case ConstantUtil.RANK_PRIVATE_2STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_PRIVATE_2STAR, createString(ConstantUtil.VOCA_PRIVATE_2STAR));
            case ConstantUtil.RANK_PRIVATE_3STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_PRIVATE_3STAR, createString(ConstantUtil.VOCA_PRIVATE_3STAR));
            case ConstantUtil.RANK_LANCE_CORPORAL:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_LANCE_CORPORAL, createString(ConstantUtil.VOCA_LANCE_CORPORAL));
            case ConstantUtil.RANK_LANCE_CORPORAL_1STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_LANCE_CORPORAL_1STAR, createString(ConstantUtil.VOCA_LANCE_CORPORAL_1STAR));
            case ConstantUtil.RANK_LANCE_CORPORAL_2STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_LANCE_CORPORAL_2STAR, createString(ConstantUtil.VOCA_LANCE_CORPORAL_2STAR));
            case ConstantUtil.RANK_LANCE_CORPORAL_3STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_LANCE_CORPORAL_3STAR, createString(ConstantUtil.VOCA_LANCE_CORPORAL_3STAR));
            case ConstantUtil.RANK_CORPORAL:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_CORPORAL, createString(ConstantUtil.VOCA_CORPORAL));
            case ConstantUtil.RANK_CORPORAL_1STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_CORPORAL_1STAR, createString(ConstantUtil.VOCA_CORPORAL_1STAR));
            case ConstantUtil.RANK_CORPORAL_2STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_CORPORAL_2STAR, createString(ConstantUtil.VOCA_CORPORAL_2STAR));
            case ConstantUtil.RANK_CORPORAL_3STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_CORPORAL_3STAR, createString(ConstantUtil.VOCA_CORPORAL_3STAR));
            case ConstantUtil.RANK_SERGEANT:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_SERGEANT, createString(ConstantUtil.VOCA_SERGEANT));
            case ConstantUtil.RANK_SERGEANT_1STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_SERGEANT_1STAR, createString(ConstantUtil.VOCA_SERGEANT_1STAR));
            case ConstantUtil.RANK_SERGEANT_2STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_SERGEANT_2STAR, createString(ConstantUtil.VOCA_SERGEANT_2STAR));
            case ConstantUtil.RANK_SERGEANT_3STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_SERGEANT_3STAR, createString(ConstantUtil.VOCA_SERGEANT_3STAR));
            case ConstantUtil.RANK_STAFF_SERGEANT:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_STAFF_SERGEANT, createString(ConstantUtil.VOCA_STAFF_SERGEANT));
            case ConstantUtil.RANK_STAFF_SERGEANT_1STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_STAFF_SERGEANT_1STAR, createString(ConstantUtil.VOCA_STAFF_SERGEANT_1STAR));
            case ConstantUtil.RANK_STAFF_SERGEANT_2STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_STAFF_SERGEANT_2STAR, createString(ConstantUtil.VOCA_STAFF_SERGEANT_2STAR));
            case ConstantUtil.RANK_GUNNERY_SERGEANT:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_GUNNERY_SERGEANT, createString(ConstantUtil.VOCA_GUNNERY_SERGEANT));
            case ConstantUtil.RANK_GUNNERY_SERGEANT_1STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_GUNNERY_SERGEANT_1STAR, createString(ConstantUtil.VOCA_GUNNERY_SERGEANT_1STAR));
            case ConstantUtil.RANK_GUNNERY_SERGEANT_2STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_GUNNERY_SERGEANT_2STAR, createString(ConstantUtil.VOCA_GUNNERY_SERGEANT_2STAR));
            case ConstantUtil.RANK_MASTER_SERGEANT:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_MASTER_SERGEANT, createString(ConstantUtil.VOCA_MASTER_SERGEANT));
            case ConstantUtil.RANK_MASTER_SERGEANT_1STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_MASTER_SERGEANT_1STAR, createString(ConstantUtil.VOCA_MASTER_SERGEANT_1STAR));
            case ConstantUtil.RANK_MASTER_SERGEANT_2STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_MASTER_SERGEANT_2STAR, createString(ConstantUtil.VOCA_MASTER_SERGEANT_2STAR));
            case ConstantUtil.RANK_FIRST_SERGEANT:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_FIRST_SERGEANT, createString(ConstantUtil.VOCA_FIRST_SERGEANT));
            case ConstantUtil.RANK_FIRST_SERGEANT_1STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_FIRST_SERGEANT_1STAR, createString(ConstantUtil.VOCA_FIRST_SERGEANT_1STAR));
            case ConstantUtil.RANK_FIRST_SERGEANT_2STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_FIRST_SERGEANT_2STAR, createString(ConstantUtil.VOCA_FIRST_SERGEANT_2STAR));
            case ConstantUtil.RANK_SERGEANT_MAJOR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_SERGEANT_MAJOR, createString(ConstantUtil.VOCA_SERGEANT_MAJOR));
            case ConstantUtil.RANK_SERGEANT_MAJOR_1STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_SERGEANT_MAJOR_1STAR, createString(ConstantUtil.VOCA_SERGEANT_MAJOR_1STAR));


            case ConstantUtil.RANK_SERGEANT_MAJOR_2STAR:
                return new Pass(data.getUse1() >= ConstantUtil.VOCA_SERGEANT_MAJOR_2STAR, createString(ConstantUtil.VOCA_SERGEANT_MAJOR_2STAR));
            case ConstantUtil.RANK_SERGEANT_MASTERY_OF_MARINE_CORP:
                // From here the counters switch to getUse5, getUse10, getUse15, getUse20 and
                // getUse25, with literal thresholds and fixed texts.
                return new Pass(data.getUse5() >= 500, "Make 500 words reach 1 star");
            case ConstantUtil.RANK_SERGEANT_MASTERY_OF_MARINE_CORP_1STAR:
                return new Pass(data.getUse5() >= 1000, "Make 1000 words reach 1 star");
            case ConstantUtil.RANK_SERGEANT_MASTERY_OF_MARINE_CORP_2STAR:
                return new Pass(data.getUse5() >= 1500, "Make 1500 words reach 1 star");
            case ConstantUtil.RANK_SPECIAL_SOLDIER_5TH:
                return new Pass(data.getUse5() >= 2000, "Make 2000 words reach 1 star");
            case ConstantUtil.RANK_SPECIAL_SOLDIER_4TH:
                return new Pass(data.getUse5() >= 2500, "Make 2500 words reach 1 star");
            case ConstantUtil.RANK_SPECIAL_SOLDIER_3RD:
                return new Pass(data.getUse5() >= 3000, "Make 3000 words reach 1 star");


            case ConstantUtil.RANK_SPECIAL_SOLDIER_2ND:
                return new Pass(data.getUse10() >= 500, "Make 500 words reach 2 star");
            case ConstantUtil.RANK_SPECIAL_SOLDIER_1ST:
                return new Pass(data.getUse10() >= 1000, "Make 1000 words reach 2 star");
            case ConstantUtil.RANK_LIEUTENANT:
                return new Pass(data.getUse10() >= 1500, "Make 1500 words reach 2 star");
            case ConstantUtil.RANK_CAPTAIN:
                return new Pass(data.getUse10() >= 2000, "Make 2000 words reach 2 star");
            case ConstantUtil.RANK_MAJOR:
                return new Pass(data.getUse10() >= 2500, "Make 2500 words reach 2 star");
            case ConstantUtil.RANK_LIEUTENANT_COLONEL:
                return new Pass(data.getUse10() >= 3000, "Make 3000 words reach 2 star");

            case ConstantUtil.RANK_3RD_COLONEL:
                return new Pass(data.getUse15() >= 500, "Make 500 words reach 3 star");
            case ConstantUtil.RANK_2ND_COLONEL:
                return new Pass(data.getUse15() >= 1000, "Make 1000 words reach 3 star");
            case ConstantUtil.RANK_1ST_COLONEL:
                return new Pass(data.getUse15() >= 1500, "Make 2000 words reach 3 star");
            case ConstantUtil.RANK_2ND_RANK_BRIGADIER_COLONEL:
                return new Pass(data.getUse15() >= 2000, "Make 3000 words reach 3 star");
            case ConstantUtil.RANK_1ST_RANK_BRIGADIER_COLONEL:
                return new Pass(data.getUse20() >= 1000, "Make 1000 words reach 4 star");
            case ConstantUtil.RANK_2ND_CLASS_MAJOR_GENERAL:
                return new Pass(data.getUse20() >= 2000, "Make 2000 words reach 4 star");
            case ConstantUtil.RANK_1ST_CLASS_MAJOR_GENERAL:
                return new Pass(data.getUse20() >= 3000, "Make 3000 words reach 4 star");
            case ConstantUtil.RANK_LIEUTENANT_GENERAL:
                return new Pass(data.getUse25() >= 1000, "Make 1000 words reach 5 star");
            case ConstantUtil.RANK_SILVER_GENERAL:
                return new Pass(data.getUse25() >= 2000, "Make 2000 words reach 5 star");
            case ConstantUtil.RANK_GOLD_GENERAL:
                return new Pass(data.getUse25() >= 3000, "Make 3000 words reach 5 star");

            default:
                // Unknown indexes never pass and carry an empty text.
                return new Pass(false, "");
        }

    }

    /**
     * Example: createString(100) returns "Learned 100 words".
     */
    private static String createString(int data) {
        return "Learned " + data + " words";
    }

    /**
     * Each run parses one asset file. l1, l2 and l3 are optional, and a null listener means no
     * callback.
     */
    private class BackgroundThread_parseDataFromXMLFile extends AsyncTask<Void, Void, Void> {

        private String file;
        private final CustomListener l1;
        private final CustomListener l2;
        private final CustomListener l3;

        BackgroundThread_parseDataFromXMLFile(String file, CustomListener l1, CustomListener l2, CustomListener l3) {
            this.file = file;
            this.l1 = l1;
            this.l2 = l2;
            this.l3 = l3;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The home spinner and, if present, the game fragment's loading bar stay visible for
            // the whole parse.
            findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            if (FragmentGame.get() != null) {
                FragmentGame.get().showUpdateLoadingBar(1);
            }
            Log.d(TAG, "..BK: start parsing data");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Reset here on the worker thread and set back to true in onPostExecute.
            mFinishParsingDataFromXMLFile = false;
            loadDataFromAssetFileIntoSQLiteDatabase(file);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            findViewById(R.id.progressBar).setVisibility(View.GONE);
            mFinishParsingDataFromXMLFile = true;

            // completed parsing
            mBkTh_parseData = null;

            // send data to database
            Data.get(getApplicationContext()).checkAndInsertNewData(new CustomListener() {
                // The first Data callback forwards to l2 and the second forwards to l3, each with
                // the value 0.
                @Override
                public void takeAction(int value) {
                    if (l2 != null) {
                        l2.takeAction(0);
                    }
                }
            }, new CustomListener() {
                @Override
                public void takeAction(int value) {
                    if (l3 != null) {
                        l3.takeAction(0);
                    }
                }
            });
            Log.d(TAG, "..BK: finish parsing data");

            if (FragmentGame.get() != null) {
                FragmentGame.get().hideLoadingBar(1);
            }

            // l1 runs after checkAndInsertNewData returns, not from its callbacks.
            if (l1 != null) {
                l1.takeAction(0);
            }
        }
    }

    /**
     * Starts false, is false while a parse runs in doInBackground, and becomes true once
     * onPostExecute runs.
     */
    protected boolean mFinishParsingDataFromXMLFile = false;

    /**
     * ads stuff
     */

    // ad
    void initBannerAd() {
        // The ad app id comes from a string resource and is handed, together with the ad_view, to
        // AdUtils.
        String main_aid = getResources().getString(R.string.admob_app_id);
        AdUtils.iniBannerAd(main_aid, getApplicationContext(), (AdView) findViewById(R.id.ad_view));
    }
}
