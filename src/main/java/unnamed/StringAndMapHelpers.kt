/*
 * Holds a module source whose only module is StringModule, plus static helpers that fill maps, run
 * fixed sequences of composer calls, combine hashes, build strings, format text, write parcel size
 * prefixes and create property references. None of the helpers keep state. Each one works only on
 * its arguments and on the map, builder, parcel or composer it is given.
 */
package unnamed

import android.os.Parcel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.fragment.app.Fragment
import com.google.firebase.encoders.proto.a_2
import d9.ModuleEntry
import d9.ModuleSource
import es.Entry
import es.KeyedEntry
import fr.Descriptor
import g1.PackedValue
import h9.StringModule
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection as q_2
import q0.StateHolder
import ta.Logger
import kotlin.collections.mapOf

class StringAndMapHelpers : ModuleSource {

    /**
     * Returns a new one-element array on each call.
     */
    override fun getModules(): Array<ModuleEntry> = arrayOf(
        StringModule()
    )

    companion object {

        // Stores Entry(key, value1) under value2 and replaces any entry already held under that
        // key.
        @JvmStatic
        fun createLambdaRecord(key: Int, value1: String?, map: HashMap<Any?, Any?>, value2: String?) {
            map.put(value2, Entry(key, value1))
        }

        // Puts the four string-to-int pairs in order v0 to v3. A repeated string keeps the last
        // value, so if v1 equals v3, the map holds k3 for it.
        @JvmStatic
        fun createPreferenceRecord(
            k0: Int, map: HashMap<Any?, Any?>, v0: String?,
            k1: Int, v1: String?,
            k2: Int, v2: String?,
            k3: Int, v3: String?
        ) {
            map.put(v0, k0)
            map.put(v1, k1)
            map.put(v2, k2)
            map.put(v3, k3)
        }

        // Makes four calls in the fixed order G, H, G, G. Callers depend on this exact sequence.
        @JvmStatic
        fun closeGroups(composer: Composer) {
            composer.G()
            composer.H()
            composer.G()
            composer.G()
        }

        // Throws NullPointerException on every call, whatever the arguments are.
        @JvmStatic
        fun throwNullPointer(o: Any?, i: Int, i1: Int, i2: Int) {
            throw NullPointerException()
        }

        // s3 is passed as the first argument to Logger.logMessage, and the message is s followed
        // by i. For example, "count=" and 3 give "count=3".
        @JvmStatic
        fun logFormattedMessage(s: String, i: Int, s3: String?) {
            Logger.logMessage(s3, StringBuilder(s).append(i).toString())
        }

        // Float.hashCode is the float's bit pattern. For example, (1.0f, 0, 31) gives 1065353216 *
        // 31, which wraps around to -1333788672.
        @JvmStatic
        fun hashCombineFloat(f: Float, i: Int, i1: Int): Int {
            return (f.hashCode() + i) * i1
        }

        // Hashes the long through PackedValue.hash rather than Long.hashCode, then combines it the
        // same way as the other hash helpers.
        @JvmStatic
        fun hashCombineLong(l: Long, i: Int, i1: Int): Int {
            return (PackedValue.hash(l) + i) * i1
        }

        // List.hashCode depends only on the elements in order, so equal lists give the same
        // result.
        @JvmStatic
        fun hashCombineList(list: List<*>, i: Int, i1: Int): Int {
            return (list.hashCode() + i) * i1
        }

        @JvmStatic
        fun buildFloatString(s: String, f: Float, s2: String?): String {
            return StringBuilder(s).append(f).append(s2).toString()
        }

        @JvmStatic
        fun buildIntString(s: String, i: Int, s2: String?): String {
            return StringBuilder(s).append(i).append(s2).toString()
        }

        // A null fragment appends the text "null".
        @JvmStatic
        fun buildFragmentString(
            s: String, fragment: Fragment?, s3: String?
        ): String {
            return StringBuilder(s).append(fragment).append(s3).toString()
        }

        @JvmStatic
        fun joinTwo(s: String, s1: String?): String {
            return StringBuilder(s).append(s1).toString()
        }

        @JvmStatic
        fun joinThree(s: String?, s1: String?, s2: String?): String {
            return s + s1 + s2
        }

        @JvmStatic
        fun appendFloatAndChar(builder: StringBuilder, f: Float, c: Char): String {
            builder.append(f)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendTwoStrings(builder: StringBuilder, s: String?, s1: String?): String {
            builder.append(s)
            builder.append(s1)
            return builder.toString()
        }

        @JvmStatic
        fun appendBooleanAndChar(builder: StringBuilder, b: Boolean, c: Char): String {
            builder.append(b)
            builder.append(c)
            return builder.toString()
        }

        // Formats with the first `count` arguments only.
        @JvmStatic
        fun formatArgs(args: Array<Any?>, count: Int, format: String, name: String): String {
            // copyOf pads with nulls when count exceeds args.size and throws for a negative count.
            // For example, args [a, b, c], count 2 and format "%s-%s" give "a-b". Formatting uses
            // the default locale.
            val result = String.format(format, *args.copyOf(count))
            // name is only the label used in the message if the check fails.
            Intrinsics.checkNotNullExpressionValue(result, name)
            return result
        }

        @JvmStatic
        fun newStringBuilder(str: String?): StringBuilder {
            return StringBuilder().append(str)
        }

        @JvmStatic
        fun builderWithInt(str: String, i: Int, str2: String?): StringBuilder {
            return StringBuilder(str).append(i).append(str2)
        }

        // For example, ("w=", 3, ", h=", 4, "") gives a builder holding "w=3, h=4".
        @JvmStatic
        fun builderWithTwoInts(str: String, i: Int, str2: String?, i2: Int, str3: String?): StringBuilder {
            return StringBuilder(str).append(i).append(str2).append(i2).append(str3)
        }

        @JvmStatic
        fun newStringBuilderOfTwo(str: String?, str2: String?): StringBuilder {
            return StringBuilder().append(str).append(str2)
        }

        @JvmStatic
        fun builderWithTwoStrings(str1: String, str2: String?, str3: String?): StringBuilder {
            return StringBuilder(str1).append(str2).append(str3)
        }

        // Returns a mutable single-entry map. Both the class key and the encoder may be null.
        @JvmStatic
        fun encoderMap(type: Class<*>?, encoder: a_2?): HashMap<Class<*>?, a_2?> {
            val map = HashMap<Class<*>?, a_2?>()
            map.put(type, encoder)
            return map
        }

        // Writes the list size before the caller writes the elements from the returned iterator,
        // so a reader can read the count first.
        @JvmStatic
        fun writeSizeAndIterateList(list: List<*>, parcel: Parcel): Iterator<*> {
            parcel.writeInt(list.size)
            return list.iterator()
        }

        // Builds a read-only map with one entry whose key may be null.
        @JvmStatic
        fun singletonMap(key: String?, map: Map<*, *>?): Map<*, *> {
            return mapOf(Pair(key, map))
        }

        // Builds the reference from owner, name, signature and flags, and returns it as is.
        @JvmStatic
        fun createPropertyReference(
            owner: Class<*>, name: String, signature: String, flags: Int, factory: q_2
        ): MutablePropertyReference1Impl {
            val impl = MutablePropertyReference1Impl(owner, name, signature, flags)
            return impl
        }

        // The key is a nullable Int, and the HashMap also accepts a null key. An existing entry
        // under the same key is replaced.
        @JvmStatic
        fun putKeyedEntry(i: Int, i1: Int, descriptor: Descriptor?, map: HashMap<Any?, Any?>, key: Int?) {
            map.put(key, KeyedEntry(i, i1, descriptor))
        }

        // The composable runs first and composer.e(seed) runs after it returns. If invoke throws,
        // e is never called.
        @JvmStatic
        fun invokeAndEnd(i: Int, composable: ComposableLambdaImpl, holder: StateHolder<*>?, composer: Composer, seed: Int) {
            composable.invoke(holder, composer, i)
            composer.e(seed)
        }

        // Same order as invokeAndEnd, typed for ComposerImpl.
        @JvmStatic
        fun invokeAndEndForImpl(i: Int, composable: ComposableLambdaImpl, holder: StateHolder<*>?, composer: ComposerImpl, seed: Int) {
            composable.invoke(holder, composer, i)
            composer.e(seed)
        }
    }
}
