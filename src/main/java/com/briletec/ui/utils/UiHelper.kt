/*
 * Extension helpers for activities, fragments, contexts, drawables, canvases, text layouts and
 * task appearance, plus a lambda-backed BroadcastReceiver factory. The snackbar overloads funnel
 * from a string resource to a message string to the full overload, filling in missing anchor and
 * target views along the way. The many showActivity overloads turn reified types and vararg pairs
 * into a KClass and a map, and then start the activity either plainly or with a scene-transition
 * bundle. Most of the other helpers branch on Build.VERSION.SDK_INT to pick the call that the
 * running API level supports. The helpers keep no shared state and can be called in any order.
 */
package com.briletec.ui.utils

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Layout
import android.text.PrecomputedText
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.text.PrecomputedTextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.briletec.ui.R
import com.briletec.ui.dialogs.AlertFragment
import com.briletec.utils.intent
import com.briletec.utils.launchUI

import kotlin.reflect.KClass

/**
 * The Context argument is dropped, so the block sees only the intent, which may be null.
 */
fun BroadcastReceiver(block: (Intent?) -> Unit): BroadcastReceiver = object : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    block(intent)
  }
}

/**
 * Resolves the resource on the activity first, so an unknown id fails here before any view lookup.
 */
fun Activity.showSnackbar(
  @StringRes messageResId: Int,
  @IdRes anchorViewId: Int? = null
) = showSnackbar(getString(messageResId), anchorViewId)

/**
 * A null id falls back to R.id.navigation. When either lookup misses, null is passed on and the
 * full overload falls back again.
 */
fun Activity.showSnackbar(
  message: String?,
  @IdRes anchorViewId: Int? = null
) = showSnackbar(
  message = message,
  anchorView = findViewById(anchorViewId ?: R.id.navigation),
  targetView = findViewById(R.id.coordinator)
)

/**
 * Returns without showing when the message is null or empty, or equals the text of a snackbar
 * already in the hierarchy.
 */
fun Activity.showSnackbar(
  message: String?,
  anchorView: View? = null,
  targetView: View? = null,
  duration: Int = Snackbar.LENGTH_LONG
) {
  // skip when the same message is already on screen
  if (message.isNullOrEmpty() ||
    findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == message
  ) return

  // This may still be null when neither view exists, and it is passed to setAnchorView as is.
  val anchor = anchorView ?: findViewById(R.id.navigation)
  // The parent is the first non-null of the given target, R.id.coordinator and
  // android.R.id.content. If all three are missing, the function returns and nothing is shown.
  Snackbar
    .make(
      targetView ?: findViewById<View>(R.id.coordinator) ?: findViewById<View>(android.R.id.content)
      ?: return,
      message, duration
    )
    .setAction(R.string.open) {
      // The action reopens the same message in an AlertFragment, tagged with Snackbar's qualified
      // class name. That name is non-null for a named class.
      showDialog(
        AlertFragment::class,
        AlertFragment.args(message = message),
        Snackbar::class.qualifiedName!!
      )
    }
    .setAnchorView(anchor)
    .show()
}

/**
 * Targets the app-details settings screen of this app's own package.
 */
fun Activity.openSettings(highlightTo: String? = null) {
  val intent = intent(
    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
    data = Uri.fromParts("package", packageName, null)
  )
  // When highlightTo is set, the key is added both as a top-level extra and nested in a bundle
  // under ":settings:show_fragment_args". When it is null, neither extra is added.
  if (highlightTo != null) {
    intent.putExtra(":settings:fragment_args_key", highlightTo)
    intent.putExtra(":settings:show_fragment_args", bundleOf(":settings:fragment_args_key" to highlightTo))
  }
  startActivity(intent)
}

/**
 * Does nothing for a null activity or when no view has focus. The hide request uses the focused
 * view's window token.
 */
fun Activity?.hideKeyboard() = this?.let { activity ->
  activity.currentFocus?.also {
    val inputMethodManager = activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
  }
  // Makes the let block yield Unit instead of the focused view. With a null receiver, the whole
  // expression is null.
  Unit
}

/**
 * Focus is requested at once, while the showSoftInput call is deferred through launchUI on
 * lifecycleScope instead of being made inline.
 */
fun AppCompatActivity.showKeyboard(target: EditText) {
  target.requestFocus()
  launchUI(lifecycleScope) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
  }
}

/**
 * FLAG_ACTIVITY_CLEAR_TOP is the default, so an existing instance of the target in the task has
 * the activities above it cleared. Passing other flags replaces it.
 */
fun Context.showActivity(
  cls: KClass<out Activity>,
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP
) {
  startActivity(intent(cls, extras, flags = flags))
}

