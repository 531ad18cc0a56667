package solreno.org.luck2;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Lets the animation chains run to their ends. */
    private static void idle() {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void enter(int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void birthDateShowsLuckyNumberAndDays() {
        enter(R.id.yearText, "1990");
        enter(R.id.monthText, "7");
        enter(R.id.dayText, "15");
        click(R.id.button);
        assertEquals("5", text(R.id.textViewLuckyNum));
        assertEquals("WEDNESDAY,MONDAY,FRIDAY", text(R.id.tvDW));
        assertEquals("5,14,23", text(R.id.tvDM));
        assertEquals("CLEAR", text(R.id.button));
    }
}
