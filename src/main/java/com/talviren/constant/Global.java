/*
 * Central constants for a 25-language tag app: the database, table and column names, key names for
 * selections, a web-service address, translated UI label arrays, and a builder for a SQL WHERE
 * fragment that matches a term against any language column. The ROW_ column arrays are built from
 * the single column-name fields when the class is initialized. SearchQuery then walks ROW_CATEGORY
 * to choose which columns to test, so the order of entries in that array controls the generated
 * query.
 */
package com.talviren.constant;

public class Global {

	public static final String DB_NAME = "database_talviren";
	public static final int DB_VERSION = 1;
	/**
	 * CATEGORY, TAGS, SEARCH and HISTORY are four distinct codes from 1 to 4, so they can be told
	 * apart with == or used as switch cases; a new code must not reuse one of these values.
	 */
	public static final int CATEGORY = 1;
	public static final int TAGS = 2;
	public static final int SEARCH = 3;
	public static final int HISTORY = 4;
	/**
	 * The address already ends with '?', so query parameters appended to it need no extra
	 * separator; it is not final and can be reassigned at run time.
	 */
	public static String URL = "http://api.example/Application/Talviren/ws/getTags.php?";

	/**
	 * These are key names, not values: code that stores a selection under one of them and code
	 * that reads it back only match if both use the same constant.
	 */
	public static String SELECTED_ACTION = "selected_action";
	public static String PREF_SELECTED_LANG = "pref_selected_language";
	public static String SELECTED_TAG_ID = "selected_tag_id";
	public static String SELECTED_TAG_NAME = "selected_tag_name";
	public static String SELECTED_CATEGORY = "selected_category";

	// table and column names
	public static String TABLE_TAGLIST = "taglist";
	public static String TABLE_TAGHISTORY = "tag_history";
	public static String TABLE_TAGTRANSLATE = "tag_translate";
	public static String TABLE_CATEGORY = "category_table";
	/**
	 * ROW_ID is the first entry of every ROW_ column array below, so index 0 of each array is
	 * always the id column.
	 */
	public static String ROW_ID = "id";
	/**
	 * ROW_LANG1 to ROW_LANG25 each name one language column, and their numbering fixes the order
	 * used by the column arrays and the TXT_ label arrays; a new language needs a field here, a
	 * slot in each column array and one more entry in every label array.
	 */
	public static String ROW_LANG1 = "tag_en";
	public static String ROW_LANG2 = "tag_af";
	public static String ROW_LANG3 = "tag_zh";
	public static String ROW_LANG4 = "tag_cs";
	public static String ROW_LANG5 = "tag_da";
	public static String ROW_LANG6 = "tag_nl";
	public static String ROW_LANG7 = "tag_fi";
	public static String ROW_LANG8 = "tag_fr";
	public static String ROW_LANG9 = "tag_de";
	public static String ROW_LANG10 = "tag_el";
	public static String ROW_LANG11 = "tag_id";
	public static String ROW_LANG12 = "tag_it";
	public static String ROW_LANG13 = "tag_ja";
	public static String ROW_LANG14 = "tag_ko";
	public static String ROW_LANG15 = "tag_ms";
	public static String ROW_LANG16 = "tag_no";
	public static String ROW_LANG17 = "tag_pl";
	public static String ROW_LANG18 = "tag_pt";
	public static String ROW_LANG19 = "tag_ru";
	public static String ROW_LANG20 = "tag_es";
	public static String ROW_LANG21 = "tag_sv";
	public static String ROW_LANG22 = "tag_tl";
	public static String ROW_LANG23 = "tag_th";
	public static String ROW_LANG24 = "tag_tr";
	public static String ROW_LANG25 = "tag_hi";
	/**
	 * ROW_DATE is the last entry of every column array, which SearchQuery relies on when it stops
	 * one short of the end of ROW_CATEGORY.
	 */
	public static String ROW_DATE = "created_date";
	public static String ROW_DEF_TAG = "default_tag";
	public static String ROW_DEF_LANG = "default_lang";
	public static String ROW_TAG_ID = "taglist_id";
	public static String ROW_TAG_CAT = "tag_category";

