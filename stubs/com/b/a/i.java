// Stand-in for the ad-consent library's form setup. The plain form has one look, so the kind and the
// on/off options are taken and not used.
package com.b.a;

public class i {
    String privacyPolicy;
    String[] publisherIds;

    public i(d kind) {
    }

    /** Privacy-policy address. */
    public i a(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
        return this;
    }

    /** Publisher ids. */
    public i a(String[] publisherIds) {
        this.publisherIds = publisherIds;
        return this;
    }

    public i a(g option) {
        return this;
    }

    public i a(boolean option) {
        return this;
    }

    public i b(boolean option) {
        return this;
    }

    public i c(boolean option) {
        return this;
    }

    public i d(boolean option) {
        return this;
    }

    public i e(boolean option) {
        return this;
    }
}
