/*
 * Renders the Compose screen held in QuestionSingletons.questionScreenLambda, then uses a
 * StatusBarController built from the activity window to give the status and navigation bars their
 * light appearance.
 */
package com.lanmetor.ui.qa.publish

import android.os.Bundle
import androidx.activity.compose.setContent
import app.question.QuestionSingletons
import statusbar.StatusBarController

class PublishQuestionFrontActivity : Hilt_PublishQuestionFrontActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = QuestionSingletons.questionScreenLambda)

        StatusBarController(
            window,
            window.decorView
        ).apply {
            this.setLightStatusBar(true)
            this.setLightNavigationBar(true)
        }
    }
}
