package app.network.client

/**
 * Looks up the coroutine APIs. It shares HttpClient's Retrofit, base URL and headers.
 */
object ServiceLocator {
    /** Builds HttpClient's Retrofit only when HttpClient.init has not already built it for baseUrl. */
    fun init(baseUrl: String, debug: Boolean) {
        if (HttpClient.getInstance().getBaseUrl() != baseUrl) HttpClient.init(baseUrl, debug)
    }

    fun addHeader(value: String, name: String) {
        HttpClient.getInstance().addHeader(value, name)
    }

    fun <T> get(service: Class<T>): T = HttpClient.getInstance().create(service)
}
