package text.codec

import androidx.annotation.CheckResult
import com.cioccarellia.ksprefs.KsPrefs

@CheckResult
fun ByteArray.decode(): String {
  // Falls back to the default charset when the configured one is not available yet
  val charset = try {
    KsPrefs.b_2.a().b
  } catch (e: UninitializedPropertyAccessException) {
    n5.a_2.a
  }
  // StringEncoder resolves the charset the same way, so encoding and decoding round-trip.
  return toString(charset)
}
