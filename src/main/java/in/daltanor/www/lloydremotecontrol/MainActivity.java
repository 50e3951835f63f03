/*
 * Builds the launcher screen from activity_main and wires each of its buttons to start one remote
 * screen. BUTTONS and REMOTES are parallel arrays, so the button at index i opens the class at
 * index i, and both must keep the same length and order.
 */
package in.daltanor.www.lloydremotecontrol;

import android.content.Intent;
import android.os.Bundle;

import b.a.k.n;

/**
 * The launcher: one button per remote screen, each opening it.
 */
public class MainActivity extends n {
    private static final int[] BUTTONS = {
            R.id.remfrag2_button, R.id.remfrag4_button, R.id.remfrag10_button,
            R.id.remfrag11_button, R.id.remfrag12_button};
    private static final Class<?>[] REMOTES = {
            remfrag2.class, remfrag4.class, remfrag10.class, remfrag11.class, remfrag12.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < BUTTONS.length; i++) {
            // Copied into a local so that each listener keeps its own class instead of reading the
            // changing loop index.
            final Class<?> remote = REMOTES[i];
            findViewById(BUTTONS[i]).setOnClickListener(view -> startActivity(new Intent(this, remote)));
        }
    }
}