	/**
	 * The arrays copy the field values during class initialization, so reassigning a column-name
	 * field afterwards leaves these arrays unchanged. Here the language columns follow id and the
	 * two default columns, so ROW_LANGn sits at index n+2 in 29 entries.
	 */
	public static String[] ROW_HISTORY = { ROW_ID, ROW_DEF_TAG, ROW_DEF_LANG,
			ROW_LANG1, ROW_LANG2, ROW_LANG3, ROW_LANG4, ROW_LANG5, ROW_LANG6,
			ROW_LANG7, ROW_LANG8, ROW_LANG9, ROW_LANG10, ROW_LANG11,
			ROW_LANG12, ROW_LANG13, ROW_LANG14, ROW_LANG15, ROW_LANG16,
			ROW_LANG17, ROW_LANG18, ROW_LANG19, ROW_LANG20, ROW_LANG21,
			ROW_LANG22, ROW_LANG23, ROW_LANG24, ROW_LANG25, ROW_DATE };

	/**
	 * ROW_LANGn sits at index n+1 here, after id and the tag-list id, giving 28 entries with the
	 * date last.
	 */
	public static String[] ROW_TRANSLATE = { ROW_ID, ROW_TAG_ID, ROW_LANG1,
			ROW_LANG2, ROW_LANG3, ROW_LANG4, ROW_LANG5, ROW_LANG6, ROW_LANG7,
			ROW_LANG8, ROW_LANG9, ROW_LANG10, ROW_LANG11, ROW_LANG12,
			ROW_LANG13, ROW_LANG14, ROW_LANG15, ROW_LANG16, ROW_LANG17,
			ROW_LANG18, ROW_LANG19, ROW_LANG20, ROW_LANG21, ROW_LANG22,
			ROW_LANG23, ROW_LANG24, ROW_LANG25, ROW_DATE };

	/**
	 * Language columns start right after id, so ROW_LANGn sits at index n; the category column
	 * comes just before the date, 28 entries in all.
	 */
	public static String[] ROW_LIST = { ROW_ID, ROW_LANG1, ROW_LANG2, ROW_LANG3,
			ROW_LANG4, ROW_LANG5, ROW_LANG6, ROW_LANG7, ROW_LANG8, ROW_LANG9,
			ROW_LANG10, ROW_LANG11, ROW_LANG12, ROW_LANG13, ROW_LANG14,
			ROW_LANG15, ROW_LANG16, ROW_LANG17, ROW_LANG18, ROW_LANG19,
			ROW_LANG20, ROW_LANG21, ROW_LANG22, ROW_LANG23, ROW_LANG24,
			ROW_LANG25, ROW_TAG_CAT, ROW_DATE };

	/**
	 * 27 entries: id at index 0, ROW_LANGn at index n for n from 1 to 25, and the date at index
	 * 26; SearchQuery depends on this layout to find the language columns.
	 */
	public static String[] ROW_CATEGORY = { ROW_ID, ROW_LANG1, ROW_LANG2,
			ROW_LANG3, ROW_LANG4, ROW_LANG5, ROW_LANG6, ROW_LANG7, ROW_LANG8,
			ROW_LANG9, ROW_LANG10, ROW_LANG11, ROW_LANG12, ROW_LANG13,
			ROW_LANG14, ROW_LANG15, ROW_LANG16, ROW_LANG17, ROW_LANG18,
			ROW_LANG19, ROW_LANG20, ROW_LANG21, ROW_LANG22, ROW_LANG23,
			ROW_LANG24, ROW_LANG25, ROW_DATE };

	// translated labels, one entry per language in ROW_LANG1..ROW_LANG25 order

	// "Home"
	public static String[] TXT_HOME = { "Home", "Die huis", "主页", "Domů",
			"Startside", "Home", "Etusivu", "Accueil", "Home", "Αρχική",
			"Home", "Residenza", "ホーム", "홈", "Halaman Utama", "Hjemme",
			"Strona domowa", "Início", "Главная", "Hogar", "Hem", "Bahay",
			"บ้าน", "Ev", "घर" };

