// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of Google Mobile Ads
// (not served): the stand-in has no mediation adapters to report on.
package com.google.android.gms.ads.initialization

class InitializationStatus internal constructor()
