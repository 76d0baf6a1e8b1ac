package com.lansadex.lib_base.recycler

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

// Fixed app key (16 bytes, AES-128): everything this app stores with encrypt() reads back with it.
private val secretKey = SecretKeySpec("LibBaseAesKey#16".toByteArray(), "AES")

/**
 * AES, then Base64 (no line breaks).
 */
fun String.encrypt(): String {
    val cipher = Cipher.getInstance(TRANSFORMATION)
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
    // NO_WRAP keeps the result on one line, and decrypt must decode it with the same flag.
    return Base64.encodeToString(cipher.doFinal(toByteArray()), Base64.NO_WRAP)
}

/**
 * Reverses encrypt(); an empty string (an unset value) stays empty.
 */
fun String.decrypt(): String {
    // Input that is not Base64 of this cipher's output throws from decode or from doFinal.
    if (isEmpty()) return ""
    val cipher = Cipher.getInstance(TRANSFORMATION)
    cipher.init(Cipher.DECRYPT_MODE, secretKey)
    // Both directions use UTF-8, Kotlin's default for toByteArray and for String(bytes).
    return String(cipher.doFinal(Base64.decode(this, Base64.NO_WRAP)))
}

fun String.copyToClipboard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", this))
}
