/*
 * Requests weather data: apply ignores its input and passes latitude, longitude, district and
 * language to the delegate's getWeatherInfo, returning a WeatherInfoData response source.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.smartdevice.WeatherInfoData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class WeatherInfoCall implements Function<Object, ObservableSource<HttpResponse<WeatherInfoData>>> {
    final ApiServiceImpl api;
    /**
     * Coordinates are kept as Strings, so no parsing or range check happens here, and the values
     * reach the delegate exactly as given.
     */
    final String latitude;
    final String longitude;
    final String district;
    final String language;

    WeatherInfoCall(ApiServiceImpl api, String latitude, String longitude, String district, String language) {
        this.api = api;
        this.latitude = latitude;
        this.longitude = longitude;
        this.district = district;
        this.language = language;
    }

    @Override
    public ObservableSource<HttpResponse<WeatherInfoData>> apply(Object o) throws Exception {
        // All four arguments are Strings in fixed order; swapping latitude and longitude would
        // still compile.
        return api.delegate.getWeatherInfo(latitude, longitude, district, language);
    }
}
