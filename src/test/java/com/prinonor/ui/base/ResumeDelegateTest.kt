/*
 * Drives a LifecycleRegistry by hand to check that ResumeDelegateImpl, added as an observer, runs
 * onNonFirstResume on every resume except the first. Three resumes give two runs.
 */
package com.prinonor.ui.base

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.prinonor.ui.base.delegates.ResumeDelegateImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumeDelegateTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so events can be sent from the test thread.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun onlyTheReturnsToTheForegroundRunTheAction() {
        val owner = Owner()
        val delegate = ResumeDelegateImpl()
        var runs = 0
        delegate.onNonFirstResume = { runs++ }
        owner.lifecycle.addObserver(delegate)

        // handleLifecycleEvent passes through the states in between, so this first ON_RESUME also
        // dispatches create and start. It still counts as the first resume and runs nothing.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertEquals(0, runs)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertEquals(2, runs)
    }
}
