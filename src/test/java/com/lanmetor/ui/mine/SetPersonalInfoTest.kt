/*
 * Logs in a known account before each test, waits for the nickname field to fill from the loaded
 * profile, then edits the nickname and saves it. The save is checked three ways: the toast,
 * UserStore's cached nickname, and a fresh getUserInfo request to the server. That request's
 * birthday is also checked, so a save that dropped other fields would fail.
 */
package com.lanmetor.ui.mine

import android.view.View
import android.widget.EditText
import app.util.UserStore
import com.solrolia.app.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.AppTest

/** The loaded profile is edited and the new nickname is saved to the backend. */
@RunWith(RobolectricTestRunner::class)
class SetPersonalInfoTest : AppTest() {
    @Before
    fun signIn() = logIn("13900002003")

    @Test
    fun nicknameIsSaved() {
        val screen = Robolectric.buildActivity(SetPersonalInfoActivity::class.java).setup().get()
        val nickname = screen.findViewById<EditText>(R.id.etNickname)
        waitFor("the loaded profile") { nickname.text.toString() == "小鹿" }

        nickname.setText("小鹿鹿")
        screen.findViewById<View>(R.id.tvSave).performClick()
        waitFor("the save") { ShadowToast.getTextOfLatestToast() == "保存成功！" }
        assertEquals("小鹿鹿", UserStore.nickname)
        val saved = post("App403/User/getUserInfo", JSONObject()).getJSONObject("result")
        assertEquals("小鹿鹿", saved.getString("nickname"))
        assertEquals("1999-01-08", saved.getString("user_birthday"))
    }
}
