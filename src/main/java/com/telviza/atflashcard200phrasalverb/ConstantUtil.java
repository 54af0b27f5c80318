/*
 * Gathers the app's shared constants as static fields: intent action and extra names, text values
 * for languages, word classes and a ladder of 53 ranks, preference keys, numeric rank and progress
 * levels, word counts per rank, and activity request codes. It holds no methods and no mutable
 * state, so other classes only read these fields by name. Several groups run in parallel: the rank
 * strings, the RANK_ numbers and, for the lower ranks, the VOCA_ counts line up entry by entry in
 * the same order. Every field is a compile-time constant, so javac copies its value into each
 * class that uses it, and a changed value reaches those classes only when they are recompiled too.
 */
package com.telviza.atflashcard200phrasalverb;

/**
 * Every member is static, so callers read the fields through the class name and never need an
 * instance.
 */
public class ConstantUtil {

    /**
     * Both values are full dotted strings; any sender and receiver that match on them must use
     * exactly the same text.
     */
    public static final String COPA_RESULT = "com.controlj.copame.backend.COPAService.REQUEST_PROCESSED";
    public static final String STT_STATE = "com.controlj.copame.backend.COPAService.COPA_MSG";
    public static final String REPEAT_STATE = "intent extra repeat state";
    public static final String EXTRA_TASK_ID = "start tts service";


    public static final int BACKGROUND_TRANSITION = 1800;
    /**
     * Its value 1 differs from the REQUEST_CODE_ values further down (2, 3, 5 and 100), so a
     * result handler that gets both kinds of code can still tell them apart.
     */
    public static final int CHECK_TEXT_TO_SPEECH_CODE = 1;
    public static final int TIME_START_APPLY_AD_OR_CHARGE = 0;


    /**
     * These two values differ from each other, so either one is enough to tell which kind of word
     * package is meant.
     */
    public static final String PACKAGE_3000_VOCABULARY = "3000 VOCABULARY";
    public static final String PACKAGE_USER_CREATE = "USER CREATED";




    /**
     * Each language value in this group is a distinct string, so the text alone identifies one
     * language.
     */
    public static final String UNITED_KINGDOM_ENGLISH = "UNITED KINGDOM ENGLISH";
    public static final String AMERICAN_ENGLISH = "AMERICAN ENGLISH";

    public static final String LANGUAGE_FRENCH = "FRENCH";
    public static final String LANGUAGE_SPANISH = "SPANISH";
    public static final String LANGUAGE_HINDI = "HINDI";
    public static final String LANGUAGE_GERMANY = "GERMANY";
    public static final String LANGUAGE_JAPANESE = "JAPANESE";
    public static final String LANGUAGE_CHINESE_TRADITIONAL = "CHINESE (TRADITIONAL)";
    public static final String LANGUAGE_CHINESE_SIMPLE = "CHINESE (SIMPLE)";
    public static final String LANGUAGE_RUSSIAN = "RUSSIAN";
    public static final String LANGUAGE_PORTUGUESE = "PORTUGUESE";
    public static final String LANGUAGE_INDONESIAN = "INDONESIAN";
    public static final String LANGUAGE_MALAY = "MALAY";
    public static final String LANGUAGE_VIETNAMESE = "VIETNAMESE";
    public static final String LANGUAGE_ARABIC = "ARABIC";
    public static final String LANGUAGE_BANGLA = "BANGLA";
    public static final String LANGUAGE_CZECH = "CZECH";
    public static final String LANGUAGE_FARSI = "FARSI";
    public static final String LANGUAGE_GREEK = "GREEK";
    public static final String LANGUAGE_HEBREW = "HEBREW";
    public static final String LANGUAGE_ITALIAN = "ITALIAN";
    public static final String LANGUAGE_KOREAN = "KOREAN";
    public static final String LANGUAGE_KURDISH = "KURDISH";
    public static final String LANGUAGE_POLISH = "POLISH";
    public static final String LANGUAGE_TAMIL = "TAMIL";
    public static final String LANGUAGE_TELUGU = "TELUGU";
    public static final String LANGUAGE_THAI = "THAI";
    public static final String LANGUAGE_TURKISH = "TURKISH";
    public static final String LANGUAGE_UKRAINIAN = "UKRAINIAN";
    public static final String LANGUAGE_URDU = "URDU";


