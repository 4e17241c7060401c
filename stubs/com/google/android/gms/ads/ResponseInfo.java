// Stand-in for the Google Mobile Ads SDK (see MobileAds.java): what the ad network answered to a load.
// No network answers here, so a load error carries none (LoadAdError.getResponseInfo() is null).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
