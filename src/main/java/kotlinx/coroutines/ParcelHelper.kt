/*
 * Holds a sticker touch listener that mirrors the selected sticker horizontally when a touch ends,
 * plus a set of static helpers. Most parcel helpers open an int header, write the payload and then
 * patch the payload length into that header, so beginObjectHeader and finishWrite must surround
 * the payload as a pair. The other helpers adapt flows and jobs, round delays, format
 * continuations, append comma-separated "?" placeholders, turn an ad's revenue into a Bundle and
 * mix hash codes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package kotlinx.coroutines

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.customview.poolingcontainer.callPoolingContainerOnRelease
import com.applovin.mediation.MaxAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import overlay.OverlayItem as Item
import wedding.card.maker.sticker.StickerView

class ParcelHelper : overlay.StickerActionListener {

  override fun onActionDown(view: StickerView, e: MotionEvent?) {

  }

  override fun onActionMove(view: StickerView, e: MotionEvent?) {}

  /**
   * Only the end of a touch acts. With no handling sticker, nothing changes.
   */
  override fun onActionUp(view: StickerView, e: MotionEvent?) {
    view.handlingSticker?.also {
      val sticker: Item = it
      // The pivot is the sticker's own center. For example, a 200x100 sticker pivots at (100, 50).
      view.flipCenter.set(
        sticker.width.toFloat() * 1.0f / 2.0f,
        sticker.height.toFloat() * 1.0f / 2.0f
      )
      // preScale applies the mirror in the sticker's local coordinates, before its existing
      // transform, so it flips in place wherever it sits on screen.
      sticker.matrix.preScale(-1.0f, 1.0f, view.flipCenter.x, view.flipCenter.y)
      // The flag toggles, so a second flip restores the original state.
      sticker.flipped = sticker.flipped.not()
      view.stickerViewListener?.onStickerFlipped()
      view.invalidate()
    }
  }

  companion object {
    @JvmStatic
    fun createDefaultRecycler(): CompletableDeferred<Any?> {
      return CompletableDeferred<Any?>(null)
    }

    @JvmStatic
    fun <T> Flow<T>.asSafeFlow(): Flow<T> {
      // A StateFlow already never emits two equal values in a row, so it is returned as is.
      if (this is StateFlow<*>) return this
      // Reused when it already is distinct with the default key selector and comparison.
      return distinctUntilChanged()
    }

    /**
     * first() throws NoSuchElementException if the flow completes without emitting.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> Flow<T>.firstElement(): T = first()

    /**
     * A StateFlow never completes, so this suspends until some value, starting with the current
     * one, satisfies the predicate.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> StateFlow<T>.firstMatchingElement(predicate: suspend (T) -> Boolean): T = first(predicate)

    /**
     * The identity hash ignores any overridden hashCode, so two equal objects usually give
     * different strings.
     */
    @JvmStatic
    fun Any.hexIdentityHash(): String = Integer.toHexString(System.identityHashCode(this))

    @JvmStatic
    fun Long.roundDelay(): Long {
      // A negative delay becomes 0.
      if (this < 0L) return 0L

      // Round down to a step that grows with the value; from 50000 on the result is fixed
      return when {
        // For example, 1234 falls in the 1000 to 1999 band with step 200, giving 1200, and 99
        // gives 80.
        this < 100L -> 20L
        this < 1000L -> 100L
        this < 2000L -> 200L
        this < 5000L -> 500L
        this < 10000L -> 1000L
        this < 20000L -> 2000L
        // From 50000 upward, the else branch returns 50000 directly and skips the division.
        this < 50000L -> 5000L
        else -> return 50000L
      }.let { roundingDelta -> (this / roundingDelta) * roundingDelta }
    }

    @JvmStatic
    fun Continuation<*>.coroutineToString(): String {
      // A DispatchedContinuation's own string is returned without the identity hash.
      if (this is kotlinx.coroutines.internal.DispatchedContinuation<*>) return toString()

      // Fall back to the class name when toString() itself fails
      return runCatching {
        "${toString()}@${hexIdentityHash()}"
      }
      .getOrElse {
        "${this::class.java.name}@${hexIdentityHash()}"
      }
    }

    // Writes the field header with a placeholder length and returns where the payload starts
    @JvmStatic
    fun beginObjectHeader(parcel: Parcel, fieldId: Int): Int {
      // The field id sits in the low bits and the high 16 bits are all set, unlike writeHeader,
      // which puts a size there. The next int holds the length placeholder.
      parcel.writeInt(-65536 or fieldId)
      parcel.writeInt(0)
      // The caller must pass this payload start position to finishWrite.
      return parcel.dataPosition()
    }

    // Patches the payload length into the header written by beginObjectHeader
    @JvmStatic
    fun finishWrite(parcel: Parcel, startPosition: Int) {
      val currentPosition = parcel.dataPosition()
      // The length slot is the int just before the payload. For example, a header at 0 to 8 and a
      // payload ending at 20 writes 12 at position 4, then resumes at 20.
      parcel.setDataPosition(startPosition - 4)
      parcel.writeInt(currentPosition - startPosition)
      parcel.setDataPosition(currentPosition)
    }

    @JvmStatic
    fun writeHeader(parcel: Parcel, fieldId: Int, requiredSize: Int) {
      // The size occupies the high 16 bits. The null-marker callers pass 0, so only the field id
      // remains.
      parcel.writeInt(fieldId or (requiredSize shl 16))
    }

    @JvmStatic
    fun writeParcelable(parcel: Parcel, fieldId: Int, value: Parcelable?, parcelableFlags: Int, withNPE: Boolean) {
      // With withNPE, a null value still leaves a zero-size header. Without it, the field is
      // simply absent.
      if (value == null) {
        if (withNPE) {
          writeHeader(parcel, fieldId, 0)
        }
        return
      }
      val offset = beginObjectHeader(parcel, fieldId)
      value.writeToParcel(parcel, parcelableFlags)
      finishWrite(parcel, offset)
    }

    @JvmStatic
    fun writeBundle(parcel: Parcel, fieldId: Int, bundle: Bundle?) {
      // A null bundle writes nothing, with no header at all.
      if (bundle == null) return
      val index = beginObjectHeader(parcel, fieldId)
      parcel.writeBundle(bundle)
      finishWrite(parcel, index)
    }

    @JvmStatic
    fun writeString(parcel: Parcel, fieldId: Int, value: String?, withNPE: Boolean) {
      if (value == null) {
        if (withNPE) {
          writeHeader(parcel, fieldId, 0)
        }
        return
      }
      val offset = beginObjectHeader(parcel, fieldId)
      parcel.writeString(value)
      finishWrite(parcel, offset)
    }

    @JvmStatic
    fun writeBinder(parcel: Parcel, fieldId: Int, value: IBinder?) {
      // A null binder leaves the field absent.
      if (value == null) return
      val offset = beginObjectHeader(parcel, fieldId)
      parcel.writeStrongBinder(value)
      finishWrite(parcel, offset)
    }

    @JvmStatic
    fun writeByteArray(parcel: Parcel, fieldId: Int, value: ByteArray?, withNPE: Boolean) {
      if (value == null) {
        if (withNPE) {
          writeHeader(parcel, fieldId, 0)
        }
        return
      }
      val offset = beginObjectHeader(parcel, fieldId)
      parcel.writeByteArray(value)
      finishWrite(parcel, offset)
    }

    @JvmStatic
    fun appendPlaceholders(sb: StringBuilder, size: Int) {
      // For example, a size of 3 appends "?,?,?" with no trailing comma. A size of 0 or less
      // appends nothing.
      if (size <= 0) return
      val array = ArrayList<String>(size)
      var i = 0
      while (i < size) {
        array.add("?")
        i = i + 1
      }
      val placeholders = array.joinToString(",")
      sb.append(placeholders)
    }

    @JvmStatic
    fun notifyPoolingContainers(view: View) {
      // The view and every descendant release their listeners, last to first; the holder class is
      // the library's own, so its public call does this.
      view.callPoolingContainerOnRelease()
    }

    @JvmStatic
    fun cancelJob(context: CoroutineContext, exception: CancellationException?) {
      // If the context has no Job, nothing happens.
      context[Job]?.also { holder -> holder.cancel(exception) }
    }

    @JvmStatic
    fun createEmptyHolder(): CompletableJob {
      // The job has no parent, so it is not cancelled along with any other job.
      return Job(null)
    }

    @JvmStatic
    fun MaxAd.toAdRevenueBundle(): Bundle {
      // Any precision string other than the three listed maps to 0.
      val precision = when (revenuePrecision) {
        "exact" -> 3
        "estimated" -> 1
        "publisher_defined" -> 2
        else -> 0
      }
      return bundleOf(
        "valuemicros" to (1000000 * revenue).toLong(),
        "value" to revenue.toFloat(),
        "currency" to "USD",
        "precision" to precision,
        "adunitid" to adUnitId,
        "mediation" to "applovin",
        "ad_format" to format.label,
        "network" to (networkName ?: "unknown")
      )
    }

    @JvmStatic
    fun writeParcelableList(parcel: Parcel, fieldId: Int, value: List<Parcelable?>?, withNPE: Boolean) {
      if (value == null) {
        if (withNPE) {
          writeHeader(parcel, fieldId, 0)
        }
        return
      }
      val offset = beginObjectHeader(parcel, fieldId)
      val size = value.size
      // The count comes first. Each entry is then either 0 for null, or its byte length followed
      // by its bytes.
      parcel.writeInt(size)
      for (j in value.indices) {
        val item = value[j]
        if (item == null) {
          parcel.writeInt(0)
        } else {
          // The marker slot is overwritten with the item's length once it is written
          val headerPosition = parcel.dataPosition()
          parcel.writeInt(1)
          val startPosition = parcel.dataPosition()
          // The list items are written with flags 0, while writeParcelableArray passes
          // parcelableFlags through.
          item.writeToParcel(parcel, 0)
          val endPosition = parcel.dataPosition()
          parcel.setDataPosition(headerPosition)
          parcel.writeInt(endPosition - startPosition)
          parcel.setDataPosition(endPosition)
        }
      }
      finishWrite(parcel, offset)
    }

    @JvmStatic
    fun writeStringList(parcel: Parcel, fieldId: Int, value: List<String?>?) {
      // A null list writes nothing.
      if (value == null) return
      val offset = beginObjectHeader(parcel, fieldId)
      parcel.writeStringList(value)
      finishWrite(parcel, offset)
    }

    @JvmStatic
    fun writeParcelableArray(parcel: Parcel, fieldId: Int, value: Array<out Parcelable?>?, parcelableFlags: Int) {
      if (value == null) return
      val offset = beginObjectHeader(parcel, fieldId)
      val size = value.size
      parcel.writeInt(size)
      for (j in value.indices) {
        val item = value[j]
        if (item == null) {
          parcel.writeInt(0)
        } else {
          // The marker slot is overwritten with the item's length once it is written
          val headerPosition = parcel.dataPosition()
          parcel.writeInt(1)
          val startPosition = parcel.dataPosition()
          item.writeToParcel(parcel, parcelableFlags)
          val endPosition = parcel.dataPosition()
          parcel.setDataPosition(headerPosition)
          parcel.writeInt(endPosition - startPosition)
          parcel.setDataPosition(endPosition)
        }
      }
      finishWrite(parcel, offset)
    }

    @JvmStatic
    fun writeStringArray(parcel: Parcel, fieldId: Int, value: Array<out String?>?) {
      // A null array writes nothing.
      if (value == null) return
      val offset = beginObjectHeader(parcel, fieldId)
      parcel.writeStringArray(value)
      finishWrite(parcel, offset)
    }

    // Scrambles a hash code with the Murmur3 mixing constants
    @JvmStatic
    fun smear(hashCode: Int): Int {
      // The steps are: multiply, keep the low 32 bits, rotate left by 15, multiply again, and keep
      // the low 32 bits again.
      return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
    }
  }
}
