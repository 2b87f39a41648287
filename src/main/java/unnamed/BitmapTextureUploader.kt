/*
 * Serves several roles through one class. It supplies a single TextureModule as its module list.
 * It turns Message payloads into bytes through the serializer held in r.a. As an ImageUploader
 * listener, it copies a bitmap taken from the static bk_2.G into an RGB_565 bitmap of aligned
 * height and uploads that to the GL texture currently bound to GL_TEXTURE_2D. bk_2.G is the only
 * shared state: the first upload builds it from the FrameSource and FrameSupport singletons, and
 * later calls reuse it. The companion holds static helpers for string building, hash combining,
 * maps, pairs, parcel size prefixes and fixed Compose composer call sequences, each working only
 * on its arguments.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.opengl.GLES20
import android.opengl.GLUtils
import android.os.Parcel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.a_2
import androidx.compose.ui.platform.s1_2
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.messaging.r
import com.stripe.android.uicore.elements.g
import com.uxcam.internals.bk_2
import d9.ModuleEntry
import d9.ModuleSource
import e9.TextureModule
import app.analytics.FrameSupport
import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.survey.toSurveyUiColors
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ServiceConfigurationError
import k8.ModuleProvider
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.jvm.internal.Intrinsics
import nf.Serializer
import nl.ActivityProvider
import o2.Density
import q0.StateHolder
import app.sdk.FrameSource
import rp.GooglePayBinding
import sp.LoaderEntry
import t1.Modifier
import ta.ImageUploader
import vl.Encoder
import vo.PairFactory
import yf.Message
import z.MutableHolder
import z1.Entity
import z8.Uploader

/**
 * Implements four interfaces. Only the upload path reads or writes state outside the call, and
 * that state is the static bk_2.G and the two singletons used to build it.
 */
class BitmapTextureUploader() : ModuleProvider, Encoder, ModuleSource, ImageUploader.Listener {

    /**
     * Delegates to the no-argument constructor, so an instance built this way is the same as one
     * built with no arguments.
     */
    constructor(event: Uploader.Event, i: Int) : this()

    /**
     * Builds a new one-element array on each call.
     */
    override fun getModules(): Array<ModuleEntry> = arrayOf(
        TextureModule()
    )

    override fun apply(payload: Any): ByteArray {
        // A payload of any other type fails here with ClassCastException before anything is
        // encoded.
        val message = payload as Message
        val encoder: Serializer = r.a
        // The stream is in memory, so the bytes returned are exactly what the encoder managed to
        // write.
        val stream = ByteArrayOutputStream()
        try {
            // Only IOException is caught, so any other exception from the encoder reaches the
            // caller.
            encoder.encode(message, stream)
        } catch (e: IOException) {
            // errors are ignored; whatever was written is returned
        }
        return stream.toByteArray()
    }

    /**
     * Any payload that is not an Uploader fails the cast with ClassCastException.
     */
    override fun invoke(payload: Any) {
        // Only the listener type is checked; nothing is dispatched.
        payload as Uploader
    }

    /**
     * Needs a current GL context on the calling thread and a texture bound to GL_TEXTURE_2D, since
     * GLUtils.texImage2D uploads into whatever texture is bound there.
     */
    override fun uploadBitmapToTexture(bitmap: Bitmap) {
        // Lazily creates bk_2.G on first use, first creating the FrameSource and FrameSupport
        // singletons if they are still null.
        if (bk_2.G == null) {
            if (FrameSource.instance == null) {
                FrameSource.instance = FrameSource()
            }
            val frameSource = FrameSource.instance!!
            if (FrameSupport.instance == null) {
                FrameSupport.instance = FrameSupport()
            }
            val frameSupport = FrameSupport.instance!!
            bk_2.G = bk_2(frameSource, frameSupport)
        }
        val pool = bk_2.G!!
        // Reads the queue of available bitmaps through pool.a.a().a. If the queue holds any, the
        // head is removed, so each taken bitmap leaves the queue.
        val available = pool.a.a().a
        var bitmap2: Bitmap? = if (available.isEmpty()) null else available.remove()
        // When the queue was empty, the bitmap comes from pool.a.a().b instead.
        if (bitmap2 == null) {
            // Repeats the lazy creation check on bk_2.G. G is already set at this point, so the
            // same instance is reused.
            if (bk_2.G == null) {
                if (FrameSource.instance == null) {
                    FrameSource.instance = FrameSource()
                }
                val frameSource = FrameSource.instance!!
                if (FrameSupport.instance == null) {
                    FrameSupport.instance = FrameSupport()
                }
                val frameSupport = FrameSupport.instance!!
                bk_2.G = bk_2(frameSource, frameSupport)
            }
            val fallbackPool = bk_2.G!!
            // This is the only fallback. If it is null too, the !! below throws
            // NullPointerException.
            bitmap2 = fallbackPool.a.a().b
        }

        // The frame is copied into a bitmap of aligned height before it is uploaded as a 2D texture.
        var alignedBitmap = Bitmap.createBitmap(
            bitmap2!!.width,
            ActivityProvider.alignHeight(bitmap2.height),
            Bitmap.Config.RGB_565
        )
        // The aligned bitmap starts blank. Drawing the source at (0, 0) fills its top rows, and
        // any extra rows from alignment stay blank. For example, if alignHeight turns 30 into 32,
        // the last two rows are empty.
        var canvas = Canvas(alignedBitmap)
        canvas.drawBitmap(bitmap2, 0f, 0f, null)
        // Uploads to mip level 0 with border 0, taking format and type from the bitmap's RGB_565
        // config.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, alignedBitmap, 0)
    }

