/*
 * Wires the debug screen's five buttons to DebugActionListener cases 0 to 4. It also fills four
 * text views with figures for the alarm audio stream, read once at creation.
 */
package com.sylalor.expert.features.debug

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import androidx.media.AudioManagerCompat
import app.ui.BaseActivity
import app.ui.binding.ActivityDebugBinding
import binding.BindingFactory
import com.sylalor.expert.R
import debug.DebugActionListener

/**
 * The hidden debug screen: test notification, alarms and reminders, an interstitial, and the
 * alarm stream's volume figures.
 */
class DebugActivity : BaseActivity() {

    /**
     * Lazy, so the binding is first built when setContentView uses it, after super.onCreate has
     * run.
     */
    val binding by lazy { BindingFactory(this, 3).invoke() as ActivityDebugBinding }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.rootView)
        binding.showNotification.setOnClickListener(DebugActionListener(this, 0))
        binding.alarm5Seconds.setOnClickListener(DebugActionListener(this, 1))
        binding.ayaOfDay.setOnClickListener(DebugActionListener(this, 2))
        binding.duaOfDay.setOnClickListener(DebugActionListener(this, 3))
        binding.mediationSuite.setOnClickListener(DebugActionListener(this, 4))

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val stream = AudioManager.STREAM_ALARM
        binding.volumeCurrentVolume.text = getString(R.string.debug_volume_current, audioManager.getStreamVolume(stream))
        // AudioManagerCompat covers API levels where AudioManager has no getStreamMinVolume, which
        // was added in API 28. None of the four figures are refreshed if the volume changes while
        // the screen is open.
        binding.volumeMin.text = getString(R.string.debug_volume_min, AudioManagerCompat.getStreamMinVolume(audioManager, stream))
        binding.volumeMax.text = getString(R.string.debug_volume_max, AudioManagerCompat.getStreamMaxVolume(audioManager, stream))
        binding.volumeIsFixed.text = getString(R.string.debug_volume_is_fixed, audioManager.isVolumeFixed)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, DebugActivity::class.java)
    }
}
