/*
 * Draws a LaTeX, table or image item as an inline bitmap inside a LatexTextView. Its size comes
 * from a scale factor that is computed lazily on first use and then fixed. getSize reports that
 * width and reshapes the line's font metrics so the image sits centered on the line. The first
 * draw starts a Glide bitmap load into a LatexSpanTarget, which hands the result back through
 * onBitmapLoaded; until then draw paints nothing but keeps the space. The view is held weakly, so
 * the span does not keep it alive.
 */
package com.allalix.latex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import kotlin.math.sqrt

class LatexImageSpan(private val latex: Latex, textView: LatexTextView) : ReplacementSpan() {

    private val textViewRef = WeakReference(textView)

    private val density = contextDensity(textView.context)

    /**
     * Base scale for LATEX and TABLE is one sixtieth of the text size; for example, 48 px text
     * gives 0.8.
     */
    private val unitSize = textView.textSize / 60

    /**
     * Computed once, on first access, so it uses the TextView width at that moment. A width of 0
     * means no width clamp, and the result is never recomputed. Any other type throws.
     */
    val scaleFactor: Float by lazy {
        when (latex.type) {
            LatexType.LATEX, LatexType.TABLE -> clampToWidth(unitSize, getTextView()?.width ?: 0)
            LatexType.IMAGE -> clampScale(density, getTextView()?.width ?: 0)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Never below 1 pixel, so a tiny item still takes space.
     */
    val spanWidth: Int by lazy {
        val width = scaleFactor * latex.width
        if (width < 1) 1 else width.roundToInt()
    }

    val spanHeight: Int by lazy {
        val height = scaleFactor * latex.height
        if (height < 1) 1 else height.roundToInt()
    }

    private var drawable: Drawable? = null

    private val paint = Paint()

    private var target: LatexSpanTarget? = null

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val image = drawable
        if (image != null) {
            with(canvas) {
                save()
                val fm = paint.fontMetricsInt
                val transY = y + fm.descent
                // transY is the text bottom. Moving up by half the text height reaches the text
                // center, and moving up by half of spanHeight from there gives the image top.
                val yOffset = transY - (fm.descent - fm.ascent) / 2 - spanHeight / 2f
                translate(x, yOffset)
                image.draw(this)
                restore()
            }
        }
        // Start loading the image only once
        target?.let {
            // already set
        } ?: run {
            // If the view is already gone, no request is made and target stays null, so a later
            // draw tries again.
            getTextView()?.let {
                val t = LatexSpanTarget(this)
                Glide.with(it).asBitmap().load(latex.content).into(t)
                target = t
            }
        }
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        measureFontMetrics(fm, paint)

        return spanWidth
    }

    private fun measureFontMetrics(fmi: Paint.FontMetricsInt?, paint: Paint) {
        this.paint.set(paint)
        fmi?.let {
            this.paint.getFontMetricsInt(fmi)
            adjustFontMetrics(fmi)
        }
    }

    /**
     * 调整字体度量,使图片在行内垂直居中
     */
    private fun adjustFontMetrics(fmi: Paint.FontMetricsInt) {
        val fontHeightTop = fmi.descent - fmi.ascent
        // Example: ascent -40 and descent 10 give a height of 50 and centerY = -40 + 26 = -14; a
        // 60 px span then sets ascent to -44 and descent to 16.
        val centerY = fmi.ascent + (fontHeightTop / 2f + 0.5).roundToInt()

        fmi.ascent = centerY - spanHeight / 2
        fmi.descent = centerY + spanHeight / 2
        fmi.top = fmi.ascent
        fmi.bottom = fmi.descent
    }

    fun getTextView(): LatexTextView? = textViewRef.get()

    fun onBitmapLoaded(bitmap: Bitmap) {
        drawable = BitmapDrawable(null, bitmap).apply {
            // The bounds match the span size, so the bitmap is stretched to fit it; invalidate
            // makes the view call draw again.
            setBounds(0, 0, spanWidth, spanHeight)
        }
        getTextView()?.invalidate()
    }

    private fun clampScale(scaleFactor: Float, maxWidth: Int): Float {
        var maxScale = scaleFactor
        if (maxWidth > 0) {
            val scaleWidth = maxScale * (latex.width)
            if (scaleWidth > maxWidth) {
                // Example: width 100, density 3 and maxWidth 240 give 300, which exceeds 240, so
                // the scale becomes 2.4.
                maxScale = maxWidth / (latex.width.toFloat())
            }
        }
        getTextView()?.context?.let {
            val bitmapArea = latex.width * maxScale * latex.height * maxScale
            val screenArea = screenWidth(it) * screenHeight(it)
            // If the scaled area still exceeds the screen area, the scale is chosen so that the
            // area equals the screen area.
            if (screenArea != 0 && screenArea < bitmapArea) {
                maxScale = sqrt(screenArea.toDouble() / (latex.width * latex.height)).toFloat()
            }
        }

        return maxScale
    }

    private fun clampToWidth(scaleFactor: Float, maxWidth: Int): Float {
        if (maxWidth <= 0) return scaleFactor
        // Example: scale 0.8, width 500 and maxWidth 300 give 400, which exceeds 300, so the scale
        // becomes 0.6.
        return if (scaleFactor * latex.width > maxWidth) maxWidth / latex.width.toFloat() else scaleFactor
    }
}
