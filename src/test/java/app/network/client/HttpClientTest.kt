/*
 * Tests the HTTP client end to end against a JDK HttpServer started for each test on a loopback
 * port. One handler serves every path: two API paths answer JSON envelopes, and any other path
 * answers the plain text the download test expects. Each request's Authorization header is kept
 * for assertions. setUp points the client at the server before each test, and tearDown empties the
 * header and stops the server.
 */
package app.network.client

import app.api.AddressApi
import app.api.OrderApi
import com.lorrovia.cloud.main.bean.AddressParamsBean
import com.sun.net.httpserver.HttpServer
import common.network.callback.NetworkClient
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The client against a JDK HTTP server on a free local port, through the app's own API interfaces. */
class HttpClientTest {
    private lateinit var server: HttpServer
    private var authorization: String? = null

    @Before
    fun setUp() {
        // Port 0 asks the system for any free port; the real one is read back from server.address
        // in the init call below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            authorization = exchange.requestHeaders.getFirst("Authorization")
            val body = when (exchange.requestURI.path) {
                "/api/v1/user/order/7/detail" -> """{"code":200,"msg":"ok","data":{"order_no":"N7","price":300}}"""
                "/api/v1/user/account/address" -> """{"code":200,"data":{"phone":"13800000000"}}"""
                else -> "course notes"
            }.toByteArray()
            // The exact body length is sent as the content length, and closing the stream through
            // use ends the exchange.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The trailing slash matters: the download test appends a path without a leading slash to
        // getBaseUrl().
        HttpClient.init("http://127.0.0.1:${server.address.port}/", false)
    }

    @After
    fun tearDown() {
        // addHeader takes the value first and the name second, as the header test shows, so this
        // empties Authorization after each test.
        HttpClient.getInstance().addHeader("", "Authorization")
        server.stop(0)
    }

    @Test
    fun callReturnsParsedResponseBean() {
        val bean = HttpClient.getInstance().create(OrderApi::class.java).getOrderDetail("7").blockingFirst()!!
        assertEquals(200, bean.code)
        assertEquals("N7", bean.data!!.order_no)
        assertEquals(300, bean.data!!.price)
    }

    @Test
    fun headerSetByAddHeaderIsSent() {
        ServiceLocator.addHeader("token-1", "Authorization")
        // updateAddress is a suspending call, hence runBlocking; the handler answers this path the
        // same whatever body is sent.
        val bean = runBlocking { ServiceLocator.get(AddressApi::class.java).updateAddress(AddressParamsBean(name = "Li")) }
        assertEquals("token-1", authorization)
        assertEquals("13800000000", bean.data!!.phone)
    }

    @Test
    fun createMultipartPartsBuildsOnePartPerFile() {
        val dir = Files.createTempDirectory("parts").toFile()
        // Each file holds its own name as text, so the part body read back below can be matched to
        // it.
        val paths = listOf("a.jpg", "b.jpg").map { File(dir, it).apply { writeText(it) }.path }
        val parts = HttpClient.createMultipartParts("file", paths)
        assertEquals(2, parts.size)
        assertEquals("form-data; name=\"file\"; filename=\"b.jpg\"", parts[1]!!.headers()!!.get("Content-Disposition"))
        val content = Buffer().also { parts[1]!!.body().writeTo(it) }.readUtf8()
        assertEquals("b.jpg", content)
    }

    @Test
    fun downloadWritesTheFileAndReportsSuccess() {
        val dir = Files.createTempDirectory("download").toFile()
        val done = CountDownLatch(1)
        var status = 0
        var written: File? = null
        // The latch lets the test wait for the callback; it counts down on error as well as on
        // success, and the status and content assertions tell the two apart.
        HttpClient.getInstance().download(
            HttpClient.getInstance().getBaseUrl() + "api/v1/user/course/1/data/2", dir.path, "notes.txt",
            object : NetworkClient {
                override fun onError(mes: String) = done.countDown()
                override fun onStatus(code: Int) { status = code }
                override fun onProgress(bytes: Long) {}
                override fun onSuccess(files: File) {
                    written = files
                    done.countDown()
                }
            })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(200, status)
        assertEquals("course notes", written!!.readText())
        assertEquals(File(dir, "notes.txt"), written)
    }
}
