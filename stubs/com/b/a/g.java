// Stand-in for the ad-consent library's form option, as the app names it.
package com.b.a;

public enum g {
    e
}
