/*
 * Extension helpers on String for cleaning text (quotes, native digits, initials), simple input
 * checks, phone validation through libphonenumber, and mapping social links or names to account
 * types and icons. Each helper is stateless. Most have a @JvmName twin so Java code can call them
 * statically. getBitmapFromURL is the one helper that does blocking network I/O.
 */
package com.hello.callerid.application.extinsions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Patterns
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.hello.callerid.R
import com.hello.callerid.ui.editProfile.SocialAccount
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/*
*Function is use to return String Without Double-Quotes
* */
fun String.removeDoubleOuts(): String {
    // Strings shorter than 3 chars are returned untrimmed and unchanged, so "\"\"" stays as two
    // quote marks.
    if (this.isEmpty() || this.length < 3) return this
    val value = if (this.first().toString() == "\"" && this.last().toString() == "\"") {
        // This removes every double quote, inner ones too, once both ends are quotes: "\"a
        // \"b\"\"" becomes "a b".
        this.replace("\"", "")
    } else this
    // The trim applies whether or not quotes were removed.
    return value.trim()
}

@JvmName("removeDoubleOutsOf")
fun removeDoubleOuts(text: String): String = text.removeDoubleOuts()


//====================================================================
// Extension functions for string conversion

/**
 * Will return this string with arabic and persian numeric characters
 * replaced by their latin digits; all other characters stay as they are.
 */
fun String.toNumericString(): String {
    val builder = CharArray(this.length)
    this.forEachIndexed { index, char ->
        val staticChar = when (char.toInt()) {
            in 1632..1641 -> {
                // The range U+0660..U+0669 (Arabic-Indic digits) shifts down to '0'..'9': 1632 -
                // 1584 = 48, which is '0'.
                char - 1584
            } // Number range for arabic numeric characters
            in 1776..1785 -> {
                // The range U+06F0..U+06F9 shifts the same way: 1781 - 1728 = 53, which is '5'.
                char - 1728
            } // Number range for persian numeric characters
            else -> {
                char
            }
        }
        builder[index] = staticChar
    }
    return String(builder)

}

@JvmName("toNumericStringOf")
fun toNumericString(text: String): String = text.toNumericString()

/**
 * An empty string gives true. Whitespace is allowed, while digits and punctuation give false.
 */
fun String.isAlpha(): Boolean {
    for (ch in this) {
        if (!Character.isLetter(ch) && !ch.isWhitespace()) return false
    }
    return true
}


// arabic to english
fun String.arabicNumbersToEnglish(): String {
    // This maps only the U+06F0..U+06F9 digits. U+0660..U+0669 characters pass through unchanged,
    // unlike toNumericString.
    var english = ""
    for (it in this) {
        when (it) {
            '\u06f0' -> english += '0'
            '\u06f1' -> english += '1'
            '\u06f2' -> english += '2'
            '\u06f3' -> english += '3'
            '\u06f4' -> english += '4'
            '\u06f5' -> english += '5'
            '\u06f6' -> english += '6'
            '\u06f7' -> english += '7'
            '\u06f8' -> english += '8'
            '\u06f9' -> english += '9'
            else -> english += it
        }
    }
    return english
}

/**
 * This blocks while it downloads, so it must run off Android's main thread. It returns null for
 * null or empty input, on IOException, or when the bytes don't decode as an image.
 */
