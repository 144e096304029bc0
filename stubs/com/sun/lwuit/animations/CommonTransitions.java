/* Stand-in for LWUIT's CommonTransitions: keeps what it is given; nothing is animated. */
package com.sun.lwuit.animations;

public class CommonTransitions {
    private final int duration;
    private final boolean reverse;

    private CommonTransitions(int duration, boolean reverse) {
        this.duration = duration;
        this.reverse = reverse;
    }

    public static CommonTransitions createFade(int duration) {
        return new CommonTransitions(duration, false);
    }

    public CommonTransitions copy(boolean reverse) {
        return new CommonTransitions(duration, reverse);
    }
}
