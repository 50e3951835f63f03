/*
 * Runs every test once for each of the five remote activities in SCREENS under Robolectric. Before
 * each test, the shared static StringTable is refilled so that almost every string id decodes to
 * its own marker "#id", while the vibrator and IR service names, the IR codes and a separator get
 * real values. Each test then compares what a screen puts into intents, toasts, broadcasts and
 * preferences against markers, showing which id it read. Each code carries its own id as its first
 * burst count, so the records in ShadowConsumerIrManager reveal which code each button sent.
 */
package in.daltanor.www.lloydremotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.text.StringTable;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import shadows.ShadowConsumerIrManager;

/** What each of the five remote screens does, checked on every screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RemoteScreenTest {
    /**
     * The app's package name; the store, fallback and share texts are expected to end with it.
     */
    private static final String PACKAGE = "in.daltanor.www.lloydremotecontrol";
    /** Carrier word 0x6D gives 38028 Hz; its period, truncated, is 26 µs. */
    private static final int CARRIER = 38028;
    /**
     * The second burst in code() is a single cycle, so every transmitted pattern ends in this
     * value.
     */
    private static final int PERIOD = 26;

    /** Where one screen keeps its strings and menu items. */
    static final class Screen {
        /**
         * The activity started for this screen; its name is also what the shortcut target and the
         * stored preference must hold.
         */
        final Class<? extends Activity> type;
        /**
         * button is the view whose click sends the first code, toast + 4; icon is the drawable
         * that the pre-Android 8 shortcut must name.
         */
        final int button, icon;
        /** String ids: the no-emitter toast (then vibrator, ad, IR service, first code). */
        final int toast, lastCode, separator, rate, email, share, shortcut;
        /**
         * Code ids between toast + 4 and lastCode that no button on the screen transmits; the
         * array is empty except for remfrag12.
         */
        final int[] overriddenCodes;
        /**
         * Menu item ids, in the order of the items array passed to the constructor.
         */
        final int vibrateItem, rateItem, emailItem, shareItem, shortcutItem;
        /** Items opening MainActivity, buyremote, AddUser and ftabox, then the exit item. */
        final int[] openItems;
        final int exitItem;

        /**
         * The arrays are read by position: strings needs seven ids in the order given above
         * SCREENS, and items needs five.
         */
        Screen(Class<? extends Activity> type, int button, int icon, int[] strings, int[] overriddenCodes,
               int[] items, int[] openItems, int exitItem) {
            this.type = type;
            this.button = button;
            this.icon = icon;
            toast = strings[0];
            lastCode = strings[1];
            separator = strings[2];
            rate = strings[3];
            email = strings[4];
            share = strings[5];
            shortcut = strings[6];
            this.overriddenCodes = overriddenCodes;
            vibrateItem = items[0];
            rateItem = items[1];
            emailItem = items[2];
            shareItem = items[3];
            shortcutItem = items[4];
            this.openItems = openItems;
            this.exitItem = exitItem;
        }

        @Override
        public String toString() {
            // Shows up in each run's test name, for example as remfrag4.
            return type.getSimpleName();
        }
    }

    // strings: toast, last code, separator, rate, e-mail, share, shortcut
    // items: vibrate, rate, e-mail, share, shortcut
    static final Screen[] SCREENS = {
            new Screen(remfrag2.class, R.id.main_button, R.drawable.ic_launcher,
                    new int[] {567, 619, 650, 620, 632, 640, 624}, new int[0],
                    new int[] {R.id.vibration_toggle, R.id.rateme, R.id.emailme, R.id.shareapp, R.id.addshortcut},
                    new int[] {R.id.daikincool, R.id.buyremotes, R.id.addsuser, R.id.ftabox}, R.id.quit),
            new Screen(remfrag4.class, R.id.button_0_0, R.drawable.lb3068,
                    new int[] {829, 886, 917, 887, 899, 907, 891}, new int[0],
                    new int[] {R.id.vibrate, R.id.rate, R.id.email_us, R.id.share, R.id.on_off},
                    new int[] {R.id.view_buttons, R.id.addRemote, R.id.addDevice, R.id.ftabox}, R.id.exit),
            new Screen(remfrag10.class, R.id.prelights, R.drawable.ir,
                    new int[] {150, 207, 238, 208, 220, 228, 212}, new int[0],
                    new int[] {R.id.action_vibrate, R.id.rate, R.id.mailus, R.id.share_app, R.id.cosb},
                    new int[] {R.id.homet, R.id.buyjula, R.id.addnew, R.id.remremote}, R.id.exitapp),
            new Screen(remfrag11.class, R.id.power, R.drawable.icon,
                    new int[] {295, 344, 375, 345, 357, 365, 349}, new int[0],
                    new int[] {R.id.vibrate, R.id.rate, R.id.friends, R.id.share, R.id.createshortcut},
                    new int[] {R.id.home, R.id.cast, R.id.adduser, R.id.remote}, R.id.exit),
            new Screen(remfrag12.class, R.id.key_11c, R.drawable.remfrag12_shortcut,
                    new int[] {423, 481, 512, 482, 494, 502, 486}, new int[] {471, 472, 473},
                    new int[] {R.id.vibrate, R.id.rating, R.id.contactus, R.id.invite, R.id.short_rem},
                    new int[] {R.id.home, R.id.buyremote, R.id.accenter, R.id.buybox}, R.id.exit),
    };

    /**
     * Each screen becomes one parameter, so every test below runs five times; "{0}" names each run
     * after Screen.toString.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        List<Object[]> screens = new ArrayList<>();
        for (Screen screen : SCREENS) {
            screens.add(new Object[] {screen});
        }
        return screens;
    }

    private final Screen screen;
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    private Menu menu;

    public RemoteScreenTest(Screen screen) {
        this.screen = screen;
    }

    /** The test's own marker for string id; the entry itself wherever the code needs one. */
    static String s(int id) {
        // For example, s(620) is "#620". entries() stores that same text as entry 620, so matching
        // a screen's output against s(id) shows that the screen read id.
        return "#" + id;
    }

    /** A code whose first burst count is its own string id, then one burst of a single cycle. */
    static String code(int id) {
        // For example, id 571 gives "0 6D 0 0 23b 1". The screen then transmits [38028, 571 × 26 =
        // 14846, 26], so dividing the first burst by 26 gives back 571.
        return "0 6D 0 0 " + Integer.toHexString(id) + " 1";
    }

    /** Fills StringTable, in the form decodeString reads, with entries 0 to 973. */
    static void fill(String[] entries) {
        StringBuilder pages = new StringBuilder();
        StringBuilder chars = new StringBuilder();
        StringBuilder index = new StringBuilder();
        for (String entry : entries) {
            // Each entry's start offset is written as one char followed by a zero char, the layout
            // StringTableTest also uses. The (char) cast keeps only 16 bits, so all entries
            // together must stay under 65536 chars.
            pages.append((char) chars.length()).append((char) 0);
            chars.append(entry);
        }
        // A closing offset after the last entry, so that entry 973 ends the way every other entry
        // does, at the next offset.
        pages.append((char) chars.length()).append((char) 0);
        for (int i = 0; i < chars.length(); i++) {
            // Identity index: position i maps to char i, so characters are read in the order they
            // were stored.
            index.append((char) i);
        }
        StringTable.pageTable[0] = pages.toString();
        StringTable.charTable[0] = chars.toString();
        StringTable.indexTable[0] = index.toString();
    }

    static String[] entries() {
        // 974 slots, holding ids 0 to 973.
        String[] entries = new String[974];
        // Ids below 150 stay empty; 150, remfrag10's toast, is the smallest id listed in SCREENS.
        Arrays.fill(entries, "");
        for (int id = 150; id < entries.length; id++) {
            entries[id] = s(id);
        }
        for (Screen screen : SCREENS) {
            // These hold real service names rather than markers, so the screen can obtain the
            // vibrator and the IR manager. The press test swaps the IR name for a marker to model
            // a phone without that service.
            entries[screen.toast + 1] = Context.VIBRATOR_SERVICE;
            entries[screen.toast + 3] = Context.CONSUMER_IR_SERVICE;
            // Every id from the first code through lastCode is a parseable code carrying its own
            // id; for remfrag2 that is 571 to 619.
            for (int id = screen.toast + 4; id <= screen.lastCode; id++) {
                entries[id] = code(id);
            }
            // A single space, the same character that separates the words of code().
            entries[screen.separator] = " ";
        }
        return entries;
    }

    @Before
    public void setUp() {
        // StringTable's arrays are static and some tests overwrite entries, so each test starts
        // from a freshly filled table.
        fill(entries());
    }

    private void open() {
        // setup() runs create, start and resume, so views, the action bar and the parsed codes
        // exist; a malformed code makes this call throw, which the last test relies on.
        controller = Robolectric.buildActivity(screen.type).setup();
        activity = controller.get();
        // RoboMenu is a detached menu; onCreateOptionsMenu must fill it and return true for
        // select() to find any items.
        menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
    }

    private ShadowConsumerIrManager emitter() {
        // The IR manager that the activity itself obtains, seen through the shadow that records
        // transmissions and controls hasIrEmitter.
        return Shadow.extract(activity.getSystemService(ConsumerIrManager.class));
    }

    private void select(int itemId) {
        // Fails with a clear message when the screen's menu lacks the id, rather than handing null
        // to the activity.
        assertNotNull("menu item", menu.findItem(itemId));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(itemId)));
    }

    private Intent started() {
        // Removes the intent it returns from Robolectric's record, so the same start is never
        // checked twice.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent that a chooser started by the screen wraps, after checking the chooser's title. */
    private Intent chosen(int titleId) {
        Intent chooser = started();
        // The screen wraps its intent in a chooser: EXTRA_TITLE holds the title and EXTRA_INTENT
        // holds the wrapped intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(s(titleId), chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    private void collectButtons(View view, List<Button> buttons) {
        // Depth-first walk: Buttons are collected, groups are searched, and any other view is
        // ignored.
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    @Test
    public void opensWithUpArrowBannerAndEveryCodeOnItsButton() {
        open();
        // The up arrow is on, and up leads to MainActivity, the parent the activity declares.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

        List<Button> buttons = new ArrayList<>();
        // Every Button under the content view is clicked once, at whatever depth it sits in the
        // layout.
        collectButtons(activity.findViewById(android.R.id.content), buttons);
        for (Button button : buttons) {
            assertTrue(button.performClick());
        }
        Set<Integer> sent = new TreeSet<>();
        // Each record holds the carrier, the first burst and the second burst; for example 14846 /
        // 26 gives back id 571.
        for (int[] transmission : emitter().getTransmitted()) {
            assertEquals(CARRIER, transmission[0]);
            assertEquals(PERIOD, transmission[2]);
            sent.add(transmission[1] / PERIOD);
        }
        Set<Integer> expected = new TreeSet<>();
        for (int id = screen.toast + 4; id <= screen.lastCode; id++) {
            expected.add(id);
        }
        // Overridden codes are ids in range that no button sends, so they are dropped from the
        // expected set.
        for (int id : screen.overriddenCodes) {
            expected.remove(id);
        }
        // Equal sets mean every expected code went out and nothing else did; the size check then
        // requires as many distinct codes as buttons.
        assertEquals(expected, sent);
        assertEquals(buttons.size(), sent.size());
    }

    @Test
    public void pressTransmitsItsCodeVibratesWhenOnAndToastsWithoutEmitter() {
        open();
        // The screen's first code; for remfrag2 that is 567 + 4 = 571, the code its main button
        // sends.
        int code = screen.toast + 4;
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        // Vibration starts off, so one selection checks the item and turns it on.
        select(screen.vibrateItem);
        assertTrue(menu.findItem(screen.vibrateItem).isChecked());
        activity.findViewById(screen.button).performClick();
        // For remfrag2 this is [38028, 14846, 26].
        assertArrayEquals(new int[] {CARRIER, code * PERIOD, PERIOD}, emitter().getTransmitted().get(0));
        assertTrue(shadowOf(vibrator).isVibrating());
        // Each press buzzes for 50 ms while vibration is on.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());

        // A second selection unchecks the item.
        select(screen.vibrateItem);
        assertFalse(menu.findItem(screen.vibrateItem).isChecked());
        activity.findViewById(screen.button).performClick();
        // With vibration off, the press cancels the vibrator but still transmits, leaving two
        // records.
        assertTrue(shadowOf(vibrator).isCancelled());
        assertEquals(2, emitter().getTransmitted().size());

        // Once the manager reports no emitter, a press shows the toast and sends nothing.
        emitter().setHasIrEmitter(false);
        activity.findViewById(screen.button).performClick();
        assertEquals(s(screen.toast), ShadowToast.getTextOfLatestToast());
        assertEquals(2, emitter().getTransmitted().size());

        // A phone without IR hardware has no consumer_ir service at all.
        String[] entries = entries();
        // Under a marker name no IR service is found, and the reopened screen must still show the
        // toast on a press.
        entries[screen.toast + 3] = s(screen.toast + 3);
        fill(entries);
        open();
        // Clears the earlier toast, so the check below sees only this press's toast.
        ShadowToast.reset();
        activity.findViewById(screen.button).performClick();
        assertEquals(s(screen.toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStoreOrItsFallbackWhenNothingHandlesIt() {
        open();
        // The first attempt starts the store intent; for remfrag2 its action is #620 and its data
        // is #621 plus the package.
        select(screen.rateItem);
        Intent store = started();
        assertEquals(s(screen.rate), store.getAction());
        assertEquals(Uri.parse(s(screen.rate + 1) + PACKAGE), store.getData());

        Application application = RuntimeEnvironment.getApplication();
        // From here Robolectric throws ActivityNotFoundException for any intent nothing resolves.
        // The store intent therefore fails, and only the registered fallback (for remfrag2, #622
        // with #623 plus the package) can start.
        shadowOf(application).checkActivities(true);
        Intent fallback = new Intent(s(screen.rate + 2), Uri.parse(s(screen.rate + 3) + PACKAGE));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "test.browser";
        handler.activityInfo.name = "test.browser.Browser";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(fallback, handler);
        select(screen.rateItem);
        Intent opened = started();
        assertEquals(fallback.getAction(), opened.getAction());
        assertEquals(fallback.getData(), opened.getData());
    }

    @Test
    public void shareOffersTextEndingInThePackageName() {
        open();
        select(screen.shareItem);
        // For remfrag2, where share is 640, the chooser title is #649, and the text under key #648
        // is #645#642 followed by the package name.
        Intent share = chosen(screen.share + 9);
        assertEquals(s(screen.share), share.getAction());
        assertEquals(s(screen.share + 4), share.getType());
        assertEquals(s(screen.share + 6), share.getStringExtra(s(screen.share + 7)));
        assertEquals(s(screen.share + 5) + s(screen.share + 2) + PACKAGE, share.getStringExtra(s(screen.share + 8)));
    }

    @Test
    public void emailOffersAddressAndSubject() {
        open();
        select(screen.emailItem);
        // For remfrag2 (email 632): title #639, recipients [#634] under key #635, #637 under key
        // #636, and type #638.
        Intent email = chosen(screen.email + 7);
        assertEquals(s(screen.email), email.getAction());
        assertArrayEquals(new String[] {s(screen.email + 2)}, email.getStringArrayExtra(s(screen.email + 3)));
        assertEquals(s(screen.email + 5), email.getStringExtra(s(screen.email + 4)));
        assertEquals(s(screen.email + 6), email.getType());
    }

    @Test
    public void shortcutToastsFromAndroid8AndBroadcastsBelowIt() {
        open();
        select(screen.shortcutItem);
        // At the SDK level Robolectric runs here, the item only shows a toast and sends no
        // broadcast, which is why exactly one broadcast is expected later.
        assertEquals(s(screen.shortcut), ShadowToast.getTextOfLatestToast());

        int sdk = Build.VERSION.SDK_INT;
        // Pretends the device runs API 25; finally puts the real value back even if the selection
        // fails, so other tests never see the changed level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            select(screen.shortcutItem);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        Intent install = broadcasts.get(0);
        assertEquals(s(screen.shortcut + 6), install.getAction());
        // The shortcut's target must reopen this same screen with action shortcut + 1.
        Intent target = install.getParcelableExtra(s(screen.shortcut + 2), Intent.class);
        assertEquals(screen.type.getName(), target.getComponent().getClassName());
        assertEquals(s(screen.shortcut + 1), target.getAction());
        assertEquals(s(screen.shortcut + 4), install.getStringExtra(s(screen.shortcut + 3)));
        Intent.ShortcutIconResource icon = install.getParcelableExtra(s(screen.shortcut + 5), Intent.ShortcutIconResource.class);
        assertEquals(activity.getResources().getResourceName(screen.icon), icon.resourceName);
        // The default passed here is true, so the check passes only if the extra is present and
        // false.
        assertFalse(install.getBooleanExtra(s(screen.shortcut + 7), true));
    }

    @Test
    public void menuOpensTheOtherScreensAndExits() {
        open();
        // Item i in openItems must open opened[i].
        Class<?>[] opened = {MainActivity.class, buyremote.class, AddUser.class, ftabox.class};
        for (int i = 0; i < opened.length; i++) {
            select(screen.openItems[i]);
            assertEquals(opened[i].getName(), started().getComponent().getClassName());
        }
        // Checked first, so the finish can only have come from the exit item.
        assertFalse(activity.isFinishing());
        select(screen.exitItem);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingStoresTheScreenInPrivatePreferences() {
        open();
        // Pausing is enough: by then the class name is stored in preferences file separator + 1
        // under key separator + 2, which for remfrag2 is #651 and #652.
        controller.pause();
        assertEquals(screen.type.getName(), activity.getSharedPreferences(s(screen.separator + 1), Context.MODE_PRIVATE)
                .getString(s(screen.separator + 2), null));
    }

    @Test
    public void aMalformedCodeStopsTheScreenFromOpening() {
        // Each case replaces the screen's last code and refills the table before trying to open
        // the screen.
        String[] entries = entries();
        // A code cut short after three words must fail with IndexOutOfBoundsException; a non-hex
        // burst "zz" must fail with NumberFormatException.
        String[][] cases = {{"0 6D 0", IndexOutOfBoundsException.class.getName()},
                {"0 6D 0 0 zz", NumberFormatException.class.getName()}};
        for (String[] malformed : cases) {
            entries[screen.lastCode] = malformed[0];
            fill(entries);
            try {
                open();
                // Reached only if open() did not throw.
                fail("opened with " + malformed[0]);
            } catch (RuntimeException e) {
                Throwable cause = e;
                // The exception raised while creating the screen may arrive wrapped, so the cause
                // chain is walked until the expected class or its end.
                while (cause.getCause() != null && !cause.getClass().getName().equals(malformed[1])) {
                    cause = cause.getCause();
                }
                assertEquals(malformed[1], cause.getClass().getName());
            }
        }
    }
}