    /**
     * Holds static helpers that keep no state between calls.
     */
    companion object {
        /**
         * Appends the four strings in order. A null argument appends the text "null".
         */
        @JvmStatic
        fun appendFour(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?) {
            builder.append(s)
            builder.append(s1)
            builder.append(s2)
            builder.append(s3)
        }

        /**
         * Computes (f - f1) * f2 + f3. For example, f=5, f1=1, f2=2 and f3=3 give (5 - 1) * 2 + 3
         * = 11.
         */
        @JvmStatic
        fun scaleAndOffset(f: Float, f1: Float, f2: Float, f3: Float): Float {
            return (f - f1) * f2 + f3
        }

        /**
         * Each hashCombine helper adds i to the value's hash and multiplies by i1 in Int
         * arithmetic, so large results wrap around without an error.
         */
        @JvmStatic
        fun hashCombineString(str: String, i: Int, i1: Int): Int {
            return (str.hashCode() + i) * i1
        }

        @JvmStatic
        fun hashCombineEntity(entity: Entity, i: Int, i1: Int): Int {
            return (entity.hashCode() + i) * i1
        }

        /**
         * Boolean.hashCode is 1231 for true and 1237 for false. For example, (true, 0, 31) gives
         * 1231 * 31 = 38161.
         */
        @JvmStatic
        fun hashCombineBoolean(b: Boolean, i: Int, i1: Int): Int {
            return (b.hashCode() + i) * i1
        }

        /**
         * Passes the arguments straight to the SurveyCustomization constructor and converts the
         * result with toSurveyUiColors.
         */
        @JvmStatic
        fun createSurveyUiColors(s: String?, s1: String?, i: Int, marker: DefaultConstructorMarker?): SurveyUiColors {
            return SurveyCustomization(s, s1, i, marker).toSurveyUiColors()
        }

        @JvmStatic
        fun concatTwoParams(str: String, i: Int): String {
            return str + i
        }

        /**
         * A null on either side becomes the text "null". For example, (null, "x") gives "nullx".
         */
        @JvmStatic
        fun concatOneParam(str: String?, str2: String?): String {
            return str + str2
        }

        @JvmStatic
        fun concatWithChar(str: String, str2: String?, c: Char): String {
            return StringBuilder(str).append(str2).append(c).toString()
        }

        @JvmStatic
        fun concatThreeParams(str: String, str2: String?, str3: String?): String {
            return str + str2 + str3
        }

        /**
         * The builder passed in is mutated. Its whole content is returned, including anything
         * appended before this call.
         */
        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, i: Int, c: Char): String {
            builder.append(i)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendIntAndString(builder: StringBuilder, i: Int, s: String?): String {
            builder.append(i)
            builder.append(s)
            return builder.toString()
        }

        /**
         * Appends the list's toString, such as "[1, 2]" for a list of 1 and 2, or "null" when the
         * list is null.
         */
        @JvmStatic
        fun appendListAndChar(builder: StringBuilder, list: List<*>?, c: Char): String {
            builder.append(list)
            builder.append(c)
            return builder.toString()
        }

        /**
         * If name equals name2, the second put overwrites the first, leaving one entry with
         * value2. Null keys and values are kept as entries.
         */
        @JvmStatic
        fun createMap(name: String?, value: String?, name2: String?, value2: String?): HashMap<String?, String?> {
            val map = HashMap<String?, String?>()
            map.put(name, value)
            map.put(name2, value2)
            return map
        }

        // Fixed provider list in place of a service lookup.
        @JvmStatic
        fun providerIterator(): Iterator<GooglePayBinding> {
            // The iterator yields exactly one element, a new LoaderEntry.
            return try {
                val providers = listOf<GooglePayBinding>(LoaderEntry())

                providers.iterator()
            } catch (e: Throwable) {
                // Any failure while building the list is rethrown as ServiceConfigurationError,
                // the error type that service loading code expects.
                throw ServiceConfigurationError(e.message, e)
            }
        }

        /**
         * Writes the count first. The caller must then write every element from the returned
         * iterator, so a reader can take the count and read that many items.
         */
        @JvmStatic
        fun writeSizeAndIterate(set: Set<*>, parcel: Parcel): Iterator<*> {
            parcel.writeInt(set.size)
            return set.iterator()
        }

        /**
         * The pair's first element is s3. Its second element is the result of g.b_2 on s, s1 and
         * s2.
         */
        @JvmStatic
        fun createLabeledPair(s: String?, s1: String?, s2: String?, s3: String?): Pair<*, *> {
            return PairFactory.create(s3, g.b_2(s, s1, s2))
        }

        // Sets the four node properties between the two composer calls and wraps the result.
        @JvmStatic
        fun createStateHolder(
            composer: Composer,
            checked: Composer?,
            checkedName: String,
            modifierComposer: Composer,
            modifier: Modifier,
            setModifier: Function2<*, *, *>,
            densityComposer: Composer,
            density: Density,
            setDensity: Function2<*, *, *>,
            directionComposer: Composer,
            direction: LayoutDirection,
            setDirection: Function2<*, *, *>,
            configComposer: Composer,
            config: s1_2,
            setConfig: Function2<*, *, *>,
            checked2: Composer?,
            checked2Name: String,
            result: Composer
        ): StateHolder<Composer> {
            // composer.v() runs before the four a_2.k calls and composer.h() runs after them, in
            // the order modifier, density, layout direction, config. The second null check runs
            // only after h(), so a null checked2 throws once those calls have already taken
            // effect.
            composer.v()
            Intrinsics.checkNotNullParameter(checked, checkedName)
            a_2.k(modifierComposer, modifier, setModifier)
            a_2.k(densityComposer, density, setDensity)
            a_2.k(directionComposer, direction, setDirection)
            a_2.k(configComposer, config, setConfig)
            composer.h()
            Intrinsics.checkNotNullParameter(checked2, checked2Name)
            return StateHolder(result)
        }

        /**
         * Runs the tail of createStateHolder for the config value alone: one a_2.k call, then h()
         * on the same composer, then the null check.
         */
        @JvmStatic
        fun finishStateHolder(
            composer: Composer,
            config: s1_2,
            setConfig: Function2<*, *, *>,
            checked: Composer?,
            checkedName: String,
            result: Composer
        ): StateHolder<Composer> {
            a_2.k(composer, config, setConfig)
            composer.h()
            Intrinsics.checkNotNullParameter(checked, checkedName)
            return StateHolder(result)
        }

        /**
         * Same steps as finishStateHolder, typed for ComposerImpl.
         */
        @JvmStatic
        fun finishStateHolderForImpl(
            composer: ComposerImpl,
            config: s1_2,
            setConfig: Function2<*, *, *>,
            checked: ComposerImpl?,
            checkedName: String,
            result: ComposerImpl
        ): StateHolder<Composer> {
            a_2.k(composer, config, setConfig)
            composer.h()
            Intrinsics.checkNotNullParameter(checked, checkedName)
            return StateHolder(result)
        }

        @JvmStatic
        fun createStateHolderForImpl(
            composer: ComposerImpl,
            composerName: String,
            modifierComposer: ComposerImpl,
            modifier: Modifier,
            setModifier: Function2<*, *, *>,
            densityComposer: ComposerImpl,
            density: Density,
            setDensity: Function2<*, *, *>,
            directionComposer: ComposerImpl,
            direction: LayoutDirection,
            setDirection: Function2<*, *, *>,
            configComposer: ComposerImpl,
            config: s1_2,
            setConfig: Function2<*, *, *>,
            checked: ComposerImpl?,
            checkedName: String,
            result: ComposerImpl
        ): StateHolder<Composer> {
            // Unlike createStateHolder, this does not call v() first. The first check is on the
            // composer itself, under composerName.
            Intrinsics.checkNotNullParameter(composer, composerName)
            a_2.k(modifierComposer, modifier, setModifier)
            a_2.k(densityComposer, density, setDensity)
            a_2.k(directionComposer, direction, setDirection)
            a_2.k(configComposer, config, setConfig)
            composer.h()
            Intrinsics.checkNotNullParameter(checked, checkedName)
            return StateHolder(result)
        }

        @JvmStatic
        fun createMutableHolder(composer: ComposerImpl): MutableHolder {
            val holder = MutableHolder()
            composer.L0(holder)
            return holder
        }

        /**
         * Throws NullPointerException on every call, whatever o is.
         */
        @JvmStatic
        fun throwNull(o: Any?) {
            throw NullPointerException()
        }

        /**
         * Checks each value with its name, in order. The first null throws, and the values after
         * it are not checked.
         */
        @JvmStatic
        fun checkThreeNotNull(s: String?, s1: String, s2: String?, s3: String, s4: String?, s5: String) {
            Intrinsics.checkNotNullParameter(s, s1)
            Intrinsics.checkNotNullParameter(s2, s3)
            Intrinsics.checkNotNullParameter(s4, s5)
        }
    }
}
