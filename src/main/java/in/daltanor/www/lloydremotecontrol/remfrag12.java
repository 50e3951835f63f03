/*
 * Turns a screen of buttons into an infrared remote. onCreate looks up the vibrator and the
 * ConsumerIrManager, shows an ad banner, and binds each button to an IrClickListener holding an
 * IrPattern that parsePattern built from a hex code string. A click optionally vibrates, then
 * either transmits that pattern or shows a toast when no IR emitter is present. The vibrateEnabled
 * flag is the state shared between the options menu, which toggles it, and the listeners, which
 * read it on every click. The menu also opens other screens and share, contact and rating intents,
 * and onPause records this class name in shared preferences.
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

public class remfrag12 extends n {

    /**
     * Starts false, so until the menu item is checked every click cancels vibration instead of
     * vibrating; IrClickListener reads it at click time, so a toggle takes effect on the next
     * press without rebinding listeners.
     */
    public boolean vibrateEnabled = false;
    public Vibrator vibrator;
    public ConsumerIrManager irManager;

    // Decodes string table entries 515 to 566 when the class is loaded
    static {
        StringTable.decodeString(515);
        StringTable.decodeString(516);
        StringTable.decodeString(517);
        StringTable.decodeString(518);
        StringTable.decodeString(519);
        StringTable.decodeString(520);
        StringTable.decodeString(521);
        StringTable.decodeString(522);
        StringTable.decodeString(523);
        StringTable.decodeString(524);
        StringTable.decodeString(525);
        StringTable.decodeString(526);
        StringTable.decodeString(527);
        StringTable.decodeString(528);
        StringTable.decodeString(529);
        StringTable.decodeString(530);
        StringTable.decodeString(531);
        StringTable.decodeString(532);
        StringTable.decodeString(533);
        StringTable.decodeString(534);
        StringTable.decodeString(535);
        StringTable.decodeString(536);
        StringTable.decodeString(537);
        StringTable.decodeString(538);
        StringTable.decodeString(539);
        StringTable.decodeString(540);
        StringTable.decodeString(541);
        StringTable.decodeString(542);
        StringTable.decodeString(543);
        StringTable.decodeString(544);
        StringTable.decodeString(545);
        StringTable.decodeString(546);
        StringTable.decodeString(547);
        StringTable.decodeString(548);
        StringTable.decodeString(549);
        StringTable.decodeString(550);
        StringTable.decodeString(551);
        StringTable.decodeString(552);
        StringTable.decodeString(553);
        StringTable.decodeString(554);
        StringTable.decodeString(555);
        StringTable.decodeString(556);
        StringTable.decodeString(557);
        StringTable.decodeString(558);
        StringTable.decodeString(559);
        StringTable.decodeString(560);
        StringTable.decodeString(561);
        StringTable.decodeString(562);
        StringTable.decodeString(563);
        StringTable.decodeString(564);
        StringTable.decodeString(565);
        StringTable.decodeString(566);
    }

    /**
     * Each instance is bound to one view; its pattern is parsed once in onCreate and reused on
     * every click, so a click does no parsing.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View view) {
            // When vibration is off, cancel stops any vibration that is still running rather than
            // leaving it to finish.
            if (vibrateEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }

            // transmit is reached only when a manager exists and reports an emitter; the carrier
            // is in hertz and the pulses are alternating on and off durations in microseconds, as
            // ConsumerIrManager expects.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(pattern.carrierFrequency, pattern.pulses);
            }
            // This condition is the exact negation of the one above, so each click does either the
            // transmit or the toast, never both and never neither.
            if (irManager == null || !irManager.hasIrEmitter())
                Toast.makeText(getApplicationContext(), StringTable.decodeString(423), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Immutable holder passed from parsePattern to IrClickListener; the constructor stores the
     * pulses array itself, not a copy, so changing that array changes what later clicks send.
     */
    public class IrPattern {

        public final int carrierFrequency;

        public final int[] pulses;

        public IrPattern(int carrierFrequency, int[] pulses) {
            this.carrierFrequency = carrierFrequency;
            this.pulses = pulses;
        }
    }

    /**
     * Created in onCreate and released in onDestroy; it stays null until onCreate reaches the line
     * that creates it.
     */
    public AdView adView;

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE marks the window content as secure, so the system keeps it out of
        // screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Must run before any findViewById call below; without a content view those lookups return
        // null and addView or setOnClickListener would throw NullPointerException.
        setContentView(R.layout.activity_remfrag12);


        k().c(true);
        // The service name comes from the string table; the cast assumes the returned service is a
        // Vibrator.
        vibrator = (Vibrator) getSystemService(StringTable.decodeString(424));


        // The banner uses a placement id from the string table and a 50 dp tall size, and it is
        // attached to banner_container before loadAd so it already has a parent to appear in.
        adView = new AdView(this, StringTable.decodeString(425), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView);

        adView.loadAd();


        // Holds the result of getSystemService, which can be null; onClick handles that case, so
        // nothing is checked here.
        irManager = (ConsumerIrManager) getSystemService(StringTable.decodeString(426));
        // Every code string is parsed here, at creation: a malformed one throws out of onCreate,
        // so the activity fails to start instead of failing on a later click. Each view id gets
        // its own listener with its own pattern.
        findViewById(2131231004).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(427))));
        findViewById(2131230988).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(428))));
        findViewById(2131230999).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(429))));
        findViewById(2131231017).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(430))));
        findViewById(2131230934).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(431))));
        findViewById(2131231023).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(432))));
        findViewById(2131230996).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(433))));
        findViewById(2131231039).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(434))));
        findViewById(2131231034).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(435))));
        findViewById(2131230966).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(436))));
        findViewById(2131230965).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(437))));
        findViewById(2131231021).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(438))));
        findViewById(2131231020).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(439))));
        findViewById(2131230954).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(440))));
        findViewById(2131230994).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(441))));
        findViewById(2131230987).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(442))));
        findViewById(2131231047).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(443))));
        findViewById(2131231007).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(444))));
        findViewById(2131230943).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(445))));
        findViewById(2131230958).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(446))));
        findViewById(2131231018).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(447))));
        findViewById(2131231009).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(448))));
        findViewById(2131230970).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(449))));
        findViewById(2131231045).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(450))));
        findViewById(2131230938).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(451))));
        findViewById(2131231026).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(452))));
        findViewById(2131230976).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(453))));
        findViewById(2131231041).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(454))));
        findViewById(2131230978).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(455))));
        findViewById(2131230995).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(456))));
        findViewById(2131231014).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(457))));
        findViewById(2131230952).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(458))));
        findViewById(2131230984).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(459))));
        findViewById(2131230956).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(460))));
        findViewById(2131231044).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(461))));
        findViewById(2131230974).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(462))));
        findViewById(2131230946).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(463))));
        findViewById(2131231043).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(464))));
        findViewById(2131230983).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(465))));
        findViewById(2131230944).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(466))));
        findViewById(2131231002).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(467))));
        findViewById(2131231012).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(468))));
        findViewById(2131230964).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(469))));
        findViewById(2131231028).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(470))));
        findViewById(2131231005).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(471))));
        findViewById(2131230992).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(472))));
        findViewById(2131230936).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(473))));
        findViewById(2131231005).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(474))));
        findViewById(2131230992).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(475))));
        findViewById(2131230936).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(476))));
        findViewById(2131231037).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(477))));
        findViewById(2131231011).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(478))));
        findViewById(2131230967).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(479))));
        findViewById(2131231038).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(480))));
        findViewById(2131230957).setOnClickListener(new IrClickListener(parsePattern(StringTable.decodeString(481))));
    }

    // Converts a hex IR code into a carrier frequency and pulse durations
    public final IrPattern parsePattern(String data) {
        // Splits on a separator taken from the string table. The first token is dropped, the
        // second is read as a hex frequency word, the next two are dropped, and every remaining
        // token is a pulse length counted in carrier periods. Fewer than four tokens makes remove
        // throw IndexOutOfBoundsException, and a token that is not hex throws
        // NumberFormatException.
        List<String> list = new ArrayList<>(Arrays.asList(data.split(StringTable.decodeString(512))));
        list.remove(0);
        int increment = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        // Example: an increment of 0x6D, which is 109, gives 109 * 0.241246 ≈ 26.296, so carrier =
        // (int) (1000000 / 26.296) = 38029. An increment of 0 divides by 0.0, which gives
        // Infinity, and the int cast clamps that to Integer.MAX_VALUE.
        int carrier = (int) (1000000 / (increment * .241246));
        // Integer division gives one carrier period in microseconds, truncated: 1000000 / 38029 =
        // 26, so the rounding here scales every pulse. A carrier above 1000000 makes this 0, and
        // then every pulse is 0.
        int half = 1000000 / carrier;
        int[] pulses = new int[list.size()];
        for (int i = 0; i < pulses.length; i++) {
            // Each token is a count of periods: 0x0010 = 16 times a period of 26 gives 416
            // microseconds. The array keeps the token order, so on and off durations stay
            // alternating as they appear in the string.
            pulses[i] = Integer.parseInt(list.get(i), 16) * half;
        }
        return new IrPattern(carrier, pulses);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_remfrag12, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cases that only navigate set intent and break to the shared startActivity at the end.
        // Every other case returns early, so intent is never null when that call is reached.
        Intent intent = null;
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.home:
                intent = new Intent(this, MainActivity.class);
                break;
            case R.id.accenter:
                intent = new Intent(this, AddUser.class);
                break;
            case R.id.vibrate:
                // Flips the checkmark and vibrateEnabled together, which keeps the visible state
                // and the flag read by each IrClickListener in step; returning true consumes the
                // event so the superclass never sees it.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                }
                return true;
            case R.id.exit:
                // finish ends only this activity and leaves any activity below it on the back
                // stack.
                finish();
                return true;
            case R.id.buybox:
                intent = new Intent(this, ftabox.class);
                break;
            case R.id.buyremote:
                intent = new Intent(this, buyremote.class);
                break;
            case R.id.short_rem:
                // From API 26 (O) onward this branch only shows a toast. Below that, it sends a
                // broadcast carrying a shortcut intent back to this class, together with a label,
                // an icon resource and a boolean extra, all keyed by string table entries.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Toast.makeText(this, StringTable.decodeString(486), Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    // The shortcut targets remfrag12 directly through the application context, so
                    // using it reopens this screen.
                    Intent shortcutIntent = new Intent(getApplicationContext(), remfrag12.class);
                    shortcutIntent.setAction(StringTable.decodeString(487));
                    Intent addIntent = new Intent();
                    addIntent
                            .putExtra(StringTable.decodeString(488), shortcutIntent);
                    addIntent.putExtra(StringTable.decodeString(489), StringTable.decodeString(490));
                    addIntent.putExtra(StringTable.decodeString(491),
                            Intent.ShortcutIconResource.fromContext(getApplicationContext(), 2131165278));
                    addIntent.setAction(StringTable.decodeString(492));
                    addIntent.putExtra(StringTable.decodeString(493), false);
                    // Sent as a broadcast from the application context; nothing here checks
                    // whether any receiver handled it, and the method returns true either way.
                    getApplicationContext().sendBroadcast(addIntent);
                    return true;
                }
            case R.id.invite:
                // Builds an intent whose action, type and extras all come from the string table,
                // and whose body joins a table entry with this app's package name; it is then
                // wrapped in a chooser so the user picks the app that handles it.
                Intent sendIntent = new Intent();
                sendIntent.setAction(StringTable.decodeString(502));

                String appPackageName = getApplicationContext().getPackageName();
                String strAppLink = StringTable.decodeString(503);
                try {
                    appPackageName = StringTable.decodeString(504) + appPackageName;
                } catch (ActivityNotFoundException anfe) {
                    appPackageName = StringConcat.concat(505, new StringBuilder(), appPackageName);
                }
                sendIntent.setType(StringTable.decodeString(506));

                String shareBody = StringConcat.concat(507, new StringBuilder(), appPackageName);
                String shareSub = StringTable.decodeString(508);
                sendIntent.putExtra(StringTable.decodeString(509), shareSub);
                sendIntent.putExtra(StringTable.decodeString(510), shareBody);
                sendIntent = Intent.createChooser(sendIntent, StringTable.decodeString(511));
                startActivity(sendIntent);
                return true;
            case R.id.contactus:
                // The action, data URI, a one-element String array extra, a text extra and the
                // type all come from the string table; the intent is wrapped in a chooser before
                // it is started.
                Intent sendit = new Intent(StringTable.decodeString(494));
                sendit.setData(Uri.parse(StringTable.decodeString(495)));
                String[] reci = {StringTable.decodeString(496)};
                sendit.putExtra(StringTable.decodeString(497), reci);
                sendit.putExtra(StringTable.decodeString(498), StringTable.decodeString(499));
                sendit.setType(StringTable.decodeString(500));
                sendit = Intent.createChooser(sendit, StringTable.decodeString(501));
                startActivity(sendit);
                return true;
            case R.id.rating:
                // Tries the first intent. If no activity can handle it, startActivity throws
                // ActivityNotFoundException and the second intent, built the same way from other
                // table entries plus getPackageName(), is started instead. A failure of the second
                // one is not caught.
                try {
                    Intent intent2 = new Intent(StringTable.decodeString(482), Uri.parse(StringTable.decodeString(483) + getPackageName()));
                    startActivity(intent2);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Intent intent2 = new Intent(StringTable.decodeString(484), Uri.parse(StringTable.decodeString(485) + getPackageName()));
                    startActivity(intent2);
                }
                return true;
            // Ids not handled here go to the superclass, and its result is returned unchanged.
            default:
                return super.onOptionsItemSelected(item);
        }
        // Reached only by the navigation cases, which each set intent and then break out of the
        // switch.
        startActivity(intent);
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner holds this activity, so it is released with it.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mode 0 is Context.MODE_PRIVATE. Running in onPause means the class name is written under
        // the table key every time this screen leaves the foreground, not only when it closes.
        SharedPreferences sp = getSharedPreferences(StringTable.decodeString(513), 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(StringTable.decodeString(514), remfrag12.class.getName());
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }
}