    /**
     * These four word-class values use capitalised words, while most other groups here are all
     * upper case, and String.equals treats a difference in case as a different value.
     */
    public static final String ADJECTIVE = "Adjective";
    public static final String ADVERB = "Adverb";
    public static final String NOUN = "Noun";
    public static final String VERB = "Verb";
    /**
     * The strings from PRIVATE down to GOLDEN_GENERAL are 53 in number and match the RANK_ numbers
     * 1 to 53 in order. For example, SPECIAL_SOLDIER5 is the 35th string and pairs with
     * RANK_SPECIAL_SOLDIER_5TH = 35.
     */
    public static final String PRIVATE = "PRIVATE";
    public static final String PRIVATE_1STAR = "PRIVATE 1 star";
    public static final String PRIVATE_2STAR = "PRIVATE 2 star";
    public static final String PRIVATE_3STAR = "PRIVATE 3 star";
    public static final String LANCE_CORPORAL = "LANCE CORPORAL";
    public static final String LANCE_CORPORAL_1STAR = "LANCE CORPORAL 1 star";
    public static final String LANCE_CORPORAL_2STAR = "LANCE CORPORAL 2 star";
    public static final String LANCE_CORPORAL_3STAR = "LANCE CORPORAL 3 star";
    public static final String CORPORAL = "CORPORAL";
    public static final String CORPORAL_1STAR = "CORPORAL 1 star";
    public static final String CORPORAL_2STAR = "CORPORAL 2 star";
    public static final String CORPORAL_3STAR = "CORPORAL 3 star";
    /**
     * Letter case differs between groups, for example "sergeant" here against "FIRST SERGEANT"
     * below. Any code that stores or compares these strings sees the exact text, case included.
     */
    public static final String SERGEANT = "sergeant";
    public static final String SERGEANT_1STAR = "sergeant 1 star";
    public static final String SERGEANT_2STAR = "sergeant 2 star";
    public static final String SERGEANT_3STAR = "sergeant 3 star";
    public static final String STAFF_SERGEANT = "STAFF sergeant";
    public static final String STAFF_SERGEANT_1STAR = "STAFF sergeant 1 star";
    public static final String STAFF_SERGEANT_2STAR = "STAFF sergeant 2 star";
    public static final String GUNNERY_SERGEANT = "gunnery sergeant";
    public static final String GUNNERY_SERGEANT_1STAR = "gunnery sergeant 1 star";
    public static final String GUNNERY_SERGEANT_2STAR = "gunnery sergeant 2 star";
    public static final String MASTER_SERGEANT = "master sergeant";
    public static final String MASTER_SERGEANT_1STAR = "master sergeant 1 star";
    public static final String MASTER_SERGEANT_2STAR = "master sergeant 2 star";
    public static final String FIRST_SERGEANT = "FIRST SERGEANT";
    public static final String FIRST_SERGEANT_1STAR = "FIRST SERGEANT 1 STAR";
    public static final String FIRST_SERGEANT_2STAR = "FIRST SERGEANT 2 STAR";
    public static final String SERGEANT_MAJOR = "SERGEANT MAJOR";
    public static final String SERGEANT_MAJOR_1STAR = "SERGEANT MAJOR 1STAR";
    public static final String SERGEANT_MAJOR_2STAR = "SERGEANT MAJOR 2STAR";
    public static final String SERGEANT_MASTERY_OF_MARINE_CORP = "SERGEANT MASTERY OF MARINE CORP";
    public static final String SERGEANT_MASTERY_OF_MARINE_CORP_1STAR = "SERGEANT MASTERY OF MARINE CORP 1 STAR";
    public static final String SERGEANT_MASTERY_OF_MARINE_CORP_2STAR = "SERGEANT MASTERY OF MARINE CORP 2 STAR";
    /**
     * The special soldier strings count down from 5 to 1 while their rank numbers go up from 35 to
     * 39, so SPECIAL_SOLDIER1 pairs with the higher rank, 39.
     */
    public static final String SPECIAL_SOLDIER5 = "SPECIAL SOLDIER 5";
    public static final String SPECIAL_SOLDIER4 = "SPECIAL SOLDIER 4";
    public static final String SPECIAL_SOLDIER3 = "SPECIAL SOLDIER 3";
    public static final String SPECIAL_SOLDIER2 = "SPECIAL SOLDIER 2";
    public static final String SPECIAL_SOLDIER1 = "SPECIAL SOLDIER 1";
    public static final String LIEUTENANT = "LIEUTENANT";
    public static final String CAPTAIN = "CAPTAIN";
    public static final String MAJOR = "MAJOR";
    public static final String LIEUTENANT_COLONEL = "LIEUTENANT COLONEL";
    public static final String COLONEL_3 = "3RD RANKED COLONEL";
    public static final String COLONEL_2 = "2ND RANKED COLONEL";
    public static final String COLONEL_1 = "1ST RANKED COLONEL";
    public static final String BRIGADIER_COLONEL_2 = "2ND RANKED BRIGADIER COLONEL";
    public static final String BRIGADIER_COLONEL_1 = "1ND RANKED BRIGADIER COLONEL";
    public static final String MAJOR_GENERAL_2 = "2ND RANKED MAJOR GENERAL";
    public static final String MAJOR_GENERAL_1 = "1ST RANKED MAJOR GENERAL";
    public static final String LIEUTENANT_GENERAL = "LIEUTENANT GENERAL";
    public static final String SIVER_GENERAL = "SILVER GENERAL";
    public static final String GOLDEN_GENERAL = "GOLDEN GENERAL";


