/*
 * Top-level Android helpers for picking files and for turning URIs, bitmaps and strings into
 * names, paths, MIME types, files and media durations. Several helpers query a ContentResolver,
 * read only the first row and close the cursor. Others sort a Uri by scheme or authority so a
 * caller can choose which lookup to use. getMimeType relies on getExtension keeping the leading
 * dot, because it strips that first character before asking MimeTypeMap. Each duration helper
 * creates its own MediaPlayer and releases it before returning.
 */
package com.hello.callerid.application.extinsions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Builds a GET_CONTENT request limited to openable items of the given MIME type and wraps it in a
 * chooser with the given title; the caller must start it for a result.
 */
fun onBrowseFile(fileType: String, title: String): Intent {
    val chooseFile = Intent(Intent.ACTION_GET_CONTENT)
    chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
    chooseFile.type = fileType
    return Intent.createChooser(chooseFile, title)
}


@SuppressLint("Recycle")
fun Activity.getFileName(uri: Uri, myFile: File): String {
    // Stays "" for any scheme other than content or file, and for a content query that returns no
    // row.
    var name = ""

    if (uri.toString().startsWith("content://")) {
        var cursor: Cursor? = null
        try {
            cursor = this.contentResolver.query(uri, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        } finally {
            cursor?.close()
        }
    } else if (uri.toString().startsWith("file://")) {
        // For file URIs the name comes from the passed File, not from the uri, so the caller must
        // pass a File for the same item.
        name = myFile.name
    }
    return name
}

@SuppressLint("ObsoleteSdkInt")
fun isAboveKitkat(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
}

fun Context.isDocumentUri(uri: Uri): Boolean {
    // The version check runs first, so DocumentsContract.isDocumentUri is only reached on KITKAT
    // or later.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(this, uri)
}

fun Uri.isContentUri(): Boolean {
    return "content".equals(scheme, ignoreCase = true)
}

fun isLocal(url: String?): Boolean {
    return url != null && !url.startsWith("http://") && !url.startsWith("https://")
}

fun String.isMediaDoc(): Boolean {
    return "com.android.providers.media.documents".equals(this, ignoreCase = true)
}

fun String.isDownloadDoc(): Boolean {
    return "com.android.providers.downloads.documents".equals(this, ignoreCase = true)
}

fun String.isExternalStorageDoc(): Boolean {
    return "com.android.externalstorage.documents".equals(this, ignoreCase = true)
}

fun String.isGooglePhotoDoc(): Boolean {
    return "com.google.android.apps.photos.content".equals(this, ignoreCase = true)
}

fun Uri.isMediaUri(): Boolean {
    // A null authority stays null after lowercasing and so gives false.
    val authority = authority
    val uriAuthority = authority?.lowercase()
    return "media" == uriAuthority
}

fun Uri.isFileUri(): Boolean {
    return "file".equals(scheme, ignoreCase = true)
}

@SuppressLint("Recycle")
fun getImageRealPath(contentResolver: ContentResolver, uri: Uri, whereClause: String?): String {
    var ret = ""
    // whereClause is passed as the selection with no arguments, and only the first matching row is
    // read.
    val cursor = contentResolver.query(uri, null, whereClause, null, null)
    if (cursor != null && cursor.moveToFirst()) {
        val idx: Int
        // The column is chosen by comparing the whole uri with the three MediaStore external
        // collection URIs; any other uri, such as a single item's uri, falls back to the "_data"
        // column.
        if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
            idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        } else if (uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) {
            idx = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA)
        } else if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) {
            idx = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA)
        } else {
            idx = cursor.getColumnIndex("_data")
        }
        ret = cursor.getString(idx)
    }
    cursor?.close()
    return ret
}

fun getUri(file: File?): Uri? {
    var uri: Uri? = null
    if (file != null) {
        uri = Uri.fromFile(file)
    }
    return uri
}

fun getMimeType(file: File?): String {

    val extension = getExtension(file?.name)

    if (!extension.isNullOrEmpty()) {
        // For "song.mp3", getExtension gives ".mp3" and substring(1) passes "mp3". An unknown
        // extension, or a name with no dot, gives application/octet-stream.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1)) ?: "application/octet-stream"
    }

    return "application/octet-stream"
}

