/*
 * Routes callbacks from many libraries and screens through one small object that holds a target
 * and a kind number. Most callback methods cast the stored target to the type that callback
 * expects and pass it, together with the event arguments, to a static helper on that type. Some
 * methods switch on the kind to choose among several possible targets, and the others ignore it.
 * The same kind number means different things in different methods, so a kind only makes sense for
 * the interface the object was registered under. A target whose type does not match its callback
 * fails with a ClassCastException only when the event fires, not at construction.
 */
package androidx.core.view.inputmethod;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.facebook.GraphResponse;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.hello.callerid.application.BaseApplication;
import com.hello.callerid.application.extinsions.AdsManager;
import com.hello.callerid.ui.contactCallHistory.ContactCallHistoryActivity;
import com.hello.callerid.ui.dialSettings.DialSettingsActivity;
import com.hello.callerid.ui.home.HomeActivity;
import com.hello.callerid.ui.home.fragments.blocked.BlockedFragment;
import com.hello.callerid.ui.home.fragments.contacts.ContactsFragment;
import com.hello.callerid.ui.home.fragments.dialer.DialerFragment;
import com.hello.callerid.ui.home.fragments.history.HistoryFragment;
import com.hello.callerid.ui.home.fragments.premium.PremiumFragment;
import com.hello.callerid.ui.home.fragments.search.SearchFragment;
import com.hello.callerid.ui.home.fragments.settings.items.ItemClipboardSwitch;
import com.hello.callerid.ui.premium.PremiumActivity;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.suke.widget.SwitchButton;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.Factory;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

