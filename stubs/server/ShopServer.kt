// Stands in for the shop's backend (the server behind SCRetrofitNetwork's baseUrl): the JSON API of
// app/network/ApiService.kt, the pages the app opens in web views and the Socket.IO order events.
// Catalogue from shop-data.json; accounts, sessions, orders and notifications live in memory.
// Loopback only. Start: java -cp <classes, kotlin-stdlib, kotlinx-serialization-json> stubs.server.ShopServerKt [port [data file]]
// (port 0 or none: a free port; data file by default the class path's stubs/server/shop-data.json, else ./stubs/server/)
//
// Bodies whose classes the app lacks use these JSON keys:
//  PurchaseRequest (POST /api/shop/product/{id}/buy): {"order_data":{"runs":1,"options":[1],"region_id":2,"meta":{}},
//      "email":"a@b.cd","payment_system_id":5,"region_id":2,"customs":"<JSON text>","platform":"android","promocode":"SAVE10"}
//      (order_data, customs, platform and promocode may be left out; customs and platform are not used)
//  TipRequest (POST /api/shop/order/{orderId}/leave-tip): {"amount":5.0,"region_id":2,"payment_system_id":9}
//  TipResponse: {"paymentUrl":"<base>/payment/{id}","orderId":"..."}
//  ResetPasswordRequest (POST /shop/user/send_reset_password_link): {"email":"a@b.cd","return_token":true}; with
//      return_token the body is the reset token as plain text, else {"status":"passwords.sent"}
//  RegionResponse (GET /api/shop/region/from-request): {"region_id":1|2}
// Socket.IO (Engine.IO 4, polling) is served at <base>/socket.io/ (see SocketIo.kt).
// Order status codes: 1 unpaid (not in OrderStatus), 2 paid, 11 searching PRO, 3 in progress, 9 check, 4 done.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

/**
 * An HTTP shop backend built on the JDK HttpServer and bound to the loopback address, with the
 * catalogue read once from a JSON data file and accounts, cookie sessions, orders, payments, reset
 * tokens and notifications held only in memory. Each request goes through handle: paths under
 * /socket.io go to SocketIo, and every other path runs the first route registered in init whose
 * method matches and whose regex matches the whole path, with each {id} segment captured and
 * URL-decoded. Handlers run one at a time under a single lock, and an exception answers 500.
 * Buying creates an unpaid order whose total is runs times the regional price plus option prices,
 * minus any promo code, plus the payment method's fee. The buyer then gets a payment URL, with a
 * reset token added when the account has no password. completePayment and the admin advance route
 * then move the order along NEXT, and every status change emits a Socket.IO event on the owner's
 * channel and stores a notification.
 */
class ShopServer(private val requestedPort: Int = 0, dataFile: File? = null) {
    class Account(val id: Int, val email: String, var passwordHash: String?) {
        var cashbackUsd = 0.0
        var paidOrders = 0
        var pushToken: String? = null
        var fingerprint: String? = null
    }

    class Order(
        val id: String, val userId: Int, val product: JsonObject, val regionId: Int, val paymentSystemId: Int,
        val runs: Int, val options: List<Int>, val total: Double, val promocode: String?, val createdAt: String,
    ) {
        var status = UNPAID
        val tips = mutableListOf<Double>()
    }

    class Payment(val id: String, val order: Order, val amount: Double, val tip: Boolean, val systemId: Int) {
        var paid = false
    }

    class Note(val id: String, val userId: Int, val createdAt: String, val type: String, val order: Order, val text: String?)

    private val data = Json.parseToJsonElement(
        dataFile?.readText() ?: ShopServer::class.java.getResource("shop-data.json")?.readText()
            ?: File("stubs/server/shop-data.json").readText()
    ).jsonObject
    private val games = data.objs("games")
    private val categories = data.objs("categories")
    private val products = data.objs("products")
    private val paymentSystems = data.objs("payment_systems")
    private val promocodes = data.objs("promocodes")
    private val cashbackPercent = data["cashback_percent"]!!.jsonPrimitive.double
    val eurPerUsd = data["eur_per_usd"]!!.jsonPrimitive.double