inline fun <reified T : Activity> Context.showActivity(
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP
) = showActivity(T::class, extras, flags)

/**
 * Duplicate transition names collapse in toMap, and the last view for a name wins.
 */
fun Fragment.showActivity(
  cls: KClass<out Activity>,
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  vararg sharedElements: Pair<String, View>
) = showActivity(cls, extras, flags, sharedElements.toMap())

/**
 * Starts with a scene transition only when shared elements are given. A null or empty map takes
 * the plain startActivity path.
 */
fun Fragment.showActivity(
  cls: KClass<out Activity>,
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  sharedElements: Map<String, View>? = null
) {
  if (!sharedElements.isNullOrEmpty()) {
    // A fragment that is not attached to an activity returns silently, without starting anything.
    val activity = activity ?: return
    // androidx Pair expects (view, name), so each map entry is swapped from name-to-view.
    ContextCompat.startActivity(
      activity,
      intent(cls, extras, flags = flags),
      ActivityOptionsCompat.makeSceneTransitionAnimation(
        activity,
        *sharedElements.map { androidx.core.util.Pair(it.value, it.key) }.toTypedArray()
      ).toBundle()
    )
  } else {
    startActivity(intent(cls, extras, flags = flags))
  }
}

/**
 * Reified forwarder that passes the vararg on with the spread operator so it reaches the vararg
 * overload.
 */
inline fun <reified T : Activity> Fragment.showActivity(
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  vararg sharedElements: Pair<String, View>
) = showActivity(T::class, extras, flags, *sharedElements)

inline fun <reified T : Activity> Fragment.showActivity(
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  sharedElements: Map<String, View>? = null
) = showActivity(T::class, extras, flags, sharedElements)

fun Activity.showActivity(
  cls: KClass<out Activity>,
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  vararg sharedElements: Pair<String, View>
) = showActivity(cls, extras, flags, sharedElements.toMap())

/**
 * Unlike the fragment variant, the map is non-null, and an empty map takes the plain path.
 */
fun Activity.showActivity(
  cls: KClass<out Activity>,
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  sharedElements: Map<String, View>
) = if (sharedElements.isEmpty()) {
  startActivity(intent(cls, extras, flags = flags))
} else {
  // Builds the transition bundle from this activity, with each entry swapped into (view, name)
  // order.
  ContextCompat.startActivity(
    this,
    intent(cls, extras, flags = flags),
    ActivityOptionsCompat.makeSceneTransitionAnimation(
      this,
      *sharedElements.map { androidx.core.util.Pair(it.value, it.key) }.toTypedArray()
    ).toBundle()
  )
}

inline fun <reified T : Activity> Activity.showActivity(
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  vararg sharedElements: Pair<String, View>
) = showActivity(T::class, extras, flags, *sharedElements)

inline fun <reified T : Activity> Activity.showActivity(
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  sharedElements: Map<String, View>
) = showActivity(T::class, extras, flags, sharedElements)

/**
 * Forwards to the KClass overload that starts the activity for a result with reqCode.
 */
@Deprecated(message = "Use ActivityResultContract")
inline fun <reified T : Activity> Activity.showActivity(
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  reqCode: Int
) = showActivity(T::class, extras, flags, reqCode)

/**
 * Builds the Intent directly. The flags assignment replaces any flags the intent had, and the
 * result comes back to this activity's onActivityResult with reqCode.
 */
@Deprecated(message = "Use ActivityResultContract")
fun Activity.showActivity(
  cls: KClass<*>,
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  reqCode: Int
) {
  val intent = Intent(this, cls.java)
  if (extras != null) intent.putExtras(extras)
  intent.flags = flags
  startActivityForResult(intent, reqCode)
}

/**
 * A single shared element is paired with its transition name, and the result is delivered for
 * reqCode.
 */
@Deprecated(message = "Use ActivityResultContract")
fun Activity.showActivity(
  cls: KClass<*>,
  sharedElement: View,
  transitionName: String,
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  reqCode: Int
) {
  val intent = Intent(this, cls.java)
  if (extras != null) intent.putExtras(extras)
  intent.flags = flags
  ActivityCompat.startActivityForResult(
    this,
    intent,
    reqCode,
    ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedElement, transitionName).toBundle()
  )
}

@Deprecated(message = "Use ActivityResultContract")
inline fun <reified T : Activity> Activity.showActivity(
  sharedElement: View,
  transitionName: String,
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  reqCode: Int
) = showActivity(T::class, sharedElement, transitionName, extras, flags, reqCode)

