/*
 * Renders a fixed column of resource texts for comparing typography and alignment. Four groups
 * pair numbered_heading with numbered_heading_alt, each formatted with its group number from 1 to
 * 4. In each group one line is start-aligned and one end-aligned, and the groups step through
 * body1, body2, subtitle1 and subtitle2. Caption-styled groups then compare start, center, end,
 * justify and default alignment. A 16dp spacer follows every group except the last.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.generated.ResourceIds

object NumberedTextListScreen {

    @Composable
    fun renderContent() {
        // CenterHorizontally positions each Text by its own measured width, while textAlign only
        // arranges lines inside that width. A single-line Text narrower than the column can
        // therefore look the same with start or end alignment.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The second argument fills the string's format placeholder, so group one shows the
            // heading formatted with 1, group two with 2, and so on.
            Text(
                text = stringResource(ResourceIds.numbered_heading, 1),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1
            )

            Text(
                text = stringResource(ResourceIds.numbered_heading_alt, 1),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.body1
            )

            // This 16dp gap separates the groups, and the same spacer repeats between every later
            // group.
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(ResourceIds.numbered_heading, 2),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2
            )

            Text(
                text = stringResource(ResourceIds.numbered_heading_alt, 2),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.body2
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(ResourceIds.numbered_heading, 3),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.subtitle1
            )

            Text(
                text = stringResource(ResourceIds.numbered_heading_alt, 3),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.subtitle1
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(ResourceIds.numbered_heading, 4),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.subtitle2
            )

            Text(
                text = stringResource(ResourceIds.numbered_heading_alt, 4),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.subtitle2
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Every caption group keeps the same style, so any visible difference comes only from
            // textAlign.
            Text(
                text = stringResource(ResourceIds.sample_text_start),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.caption
            )

            Text(
                text = stringResource(ResourceIds.sample_text_center),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )

            Text(
                text = stringResource(ResourceIds.sample_text_end),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.caption
            )

            // No textAlign is given, so Text falls back to its default, which can be compared with
            // the explicit alignments above it.
            Text(
                text = stringResource(ResourceIds.sample_text_default),
                style = MaterialTheme.typography.caption
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(ResourceIds.second_sample_text_center),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )

            Text(
                text = stringResource(ResourceIds.second_sample_text_end),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.caption
            )

            // Justify widens word spacing only on lines that wrap, and the last line keeps start
            // alignment. A one-line string therefore looks start-aligned.
            Text(
                text = stringResource(ResourceIds.second_sample_text_justify),
                textAlign = TextAlign.Justify,
                style = MaterialTheme.typography.caption
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The last group repeats the center and justify comparison with a third pair of
            // strings.
            Text(
                text = stringResource(ResourceIds.third_sample_text_center),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )

            Text(
                text = stringResource(ResourceIds.third_sample_text_justify),
                textAlign = TextAlign.Justify,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
