/*
 * Draws a single digit cell with an optional blinking vertical cursor. setCursorEnabled starts or
 * cancels a coroutine on the main thread. That coroutine switches the cursor paint between the
 * primary button colour and transparent, invalidating after each switch so onDraw repaints. onDraw
 * draws the bar only while cursorEnabled is true. The attach and detach overrides stop the blink
 * when the view leaves the window and restart it when it returns.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.utils.dp
import com.telvavik.deliveryguru.utils.dpFloat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CodeDigitView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  companion object {
    /**
     * Milliseconds each visible or hidden phase lasts, so one full blink takes 800 ms.
     */
    private const val CURSOR_BLINK_INTERVAL = 400L
  }

  private val coroutineScope = CoroutineScope(Dispatchers.Main)

  private val cursorPaint = Paint()
  private val cursorWidth = dp(1)

  private var cursorEnabled = false
  private var cursorJob: Job? = null

  init {
    cursorPaint.color = ContextCompat.getColor(context, R.color.DefaultPrimaryButtonBackgroundColor)
  }

  fun setCursorEnabled(enabled: Boolean) {
    // Repeated calls with the same value return here, so a second enable never starts a second
    // blink loop.
    if (cursorEnabled == enabled) return
    cursorEnabled = enabled

    if (!enabled) {
      cursorJob?.cancel()
      // Redraws once more so onDraw, now seeing cursorEnabled false, removes the bar.
      invalidate()

      return
    }

    // The loop starts hidden for one interval, then alternates visible and hidden until the job is
    // cancelled.
    cursorJob = coroutineScope.launch {
      cursorPaint.color = Color.TRANSPARENT
      invalidate()
      delay(CURSOR_BLINK_INTERVAL)

      while (true) {
        cursorPaint.color = ContextCompat.getColor(context, R.color.DefaultPrimaryButtonBackgroundColor)
        invalidate()
        delay(CURSOR_BLINK_INTERVAL)

        cursorPaint.color = Color.TRANSPARENT
        invalidate()
        delay(CURSOR_BLINK_INTERVAL)
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    if (cursorEnabled) {
      // The detach cancelled the job. Clearing the flag lets the guard in setCursorEnabled pass,
      // so a fresh loop starts.
      cursorJob?.cancel()
      cursorEnabled = false
      setCursorEnabled(true)
    }
  }

  override fun onDetachedFromWindow() {
    cursorJob?.cancel()
    super.onDetachedFromWindow()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (cursorEnabled) {
      val centerX = width / 2f
      // Draws a cursorWidth-wide bar at the horizontal centre, inset 8 dp from the top and bottom
      // edges.
      canvas.drawRect(centerX, dpFloat(8), centerX + cursorWidth, height - dpFloat(8), cursorPaint)
    }
  }
}
