/*
 * Displays the shahadah as an illustration, its Arabic text, a transliteration, a play/stop button
 * and a translation, and lets the user share the three texts. The activity registers
 * ShahadahViewModel as a lifecycle observer. Through that observer the model logs the screen on
 * create and stops the audio whenever the activity pauses. The Compose tree reads the model's
 * isPlaying state, so the button icon switches between play and stop when that state changes. Taps
 * on the button call togglePlayback.
 */
package com.sylalor.expert.feature.shahadah

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.sylalor.expert.R
import theme.textSecondary
import toolbar.SearchBarWithNavigation

class ShahadahActivity : ComponentActivity() {

    /**
     * Built by the default factory, which can construct an AndroidViewModel whose only constructor
     * argument is the Application; the same instance is returned after a configuration change.
     */
    val viewModel: ShahadahViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so the model's onCreate and onPause callbacks
        // track this activity's lifecycle.
        lifecycle.addObserver(viewModel)
        setContent {
            // Reading isPlaying.value inside setContent subscribes this content to the state, so
            // each change recomposes the screen with the new flag.
            renderContent(viewModel.isPlaying.value)
        }
    }

    override fun onDestroy() {
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    @Composable
    fun renderTopBar() {
        // The action icon shares the Arabic text, the transliteration and the translation as plain
        // text through the system chooser. They are joined by blank lines, so strings A, B and C
        // become "A\n\nB\n\nC".
        SearchBarWithNavigation(
            text = stringResource(R.string.shahadah_title),
            onBackClick = {
                finish()
            },
            icon = R.drawable.ic_share,
            onAction = {
                val shahadahText = getString(R.string.shahadah_arabic) + "\n\n" +
                        getString(R.string.shahadah_transliteration) + "\n\n" +
                        getString(R.string.shahadah_translation)
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, shahadahText)
                startActivity(Intent.createChooser(intent, null))
            }
        )
    }

    @Composable
    fun renderContent(isPlaying: Boolean) {
        val scrollState = rememberScrollState()
        // The column scrolls inside the scaffold's padding, so long texts stay reachable below the
        // top bar.
        Scaffold(
            topBar = { renderTopBar() }
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Screen order from top to bottom: illustration, then the Arabic block, then the
                // play button, then the translation.
                renderIllustration()
                renderArabicAndTransliteration()
                renderPlayButton(isPlaying)
                renderTranslation()
            }
        }
    }

    @Composable
    fun renderIllustration() {
        val context = LocalContext.current
        // The drawable is tinted with the text_primary colour resource instead of keeping its own
        // colours. fillMaxSize(0.45f) requests 45 percent of the incoming width and height
        // constraints.
        Image(
            painter = painterResource(R.drawable.shahadah_illustration),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(0.45f),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Color(ContextCompat.getColor(context, R.color.text_primary)))
        )
    }

    @Composable
    fun renderArabicAndTransliteration() {
        // The 40 dp top padding separates the texts from the illustration, and the 24 dp bottom
        // padding separates them from the play button.
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 24.dp)
        ) {
            // Arabic Text
            Text(
                text = stringResource(R.string.shahadah_arabic),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 26.sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Transliteration
            Text(
                text = stringResource(R.string.shahadah_transliteration),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.textSecondary,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun renderTranslation() {
        Text(
            text = stringResource(R.string.shahadah_translation),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun renderPlayButton(
        isPlaying: Boolean,
        modifier: Modifier = Modifier
    ) {
        // The stop icon shows while isPlaying is true and the play icon otherwise. The flag is set
        // by the view model's polling, so after a tap the icon changes only on the first poll.
        val iconRes = if (isPlaying) R.drawable.ic_stop_24px_green else R.drawable.ic_play_24px_green
        FloatingActionButton(
            onClick = { viewModel.togglePlayback() },
            modifier = modifier
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, ShahadahActivity::class.java)
    }
}
