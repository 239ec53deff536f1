/*
 * Retrofit interface that loads an AdsCodesResponse from a full URL passed on each call.
 */
package com.raltero.bendicionesdebuenosdias.utils;

import app.ads.model.AdsCodesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface APIService {
    @GET
    Call<AdsCodesResponse> getFromUrl(@Url String url);
}
