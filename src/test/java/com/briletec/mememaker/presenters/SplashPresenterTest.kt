package com.briletec.mememaker.presenters

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.di.DatabaseModule
import com.briletec.mememaker.repository.MemesRepositoryImpl
import com.briletec.mememaker.server.DataServiceImpl
import com.briletec.mememaker.server.TemplateServiceImpl
import com.briletec.mememaker.views.SplashView
import com.briletec.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
class SplashPresenterTest {

    @Test
    fun splashStartsUpOnceTheDatabaseHasOpened() {
        Utils.context = ApplicationProvider.getApplicationContext()
        val mutex = DatabaseModule.provideDatabaseSyncWrapper()
        val db = DatabaseModule.provideDataBase(Utils.context, mutex)
        val repository = MemesRepositoryImpl(DataServiceImpl(), TemplateServiceImpl(), db.favouriteMemesDao(),
            CoroutineScope(Dispatchers.IO), db.searchMemesDao())
        var started = false

        SplashPresenter(repository, mutex).attachView(object : SplashView {
            override fun startUp() { started = true }
        })

        waitUntil { started }
        assertFalse(mutex.isLocked)
    }
}
