/*
 * Gathers small helpers in one class that also implements several interfaces: a codec lookup that
 * forwards to MediaCodecUtil.e, a factory that falls back to a new d_2 when g(uuid) throws, and a
 * bitmap callback that hands the bitmap to a listener unless a flag is set. Its companion holds
 * inline functions for null checks, integer hash arithmetic, string building, Parcel reads and
 * writes, and fixed sequences of Composer calls. The companion has no fields of its own, so its
 * helpers can be called in any order.
 */
package unnamed

import android.graphics.Bitmap
import android.media.UnsupportedSchemeException
import android.os.Parcel
import android.os.Parcelable

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.h_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.google.android.exoplayer2.drm.f_2
import com.google.android.exoplayer2.drm.g
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.e_2
import com.uxcam.internals.dg_2

import d9.k_2

import app.capture.d2_2

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.ServiceConfigurationError
import java.util.UUID

import kotlin.Pair
import kotlin.jvm.internal.Intrinsics

import l9.j_2

import q0.d_2
import q0.q0_2
import q0.s0_2
import q0.u0_2

import t1.u_2

import ta.l_2

import kotlin.collections.mapOf

import wp.m_2

class SharedHelpers() : f_2.c_2, k_2, vl.b_2, vd.c_2, e_2 {

    /**
     * Ignores its Int and delegates to the no-argument constructor.
     */
    constructor(i: Int) : this()

    /**
     * Always returns a new empty array.
     */
    override fun a(): Array<d9.h_2> = emptyArray()

    /**
     * Unchecked cast: a non-null input that is not a j_2 throws ClassCastException, while null
     * passes through as null.
     */
    override fun apply(input: Any?): Any? = input as j_2?

    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun c(
        mimeType: String, secure: Boolean, tunneling: Boolean
    ): List<*>? =
        MediaCodecUtil.e(mimeType, secure, tunneling)


