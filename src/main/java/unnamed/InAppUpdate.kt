package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import com.hello.callerid.R

class InAppUpdate(private val parentActivity: Activity) : InstallStateUpdatedListener {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(parentActivity)
    /**
     * onActivityResult only matches this code, so the host activity must forward its results to
     * this class.
     */
    private val MY_REQUEST_CODE = 500

    /* current flow type */
    private var currentType = AppUpdateType.FLEXIBLE


    /* checks if the update is allowed and initiates it */
    init {
        // task used to check for an update
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.getAppUpdateInfo()

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // priority 5: immediate flow
                if (appUpdateInfo.updatePriority() == 5) {
                    // Priority 5 ignores staleness. If IMMEDIATE is not allowed, nothing starts
                    // and there is no flexible fallback.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                        startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                } /* priority 4 */
                else if (appUpdateInfo.updatePriority() == 4) /* high priority */ {
                    // A null staleness (days since the update became known) starts no flow.
                    // Priority 4 example: 4 days gives flexible, 5 or more gives immediate, 2
                    // gives nothing.
                    if (appUpdateInfo.clientVersionStalenessDays() != null
                        && appUpdateInfo.clientVersionStalenessDays()!! >= 5
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    ) {
                        // initiate immediate flow
                        startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if (appUpdateInfo.clientVersionStalenessDays() != null
                        && appUpdateInfo.clientVersionStalenessDays()!! >= 3
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {
                        // initiate flexible flow
                        startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                } /* priority 3 */
                else if (appUpdateInfo.updatePriority() == 3) /* 3 normal priority */ {
                    // Priority 3: 15 to 29 days gives flexible, 30 or more gives immediate.
                    if (appUpdateInfo.clientVersionStalenessDays() != null
                        && appUpdateInfo.clientVersionStalenessDays()!! >= 30
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    ) {
                        // initiate immediate flow
                        startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if (appUpdateInfo.clientVersionStalenessDays() != null
                        && appUpdateInfo.clientVersionStalenessDays()!! >= 15
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {
                        // initiate flexible flow
                        startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                } /* priority 2 */
                else if (appUpdateInfo.updatePriority() == 2) /* 2 low priority */ {
                    // Priority 2: 30 to 89 days gives flexible, 90 or more gives immediate.
                    if (appUpdateInfo.clientVersionStalenessDays() != null
                        && appUpdateInfo.clientVersionStalenessDays()!! >= 90
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    ) {
                        // initiate immediate flow
                        startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if (appUpdateInfo.clientVersionStalenessDays() != null
                        && appUpdateInfo.clientVersionStalenessDays()!! >= 30
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {
                        // initiate flexible flow
                        startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                } /* (i) for FLEXIBLE 1  */
                else if (appUpdateInfo.updatePriority() == 1) {
                    // initiate flexible flow
                    startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                }
            }
        }

        // This is registered at construction, independent of the info result, so flexible download
        // states reach onStateUpdate. onDestroy must unregister it.
        appUpdateManager.registerListener(this)
    }


    /* called when the install state changes; shows the restart prompt once downloaded */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            flexibleUpdateDownloadCompleted()
        }
    }


    /* Snackbar for restart request */
    private fun flexibleUpdateDownloadCompleted() {
        // The parent activity's layout must contain activity_main_layout, or the lookup below
        // throws before Snackbar.make.
        val snackBar: Snackbar = Snackbar.make(
            parentActivity.findViewById<android.view.View>(R.id.activity_main_layout)!!,
            parentActivity.getString(R.string.text_new_update_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )

        snackBar.setAction(parentActivity.getString(R.string.text_restart)) {
            // Installs the downloaded update and restarts the app.
            appUpdateManager.completeUpdate()
        }

        // customize the SnackBar style
        snackBar.setActionTextColor(Color.WHITE)

        snackBar.show()
    }


    /* starts the update flow of the given type; the result goes to onActivityResult */
    private fun startUpdate(appUpdateInfo: AppUpdateInfo, flowType: Int) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo, flowType, parentActivity,
            MY_REQUEST_CODE
        )
        // Recorded only after a flow is started, so onResume acts on the last started type. It
        // stays FLEXIBLE when no flow was started.
        currentType = flowType
    }


    /* required for the IMMEDIATE flow */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any non-OK result, including the user cancelling, is only logged and the update is not
        // retried.
        if (requestCode == MY_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Log.e("ERROR", "Update flow failed! Result code: $resultCode")
        }
    }


    /* unregister the InstallStateUpdatedListener */
    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }


    /* checks the update status when the activity resumes */
    fun onResume() {
        // For IMMEDIATE, an update still in progress is started again when the activity resumes.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->

            // If the update is downloaded but not installed,
            // notify the user to complete the update.
            if (currentType == 0) {
                // currentType 0 is AppUpdateType.FLEXIBLE and 1 is IMMEDIATE. A finished flexible
                // download gets its restart prompt again on each resume until it is installed.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    flexibleUpdateDownloadCompleted()
                }
            } /* for IMMEDIATE  */ else if (currentType == 1) {
                // If an in-app update is already running, resume the update.
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    // initiate immediate flow
                    startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                }
            }
        }
    }
}
