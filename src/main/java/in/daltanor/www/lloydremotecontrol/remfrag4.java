/*
 * Shows a grid of remote-control buttons, each sending one fixed infrared code through the
 * device's IR emitter, along with a banner ad and an options menu. During onCreate each listed
 * button's code string is decoded and turned by parsePattern into an IrPattern holding a carrier
 * frequency and a timing array. That pattern is wrapped in a PatternClickListener bound to the
 * button. On a click the listener reads the shared fields irManager, vibrator and vibrateOnPress,
 * and only the vibrate menu item changes the last of these. The menu opens other screens and
 * handles rating, sharing, email and a launcher shortcut, and onPause records this class's name in
 * private preferences.
 */
package in.daltanor.www.lloydremotecontrol;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag4 extends n {
    static {
        // Each call's return value is discarded, so this block has an effect only through whatever
        // decodeString does when it is invoked. It runs once, when the class is initialised.
        StringTable.decodeString(920);
        StringTable.decodeString(921);
        StringTable.decodeString(922);
        StringTable.decodeString(923);
        StringTable.decodeString(924);
        StringTable.decodeString(925);
        StringTable.decodeString(926);
        StringTable.decodeString(927);
        StringTable.decodeString(928);
        StringTable.decodeString(929);
        StringTable.decodeString(930);
        StringTable.decodeString(931);
        StringTable.decodeString(932);
        StringTable.decodeString(933);
        StringTable.decodeString(934);
        StringTable.decodeString(935);
        StringTable.decodeString(936);
        StringTable.decodeString(937);
        StringTable.decodeString(938);
        StringTable.decodeString(939);
        StringTable.decodeString(940);
        StringTable.decodeString(941);
        StringTable.decodeString(942);
        StringTable.decodeString(943);
        StringTable.decodeString(944);
        StringTable.decodeString(945);
        StringTable.decodeString(946);
        StringTable.decodeString(947);
        StringTable.decodeString(948);
        StringTable.decodeString(949);
        StringTable.decodeString(950);
        StringTable.decodeString(951);
        StringTable.decodeString(952);
        StringTable.decodeString(953);
        StringTable.decodeString(954);
        StringTable.decodeString(955);
        StringTable.decodeString(956);
        StringTable.decodeString(957);
        StringTable.decodeString(958);
        StringTable.decodeString(959);
        StringTable.decodeString(960);
        StringTable.decodeString(961);
        StringTable.decodeString(962);
        StringTable.decodeString(963);
        StringTable.decodeString(964);
        StringTable.decodeString(965);
        StringTable.decodeString(966);
        StringTable.decodeString(967);
        StringTable.decodeString(968);
        StringTable.decodeString(969);
        StringTable.decodeString(970);
        StringTable.decodeString(971);
        StringTable.decodeString(972);
        StringTable.decodeString(973);
    }

    /**
     * An immutable pair handed from parsePattern to one listener. The constructor keeps the given
     * array reference, so the array is not copied. Because the class is not static, each instance
     * also holds a reference to the enclosing activity.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pattern;

        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * An inner class, so onClick can read the activity's irManager, vibrator and vibrateOnPress
     * directly. onCreate creates one instance per button and binds it to that button's pattern.
     */
    public class PatternClickListener implements View.OnClickListener {
        public final IrPattern signal;

        public PatternClickListener(IrPattern signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View view) {
            // The flag is read on every click, so toggling it in the menu takes effect at once for
            // all buttons. When the flag is off, cancel stops any vibration that is still running.
            if(vibrateOnPress){
                vibrator.vibrate(50);
            }
            else{
                vibrator.cancel();
            }
            // This condition and the one below are exact opposites, so each click either transmits
            // or shows the message, never both and never neither.
            if(irManager != null && irManager.hasIrEmitter()){
                irManager.transmit(signal.frequency, signal.pattern);
            }
            if(irManager == null || !irManager.hasIrEmitter())
            {
                Toast.makeText(getApplicationContext(), StringTable.decodeString(829), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This field can be null when getSystemService offers no IR service. The click handler checks
     * for null before each use.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Starts false on every creation and is never saved, so the menu choice lasts only as long as
     * this activity instance.
     */
    public boolean vibrateOnPress = false;
    public AdView adView;

    // Converts a hex code into a carrier frequency and a pattern of durations in microseconds.
    public final IrPattern parsePattern(String rawPattern) {
        // The copy into an ArrayList is needed because the list from Arrays.asList has a fixed
        // size, and the remove calls below would throw UnsupportedOperationException on it. The
        // input must hold at least four tokens, or a remove throws IndexOutOfBoundsException.
        List part = new ArrayList(Arrays.asList(rawPattern.split(StringTable.decodeString(917))));
        // The first token is discarded without being parsed.
        part.remove(0);
        // The second token is read as hexadecimal. Any token that is not valid hex, here or in the
        // loop below, throws NumberFormatException.
        int frequency = Integer.parseInt((String) part.remove(0), 16);
        // The third and fourth tokens are also discarded, so every token left in the list is a
        // duration count.
        part.remove(0);
        part.remove(0);
        // Turns the hex code into a frequency in hertz, truncated toward zero. For example, a code
        // of 0x6D (109) gives 109 × 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈ 38029.2, which
        // becomes 38029.
        frequency = (int) (1000000 / (frequency * 0.241246));
        // Integer division gives one carrier period in microseconds, rounded down. With 38029 Hz
        // this is 1000000 / 38029 = 26, because 26 × 38029 = 988754 and 27 × 38029 exceeds a
        // million.
        int ti = 1000000 / frequency;
        int[] pattern = new int[part.size()];
        for (int i = 0; i < part.size(); i++) {
            // Each count is multiplied by the truncated period. A token of 0x22 (34) at a period
            // of 26 gives 884. If only four tokens were given, the pattern array is empty.
            pattern[i] = Integer.parseInt((String) part.get(i), 16) * ti;
        }
        return new IrPattern(frequency, pattern);
    }

    /**
     * Called when the activity is first created.
     */

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the system block screenshots of this window and keeps it off displays
        // that are not secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The layout must be set before any findViewById call, or those lookups return null.
        setContentView(R.layout.remote_fragment4);

        k().c(true);

        // The service returned for the decoded name is cast to Vibrator. The click handler later
        // calls vibrate or cancel on it.
        vibrator = (Vibrator) getSystemService(StringTable.decodeString(830));

        // Builds a banner ad with a fixed 50-unit height. The view is added to the layout and
        // loaded right away, and onDestroy releases it.
        adView = new AdView(this, StringTable.decodeString(831), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // The IR manager must be assigned here, before any click, because each listener reads it
        // at click time rather than capturing it.
        irManager = (ConsumerIrManager) getSystemService(StringTable.decodeString(832));
        // All patterns are parsed at creation time, not when a button is clicked, so a malformed
        // code string makes onCreate throw before the screen appears.
        findViewById(R.id.button_0_0).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(833))));
        findViewById(R.id.button_0_1).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(834))));
        findViewById(R.id.button_0_10).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(835))));
        findViewById(R.id.button_0_11).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(836))));
        findViewById(R.id.button_0_2).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(837))));
        findViewById(R.id.button_0_5).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(838))));
        findViewById(R.id.button_0_6).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(839))));
        findViewById(R.id.button_0_7).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(840))));
        findViewById(R.id.button_0_8).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(841))));
        findViewById(R.id.button_A_0).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(842))));
        findViewById(R.id.button_A_1).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(843))));
        findViewById(R.id.button_A_10).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(844))));
        findViewById(R.id.button_A_11).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(845))));
        findViewById(R.id.button_A_2).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(846))));
        findViewById(R.id.button_A_5).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(847))));
        findViewById(R.id.button_A_6).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(848))));
        findViewById(R.id.button_A_7).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(849))));
        findViewById(R.id.button_A_8).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(850))));
        findViewById(R.id.button_B_0).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(851))));
        findViewById(R.id.button_B_1).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(852))));
        findViewById(R.id.button_B_10).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(853))));
        findViewById(R.id.button_B_11).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(854))));
        findViewById(R.id.button_B_2).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(855))));
        findViewById(R.id.button_B_5).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(856))));
        findViewById(R.id.button_B_6).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(857))));
        findViewById(R.id.button_B_7).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(858))));
        findViewById(R.id.button_B_8).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(859))));
        findViewById(R.id.button_C_0).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(860))));
        findViewById(R.id.button_C_1).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(861))));
        findViewById(R.id.button_C_10).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(862))));
        findViewById(R.id.button_C_11).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(863))));
        findViewById(R.id.button_C_2).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(864))));
        findViewById(R.id.button_C_5).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(865))));
        findViewById(R.id.button_C_6).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(866))));
        findViewById(R.id.button_C_7).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(867))));
        findViewById(R.id.button_C_8).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(868))));
        findViewById(R.id.button_p_0).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(869))));
        findViewById(R.id.button_p_1).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(870))));
        findViewById(R.id.button_p_2).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(871))));
        findViewById(R.id.button_p_3).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(872))));
        findViewById(R.id.button_p_4).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(873))));
        findViewById(R.id.button_p_9).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(874))));
        findViewById(R.id.button_p_10).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(875))));
        findViewById(R.id.button_p_11).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(876))));
        findViewById(R.id.button_p_12).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(877))));
        findViewById(R.id.button_p_13).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(878))));
        findViewById(R.id.button_p_14).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(879))));
        findViewById(R.id.button_p_15).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(880))));
        findViewById(R.id.button_p_16).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(881))));
        findViewById(R.id.button_AB_0).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(882))));
        findViewById(R.id.button_AB_1).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(883))));
        findViewById(R.id.button_AB_2).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(884))));
        findViewById(R.id.button_AB_3).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(885))));
        findViewById(R.id.button_AB_4).setOnClickListener(new PatternClickListener(parsePattern(StringTable.decodeString(886))));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.adv_option_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.vibrate:
                // Flips the menu check mark and the field together, so both always show the same
                // state.
                if(item.isChecked()){
                    item.setChecked(false);
                    vibrateOnPress = false;
                }
                else{
                    item.setChecked(true);
                    vibrateOnPress = true;
                }
                return true;
            case R.id.rate:
                // Tries the first intent and falls back to the second only when no installed
                // activity can handle the first. Each URI is built by appending this app's package
                // name.
                try {
                    startActivity(new  Intent(StringTable.decodeString(887), Uri.parse(StringTable.decodeString(888)+this.getPackageName())));
                }
                catch (ActivityNotFoundException anfe) {
                    startActivity(new  Intent(StringTable.decodeString(889), Uri.parse(StringTable.decodeString(890) +this.getPackageName())));
                }
                return true;

            case R.id.on_off:
                // On API level 26 and above this item only shows a message. The shortcut broadcast
                // in the other branch runs only on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Toast.makeText(this, StringTable.decodeString(891), Toast.LENGTH_SHORT).show();
                    return true;
                }
                else {
                    // The intent to launch is built for this activity class with a decoded action.
                    // It is packed, together with a decoded label and an icon resource from this
                    // app, into a second intent.
                    Intent shortcutIntent = new Intent(getApplicationContext(), remfrag4.class);
                    shortcutIntent.setAction(StringTable.decodeString(892));
                    Intent addIntent = new Intent();
                    addIntent.putExtra(StringTable.decodeString(893), shortcutIntent);
                    addIntent.putExtra(StringTable.decodeString(894), StringTable.decodeString(895));
                    addIntent.putExtra(StringTable.decodeString(896), Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.lb3068));
                    addIntent.setAction(StringTable.decodeString(897));
                    addIntent.putExtra(StringTable.decodeString(898), false);
                    // Sent as a broadcast from the application context rather than started as an
                    // activity, and no result comes back.
                    getApplicationContext().sendBroadcast(addIntent);
                    return true;
                }

            case R.id.addRemote:
                intent = new Intent(this, buyremote.class);
                startActivity(intent);
                return true;

            case R.id.share:
                // The body sent is decoded prefix 912, then decoded prefix 909, then the package
                // name. The subject sent is decoded string 913.
                intent = new Intent(StringTable.decodeString(907));
                String shareBody = getApplicationContext().getPackageName();
                String shareSub = StringTable.decodeString(908);
                try{
                    shareBody = StringTable.decodeString(909) + shareBody;
                }
                catch (ActivityNotFoundException anfe){
                    shareBody = StringTable.decodeString(910) + shareBody;
                }
                intent.setType(StringTable.decodeString(911));
                shareBody = StringTable.decodeString(912) + shareBody;
                shareSub = StringTable.decodeString(913);
                intent.putExtra(StringTable.decodeString(914), shareSub);
                intent.putExtra(StringTable.decodeString(915), shareBody);
                // A chooser is used so the user picks the target app, and no single handler has to
                // be installed.
                startActivity(Intent.createChooser(intent, StringTable.decodeString(916)));
                return true;

            case R.id.addDevice:
                intent = new Intent(this, AddUser.class);
                startActivity(intent);
                return true;

            case R.id.view_buttons:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;

            case R.id.ftabox:
                intent = new Intent(this, ftabox.class);
                startActivity(intent);
                return true;

            case R.id.exit:
                // Ends only this activity. onPause and then onDestroy follow in the usual
                // lifecycle order.
                finish();
                return true;

            case R.id.email_us:
                // Recipients go in as a String array, which this extra requires even for one
                // address. The chooser lets the user pick the mail app.
                intent = new Intent(StringTable.decodeString(899));
                intent.setData(Uri.parse(StringTable.decodeString(900)));
                String[] to = {StringTable.decodeString(901)};
                intent.putExtra(StringTable.decodeString(902), to);
                intent.putExtra(StringTable.decodeString(903), StringTable.decodeString(904));
                intent.setType(StringTable.decodeString(905));
                startActivity(Intent.createChooser(intent, StringTable.decodeString(906)));
                return true;


            default:
                // Items not handled above go to the superclass, whose return value is passed back
                // unchanged.
                return super.onOptionsItemSelected(item);
        }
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
        // Every pause overwrites the stored value with this class's fully qualified name.
        SharedPreferences sharedpreferences = getSharedPreferences(StringTable.decodeString(918), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(StringTable.decodeString(919), remfrag4.class.getName());
        // commit writes synchronously on the calling UI thread and returns a success flag, which
        // is ignored here. apply would write in the background instead.
        editor.commit();
    }
}