    /**
     * Any string can serve as a preference key, spaces included. If the text of a key changes,
     * values already saved under the old text are no longer read back through the new one.
     */
    public static final String PREF_KEY_SHOW_SORRY_DIALOG = "show sorry dialog";
    public static final String PREF_KEY_PRONUNCIATION_SETTING = "pronunciation setting";
    public static final String PREF_KEY_LEARN_AS_LEVEL_LEVEL = "curriculum setting learn as level level";
    public static final String PREF_KEY_LEARN_AS_LEVEL_REAL_LEVEL = "curriculum setting learn as level real level";
    public static final String PREF_KEY_CURRENT_LESSON_INT = "pref key current lesson int";
    public static final String PREF_KEY_CURRENT_LESSON = "pref key current lesson";
    public static final String PREF_KEY_EXTRACTED_EXTRA_PACKAGE = "pref key extracted extra package";
    public static final String PREF_KEY_DATE_INSTALLED_TIME_STAMP = "pref key time stamp of installed";
    public static final String PREF_KEY_FREE_PREMIUM = "free premium";
    public static final String PREF_KEY_CURRENT_RANK = "CURRENT RANK";
    public static final String PREF_KEY_THEME = "pref key theme";


    //standards
    public static final int NEW_STANDARD = 0;
    /**
     * The levels go up in steps of two: 0, 2, 4, 6. The odd values fall between named levels, so a
     * value of 3, for example, lies above LEARNED_STANDARD and below REMEMBER_STANDARD.
     */
    public static final int LEARNED_STANDARD = 2;
    public static final int REMEMBER_STANDARD = 4;
    public static final int MASTERED_STANDARD = 6;

