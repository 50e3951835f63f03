package in.daltanor.www.lloydremotecontrol;

/**
 * Holds a carrier frequency in Hz and an on/off duration pattern in microseconds, as
 * remfrag10.parseIrCode builds it for ConsumerIrManager.transmit.
 */
public class IrCode {
    public final int frequency;
    public final int[] pattern;

    IrCode(final int frequency, final int[] pattern) {
        this.frequency = frequency;
        this.pattern = pattern;
    }
}
