package com.telviza.atflashcard200phrasalverb.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.util.Locale;

public class TextUtil {

    /**
     * @param entireText: etire content of text line.
     * @param textToBold: text to be bold.
     * @return: SpannableStringBuilder -- NOTE: use setText() on your textView to generate the necesary text bolding based on this.
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String entireText, String textToBold) {
        // Matching ignores case and styles only the first occurrence. Indices from the lowercased
        // text are applied to the original, which assumes lowercasing keeps the length. Null
        // arguments end in the catch block.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String textToBoldLower;
        try {
            // An empty or whitespace-only textToBold returns the text unstyled.
            if (textToBold.length() > 0 && !textToBold.trim().equals("")) {
                //for counting start/end indexes
                String testTextLower = entireText.toLowerCase(Locale.US);
                textToBoldLower = textToBold.toLowerCase(Locale.US);
                // Example: "Give up now" with "UP" gives start 5 and end 7, which covers "up".
                int startingIndex = testTextLower.indexOf(textToBoldLower);
                int endingIndex = startingIndex + textToBoldLower.length();
                //for counting start/end indexes

                if (startingIndex < 0 || endingIndex < 0) {
                    // indexOf returns -1 when there is no match, so the plain text is returned.
                    return builder.append(entireText);
                } else if (startingIndex >= 0 && endingIndex >= 0) {
                    builder.append(entireText);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), startingIndex, endingIndex, 0);
                }
            } else {
                return builder.append(entireText);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(entireText);
            return sb;
        }

        return builder;
    }

    /**
     * @param entireText: etire content of text line.
     * @param textToBold: text to be enlarged.
     * @return: SpannableStringBuilder -- NOTE: use setText() on your textView to generate the necesary text sizing based on this.
     */
    public static SpannableStringBuilder makeSectionOfTextLarger(String entireText, String textToBold, float sizeValue) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String textToBoldLower;
        try {
            // Uses the same case-insensitive first-match rule as makeSectionOfTextBold.
            if (textToBold.length() > 0 && !textToBold.trim().equals("")) {

                //for counting start/end indexes
                String testTextLower = entireText.toLowerCase(Locale.US);
                textToBoldLower = textToBold.toLowerCase(Locale.US);
                int startingIndex = testTextLower.indexOf(textToBoldLower);
                int endingIndex = startingIndex + textToBoldLower.length();
                //for counting start/end indexes

                if (startingIndex < 0 || endingIndex < 0) {
                    return builder.append(entireText);
                } else if (startingIndex >= 0 && endingIndex >= 0) {

                    builder.append(entireText);
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A sizeValue of 1.5f draws the match
                    // at 1.5 times the size.
                    builder.setSpan(new RelativeSizeSpan(sizeValue), startingIndex, endingIndex, 33); // set size
                }
            } else {
                return builder.append(entireText);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(entireText);
            return sb;
        }

        return builder;
    }

    /**
     * @param entireText: etire content of text line.
     * @param textToBold: text to be enlarged, put on a new line after entireText.
     * @param sizeValue: relative size of the enlarged text
     * @param newLineFirst: Text thêm vào cuối.
     * @return: SpannableStringBuilder -- NOTE: use setText() on your textView to generate the necesary text sizing based on this.
     */
    public static SpannableStringBuilder makeSectionOfTextLarger2(String entireText, String textToBold, float sizeValue, String newLineFirst) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String textToBoldLower;
        try {
            if (textToBold.length() > 0 && !textToBold.trim().equals("")) {
                // Example: " look " with "up" and newLineFirst "!" becomes "look\nup!", with span
                // 5 to 7. Only textToBold is enlarged, and newLineFirst is added after the span.
                entireText = entireText.trim();
                entireText += "\n";
                //for counting start/end indexes
                String testTextLower = entireText;
                textToBoldLower = textToBold;
                int startingIndex = testTextLower.length();
                entireText += textToBold;
                int endingIndex = startingIndex + textToBoldLower.length();
                //for counting start/end indexes

                if (startingIndex < 0 || endingIndex < 0) {
                    return builder.append(testTextLower);
                } else if (startingIndex >= 0 && endingIndex >= 0) {

                    entireText += newLineFirst;
                    builder.append(entireText);
                    builder.setSpan(new RelativeSizeSpan(sizeValue), startingIndex, endingIndex, 33); // set size
                }
            } else {
                // When textToBold is blank, entireText is returned untrimmed.
                return builder.append(entireText);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(entireText);
            return sb;
        }

        return builder;
    }

    /**
     * Expects "Lesson N: title"; e.g. "lesson 3: GET UP" becomes "#3: Get up". Without a colon,
     * strings[1] throws, and any text after a second colon is dropped.
     */
    public static String formatText(String lessonName) {
        String[] strings = lessonName.split(":");
        lessonName = uppercaseFirstLetter(strings[0].trim()).replace("Lesson ", "#");
        lessonName = lessonName + ": " + uppercaseFirstLetter(strings[1].trim());
        return lessonName;
    }

    /**
     * Capitalizes the first character and lowercases the rest, using the default locale; an empty
     * string comes back unchanged.
     */
    public static String uppercaseFirstLetter(String member) {
        try {
            if (member.length() > 1)
                member = member.substring(0, 1).toUpperCase() + member.substring(1).toLowerCase();
            else
                member = member.toUpperCase();
        } catch (StringIndexOutOfBoundsException e) {
            // keep the input unchanged
        }
        return member;
    }

    /**
     * Strips punctuation anywhere in the text, not just at the ends, plus apostrophes; e.g.
     * "Don't-stop!" becomes "Dontstop".
     */
    public static String edit(String initString) {
        // format input to search
        initString = initString.trim();
        initString = initString.replace(".", "");
        initString = initString.replace("?", "");
        initString = initString.replace("!", "");
        initString = initString.replace(";", "");
        initString = initString.replace(":", "");
        initString = initString.replace(",", "");
        initString = initString.replace("’", "");
        initString = initString.replace("/", "");
        initString = initString.replace("\"", "");
        initString = initString.replace("-", "");
        initString = initString.replace("—", "");// long '-'
        // Trimmed again because removed characters can leave edge spaces, e.g. "up ." becomes "up
        // ".
        initString = initString.trim();
        // some time contain end 's
        if (initString.contains("'")) {
            initString = initString.replace("'", "");// and 's
            initString = initString.replace("’", "");// and 's
        }

        return initString;
    }
    public static void copyTextToClipboard(Context context, String strLable, String text){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(strLable, text);
        clipboard.setPrimaryClip(clip);
        ToastUtil.toast("Text copied!", false, context);
    }

    /**
     * Like edit, but straight apostrophes are kept: "it's." becomes "it's".
     */
    static String removeDot(String text) {
        text = text.trim();
        text = text.replace(".", "");
        text = text.replace("?", "");
        text = text.replace("!", "");
        text = text.replace(";", "");
        text = text.replace(":", "");
        text = text.replace(",", "");
        text = text.replace("’", "");
        text = text.replace("/", "");
        text = text.replace("\"", "");
        text = text.replace("-", "");
        text = text.replace("—", "");// long '-'
        text = text.trim();
        return text;
    }
}
