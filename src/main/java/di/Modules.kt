package di

import app.di3.ApiModule
import app.di3.NetworkModules
import app.di3.RepositoryModule
import app.di3.ViewModelModule
import app.di3.ViewModelModules
import registry.Module

// The Koin modules the application starts, as it imports them: the real modules of app/di3's.

val appModule = ViewModelModule.module.koinModule
val apiModule = ApiModule.apiModule.koinModule
/**
 * If either object is not a registry.Module, these casts throw ClassCastException when this file's
 * properties first initialise.
 */
val networkModule = (NetworkModules.networkModule as Module).koinModule
val repositoryModule = RepositoryModule.repositoryModule.koinModule
val viewModelModule = (ViewModelModules.viewModelModule as Module).koinModule