fun getBitmapFromURL(src: String?): Bitmap? {
    return if (src == null || src.isEmpty())
        null
    else try {
        val url = URL(src)
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            input.use { BitmapFactory.decodeStream(it) }
        } finally {
            // The finally block releases the connection even when reading or decoding throws.
            connection.disconnect()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Substring checks run in order and the first hit wins. So any text containing "fb.com" is treated
 * as Facebook.
 */
fun String.getSocialAccountType(): SocialAccount {
    if (this.contains("facebook.com") || this.contains("fb.com"))
        return SocialAccount.FACEBOOK
    else if (this.contains("instagram.com"))
        return SocialAccount.INSTAGRAM
    else if (this.contains("twitter.com"))
        return SocialAccount.TWITTER
    else if (this.contains("linkedin.com"))
        return SocialAccount.LINKEDIN
    else if (this.contains("pin.it"))
        return SocialAccount.PINTEREST
    else if (this.contains("tiktok.com"))
        return SocialAccount.TIKTOK
    else if (this.contains("youtube.com"))
        return SocialAccount.YOUTUBE
    else if (this.contains("snapchat.com"))
        return SocialAccount.SNAPCHAT
    else if (this.contains("behance.com"))
        return SocialAccount.BEHANCE
    // Any string that matches none of the domains, including an empty one, falls back to FACEBOOK.
    return SocialAccount.FACEBOOK
}

fun String.getSocialIconFromSocialName(): Int {
    // The comparison ignores case, so "facebook" and "Facebook" both resolve.
    if (this.equals("FACEBOOK", true))
        return R.drawable.facebook
    else if (this.equals("TWITTER", true))
        return R.drawable.twitter
    else if (this.equals("INSTAGRAM", true))
        return R.drawable.instagram
    else if (this.equals("LINKEDIN", true))
        return R.drawable.linkedin
    else if (this.equals("PINTEREST", true))
        return R.drawable.pinterest
    else if (this.equals("BEHANCE", true))
        return R.drawable.behance
    else if (this.equals("YOUTUBE", true))
        return R.drawable.youtube
    else if (this.equals("TIKTOK", true))
        return R.drawable.tiktok
    else if (this.equals("SNAPCHAT", true))
        return R.drawable.snapchat
    // An unknown name returns 0, which is not a valid drawable id.
    return 0
}

@JvmName("getSocialIconFromSocialNameOf")
fun getSocialIconFromSocialName(socialName: String): Int = socialName.getSocialIconFromSocialName()

fun String.isMatch(retryPassword: String): Boolean {
    // The check is exact and case-sensitive.
    return this.contentEquals(retryPassword)
}

fun String.isValidMobileNumber(countryCode: String): Boolean {
    // The whole string must match Android's generic Patterns.PHONE regex.
    return Patterns.PHONE.matcher(this).matches()
}

@JvmName("isValidMobileNumberOf")
fun isValidMobileNumber(number: String, countryCode: String): Boolean = number.isValidMobileNumber(countryCode)

/** Check is valid name or not. only check the length greater than 1*/
fun String.isValidName(): Boolean {
    return this.length > 1
}

/** Check string is not empty and longer than 3 characters*/
fun String.isValid(): Boolean {
    return this.isNotEmpty() && this.length > 3
}

fun String.firstTwo(): String {
    var letter1 = this
    try {
        val shortName: String
        val par = this
        // Runs of whitespace collapse to one space, so "  Ann   Lee Roy" becomes "Ann Lee Roy",
        // and the result is "AL".
        val nname = par.trim().replace("\\s+".toRegex(), " ")
        val names = nname.split(" ")
        if (names.size > 1)
            // Only the first two words count; a single word yields just its first letter.
            shortName = "" + names.first()[0] + names[1][0]
        else
            shortName = "" + names.first()[0]

        letter1 = shortName
    } catch (ee: StringIndexOutOfBoundsException) {

    }

    // For empty or blank input, names.first() is "", so [0] throws and the original string is
    // returned.
    return letter1 as String
}

@JvmName("firstTwoOf")
fun firstTwo(text: String): String = text.firstTwo()

fun String.isValidPassword(): Boolean {
    return this.length >= 6
}

fun String.isValidEmailAddress(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isValidUrl(): Boolean {
    return Patterns.WEB_URL.matcher(this).matches()
}


/**
 * countryCode is a numeric calling code, for example "44", which maps to region "GB". A
 * non-numeric code throws NumberFormatException from toInt, which is not caught here.
 */
fun String.validateUsingLinenumber(countryCode: String): Boolean {
    val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    val region1: String = phoneUtil.getRegionCodeForCountryCode(countryCode.toInt())

    val phone: Phonenumber.PhoneNumber?
    try {

        // libphonenumber returns region "ZZ" for unknown calling codes. Parsing then succeeds only
        // for numbers written with a leading +.
        phone = phoneUtil.parse(this, region1.uppercase())
        // The number must fit the region's length and prefix rules, not just parse.
        return phoneUtil.isValidNumber(phone)

    } catch (e: NumberParseException) {
        return false
    }

}