	// "Tag"
	public static String[] TXT_TAG = { "Tag", "Tag", "标签", "označit štítkem",
			"Tagging", "Tag", "Hippa", "Étiquette", "Tag", "Ετικέτα", "Label",
			"Tag", "タグ", "태그", "Pautan", "Tag", "Tag", "Etiqueta", "Тег",
			"Etiqueta", "Tag", "Tag", "แท็ก", "Etiket", "टैग" };

	// "Copy"
	public static String[] TXT_COPY_TAG = { "Copy", "Kopie", "复制",
			"Kopírovat", "Kopier", "Kopiëren", "Kopioi", "Copie", "Kopieren",
			"Αντιγραφή", "Kopi", "Copia", "コピー", "복사", "Salin", "Kopier",
			"\"Kopiuj\"", "Copiar", "Копия", "Copiar", "Kopiera", "Kopya",
			"การโอนสายเรียกเข้า", "Kopyala", "प्रतिलिपि" };

	// "Search Tag"
	public static String[] TXT_SEARCH_TAG = { "Search Tag", "Soek Tag", "搜索标签",
			"Vyhledat", "Søg Tag", "Zoeken", "Etsi", "Recherche Tag",
			"Suche nach Stichwort", "Αναζήτηση", "Cari", "Cerca Tag", "検索",
			"검색", "Carian", "Søk", "Szukaj Tag", "Pesquisa Tag",
			"Поиск тегов", "Palabra de Búsqueda", "Sök Tag", "Hanapin",
			"ค้นหา", "Ara", "खोज टैग" };

	// "History"
	public static String[] TXT_HISTORY = { "History", "Geografie", "历史",
			"Historie", "Oversigt", "Geschiedenis", "Historia", "Historique",
			"Verlauf", "Ιστορία", "Sejarah", "Dati storici", "歴史", "역사",
			"Sejarah", "Historie", "\"Historia\"", "Histórico", "История",
			"Historia", "Historik", "Kasaysayan", "ประวัติศาสตร์", "Geçmiş",
			"इतिहास" };

	// "Help"
	public static String[] TXT_HELP = { "Help", "Help", "帮助", "Nápověda",
			"Hjælp", "Help", "Ohje", "Aide", "Hilfe", "Βοήθεια", "Bantuan",
			"Aiuto", "ヘルプ", "헬프", "Bantuan", "Help!", "Pomoc", "Ajuda",
			"Помощь", "Ayuda", "Hjälp", "Tulong", "ช่วย", "Yardım", "मदद" };

	// "Contact us"
	public static String[] TXT_CONTACT = { "Contact us", "Kontak ons", "联系我们",
			"Kontakt", "Kontakt", "Neem contact met ons op en bel met:",
			"Contact", "Nous contacter", "Kontaktieren Sie uns",
			"Επικοινωνήστε μαζί μας", "Hubungi kami", "Contattaci",
			"お問い合わせ", "연락처", "Hubungi Kami", "Kontakt oss", "Kontakt",
			"Contacta-nos", "Свяжитесь с нами", "Comuníquese con nosotros",
			"Kontakta oss", "Makipag-ugnay sa amin", "หรือติดต่อเรา",
			"İletişim", "हमसे संपर्क करें" };

	// "Popular Tag"
	public static String[] TXT_POPULAR_TAG = { "Popular Tag", "Gewilde Tag",
			"流行", "Populární Tag", "Populære Tag", "Populair Tag",
			"Suositut Tag", "Populaire", "Beliebte", "ΔΗΜΟΦΙΛΗ", "Popular Tag",
			"Popolare", "人気のタグ", "인기 태그", "Tag Popular", "Populære Tag",
			"Popularne Tag", "Tag Popular", "Популярный", "Popular",
			"Populära Tag", "Sikat", "แท็กที่นิยม", "Popüler Tag", "लोकप्रिय टैग" };

