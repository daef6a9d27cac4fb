/*
 * Requests one runtime permission through the activity result API and adds a rationale dialog and
 * a denied-message dialog around it. getSynchronousResult answers without launching in two cases:
 * when the permission is already held, or when a rationale is due and not ignored, in which case
 * it shows an AlertFragment or returns SHOW_MESSAGE. Otherwise the intent from createIntent is
 * launched. parseResult then maps the first grant result to a PermissionState and shows a dialog
 * leading to settings once the rationale has stopped appearing. rationaleShown carries state from
 * getSynchronousResult into parseResult.
 */
package com.briletec.ui.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.ACTION_REQUEST_PERMISSIONS
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.EXTRA_PERMISSIONS
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.Companion.EXTRA_PERMISSION_GRANT_RESULTS
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briletec.ui.R
import com.briletec.ui.dialogs.AlertFragment

class SinglePermissionContract(
    val message: ((String) -> CharSequence?)? = null,
    val deniedMsg: ((String) -> CharSequence?)? = null,
    val activity: () -> AppCompatActivity?,
    val tag: String? = null,
) : ActivityResultContract<PermissionIn, PermissionOut>() {

    constructor(
        activity: AppCompatActivity,
        message: String? = null,
        deniedMsg: String? = null,
        tag: String? = null,
    ) : this(
        message = { message },
        deniedMsg = { deniedMsg },
        activity = { activity },
        tag = tag,
    )

    /**
     * The activity is looked up from the fragment on every call, so it is null while the fragment
     * is detached.
     */
    constructor(
        fragment: Fragment,
        message: String? = null,
        deniedMsg: String? = null,
        tag: String? = null,
    ) : this(
        message = { message },
        deniedMsg = { deniedMsg },
        activity = { fragment.activity as? AppCompatActivity },
        tag = tag,
    )

    private val permissionsStore = PermissionsStore(activity)

    /**
     * Set by getSynchronousResult for each request and read by parseResult to know whether a
     * rationale was due when the request began.
     */
    private var rationaleShown = false

    /**
     * shouldShowRequestPermissionRationale needs API 23, so below that level a rationale never
     * counts as due.
     */
    @SuppressLint("AnnotateVersionCheck")
    private fun isPostM(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun createIntent(context: Context, input: PermissionIn): Intent {
        // Sends a one-element array, which is why parseResult reads index 0.
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, arrayOf(input.name))
    }

    override fun getSynchronousResult(
        context: Context,
        input: PermissionIn,
    ): SynchronousResult<PermissionOut>? {
        val currentActivity = if (isPostM()) activity() else null
        rationaleShown = currentActivity?.shouldShowRequestPermissionRationale(input.name) == true
        return if (ContextCompat.checkSelfPermission(context, input.name) == PackageManager.PERMISSION_GRANTED) {
            return SynchronousResult(PermissionOut(input.name, PermissionState.GRANTED))
        } else if (!input.ignoreMessage && rationaleShown) {
            // With a message, NOTHING is returned even when no activity is there to show the
            // dialog; the dialog's result later relaunches the request with ignoreMessage true
            // through onDefaultCallbackResult.
            if (message?.invoke(input.name) != null) {
                activity()?.let { act ->
                    val extras = AlertFragment.args(
                        message = message.invoke(input.name),
                        requestKey = SinglePermissionContract::class.qualifiedName,
                    ).apply {
                        putString(KEY_PERMISSION, input.name)
                        putString(KEY_PERMISSION_TAG, tag)
                    }
                    act.showDialog(
                        cls = AlertFragment::class,
                        args = extras,
                        tag = TAG_PERMISSION_MESSAGE,
                    )
                }
                return SynchronousResult(PermissionOut(input.name, PermissionState.NOTHING))
            } else {
                return SynchronousResult(PermissionOut(input.name, PermissionState.SHOW_MESSAGE))
            }
        } else {
            // The default returns null, so the system permission request is launched.
            return super.getSynchronousResult(context, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PermissionOut {
        val permission = intent
            ?.getStringArrayExtra(EXTRA_PERMISSIONS)
            ?.getOrNull(0)
        // A cancelled result, a missing intent or an empty name all give NOTHING, naming the
        // permission or an empty string.
        return intent?.takeIf {
            resultCode == Activity.RESULT_OK && permission != null && permission.isNotEmpty()
        }?.let {
            val grantResults = it.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
            // A missing or empty grant array counts as denied.
            val granted = grantResults != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            val currentActivity = if (isPostM()) activity() else null
            val shouldShowRational = currentActivity?.shouldShowRequestPermissionRationale(permission!!) == true
            // Latches to true once a rationale was due after a returned request; nothing here
            // resets it.
            permissionsStore.wasShouldShowRational[permission!!] = shouldShowRational || permissionsStore.wasShouldShowRational[permission!!]
            // The rationale was shown before but not anymore and the permission is still denied
            if (permissionsStore.wasShouldShowRational[permission!!] && !rationaleShown && !granted && !shouldShowRational) {
                // This dialog carries only the tag, not the permission name, and its positive
                // button leads to settings through onDefaultCallbackResult.
                if (deniedMsg?.invoke(permission!!) != null) {
                    activity()?.let { act ->
                        val extras = AlertFragment.args(
                            message = deniedMsg.invoke(permission!!),
                            positiveTextId = R.string.settings,
                            requestKey = SinglePermissionContract::class.qualifiedName,
                        ).apply {
                            putString(KEY_PERMISSION_TAG, tag)
                        }
                        act.showDialog(
                            cls = AlertFragment::class,
                            args = extras,
                            tag = TAG_PERMISSION_DENIED_MESSAGE,
                        )
                    }
                    return PermissionOut(permission!!, PermissionState.NOTHING)
                } else {
                    return PermissionOut(permission!!, PermissionState.SHOW_DENIED_MESSAGE)
                }
            } else if (granted) {
                PermissionOut(permission!!, PermissionState.GRANTED)
            } else {
                PermissionOut(permission!!, PermissionState.NOTHING)
            }
        }
            ?: PermissionOut(permission ?: "", PermissionState.NOTHING)
    }

    /**
     * Keys and tags read by onDefaultCallbackResult to recognise these dialogs and route their
     * results.
     */
    companion object {
        const val KEY_PERMISSION = "com.briletec.ui.utils.KEY_PERMISSION"
        const val KEY_PERMISSION_TAG = "com.briletec.ui.utils.KEY_PERMISSION_TAG"
        const val TAG_PERMISSION_MESSAGE = "com.briletec.ui.utils.TAG_PERMISSION_MESSAGE"
        const val TAG_PERMISSION_DENIED_MESSAGE = "com.briletec.ui.utils.TAG_PERMISSION_DENIED_MESSAGE"
    }
}
