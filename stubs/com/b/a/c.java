// Stand-in for the ad-consent library's answer.
package com.b.a;

public class c {
    private final f status;

    c(f status) {
        this.status = status;
    }

    /** The consent status. */
    public f a() {
        return status;
    }
}
