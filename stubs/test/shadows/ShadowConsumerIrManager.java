// Stand-in for the device's IR emitter: a Robolectric shadow of ConsumerIrManager, since
// Robolectric publishes no consumer_ir service. An emitter is there unless a test says otherwise,
// and each transmission is kept.
package shadows;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    private boolean hasIrEmitter = true;
    private final List<int[]> transmitted = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return hasIrEmitter;
    }

    /** Keeps what was sent: the carrier frequency, then the pattern. */
    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        int[] sent = new int[pattern.length + 1];
        sent[0] = carrierFrequency;
        System.arraycopy(pattern, 0, sent, 1, pattern.length);
        transmitted.add(sent);
    }

    public void setHasIrEmitter(boolean hasIrEmitter) {
        this.hasIrEmitter = hasIrEmitter;
    }

    /** Each transmission as the carrier frequency followed by the pattern. */
    public List<int[]> getTransmitted() {
        return transmitted;
    }
}