    //Ranks
    public static final int RANK_PRIVATE = 1;
    /**
     * The rank numbers start at 1 with RANK_PRIVATE and rise by exactly one per entry up to 53,
     * with no gaps and no repeats. As a result, a numeric comparison orders any two ranks, and 0
     * names no rank.
     */
    public static final int RANK_PRIVATE_1STAR = 2;
    public static final int RANK_PRIVATE_2STAR = 3;
    public static final int RANK_PRIVATE_3STAR = 4;
    public static final int RANK_LANCE_CORPORAL = 5;
    public static final int RANK_LANCE_CORPORAL_1STAR = 6;
    public static final int RANK_LANCE_CORPORAL_2STAR = 7;
    public static final int RANK_LANCE_CORPORAL_3STAR = 8;
    public static final int RANK_CORPORAL = 9;
    public static final int RANK_CORPORAL_1STAR = 10;
    public static final int RANK_CORPORAL_2STAR = 11;
    public static final int RANK_CORPORAL_3STAR = 12;
    public static final int RANK_SERGEANT = 13;
    public static final int RANK_SERGEANT_1STAR = 14;
    public static final int RANK_SERGEANT_2STAR = 15;
    public static final int RANK_SERGEANT_3STAR = 16;
    public static final int RANK_STAFF_SERGEANT = 17;
    public static final int RANK_STAFF_SERGEANT_1STAR = 18;
    public static final int RANK_STAFF_SERGEANT_2STAR = 19;
    public static final int RANK_GUNNERY_SERGEANT = 20;
    public static final int RANK_GUNNERY_SERGEANT_1STAR = 21;
    public static final int RANK_GUNNERY_SERGEANT_2STAR = 22;
    public static final int RANK_MASTER_SERGEANT = 23;
    public static final int RANK_MASTER_SERGEANT_1STAR = 24;
    public static final int RANK_MASTER_SERGEANT_2STAR = 25;
    public static final int RANK_FIRST_SERGEANT = 26;
    public static final int RANK_FIRST_SERGEANT_1STAR = 27;
    public static final int RANK_FIRST_SERGEANT_2STAR = 28;
    public static final int RANK_SERGEANT_MAJOR = 29;
    public static final int RANK_SERGEANT_MAJOR_1STAR = 30;
    public static final int RANK_SERGEANT_MAJOR_2STAR = 31;
    public static final int RANK_SERGEANT_MASTERY_OF_MARINE_CORP = 32;
    public static final int RANK_SERGEANT_MASTERY_OF_MARINE_CORP_1STAR = 33;
    public static final int RANK_SERGEANT_MASTERY_OF_MARINE_CORP_2STAR = 34;
    /**
     * The five special soldier ranks take 35 to 39. The 5TH has the lowest number and the 1ST the
     * highest.
     */
    public static final int RANK_SPECIAL_SOLDIER_5TH = 35;
    public static final int RANK_SPECIAL_SOLDIER_4TH = 36;
    public static final int RANK_SPECIAL_SOLDIER_3RD = 37;
    public static final int RANK_SPECIAL_SOLDIER_2ND = 38;
    public static final int RANK_SPECIAL_SOLDIER_1ST = 39;
    public static final int RANK_LIEUTENANT = 40;
    public static final int RANK_CAPTAIN = 41;
    public static final int RANK_MAJOR = 42;
    public static final int RANK_LIEUTENANT_COLONEL = 43;
    public static final int RANK_3RD_COLONEL = 44;
    public static final int RANK_2ND_COLONEL = 45;
    public static final int RANK_1ST_COLONEL = 46;
    public static final int RANK_2ND_RANK_BRIGADIER_COLONEL = 47;
    public static final int RANK_1ST_RANK_BRIGADIER_COLONEL = 48;
    public static final int RANK_2ND_CLASS_MAJOR_GENERAL = 49;
    public static final int RANK_1ST_CLASS_MAJOR_GENERAL = 50;
    public static final int RANK_LIEUTENANT_GENERAL = 51;
    public static final int RANK_SILVER_GENERAL = 52;
    /**
     * 53 is the top of the rank ladder, and nothing in this class defines a higher rank.
     */
    public static final int RANK_GOLD_GENERAL = 53;

