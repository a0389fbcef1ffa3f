package gartebex.telugunewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gartebex.telugunewspapers.app.NewsApplication;
import gartebex.telugunewspapers.fragments.SelectLanguageFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheLanguageScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("gartebex.telugunewspapers");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(NewsApplication.getInstance().getServicesRequest());
        assertNotNull(NewsApplication.getInstance().getNewsDetails());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof SelectLanguageFragment);
        assertEquals(3, ((ListView) activity.findViewById(R.id.listview)).getCount());
    }
}
