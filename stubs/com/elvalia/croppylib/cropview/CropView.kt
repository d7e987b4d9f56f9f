// Stand-in for com.elvalia.croppylib.cropview.CropView of the renamed Croppy library (not served):
// shows the bitmap fitted in the view under a crop frame that is moved by dragging inside it and
// resized by dragging a corner, optionally at a fixed aspect ratio; gives the framed part back.
package com.elvalia.croppylib.cropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * Keeps the crop frame in bitmap pixels and draws it through a matrix that fits the bitmap,
 * centred, into the padded view; the inverse matrix turns each touch back into bitmap pixels,
 * clamped to the bitmap. A press within 24 dp of a corner resizes around the opposite corner, a
 * press inside the frame moves it, and any other press is declined, so this view gets no more of
 * that gesture. Setting the bitmap resets the frame to the whole image, or to the largest centred
 * frame of the ratio when one above 0 is set; setting a ratio above 0 recentres it the same way,
 * and moves and resizes keep it inside the bitmap.
 */
class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** Called with the crop frame in bitmap pixels whenever it changes. */
    var onCropRectChanged: ((RectF) -> Unit)? = null

    private var bitmap: Bitmap? = null
    private val cropRect = RectF()
    private val imageMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private var aspectRatio = 0f
    private var dragMode = NONE
    private var lastX = 0f
    private var lastY = 0f

    private val density = resources.displayMetrics.density
    private val touchRadius = 24 * density
    private val dimPaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * density
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        cropRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        fitAspectRatio()
        updateMatrix()
    }

    /** width / height of the frame; 0 leaves it free. */
    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
        fitAspectRatio()
        invalidate()
    }

    fun getCroppedBitmap(): Bitmap? {
        val b = bitmap ?: return null
        val left = cropRect.left.toInt().coerceIn(0, b.width - 1)
        val top = cropRect.top.toInt().coerceIn(0, b.height - 1)
        val width = cropRect.width().toInt().coerceIn(1, b.width - left)
        val height = cropRect.height().toInt().coerceIn(1, b.height - top)
        return Bitmap.createBitmap(b, left, top, width, height)
    }

    // Largest frame of the ratio, centred in the bitmap.
    private fun fitAspectRatio() {
        val b = bitmap ?: return
        if (aspectRatio > 0f) {
            var w = b.width.toFloat()
            var h = w / aspectRatio
            if (h > b.height) {
                h = b.height.toFloat()
                w = h * aspectRatio
            }
            val left = (b.width - w) / 2
            val top = (b.height - h) / 2
            cropRect.set(left, top, left + w, top + h)
        }
        onCropRectChanged?.invoke(RectF(cropRect))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    private fun updateMatrix() {
        val b = bitmap ?: return
        val area = RectF(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
        )
        imageMatrix.setRectToRect(
            RectF(0f, 0f, b.width.toFloat(), b.height.toFloat()), area, Matrix.ScaleToFit.CENTER
        )
        imageMatrix.invert(inverseMatrix)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val b = bitmap ?: return
        canvas.drawBitmap(b, imageMatrix, null)
        val image = RectF(0f, 0f, b.width.toFloat(), b.height.toFloat()).also { imageMatrix.mapRect(it) }
        val frame = RectF(cropRect).also { imageMatrix.mapRect(it) }
        canvas.drawRect(image.left, image.top, image.right, frame.top, dimPaint)
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, dimPaint)
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, dimPaint)
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, dimPaint)
        canvas.drawRect(frame, framePaint)
        for (corner in 0..3) {
            canvas.drawCircle(cornerX(frame, corner), cornerY(frame, corner), 6 * density, handlePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val b = bitmap ?: return false
        val point = floatArrayOf(event.x, event.y)
        inverseMatrix.mapPoints(point)
        val x = point[0].coerceIn(0f, b.width.toFloat())
        val y = point[1].coerceIn(0f, b.height.toFloat())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val frame = RectF(cropRect).also { imageMatrix.mapRect(it) }
                dragMode = (0..3).firstOrNull {
                    hypot(cornerX(frame, it) - event.x, cornerY(frame, it) - event.y) <= touchRadius
                } ?: if (frame.contains(event.x, event.y)) MOVE else NONE
                if (dragMode == NONE) return false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragMode == MOVE) {
                    cropRect.offset(
                        (x - lastX).coerceIn(-cropRect.left, b.width - cropRect.right),
                        (y - lastY).coerceIn(-cropRect.top, b.height - cropRect.bottom)
                    )
                } else if (dragMode != NONE) {
                    resize(b, dragMode, x, y)
                }
                onCropRectChanged?.invoke(RectF(cropRect))
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragMode = NONE
        }
        lastX = x
        lastY = y
        return true
    }

    // Moves one corner (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left) to x/y while the
    // opposite corner stays.
    private fun resize(b: Bitmap, corner: Int, x: Float, y: Float) {
        val leftSide = corner == 0 || corner == 3
        val topSide = corner == 0 || corner == 1
        val anchorX = if (leftSide) cropRect.right else cropRect.left
        val anchorY = if (topSide) cropRect.bottom else cropRect.top
        val maxW = if (leftSide) anchorX else b.width - anchorX
        val maxH = if (topSide) anchorY else b.height - anchorY
        val minSize = MIN_SIZE / imageScale()
        var w = (if (leftSide) anchorX - x else x - anchorX).coerceIn(min(minSize, maxW), maxW)
        var h = (if (topSide) anchorY - y else y - anchorY).coerceIn(min(minSize, maxH), maxH)
        if (aspectRatio > 0f) {
            w = min(max(w, h * aspectRatio), min(maxW, maxH * aspectRatio))
            h = w / aspectRatio
        }
        val left = if (leftSide) anchorX - w else anchorX
        val top = if (topSide) anchorY - h else anchorY
        cropRect.set(left, top, left + w, top + h)
    }

    private fun imageScale(): Float {
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        return if (values[Matrix.MSCALE_X] > 0f) values[Matrix.MSCALE_X] else 1f
    }

    private fun cornerX(r: RectF, corner: Int) = if (corner == 0 || corner == 3) r.left else r.right

    private fun cornerY(r: RectF, corner: Int) = if (corner == 0 || corner == 1) r.top else r.bottom

    private companion object {
        const val NONE = -1
        const val MOVE = 4
        const val MIN_SIZE = 48f
    }
}
