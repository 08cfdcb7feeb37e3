// Stand-in for the auth SDK's AuthCoreComponent: holds the Retrofit for the auth host, built on the
// project's own Gson converter (GsonConverterFactory) with the base URL the host app sets (a local server in tests).
package com.paypal.android.platform.authsdk.authcommon;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AuthCoreComponent {
    private final Retrofit retrofit;

    public AuthCoreComponent(String baseUrl) {
        this.retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
