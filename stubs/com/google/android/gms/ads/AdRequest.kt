// Stand-in for com.google.android.gms.ads.AdRequest of Google Mobile Ads (not served).
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