@Deprecated(message = "Use ActivityResultContract")
inline fun <reified T : Activity> Fragment.showActivity(
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  reqCode: Int
) = showActivity(T::class, extras, flags, reqCode)

/**
 * Returns silently when the fragment is detached. Otherwise the request goes through the fragment,
 * so the result comes back to the fragment rather than the activity.
 */
@Deprecated(message = "Use ActivityResultContract")
fun Fragment.showActivity(
  cls: KClass<*>,
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  reqCode: Int
) {
  val activity = activity ?: return
  val intent = Intent(activity, cls.java)
  if (extras != null) intent.putExtras(extras)
  intent.flags = flags
  startActivityForResult(intent, reqCode)
}

@Deprecated(message = "Use ActivityResultContract")
inline fun <reified T : Activity> Fragment.showActivity(
  sharedElement: View,
  transitionName: String,
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  reqCode: Int
) = showActivity(T::class, sharedElement, transitionName, extras, flags, reqCode)

/**
 * Needs the hosting activity both for the Intent and for the transition, and returns silently
 * without one.
 */
@Deprecated(message = "Use ActivityResultContract")
fun Fragment.showActivity(
  cls: KClass<*>,
  sharedElement: View,
  transitionName: String,
  extras: Bundle? = null,
  flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
  reqCode: Int
) {
  val activity = activity ?: return
  val intent = Intent(activity, cls.java)
  if (extras != null) intent.putExtras(extras)
  intent.flags = flags
  // Uses the activity-level ActivityCompat call, so the result is delivered for reqCode through
  // the activity.
  ActivityCompat.startActivityForResult(
    activity,
    intent,
    reqCode,
    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, transitionName).toBundle()
  )
}

// - Permissions ---------------------------------------------------------------------------------

fun Context.hasPermission(permission: String) =
  ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Each wrapper checks one manifest permission through hasPermission and is true only for
 * PERMISSION_GRANTED.
 */
fun Context.hasFineLocationPermission() = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
fun Context.hasReadContactsPermission() = hasPermission(Manifest.permission.READ_CONTACTS)
fun Context.hasWriteContactsPermission() = hasPermission(Manifest.permission.WRITE_CONTACTS)
fun Context.hasReadExternalStoragePermission() = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
fun Context.hasWriteExternalStoragePermission() = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * Results arrive through the activity's permission-result callback with this requestCode.
 */
fun Activity.requestPermissionsCompat(permissionsNA: Array<String>, requestCode: Int) {
  ActivityCompat.requestPermissions(this, permissionsNA, requestCode)
}

fun Drawable.bind(view: View) = onInvalidate(ViewInvalidator(view))

/**
 * mutate() gives the wrapped drawable its own state, so the tint does not spread to other
 * drawables loaded from the same resource. Callers must use the returned drawable, which may not
 * be the receiver.
 */
fun Drawable.tint(color: Int): Drawable {
  val drawable: Drawable = DrawableCompat.wrap(this).mutate()
  DrawableCompat.setTint(drawable, color)
  return drawable
}

fun Drawable.tintId(colorId: Int) = tint(color(colorId))

/**
 * popBackStackImmediate pops synchronously, so the count drops on each pass. An asynchronous pop
 * would leave the count unchanged and the loop would never end.
 */
fun FragmentManager.clearBackStack() {
  while (backStackEntryCount > 0) {
    popBackStackImmediate()
  }
}

/**
 * Checks [Configuration.uiMode] for [Configuration.UI_MODE_NIGHT_YES]; always false before Android Q.
 */
val Context.darkThemeEnabled
  get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Covers the whole canvas, with alpha in the range 0 to 255. The caller must restore the saved
 * layer.
 */
fun Canvas.saveLayerAlphaCompat(alpha: Int) {
  saveLayerAlpha(0f, 0f, width.toFloat(), height.toFloat(), alpha)
}

/**
 * clipOutPath exists from API 26. Older levels get the same removal through the DIFFERENCE region
 * op.
 */
fun Canvas.clipOutPathCompat(path: Path) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    clipOutPath(path)
  } else clipPath(path, Region.Op.DIFFERENCE)
}