    //numbers of vocabulary learn for rank
    public static final int VOCA_PRIVATE = 5;
    /**
     * These counts run parallel to the RANK_ numbers but stop at RANK_SERGEANT_MAJOR_2STAR (31),
     * so ranks 32 to 53 have no vocabulary count here. Down the list the counts never decrease:
     * small uneven steps up to 150, then steps of 50 up to 400, 100 up to 700, 125 up to 1200 and
     * 200 up to 3400. A new threshold has to keep that order.
     */
    public static final int VOCA_PRIVATE_1STAR = 10;
    /**
     * Paired by name, 20 belongs to RANK_PRIVATE_2STAR (3). The next step, from 20 to 50, is 30,
     * the largest step below 150.
     */
    public static final int VOCA_PRIVATE_2STAR = 20;
    public static final int VOCA_PRIVATE_3STAR = 50;
    public static final int VOCA_LANCE_CORPORAL = 75;
    public static final int VOCA_LANCE_CORPORAL_1STAR = 100;
    public static final int VOCA_LANCE_CORPORAL_2STAR = 125;
    public static final int VOCA_LANCE_CORPORAL_3STAR = 150;
    public static final int VOCA_CORPORAL = 200;
    public static final int VOCA_CORPORAL_1STAR = 250;
    public static final int VOCA_CORPORAL_2STAR = 300;
    public static final int VOCA_CORPORAL_3STAR = 350;
    public static final int VOCA_SERGEANT = 400;
    public static final int VOCA_SERGEANT_1STAR = 500;
    public static final int VOCA_SERGEANT_2STAR = 600;
    public static final int VOCA_SERGEANT_3STAR = 700;
    public static final int VOCA_STAFF_SERGEANT = 825;
    public static final int VOCA_STAFF_SERGEANT_1STAR = 950;
    public static final int VOCA_STAFF_SERGEANT_2STAR = 1075;
    public static final int VOCA_GUNNERY_SERGEANT = 1200;
    public static final int VOCA_GUNNERY_SERGEANT_1STAR = 1400;
    public static final int VOCA_GUNNERY_SERGEANT_2STAR = 1600;
    public static final int VOCA_MASTER_SERGEANT = 1800;
    public static final int VOCA_MASTER_SERGEANT_1STAR = 2000;
    public static final int VOCA_MASTER_SERGEANT_2STAR = 2200;
    public static final int VOCA_FIRST_SERGEANT = 2400;
    public static final int VOCA_FIRST_SERGEANT_1STAR = 2600;
    public static final int VOCA_FIRST_SERGEANT_2STAR = 2800;
    public static final int VOCA_SERGEANT_MAJOR = 3000;
    public static final int VOCA_SERGEANT_MAJOR_1STAR = 3200;
    public static final int VOCA_SERGEANT_MAJOR_2STAR = 3400;

    /**
     * The request codes 2, 3, 5 and 100 are all distinct. A result handler that switches on them
     * needs each one to be unique, so a new code should use a number not already taken here.
     */
    public static final int REQUEST_CODE_SET_CUSTOM_LIST = 2;
    public static final int REQUEST_CODE_SET_LEVEL = 3;
    public static final int REQUEST_CODE_SET_LANGUAGE = 5;
    public static final int REQUEST_CODE_UPDATE_HOME_LIST = 100;

    public static final int LESSON_START_PAID_REQUIRED = 5;



    /**
     * An intent extra is found only under the exact key it was stored with. For that reason, the
     * sending side and the reading side both have to refer to the same constant.
     */
    public static final String INTENT_EXTRA_ACTION_QUICK_PRACTICE = "intent extra action quick practice";
    public static final String ACTION_PLAY = "com.example.app.ACTION_PLAY";
    public static final String INTENT_EXTRA_LEVEL = "intent extra level";
    public static final String PLAY_STATE = "intent extra play state";
    public static final String INTENT_EXTRA_CUSTOM_LIST_DESCRIPTION = "custom list description";
    public static final String INTENT_EXTRA_CURRENT_WORD = "current word";
    public static final String INTENT_EXTRA_LANGUAGE_SETTING = "language";

    public static final String BILLING_PREMIUM = "premium";
    public static final String TAG_IN_APP_BILLING = "BillingManager2";


    /**
     * This value differs from PACKAGE_USER_CREATE only in letter case. String.equals treats the
     * two as different values, while equalsIgnoreCase treats them as equal.
     */
    public static final String USER_CREATED = "User created";

    /**
     * Fields declared in an interface are implicitly public, static and final. These action
     * strings are therefore constants even though the final keyword does not appear.
     */
    public interface ACTION {
        public static String MAIN_ACTION = "com.marothiatechs.customnotification.action.main";
        public static String PREV_ACTION = "com.marothiatechs.customnotification.action.prev";
        public static String PLAY_ACTION = "com.marothiatechs.customnotification.action.play";
        public static String REPEAT_ACTION = "com.marothiatechs.customnotification.action.repeat";
        public static String INIT_ACTION = "com.marothiatechs.customnotification.action.init";
        public static String SPEED_ACTION = "com.marothiatechs.customnotification.action.speed";
        public static String STARTFOREGROUND_ACTION = "com.marothiatechs.customnotification.action.startforeground";
        public static String STOPFOREGROUND_ACTION = "com.marothiatechs.customnotification.action.stopforeground";
    }

    /**
     * A notification id passed to Service.startForeground must not be zero, and 101 meets that
     * rule. The same number also identifies the notification when it is later updated or
     * cancelled.
     */
    public interface NOTIFICATION_ID {
        public static int FOREGROUND_SERVICE = 101;
    }

}
