// Stand-in for the Google Mobile Ads SDK's PublisherAdRequest.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest
{
    public static final class Builder
    {
        public PublisherAdRequest build()
        {
            return new PublisherAdRequest();
        }
    }
}
