package ccsi.push.app.data.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {

    // The system property ccsi.push.baseUrl points the app at another server.
    private val BASE_URL = System.getProperty("ccsi.push.baseUrl", "https://devdocker.example/")

    private fun getRetrofit(): Retrofit {

        // Request bodies carry the PIN and push token, so only request lines are logged
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(loggingInterceptor)
            .build()

        // Relative endpoint paths rely on BASE_URL ending in a slash.
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Built once, on first access of the object; every caller shares this client.
     */
    val apiService: ApiService = getRetrofit().create(ApiService::class.java)
}
