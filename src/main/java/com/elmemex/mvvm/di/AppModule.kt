/*
 * Dagger module supplying two app-wide singletons: the shared LocalDataSource instance, and
 * Dispatchers.IO as the CoroutineContext for anything that injects one.
 */
package com.elmemex.mvvm.di

import com.elmemex.mvvm.http.LocalDataSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

@Module
class AppModule {

    /**
     * 本地数据源
     */
    @Singleton
    @Provides
    fun provideLocalRepository(): LocalDataSource {
        return LocalDataSource.getInstance()
    }

    @Singleton
    @Provides
    fun provideCoroutineContext(): CoroutineContext {
        return Dispatchers.IO
    }
}
