/*
 * Declares a Dagger module with no bindings, so it adds nothing to the graph.
 */
package com.elmemex.mvvm.di

import dagger.Module

@Module
class DataSourceModule
