/*
 * Routes many unrelated callback interfaces through one class whose constructor value, mode, picks
 * the branch in the generic apply, construct and evaluate methods; the other overrides ignore
 * mode. The generic apply either converts one object by delegation or, for mode 22, drains a
 * Cursor into built records. The only state is the immutable mode, so one instance can serve
 * several roles at once.
 */
package androidx.media3.extractor.metadata.id3

import android.database.Cursor
import android.text.Editable
import android.util.Base64
import androidx.core.splashscreen.SplashScreen
import androidx.media3.common.text.Cue
import androidx.media3.extractor.mp3.Mp3Extractor
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import backend.SeekEdge
import callbacks.Callback
import callbacks.ItemClickListener
import callbacks.Transformer
import com.garvarel.sj.bean.BannerBean
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.common.base.Function
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.youth.banner.listener.OnBannerListener
import mapping.PriorityResolver
import org.webrtc.EglThread
import priority.SeekPolicy
import resolver.Resolver
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Shared implementation of several callback interfaces; [mode] selects which behaviour runs.
 */
class ModeDispatcher(@JvmField val mode: Int) : Id3Decoder.FramePredicate, Function<Any?, Any?>, Callback, ItemClickListener, Transformer, SplashScreen.KeepOnScreenCondition, ShapeAppearanceModel.CornerSizeUnaryOperator, ObjectConstructor<Any>, Resolver, EglThread.ReleaseMonitor, OnBannerListener<Any?> {
    override fun apply(rawValue: CornerSize): CornerSize {
        return MaskableFrameLayout.a(rawValue)
    }

    override fun apply(input: Any?): Any? {
        // Only modes 2, 3, 4 and 22 have their own branch; any other mode casts the input to
        // Cursor and returns true when it has at least one row, so mode 0 with an empty cursor
        // yields false.
        when (mode) {
            2 -> return Mp4Extractor.a(input as Track)
            3 -> return (input as Cue).toSerializableBundle()
            4 -> return CuesWithTimingSubtitle.a(input as CuesWithTiming)
            22 -> {
                val cursor = input as Cursor
                val arrayList = ArrayList<Any?>()
                // Reads every remaining row from the cursor's current position: column 1 is the
                // backend name, column 2 an integer priority and column 3 Base64 text.
                while (cursor.moveToNext()) {
                    val Dao = SeekEdge()
                    Dao.priority = SeekPolicy.DEFAULT
                    val backendName = cursor.getString(1)
                    // A null name throws and discards the rows already collected in this call.
                    if (backendName == null) {
                        throw NullPointerException("Null backendName")
                    }
                    Dao.backendName = backendName
                    Dao.priority = PriorityResolver.fromValue(cursor.getInt(2))
                    val string = cursor.getString(3)
                    // Flag 0 is Base64.DEFAULT; a null column leaves extras null instead of
                    // failing.
                    Dao.extras = if (string == null) null else Base64.decode(string, 0)
                    arrayList.add(Dao.build())
                }
                return arrayList
            }
            else -> return (input as Cursor).count > 0
        }
    }

    override fun OnBannerClick(data: Any?, position: Int) {
        val bannerBean = data as BannerBean
        // Banners with pointType 201 are ignored; any other opens the community detail route with
        // the banner id passed as the string extra named id.
        if (bannerBean.pointType != 201) {
            val id = bannerBean.id
            ARouter.getInstance()
            ARouter.getInstance().build("/app/CommunityDetailActivity").withString("id", id).navigation()
        }
    }

    override fun construct(): Any {
        // Modes 13 to 20 each map to one collection type, and every other mode falls back to
        // LinkedTreeMap; for example, mode 19 returns a TreeMap that orders its keys naturally.
        when (mode) {
            13 -> return TreeSet<Any?>()
            14 -> return LinkedHashSet<Any?>()
            15 -> return ArrayDeque<Any?>()
            16 -> return ArrayList<Any?>()
            17 -> return ConcurrentSkipListMap<Any?, Any?>()
            18 -> return ConcurrentHashMap<Any?, Any?>()
            19 -> return TreeMap<Any?, Any?>()
            20 -> return LinkedHashMap<Any?, Any?>()
            else -> return LinkedTreeMap<Any?, Any?>()
        }
    }

    fun countLength(editable: Editable?): Int {
        // A null editable counts as length 0.
        return editable?.length ?: 0
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Mode 0 delegates to Id3Decoder and any nonzero mode to Mp3Extractor, with the same five
        // arguments.
        return if (mode != 0) Mp3Extractor.b(majorVersion, id0, id1, id2, id3) else Id3Decoder.a(majorVersion, id0, id1, id2, id3)
    }

    override fun onRelease(eglThread: EglThread): Boolean {
        return EglThread.b(eglThread)
    }

    override fun shouldKeepOnScreen(): Boolean {
        // Always true, so a splash screen using this condition stays shown.
        return true
    }
}
