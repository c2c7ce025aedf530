/*
 * LinearLayout whose background is an anonymous CornerDrawable that asks the view for its fill
 * color and four corner radii through overridden callbacks. The constructor chain funnels into the
 * four-argument constructor, which reads the styled attributes once and installs the drawable. The
 * callbacks read the view's fields each time they are called rather than holding copies, so the
 * radius setters only assign a field and call invalidate. A color change instead builds a whole
 * new drawable.
 */
package com.dormerio.s1000a.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dormerio.s1000a.R

class LinearCornerView : LinearLayout {

  /**
   * Fill color, gray unless the background_color attribute or setBackgroundRectColor supplies one.
   */
  private var color = Color.GRAY

  var ltRadius = 0f
  var lbRadius = 0f
  var rtRadius = 0f
  var rbRadius = 0f

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, def: Int) : this(context, attrs, def, 0)

  constructor(c: Context, attrs: AttributeSet?, df: Int, ds: Int) : super(c,
      attrs, df,
      ds) {
    val typedArray = c.obtainStyledAttributes(attrs, R.styleable.LinearCornerView)

    color = typedArray.getColor(R.styleable.LinearCornerView_background_color, Color.GRAY)

    // corner_radius is the shared default for every corner, and it is 0 if absent; with
    // corner_radius 8dp and only left_top_radius 2dp set, the top-left gets 2dp and the other
    // three get 8dp, all converted to pixels by getDimension.
    var radius = typedArray.getDimension(R.styleable.LinearCornerView_corner_radius, 0f)
    ltRadius = typedArray.getDimension(R.styleable.LinearCornerView_left_top_radius, radius)
    lbRadius = typedArray.getDimension(R.styleable.LinearCornerView_left_bottom_radius, radius)
    rtRadius = typedArray.getDimension(R.styleable.LinearCornerView_right_top_radius, radius)
    rbRadius = typedArray.getDimension(R.styleable.LinearCornerView_right_bottom_radius, radius)
    // Every value is read before recycling, because the typed array must not be touched after
    // recycle.
    typedArray.recycle()

    // Inside this object, ltRadius and the others resolve to the outer view's properties, so later
    // changes to them are visible to the drawable.
    background = object : CornerDrawable() {
      override fun backgroundColor(): Int {
        return color
      }

      override fun ltRadius(): Float {
        return ltRadius
      }

      override fun lbRadius(): Float {
        return lbRadius
      }

      override fun rtRadius(): Float {
        return rtRadius
      }

      override fun rbRadius(): Float {
        return rbRadius
      }
    }
  }

  fun setBackgroundRectColor(color: Int): LinearCornerView {
    this.color = color
    // Here color is the parameter, which the callback captures; this.color is also updated.
    // Returning this lets calls be chained.
    background = object : CornerDrawable() {
      override fun backgroundColor(): Int {
        return color
      }

      override fun ltRadius(): Float {
        return ltRadius
      }

      override fun lbRadius(): Float {
        return lbRadius
      }

      override fun rtRadius(): Float {
        return rtRadius
      }

      override fun rbRadius(): Float {
        return rbRadius
      }
    }
    return this
  }

  /**
   * This and the three setters below each change one corner only and call invalidate to request a
   * redraw; each returns this for chaining.
   */
  fun setLtRadius_2(radius: Float): LinearCornerView {
    ltRadius = radius
    invalidate()

    return this
  }

  fun setLbRadius_2(radius: Float): LinearCornerView {
    lbRadius = radius
    invalidate()

    return this
  }

  fun setRtRadius_2(radius: Float): LinearCornerView {
    rtRadius = radius
    invalidate()

    return this
  }

  fun setRbRadius_2(radius: Float): LinearCornerView {
    rbRadius = radius
    invalidate()

    return this
  }
}
