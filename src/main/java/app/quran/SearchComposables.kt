/*
 * Renders the search screen: a top bar whose text field reports each edit upward, and a body that
 * shows a lazy list of matching verses, a progress spinner or a no-result message. Each result row
 * looks up the sura name and verse text in Quran using the row's one-based QuranIds, and reports
 * taps through onResultClick. All state comes in as parameters, and the composables keep none of
 * their own, so the caller must pass the updated query and results back in for the screen to
 * change.
 */
package app.quran

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sylalor.expert.R
import quran.model.Quran
import quran.model.QuranIds
import quran.model.Sura
import theme.accent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.ui.res.painterResource

// Sample sura data
private val sura = listOf("Au nom d'Allah, le Tout Miséricordieux, le Très Miséricordieux")
private val sura2 = Sura("sura", sura)

private val suras = listOf(sura2, sura2, sura2)

private val suras2 = listOf(sura2, sura2, sura2)

private val suras3 = listOf(sura2, sura2, sura2)

@Composable
fun showSearchScreen(
        quran: Quran?,
        showTranslation: Boolean,
        hasResults: Boolean,
        query: String,
        results: List<QuranIds>,
        onNavigationClick: () -> Unit,
        onQueryChanged: (String) -> Unit,
        onResultClick: (QuranIds) -> Unit
) {
    Scaffold(

        topBar = { showSearchBar(query, onNavigationClick, onQueryChanged) },
        content = {
            Column {
                // The list is shown only when quran is loaded and results is non-empty; otherwise
                // hasResults picks the spinner over the no-result text, so a loaded quran with
                // empty results and hasResults true still shows the spinner.
                if ((quran != null) && results.isNotEmpty()) {
                    showResultList(
                        quran, showTranslation,
                        results = results, onResultClick
                    )
                } else if (hasResults) {
                    CircularProgressIndicator(
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp)
                    )
                } else {
                    Text(
                        stringResource(R.string.quran_settings_search_noresult),
                        Modifier.padding(start = 16.dp, top = 24.dp)
                    )
                }
            }
        }
    )
}

@Composable
fun showResultRow(
    quran : Quran,
    showTranslation: Boolean,
    quranIds: QuranIds,
    onResultClick: (QuranIds) -> Unit,
) {
    // Intrinsic height lets the divider fill the row's height
    Row(modifier = Modifier
        .height(IntrinsicSize.Min)
        .clickable { onResultClick(quranIds) }
        .padding(16.dp))
    {
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(4.dp),
            color = MaterialTheme.colors.accent
        )
        // QuranIds are one-based while the quran lists are indexed from zero, so suraId 2 and
        // ayaId 5 read index 1 and index 4.
        val suraId = quranIds.suraId - 1
        val ayaId = quranIds.ayaId - 1
        // getSuraName receives the one-based suraId unchanged, not the zero-based index computed
        // above.
        val namesTextTemp = quran.getSuraName(quranIds.suraId, showTranslation)
        // The as casts throw ClassCastException if an entry is not a Sura or a verse is not a
        // String; showTranslation decides which of the two lists the text is read from.
        val textsTemp = if (showTranslation)
            (quran.arabics[suraId] as Sura).ayas[ayaId] as String
        else (quran.translations[suraId] as Sura).ayas[ayaId] as String
        // Adding 1 back restores the one-based numbers, so the caption for suraId 2, ayaId 5 reads
        // the sura name followed by 2:5.
        val referencesTemp = "$namesTextTemp ${suraId + 1}:${ayaId + 1}"

        Column(modifier = Modifier.padding(start = 16.dp)) {
            // Long verses are cut off after three lines with an ellipsis, so every row stays short
            // in the list.
            Text(
                text = textsTemp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = referencesTemp, style = MaterialTheme.typography.caption)
        }
    }
}

@Composable
fun showResultList(
    quran: Quran,
    showTranslation: Boolean,
    results: List<QuranIds>,
    onResultClick: (QuranIds) -> Unit) {
    LazyColumn {
        // Each result becomes its own lazy item, so a row is composed only when it scrolls into
        // view.
        results.forEach{
            item {
                showResultRow(quran, showTranslation, it, onResultClick)
            }
        }
    }
}

/**
 * The search top bar: a back button and the query field; every edit goes to onQueryChanged.
 */
@Composable
fun showSearchBar(query: String, onNavigationClick: () -> Unit, onQueryChanged: (String) -> Unit) {
    TopAppBar(
        title = { TextField(value = query, onValueChange = onQueryChanged, singleLine = true) },
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
            }
        }
    )
}
