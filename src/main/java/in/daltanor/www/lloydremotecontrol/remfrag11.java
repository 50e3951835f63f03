/*
 * An Android activity that works as a TV remote control. In onCreate it turns a string-table entry
 * for each listed layout button into an IrSignal through parseSignal, and binds it with an
 * IrButtonListener, so a press sends that burst through the device's consumer IR emitter. The
 * listeners read the shared fields irManager, vibrator and vibrateEnabled: onCreate sets the first
 * two, and the options menu toggles the third. The options menu also opens other screens, sharing,
 * rating, a home-screen shortcut and an email chooser. A banner ad is loaded in onCreate and
 * destroyed in onDestroy, and onPause records this class's name in shared preferences.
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
import app.text.concat.StringConcat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag11 extends n {
    /**
     * Looked up once in onCreate and read on every click; the listeners treat a null value the
     * same as a device with no IR emitter.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Starts false for each new activity instance and is changed only by the vibrate menu item, so
     * the setting is not kept across instances.
     */
    public boolean vibrateEnabled = false;
    public AdView adView;

    // Decodes string table entries 378 to 422 when the class loads
    static {
        StringTable.decodeString(378);
        StringTable.decodeString(379);
        StringTable.decodeString(380);
        StringTable.decodeString(381);
        StringTable.decodeString(382);
        StringTable.decodeString(383);
        StringTable.decodeString(384);
        StringTable.decodeString(385);
        StringTable.decodeString(386);
        StringTable.decodeString(387);
        StringTable.decodeString(388);
        StringTable.decodeString(389);
        StringTable.decodeString(390);
        StringTable.decodeString(391);
        StringTable.decodeString(392);
        StringTable.decodeString(393);
        StringTable.decodeString(394);
        StringTable.decodeString(395);
        StringTable.decodeString(396);
        StringTable.decodeString(397);
        StringTable.decodeString(398);
        StringTable.decodeString(399);
        StringTable.decodeString(400);
        StringTable.decodeString(401);
        StringTable.decodeString(402);
        StringTable.decodeString(403);
        StringTable.decodeString(404);
        StringTable.decodeString(405);
        StringTable.decodeString(406);
        StringTable.decodeString(407);
        StringTable.decodeString(408);
        StringTable.decodeString(409);
        StringTable.decodeString(410);
        StringTable.decodeString(411);
        StringTable.decodeString(412);
        StringTable.decodeString(413);
        StringTable.decodeString(414);
        StringTable.decodeString(415);
        StringTable.decodeString(416);
        StringTable.decodeString(417);
        StringTable.decodeString(418);
        StringTable.decodeString(419);
        StringTable.decodeString(420);
        StringTable.decodeString(421);
        StringTable.decodeString(422);
    }

    /**
     * Turns a hex-token string into a carrier frequency and a pulse pattern. Fewer than four
     * tokens throws IndexOutOfBoundsException, and a token that is not hex throws
     * NumberFormatException; both would escape from onCreate.
     */
    public final IrSignal parseSignal(String signal) {
        List<String> parts = new ArrayList<>(Arrays.asList(signal.split(StringTable.decodeString(375))));
        // The first token is discarded; once it is removed, the frequency code is at index 0.
        parts.remove(0);
        int frequency = Integer.parseInt(parts.remove(0), 16);
        // The two tokens after the frequency code are dropped as well, so only the on/off
        // durations are left in parts.
        parts.remove(0);
        parts.remove(0);
        // Converts the frequency code to a carrier in Hz. For example, code 006D is 109: 109 *
        // 0.241246 = 26.2958, and 1000000 / 26.2958 truncates to 38028. A code of 0 divides by
        // 0.0, giving Infinity, which casts to Integer.MAX_VALUE.
        int len = (int) (1000000 / (frequency * 0.241246));
        // One carrier period in whole microseconds. Integer division truncates, so 1000000 / 38028
        // gives 26, not 26.3. With len at Integer.MAX_VALUE this becomes 0, which makes every
        // pattern entry 0.
        int timeUnit = 1000000 / len;
        int[] pattern = new int[parts.size()];
        for(int i = 0; i < parts.size(); i++){
            // Each duration token counts carrier cycles and becomes microseconds, which
            // ConsumerIrManager.transmit expects. For example, token 0010 is 16 cycles, and 16 *
            // 26 = 416 µs. The array keeps the token order, alternating on and off.
            pattern[i] = Integer.parseInt(parts.get(i), 16) * timeUnit;
        }
        return new IrSignal(len,pattern);
    }

    /**
     * Immutable pair handed to ConsumerIrManager.transmit: frequency is the carrier in Hz, and
     * pattern is the alternating on/off durations in microseconds.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;
        public IrSignal(int freq, int[] pat){
            frequency = freq;
            pattern = pat;
        }
    }

    /**
     * Inner (non-static) class, so it reaches the activity's fields and getApplicationContext.
     * Each instance is bound to one button and one parsed signal.
     */
    public class IrButtonListener implements View.OnClickListener {
        public final IrSignal signal;
        public IrButtonListener(IrSignal irSignal){
            signal = irSignal;
        }
        @Override
        public void onClick(View view) {
            // Reads the flag at click time, so a menu toggle takes effect on the next press
            // without rebinding listeners.
            if (vibrateEnabled)
                vibrator.vibrate(50);
            else
                vibrator.cancel();
            // Transmits only when the service was found and reports an emitter; otherwise nothing
            // is sent.
            if(irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }
            // Checks the exact opposite condition from the block above, so exactly one of transmit
            // or the toast happens per click.
            if(irManager == null || !irManager.hasIrEmitter()){
                Toast.makeText(getApplicationContext(), StringTable.decodeString(295), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("WrongViewCast")
    @Override
        public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // FLAG_SECURE stops the window content from being captured in screenshots or shown on
            // non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

            // The layout must be set before the findViewById calls below. A missing id returns
            // null and throws on setOnClickListener.
            setContentView(R.layout.remfrag11);

            k().c(true);


        //Initialize vibrator
        vibrator = (Vibrator)getSystemService(StringTable.decodeString(296));

        // Created before any other step in onCreate that can fail, so onDestroy normally has an
        // adView to destroy. If the constructor itself throws, the field stays null.
        this.adView = new AdView(this, StringTable.decodeString(297), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // The banner must be in the container before loadAd so the loaded ad has a place to show.
        adView.loadAd();

        //Initialize IR transmitter
        irManager = (ConsumerIrManager) getSystemService(StringTable.decodeString(298));

        //Initialize buttons listeners
        findViewById(R.id.power).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(299))));
        // Every signal is parsed once here, not per click. A malformed table entry throws during
        // onCreate and stops the activity from opening.
        findViewById(R.id.picture).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(300))));
        findViewById(R.id.sound).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(301))));
        findViewById(R.id.source).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(302))));
        findViewById(R.id.programs).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(303))));
        findViewById(R.id.menu).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(304))));
        findViewById(R.id.mute).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(305))));
        findViewById(R.id.l1).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(306))));
        findViewById(R.id.l0).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(307))));
        findViewById(R.id.l2).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(308))));
        findViewById(R.id.l3).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(309))));
        findViewById(R.id.l4).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(310))));
        findViewById(R.id.l5).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(311))));
        findViewById(R.id.l6).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(312))));
        findViewById(R.id.l7).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(313))));
        findViewById(R.id.l8).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(314))));
        findViewById(R.id.l9).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(315))));
        findViewById(R.id.back).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(316))));
        findViewById(R.id.prew).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(317))));
        findViewById(R.id.sleep).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(318))));
        findViewById(R.id.eflt).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(319))));
        findViewById(R.id.fullscreen).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(320))));
        findViewById(R.id.vold).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(321))));
        findViewById(R.id.info).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(322))));
        findViewById(R.id.rtrn).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(323))));
        findViewById(R.id.chup).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(324))));
        findViewById(R.id.up).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(325))));
        findViewById(R.id.volu).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(326))));
        findViewById(R.id.lft).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(327))));
        findViewById(R.id.slct).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(328))));
        findViewById(R.id.rgt).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(329))));
        findViewById(R.id.chdn).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(330))));
        findViewById(R.id.down).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(331))));
        findViewById(R.id.imgp).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(332))));
        findViewById(R.id.epg).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(333))));
        findViewById(R.id.extra).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(334))));
        findViewById(R.id.bass).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(335))));
        findViewById(R.id.play).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(336))));
        findViewById(R.id.red).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(337))));
        findViewById(R.id.green).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(338))));
        findViewById(R.id.yellow).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(339))));
        findViewById(R.id.blue).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(340))));
        findViewById(R.id.stop).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(341))));
        findViewById(R.id.pause).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(342))));
        findViewById(R.id.ok).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(343))));
        // All listener bindings follow one pattern: button id, then the next table entry in order.
        // Adding a button means adding its id to the layout and a matching entry.
        findViewById(R.id.exitbtn).setOnClickListener(new IrButtonListener(parseSignal(StringTable.decodeString(344))));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        // Every handled case falls through to return true, marking the item consumed. Unknown ids
        // go to the superclass.
        switch(item.getItemId()) {
            case R.id.home:
                i = new Intent(this, MainActivity.class);
                startActivity(i);
                break;
            case R.id.share:
                i = new Intent(StringTable.decodeString(365));
                String packageName = getApplicationContext().getPackageName();
                StringTable.decodeString(366);
                try {
                    // The resulting packageName is put into the share message built below.
                    packageName = StringTable.decodeString(367) + packageName;
                } catch (ActivityNotFoundException e) {
                    packageName = StringConcat.concat(368, new StringBuilder(), packageName);
                }
                i.setType(StringTable.decodeString(369));
                String message = StringConcat.concat(370, new StringBuilder(), packageName);
                String subject = StringTable.decodeString(371);
                i.putExtra(StringTable.decodeString(372), subject);
                i.putExtra(StringTable.decodeString(373), message);
                // The chooser lets the user pick any app that accepts the intent's type, and the
                // subject and message travel as extras.
                startActivity(Intent.createChooser(i, StringTable.decodeString(374)));
                break;
            case R.id.rate:
                try {
                    // The first intent is tried. If no activity can handle it, startActivity
                    // throws ActivityNotFoundException, and the catch opens the second URI with
                    // the same package name appended.
                    i = new Intent(StringTable.decodeString(345),
                            Uri.parse(StringTable.decodeString(346) + this.getPackageName()));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    i = new Intent(StringTable.decodeString(347),
                            Uri.parse(StringTable.decodeString(348) +
                                    this.getPackageName()));
                    startActivity(i);
                }
                break;
            case R.id.vibrate:
                // Flips the checkmark and the flag together, so the menu state always matches what
                // the listeners read.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                }
                break;

            case R.id.createshortcut:
                // The broadcast path runs only below API 26 (Android O). From O on, the else
                // branch shows a toast instead.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {

                    // The shortcut launches this same activity, so it opens this remote directly.
                    Intent shortcutIntent = new Intent(getApplicationContext(), remfrag11.class);

                    shortcutIntent.setAction(StringTable.decodeString(350));
                    Intent addIntent = new Intent();
                    addIntent.putExtra(StringTable.decodeString(351), shortcutIntent);
                    addIntent.putExtra(StringTable.decodeString(352), StringTable.decodeString(353));
                    addIntent.putExtra(StringTable.decodeString(354), android.content.Intent.ShortcutIconResource.fromContext(getApplicationContext(),R.drawable.icon));
                    addIntent.setAction(StringTable.decodeString(355));
                    addIntent.putExtra(StringTable.decodeString(356), false);
                    // Sent through the application context, so the broadcast does not depend on
                    // this activity staying alive.
                    getApplicationContext().sendBroadcast(addIntent);
                } else {
                    Toast.makeText(this, StringTable.decodeString(349), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cast:
                i = new Intent(this, buyremote.class);
                startActivity(i);
                break;
            case R.id.adduser:
                i = new Intent(this, AddUser.class);
                startActivity(i);
                break;
            case R.id.remote:
                i = new Intent(this, ftabox.class);
                startActivity(i);
                break;
            case R.id.friends:
                i = new Intent(StringTable.decodeString(357));
                // Data and type are both set on the intent, and the chooser lets the user pick the
                // app that handles it.
                i.setData(Uri.parse(StringTable.decodeString(358)));

                // The recipient extra is passed as a String array.
                String[] tolist = {StringTable.decodeString(359)};
                i.putExtra(StringTable.decodeString(360), tolist);
                i.putExtra(StringTable.decodeString(361), StringTable.decodeString(362));
                i.setType(StringTable.decodeString(363));
                startActivity(Intent.createChooser(i, StringTable.decodeString(364)));
                break;
            case R.id.exit:
                // finish closes only this activity; other activities in the task remain.
                this.finish();
                break;
            default:
                // Returns the superclass result directly instead of the shared true below.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    @Override
    public void onDestroy() {
        // The banner holds this activity, so it is released with it.
        adView.destroy();
        // The banner is destroyed before super.onDestroy, while the activity it was created with
        // still exists.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Runs each time the activity leaves the foreground, so the stored value is refreshed on
        // every pause, not only at exit.
        super.onPause();
        //Get Reference to SharedPrefereces
        SharedPreferences preferences = getSharedPreferences(StringTable.decodeString(376), MODE_PRIVATE);
        //Get Reference to Our SharedPreferences Editor
        SharedPreferences.Editor editor = preferences.edit();
        // Stores the fully qualified class name, not a display label. Any code reading it gets a
        // value usable to build an intent for this class.
        editor.putString(StringTable.decodeString(377), remfrag11.class.getName());
        // commit writes synchronously on the main thread and returns a success flag, which is
        // ignored here.
        editor.commit();
    }

}
