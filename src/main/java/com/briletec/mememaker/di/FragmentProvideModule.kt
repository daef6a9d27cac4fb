/*
 * Supplies values read from the current fragment's arguments to fragment-level injection: a tab id
 * and SearchImageFragment's navigation arguments.
 */
package com.briletec.mememaker.di

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.briletec.mememaker.fragments.SearchImageFragmentArgs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object FragmentProvideModule {

    @TabId
    @Provides
    fun provideTabId(fragment: Fragment): Int {
        // A missing bundle gives -1, while a bundle without the "id" key gives 0 through getInt's
        // default.
        return fragment.arguments?.getInt("id") ?: -1
    }

    @Provides
    fun provideUri(fragment: Fragment): SearchImageFragmentArgs {
        return fragment.navArgs<SearchImageFragmentArgs>().value
    }
}
