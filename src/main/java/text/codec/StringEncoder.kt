package text.codec

import androidx.annotation.CheckResult
import com.cioccarellia.ksprefs.KsPrefs

@CheckResult
fun String.encode(): ByteArray {
  // Falls back to the default charset when the configured one is not available yet
  val charset = try {
    KsPrefs.b_2.a().b
  } catch (e: UninitializedPropertyAccessException) {
    n5.a_2.a
  }
  // Uses the same charset lookup as ByteDecoder, so the bytes decode back.
  return toByteArray(charset)
}