// Shared callback object: the kind value selects which target handles the event.
public final class a_2 implements InputConnectionCompat.OnCommitContentListener, FragmentResultListener,
        FileDownloadTask.Callback, DaemonRequest.Callback, LoginClient.OnCompletedListener, ImageRequest.Callback,
        SynchronizationGuard.CriticalSection, AccessibilityViewCommand, Deferred.DeferredHandler, Continuation,
        SuccessContinuation, OneSignal.OSNotificationOpenedHandler, OnUserEarnedRewardListener, ActivityResultCallback,
        BottomNavigationView.OnNavigationItemSelectedListener, SwipeRefreshLayout.OnRefreshListener, PurchaseHistoryResponseListener,
        Factory, SwitchButton.OnCheckedChangeListener {

    /**
     * Selector read only by the methods that switch. Any value a method does not list falls to its
     * default branch. For example, kind 4 picks ContextCreateDialog in onCompleted(GraphResponse)
     * but would reach ItemClipboardSwitch in onCheckedChanged.
     */
    public final int a;
    /**
     * Target of the forwarded call. Its type is checked only by the cast inside the callback that
     * fires, so the caller must pair it with a matching kind and interface.
     */
    public final Object b;

    /**
     * Target comes first and kind second, the reverse of the order in e_2.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Kind is ignored here, and the target must be an AdsManager.UserEarnedRewardListener.
        AdsManager.notifyRewardEarned((AdsManager.UserEarnedRewardListener) this.b, rewardItem);
    }

    @Override
    // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kind 15 treats the target as a CountDownLatch, and kind 14 as a
        // SessionReportingCoordinator. Any other value, such as 0, treats the target as an earlier
        // Task and passes it along with the Task that just completed.
        switch (this.a) {
            case 15:
                return Utils.c((java.util.concurrent.CountDownLatch) this.b, task);
            case 14:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.b, task);
            default:
                return FirebaseRemoteConfig.h((Task) this.b, task);
        }
    }

    @Override
    // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object container) {
        // The target is a FetchResponse, and the argument is the ConfigContainer produced by the
        // preceding task. Their pairing yields the next Task in the chain.
        return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) this.b, (ConfigContainer) container);
    }

    @Override
    // com.google.android.material.bottomnavigation.BottomNavigationView$OnNavigationItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem item) {
        // The helper's boolean is returned unchanged, and BottomNavigationView uses it to decide
        // whether to show the item as selected.
        return HomeActivity.onNavigationItemSelected((HomeActivity) this.b, item);
    }

    @Override
    // com.suke.widget.SwitchButton$OnCheckedChangeListener
    public void onCheckedChanged(SwitchButton button, boolean checked) {
        // Kinds 0 and 1 both target DialSettingsActivity but reach different handlers. Every other
        // value expects an ItemClipboardSwitch.
        switch (this.a) {
            case 0:
                DialSettingsActivity.onAutoBlockSpamChanged((DialSettingsActivity) this.b, button, checked);
                return;
            case 1:
                DialSettingsActivity.onDialerModeChanged((DialSettingsActivity) this.b, button, checked);
                return;
            default:
                ItemClipboardSwitch.onClipboardCheckedChanged((ItemClipboardSwitch) this.b, button, checked);
                return;
        }
    }

    @Override
    // com.facebook.gamingservices.cloudgaming.DaemonRequest$Callback
    public void onCompleted(GraphResponse response) {
        // Kind 4 goes to the create dialog and kind 3 to the choose dialog. Any other value treats
        // the target as a ContextSwitchDialog.
        switch (this.a) {
            case 4:
                ContextCreateDialog.h((ContextCreateDialog) this.b, response);
                return;
            case 3:
                ContextChooseDialog.h((ContextChooseDialog) this.b, response);
                return;
            default:
                ContextSwitchDialog.h((ContextSwitchDialog) this.b, response);
                return;
        }
    }

    @Override
    // androidx.swiperefreshlayout.widget.SwipeRefreshLayout$OnRefreshListener
    public void onRefresh() {
        // Only kind 25 reaches HistoryFragment, and every other value expects a SearchFragment.
        switch (this.a) {
            case 25:
                HistoryFragment.resetAndRefresh((HistoryFragment) this.b);
                return;
            default:
                SearchFragment.reloadHistory((SearchFragment) this.b);
                return;
        }
    }

    @Override
    // com.facebook.login.LoginClient$OnCompletedListener
    public void onCompleted(LoginClient.Result result) {
        // Kind is ignored, and the login result goes straight to the fragment helper.
        LoginFragment.a((LoginFragment) this.b, result);
    }

    @Override
    // io.objectbox.Factory
    public Object provide() throws FileNotFoundException {
        // The target must be a File. A FileNotFoundException from the helper propagates to whoever
        // calls provide.
        return BoxStoreBuilder.a((File) this.b);
    }

    @Override
    // com.facebook.internal.ImageRequest$Callback
    public void onCompleted(ImageResponse response) {
        // Kind is ignored, and the image response is handed to the view helper.
        ProfilePictureView.a((ProfilePictureView) this.b, response);
    }

    @Override
    // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard$CriticalSection
    public Object execute() {
        // Kinds 8 and 9 call instance methods directly on the store, while 10 and the default go
        // through static helpers. The returned value goes back to the caller of the critical
        // section.
        switch (this.a) {
            case 8:
                return ((ClientHealthMetricsStore) this.b).loadClientMetrics();
            case 9:
                return ((EventStore) this.b).cleanUp();
            case 10:
                return Uploader.i((Uploader) this.b);
            default:
                return WorkInitializer.a((WorkInitializer) this.b);
        }
    }

    @Override
    // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        // The result is cast to Map, so this object must be registered with a contract that
        // produces a map. Kind 20 targets the activity and kinds 22 and 23 target fragments. Every
        // other value, for instance 21, expects a DialerFragment.
        switch (this.a) {
            case 20:
                ContactCallHistoryActivity.handlePermissionResult((ContactCallHistoryActivity) this.b, (Map) result);
                return;
            case 22:
                BlockedFragment.onPermissionsResult((BlockedFragment) this.b, (Map) result);
                return;
            case 23:
                ContactsFragment.onPermissionsResult((ContactsFragment) this.b, (Map) result);
                return;
            default:
                DialerFragment.onPermissionsResult((DialerFragment) this.b, (Map) result);
                return;
        }
    }

    @Override
    // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Kind is ignored, and the helper's boolean reports whether the accessibility action was
        // handled.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.b, view, arguments);
    }

    @Override
    // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // The target is a Kotlin two-argument function, and it receives the request key and bundle
        // unchanged.
        FragmentKt.a((Function2) this.b, requestKey, bundle);
    }

    @Override
    // com.android.billingclient.api.PurchaseHistoryResponseListener
    public void onPurchaseHistoryResponse(BillingResult billingResult, List purchases) {
        // Kind 26 targets PremiumFragment, and every other value expects PremiumActivity. Both
        // receive the raw billing result and purchase list.
        switch (this.a) {
            case 26:
                PremiumFragment.onRestoreHistoryResult((PremiumFragment) this.b, billingResult, purchases);
                return;
            default:
                PremiumActivity.handleRestoreHistory((PremiumActivity) this.b, billingResult, purchases);
                return;
        }
    }

    @Override
    // androidx.core.view.inputmethod.InputConnectionCompat$OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle opts) {
        // Here the target is the View itself. The helper's boolean tells the input connection
        // whether the content was accepted.
        return InputConnectionCompat.a((View) this.b, contentInfo, flags, opts);
    }

    @Override
    // com.onesignal.OneSignal$OSNotificationOpenedHandler
    public void notificationOpened(OSNotificationOpenedResult result) {
        // Kind is ignored, and the target must be the BaseApplication.
        BaseApplication.onNotificationOpened((BaseApplication) this.b, result);
    }

    @Override
    // com.google.firebase.inject.Deferred$DeferredHandler
    public void handle(Provider provider) {
        // Kind is ignored, and the deferred provider is handed to the Crashlytics proxy helper.
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.b, provider);
    }

    /**
     * The target must be a List, and it is passed along with the downloaded file.
     */
    @Override
    // com.facebook.appevents.internal.FileDownloadTask$Callback
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a(file, (List) this.b);
    }

}
