package com.lorrovia.cloud.main

import app.session.SessionManager
import com.lorrovia.cloud.main.bean.TokenBean
import com.lorrovia.live.StubBackend
import org.robolectric.shadows.ShadowLooper
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** Steps the order, payment and organisation tests share: the stub's own HTTP, a login, a wait. */
object Steps {
    lateinit var base: String
    private var token = ""

    fun http(method: String, path: String, body: String = ""): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json").header("Authorization", token)
            .method(method, HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()
    ).body()

    /** Starts the stub and logs the phone's user in, as the login screen would leave the session. */
    fun login(phone: String) {
        base = StubBackend.start()
        val body = http("POST", "api/v1/login", """{"phone":"$phone","code":"${StubBackend.smsCode(phone)}"}""")
        token = Regex("\"token\":\"(\\w+)\"").find(body)!!.groupValues[1]
        SessionManager.saveToken(TokenBean(token, 3600))
    }

    fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }
}
