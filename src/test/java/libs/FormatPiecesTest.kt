/*
 * Pins the outputs of library code the app carries: JSON string escaping, the strict and lenient
 * quoting checkers, type-based value dispatch in JsonObjectWriter, the JOSE algorithm and key-use
 * tables, and the discriminator-based Stripe serializers. Every check compares against literal
 * expected values, so any change in escaping, order or message text shows up.
 */
package libs

import app.crypto.SupportedAlgorithms
import app.serialization.EntrySerializer
import app.serialization.PaymentAccountSerializer
import com.nimbusds.jose.jwk.KeyOperation
import com.nimbusds.jose.jwk.KeyUse
import com.stripe.android.financialconnections.domain.Entry
import com.stripe.android.financialconnections.model.BankAccount
import com.stripe.android.financialconnections.model.FinancialConnectionsAccount
import jh.l_2
import jh.n_2
import jsonwriter.JsonObjectWriter
import jsonwriter.JsonStringAppender
import jsonwriter.JsonSupport
import jwk.KeyOperationMapping
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The JSON writer (json-smart), the JOSE helpers (Nimbus) and the Stripe serializers. */
class FormatPiecesTest {
    @Test
    fun jsonWriterQuotesAndEscapes() {
        val out = StringBuilder()
        // DEFAULT escapes the slash, the quote, the backslash, newline, tab, U+0001 and U+2028 as
        // shown, and leaves é as it is.
        JsonStringAppender.DEFAULT.appendString(out, "a/b\"c\\\n\t\u0001\u2028é")
        assertEquals("\"a\\/b\\\"c\\\\\\n\\t\\u0001\\u2028é\"", out.toString())
        out.setLength(0)
        // PlainStringEscaper leaves the slash alone but escapes U+007F, with upper-case hex.
        JsonSupport.PlainStringEscaper().escape(out, "a/b\u007f")
        assertEquals("a/b\\u007F", out.toString())

        val strict = JsonSupport.StrictQuotingChecker()
        val lenient = JsonSupport.LenientQuotingChecker()
        // Strict quotes anything that is not a plain word, such as 1abc or a b. Lenient quotes
        // only what would read back as something else: a number (42, 1e+5), true, or text with a
        // colon. Incomplete numbers such as 1e and 12a stay bare under lenient, and Null is bare
        // under both, so the keyword check is case-sensitive.
        for ((text, strictQuotes, lenientQuotes) in listOf(
            Triple("abc", false, false), Triple("1abc", true, false), Triple("a b", true, false),
            Triple("a:b", true, true), Triple("true", true, true), Triple("Null", false, false),
            Triple("42", true, true), Triple("1.5", true, true), Triple("1e", true, false),
            Triple("1e+5", true, true), Triple("1e+", true, false), Triple("12a", true, false),
        )) {
            assertEquals(text, strictQuotes, strict.needsQuotes(text))
            assertEquals(text, lenientQuotes, lenient.needsQuotes(text))
        }
    }

    @Test
    fun jsonWriterDispatchesByTypeAndRemembersTheChoice() {
        val out = StringBuilder()
        JsonObjectWriter.appendValue(null, out, JsonStringAppender.DEFAULT)
        assertEquals("null", out.toString())
        val tagged = n_2 { value, sb, _ -> sb.append("<").append(value).append(">") }
        // The writer is registered for CharSequence only, so the StringBuilder below reaches it
        // through its supertype. Afterwards the test finds it in TYPE_ADAPTERS.a under
        // StringBuilder itself.
        JsonObjectWriter.TYPE_ADAPTERS.b.add(l_2.i_2(CharSequence::class.java, tagged))
        out.setLength(0)
        JsonObjectWriter.appendValue(StringBuilder("q"), out, JsonStringAppender.DEFAULT)
        assertEquals("<q>", out.toString())
        assertEquals(tagged, JsonObjectWriter.TYPE_ADAPTERS.a[StringBuilder::class.java])
    }

    @Test
    fun joseHelpersListNimbusAlgorithmsAndKeyUses() {
        // The list is compared as is, so the order matters.
        assertEquals(
            listOf("HS256", "HS384", "HS512", "RS256", "RS384", "RS512", "PS256", "PS384", "PS512", "ES256", "ES256K", "ES384", "ES512"),
            SupportedAlgorithms.allowedAlgorithms.map { it.name },
        )
        assertEquals(setOf(KeyOperation.SIGN, KeyOperation.VERIFY), KeyOperationMapping.operationsByUse[KeyUse.SIGNATURE])
        assertEquals(4, KeyOperationMapping.operationsByUse[KeyUse.ENCRYPTION]!!.size)
        // The map cannot be changed: clear throws.
        assertTrue(runCatching { KeyOperationMapping.operationsByUse.clear() }.isFailure)
    }

    @Test
    fun serializersPickTheConcreteType() {
        val json = Json { ignoreUnknownKeys = true }
        assertTrue(json.decodeFromString(EntrySerializer, """{"type":"text","content":"hi"}""") is Entry.Text)
        // An unknown type value fails with this exact message.
        val unknown = runCatching { json.decodeFromString(EntrySerializer, """{"type":"video"}""") }.exceptionOrNull()
        assertEquals("Unknown type! video", unknown?.message)
        assertTrue(json.decodeFromString(PaymentAccountSerializer, """{"object":"linked_account","id":"a"}""") is FinancialConnectionsAccount)
        assertFalse(json.decodeFromString(PaymentAccountSerializer, """{"object":"card","id":"b"}""") is FinancialConnectionsAccount)
        // Without an object field the account decodes as a BankAccount, and card gives something
        // other than a FinancialConnectionsAccount.
        assertTrue(json.decodeFromString(PaymentAccountSerializer, """{"id":"c"}""") is BankAccount)
    }
}
