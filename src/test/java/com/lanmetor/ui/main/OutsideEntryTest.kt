/*
 * Exercises the two ways into the app from outside, finding the entry points through what the
 * manifest declares rather than naming their classes. The push test finds the single receiver
 * registered for the JPush receive-message action and instantiates it by reflection. It then calls
 * onNotifyMessageOpened with a message whose extras carry a urlScheme and expects the routed
 * detail screen to start. The link test resolves a VIEW intent for the zfj link to the single
 * matching activity, which must be SplashActivity. It agrees to the privacy dialog, then builds
 * the MainActivity that was started, which in turn starts the linked screen.
 */
package com.lanmetor.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.lanmetor.ui.sublet.detail.SubletDetailActivity
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import com.solrolia.app.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** The app's outside entries: a push notification opened, and a zfj://app/... link. */
@RunWith(RobolectricTestRunner::class)
class OutsideEntryTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun openedPushShowsItsRoutedScreen() {
        val push = Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.packageName).setPackage(app.packageName)
        // single fails the test if the package declares no receiver for this action, or more than
        // one.
        val receiver = app.packageManager.queryBroadcastReceivers(push, 0).single().activityInfo.name
        val message = NotificationMessage().apply {
            notificationTitle = "转租有新进展"
            // The route travels under the urlScheme key inside the extras JSON string.
            notificationExtras = JSONObject().put("urlScheme", "zfj://app/SubletModule/subletDetail?subletId=8001").toString()
        }
        (Class.forName(receiver).getDeclaredConstructor().newInstance() as JPushMessageReceiver).onNotifyMessageOpened(app, message)

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SubletDetailActivity::class.java.name, opened.component?.className)
        assertEquals("8001", opened.getStringExtra("subletId"))
    }

    @Test
    fun linkOpensSplashThenItsScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zfj://app/OARSubdistrictModule/subdistrictDetail?subdistrictId=5002"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val entry = app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name
        assertEquals(SplashActivity::class.java.name, entry)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        shown<PrivatePolicyDialog>(splash.supportFragmentManager).requireView().findViewById<View>(R.id.tvAgree).performClick()
        var main: Intent? = null
        waitFor("the main screen") { main = shadowOf(app).nextStartedActivity; main != null }
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(SubdistrictDetailActivity::class.java.name, opened.component?.className)
        assertEquals("5002", opened.getStringExtra("subdistrictId"))
    }
}
