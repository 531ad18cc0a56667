/*
 * Robolectric tests that drive MainActivity only through its views. Each test types into fields
 * with enter, presses buttons with click, then reads the shown text back with text. Because click
 * runs the main looper forward, the assertions see the screen after any animations have finished.
 * JUnit makes a new test instance per method, so every test starts from a freshly created
 * activity.
 */
package solreno.org.luck2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out and
     * findViewById works from the first line of each test.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Lets the animation chains run to their ends. */
    private static void idle() {
        // 60 steps of 100 ms move the main looper clock 6 seconds in total; a chain that runs
        // longer would still be mid-way when the assertions run.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, so no key events or input filters are involved.
     */
    private void enter(int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void checkDate(String year, String month, String day) {
        enter(R.id.yearText, year);
        enter(R.id.monthText, month);
        enter(R.id.dayText, day);
        click(R.id.button);
    }

    @Test
    public void birthDateShowsLuckyNumberAndDays() {
        checkDate("1990", "7", "15");
        assertEquals("5", text(R.id.textViewLuckyNum));
        assertEquals("WEDNESDAY,MONDAY,FRIDAY", text(R.id.tvDW));
        assertEquals("5,14,23", text(R.id.tvDM));
        assertEquals("CLEAR", text(R.id.button));
    }

    @Test
    public void nameNumberAndClearMode() {
        enter(R.id.editTextName, "Ann");
        click(R.id.btnCheckName);
        assertEquals("2", text(R.id.tvNameNum));
        // A second press on the same button clears the screen: the label, the field and the hint
        // text all return to their starting values.
        click(R.id.btnCheckName);
        assertEquals("CHECK THE NUMBER OF YOUR NAME", text(R.id.btnCheckName));
        assertEquals("", text(R.id.editTextName));
        assertEquals("IF THIS NUMBER EQUALS TO YOUR LUCKY NUMBER, YOU ARE VERY LUCKY",
                text(R.id.tvNameNum));
    }

    @Test
    public void capitalIUnderTurkishLocale() {
        // The default locale is JVM-wide, so it is restored in finally to keep later tests off the
        // Turkish rules, under which 'I' lowercases to a dotless i.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            enter(R.id.editTextName, "Ian");
            click(R.id.btnCheckName);
            assertEquals("6", text(R.id.tvNameNum));
            enter(R.id.editTextOther, "Ian");
            click(R.id.btnCheckOther);
            assertEquals("6", text(R.id.tvOther));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void otherTextCountsLettersAndDigits() {
        enter(R.id.editTextOther, "Room 42");
        click(R.id.btnCheckOther);
        assertEquals("4", text(R.id.tvOther));
    }

    @Test
    public void storeLinkOpensTheStorePage() {
        // Robolectric records the started intent instead of opening anything, and
        // getNextStartedActivity reads it back.
        activity.findViewById(R.id.btnMore).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.quickapp",
                intent.getDataString());
    }

    @Test
    public void invalidInputsShowTheirErrors() {
        enter(R.id.yearText, "1990");
        enter(R.id.dayText, "15");
        // No idle is run here, so these assertions read the screen straight after the click.
        activity.findViewById(R.id.button).performClick();
        assertEquals("EMPTY VALUES", text(R.id.textViewLuckyNum));
        assertEquals("CHECK YOUR LUCK", text(R.id.button));

        enter(R.id.monthText, "7a");
        activity.findViewById(R.id.button).performClick();
        // The expected text has the form of a NumberFormatException message for the string "a"
        // alone, not for "7a".
        assertEquals("For input string: \"a\"", text(R.id.textViewLuckyNum));

        enter(R.id.editTextName, "Zo\u00e9");
        activity.findViewById(R.id.btnCheckName).performClick();
        assertEquals("INVALID INPUT", text(R.id.tvNameNum));
    }

    @Test
    public void allZeroDateGivesZeroAndNoDays() {
        checkDate("0000", "0", "0");
        assertEquals("0", text(R.id.textViewLuckyNum));
        assertEquals("LUCKY DAYS OF THE WEEK", text(R.id.tvDWhead));
        assertEquals("", text(R.id.tvDW));
        assertEquals("", text(R.id.tvDM));
    }
}
