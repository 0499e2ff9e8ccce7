/*
 * Pairs two SSL mode constants with fixed integer codes, which getint returns.
 */
package org.android.spdy;

enum SslMod {
    SLIGHT_SLL_NOT_ENCRYT(0), SLIGHT_SSL_0_RTT(1);

    private int code;

    private SslMod(int code) {
        this.code = code;
    }

    public final int getint() {
        return this.code;
    }
}
