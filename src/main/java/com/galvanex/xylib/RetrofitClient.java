package com.galvanex.xylib;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the camera platform. Its address is the setting "camera.platform.url" (a
 * Java system property), as for the web camera login.
 */
public class RetrofitClient {

    private static volatile ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (RetrofitClient.class) {
                if (apiService == null) {
                    apiService = new Retrofit.Builder()
                            .baseUrl(System.getProperty("camera.platform.url", "https://camera-platform.example") + "/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return apiService;
    }
}