/** Returns the spans of type [T] for any known spanned text, an empty array otherwise. */
inline fun <reified T : CharacterStyle> CharSequence.spans(
  queryStart: Int = 0,
  queryEnd: Int = length
): Array<T> = when {
  // Each Spanned type is queried over the given range. A plain String matches no branch, so
  // "abc".spans<StyleSpan>() returns an empty array.
  this is SpannableString -> getSpans(queryStart, queryEnd, T::class.java)
  this is SpannedString -> getSpans(queryStart, queryEnd, T::class.java)
  this is SpannableStringBuilder -> getSpans(queryStart, queryEnd, T::class.java)
  this is Editable -> getSpans(queryStart, queryEnd, T::class.java)
  this is Spannable -> getSpans(queryStart, queryEnd, T::class.java)
  this is PrecomputedTextCompat -> getSpans(queryStart, queryEnd, T::class.java)
  // PrecomputedText exists only from API 28, so the SDK check comes before the type test.
  Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && this is PrecomputedText ->
    getSpans(queryStart, queryEnd, T::class.java)
  else -> emptyArray()
}

/**
 * StaticLayout.Builder is used for every call. A null breakStrategy keeps the builder's default,
 * and justification is applied only from API 26.
 */
fun staticLayout(
  text: CharSequence,
  paint: TextPaint,
  width: Int,
  align: Layout.Alignment,
  includePad: Boolean = true,
  spacingMult: Float = 1f,
  spacingAdd: Float = 0f,
  breakStrategy: Int? = null,
  justificationMode: Int? = null
): StaticLayout {
  val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
  if (breakStrategy != null) builder.setBreakStrategy(breakStrategy)
  builder.setAlignment(align)
  builder.setIncludePad(includePad)
  // The builder takes (add, mult), the reverse of this function's parameter order. With the
  // defaults (1f, 0f), the spacing stays unchanged.
  builder.setLineSpacing(spacingAdd, spacingMult)
  if (justificationMode != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    builder.setJustificationMode(justificationMode)
  }
  return builder.build()
}

/**
 * From API 30, setPath is used. Earlier levels call setConvexPath with the same path.
 */
fun Outline.setPathCompat(path: Path) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    setPath(path)
  } else setConvexPath(path)
}

/**
 * On API 33 and above, every non-null value goes through the Builder. On 28 to 32, only the label,
 * icon and primary colour are used, and below 28 nothing is set.
 */
fun Activity.setTaskDescriptionCompat(
  label: String,
  iconId: Int? = null,
  colorPrimary: Int? = null,
  backgroundColor: Int? = null,
  statusBarColor: Int? = null,
  navigationBarColor: Int? = null
) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    setTaskDescription(ActivityManager.TaskDescription.Builder().also {
      it.setLabel(label)
      if (iconId != null) it.setIcon(iconId)
      if (colorPrimary != null) it.setPrimaryColor(colorPrimary)
      if (backgroundColor != null) it.setBackgroundColor(backgroundColor)
      if (statusBarColor != null) it.setStatusBarColor(statusBarColor)
      if (navigationBarColor != null) it.setNavigationBarColor(navigationBarColor)
    }.build())
  } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    // The primary colour is applied only together with an icon. For example, on API 28 with iconId
    // null and colorPrimary set, only the label is set.
    if (iconId != null && colorPrimary != null) {
      setTaskDescription(android.app.ActivityManager.TaskDescription(label, iconId, colorPrimary))
    } else if (iconId != null) {
      setTaskDescription(android.app.ActivityManager.TaskDescription(label, iconId))
    } else {
      setTaskDescription(android.app.ActivityManager.TaskDescription(label))
    }
  }
}

/**
 * isInMultiWindowMode exists from API 24, so earlier levels always report false.
 */
fun Activity.isInMultiWindowModeCompat() =
  Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode

/**
 * Chooses which Activity override constant overrideActivityTransitionCompat passes on API 34 and
 * above.
 */
enum class OverrideTransitionType {
  OPEN,
  CLOSE
}

/**
 * Acts only below API 34. Pairing it with overrideActivityTransitionCompat, which acts only from
 * 34, covers every level.
 */
fun Activity.overridePendingTransitionBeforeUpsideDownCake(
  @AnimRes enterAnim: Int,
  @AnimRes exitAnim: Int
) {
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
    overridePendingTransition(enterAnim, exitAnim)
  }
}

/**
 * Does nothing below API 34. The type selects the open or close override, and backgroundColor
 * defaults to transparent.
 */
fun Activity.overrideActivityTransitionCompat(
  @AnimRes enterAnim: Int,
  @AnimRes exitAnim: Int,
  type: OverrideTransitionType,
  backgroundColor: Int = Color.TRANSPARENT
) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
    overrideActivityTransition(
      when (type) {
        OverrideTransitionType.OPEN -> Activity.OVERRIDE_TRANSITION_OPEN
        OverrideTransitionType.CLOSE -> Activity.OVERRIDE_TRANSITION_CLOSE
      },
      enterAnim,
      exitAnim,
      backgroundColor
    )
  }
}
