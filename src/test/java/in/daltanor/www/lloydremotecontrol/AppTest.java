/*
 * Checks under Robolectric that the manifest's launch intent names MainActivity, that each of its
 * five buttons starts the matching remote screen, and that the buy-remote, add-user and FTA-box
 * screens start with their expected titles.
 */
package in.daltanor.www.lloydremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void launcherOpensEachRemote() {
        Context context = RuntimeEnvironment.getApplication();
        // This is the intent the system would use to launch the app, so its component is the
        // launcher the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its buttons exist before
        // they are clicked.
        Activity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // These two arrays must stay in the same order as BUTTONS and REMOTES in MainActivity.
        int[] buttons = {R.id.remfrag2_button, R.id.remfrag4_button, R.id.remfrag10_button,
                R.id.remfrag11_button, R.id.remfrag12_button};
        Class<?>[] remotes = {remfrag2.class, remfrag4.class, remfrag10.class, remfrag11.class, remfrag12.class};
        for (int i = 0; i < buttons.length; i++) {
            launcher.findViewById(buttons[i]).performClick();
            // Each click is checked right after it happens, and the recorded intent is consumed,
            // so no click's start is confused with another's.
            assertEquals(remotes[i].getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void buyRemoteAddUserAndFtaBoxOpen() {
        String[] titles = {"Buy remote", "Add user", "FTA box"};
        Class<?>[] screens = {buyremote.class, AddUser.class, ftabox.class};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass turns the Class<?> entries into the Activity type that buildActivity
            // requires.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(titles[i], screen.getTitle().toString());
        }
    }
}
