package encryptedprefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.cioccarellia.ksprefs.KsPrefs

@SuppressLint("CommitPrefEdits")
class EncryptedPrefs(prefsName: String, context: Context) {
    val preferences: SharedPreferences
    val encryptor: r5.a_2

    init {
        // Any UninitializedPropertyAccessException thrown while opening the file is rethrown as
        // IllegalStateException, so callers see only that one type. The file name is the given name
        // prefixed with "ksp_".
        preferences = try {
            context.getSharedPreferences("ksp_$prefsName", KsPrefs.b_2.a().a)
        } catch (e: UninitializedPropertyAccessException) {
            throw IllegalStateException("Could not get SharedPreferences instance")
        }

        // Only the e_2 and c_2 cases produce an encryptor. The c_2 case passes its own a value to
        // s5.a_2.
        encryptor = when (val encryptor = q5.a_2.a) {
            is k5.a_2.e_2 -> {
                t5.a_2()
            }
            is k5.a_2.c_2 -> {
                s5.a_2(encryptor.a)
            }
            // key-based types always fail at this point
            is k5.a_2.b_2 -> {
                throw NullPointerException("\$this\$toSymmetricKey")
            }
            is k5.a_2.a_3 -> {
                throw NullPointerException("\$this\$toSymmetricKey")
            }
            is k5.a_2.d_2 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    throw NullPointerException()
                } else {
                    throw NullPointerException("alias")
                }
            }
        }
    }
}
