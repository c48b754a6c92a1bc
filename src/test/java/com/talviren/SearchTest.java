/*
 * Exercises the Single Word Translate and History screens against a TranslateServer started on a
 * free local port before each test, with Global.URL pointed at it, and stopped after the test.
 * searchScreen stores a language and walks from a fresh start through Home to the search screen.
 * search types a word, taps the button and settles, so that the request's task and its UI update
 * finish. saved counts history rows, and the tests use that count to tell whether a word was sent
 * and stored.
 */
package com.talviren;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talviren.android.Activity_History;
import com.talviren.android.Activity_SearchTag;
import com.talviren.android.Activity_ViewTag;
import com.talviren.android.MainActivity;
import com.talviren.android.R;
import com.talviren.constant.Global;
import com.talviren.constant.SharedPref;
import com.talviren.database.TalvirenDatabase;
import com.talviren.stubs.TranslateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	Context app = RuntimeEnvironment.getApplication();
	TranslateServer server;
	MainActivity home;

	@Before
	public void startTheService() throws Exception {
		server = new TranslateServer(0);
		// Port 0 makes the port differ from run to run, so the address is read back from the
		// server each time.
		Global.URL = server.url();
	}

	@After
	public void stopTheService() {
		server.stop();
	}

	/** Home → Single Word Translate, with this language stored. */
	Activity_SearchTag searchScreen(int lang) throws Exception {
		// The language is stored before the screens start, so they read this value.
		new SharedPref(app).SetInt(Global.PREF_SELECTED_LANG, lang);
		home = Screens.home();
		home.findViewById(R.id.search_popular_tags).performClick();
		return Screens.next(home);
	}

	static void search(Activity_SearchTag screen, String word) {
		((EditText) screen.findViewById(R.id.edit_search_cat)).setText(word);
		screen.findViewById(R.id.btn_search_cat).performClick();
		Screens.settle();
	}

	int saved() {
		return new TalvirenDatabase(app).getAllRowsAsArrays(Global.TABLE_TAGHISTORY).size();
	}

	@Test
	public void aNewWordIsTranslatedSavedAndListedThenClearingListsEverything() throws Exception {
		Activity_SearchTag screen = searchScreen(0);
		ListView list = screen.findViewById(R.id.list_tags);
		// These are the six tag-list names from the loaded assets. Typing "m" narrows them by
		// prefix with case ignored, which leaves only Mountain.
		assertEquals(asList("Beach", "Mountain", "Coffee", "Pizza", "Flower", "Sunset"), Screens.names(list));
		((EditText) screen.findViewById(R.id.edit_search_cat)).setText("m");
		assertEquals(asList("Mountain"), Screens.names(list));

		search(screen, "dog");
		assertEquals(asList("Dog"), Screens.names(list));
		// Column 11 of history row 1, the first saved search, holds "Hund", the value the server
		// returned for "dog".
		assertEquals("Hund", new TalvirenDatabase(app).getRowAsArray(Global.TABLE_TAGHISTORY, 1).get(11));
		((EditText) screen.findViewById(R.id.edit_search_cat)).setText("");
		// Clearing the box lists the six asset rows plus the new word, which is appended last.
		assertEquals(7, Screens.names(list).size());
		assertEquals("Dog", Screens.names(list).get(6));
	}

	@Test
	public void anEmptyBoxOrAListedWordSendsNothingAndNoNetworkGivesTheToast() throws Exception {
		Activity_SearchTag screen = searchScreen(0);
		// A blank box and a word already listed both end without a request, so no history row is
		// saved.
		search(screen, " ");
		search(screen, "Beach");
		assertEquals(0, saved());

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, isNetworkAvailable returns false, and the screen shows the toast
		// instead of sending.
		shadowOf(cm).setActiveNetworkInfo(null);
		search(screen, "dog");
		assertEquals("There is No Network Connection.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, saved());
	}

	@Test
	public void everySavedSearchIsListedInTheStoredLanguageAndNotSentAgain() throws Exception {
		Activity_SearchTag screen = searchScreen(1);
		search(screen, "dog");
		search(screen, "cat");
		search(screen, "");
		ListView list = screen.findViewById(R.id.list_tags);
		// Under language 1, the saved words are listed by that language's column after the six
		// asset rows. Searching "Kat", which is now listed, adds no third row.
		assertEquals(asList("Hond", "Kat"), Screens.names(list).subList(6, 8));
		search(screen, "Kat");
		assertEquals(2, saved());
	}

	@Test
	public void aTagListNameOpensItsNameInAllLanguagesAsHashtags() throws Exception {
		Activity_SearchTag screen = searchScreen(0);
		// Row 0 is Beach. The view joins its name in every language column as hashtags, ending
		// with #Talviren.
		Screens.tapRow(screen.findViewById(R.id.list_tags), 0);
		Activity_ViewTag view = Screens.next(screen);
		assertEquals("Beach", ((TextView) view.findViewById(R.id.text_header)).getText());
		assertEquals("#Beach #Strand #海滩 #Pláž #Ranta #Plage #Παραλία #Pantai #Spiaggia #ビーチ #해변"
				+ " #Plaża #Praia #Пляж #Playa #Dalampasigan #ชายหาด #Plaj #समुद्रतट #Talviren",
				((TextView) view.findViewById(R.id.text_searchresult)).getText().toString().trim());
	}

	@Test
	public void historyListsTheSavedSearchesNarrowedByPrefixAndOpensTheirTranslations() throws Exception {
		Activity_SearchTag screen = searchScreen(0);
		search(screen, "dog");
		search(screen, "cat");
		home.findViewById(R.id.history_tags).performClick();
		Activity_History history = Screens.next(home);
		ListView list = history.findViewById(R.id.list_tags);
		assertEquals(asList("Dog", "Cat"), Screens.names(list));
		((EditText) history.findViewById(R.id.no_edit_search_cat)).setText("C");
		assertEquals(asList("Cat"), Screens.names(list));

		Screens.tapRow(list, 0);
		Activity_ViewTag view = Screens.next(history);
		assertEquals("Cat", ((TextView) view.findViewById(R.id.text_header)).getText());
		// Unlike the Beach check, this text is compared untrimmed, so its spacing must match
		// exactly.
		assertEquals("#Cat #Kat #猫 #Kočka #Kissa #Chat #Katze #Γάτα #Kucing #Gatto #고양이 #Katt"
				+ " #Kot #Gato #Кошка #Pusa #แมว #Kedi #बिल्ली  #Talviren",
				((TextView) view.findViewById(R.id.text_searchresult)).getText().toString());
	}
}