	// "History Tags"
	public static String[] TXT_HISTORY_TAG = { "History Tags",
			"Geskiedenis Tags", "历史", "Historie Tagy", "Historie Tags",
			"Geschiedenis", "Historia Tunnisteet", "Historique", "Verlauf",
			"Ιστορία Ετικέτες", "Sejarah", "Dati storici", "沿革", "역사",
			"Sejarah Tags", "Historie Tags", "Historia Tagi", "Histórico",
			"История Метки", "Historia", "Historik", "Tags Kasaysayan",
			"ประวัติความเป็นมาแท็ก", "Geçmiş", "इतिहास टैग" };

	// "Settings"
	public static String[] TXT_SETTING = { "Settings", "Instellings", "设置",
			"Nastavení", "Indstillinger", "Instellingen", "Asetukset",
			"Paramètres", "Einstellungen", "Ρυθμίσεις", "Pengaturan",
			"Impostazioni", "設定", "설정", "Tetapan", "Innstillinger",
			"Ustawienia", "Settings", "Настройки (Settings)", "Preferencias",
			"Inställningar", "Mga Setting", "การตั้งค่า", "Ayarlar",
			"स्थापनाएं" };

	// "View"
	public static String[] TXT_VIEW = { "View", "Uitsig", "查看", "Náhled",
			"Vis", "Bekijken", "Tarkastelu", "Vue", "Anzeigen", "Προβολή",
			"Melihat", "Visualizza", "表示", "보기", "Lihat", "Vis", "Widok",
			"Exibir", "Просмотр", "Vista", "Visa", "tingnan", "มุมมอง",
			"Göster", "देखें" };

	// "Translate"
	public static String[] TXT_TRANS = {// translate
	"Translate", "Vertaal", "翻译", "Překlad", "Oversættelse", "Vertaling",
			"Kääntäminen", "Traduire", "Übersetzen", "κάτω παύλα", "Translate",
			"Tradurre", "翻訳", "번역", "Terjemah", "Oversettelse", "Tłumacz",
			"TRADUZIR", "Переводить", "Traducir", "Översättning", "Isalin",
			"แปลความหมาย", "Çeviri", "अनुवाद करना" };

	// "Search Category"
	public static String[] TXT_SEARCH_CAT = { "Search Category",
			"Soek Kategorie", "搜索类别", "Hledat Kategorie", "Søgekategori",
			"Categorie zoeken", "Toimialahaku", "Recherche Catégorie",
			"Kategorie suchen", "Κατηγορία αναζήτησης", "Cari Kategori",
			"Categoria ricerca", "検索カテゴリ", "검색 카테고리", "Carian Kategori",
			"Søk Kategori", "Szukaj Kategoria", "Pesquisa Categoria",
			"Поиск Категория", "Buscar categoría", "Sök kategori",
			"Kategorya ng Paghahanap", "ค้นหาหมวดหมู่", "Arama Kategorisi",
			"खोज श्रेणी" };

	// "Choose a Language"
	public static String[] TXT_CHOOSE_TAG = { "Choose a Language",
			"Kies 'n taal", "选择语言", "Vyberte si jazyk", "Vælg sprog:",
			"Taal kiezen:", "Valitse kieli:", "Choisir la langue\u00a0:",
			"Bitte wählen Sie die Sprache", "Επιλογή γλώσσας:",
			"Pilih salah satu Bahasa", "Scegli una lingua", "言語を選択してください",
			"언어 선택", "Pilih Bahasa yang", "Velg språk", "Wybierz język:",
			"Escolha a língua:", "Выберите язык", "Onda", "Välj språk:",
			"Pumili ng Wika", "เลือกภาษา", "Bir dil seçin", "एक भाषा चुनें" };

