package com.calvemex.lite.di

import android.content.Context

import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.api.RetrofitServices

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Logs the request line and response status of each call, without headers or body.
 */
fun getLoggerInterceptor(): HttpLoggingInterceptor =
    HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

/**
 * A client builder with the logging interceptor and a 10 MiB response cache in the app's cache
 * directory; callers call build() on it.
 */
fun getOkHttp(interceptor: HttpLoggingInterceptor, context: Context): OkHttpClient.Builder =
    OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .cache(Cache(File(context.cacheDir, "okhttp"), 10L * 1024 * 1024))

/**
 * A Retrofit on the server_url setting that reads JSON bodies with Gson.
 */
fun getRetrofit(okHttpClient: OkHttpClient): Retrofit =
    Retrofit.Builder()
        .baseUrl(RetrofitClient.getBaseUrl())
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

fun getRetrofitServices(retrofit: Retrofit): RetrofitServices =
    retrofit.create(RetrofitServices::class.java)

fun provideLoggingInterceptor(): HttpLoggingInterceptor = getLoggerInterceptor()

fun provideOkHttpClientBuilder(): OkHttpClient.Builder =
    OkHttpClient.Builder().addInterceptor(provideLoggingInterceptor())

fun provideRetrofit(builder: OkHttpClient.Builder): Retrofit = getRetrofit(builder.build())

fun provideRetroService(retrofit: Retrofit): RetrofitServices = getRetrofitServices(retrofit)
