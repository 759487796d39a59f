// Stand-in for the ad-consent library's consent status.
package com.b.a;

public enum f {
    UNDEFINED, PERSONAL, NON_PERSONAL;

    /** Whether ads may be personalized. */
    public boolean a() {
        return this == PERSONAL;
    }
}
