/*
 * An empty screen on the activity base n, declaring nothing of its own.
 */
package in.daltanor.www.lloydremotecontrol;

import b.a.k.n;

/**
 * Adds no members; AppTest starts it and checks only its title.
 */
public class ftabox extends n {
}
