// Stand-in for the crop screen of the renamed Croppy library (not served), on the library's own
// data-binding classes: loads the picked image, lets the user frame part of it (free or at an aspect
// ratio), and on apply writes that part to a JPEG file in the cache whose file Uri is the result's data.
package com.elvalia.croppylib.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.croppylib.databinding.ActivityCroppyBinding
import com.elvalia.croppylib.databinding.FragmentImageCropBinding
import com.elvalia.croppylib.state.CropFragmentViewState
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

class CroppyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCroppyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val crop = FragmentImageCropBinding.inflate(layoutInflater, binding.containerCroppy, false)
        binding.containerCroppy.addView(crop.root)

        val bitmap = intent.getParcelableExtra<Uri>(EXTRA_SOURCE_URI)?.let { decode(it) }
        if (bitmap == null) {
            finish()
            return
        }
        crop.cropView.onCropRectChanged = { rect ->
            crop.viewState = CropFragmentViewState(rect.width().toInt(), rect.height().toInt())
        }
        crop.cropView.setBitmap(bitmap)
        crop.recyclerViewAspectRatios.setOnItemSelectedListener { ratio ->
            crop.cropView.setAspectRatio(ratio)
        }
        crop.imageViewCancel.setOnClickListener { finish() }
        crop.imageViewApply.setOnClickListener {
            val cropped = crop.cropView.getCroppedBitmap() ?: return@setOnClickListener
            val dir = File(cacheDir, "croppy").apply { mkdirs() }
            val file = File(dir, "cropped_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            finish()
        }
    }

    // Decodes at most MAX_SIZE pixels on the longer side.
    private fun decode(uri: Uri): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIZE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    companion object {
        const val EXTRA_SOURCE_URI = "croppy_source_uri"
        private const val MAX_SIZE = 2048
    }
}
