// Stands in for the shop's backend: the plain pages the app opens in web views (options, payment, my orders, order,
// cashback, side-menu pages, Discord sign-in, password reset) and the pictures. Pages talk to the app through
// appInterface.postMessage(JSON.stringify({"0": ...})): PaymentOptionsData on the options page,
// {"action": ..., "payload": <text>} on the order pages.
package stubs.server

import kotlinx.serialization.json.*
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class ShopPages(private val shop: ShopServer) {
    private fun esc(s: Any?) = s.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;")

    private fun page(title: String, body: String, script: String = "") = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1"><title>${esc(title)}</title>
<style>body{font-family:sans-serif;margin:16px}button{margin:4px 4px 4px 0;padding:8px 14px}</style></head>
<body><h1>${esc(title)}</h1>
$body
<script>function post(m){if(window.appInterface)appInterface.postMessage(JSON.stringify({"0":m}))}
function act(a,p){post({action:a,payload:typeof p=="string"?p:JSON.stringify(p)})}
$script</script></body></html>"""

    private fun button(label: String, action: String, payload: JsonElement) =
        "<button onclick=\"${esc("act(${JsonPrimitive(action)},$payload)")}\">${esc(label)}</button>"

    private fun status(code: Int) = mapOf(1 to "Waiting for payment", 2 to "Paid", 11 to "Searching for a PRO", 3 to "In progress",
        9 to "In check", 4 to "Done", 5 to "Cancelled", 12 to "In warranty")[code] ?: "Status $code"

    private fun png(seed: Int): ByteArray {
        val img = BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply {
            color = Color(Color.HSBtoRGB((seed * 0.137f) % 1f, 0.55f, 0.75f)); fillRect(0, 0, 240, 160)
            color = Color(255, 255, 255, 160); fillOval(80, 40, 80, 80); dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    fun register(on: (String, String, ShopServer.Call.() -> Unit) -> Unit) {
        on("GET", "/webview/android/product/options") {
            html(page("Choose options", """<p id="t"></p><div id="o"></div>
<p>Runs <input id="runs" type="number" min="1" value="1" oninput="total()"></p><p>Total: <b id="sum"></b></p>
<button onclick="go()">Continue</button>""", """
function R(){return window.regionId==1?"usa":"eu"}
function cur(v){return (window.regionId==1?"$":"€")+v.toFixed(2)}
function opt(id){return window.product.options.filter(function(o){return o.id==id})[0]}
function chosen(){return [].slice.call(document.querySelectorAll("#o input:checked")).map(function(i){return +i.value})}
function runs(){return Math.max(1,+document.getElementById("runs").value||1)}
function total(){var t=runs()*window.product.initial_prices[R()]+chosen().reduce(function(s,id){return s+opt(id)[R()]},0);
 document.getElementById("sum").textContent=cur(t);return Math.round(t*100)/100}
function render(){var p=window.product;if(!p)return setTimeout(render,100);document.getElementById("t").textContent=p.title;
 document.getElementById("o").innerHTML=p.options.map(function(o){return '<label><input type="checkbox" onchange="total()" value="'+o.id+'"> '+o.title+' +'+cur(o[R()])+'</label><br>'}).join("");total()}
function go(){post({orderData:{runs:runs(),options:chosen(),region_id:+window.regionId,meta:{}},totalPrice:total(),
 humanReadableOrderDetails:{options:chosen().map(function(id){var o=opt(id);return {title:o.title,price:cur(o[R()]),rawPrice:o[R()]}}),difficulty:null},selfPlayOption:null})}
render()"""))
        }
        on("GET", "/client/orders/?") {
            val u = user ?: return@on html(page("My orders", "<p>Sign in to see your orders.</p>"))
            val rows = shop.ordersOf(u).joinToString("") { o ->
                "<li><a href=\"/client/orders/${o.id}\">${esc(o.product.str("title"))}</a>: ${status(o.status)}, ${shop.money(o.total, o.regionId)}</li>"
            }
            html(page("My orders", (if (rows.isEmpty()) "<p>No orders yet.</p>" else "<ul>$rows</ul>") +
                "<p>" + button("Cashback", "screen", JsonPrimitive("cashback")) + "</p>"))
        }
        on("GET", "/client/orders/{id}") {
            val o = shop.orders[params[0]] ?: return@on html(page("Order not found", "<p>No such order.</p>"), 404)
            val p = o.product
            val g = shop.game(p.int("game"))!!
            val gameJson = buildJsonObject { for (k in listOf("id", "title", "detail_mobile", "url_logo_plain")) put(k, g[k]!!) }
            val pay = buildJsonObject {
                put("orderId", o.id); put("title", p["title"]!!); put("paymentSystemId", o.paymentSystemId); put("productImage", shop.picture(p))
                putJsonObject("options") {
                    put("totalPrice", o.total)
                    putJsonObject("orderData") { put("region_id", o.regionId); put("runs", o.runs) }
                    put("humanReadableOrderDetails", JsonNull)
                }
            }
            val actions = if (o.status == ShopServer.UNPAID) button("Pay", "payUnpaidOrder", pay)
            else listOf(2.0, 5.0, 10.0).joinToString("") {
                button("Tip " + shop.money(it, o.regionId), "openPaymentDetails", buildJsonObject { put("totalPrice", it); put("orderId", o.id) })
            }
            html(page("Order ${o.id}", """<p><b>${esc(p.str("title"))}</b> (${esc(g.str("title"))})</p>
<p>Status: ${status(o.status)}</p><p>Total: ${shop.money(o.total, o.regionId)}${if (o.tips.isEmpty()) "" else ", tips " + shop.money(o.tips.sum(), o.regionId)}</p>
<p>Runs: ${o.runs}${o.options.joinToString("") { ", " + esc(shop.option(p, it)?.str("title")) }}${o.promocode?.let { ", promo code " + esc(it) } ?: ""}</p>
<p>Placed ${o.createdAt}</p><p>$actions</p>
<p>${button("Product", "openProductDetails", buildJsonObject { put("productId", p.int("id")); put("referralCode", "") })}
${button("More from " + g.str("title"), "openGameById", gameJson)}
${button("Copy order number", "copyText", JsonPrimitive(o.id))}
${button("Support chat", "screen", JsonPrimitive("intercomChat"))}
${button("Cashback", "screen", JsonPrimitive("cashback"))}</p>"""))
        }
        on("GET", "/payment/{id}") {
            val pay = shop.payments[params[0]] ?: return@on html(page("Payment not found", ""), 404)
            if (pay.paid) return@on redirect("${shop.baseUrl}/client/orders/${pay.order.id}")
            val what = if (pay.tip) "Tip for order ${pay.order.id}" else pay.order.product.str("title")
            html(page("Payment", """<p>${esc(what)}</p><p>Amount: ${shop.money(pay.amount, pay.order.regionId)}</p>
<p>Method: ${esc(shop.paymentSystem(pay.systemId)?.str("title"))}</p>
<form method="post"><button type="submit">Pay</button></form><p><a href="/close">Cancel</a></p>"""))
        }
        on("POST", "/payment/{id}") {
            val pay = shop.payments[params[0]] ?: return@on html(page("Payment not found", ""), 404)
            redirect(shop.completePayment(pay))
        }
        on("GET", "/close") { html(page("Payment cancelled", "<p>You can close this page.</p>")) }
        on("GET", "/cashback") {
            val u = user
            val balance = if (u == null) "Sign in to see your balance." else
                "Your balance: ${shop.money(ShopServer.round2(u.cashbackUsd), 1)} / ${shop.money(ShopServer.round2(u.cashbackUsd * shop.eurPerUsd), 2)}."
            html(page("Cashback", "<p>Every paid order returns part of its price as cashback.</p><p>${esc(balance)}</p>"))
        }
        on("GET", "/about-us") { html(page("About us", "<p>A shop of game services done by verified PROs.</p>")) }
        on("GET", "/contact-us") { html(page("Contact us", "<p>Write to us in the support chat of any order.</p>")) }
        on("GET", "/privacy-policy") { html(page("Privacy policy", "<p>We keep your e-mail and orders to serve you, and nothing else.</p>")) }
        on("GET", "/discord/authorize") {
            html(page("Sign in with Discord", """<form method="post"><p>Discord e-mail <input name="email" type="email"></p>
<button type="submit">Authorize</button></form>"""))
        }
        // Unlike Discord, which signs the user in and asks them to approve access before issuing a
        // code, this accepts any e-mail that validEmail passes, with no password. It answers 422
        // otherwise, and maps a new id from newId(16) to that e-mail in discordCodes.
        on("POST", "/discord/authorize") {
            val email = str("email")?.trim()
            if (!shop.validEmail(email)) return@on html(page("Sign in with Discord", "<p>Enter a valid e-mail.</p>"), 422)
            val code = shop.newId(16).also { shop.discordCodes[it] = email!! }
            // Back to the app through its link (BottomNavigationActivity.handleDeeplink).
            redirect("beltaza://discordcode?code=$code")
        }
        on("GET", "/password/reset/{id}") {
            html(page("Reset password", """<form method="post"><input type="hidden" name="email" value="${esc(query["email"].orEmpty())}">
<p>New password <input name="password" type="password"></p><p>Repeat <input name="password_confirmation" type="password"></p>
<button type="submit">Save</button></form>"""))
        }
        on("POST", "/password/reset/{id}") {
            val failed = shop.resetPassword(str("email").orEmpty(), params[0], str("password").orEmpty(), str("password_confirmation"))
            html(page("Reset password", if (failed == null) "<p>Your password is set.</p>" else "<p>Not saved: ${failed.second}</p>"),
                if (failed == null) 200 else 422)
        }
        // Unlike a server returning stored files, this draws a picture for any path under storage
        // or images: a circle in an SVG when the path ends in .svg, else a 240 by 160 PNG. Both
        // take their colour from the path's hashCode, so the same path always gives the same
        // picture and no such path is ever missing.
        on("GET", "/(?:storage|images)/.*") {
            val path = ex.requestURI.path
            if (path.endsWith(".svg")) send(200, "image/svg+xml",
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"64\" height=\"64\"><circle cx=\"32\" cy=\"32\" r=\"30\" fill=\"hsl(${path.hashCode().mod(360)},55%,55%)\"/></svg>")
            else send(200, "image/png", png(path.hashCode()))
        }
    }
}
