/*
 * Robolectric tests that drive MainActivity through the TestScreens helpers and check which
 * fragment fills the container afterwards. One test checks the two routes to the disclaimer and
 * its text. The other checks that changing language, and going back from the news screen, both end
 * on the language screen without finishing the activity.
 */
package gartebex.telugunewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gartebex.telugunewspapers.fragments.DisclaimerFragment;
import gartebex.telugunewspapers.fragments.NewsFragment;
import gartebex.telugunewspapers.fragments.SelectLanguageFragment;

@RunWith(RobolectricTestRunner.class)
public class AboutAndLanguageTest {

    @Test
    public void aboutAndTheLanguageScreenOpenTheDisclaimer() {
        MainActivity activity = TestScreens.start();
        // The button sits inside the changenewspaper item's action view, not on the menu item, so
        // it is clicked directly.
        shadowOf(activity).getOptionsMenu().findItem(R.id.changenewspaper).getActionView()
                .findViewById(R.id.jsonActionViewBtn).performClick();
        TestScreens.idle();
        assertTrue(TestScreens.current(activity) instanceof DisclaimerFragment);

        // Drawer row 5 is About.
        TestScreens.openFromDrawer(activity, 5);
        activity.findViewById(R.id.about_disclaimer).performClick();
        TestScreens.idle();
        assertTrue(TestScreens.current(activity) instanceof DisclaimerFragment);
        // The disclaimer layout's root view is the TextView itself.
        assertEquals(activity.getString(R.string.disclaimer_text),
                ((TextView) TestScreens.current(activity).getView()).getText().toString());
    }

    @Test
    public void changeLanguageButtonAndBackKeyEndOnTheLanguageScreen() {
        MainActivity activity = TestScreens.start();
        TestScreens.chooseLanguage(activity, 0);
        // The changeLang button, likewise, is inside its menu item's action view.
        shadowOf(activity).getOptionsMenu().findItem(R.id.changeLang).getActionView()
                .findViewById(R.id.actionViewBtn).performClick();
        TestScreens.idle();
        assertTrue(TestScreens.current(activity) instanceof SelectLanguageFragment);

        TestScreens.chooseLanguage(activity, 0);
        assertTrue(TestScreens.current(activity) instanceof NewsFragment);
        // A full down and up key pair, sent through the activity, so the press reaches back
        // handling as a real key would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestScreens.idle();
        assertTrue(TestScreens.current(activity) instanceof SelectLanguageFragment);
        // Back from the news screen must return to the language screen, not close the app.
        assertFalse(activity.isFinishing());
    }
}