    val accounts = mutableListOf<Account>()
    val orders = linkedMapOf<String, Order>()
    val payments = mutableMapOf<String, Payment>()
    val notes = mutableListOf<Note>()
    /** Mails the shop would send (reset links), newest last: e-mail to link. */
    val outbox = mutableListOf<Pair<String, String>>()
    private val sessions = mutableMapOf<String, Int>()
    private val resetTokens = mutableMapOf<String, String>()
    val discordCodes = mutableMapOf<String, String>()
    private val random = SecureRandom()
    private val lock = Any()

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
    private val executor = Executors.newCachedThreadPool()
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val socketIo = SocketIo(this)
    private val routes = mutableListOf<Triple<String, Regex, Call.() -> Unit>>()

    fun start(): ShopServer {
        server.executor = executor
        server.createContext("/") { ex -> handle(ex) }
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    inner class Call(val ex: HttpExchange, val params: List<String>) {
        val query: Map<String, String> by lazy { parseQuery(ex.requestURI.rawQuery) }
        val bodyText: String by lazy { ex.requestBody.readBytes().decodeToString() }
        val body: JsonObject by lazy {
            if (ex.requestHeaders.getFirst("Content-Type").orEmpty().contains("form"))
                JsonObject(parseQuery(bodyText).mapValues { JsonPrimitive(it.value) })
            else runCatching { Json.parseToJsonElement(bodyText).jsonObject }.getOrElse { JsonObject(emptyMap()) }
        }
        val session: String? by lazy {
            ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }
                .firstOrNull { it.startsWith("$COOKIE=") }?.substringAfter('=')?.takeIf { it.isNotEmpty() }
        }
        val user: Account? get() = session?.let { sessions[it] }?.let { id -> accounts.first { it.id == id } }

        fun qInt(name: String) = query[name]?.toIntOrNull()
        fun str(name: String) = (body[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        fun send(status: Int, type: String, text: String, headers: Map<String, String> = emptyMap()) =
            send(status, "$type; charset=utf-8", text.toByteArray(), headers)
        fun send(status: Int, type: String, bytes: ByteArray, headers: Map<String, String> = emptyMap()) {
            ex.responseHeaders.add("Content-Type", type)
            headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        }
        fun json(e: JsonElement, status: Int = 200, headers: Map<String, String> = emptyMap()) =
            send(status, "application/json", e.toString(), headers)
        fun error(status: Int, message: String) = json(buildJsonObject { put("message", message) }, status)
        fun errors(field: String, rule: String, status: Int = 422) =
            json(buildJsonObject { putJsonObject("errors") { putJsonArray(field) { add(rule) } } }, status)
        fun html(page: String, status: Int = 200) = send(status, "text/html", page)
        fun redirect(url: String) = send(302, "text/plain", "", mapOf("Location" to url))
        fun signIn(account: Account): Map<String, String> {
            val token = newId(24)
            sessions[token] = account.id
            return mapOf("Set-Cookie" to "$COOKIE=$token; Path=/; HttpOnly")
        }
        fun needUser(): Account? = user ?: null.also { error(401, "Unauthenticated.") }
    }

    private fun on(method: String, path: String, action: Call.() -> Unit) {
        routes += Triple(method, Regex(path.replace("{id}", "([^/]+)")), action)
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            if (path.startsWith("/socket.io")) return socketIo.handle(ex, parseQuery(ex.requestURI.rawQuery))
            val route = routes.firstOrNull { it.first == ex.requestMethod && it.second.matches(path) }
            if (route == null) {
                ex.sendResponseHeaders(404, -1)
                return
            }
            val call = Call(ex, route.second.matchEntire(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") })
            synchronized(lock) { route.third(call) }
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { ex.sendResponseHeaders(500, -1) }
        } finally {
            ex.close()
        }
    }

    // ---- catalogue ----

    fun product(id: Int?) = products.firstOrNull { it.int("id") == id }
    fun price(p: JsonObject, regionId: Int) = p[if (regionId == 1) "usa" else "eu"]!!.jsonPrimitive.double
    fun option(p: JsonObject, id: Int) = game(p.int("game"))!!.objs("options").firstOrNull { it.int("id") == id }
    fun game(id: Int?) = games.firstOrNull { it.int("id") == id }
    fun paymentSystem(id: Int?) = paymentSystems.firstOrNull { it.int("id") == id }

    /** The method's fee on a price, as payment details adds it: mulModifier percent of what is charged, else 4.5 % by card. */
    private fun fee(system: JsonObject, price: Double): Double {
        val modifier = (system["mulModifier"] as? JsonPrimitive)?.doubleOrNull
        val card = system.int("id") == 5
        return when {
            modifier != null -> price / (1 - modifier / 100) - price + if (card && modifier > 0) 0.07 else 0.0
            card -> price * 0.045
            else -> 0.0
        }
    }
    fun picture(p: JsonObject) = "/products/${p.int("id")}.png"

    private fun productJson(p: JsonObject) = buildJsonObject {
        put("id", p.int("id"))
        put("title", p["title"]!!)
        put("advantages", p["advantages"] ?: JsonNull)
        putJsonObject("initial_prices") { for (k in listOf("usa", "usa_old", "eu", "eu_old")) put(k, p[k] ?: JsonNull) }
        put("picture_item", picture(p))
        put("picture_bg", "/products/${p.int("id")}-bg.png")
    }

    private fun html(lines: List<JsonElement>) = lines.joinToString("\n") { "<p>${it.jsonPrimitive.content}</p>" }

    private fun details(p: JsonObject): JsonObject {
        val g = game(p.int("game"))!!
        val related = products.filter { it !== p && it.int("game") == p.int("game") && it.arr("tags").any { t -> t in p.arr("tags") } }
        return JsonObject(productJson(p) + buildJsonObject {
            putJsonObject("meta") { put("estimatedStartTime", p["start"]!!); put("estimatedCompletionsTime", p["done"]!!) }
            putJsonArray("related_products") { related.take(4).forEach { add(productJson(it)) } }
            put("trustpilot_reviews_rate", p["rate"]!!)
            put("trustpilot_reviews_count", p["reviews_count"]!!)
            put("product_reviews", g["reviews"]!!)
            put("game", p.int("game"))
            putJsonObject("additional_info") {
                put("product_contains", html(listOf(p["title"]!!) + g.arr("contains")))
                put("description", html(listOf(JsonPrimitive("Start: ${p.str("start")}"), JsonPrimitive("Completion: ${p.str("done")}")) + g.arr("more_info")))
                put("service_included", html(g.arr("requirements")))
            }
            putJsonArray("promocode_regions") { promoRegions(p).forEach { addJsonObject { put("id", it) } } }
            put("tags", p["tags"]!!)
            put("options", g["options"]!!)
        })
    }

    private fun promoRegions(p: JsonObject) = (p["promocode_regions"] as? JsonArray)?.map { it.jsonPrimitive.int } ?: listOf(1, 2)

    private fun matches(p: JsonObject, search: String?, gameId: Int?, tag: Int?, region: Int) =
        (search.isNullOrBlank() || p.str("title").contains(search.trim(), ignoreCase = true)) &&
            (gameId == null || p.int("game") == gameId) && (tag == null || JsonPrimitive(tag) in p.arr("tags")) &&
            ((p["regions"] as? JsonArray)?.contains(JsonPrimitive(region)) ?: true)

    private fun page(found: List<JsonObject>, offset: Int, limit: Int) = buildJsonObject {
        putJsonArray("result") { found.drop(offset.coerceAtLeast(0)).take(limit.coerceAtLeast(0)).forEach { add(productJson(it)) } }
        put("total", found.size)
    }

    /** The promo code's verdict for a product and region: the code, or the reason it is refused. */
    private fun checkPromo(code: String, p: JsonObject, region: Int): Pair<JsonObject?, String?> {
        val promo = promocodes.firstOrNull { it.str("code").equals(code, ignoreCase = true) } ?: return null to null
        return promo to when {
            promo["expired"]?.jsonPrimitive?.boolean == true -> "This promo code has expired"
            region !in promoRegions(p) -> "Promo codes do not apply to this product"
            JsonPrimitive(region) !in promo.arr("regions") -> "This promo code is not available in your region"
            else -> null
        }
    }

    // ---- accounts ----

    private fun hash(password: String) =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
    fun validEmail(email: String?) = email != null && Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)
    fun account(email: String) = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }
    fun newAccount(email: String, password: String?) = Account(accounts.size + 1, email, password?.let(::hash)).also { accounts += it }
    fun newId(length: Int = 10) = (1..length).map { ALPHABET[random.nextInt(ALPHABET.length)] }.joinToString("")

    fun userJson(a: Account) = buildJsonObject {
        put("email", a.email)
        put("id", a.id)
        put("cashback_balance", round2(a.cashbackUsd))
        put("cashback_balance_in_eur", round2(a.cashbackUsd * eurPerUsd))
        putJsonObject("customer_counters") { put("paid_orders_count", a.paidOrders) }
    }

    fun resetToken(a: Account) = newId(32).also { resetTokens[it] = a.email }

    /** Sets a password with a reset token; answers the failing field and rule, or null. */
    fun resetPassword(email: String, token: String, password: String, confirmation: String?): Pair<String, String>? {
        val a = account(email.trim())
        return when {
            a == null || !resetTokens[token].equals(a.email, ignoreCase = true) -> "email" to "passwords.token"
            password != confirmation -> "password" to "validation.confirmed"
            password.length < MIN_PASSWORD -> "password" to "validation.min.string"
            else -> null.also {
                a.passwordHash = hash(password)
                resetTokens.values.removeAll { it.equals(a.email, ignoreCase = true) }
            }
        }
    }

    // ---- orders ----

    fun ordersOf(a: Account) = orders.values.filter { it.userId == a.id }.reversed()

    fun newPayment(order: Order, amount: Double, tip: Boolean, systemId: Int): String {
        val pay = Payment("p" + newId(), order, amount, tip, systemId).also { payments[it.id] = it }
        return "$baseUrl/payment/${pay.id}" + if (systemId == 9) "?client_secret=${pay.id}_secret_${newId(8)}" else ""
    }

    /** Marks a payment as paid and answers the order page URL the payment page leads to. */
    fun completePayment(pay: Payment): String {
        val order = pay.order
        val account = accounts.first { it.id == order.userId }
        var extra = ""
        if (!pay.paid) {
            pay.paid = true
            if (pay.tip) {
                order.tips += pay.amount
                notify(order, "new_message", "Thank you for the tip of ${money(pay.amount, order.regionId)}!")
            } else if (order.status == UNPAID) {
                account.paidOrders++
                account.cashbackUsd += usd(order.total, order.regionId) * cashbackPercent / 100
                if (account.paidOrders == 1) extra += "&fp=1"
                setStatus(order, 2)
            }
        }
        if (account.passwordHash == null) extra += "&email=${enc(account.email)}&beltaza_token=${resetToken(account)}"
        return "$baseUrl/client/orders/${order.id}?paid=1$extra"
    }

    private fun usd(amount: Double, regionId: Int) = if (regionId == 1) amount else amount / eurPerUsd

    /** Moves an order one step on (unpaid, paid, searching PRO, in progress, check, done). */
    fun advanceOrder(orderId: String): Order? = synchronized(lock) {
        val order = orders[orderId] ?: return null
        val pay = payments.values.firstOrNull { it.order === order && !it.tip && !it.paid }
        if (order.status == UNPAID && pay != null) completePayment(pay) else NEXT[order.status]?.let { setStatus(order, it) }
        order
    }

    private fun setStatus(order: Order, status: Int) {
        val old = order.status
        order.status = status
        val (type, text) = when (status) {
            2 -> "client_order_is_being_processed" to "Payment received, your order is being processed"
            11 -> "client_order_transferred_to_status_in_search" to "Looking for a PRO for your order"
            3 -> "client_order_transferred_to_status_in_progress" to "A PRO has started your order"
            9 -> "client_order_transfered_to_status_in_check" to "Your order is done and is being checked"
            else -> "new_message" to "Your order is complete. Thank you!"
        }
        socketIo.emit(channel(order.userId), "order_status_changed", buildJsonObject {
            put("orderId", order.id); put("oldStatus", old); put("newStatus", status)
        })
        notify(order, type, text)
    }

    private fun notify(order: Order, type: String, text: String) {
        notes += Note(newId(16), order.userId, now(), type, order, text)
        socketIo.emit(channel(order.userId), "new_message", buildJsonObject { put("text", text); put("roomId", order.id) })
    }

    fun channel(userId: Int) = "App.Models.ClientOrder.Change.$userId"
    fun money(v: Double, regionId: Int) = (if (regionId == 1) "$" else "€") + "%.2f".format(Locale.US, v)

    init {
        on("GET", "/api/shop/list/game") {
            json(buildJsonObject {
                games.forEach { g -> putJsonObject(g.int("id").toString()) { for (k in listOf("id", "title", "detail_mobile", "url_logo_plain")) put(k, g[k]!!) } }
            })
        }
        on("GET", "/api/shop/tag/categories") { json(JsonArray(categories)) }
        on("GET", "/api/shop/product/list") {
            val found = products.filter { matches(it, query["search"], qInt("with_game"), qInt("tag"), qInt("region") ?: 2) }
            json(page(found, qInt("offset") ?: 0, qInt("limit") ?: 20))
        }
        on("GET", "/api/shop/product/search") {
            val byGame = runCatching { Json.parseToJsonElement(query["params_by_game"] ?: "{}").jsonObject }.getOrNull()
                ?: return@on error(422, "params_by_game is not a JSON object")
            val limit = qInt("limit") ?: 2
            val wanted = byGame.takeIf { it.isNotEmpty() } ?: JsonObject(games.associate { it.int("id").toString() to JsonObject(emptyMap()) })
            json(buildJsonObject {
                putJsonObject("result") {
                    for ((gameId, p) in wanted) {
                        val found = products.filter { matches(it, query["search"], gameId.toIntOrNull() ?: -1, null, qInt("region") ?: 2) }
                        val o = p.jsonObject
                        put(gameId, page(found, o["offset"]?.jsonPrimitive?.intOrNull ?: 0, o["limit"]?.jsonPrimitive?.intOrNull ?: limit))
                    }
                }
            })
        }
        on("GET", "/api/shop/product/{id}") { product(params[0].toIntOrNull())?.let { json(details(it)) } ?: error(404, "Product not found") }
        on("GET", "/api/shop/list/app/transaction_payment_system") {
            json(buildJsonObject { putJsonObject("id_to_data") { paymentSystems.forEach { put(it.int("id").toString(), it) } } })
        }
        on("GET", "/api/shop/region/from-request") {
            // No geolocation here: the region follows the country of the Accept-Language header.
            val country = ex.requestHeaders.getFirst("Accept-Language").orEmpty().substringBefore(',').substringAfter('-', "").uppercase()
            json(buildJsonObject { put("region_id", if (country in AMERICAS) 1 else 2) })
        }
        on("GET", "/api/shop/promocodes/info/{id}") {
            val p = product(query["pid"]?.toIntOrNull()) ?: return@on error(404, "Product not found")
            val (promo, refusal) = checkPromo(params[0], p, qInt("region_id") ?: 2)
            if (promo == null) return@on error(404, "Promo code not found")
            json(buildJsonObject {
                put("is_available", refusal == null)
                if (refusal == null) putJsonObject("promocode") { for (k in listOf("id", "code", "type", "value")) put(k, promo[k]!!) }
                else put("promocode", JsonNull)
                put("message", refusal)
            })
        }
        on("POST", "/api/shop/product/{id}/buy") {
            val p = product(params[0].toIntOrNull()) ?: return@on error(404, "Product not found")
            val email = str("email")?.trim()
            val region = str("region_id")?.toIntOrNull() ?: return@on errors("region_id", "validation.required")
            val system = paymentSystem(str("payment_system_id")?.toIntOrNull())
            val orderData = body["order_data"] as? JsonObject ?: JsonObject(emptyMap())
            val runs = orderData["runs"]?.jsonPrimitive?.intOrNull ?: 1
            val optionIds = (orderData["options"] as? JsonArray)?.map { it.jsonPrimitive.int } ?: emptyList()
            val account = user ?: email?.let { account(it) }
            when {
                !validEmail(email) && user == null -> return@on errors("email", "validation.email")
                region !in listOf(1, 2) || (p["regions"] as? JsonArray)?.contains(JsonPrimitive(region)) == false ->
                    return@on errors("region_id", "validation.in")
                system == null -> return@on errors("payment_system_id", "validation.in")
                runs < 1 -> return@on errors("order_data.runs", "validation.min.numeric")
                optionIds.any { option(p, it) == null } -> return@on errors("order_data.options", "validation.in")
            }
            var total = runs * price(p, region) + optionIds.sumOf { option(p, it)!![if (region == 1) "usa" else "eu"]!!.jsonPrimitive.double }
            val code = str("promocode")?.takeIf { it.isNotBlank() }
            if (code != null) {
                val (promo, refusal) = checkPromo(code, p, region)
                if (promo == null || refusal != null) return@on errors("promocode", refusal ?: "Promo code not found")
                val value = promo["value"]!!.jsonPrimitive.double
                total = if (promo.int("type") == 1) total * (1 - value / 100) else (total - value).coerceAtLeast(0.0)
            }
            val buyer = account ?: newAccount(email!!, null)
            val order = Order(newId(), buyer.id, p, region, system.int("id"), runs, optionIds, round2(total + fee(system, total)), code, now())
            orders[order.id] = order
            notify(order, "new_message", "Order created: ${p.str("title")}, ${money(order.total, region)}. Waiting for payment.")
            var url = newPayment(order, order.total, false, order.paymentSystemId)
            if (buyer.passwordHash == null) url += (if ('?' in url) "&" else "?") + "email=${enc(buyer.email)}&beltaza_token=${resetToken(buyer)}"
            json(buildJsonObject { put("url", url); put("orderId", order.id) })
        }
        on("POST", "/api/shop/order/{id}/pay") {
            val order = orders[params[0]] ?: return@on error(404, "Order not found")
            if (order.status != UNPAID) return@on error(422, "The order is already paid")
            json(buildJsonObject { put("url", newPayment(order, order.total, false, order.paymentSystemId)); put("orderId", order.id) })
        }
        on("POST", "/api/shop/order/{id}/leave-tip") {
            val order = orders[params[0]] ?: return@on error(404, "Order not found")
            val amount = str("amount")?.toDoubleOrNull() ?: 0.0
            val system = paymentSystem(str("payment_system_id")?.toIntOrNull())
            when {
                order.status == UNPAID -> return@on error(422, "The order is not paid yet")
                amount <= 0 -> return@on errors("amount", "validation.min.numeric")
                system == null -> return@on errors("payment_system_id", "validation.in")
            }
            json(buildJsonObject { put("paymentUrl", newPayment(order, round2(amount), true, system.int("id"))); put("orderId", order.id) })
        }
        on("GET", "/api/shop/order/{id}") {
            val order = orders[params[0]] ?: return@on error(404, "Order not found")
            json(buildJsonObject {
                put("id", order.id)
                put("status", order.status)
                put("product_id", order.product.int("id"))
                put("total", order.total)
                put("region_id", order.regionId)
                put("created_at", order.createdAt)
                putJsonObject("product") { put("title", order.product["title"]!!); put("picture_item", picture(order.product)) }
            })
        }

        on("POST", "/shop/user/register") {
            val email = str("email")?.trim()
            val password = str("password").orEmpty()
            when {
                !validEmail(email) -> errors("email", "validation.email", 200)
                account(email!!) != null -> errors("email", "validation.unique", 200)
                password.length < MIN_PASSWORD -> errors("password", "validation.min.string", 200)
                else -> {
                    val a = newAccount(email, password)
                    json(buildJsonObject { put("id", a.id) }, headers = signIn(a))
                }
            }
        }
        on("POST", "/shop/user/login") {
            val a = str("email")?.trim()?.let { account(it) }
            if (a?.passwordHash != null && a.passwordHash == hash(str("password").orEmpty()))
                json(buildJsonObject { put("info", "ok") }, headers = signIn(a))
            else json(buildJsonObject { put("info", "not authenticated") })
        }
        on("POST", "/shop/user/logout") {
            session?.let { sessions.remove(it) }
            json(buildJsonObject {}, headers = mapOf("Set-Cookie" to "$COOKIE=; Path=/; Max-Age=0"))
        }
        on("GET", "/shop/user") { needUser()?.let { json(buildJsonObject { put("user", userJson(it)) }) } }
        on("POST", "/shop/user/edit") {
            val a = needUser() ?: return@on
            val token = str("android_push_device_token")
            if (token != null) {
                a.pushToken = token
                a.fingerprint = str("fingerprint")
                return@on json(buildJsonObject {})
            }
            val newPassword = str("new_password") ?: return@on errors("new_password", "validation.required")
            when {
                a.passwordHash != null && a.passwordHash != hash(str("password").orEmpty()) -> errors("password", "validation.current_password")
                newPassword.length < MIN_PASSWORD -> errors("new_password", "validation.min.string")
                else -> { a.passwordHash = hash(newPassword); json(userJson(a)) }
            }
        }
        on("POST", "/shop/user/send_reset_password_link") {
            val a = str("email")?.trim()?.let { account(it) } ?: return@on errors("email", "passwords.user")
            val token = resetToken(a)
            if (str("return_token") == "true") return@on send(200, "text/plain", token)
            outbox += a.email to "$baseUrl/password/reset/$token?email=${enc(a.email)}"
            json(buildJsonObject { put("status", "passwords.sent") })
        }
        on("POST", "/shop/user/reset_password") {
            resetPassword(str("email").orEmpty(), str("token").orEmpty(), str("password").orEmpty(), str("password_confirmation"))
                ?.let { (field, rule) -> errors(field, rule) } ?: json(buildJsonObject { put("status", "passwords.reset") })
        }
        on("GET", "/shop/user/login/discord") {
            val code = query["code"] ?: return@on json(buildJsonObject { put("link", "$baseUrl/discord/authorize") })
            val email = discordCodes.remove(code) ?: return@on error(401, "Invalid Discord code")
            val a = account(email) ?: newAccount(email, null)
            json(userJson(a), headers = signIn(a))
        }
        on("GET", "/shop/user/login/google") {
            // The stand-in for Google Sign-In hands out the account's e-mail as its token.
            val email = query["token"]?.trim()?.takeIf { validEmail(it) } ?: return@on error(401, "Invalid Google token")
            val a = account(email) ?: newAccount(email, null)
            json(userJson(a), headers = signIn(a))
        }
        // Google's OAuth token endpoint (stand-in for Google Sign-In's code exchange, reached through the app setting
        // gg.beltaza.googleTokenUrl): the sign-in stand-in's server auth code is the account's e-mail, handed back as
        // the access token that /shop/user/login/google takes. A code got on the device has no redirect URI, so
        // any other redirect_uri than an empty one does not match it.
        on("POST", "/token") {
            val code = str("code") ?: return@on json(buildJsonObject { put("error", "invalid_request") }, 400)
            if (str("redirect_uri").orEmpty().isNotEmpty()) return@on json(buildJsonObject { put("error", "redirect_uri_mismatch") }, 400)
            // Google's token endpoint needs grant_type=authorization_code and valid client_id and
            // client_secret, and answers unsupported_grant_type or invalid_client otherwise. It
            // also rejects a code that has already been used with invalid_grant, and its reply
            // includes expires_in. Here grant_type and the client credentials are never read, the
            // same code works any number of times, and the reply has no expiry.
            json(buildJsonObject { put("access_token", code); put("token_type", "Bearer") })
        }
        on("GET", "/shop/user/notifications") {
            val a = needUser() ?: return@on
            val withMessages = query["include_messages"] == "1"
            val mine = notes.filter { it.userId == a.id && (withMessages || it.type != "new_message") }.reversed()
            json(buildJsonArray {
                mine.drop(qInt("offset") ?: 0).take(qInt("limit") ?: 20).forEach { n ->
                    addJsonObject {
                        put("id", n.id); put("created_at", n.createdAt); put("type", n.type)
                        putJsonObject("data") {
                            putJsonObject("message_data") { put("order", n.order.id); put("text", n.text); put("picture_og", baseUrl + "/storage" + picture(n.order.product)) }
                        }
                    }
                }
            })
        }
        on("POST", "/admin/orders/{id}/advance") {
            val order = advanceOrder(params[0]) ?: return@on error(404, "Order not found")
            json(buildJsonObject { put("id", order.id); put("status", order.status) })
        }
        on("GET", "/admin/outbox") { json(buildJsonArray { outbox.forEach { (to, link) -> addJsonObject { put("to", to); put("link", link) } } }) }
        ShopPages(this).register { method, path, action -> on(method, path, action) }
    }

    companion object {
        const val UNPAID = 1
        const val COOKIE = "beltaza_session"
        const val MIN_PASSWORD = 6
        private const val ALPHABET = "abcdefghijkmnopqrstuvwxyz23456789"
        val NEXT = mapOf(UNPAID to 2, 2 to 11, 11 to 3, 3 to 9, 9 to 4)
        private val AMERICAS = setOf("US", "CA", "MX", "BR", "AR", "CL", "CO", "PE")
        private val DATE = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

        fun now(): String = synchronized(DATE) { DATE.format(Date()) }
        fun round2(v: Double) = Math.round(v * 100) / 100.0
        fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")
        fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
    }
}

fun JsonObject.objs(key: String): List<JsonObject> = arr(key).map { it.jsonObject }
fun JsonObject.arr(key: String): JsonArray = this[key] as? JsonArray ?: JsonArray(emptyList())
fun JsonObject.int(key: String) = this[key]!!.jsonPrimitive.int
fun JsonObject.str(key: String) = this[key]!!.jsonPrimitive.content

fun main(args: Array<String>) {
    val server = ShopServer(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1)?.let(::File)).start()
    println("Shop stand-in listening on ${server.baseUrl}")
}