fun getExtension(uri: String?): String? {
    if (uri == null) {
        return null
    }

    // This splits at the last dot, so "photo.2024.05.jpg" gives ".jpg". A name with no dot gives "",
    // and null input gives null.
    val dot = uri.lastIndexOf(".")
    return if (dot >= 0) {
        uri.substring(dot)
    } else {
        // No extension.
        ""
    }
}


fun Context.getRootDirPath(): String {
    return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        // When external storage is mounted, the first external cache dir is used; otherwise the
        // internal cache dir is used.
        val file = ContextCompat.getExternalCacheDirs(applicationContext)[0]
        file.absolutePath
    } else {
        applicationContext.cacheDir.absolutePath
    }

}

/**
 * Returns the file extension of this path, starting at the dot, or "" when it has no dot.
 *
 * @return the file extension
 */
fun String.getFileExtension(): String {
    // This cuts from the last dot, so "a.b.c" gives ".c".
    return if (lastIndexOf(".") >= 0) substring(lastIndexOf(".")) else ""
}


@Throws(IOException::class)
fun Context.bitmapToFile(name: String, bmap: Bitmap): File {
    //imagin path name
    val filesDir = externalCacheDir


    // The file goes into externalCacheDir, and the !! throws when that directory is null.
    val pictureFile = File(filesDir!!.absolutePath  + "/" + name)

    // If the file already exists, createNewFile leaves it in place, and the FileOutputStream below
    // then overwrites its contents.
    pictureFile.createNewFile()

    //Convert bitmap to byte array
    val bos = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect.
    bmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
    val bitmapData = bos.toByteArray()

    //write the bytes in file
    val fos = FileOutputStream(pictureFile)
    fos.write(bitmapData)

    fos.flush()
    fos.close()

    return pictureFile
}


fun Bitmap.getImageUri(context: Context): Uri {
    val bytes = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    // insertImage stores the bitmap in MediaStore with the title "image" and returns a content uri
    // string, which is parsed here.
    val path = MediaStore.Images.Media.insertImage(context.contentResolver, this, "image", null)
    return Uri.parse(path)
}


@SuppressLint("Recycle")
fun Context.getRealImagePathFromURI(contentURI: Uri): String {
    val cursor = this.contentResolver.query(contentURI, null, null, null, null)
    // With no cursor, no row or no DATA column, the uri's own path is returned instead; the !!
    // throws when that path is null.
    return if (cursor == null) {
        contentURI.path!!
    } else {
        try {
            val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            if (cursor.moveToFirst() && index >= 0) cursor.getString(index) else contentURI.path!!
        } finally {
            cursor.close()
        }
    }
}

// Duration in milliseconds
fun String.getFileDuration(context: Context): Long {
    val mediaPlayer = MediaPlayer.create(context, Uri.parse(this))
    // MediaPlayer.create returns null when the source cannot be prepared, so the duration falls
    // back to 0.
    val duration = mediaPlayer?.duration?.toLong() ?: 0
    mediaPlayer?.release()
    return duration
}


fun String.milSecondsToSeconds(context: Context): String {
    val mediaPlayer = MediaPlayer.create(context, Uri.parse(this))

    val durationInMS = mediaPlayer?.duration?.toLong() ?: 0
    mediaPlayer?.release()
    // toSeconds truncates, so 2999 ms gives "2".
    return TimeUnit.MILLISECONDS.toSeconds(durationInMS).toString()

}


fun createFile(path: String, data: String): File? {
    return try {
        val myFile = File(path)
        // An existing file is kept, and FileOutputStream(path) truncates it before the bytes of
        // data are written.
        if (!myFile.exists())
            myFile.createNewFile()
        val fOut = FileOutputStream(path)
        val myOutWriter = data.toByteArray()

        fOut.write(myOutWriter)
        fOut.close()
        myFile
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

fun fileExists(path: File, filename: String): Boolean {
    // Resolves filename under path; this is also true when that name is a directory.
    val file = File(path, filename)
    return file.exists()
}
