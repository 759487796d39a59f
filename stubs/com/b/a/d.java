// Stand-in for the ad-consent library's form kind, as the app names it.
package com.b.a;

public enum d {
    a
}
