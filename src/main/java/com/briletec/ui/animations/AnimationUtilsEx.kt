/*
 * Builds view animations from XML animation resources, including custom Animation classes named by
 * tag, and decodes peeked attribute values into a value type and number. loadAnimation opens the
 * parser, passes it to the recursive builder and always closes it, while nested set tags recurse
 * with the new set as parent.
 */
package com.briletec.ui.animations

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import android.util.TypedValue
import android.util.Xml
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import org.xmlpull.v1.XmlPullParser

object AnimationUtilsEx {
    /**
     * Reads tags until the end tag of the level it started on, adds each built animation to parent
     * when given, and returns the last one built at this level.
     */
    private fun createAnimationFromXml(
        c: Context,
        parser: XmlPullParser,
        parent: AnimationSet? = null,
        attrs: AttributeSet = Xml.asAttributeSet(parser)
    ): Animation? {
        var animation: Animation? = null

        var type: Int
        val depth = parser.depth

        // End tags deeper than the starting depth do not stop the loop; only the matching end tag
        // or the end of the document does.
        while ((parser.next().also { type = it } != XmlPullParser.END_TAG
                    || parser.depth > depth)
            && type != XmlPullParser.END_DOCUMENT
        ) {
            if (type != XmlPullParser.START_TAG) {
                continue
            }

            val name = parser.name

            animation = when (name) {
                "set" -> AnimationSet(c, attrs).apply {
                    // The recursive call consumes the set's children up to its own end tag, so
                    // they are added to this set before the set is added to parent.
                    createAnimationFromXml(c, parser, this, attrs)
                }

                "alpha" -> AlphaAnimation(c, attrs)
                "scale" -> ScaleAnimation(c, attrs)
                "rotate" -> RotateAnimation(c, attrs)
                "translate" -> TranslateAnimation(c, attrs)
                else -> Class.forName(name)
                    .getConstructor(Context::class.java, AttributeSet::class.java)
                    .newInstance(c, attrs) as Animation
            }
            parent?.addAnimation(animation)
        }

        return animation
    }

    fun loadAnimation(context: Context, id: Int): Animation? {
        var parser: XmlResourceParser? = null
        try {
            parser = context.resources.getAnimation(id)
            return createAnimationFromXml(context, parser)
        } catch (e: Exception) {
            // Every failure, whether lookup, parsing or reflection, becomes a NotFoundException
            // with the ID in hex and the original cause, e.g. ID 2130771968 shows as #0x7f010000.
            val notFound = Resources.NotFoundException(
                "Can't load animation resource ID #0x" + Integer.toHexString(id)
            )
            notFound.initCause(e)
            throw notFound
        } finally {
            // Runs on success and failure, so the parser is released either way.
            parser?.close()
        }
    }

    /**
     * Pairs an Animation value type (ABSOLUTE, RELATIVE_TO_SELF or RELATIVE_TO_PARENT) with the
     * number it qualifies.
     */
    class Description(val type: Int = 0, val value: Float = 0f) {
        companion object {
            /**
             * Utility function, parses a value we got from TypedArray.peekValue().
             * @param value Value to parse
             * @return A Description object that represents the parsed value.
             */
            fun parseValue(value: TypedValue?): Description {
                return if (value == null) {
                    Description(Animation.ABSOLUTE, 0.0f)
                } else {
                    // A "50%p" value gives RELATIVE_TO_PARENT with 0.5, while a plain "50%" gives
                    // RELATIVE_TO_SELF with 0.5.
                    if (value.type == TypedValue.TYPE_FRACTION) {
                        Description(
                            (if ((value.data and TypedValue.COMPLEX_UNIT_MASK) ==
                                TypedValue.COMPLEX_UNIT_FRACTION_PARENT
                            ) Animation.RELATIVE_TO_PARENT else Animation.RELATIVE_TO_SELF),
                            TypedValue.complexToFloat(value.data)
                        )
                    } else if (value.type == TypedValue.TYPE_FLOAT) {
                        Description(Animation.ABSOLUTE, value.float)
                    } else if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
                        Description(Animation.ABSOLUTE, value.data.toFloat())
                    } else {
                        // Other types, such as dimensions or strings, fall back to absolute 0.
                        Description(Animation.ABSOLUTE, 0.0f)
                    }
                }
            }
        }
    }
}