    /**
     * Both catch blocks act the same, passing the failing UUID in a message to l_2.c and returning
     * a new d_2, so a failure in g(uuid) never propagates. The general Exception catch covers
     * failures other than UnsupportedSchemeException.
     */
    override fun d(uuid: UUID): f_2 {
        return try {
            g(uuid)
        } catch (e: UnsupportedSchemeException) {
            l_2.c("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
            com.google.android.exoplayer2.drm.d_2()
        } catch (e: Exception) {
            l_2.c("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
            com.google.android.exoplayer2.drm.d_2()
        }
    }

    /**
     * Does nothing when k_2.m is true; otherwise wraps the bitmap with sdkComponents.j.a in a d2_2
     * and passes it to the listener k_2.f, skipping silently when no listener is set. rl.a_2.c()
     * is called even when the listener is null.
     */
    override fun k(bitmap: Bitmap) {
        if (!com.uxcam.internals.k_2.m) {
            val sdkComponents = rl.a_2.c()
            val screenshotListener: dg_2<d2_2>? = com.uxcam.internals.k_2.f
            screenshotListener?.b(d2_2(bitmap, sdkComponents.j.a))
        }
    }

    companion object {
        /**
         * Checks that modifier is non-null, naming k in the failure, then calls composer.e(j).
         */
        @JvmStatic
        inline fun startGroup(x: Number, modifier: androidx.compose.ui.Modifier?, k: String, composer: androidx.compose.runtime.Composer, j: Int) {
            x.toInt()
            Intrinsics.checkNotNullParameter(modifier, k)
            composer.e(j)
        }

        /**
         * Throws ClassCastException for any non-null argument and returns normally only for null.
         */
        @JvmStatic
        fun throwIfNonNull(maybe: Any?) {
            if (maybe != null) {
                throw ClassCastException()
            }
        }

        /**
         * Joins prefix and suffix with no separator and passes the result to l_2.f under tag.
         */
        @JvmStatic
        inline fun logError(
            prefix: String,
            suffix: String,
            tag: String
        ) {
            l_2.f(tag, "$prefix$suffix")
        }

        /**
         * Checks the arguments in order, so the first null one decides which name is reported.
         */
        @JvmStatic
        inline fun checkNonNullArgs(
            arg1: d_2?,
            name1: String,
            arg2: h_2?,
            name2: String,
            arg3: s0_2?,
            name3: String
        ) {
            Intrinsics.checkNotNullParameter(arg1, name1)
            Intrinsics.checkNotNullParameter(arg2, name2)
            Intrinsics.checkNotNullParameter(arg3, name3)
        }

        /**
         * Sums before multiplying: combineHash(3, 4, 31) = (3 + 4) * 31 = 217. Int arithmetic
         * wraps on overflow without error.
         */
        @JvmStatic
        inline fun combineHash(lhsHashCode: Int, rhsHashCode: Int, multiplier: Int): Int {
            return (lhsHashCode + rhsHashCode) * multiplier
        }

        @JvmStatic
        inline fun sumOf(a: Int, b: Int, c: Int, d: Int): Int {
            return a + b + c + d
        }

        /**
         * Passes the sum a + b + c together with d to nr.d_2.k, then adds e to what it returns.
         */
        @JvmStatic
        inline fun hashFiveInts(
            a: Int,
            b: Int,
            c: Int,
            d: Int,
            e: Int
        ): Int {
            return nr.d_2.k(a + b + c, d) + e
        }

        /**
         * Long.hashCode folds the high and low 32 bits with xor, so small values hash to
         * themselves: hashLong(5L, 2, 31) = (5 + 2) * 31 = 217.
         */
        @JvmStatic
        inline fun hashLong(value: Long, baseHash: Int, multiplier: Int): Int {
            return (value.hashCode() + baseHash) * multiplier
        }

        /**
         * Changes list in place by appending one item read with creator, and returns index +
         * increment.
         */
        @JvmStatic
        inline fun <T> readParcelableInto(
            creator: Parcelable.Creator<T>,
            parcel: Parcel,
            list: ArrayList<T>,
            index: Int,
            increment: Int
        ): Int {
            val item = creator.createFromParcel(parcel)
            list.add(item)
            return index + increment
        }

        /**
         * offsetFromEnd must be negative: -1 gives the last element, and 0 or more, or less than
         * -size, throws IndexOutOfBoundsException.
         */
        @JvmStatic
        inline fun <T> getFromEnd(list: ArrayList<T>, offsetFromEnd: Int): T {
            return list[list.size + offsetFromEnd]
        }

        /**
         * Builds prefix, value1, separator, value2, e.g. ("w=", 3, ",h=", 4) gives "w=3,h=4".
         */
        @JvmStatic
        inline fun concatWithInts(
            prefix: String,
            value1: Int,
            separator: String,
            value2: Int
        ): String {
            return StringBuilder(prefix)
                .append(value1)
                .append(separator)
                .append(value2)
                .toString()
        }

        @JvmStatic
        inline fun concatLong(prefix: String, value: Long): String {
            return StringBuilder(prefix).append(value).toString()
        }

        /**
         * A null value is appended as the text "null".
         */
        @JvmStatic
        inline fun concatObject(prefix: String, value: Any?): String {
            return StringBuilder(prefix).append(value).toString()
        }

        /**
         * Changes the passed builder as well as returning its full text.
         */
        @JvmStatic
        inline fun finishBuilder(
            builder: StringBuilder,
            middle: String,
            terminator: Char
        ): String {
            builder.append(middle)
            builder.append(terminator)
            return builder.toString()
        }

        /**
         * The boolean is appended as "true" or "false" before suffix, and the builder is changed
         * in place.
         */
        @JvmStatic
        inline fun finishBuilderWithBoolean(
            builder: StringBuilder,
            condition: Boolean,
            suffix: String
        ): String {
            builder.append(condition)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * Yields a one-element iterator over a newly built sp.a_2; any Throwable from building it
         * is rethrown as ServiceConfigurationError with the original as the cause.
         */
        @JvmStatic
        inline fun loadServices(): Iterator<m_2> {
            try {
                return listOf(sp.a_2()).iterator()
            } catch (t: Throwable) {
                throw ServiceConfigurationError(t.message, t)
            }
        }

        /**
         * Returns a read-only map with a single entry.
         */
        @JvmStatic
        inline fun pairToMap(key: String, value: String): Map<String, String> {
            return mapOf(Pair(key, value))
        }

        /**
         * Copies first, so later changes to the source map do not show through; the result rejects
         * writes with UnsupportedOperationException.
         */
        @JvmStatic
        inline fun copyToUnmodifiableMap(map: HashMap<*, *>): Map<*, *> {
            return Collections.unmodifiableMap(HashMap(map))
        }

        /**
         * Calls impl.V with the four flags in argument order, then returns impl.Y(), which may be
         * null.
         */
        @JvmStatic
        inline fun endRestartGroupAfterFlags(
            impl: ComposerImpl, arg1: Boolean, arg2: Boolean, arg3: Boolean, arg4: Boolean
        ): q0_2? {
            impl.V(arg1)
            impl.V(arg2)
            impl.V(arg3)
            impl.V(arg4)
            return impl.Y()
        }

        /**
         * Calls impl.e(groupKey), gets the result of BoxKt.c using impl2, then calls
         * impl.e(endKey); both keys go to impl, not impl2.
         */
        @JvmStatic
        inline fun composeBox(
            impl: ComposerImpl,
            groupKey: Int,
            alignment: b1.b_2,
            propagateMinConstraints: Boolean,
            impl2: ComposerImpl,
            endKey: Int
        ): u_2 {
            impl.e(groupKey)
            val result = BoxKt.c(alignment, propagateMinConstraints, impl2)
            impl.e(endKey)
            return result
        }

        @JvmStatic
        inline fun throwNotImplemented(
            groupKey: Int,
            param1: Int,
            param2: Class<*>
        ): Nothing {
            throw NullPointerException()
        }

        /**
         * Invokes the lambda with scope, impl2 and index first, then calls impl2.e with groupKey
         * and then with endKey.
         */
        @JvmStatic
        inline fun invokeComposableLambda(
            index: Int,
            impl: ComposableLambdaImpl,
            scope: u0_2,
            impl2: ComposerImpl,
            groupKey: Int,
            endKey: Int
        ) {
            impl.invoke(scope, impl2, index)
            impl2.e(groupKey)
            impl2.e(endKey)
        }

        /**
         * Writes the two ints in order; a null second throws NullPointerException after first has
         * already been written.
         */
        @JvmStatic
        inline fun writeIntPair(parcel: Parcel, first: Int, second: Int?) {
            parcel.writeInt(first)
            parcel.writeInt(second!!)
        }

        /**
         * Calls G twice, H once and G twice on b, in exactly that order.
         */
        @JvmStatic
        inline fun endCompositionGroups(b: androidx.compose.runtime.Composer) {
            b.G()
            b.G()
            b.H()
            b.G()
            b.G()
        }

        /**
         * Makes the same four V calls as endRestartGroupAfterFlags, without the final Y call.
         */
        @JvmStatic
        inline fun updateBooleanFlags(
            impl: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean
        ) {
            impl.V(first)
            impl.V(second)
            impl.V(third)
            impl.V(fourth)
        }
    }
}
