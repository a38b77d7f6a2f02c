/*
 * Assembles a DataRepository from an HTTP data source and a local data source. It gives callers
 * such as AppViewModelFactory a single static entry point to that repository.
 */
package com.elmemex.mvvm.framework;

import com.elmemex.mvvm.http.DataRepository;
import com.elmemex.mvvm.http.GalaxyApiService;
import com.elmemex.mvvm.http.HttpDataSourceImpl;
import com.elmemex.mvvm.http.LocalDataSource;
import com.elmemex.mvvm.http.RetrofitClient;

public class Injection {

    /**
     * Creates an instance of [DataRepository]
     */
    public static DataRepository provideHttpRepository(){
        // Retrofit's create builds a GalaxyApiService implementation from the shared
        // RetrofitClient, and that service is the only input to the HTTP data source.
        HttpDataSourceImpl httpDataSource = HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(GalaxyApiService.class));
        LocalDataSource localDataSource = LocalDataSource.getInstance();
        return DataRepository.Companion.getInstance(httpDataSource,localDataSource);
    }
}
