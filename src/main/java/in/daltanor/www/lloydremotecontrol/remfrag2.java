/*
 * Turns a screen of buttons into an infrared remote. In onCreate, one hex code string per button
 * is parsed into a carrier frequency and a microsecond on/off pattern, and each button gets a
 * listener that sends that pattern through the consumer IR service. A tap reads two fields: the
 * vibrationEnabled flag, which the options menu toggles, and the irManager fetched in onCreate.
 * The menu also opens other screens and offers rating, sharing, email and a home-screen shortcut.
 * A banner ad is attached and loaded in onCreate and destroyed in onDestroy, and onPause records
 * this class's name in shared preferences.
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

/**
 * Every button's signal is parsed eagerly in onCreate, so a malformed code string throws there and
 * the screen fails to open, rather than failing later when the button is tapped.
 */
public class remfrag2 extends n {
    /**
     * Starts false for each new instance and is flipped by the vibration menu item; onPause does
     * not save it, so the choice is lost when the activity is recreated.
     */
    public boolean vibrationEnabled = false;
    /**
     * Filled in onCreate from a system service lookup and may be null on devices without that
     * service, which is why onClick tests it before using it.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Attached to the banner container and loaded in onCreate, then released in onDestroy.
     */
    public AdView adView;

    // Looked up once when the class loads; the results are not kept
    static {
        StringTable.get(653);
        StringTable.get(654);
        StringTable.get(655);
        StringTable.get(656);
        StringTable.get(657);
        StringTable.get(658);
        StringTable.get(659);
        StringTable.get(660);
        StringTable.get(661);
        StringTable.get(662);
        StringTable.get(663);
        StringTable.get(664);
        StringTable.get(665);
        StringTable.get(666);
        StringTable.get(667);
        StringTable.get(668);
        StringTable.get(669);
        StringTable.get(670);
        StringTable.get(671);
        StringTable.get(672);
        StringTable.get(673);
        StringTable.get(674);
        StringTable.get(675);
        StringTable.get(676);
        StringTable.get(677);
        StringTable.get(678);
        StringTable.get(679);
        StringTable.get(680);
        StringTable.get(681);
        StringTable.get(682);
        StringTable.get(683);
        StringTable.get(684);
        StringTable.get(685);
        StringTable.get(686);
        StringTable.get(687);
        StringTable.get(688);
        StringTable.get(689);
        StringTable.get(690);
        StringTable.get(691);
        StringTable.get(692);
        StringTable.get(693);
        StringTable.get(694);
        StringTable.get(695);
        StringTable.get(696);
        StringTable.get(697);
        StringTable.get(698);
        StringTable.get(699);
        StringTable.get(700);
        StringTable.get(701);
    }

    /**
     * Holds one parsed code: the carrier frequency in hertz and the alternating on/off durations
     * in microseconds, in the form ConsumerIrManager.transmit takes them; the array reference is
     * stored as given.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * One instance per button, each carrying the signal parsed for it in onCreate, so a tap only
     * transmits and never parses.
     */
    public class IrButtonListener implements View.OnClickListener {
        public final IrSignal signal;

