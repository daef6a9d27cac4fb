package com.briletec.ui.animations

import android.content.Context
import android.graphics.Camera
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.Transformation
import com.briletec.ui.R

/**
 * An animation that rotates the view in 3-Dimensional space.
 * Uses a camera to distort the view, give it a sense of depth
 * and perspective.
 */
class Rotate3dAnimation(context: Context, attrs: AttributeSet) : Animation(context, attrs) {
    /**
     * The degrees we are rotating from.
     */
    private val fromDegrees: Float

    /**
     * The degrees we are rotating to.
     */
    private val toDegrees: Float

    /**
     * Which axis the animation is rotating on: 0 is X, 1 is Y, 2 is Z.
     */
    private val axis: Int

    /**
     * The type of pivot on the X coordinate.
     */
    private val pivotXType: Int

    /**
     * The type of pivot on the Y coordinate.
     */
    private val pivotYType: Int

    /**
     * The specific value of the pivot on the X coordinate.
     */
    private val pivotXValue: Float

    /**
     * The specific value of the pivot on the Y coordinate.
     */
    private val pivotYValue: Float

    /**
     * The computed pivot X value, used in [applyTransformation].
     */
    private var resolvedPivotX = 0f

    /**
     * The computed pivot Y value, used in [applyTransformation].
     */
    private var resolvedPivotY = 0f

    /**
     * The camera used to distort the 3D rotation.
     */
    private var camera: Camera? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.Rotate3dAnimation)

        fromDegrees = a.getFloat(R.styleable.Rotate3dAnimation_fromDegrees, 0.0f)
        toDegrees = a.getFloat(R.styleable.Rotate3dAnimation_toDegrees, 0.0f)
        axis = a.getInt(R.styleable.Rotate3dAnimation_axis, 0)

        var pivotXDesc = AnimationUtilsEx.Description.parseValue(
            a.peekValue(R.styleable.Rotate3dAnimation_pivotX)
        )
        pivotXType = pivotXDesc.type
        pivotXValue = pivotXDesc.value


        // Reuses the X variable; pivotY is read into it only after the X fields are set.
        pivotXDesc = AnimationUtilsEx.Description.parseValue(
            a.peekValue(R.styleable.Rotate3dAnimation_pivotY)
        )
        pivotYType = pivotXDesc.type
        pivotYValue = pivotXDesc.value

        // The TypedArray must be recycled once all values are read.
        a.recycle()
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        // Pivots depend on view and parent size, so they are resolved here and not in init; e.g.
        // 50% of a width of 200 gives 100.
        resolvedPivotX = resolveSize(
            pivotXType, pivotXValue, width,
            parentWidth
        )
        resolvedPivotY = resolveSize(
            pivotYType, pivotYValue, height,
            parentHeight
        )
        // A new Camera on each initialize; until then camera is null and the transformation
        // applies no rotation.
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear between the two angles; from 0 to 90 at time 0.5 gives 45.
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        val matrix = t.matrix

        // save and restore keep each frame's rotation from piling up on the shared camera.
        camera?.save()

        // Any axis value outside 0..2 adds no rotation.
        when (axis) {
            0 -> camera?.rotateX(degrees)
            1 -> camera?.rotateY(degrees)
            2 -> camera?.rotateZ(degrees)
        }

        camera?.getMatrix(matrix)
        camera?.restore()

        // Moves the pivot to the origin before the rotation and back after it, so the view turns
        // around the pivot and not its top-left corner.
        matrix.preTranslate(-resolvedPivotX, -resolvedPivotY)
        matrix.postTranslate(resolvedPivotX, resolvedPivotY)
    }

    companion object
}
