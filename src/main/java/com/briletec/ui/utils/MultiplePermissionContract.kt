/*
 * Wraps the platform multiple-permission request in an ActivityResultContract that reports a
 * PermissionState for each permission. getSynchronousResult answers without launching when the
 * input is empty, when every permission is already granted, or when some permission needs a
 * rationale; in that last case it either shows an AlertFragment dialog or returns SHOW_MESSAGE.
 * Before any launch it records each permission's rationale flag in rationaleStates, and
 * parseResult compares that flag with the state after the system answers. Because of this shared
 * state, getSynchronousResult must run on the same instance before parseResult. Dialogs carry the
 * tag and the class-name request key so the launcher callbacks can route them back.
 */
package com.briletec.ui.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.briletec.ui.R
import com.briletec.ui.dialogs.AlertFragment
import com.briletec.utils.asActivity

/**
 * The message, deniedMsg and activity lambdas are evaluated at each use, not at construction; tag
 * lets several contracts that share one request key tell their dialog results apart.
 */
internal class MultiplePermissionContract(
    val message: ((permissions: List<String>) -> CharSequence?)? = null,
    val deniedMsg: ((permissions: List<String>) -> CharSequence?)? = null,
    val activity: () -> AppCompatActivity?,
    val tag: String? = null
) :
    ActivityResultContract<List<PermissionIn>, List<PermissionOut>>() {

    /**
     * One entry per input permission, rebuilt on each getSynchronousResult call and read by
     * parseResult after the system returns.
     */
    private val rationaleStates = arrayListOf<PreShouldShowResult>()

    constructor(
        activity: AppCompatActivity,
        message: String? = null,
        deniedMsg: String? = null,
        tag: String? = null
    ) :
            this({ message }, { deniedMsg }, { activity }, tag)

    /**
     * The activity is looked up on every call, so the contract can be built before the fragment is
     * attached; a null activity only means no dialog is shown.
     */
    constructor(
        fragment: Fragment,
        message: String? = null,
        deniedMsg: String? = null,
        tag: String? = null
    ) :
            this({ message }, { deniedMsg }, { fragment.activity as? AppCompatActivity }, tag)

    /**
     * wasShouldShowRational is only ever OR-ed in parseResult, so once it is true for a permission
     * it stays true.
     */
    private val permissionsStore = PermissionsStore(activity)

    override fun createIntent(context: Context, input: List<PermissionIn>): Intent {
        // Only the names go into the intent; ignoreMessage is used solely in getSynchronousResult.
        return Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, input.map { it.name }
                .toTypedArray())
    }

    override fun getSynchronousResult(
        context: Context,
        input: List<PermissionIn>
    ): SynchronousResult<List<PermissionOut>>? {
        if (input.isEmpty()) {
            // An empty request returns a single NOTHING entry instead of launching anything.
            return SynchronousResult(listOf(PermissionOut("", PermissionState.NOTHING)))
        }
        // All or nothing: one missing permission sends the whole list through the rationale check
        // and the request.
        val isGranted = input.all { ContextCompat.checkSelfPermission(context, it.name) == PackageManager.PERMISSION_GRANTED }
        if (isGranted) {
            return SynchronousResult(input.map { PermissionOut(it.name, PermissionState.GRANTED) })
        }
        // Cleared so that flags from an earlier launch cannot affect the next parseResult.
        rationaleStates.clear()
        val result = arrayListOf<PermissionOut>()
        val permissionsShouldBeRationale = arrayListOf<String>()
        input.forEach {
            val isPermissionRationale =
                if (isPostM()) {
                    // When the context is not an activity, the permission counts as needing no
                    // rationale.
                    context.asActivity()?.shouldShowRequestPermissionRationale(it.name) ?: false
                } else false
            rationaleStates.add(PreShouldShowResult(isPermissionRationale, it.name))
            // ignoreMessage skips the rationale path; the dialog callback relaunches with it set,
            // so the same dialog is not shown again.
            if (isPermissionRationale && !it.ignoreMessage) {
                permissionsShouldBeRationale.add(it.name)
            } else {
                result.add(PermissionOut(it.name, PermissionState.NOTHING))
            }
        }
        if (permissionsShouldBeRationale.isEmpty()) {
            // The base implementation returns null, which makes the launcher start the intent.
            return super.getSynchronousResult(context, input)
        }
        // Example: with CAMERA needing a rationale and RECORD_AUDIO not, result already holds
        // RECORD_AUDIO as NOTHING and message receives only [CAMERA].
        val text = message?.invoke(permissionsShouldBeRationale)
        return if (text != null) {
            result.addAll(permissionsShouldBeRationale.map { PermissionOut(it, PermissionState.NOTHING) })
            // With no activity, nothing is shown, but the NOTHING result is still returned and no
            // request is launched.
            activity()?.let { activity ->
                val bundle = AlertFragment.args(
                    message = text,
                    requestKey = MultiplePermissionContract::class.qualifiedName
                )
                // Every input name is stored, not only the rationale ones, so the positive
                // callback relaunches the full set.
                bundle.putStringArrayList(
                    KEY_PERMISSIONS,
                    ArrayList(input.map { it.name })
                )
                bundle.putString("com.briletec.ui.utils.KEY_PERMISSION_TAG", tag)

                activity.showDialog(
                    AlertFragment::class,
                    bundle,
                    "com.briletec.ui.utils.TAG_PERMISSION_MESSAGE"
                )
            }

            return SynchronousResult(result)
        } else {
            // With no message text, the caller receives SHOW_MESSAGE for those permissions and
            // must show its own explanation.
            result.addAll(permissionsShouldBeRationale.map { PermissionOut(it, PermissionState.SHOW_MESSAGE) })
            return SynchronousResult(result)
        }
    }


    override fun parseResult(resultCode: Int, intent: Intent?): List<PermissionOut> {
        val permissions: Array<out String>? = intent?.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)
        val grantResults: IntArray? = intent?.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)

        // A cancelled request or missing extras yields an empty list rather than a NOTHING entry
        // for each permission.
        return if (resultCode == Activity.RESULT_OK && intent != null && !permissions.isNullOrEmpty() && grantResults != null && grantResults.isNotEmpty()) {
            val result = arrayListOf<PermissionOut>()
            val deniedPermission = arrayListOf<String>()
            for (i in 0..grantResults.size) {
                val p = permissions.getOrNull(i) ?: break
                val isGranted = grantResults[i] == PermissionChecker.PERMISSION_GRANTED
                val shouldShow = if (isPostM()) activity()?.shouldShowRequestPermissionRationale(p) ?: false else false
                // The stored flag keeps any rationale ever seen for p, including the one observed
                // just after this denial.
                permissionsStore.wasShouldShowRational.set(p, shouldShow || permissionsStore.wasShouldShowRational.get(p))
                val preShouldShowIsActive = rationaleStates.firstOrNull { it.name == p }?.preShouldShowIsActive
                val state = when {
                    isGranted -> PermissionState.GRANTED
                    // Example: the store holds true from an earlier denial, no rationale before
                    // this launch and none after it, so the state is SHOW_DENIED_MESSAGE; if the
                    // rationale was shown before the launch, the state stays NOTHING.
                    permissionsStore.wasShouldShowRational.get(p) && preShouldShowIsActive == false && !shouldShow -> PermissionState.SHOW_DENIED_MESSAGE
                    else -> PermissionState.NOTHING
                }
                if (state == PermissionState.SHOW_DENIED_MESSAGE) {
                    deniedPermission.add(p)
                } else {
                    result.add(PermissionOut(p, state))
                }
            }
            // deniedMsg is called even when the list is empty, but its text is only used when some
            // permission was denied.
            val deniedMsgText = deniedMsg?.invoke(deniedPermission)
            // With text, the denied permissions become NOTHING and a dialog with a settings button
            // is shown; without text, they are returned as SHOW_DENIED_MESSAGE.
            if (deniedPermission.isNotEmpty() && deniedMsgText != null) {
                result.addAll(deniedPermission.map { PermissionOut(it, PermissionState.NOTHING) })
                activity()?.let { activity ->
                    val bundle = AlertFragment.args(
                        message = deniedMsgText,
                        positiveTextId = R.string.settings,
                        requestKey = MultiplePermissionContract::class.qualifiedName
                    )
                    bundle.putString("com.briletec.ui.utils.KEY_PERMISSION_TAG", tag)

                    activity.showDialog(
                        AlertFragment::class,
                        bundle,
                        "com.briletec.ui.utils.TAG_PERMISSION_DENIED_MESSAGE"
                    )
                }
            } else if (deniedPermission.isNotEmpty()) {
                result.addAll(deniedPermission.map { PermissionOut(it, PermissionState.SHOW_DENIED_MESSAGE) })
            }
            result
        } else emptyList()
    }

    @SuppressLint("AnnotateVersionCheck")
    private fun isPostM(): Boolean {
        return true
    }

    companion object {
        /**
         * Bundle key shared between the dialog arguments built here and
         * onMultipleDefaultCallbackResult.
         */
        const val KEY_PERMISSIONS="com.briletec.ui.utils.KEY_PERMISSIONS"
    }
}