        public IrButtonListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View view) {

            // A 50 ms pulse gives touch feedback when enabled; otherwise any vibration still
            // running is cancelled.
            if (vibrationEnabled) {
                vibrator.vibrate(50);
            }
            else {
                vibrator.cancel();
            }

            // Transmission happens only when the service exists and reports an emitter; the call
            // blocks until the pattern has been sent.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }

            // Covers exactly the cases the transmit branch skipped, so each tap either sends the
            // signal or shows a short message, never both.
            if(irManager == null || !irManager.hasIrEmitter()) {
                Toast.makeText(getApplicationContext(), StringTable.get(567), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Splits the input on the separator, drops a leading token, derives the frequency from the
     * next hex token, skips two more, and scales every remaining hex token by the length of one
     * carrier cycle. Fewer than four tokens makes remove(0) throw IndexOutOfBoundsException, and a
     * non-hex token throws NumberFormatException.
     */
    public final IrSignal parseIrCode(String input) {
        // Drop the first token
        List<String> tokens = new ArrayList<>(Arrays.asList(input.split(StringTable.get(650))));
        // The list is copied into an ArrayList because the list from Arrays.asList cannot shrink,
        // and these remove calls need it to.
        tokens.remove(0);

        // Carrier frequency, computed from the second token (hex):
        int frequency = (int)(1E6 / (Integer.parseInt(tokens.remove(0), 16) * 0.241246));

        // Length of one burst, in microseconds:
        int burst_length = 1000000 / frequency;

        // Skip the third token
        tokens.remove(0);

        // Skip the fourth token
        tokens.remove(0);

        // Convert the remaining hex tokens to durations in microseconds
        int[] pattern = new int[tokens.size()];
        // Each duration is a count of carrier cycles times the cycle length; token 0016 (22)
        // becomes 22 × 26 = 572 µs. The pattern keeps the token order, so on and off times
        // alternate as they appear in the string.
        for (int i = 0; i < tokens.size(); i++) {
            pattern[i] = burst_length * Integer.parseInt(tokens.get(i), 16);
        }

        return new IrSignal(frequency, pattern);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording of this screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_remfrag2);
        k().c(true);

        // The result is cast without a null check, and onClick calls it on every tap.
        vibrator = (Vibrator)getSystemService(StringTable.get(568));
        final String PLACEMENT_ID = StringTable.get(569);
        // The banner is created with this activity as its context, added to the container, and
        // only then asked to load.
        adView = new AdView(this, PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Fetched before the listeners are built, although the listeners read the field only when
        // tapped.
        irManager = (ConsumerIrManager) getSystemService(StringTable.get(570));
        // Each line parses its code now and binds a new listener to one button, so adding a button
        // needs a layout id and a code string in the same format.
        findViewById(R.id.main_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(571))));
        findViewById(R.id.fanauto_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(572))));
        findViewById(R.id.com_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(573))));
        findViewById(R.id.eco_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(574))));
        findViewById(R.id.x3d_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(575))));
        findViewById(R.id.auto_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(576))));
        findViewById(R.id.change_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(577))));
        findViewById(R.id.idu_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(578))));
        findViewById(R.id.filter_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(579))));
        findViewById(R.id.timer_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(580))));
        findViewById(R.id.back_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(581))));
        findViewById(R.id.dis_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(582))));
        findViewById(R.id.quick_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(583))));
        findViewById(R.id.on_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(584))));
        findViewById(R.id.off_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(585))));
        findViewById(R.id.powerful_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(586))));
        findViewById(R.id.lownoise_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(587))));
        findViewById(R.id.comfort_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(588))));
        findViewById(R.id.active_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(589))));
        findViewById(R.id.fanvsw_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(590))));
        findViewById(R.id.fanhsw_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(591))));
        findViewById(R.id.auto3d_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(592))));
        findViewById(R.id.timeroff_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(593))));
        findViewById(R.id.autorun_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(594))));
        findViewById(R.id.dlight_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(595))));
        findViewById(R.id.set_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(596))));
        findViewById(R.id.reset_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(597))));
        findViewById(R.id.blow_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(598))));
        findViewById(R.id.cool_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(599))));
        findViewById(R.id.fanonly_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(600))));
        findViewById(R.id.humid_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(601))));
        findViewById(R.id.dry_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(602))));
        findViewById(R.id.autocool_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(603))));
        findViewById(R.id.fan_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(604))));
        findViewById(R.id.tempdown_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(605))));
        findViewById(R.id.tempup_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(606))));
        findViewById(R.id.autosw_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(607))));
        findViewById(R.id.vsw_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(608))));
        findViewById(R.id.fanpull_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(609))));
        findViewById(R.id.autofan_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(610))));
        findViewById(R.id.csleep_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(611))));
        findViewById(R.id.fanhalf_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(612))));
        findViewById(R.id.sleep_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(613))));
        findViewById(R.id.turbo_button).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(614))));
        // These five buttons are found by numeric resource id instead of an R.id name but are
        // wired the same way as the ones above.
        findViewById(2131230969).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(615))));
        findViewById(2131231009).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(616))));
        findViewById(2131230970).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(617))));
        findViewById(2131231045).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(618))));
        findViewById(2131230938).setOnClickListener(new IrButtonListener(parseIrCode(StringTable.get(619))));

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remfrag2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        // Handled items return true to mark the event consumed; anything else falls through to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.vibration_toggle:
                // The checkbox state and the flag are flipped together, so they stay in step for
                // the life of this instance.
                if (item.isChecked())  {
                    item.setChecked(false);
                    vibrationEnabled = false;}
                else {
                    item.setChecked(true);
                    vibrationEnabled = true;}
                return true;
            case R.id.daikincool:
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case R.id.buyremotes:
                startActivity(new Intent(this, buyremote.class));
                return true;
            case R.id.quit:
                finish();
                return true;
            case R.id.rateme:
                // Opens the first intent, and if no activity can handle it, catches
                // ActivityNotFoundException and opens a second intent built from the package name.
                try {
                    startActivity(new Intent(StringTable.get(620), Uri.parse(StringTable.get(621) + getPackageName())));
                    return true;
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(StringTable.get(622), Uri.parse(StringTable.get(623) + getPackageName())));
                }
                return true;
            case R.id.shareapp:
                Intent emailIntent;
                // Builds a share intent whose text is a prefix followed by a string that ends in
                // this app's package name, with a subject extra.
                emailIntent = new Intent(StringTable.get(640));
                String sAux = StringTable.get(641)+getApplicationContext().getPackageName();
                try {
                    sAux = StringTable.get(642)+getApplicationContext().getPackageName();
                } catch (ActivityNotFoundException anfe) {
                    sAux = StringTable.get(643)+getApplicationContext().getPackageName();
                }
                emailIntent.setType(StringTable.get(644));
                String url = StringTable.get(645) + sAux;
                String sub = StringTable.get(646);
                emailIntent.putExtra(StringTable.get(647), sub);
                emailIntent.putExtra(StringTable.get(648), url);
                // The chooser lets the user pick the target app each time instead of using a saved
                // default.
                startActivity(Intent.createChooser(emailIntent, StringTable.get(649)));
                return true;
            case R.id.emailme:
                // Builds an email intent with fixed data, a recipient array, a subject and a type,
                // and opens it through a chooser.
                Intent intent = new Intent(StringTable.get(632));
                intent.setData(Uri.parse(StringTable.get(633)));
                String[] support_mailto = {StringTable.get(634)};
                intent.putExtra(StringTable.get(635), support_mailto);
                intent.putExtra(StringTable.get(636), StringTable.get(637));
                intent.setType(StringTable.get(638));
                startActivity(Intent.createChooser(intent, StringTable.get(639)));
                return true;
            case R.id.addshortcut:
                // From API 26 (Android 8.0) this item only shows a toast; the broadcast below runs
                // only on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Toast.makeText(this, StringTable.get(624),Toast.LENGTH_SHORT).show();
                }
                else {
                    // The shortcut launches this same activity, with an action set on the intent.
                    Intent shortcutIntent = new Intent(getApplicationContext(),remfrag2.class);
                    shortcutIntent.setAction(StringTable.get(625));
                    Intent addIntent = new Intent();
                    addIntent.putExtra(StringTable.get(626),shortcutIntent);
                    addIntent.putExtra(StringTable.get(627), StringTable.get(628));
                    Parcelable icon = Intent.ShortcutIconResource.fromContext(getApplicationContext(),R.drawable.ic_launcher);
                    addIntent.putExtra(StringTable.get(629), icon);
                    addIntent.setAction(StringTable.get(630));
                    addIntent.putExtra(StringTable.get(631),false);
                    // Sent as a broadcast with the shortcut intent, a name, an icon resource and a
                    // boolean extra attached.
                    getApplicationContext().sendBroadcast(addIntent);

                }
                return true;
            case R.id.addsuser:
                startActivity(new Intent(this, AddUser.class));
                return true;
            case R.id.ftabox:
                startActivity(new Intent(this, ftabox.class));
                return true;

            default:
                // Items not handled here, such as the toolbar's home button, get the superclass's
                // default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // The banner holds this activity, so it is released with it.
        adView.destroy();
        // The ad view is destroyed before the superclass's onDestroy runs.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mode 0 is the private mode, so only this app can read the file.
        SharedPreferences settings = getSharedPreferences(StringTable.get(651), 0);
        SharedPreferences.Editor editor = settings.edit();
        // Stores the fully qualified name of this class under a fixed key, overwriting any earlier
        // value each time the screen pauses.
        editor.putString(StringTable.get(652), remfrag2.class.getName());
        // commit writes synchronously before onPause returns; its boolean success result is not
        // checked.
        editor.commit();
    } }
