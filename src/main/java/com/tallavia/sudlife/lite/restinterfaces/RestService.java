/*
 * Creates Retrofit service proxies for four base URLs. All four builders share one OkHttpClient
 * and one lenient Gson converter and are set up once when the class loads. Each create method then
 * builds a new Retrofit instance from its builder and returns an implementation of the given
 * interface.
 */
package com.tallavia.sudlife.lite.restinterfaces;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Rest service generator class.
 */

public class RestService {

  public static final String PRODUCT_BASE_URL = "https://product-api.example/";

    public static final String API_BASE_URL = "https://api-host.example:443/";
    public static final String API_BASE_URL_PRODUCT_REC = "https://recommendation-api.example/";
    public static final String API_BASE_URL_v1 = "https://api-host.example:443/";

    /**
     * One client with 60-second connect, read and write timeouts is shared by every builder.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60,TimeUnit.SECONDS)
            .writeTimeout(60,TimeUnit.SECONDS).build();
    /**
     * Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names or
     * single-quoted strings.
     */
    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    /** The system property sudlife.api.url (e.g. the replacement server's URL) overrides every base URL. */
    private static String url(String constant) {
        // Read only while the builders below are initialized, so setting the property after the
        // class loads has no effect.
        return System.getProperty("sudlife.api.url", constant);
    }

    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(url(API_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client);

    /**
     * API_BASE_URL and API_BASE_URL_v1 hold the same string, so this builder and the one above
     * target the same host.
     */
    private static Retrofit.Builder builderv1 =
            new Retrofit.Builder()
                    .baseUrl(url(API_BASE_URL_v1))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client);

    private static Retrofit.Builder builder_product =
            new Retrofit.Builder()
                    .baseUrl(url(PRODUCT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client);

    private static Retrofit.Builder BUILD_CUSTOM_PRODUCT =
            new Retrofit.Builder()
                    .baseUrl(url(API_BASE_URL_PRODUCT_REC))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client);




    public static <S> S createService(Class<S> serviceClass) {


       // build() runs on every call, so each call returns a proxy backed by a fresh Retrofit
       // instance; setting the same shared client again changes nothing.
       return builder.client(client).build().create(serviceClass);
    }
    public static <S> S createServicev1(Class<S> serviceClass) {


        return builderv1.client(client).build().create(serviceClass);
    }

  public static <S> S createService_product(Class<S> serviceClass) {


    return builder_product.client(client).build().create(serviceClass);
  }

  public static <S> S createService_CUSTOM_PRODUCT(Class<S> serviceClass) {



    return BUILD_CUSTOM_PRODUCT.client(client).build().create(serviceClass);
  }



}
