package aero.maldivian.app.views

import aero.maldivian.app.R

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

/**
 * The line joining a schedule row's departure and arrival dots, broken in the middle by the gap.
 */
class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.colorPrimary) }
    private var gap = 0

    /**
     * The gap in pixels; 0 draws an unbroken line.
     */
    fun setGap(gap: Int) {
        this.gap = gap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val middle = height / 2f
        canvas.drawRect(0f, 0f, width.toFloat(), middle - gap / 2f, paint)
        canvas.drawRect(0f, middle + gap / 2f, width.toFloat(), height.toFloat(), paint)
    }
}
