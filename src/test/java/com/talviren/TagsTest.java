/*
 * Walks the tag screens with German (pref 8) stored. Popular Tag lists the categories, a category
 * lists its tags, and a tag opens View Tag, whose buttons translate, copy and share the hashtags.
 * popular() and beach() build that chain from a fresh start through Screens.next, with each tap's
 * intent feeding the next screen. The last two tests call GetNonrepeatedData and
 * Global.SearchQuery directly.
 */
package com.talviren;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talviren.android.Activity_PopularTag;
import com.talviren.android.Activity_Tags;
import com.talviren.android.Activity_ViewTag;
import com.talviren.android.MainActivity;
import com.talviren.android.R;
import com.talviren.constant.Global;
import com.talviren.constant.SharedPref;
import com.talviren.database.TalvirenDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TagsTest {

	Context app = RuntimeEnvironment.getApplication();

	/** Home → Popular Tag, with German stored. */
	Activity_PopularTag popular() throws Exception {
		new SharedPref(app).SetInt(Global.PREF_SELECTED_LANG, 8);
		MainActivity home = Screens.home();
		home.findViewById(R.id.popular_tags).performClick();
		return Screens.next(home);
	}

	/** … → Travel's tags → Beach. */
	Activity_ViewTag beach() throws Exception {
		Activity_PopularTag popular = popular();
		Screens.tapRow(popular.findViewById(R.id.list_tags), 0);
		Activity_Tags tags = Screens.next(popular);
		Screens.tapRow(tags.findViewById(R.id.list_tags), 0);
		return Screens.next(tags);
	}

	@Test
	public void popularTagListsTheCategoriesInTheStoredLanguageNarrowedByPrefix() throws Exception {
		Activity_PopularTag popular = popular();
		ListView list = popular.findViewById(R.id.list_tags);
		EditText filter = popular.findViewById(R.id.no_edit_search_cat);
		// Category names appear in German. The filter is a prefix match with case ignored, so "rE"
		// keeps Reisen, while "Sen", which occurs inside Reisen, keeps nothing.
		assertEquals(asList("Reisen", "Essen", "Natur"), Screens.names(list));
		filter.setText("rE");
		assertEquals(asList("Reisen"), Screens.names(list));
		filter.setText("Sen");
		assertEquals(Collections.emptyList(), Screens.names(list));
		filter.setText("");
		assertEquals(3, Screens.names(list).size());
	}

	@Test
	public void aCategoryShowsOnlyItsTagsNarrowedByPrefixAndHomeClearsTheStack() throws Exception {
		Activity_PopularTag popular = popular();
		// Row 2 is Natur, whose tags are Blume and Sonnenuntergang.
		Screens.tapRow(popular.findViewById(R.id.list_tags), 2);
		Activity_Tags tags = Screens.next(popular);
		ListView list = tags.findViewById(R.id.list_tags);
		assertEquals(asList("Blume", "Sonnenuntergang"), Screens.names(list));
		((EditText) tags.findViewById(R.id.no_edit_search_cat)).setText("so");
		assertEquals(asList("Sonnenuntergang"), Screens.names(list));

		// The header image returns to a single Home rather than stacking another one on top.
		tags.findViewById(R.id.image_header_settings).performClick();
		Intent home = shadowOf(tags).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
		assertTrue(tags.isFinishing());
	}

	@Test
	public void viewTagShowsTheHashtagsAndTranslateShowsAnotherLanguages() throws Exception {
		Activity_ViewTag view = beach();
		TextView text = view.findViewById(R.id.text_searchresult);
		assertEquals("Strand", ((TextView) view.findViewById(R.id.text_header)).getText());
		// Each hashtag is lower-cased and followed by a space: the tag first, then its category.
		assertEquals("#strand #reisen ", text.getText().toString());

		view.findViewById(R.id.button_translate).performClick();
		Dialog languages = ShadowDialog.getLatestDialog();
		assertTrue(languages.isShowing());
		RadioGroup group = languages.findViewById(R.id.radioGroup_language);
		((RadioButton) group.getChildAt(7)).performClick();
		assertEquals("#plage #voyage ", text.getText().toString());
		assertFalse(languages.isShowing());
	}

	@Test
	public void copyAndInstagramPutTheHashtagsOnTheClipboardInstagramOpensTheSite() throws Exception {
		Activity_ViewTag view = beach();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		view.findViewById(R.id.button_copytext).performClick();
		assertEquals("#strand #reisen ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		// The clipboard is cleared first, so the next check shows that the Instagram image copies
		// the text too.
		clipboard.clearPrimaryClip();
		view.findViewById(R.id.InstaImage).performClick();
		assertEquals("#strand #reisen ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		Intent site = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://instagram.com/", site.getDataString());
	}

	@Test
	public void getNonrepeatedDataKeepsTheFirstOfEachWord() throws Exception {
		// Exact-case duplicates are dropped, keeping the first occurrence and the original order.
		// "#A" differs in case from "#a", so it stays, and each kept word gets a trailing space.
		assertEquals("#a #b #A ", beach().GetNonrepeatedData("#a #b #a #A #b"));
	}

	@Test
	public void searchQueryMatchesTheTermInAnyLanguageColumnQuoteIncluded() throws Exception {
		// The launch loads the assets that the first query searches.
		Screens.launch();
		TalvirenDatabase db = new TalvirenDatabase(app);
		ArrayList<ArrayList<Object>> rows = db.getSearchAsArrays(Global.TABLE_TAGLIST,
				Global.SearchQuery("Kaffee") + "1=0", null, 0);
		assertEquals(1, rows.size());
		assertEquals("Coffee", rows.get(0).get(1));

		// Every value holds an apostrophe, so the query must carry quoted terms through; the last
		// value is "c'est".
		String[] history = new String[27];
		Arrays.fill(history, "it's");
		history[1] = Global.ROW_LANG1;
		history[26] = "c'est";
		db.addRow(Global.TABLE_TAGHISTORY, history);
		assertEquals(1, db.getSearchAsArrays(Global.TABLE_TAGHISTORY,
				Global.SearchQuery("c'est") + "1=0", null, 0).size());
		// "it" finds no row even though every value starts with "it", so SearchQuery does not
		// match by prefix.
		assertEquals(0, db.getSearchAsArrays(Global.TABLE_TAGHISTORY,
				Global.SearchQuery("it") + "1=0", null, 0).size());
	}
}
