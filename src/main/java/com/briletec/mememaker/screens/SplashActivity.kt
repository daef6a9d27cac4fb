/*
 * Launch screen that keeps the system splash showing while its presenter works, then moves to
 * MainActivity and closes itself when startUp is called. The presenter comes from a Hilt Provider
 * through moxyPresenter, and progress and error commands go to the inherited view methods.
 */
package com.briletec.mememaker.screens

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.briletec.mememaker.presenters.SplashPresenter
import com.briletec.mememaker.views.SplashView
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.darkThemeEnabled
import com.briletec.ui.utils.isLightStatusBarIconsCompat
import com.briletec.ui.utils.showActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import moxy.viewstate.strategy.StateStrategyType

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), SplashView {
    @Inject
    lateinit var presenterProvider: Provider<SplashPresenter>
    /**
     * moxyPresenter asks the provider only when moxy needs a new presenter, so one instance
     * outlives configuration changes.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(inState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library expects.
        val splashScreen = installSplashScreen()
        super.onCreate(inState)
        window.isLightStatusBarIconsCompat = darkThemeEnabled
        // The splash stays visible until this activity finishes.
        splashScreen.setKeepOnScreenCondition { true }
    }

    override fun startUp() {
        // Finishing right after means back from the main screen does not return to the splash.
        showActivity(MainActivity::class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        finish()
    }

    /**
     * Both progress commands share this tag and strategy, so the view state treats them as one
     * group.
     */
    @StateStrategyType(tag = "TAG_PROGRESS", value = AddToEndSingleByTagStateStrategy::class)
    override fun showProgress(mode: ProgressMode) = super.showProgress(mode)

    @StateStrategyType(tag = "TAG_PROGRESS", value = AddToEndSingleByTagStateStrategy::class)
    override fun dismissProgress() = super.dismissProgress()

    override fun showError(info: ResponseInfo<*>) = super.showError(info)

    override fun showError(string: String?) = super.showError(string)
}