	// "Please select your preferred language:"
	public static String[] TXT_PLEASE_TAG = {
			"Please select your preferred language:",
			"Kies jou voorkeur taal:", "请选择您的首选语言：",
			"Prosím zvolte požadovaný jazyk:", "Vælg dit foretrukne sprog:",
			"Selecteer uw voorkeurstaal:", "Valitse haluamasi kieli:",
			"Veuillez sélectionner votre langue préférée...",
			"Bitte wählen Sie Ihre bevorzugte Sprache:",
			"Παρακαλώ επιλέξτε τη γλώσσα της προτίμησής σας:",
			"Silakan pilih bahasa pilihan Anda:", "Scegli la lingua preferita:",
			"表示する言語を選択してください", "원하는 언어를 선택하십시오 :", "Sila pilih bahasa pilihan anda:",
			"Vennligst velg ditt foretrukne språk:",
			"Proszę wybrać preferowany język:", "português",
			"Пожалуйста, выберите нужный язык:",
			"Seleccione su idioma preferido:", "Välj önskat språk:",
			"Mangyaring piliin ang iyong ginustong wika:",
			"กรุณาเลือกภาษาที่คุณต้องการ:", "lütfen dilinizi seçin",
			"अपनी पसंद की भाषा का चयन करें:" };

	// "Single Word Translate"
	public static String[] TXT_SINGLE_WORD_TRNSLT = { "Single Word Translate",
			"Enkele woord vertaal", "单字翻译", "Single Word Přeložit",
			"Single Word Oversæt", "Een woord Translate",
			"Sanaakaan Käännä", "Parole unique Traduire",
			"Einzelwort Übersetzen", "Ενιαία Μετάφραση Λέξεων",
			"Kata tunggal Terjemahkan", "Parola Translate", "単一ワード翻訳",
			"하나의 단어 번역", "Single Word Terjemah", "Enkelt WordTranslator",
			"Pojedyncze słowo Przekłada", "Palavra inglesa, Traduzir",
			"Single Word Перевести", "Palabra en Traducir",
			"Enskilt ord Late", "Single Word Translate", "คำเดียวแปล",
			"Tek Kelime Çevir", "एक शब्द का अनुवाद करें" };

	// "About Talviren"
	public static String[] TXT_ABOUT_TAG = { "About Talviren", "oor die draai",
			"关于", "O Talviren", "Om Talviren", "Over Talviren",
			"Yleistä", "Sur Talviren", "Über Talviren", "Σχετικά με Talviren",
			"Tentang", "Circa Talviren", "Talviren について", "Tagslator에 대 한",
			"Mengenai...", "Om Talviren", "O Talviren", "Sobre Talviren",
			"О Talviren", "Acerca de Talviren", "Om Talviren",
			"Tungkol sa mga end", "เกี่ยวกับ Talviren", "Talviren hakkında",
			"Talviren के बारे में" };

	// builds "col='term' OR  " for every language column, ending with a trailing OR
	public static String SearchQuery(String term) {
		// single quotes are doubled so the term stays inside the SQL literal
		String escaped = term == null ? null : term.replace("'", "''");
		// Only quotes are escaped, so a term like it's becomes 'it''s' inside each literal; a null
		// term is concatenated as the text null in every comparison.
		String Search_query = "";
		// tag_en is added before the loop, which is why the loop starts at index 2 and does not
		// test that column twice.
		Search_query += ROW_LANG1 + "='" + escaped + "' OR  ";

		// With 27 entries the loop runs i from 2 to 25, which are ROW_LANG2 to ROW_LANG25;
		// stopping below length - 1 leaves out ROW_DATE at index 26, and any column inserted
		// before the date would join the search.
		for (int i = 2; i < (ROW_CATEGORY.length - 1); i++) {
			// Each pass appends the same comparison followed by OR and two spaces, so the columns
			// are joined in ROW_CATEGORY order.
			Search_query = Search_query.concat(ROW_CATEGORY[i] + "='" + escaped + "' OR  ");
		}
		// The fragment holds 25 comparisons and still ends with OR, so the caller must append
		// another condition or strip it before use; for Cat it reads tag_en='Cat' OR  tag_af='Cat'
		// OR  ... tag_hi='Cat' OR.
		return Search_query;
	}

}
