/*
 * Lazily builds one Retrofit ApiService that decodes JSON with Gson and returns RxJava
 * Observables. It rebuilds the service whenever the base URL setting changes.
 */
package com.ixvafen.baobao.network;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * Builds the ApiService. The base URL is a setting: the system property baobao.baseUrl, by
 * default the production server.
 */
public class Net {
    public static final String DEFAULT_BASE_URL = "http://app-server.example/HU/";

    private static ApiService service;
    private static String serviceUrl;

    public static String getBaseUrl() {
        return System.getProperty("baobao.baseUrl", DEFAULT_BASE_URL);
    }

    public static synchronized ApiService getService() {
        String url = getBaseUrl();
        // The URL is read on every call and compared with the one the cached service was built
        // with. Changing the property at runtime makes the next call build a new service.
        if (service == null || !url.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceUrl = url;
        }
        return service;
    }
}
