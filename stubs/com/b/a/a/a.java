// Stand-in for the ad-consent library's notice that consent must be asked.
package com.b.a.a;

public class a {
}
