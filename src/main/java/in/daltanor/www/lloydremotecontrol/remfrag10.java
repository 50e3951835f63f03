/*
 * An infrared remote-control screen. On creation it blocks screen capture and loads a banner ad.
 * It fetches the vibration and IR services, and parseIrCode turns each of 54 string table entries
 * into a carrier frequency and a microsecond on/off pattern. Each pattern is bound to its own
 * button through an IrButtonListener, which may vibrate and then either transmits the pattern or
 * shows a toast when no emitter exists. The options menu opens other screens, adds a home-screen
 * shortcut on older releases, shares, rates, mails, exits or toggles the vibrateEnabled flag the
 * listeners read. On pause, the class name is saved to shared preferences.
 */
package in.daltanor.www.lloydremotecontrol;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.a.k.n;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.text.StringTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag10 extends n {

    // Decodes the remaining string table entries when the class is loaded.
    static {
        StringTable.decodeString(241);
        StringTable.decodeString(242);
        StringTable.decodeString(243);
        StringTable.decodeString(244);
        StringTable.decodeString(245);
        StringTable.decodeString(246);
        StringTable.decodeString(247);
        StringTable.decodeString(248);
        StringTable.decodeString(249);
        StringTable.decodeString(250);
        StringTable.decodeString(251);
        StringTable.decodeString(252);
        StringTable.decodeString(253);
        StringTable.decodeString(254);
        StringTable.decodeString(255);
        StringTable.decodeString(256);
        StringTable.decodeString(257);
        StringTable.decodeString(258);
        StringTable.decodeString(259);
        StringTable.decodeString(260);
        StringTable.decodeString(261);
        StringTable.decodeString(262);
        StringTable.decodeString(263);
        StringTable.decodeString(264);
        StringTable.decodeString(265);
        StringTable.decodeString(266);
        StringTable.decodeString(267);
        StringTable.decodeString(268);
        StringTable.decodeString(269);
        StringTable.decodeString(270);
        StringTable.decodeString(271);
        StringTable.decodeString(272);
        StringTable.decodeString(273);
        StringTable.decodeString(274);
        StringTable.decodeString(275);
        StringTable.decodeString(276);
        StringTable.decodeString(277);
        StringTable.decodeString(278);
        StringTable.decodeString(279);
        StringTable.decodeString(280);
        StringTable.decodeString(281);
        StringTable.decodeString(282);
        StringTable.decodeString(283);
        StringTable.decodeString(284);
        StringTable.decodeString(285);
        StringTable.decodeString(286);
        StringTable.decodeString(287);
        StringTable.decodeString(288);
        StringTable.decodeString(289);
        StringTable.decodeString(290);
        StringTable.decodeString(291);
        StringTable.decodeString(292);
        StringTable.decodeString(293);
        StringTable.decodeString(294);
    }

    public class IrCode {
        public final int frequency;
        public final int[] pattern;

        IrCode(final int frequency, final int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    // Drops the header words, derives the carrier frequency from the second word
    // and scales the remaining burst values by the carrier period.
    public final in.daltanor.www.lloydremotecontrol.IrCode parseIrCode(final String hex) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; otherwise
        // the remove calls below would throw UnsupportedOperationException. The separator comes
        // from entry 238 and is used as a regular expression by split.
        final List<String> pieces = new ArrayList<>(Arrays.asList(hex.split(StringTable.decodeString(238))));
        // The removals depend on order: after the first word is dropped, index 0 holds the second
        // word. Input with fewer than four words throws IndexOutOfBoundsException here or below.
        pieces.remove(0);
        // Parsed as hexadecimal, so a word that is not hex throws NumberFormatException and
        // nothing is returned.
        final int samplePeriod = Integer.parseInt(pieces.remove(0), 16);
        pieces.remove(0);
        pieces.remove(0);
        // Example: a period word of 6D is 109, and 109 * 0.241246 is about 26.296. 1,000,000 /
        // 26.296 is about 38029.2, which the cast truncates to 38029. A very large period makes
        // the quotient fall below 1, so frequency becomes 0 and the next line throws
        // ArithmeticException.
        final int frequency = (int) (1_000_000 / (samplePeriod * 0.241246));
        // Integer division gives the length of one carrier cycle in microseconds, truncated. With
        // frequency 38029, 1,000,000 / 38029 is 26, because 38029 * 27 already exceeds one
        // million.
        final int burstPeriod = 1_000_000 / frequency;
        final int[] pattern = new int[pieces.size()];
        for (int i = 0; i < pieces.size(); i++) {
            // Each remaining hex word counts carrier cycles and becomes microseconds. With a 26 µs
            // cycle, a word of 16 (22) becomes 572. The order of the words is kept, so entries
            // alternate on and off as ConsumerIrManager.transmit expects.
            pattern[i] = Integer.parseInt(pieces.get(i), 16) * burstPeriod;
        }
        return new in.daltanor.www.lloydremotecontrol.IrCode(frequency, pattern);
    }


    /**
     * Fetched in onCreate and used on every button click.
     */
    public Vibrator vibrator;
 /**
  * Starts false for every new instance of the activity and changes only through the vibrate menu
  * item, so the setting is not restored after recreation.
  */
 public boolean vibrateEnabled = false;
    /**
     * Created in onCreate and destroyed in onDestroy.
     */
    public AdView adView;
    /**
     * Can be null where the IR service is unavailable; IrButtonListener checks for null before
     * each use.
     */
    public ConsumerIrManager irManager;

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the system treat the window as secure, which blocks screenshots and
        // display on non-secure outputs.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        );


        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.r10);

        k().c(true);

        // The returned service is cast to Vibrator, and every listener uses that cast result.
        vibrator = (Vibrator) getSystemService(StringTable.decodeString(151));


        /** DEFINE A BANNER ADVERTISEMENT **/

        adView = new AdView(this, StringTable.decodeString(152), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // The view is added to its container before loading, so the banner has a place in the
        // layout when it arrives.
        adView.loadAd();

        // Obtain a reference to the system-wide infrared transmitter.
        irManager = (ConsumerIrManager) getSystemService(StringTable.decodeString(153));

        // Define our IR blaster transmission patterns for each button.
        final in.daltanor.www.lloydremotecontrol.IrCode prelights = parseIrCode(StringTable.decodeString(154));
        // Each code is parsed once per onCreate. A malformed entry throws from parseIrCode and
        // stops onCreate before any listener is attached. The parsed codes stay live only through
        // the listeners that capture them.
        final in.daltanor.www.lloydremotecontrol.IrCode lights = parseIrCode(StringTable.decodeString(155));
        final in.daltanor.www.lloydremotecontrol.IrCode prefans = parseIrCode(StringTable.decodeString(156));
        final in.daltanor.www.lloydremotecontrol.IrCode fans = parseIrCode(StringTable.decodeString(157));
        final in.daltanor.www.lloydremotecontrol.IrCode threshold = parseIrCode(StringTable.decodeString(158));
        final in.daltanor.www.lloydremotecontrol.IrCode maxspeed = parseIrCode(StringTable.decodeString(159));
        final in.daltanor.www.lloydremotecontrol.IrCode disable = parseIrCode(StringTable.decodeString(160));
        final in.daltanor.www.lloydremotecontrol.IrCode threestep = parseIrCode(StringTable.decodeString(161));
        final in.daltanor.www.lloydremotecontrol.IrCode intermediate = parseIrCode(StringTable.decodeString(162));
        final in.daltanor.www.lloydremotecontrol.IrCode pageup = parseIrCode(StringTable.decodeString(163));
        final in.daltanor.www.lloydremotecontrol.IrCode pagedown = parseIrCode(StringTable.decodeString(164));
        final in.daltanor.www.lloydremotecontrol.IrCode mute = parseIrCode(StringTable.decodeString(165));
        final in.daltanor.www.lloydremotecontrol.IrCode volinc = parseIrCode(StringTable.decodeString(166));
        final in.daltanor.www.lloydremotecontrol.IrCode voldec = parseIrCode(StringTable.decodeString(167));
        final in.daltanor.www.lloydremotecontrol.IrCode reset = parseIrCode(StringTable.decodeString(168));
        final in.daltanor.www.lloydremotecontrol.IrCode cpi = parseIrCode(StringTable.decodeString(169));
        final in.daltanor.www.lloydremotecontrol.IrCode cpd = parseIrCode(StringTable.decodeString(170));
        final in.daltanor.www.lloydremotecontrol.IrCode next = parseIrCode(StringTable.decodeString(171));
        final in.daltanor.www.lloydremotecontrol.IrCode prev = parseIrCode(StringTable.decodeString(172));
        final in.daltanor.www.lloydremotecontrol.IrCode forward = parseIrCode(StringTable.decodeString(173));
        final in.daltanor.www.lloydremotecontrol.IrCode backward = parseIrCode(StringTable.decodeString(174));
        final in.daltanor.www.lloydremotecontrol.IrCode pause = parseIrCode(StringTable.decodeString(175));
        final in.daltanor.www.lloydremotecontrol.IrCode home = parseIrCode(StringTable.decodeString(176));
        final in.daltanor.www.lloydremotecontrol.IrCode menu = parseIrCode(StringTable.decodeString(177));
        final in.daltanor.www.lloydremotecontrol.IrCode rotate = parseIrCode(StringTable.decodeString(178));
        final in.daltanor.www.lloydremotecontrol.IrCode cp = parseIrCode(StringTable.decodeString(179));
        final in.daltanor.www.lloydremotecontrol.IrCode cui = parseIrCode(StringTable.decodeString(180));
        final in.daltanor.www.lloydremotecontrol.IrCode cud = parseIrCode(StringTable.decodeString(181));
        final in.daltanor.www.lloydremotecontrol.IrCode power = parseIrCode(StringTable.decodeString(182));
        final in.daltanor.www.lloydremotecontrol.IrCode zero = parseIrCode(StringTable.decodeString(183));
        final in.daltanor.www.lloydremotecontrol.IrCode one = parseIrCode(StringTable.decodeString(184));
        final in.daltanor.www.lloydremotecontrol.IrCode two = parseIrCode(StringTable.decodeString(185));
        final in.daltanor.www.lloydremotecontrol.IrCode three = parseIrCode(StringTable.decodeString(186));
        final in.daltanor.www.lloydremotecontrol.IrCode four = parseIrCode(StringTable.decodeString(187));
        final in.daltanor.www.lloydremotecontrol.IrCode five = parseIrCode(StringTable.decodeString(188));
        final in.daltanor.www.lloydremotecontrol.IrCode six = parseIrCode(StringTable.decodeString(189));
        final in.daltanor.www.lloydremotecontrol.IrCode seven = parseIrCode(StringTable.decodeString(190));
        final in.daltanor.www.lloydremotecontrol.IrCode eight = parseIrCode(StringTable.decodeString(191));
        final in.daltanor.www.lloydremotecontrol.IrCode nine = parseIrCode(StringTable.decodeString(192));
        final in.daltanor.www.lloydremotecontrol.IrCode ok = parseIrCode(StringTable.decodeString(193));
        final in.daltanor.www.lloydremotecontrol.IrCode left = parseIrCode(StringTable.decodeString(194));
        final in.daltanor.www.lloydremotecontrol.IrCode right = parseIrCode(StringTable.decodeString(195));
        final in.daltanor.www.lloydremotecontrol.IrCode up = parseIrCode(StringTable.decodeString(196));
        final in.daltanor.www.lloydremotecontrol.IrCode down = parseIrCode(StringTable.decodeString(197));
        final in.daltanor.www.lloydremotecontrol.IrCode amazon = parseIrCode(StringTable.decodeString(198));
        final in.daltanor.www.lloydremotecontrol.IrCode exit = parseIrCode(StringTable.decodeString(199));
        final in.daltanor.www.lloydremotecontrol.IrCode netflix = parseIrCode(StringTable.decodeString(200));
        final in.daltanor.www.lloydremotecontrol.IrCode hotstar = parseIrCode(StringTable.decodeString(201));
        final in.daltanor.www.lloydremotecontrol.IrCode prime = parseIrCode(StringTable.decodeString(202));
        final in.daltanor.www.lloydremotecontrol.IrCode delete = parseIrCode(StringTable.decodeString(203));
        final in.daltanor.www.lloydremotecontrol.IrCode list = parseIrCode(StringTable.decodeString(204));
        final in.daltanor.www.lloydremotecontrol.IrCode screen = parseIrCode(StringTable.decodeString(205));
        final in.daltanor.www.lloydremotecontrol.IrCode source = parseIrCode(StringTable.decodeString(206));
        final in.daltanor.www.lloydremotecontrol.IrCode info = parseIrCode(StringTable.decodeString(207));


        // Attach a click listener to each button, which defines the IrButtonListener
        // class below, which transmits a different pattern per button.
        findViewById(R.id.prelights).setOnClickListener(new IrButtonListener(prelights));
        // Each button gets its own listener instance holding one parsed code. Mapping two ids to
        // the same variable would make those buttons send the same signal.
        findViewById(R.id.lights).setOnClickListener(new IrButtonListener(lights));
        findViewById(R.id.prefans).setOnClickListener(new IrButtonListener(prefans));
        findViewById(R.id.fans).setOnClickListener(new IrButtonListener(fans));
        findViewById(R.id.threshold).setOnClickListener(new IrButtonListener(threshold));
        findViewById(R.id.maxspeed).setOnClickListener(new IrButtonListener(maxspeed));
        findViewById(R.id.disable).setOnClickListener(new IrButtonListener(disable));
        findViewById(R.id.threestep).setOnClickListener(new IrButtonListener(threestep));
        findViewById(R.id.intermediate).setOnClickListener(new IrButtonListener(intermediate));
        findViewById(R.id.pageup).setOnClickListener(new IrButtonListener(pageup));
        findViewById(R.id.pagedown).setOnClickListener(new IrButtonListener(pagedown));
        findViewById(R.id.mute).setOnClickListener(new IrButtonListener(mute));
        findViewById(R.id.volinc).setOnClickListener(new IrButtonListener(volinc));
        findViewById(R.id.voldec).setOnClickListener(new IrButtonListener(voldec));
        findViewById(R.id.reset).setOnClickListener(new IrButtonListener(reset));
        findViewById(R.id.cpi).setOnClickListener(new IrButtonListener(cpi));
        findViewById(R.id.cpd).setOnClickListener(new IrButtonListener(cpd));
        findViewById(R.id.next).setOnClickListener(new IrButtonListener(next));
        findViewById(R.id.prev).setOnClickListener(new IrButtonListener(prev));
         findViewById(R.id.forward).setOnClickListener(new IrButtonListener(forward));
         findViewById(R.id.backward).setOnClickListener(new IrButtonListener(backward));
        findViewById(R.id.pause).setOnClickListener(new IrButtonListener(pause));
        findViewById(R.id.home).setOnClickListener(new IrButtonListener(home));
        findViewById(R.id.menu).setOnClickListener(new IrButtonListener(menu));
        findViewById(R.id.rotate).setOnClickListener(new IrButtonListener(rotate));
        findViewById(R.id.cp).setOnClickListener(new IrButtonListener(cp));
        findViewById(R.id.cui).setOnClickListener(new IrButtonListener(cui));
        findViewById(R.id.cud).setOnClickListener(new IrButtonListener(cud));
        findViewById(R.id.power).setOnClickListener(new IrButtonListener(power));
        findViewById(R.id.zero).setOnClickListener(new IrButtonListener(zero));
        findViewById(R.id.one).setOnClickListener(new IrButtonListener(one));
        findViewById(R.id.two).setOnClickListener(new IrButtonListener(two));
        findViewById(R.id.three).setOnClickListener(new IrButtonListener(three));
        findViewById(R.id.four).setOnClickListener(new IrButtonListener(four));
         findViewById(R.id.five).setOnClickListener(new IrButtonListener(five));
         findViewById(R.id.six).setOnClickListener(new IrButtonListener(six));
         findViewById(R.id.seven).setOnClickListener(new IrButtonListener(seven));
         findViewById(R.id.eight).setOnClickListener(new IrButtonListener(eight));
         findViewById(R.id.nine).setOnClickListener(new IrButtonListener(nine));
         findViewById(R.id.ok).setOnClickListener(new IrButtonListener(ok));
         findViewById(R.id.left).setOnClickListener(new IrButtonListener(left));
         findViewById(R.id.right).setOnClickListener(new IrButtonListener(right));
         findViewById(R.id.up).setOnClickListener(new IrButtonListener(up));
         findViewById(R.id.down).setOnClickListener(new IrButtonListener(down));
         findViewById(R.id.amazon).setOnClickListener(new IrButtonListener(amazon));
         findViewById(R.id.exit).setOnClickListener(new IrButtonListener(exit));
         findViewById(R.id.netflix).setOnClickListener(new IrButtonListener(netflix));
         findViewById(R.id.hotstar).setOnClickListener(new IrButtonListener(hotstar));
         findViewById(R.id.prime).setOnClickListener(new IrButtonListener(prime));
         findViewById(R.id.delete).setOnClickListener(new IrButtonListener(delete));
         findViewById(R.id.list).setOnClickListener(new IrButtonListener(list));
         findViewById(R.id.screen).setOnClickListener(new IrButtonListener(screen));
         findViewById(R.id.source).setOnClickListener(new IrButtonListener(source));
         findViewById(R.id.info).setOnClickListener(new IrButtonListener(info));
    }

    public class IrButtonListener implements View.OnClickListener {

        /**
         * Fixed per button at construction; clicks never reparse the source string.
         */
        public final in.daltanor.www.lloydremotecontrol.IrCode code;

        public IrButtonListener(final in.daltanor.www.lloydremotecontrol.IrCode code) {
            this.code = code;
        }

        @Override
        public void onClick(final View v) {


            // The flag is read at click time, so a menu toggle affects the very next click.
            if (vibrateEnabled) {

                            // A 50 millisecond pulse as tactile feedback for the press.
                            vibrator.vibrate(50);

                        } else {
                            // Stops any vibration still running when feedback is turned off.
                            vibrator.cancel();
                        }

            // Transmit the IR pattern if the device has a transmitter.
            if (irManager != null && irManager.hasIrEmitter()) {
                // The frequency is in hertz and the pattern holds alternating on and off durations
                // in microseconds, beginning with on.
                irManager.transmit(code.frequency, code.pattern);
            }

            // And if it doesn't have a transmitter, show a toast.
            if (irManager == null || !irManager.hasIrEmitter()) {
                // This condition is the exact negation of the one above, so each click either
                // transmits or shows this toast (text from entry 150), never both.
                Toast.makeText(
                        getApplicationContext(),
                        StringTable.decodeString(150),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }




    /**
     * Returning true lets the inflated menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;

        // Each handled item returns true to consume the selection; any id not listed falls through
        // to the superclass.
        switch (item.getItemId()) {
            case R.id.remremote:
                // Opens a new screen on top of this one; this activity stays in the back stack.
                intent = new Intent(remfrag10.this, ftabox.class);
                startActivity(intent);
                return true;
            case R.id.homet:
                intent = new Intent(remfrag10.this, MainActivity.class);
                startActivity(intent);
                return true;

            case R.id.buyjula:
                intent = new Intent(remfrag10.this, buyremote.class);
                startActivity(intent);
                return true;

            case R.id.cosb:
                // VERSION_CODES.O is API 26. On those releases only a toast (entry 212) is shown
                // and no shortcut is made.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Toast.makeText(remfrag10.this, StringTable.decodeString(212), Toast.LENGTH_SHORT).show();
                    return true;
                }
                else {
                    // This intent relaunches this activity when the shortcut is tapped, with its
                    // action taken from entry 213.
                    Intent shortcutIntent = new Intent(getApplicationContext(),
                            remfrag10.class);
                    shortcutIntent.setAction(StringTable.decodeString(213));
                    Intent addIntent = new Intent();
                    addIntent
                            .putExtra(
                                    StringTable.decodeString(214),
                                    shortcutIntent);
                    addIntent.putExtra(
                            StringTable.decodeString(215),
                            StringTable.decodeString(216));
                    // Resolves the R.drawable.ir resource as the shortcut's icon through the
                    // application context.
                    Parcelable icon = Intent.ShortcutIconResource.fromContext(
                            getApplicationContext(),
                            R.drawable.ir);
                    addIntent.putExtra(
                            StringTable.decodeString(217),
                            icon);
                    addIntent.setAction(StringTable.decodeString(218));
                    addIntent.putExtra(StringTable.decodeString(219),
                            false);
                    // Sent as a broadcast with the action from entry 218; the result is not
                    // checked, and true is returned either way.
                    getApplicationContext()
                            .sendBroadcast(addIntent);
                    return true;
                }



            case R.id.addnew:
                intent = new Intent(this, AddUser.class);
                startActivity(intent);
                return true;


            case R.id.share_app:
                // A send intent is built from the action in entry 228; the shared text is entry
                // 233, then the prefix from entry 230, then this app's package name.
                Intent i = new Intent(StringTable.decodeString(228));
                String packageName = getApplicationContext().getPackageName();
                StringTable.decodeString(229);
                try {
                    packageName = StringTable.decodeString(230) + packageName;
                } catch (android.content.ActivityNotFoundException anfe) {
                    packageName = StringTable.decodeString(231) +
                            packageName;
                }
                // The MIME type from entry 232 decides which apps the chooser lists.
                i.setType(StringTable.decodeString(232));
                String shareText = StringTable.decodeString(233) + packageName;
                String extraValue = StringTable.decodeString(234);
                i.putExtra(
                        StringTable.decodeString(235),
                        extraValue);
                i.putExtra(
                        StringTable.decodeString(236), shareText);
                // The chooser lets the user pick an app each time, titled with entry 237.
                startActivity(Intent.createChooser(i, StringTable.decodeString(237)));
                return true;






            case R.id.exitapp:
                // Ends only this activity; other activities in the task stay.
                finish();
                return true;


            case R.id.rate:

                try {
                    // First tries the URI made from entry 209 plus the package name with the
                    // action in entry 208.
                    startActivity(new Intent(StringTable.decodeString(208),
                            Uri.parse( StringTable.decodeString(209) + getPackageName())));
                    return true;
                } catch (ActivityNotFoundException anfe) {
                    // Runs when no installed app can handle the first intent. It retries with the
                    // action in entry 210 and the URI from entry 211 plus the package name; if
                    // this one also has no handler, the exception is not caught.
                    intent = new Intent( StringTable.decodeString(210), Uri.parse(StringTable.decodeString(211) + getPackageName()));
                    startActivity(intent);
                    return true;
                }



            case R.id.action_vibrate:
                // Flips the checkbox and the flag together so the menu always shows the state
                // IrButtonListener will use.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                }
                return true;

            case  R.id.mailus:

                // A mail intent built from entries 220 to 226: a data URI, a one-element recipient
                // array, a second extra, and a MIME type. It is offered through a chooser titled
                // with entry 227.
                Intent shareIntent = new Intent(StringTable.decodeString(220));
                shareIntent.setData(Uri.parse(StringTable.decodeString(221)));
                String[] extraValues = {StringTable.decodeString(222)};
                shareIntent.putExtra(StringTable.decodeString(223), extraValues);
                shareIntent.putExtra(StringTable.decodeString(224), StringTable.decodeString(225));
                shareIntent.setType(StringTable.decodeString(226));
                startActivity(Intent.createChooser(shareIntent, StringTable.decodeString(227)));

                return true;




            default:
                // Ids not handled here, such as the action bar's home item, are left to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // The banner holds this activity, so it is released with it.
        adView.destroy();
        // The ad view is destroyed first, then the superclass finishes teardown.
        super.onDestroy();
    }

    @Override
    public void onPause() {
 super.onPause();
 // Mode 0 is MODE_PRIVATE, so the preferences file named by entry 239 is readable only by this
 // app.
 SharedPreferences sharedPreferences = getSharedPreferences(
    StringTable.decodeString(239),
    0
 );
 SharedPreferences.Editor editor = sharedPreferences.edit();
 // Overwrites the value under the key from entry 240 with this activity's fully qualified class
 // name on every pause.
 editor.putString(
    StringTable.decodeString(240),
    remfrag10.class.getName()
 );
 // commit writes synchronously before onPause returns, so the value is on disk even if the process
 // is killed right after; its boolean result is ignored.
 editor.commit();
 }

}
