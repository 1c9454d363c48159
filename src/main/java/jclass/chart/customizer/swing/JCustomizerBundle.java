/*
 * Looks up localized text for the Swing chart customizer in the LocaleInfo resource bundle and
 * fills message patterns with arguments. One bundle is held in shared static state. It is loaded
 * for the default locale when the class initializes and is replaced by setBundleLocale. The
 * single-key and formatting variants of string read that shared bundle, while the
 * language-and-country variant loads its own bundle on each call and leaves the shared one alone.
 * Every method is static and synchronized on the class, so a locale switch and a lookup never
 * interleave. The 345 key constants name the bundle entries that callers pass to the string
 * variants.
 */
package jclass.chart.customizer.swing;

import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class JCustomizerBundle {

    /**
     * Base name that ResourceBundle.getBundle resolves against the class path. For a locale such
     * as fr_CA it tries LocaleInfo_fr_CA, then LocaleInfo_fr, then the default locale's
     * candidates, and finally the plain LocaleInfo, as a class or a properties file. The base
     * LocaleInfo therefore acts as the last fallback for every lookup in this class.
     */
    private static final String BUNDLE_PATH = 
      "jclass.chart.customizer.swing.resources.LocaleInfo";

    /**
     * Shared bundle used by every string variant except the language-and-country one. It is
     * assigned during class initialization, so a missing LocaleInfo surfaces as an
     * ExceptionInInitializerError on first use of the class and as NoClassDefFoundError on later
     * uses. After initialization it is written only by setBundleLocale and read only inside
     * synchronized methods, so each thread sees the latest bundle.
     */
    private static ResourceBundle chart_bundle=
      ResourceBundle.getBundle(BUNDLE_PATH, Locale.getDefault());

    /**
     * Switches the locale for all later lookups that go through the shared bundle, in every
     * thread. It does not change Locale.getDefault(), which MessageFormat still uses for numbers
     * and dates. A null locale makes getBundle throw NullPointerException. A locale with no
     * matching file quietly falls back as described for the base name rather than failing.
     */
    public static synchronized void setBundleLocale(Locale new_locale) {
	// The field is assigned only after getBundle returns. If loading throws, the previous bundle
	// stays in place and lookups keep working in the old locale.
	chart_bundle=
	  ResourceBundle.getBundle(BUNDLE_PATH, new_locale);
    }

    /**
     * Returns the raw bundle text for key with no argument substitution, so any {n} placeholders
     * and quote characters come back as written. A key absent from the bundle and its parents
     * throws MissingResourceException, a null key throws NullPointerException, and a non-String
     * value throws ClassCastException.
     */
    public static synchronized String string(String key) {
	String string = null;
	// Example: string(key5) calls getString("jclass.chart.customizer.swing.Key5") on whichever
	// bundle setBundleLocale last installed.
	return chart_bundle.getString(key);
    }

    /**
     * Looks up one key in an explicitly named locale without touching the shared bundle, so other
     * callers keep their current language. Example: ("de", "", key3) builds Locale("de", ""), and
     * getBundle tries LocaleInfo_de, then the default locale's candidates, then LocaleInfo. The
     * returned text is raw, with no placeholder substitution.
     */
    public static synchronized String string(String language,
					     String country,
					     String key) {
        // ResourceBundle.getBundle caches loaded bundles by default, so calling this repeatedly
        // for the same locale does not reread the resource each time.
        ResourceBundle localeRes =
          ResourceBundle.getBundle(BUNDLE_PATH,
                                   new Locale(language,
                                              country));
        // The same exceptions apply as for string(key): MissingResourceException when the key is
        // in none of the fallback bundles, and ClassCastException for a non-String value.
        return localeRes.getString(key);
    }

    /**
     * Produces its result from the shared bundle's pattern for key and from args, through the
     * static MessageFormat.format, in the same way as string(key, args). Formatting of numbers and
     * dates follows the JVM default locale, not the locale of the shared bundle.
     */
    public static synchronized String string(String key, 
					     MessageFormat format, 
					     Object[] args) {
	String string = null;
	// Example: if the bundle text is "Series {0} of {1}" and args is {2, 5}, the result is "Series
	// 2 of 5". A malformed pattern, such as an unclosed brace, throws IllegalArgumentException.
	return MessageFormat.format(chart_bundle.getString(key), args);
    }

    /**
     * Substitutes args into the bundle pattern for key. Arguments are matched by the number inside
     * each brace, not by position in the text. A placeholder whose index is beyond args.length is
     * left in the output literally, for example "{2}" when args has two elements. A single quote
     * in the bundle text starts a quoted section, so a literal apostrophe must be written as two
     * quotes.
     */
    public static synchronized String string(String key, 
					     Object[] args) {
	String string = null;
	// A null args array is treated as having no arguments, so every placeholder is copied through
	// literally.
	return MessageFormat.format(chart_bundle.getString(key), args);
    }

    /**
     * Formats the bundle pattern for key after replacing one of its format elements with a
     * ChoiceFormat built from limts and formats. The replaced element picks a phrase by numeric
     * range instead of printing its argument directly. limts must be ascending and the same length
     * as formats, otherwise the ChoiceFormat constructor throws IllegalArgumentException. The
     * argument feeding that element must be a Number.
     */
    public static synchronized String string(String key, 
					     Object[] args,
					     double[] limts,
					     String[] formats,
					     int index) {
	String string = null;
	// A new MessageFormat is built on every call, so the setFormat change below affects only this
	// call and no formatter is shared between threads. The constructor parses the pattern with the
	// JVM default locale and throws IllegalArgumentException on a malformed pattern.
	MessageFormat format = new MessageFormat(chart_bundle.getString(key));
	// index counts format elements in their order of appearance in the pattern, not argument
	// numbers. In "{1} has {0}", index 0 is the {1} element. An index at or beyond the number of
	// elements throws ArrayIndexOutOfBoundsException.
	format.setFormat(index, new ChoiceFormat(limts, formats));
	// Example: pattern "Chart has {0}", limts {0, 1, 2}, formats {"no points", "one point", "many
	// points"}, index 0. Then args {1} gives "Chart has one point", and args {7} falls in the last
	// range and gives "many points". Args {-3} is below the first limit and uses the first phrase,
	// "no points". If a chosen phrase itself contains braces, MessageFormat formats it again with
	// the same args.
	return format.format(args);
    }

    /**
     * Bundle keys for the string methods. Each constant keyN holds the package prefix followed by
     * KeyN, so key0 maps to "jclass.chart.customizer.swing.Key0". Each key must exist in the base
     * LocaleInfo, or in every locale variant in use, or lookups throw MissingResourceException.
     * Because these are compile-time constants, the compiler copies the values into calling
     * classes, and a changed value reaches callers only after they are recompiled.
     */
    public static final String key0 = "jclass.chart.customizer.swing.Key0";
    public static final String key1 = "jclass.chart.customizer.swing.Key1";
    public static final String key2 = "jclass.chart.customizer.swing.Key2";
    public static final String key3 = "jclass.chart.customizer.swing.Key3";
    public static final String key4 = "jclass.chart.customizer.swing.Key4";
    public static final String key5 = "jclass.chart.customizer.swing.Key5";
    public static final String key6 = "jclass.chart.customizer.swing.Key6";
    public static final String key7 = "jclass.chart.customizer.swing.Key7";
    public static final String key8 = "jclass.chart.customizer.swing.Key8";
    public static final String key9 = "jclass.chart.customizer.swing.Key9";
    public static final String key10 = "jclass.chart.customizer.swing.Key10";
    public static final String key11 = "jclass.chart.customizer.swing.Key11";
    public static final String key12 = "jclass.chart.customizer.swing.Key12";
    public static final String key13 = "jclass.chart.customizer.swing.Key13";
    public static final String key14 = "jclass.chart.customizer.swing.Key14";
    public static final String key15 = "jclass.chart.customizer.swing.Key15";
    public static final String key16 = "jclass.chart.customizer.swing.Key16";
    public static final String key17 = "jclass.chart.customizer.swing.Key17";
    public static final String key18 = "jclass.chart.customizer.swing.Key18";
    public static final String key19 = "jclass.chart.customizer.swing.Key19";
    public static final String key20 = "jclass.chart.customizer.swing.Key20";
    public static final String key21 = "jclass.chart.customizer.swing.Key21";
    public static final String key22 = "jclass.chart.customizer.swing.Key22";
    public static final String key23 = "jclass.chart.customizer.swing.Key23";
    public static final String key24 = "jclass.chart.customizer.swing.Key24";
    public static final String key25 = "jclass.chart.customizer.swing.Key25";
    public static final String key26 = "jclass.chart.customizer.swing.Key26";
    public static final String key27 = "jclass.chart.customizer.swing.Key27";
    public static final String key28 = "jclass.chart.customizer.swing.Key28";
    public static final String key29 = "jclass.chart.customizer.swing.Key29";
    public static final String key30 = "jclass.chart.customizer.swing.Key30";
    public static final String key31 = "jclass.chart.customizer.swing.Key31";
    public static final String key32 = "jclass.chart.customizer.swing.Key32";
    public static final String key33 = "jclass.chart.customizer.swing.Key33";
    public static final String key34 = "jclass.chart.customizer.swing.Key34";
    public static final String key35 = "jclass.chart.customizer.swing.Key35";
    public static final String key36 = "jclass.chart.customizer.swing.Key36";
    public static final String key37 = "jclass.chart.customizer.swing.Key37";
    public static final String key38 = "jclass.chart.customizer.swing.Key38";
    /**
     * Nothing in a constant marks whether its bundle text has {n} placeholders. The caller must
     * choose string(key) for plain text or a formatting variant, according to the text stored
     * under that key.
     */
    public static final String key39 = "jclass.chart.customizer.swing.Key39";
    public static final String key40 = "jclass.chart.customizer.swing.Key40";
    public static final String key41 = "jclass.chart.customizer.swing.Key41";
    public static final String key42 = "jclass.chart.customizer.swing.Key42";
    public static final String key43 = "jclass.chart.customizer.swing.Key43";
    public static final String key44 = "jclass.chart.customizer.swing.Key44";
    public static final String key45 = "jclass.chart.customizer.swing.Key45";
    public static final String key46 = "jclass.chart.customizer.swing.Key46";
    public static final String key47 = "jclass.chart.customizer.swing.Key47";
    public static final String key48 = "jclass.chart.customizer.swing.Key48";
    public static final String key49 = "jclass.chart.customizer.swing.Key49";
    public static final String key50 = "jclass.chart.customizer.swing.Key50";
    public static final String key51 = "jclass.chart.customizer.swing.Key51";
    public static final String key52 = "jclass.chart.customizer.swing.Key52";
    public static final String key53 = "jclass.chart.customizer.swing.Key53";
    public static final String key54 = "jclass.chart.customizer.swing.Key54";
    public static final String key55 = "jclass.chart.customizer.swing.Key55";
    public static final String key56 = "jclass.chart.customizer.swing.Key56";
    public static final String key57 = "jclass.chart.customizer.swing.Key57";
    public static final String key58 = "jclass.chart.customizer.swing.Key58";
    public static final String key59 = "jclass.chart.customizer.swing.Key59";
    public static final String key60 = "jclass.chart.customizer.swing.Key60";
    public static final String key61 = "jclass.chart.customizer.swing.Key61";
    public static final String key62 = "jclass.chart.customizer.swing.Key62";
    public static final String key63 = "jclass.chart.customizer.swing.Key63";
    public static final String key64 = "jclass.chart.customizer.swing.Key64";
    public static final String key65 = "jclass.chart.customizer.swing.Key65";
    public static final String key66 = "jclass.chart.customizer.swing.Key66";
    public static final String key67 = "jclass.chart.customizer.swing.Key67";
    public static final String key68 = "jclass.chart.customizer.swing.Key68";
    public static final String key69 = "jclass.chart.customizer.swing.Key69";
    public static final String key70 = "jclass.chart.customizer.swing.Key70";
    public static final String key71 = "jclass.chart.customizer.swing.Key71";
    public static final String key72 = "jclass.chart.customizer.swing.Key72";
    public static final String key73 = "jclass.chart.customizer.swing.Key73";
    public static final String key74 = "jclass.chart.customizer.swing.Key74";
    public static final String key75 = "jclass.chart.customizer.swing.Key75";
    public static final String key76 = "jclass.chart.customizer.swing.Key76";
    public static final String key77 = "jclass.chart.customizer.swing.Key77";
    public static final String key78 = "jclass.chart.customizer.swing.Key78";
    public static final String key79 = "jclass.chart.customizer.swing.Key79";
    public static final String key80 = "jclass.chart.customizer.swing.Key80";
    public static final String key81 = "jclass.chart.customizer.swing.Key81";
    public static final String key82 = "jclass.chart.customizer.swing.Key82";
    public static final String key83 = "jclass.chart.customizer.swing.Key83";
    public static final String key84 = "jclass.chart.customizer.swing.Key84";
    public static final String key85 = "jclass.chart.customizer.swing.Key85";
    public static final String key86 = "jclass.chart.customizer.swing.Key86";
    public static final String key87 = "jclass.chart.customizer.swing.Key87";
    public static final String key88 = "jclass.chart.customizer.swing.Key88";
    public static final String key89 = "jclass.chart.customizer.swing.Key89";
    public static final String key90 = "jclass.chart.customizer.swing.Key90";
    public static final String key91 = "jclass.chart.customizer.swing.Key91";
    public static final String key92 = "jclass.chart.customizer.swing.Key92";
    public static final String key93 = "jclass.chart.customizer.swing.Key93";
    public static final String key94 = "jclass.chart.customizer.swing.Key94";
    public static final String key95 = "jclass.chart.customizer.swing.Key95";
    public static final String key96 = "jclass.chart.customizer.swing.Key96";
    public static final String key97 = "jclass.chart.customizer.swing.Key97";
    public static final String key98 = "jclass.chart.customizer.swing.Key98";
    public static final String key99 = "jclass.chart.customizer.swing.Key99";
    /**
     * Numbering continues without gaps, so the field name suffix always equals the bundle key
     * suffix. key100 looks up "jclass.chart.customizer.swing.Key100".
     */
    public static final String key100 = "jclass.chart.customizer.swing.Key100";
    public static final String key101 = "jclass.chart.customizer.swing.Key101";
    public static final String key102 = "jclass.chart.customizer.swing.Key102";
    public static final String key103 = "jclass.chart.customizer.swing.Key103";
    public static final String key104 = "jclass.chart.customizer.swing.Key104";
    public static final String key105 = "jclass.chart.customizer.swing.Key105";
    public static final String key106 = "jclass.chart.customizer.swing.Key106";
    public static final String key107 = "jclass.chart.customizer.swing.Key107";
    public static final String key108 = "jclass.chart.customizer.swing.Key108";
    public static final String key109 = "jclass.chart.customizer.swing.Key109";
    public static final String key110 = "jclass.chart.customizer.swing.Key110";
    public static final String key111 = "jclass.chart.customizer.swing.Key111";
    public static final String key112 = "jclass.chart.customizer.swing.Key112";
    public static final String key113 = "jclass.chart.customizer.swing.Key113";
    public static final String key114 = "jclass.chart.customizer.swing.Key114";
    public static final String key115 = "jclass.chart.customizer.swing.Key115";
    public static final String key116 = "jclass.chart.customizer.swing.Key116";
    public static final String key117 = "jclass.chart.customizer.swing.Key117";
    public static final String key118 = "jclass.chart.customizer.swing.Key118";
    public static final String key119 = "jclass.chart.customizer.swing.Key119";
    public static final String key120 = "jclass.chart.customizer.swing.Key120";
    public static final String key121 = "jclass.chart.customizer.swing.Key121";
    public static final String key122 = "jclass.chart.customizer.swing.Key122";
    public static final String key123 = "jclass.chart.customizer.swing.Key123";
    public static final String key124 = "jclass.chart.customizer.swing.Key124";
    public static final String key125 = "jclass.chart.customizer.swing.Key125";
    public static final String key126 = "jclass.chart.customizer.swing.Key126";
    public static final String key127 = "jclass.chart.customizer.swing.Key127";
    public static final String key128 = "jclass.chart.customizer.swing.Key128";
    public static final String key129 = "jclass.chart.customizer.swing.Key129";
    public static final String key130 = "jclass.chart.customizer.swing.Key130";
    public static final String key131 = "jclass.chart.customizer.swing.Key131";
    public static final String key132 = "jclass.chart.customizer.swing.Key132";
    public static final String key133 = "jclass.chart.customizer.swing.Key133";
    public static final String key134 = "jclass.chart.customizer.swing.Key134";
    public static final String key135 = "jclass.chart.customizer.swing.Key135";
    public static final String key136 = "jclass.chart.customizer.swing.Key136";
    public static final String key137 = "jclass.chart.customizer.swing.Key137";
    public static final String key138 = "jclass.chart.customizer.swing.Key138";
    public static final String key139 = "jclass.chart.customizer.swing.Key139";
    public static final String key140 = "jclass.chart.customizer.swing.Key140";
    public static final String key141 = "jclass.chart.customizer.swing.Key141";
    public static final String key142 = "jclass.chart.customizer.swing.Key142";
    public static final String key143 = "jclass.chart.customizer.swing.Key143";
    public static final String key144 = "jclass.chart.customizer.swing.Key144";
    public static final String key145 = "jclass.chart.customizer.swing.Key145";
    public static final String key146 = "jclass.chart.customizer.swing.Key146";
    public static final String key147 = "jclass.chart.customizer.swing.Key147";
    public static final String key148 = "jclass.chart.customizer.swing.Key148";
    public static final String key149 = "jclass.chart.customizer.swing.Key149";
    /**
     * A locale variant of LocaleInfo may omit a key. getString then consults the parent bundles,
     * so the base bundle's text is returned instead of an exception being thrown.
     */
    public static final String key150 = "jclass.chart.customizer.swing.Key150";
    public static final String key151 = "jclass.chart.customizer.swing.Key151";
    public static final String key152 = "jclass.chart.customizer.swing.Key152";
    public static final String key153 = "jclass.chart.customizer.swing.Key153";
    public static final String key154 = "jclass.chart.customizer.swing.Key154";
    public static final String key155 = "jclass.chart.customizer.swing.Key155";
    public static final String key156 = "jclass.chart.customizer.swing.Key156";
    public static final String key157 = "jclass.chart.customizer.swing.Key157";
    public static final String key158 = "jclass.chart.customizer.swing.Key158";
    public static final String key159 = "jclass.chart.customizer.swing.Key159";
    public static final String key160 = "jclass.chart.customizer.swing.Key160";
    public static final String key161 = "jclass.chart.customizer.swing.Key161";
    public static final String key162 = "jclass.chart.customizer.swing.Key162";
    public static final String key163 = "jclass.chart.customizer.swing.Key163";
    public static final String key164 = "jclass.chart.customizer.swing.Key164";
    public static final String key165 = "jclass.chart.customizer.swing.Key165";
    public static final String key166 = "jclass.chart.customizer.swing.Key166";
    public static final String key167 = "jclass.chart.customizer.swing.Key167";
    public static final String key168 = "jclass.chart.customizer.swing.Key168";
    public static final String key169 = "jclass.chart.customizer.swing.Key169";
    public static final String key170 = "jclass.chart.customizer.swing.Key170";
    public static final String key171 = "jclass.chart.customizer.swing.Key171";
    public static final String key172 = "jclass.chart.customizer.swing.Key172";
    public static final String key173 = "jclass.chart.customizer.swing.Key173";
    public static final String key174 = "jclass.chart.customizer.swing.Key174";
    public static final String key175 = "jclass.chart.customizer.swing.Key175";
    public static final String key176 = "jclass.chart.customizer.swing.Key176";
    public static final String key177 = "jclass.chart.customizer.swing.Key177";
    public static final String key178 = "jclass.chart.customizer.swing.Key178";
    public static final String key179 = "jclass.chart.customizer.swing.Key179";
    public static final String key180 = "jclass.chart.customizer.swing.Key180";
    public static final String key181 = "jclass.chart.customizer.swing.Key181";
    public static final String key182 = "jclass.chart.customizer.swing.Key182";
    public static final String key183 = "jclass.chart.customizer.swing.Key183";
    public static final String key184 = "jclass.chart.customizer.swing.Key184";
    public static final String key185 = "jclass.chart.customizer.swing.Key185";
    public static final String key186 = "jclass.chart.customizer.swing.Key186";
    public static final String key187 = "jclass.chart.customizer.swing.Key187";
    public static final String key188 = "jclass.chart.customizer.swing.Key188";
    public static final String key189 = "jclass.chart.customizer.swing.Key189";
    public static final String key190 = "jclass.chart.customizer.swing.Key190";
    public static final String key191 = "jclass.chart.customizer.swing.Key191";
    public static final String key192 = "jclass.chart.customizer.swing.Key192";
    public static final String key193 = "jclass.chart.customizer.swing.Key193";
    public static final String key194 = "jclass.chart.customizer.swing.Key194";
    public static final String key195 = "jclass.chart.customizer.swing.Key195";
    public static final String key196 = "jclass.chart.customizer.swing.Key196";
    public static final String key197 = "jclass.chart.customizer.swing.Key197";
    public static final String key198 = "jclass.chart.customizer.swing.Key198";
    public static final String key199 = "jclass.chart.customizer.swing.Key199";
    /**
     * Renaming a field breaks the callers that compile against it. Changing its value silently
     * points those callers at a different bundle entry, or at one that does not exist.
     */
    public static final String key200 = "jclass.chart.customizer.swing.Key200";
    public static final String key201 = "jclass.chart.customizer.swing.Key201";
    public static final String key202 = "jclass.chart.customizer.swing.Key202";
    public static final String key203 = "jclass.chart.customizer.swing.Key203";
    public static final String key204 = "jclass.chart.customizer.swing.Key204";
    public static final String key205 = "jclass.chart.customizer.swing.Key205";
    public static final String key206 = "jclass.chart.customizer.swing.Key206";
    public static final String key207 = "jclass.chart.customizer.swing.Key207";
    public static final String key208 = "jclass.chart.customizer.swing.Key208";
    public static final String key209 = "jclass.chart.customizer.swing.Key209";
    public static final String key210 = "jclass.chart.customizer.swing.Key210";
    public static final String key211 = "jclass.chart.customizer.swing.Key211";
    public static final String key212 = "jclass.chart.customizer.swing.Key212";
    public static final String key213 = "jclass.chart.customizer.swing.Key213";
    public static final String key214 = "jclass.chart.customizer.swing.Key214";
    public static final String key215 = "jclass.chart.customizer.swing.Key215";
    public static final String key216 = "jclass.chart.customizer.swing.Key216";
    public static final String key217 = "jclass.chart.customizer.swing.Key217";
    public static final String key218 = "jclass.chart.customizer.swing.Key218";
    public static final String key219 = "jclass.chart.customizer.swing.Key219";
    public static final String key220 = "jclass.chart.customizer.swing.Key220";
    public static final String key221 = "jclass.chart.customizer.swing.Key221";
    public static final String key222 = "jclass.chart.customizer.swing.Key222";
    public static final String key223 = "jclass.chart.customizer.swing.Key223";
    public static final String key224 = "jclass.chart.customizer.swing.Key224";
    public static final String key225 = "jclass.chart.customizer.swing.Key225";
    public static final String key226 = "jclass.chart.customizer.swing.Key226";
    public static final String key227 = "jclass.chart.customizer.swing.Key227";
    public static final String key228 = "jclass.chart.customizer.swing.Key228";
    public static final String key229 = "jclass.chart.customizer.swing.Key229";
    public static final String key230 = "jclass.chart.customizer.swing.Key230";
    public static final String key231 = "jclass.chart.customizer.swing.Key231";
    public static final String key232 = "jclass.chart.customizer.swing.Key232";
    public static final String key233 = "jclass.chart.customizer.swing.Key233";
    public static final String key234 = "jclass.chart.customizer.swing.Key234";
    public static final String key235 = "jclass.chart.customizer.swing.Key235";
    public static final String key236 = "jclass.chart.customizer.swing.Key236";
    public static final String key237 = "jclass.chart.customizer.swing.Key237";
    public static final String key238 = "jclass.chart.customizer.swing.Key238";
    public static final String key239 = "jclass.chart.customizer.swing.Key239";
    public static final String key240 = "jclass.chart.customizer.swing.Key240";
    public static final String key241 = "jclass.chart.customizer.swing.Key241";
    public static final String key242 = "jclass.chart.customizer.swing.Key242";
    public static final String key243 = "jclass.chart.customizer.swing.Key243";
    public static final String key244 = "jclass.chart.customizer.swing.Key244";
    public static final String key245 = "jclass.chart.customizer.swing.Key245";
    public static final String key246 = "jclass.chart.customizer.swing.Key246";
    public static final String key247 = "jclass.chart.customizer.swing.Key247";
    public static final String key248 = "jclass.chart.customizer.swing.Key248";
    public static final String key249 = "jclass.chart.customizer.swing.Key249";
    /**
     * Each value is distinct, so no two constants retrieve the same bundle entry. A duplicated
     * value would make both fields return identical text in every locale.
     */
    public static final String key250 = "jclass.chart.customizer.swing.Key250";
    public static final String key251 = "jclass.chart.customizer.swing.Key251";
    public static final String key252 = "jclass.chart.customizer.swing.Key252";
    public static final String key253 = "jclass.chart.customizer.swing.Key253";
    public static final String key254 = "jclass.chart.customizer.swing.Key254";
    public static final String key255 = "jclass.chart.customizer.swing.Key255";
    public static final String key256 = "jclass.chart.customizer.swing.Key256";
    public static final String key257 = "jclass.chart.customizer.swing.Key257";
    public static final String key258 = "jclass.chart.customizer.swing.Key258";
    public static final String key259 = "jclass.chart.customizer.swing.Key259";
    public static final String key260 = "jclass.chart.customizer.swing.Key260";
    public static final String key261 = "jclass.chart.customizer.swing.Key261";
    public static final String key262 = "jclass.chart.customizer.swing.Key262";
    public static final String key263 = "jclass.chart.customizer.swing.Key263";
    public static final String key264 = "jclass.chart.customizer.swing.Key264";
    public static final String key265 = "jclass.chart.customizer.swing.Key265";
    public static final String key266 = "jclass.chart.customizer.swing.Key266";
    public static final String key267 = "jclass.chart.customizer.swing.Key267";
    public static final String key268 = "jclass.chart.customizer.swing.Key268";
    public static final String key269 = "jclass.chart.customizer.swing.Key269";
    public static final String key270 = "jclass.chart.customizer.swing.Key270";
    public static final String key271 = "jclass.chart.customizer.swing.Key271";
    public static final String key272 = "jclass.chart.customizer.swing.Key272";
    public static final String key273 = "jclass.chart.customizer.swing.Key273";
    public static final String key274 = "jclass.chart.customizer.swing.Key274";
    public static final String key275 = "jclass.chart.customizer.swing.Key275";
    public static final String key276 = "jclass.chart.customizer.swing.Key276";
    public static final String key277 = "jclass.chart.customizer.swing.Key277";
    public static final String key278 = "jclass.chart.customizer.swing.Key278";
    public static final String key279 = "jclass.chart.customizer.swing.Key279";
    public static final String key280 = "jclass.chart.customizer.swing.Key280";
    public static final String key281 = "jclass.chart.customizer.swing.Key281";
    public static final String key282 = "jclass.chart.customizer.swing.Key282";
    public static final String key283 = "jclass.chart.customizer.swing.Key283";
    public static final String key284 = "jclass.chart.customizer.swing.Key284";
    public static final String key285 = "jclass.chart.customizer.swing.Key285";
    public static final String key286 = "jclass.chart.customizer.swing.Key286";
    public static final String key287 = "jclass.chart.customizer.swing.Key287";
    public static final String key288 = "jclass.chart.customizer.swing.Key288";
    public static final String key289 = "jclass.chart.customizer.swing.Key289";
    public static final String key290 = "jclass.chart.customizer.swing.Key290";
    public static final String key291 = "jclass.chart.customizer.swing.Key291";
    public static final String key292 = "jclass.chart.customizer.swing.Key292";
    public static final String key293 = "jclass.chart.customizer.swing.Key293";
    public static final String key294 = "jclass.chart.customizer.swing.Key294";
    public static final String key295 = "jclass.chart.customizer.swing.Key295";
    public static final String key296 = "jclass.chart.customizer.swing.Key296";
    public static final String key297 = "jclass.chart.customizer.swing.Key297";
    public static final String key298 = "jclass.chart.customizer.swing.Key298";
    public static final String key299 = "jclass.chart.customizer.swing.Key299";
    /**
     * The same key resolves differently depending on the method: string(key) uses the locale from
     * setBundleLocale, while string(language, country, key) uses the locale given in the call.
     */
    public static final String key300 = "jclass.chart.customizer.swing.Key300";
    public static final String key301 = "jclass.chart.customizer.swing.Key301";
    public static final String key302 = "jclass.chart.customizer.swing.Key302";
    public static final String key303 = "jclass.chart.customizer.swing.Key303";
    public static final String key304 = "jclass.chart.customizer.swing.Key304";
    public static final String key305 = "jclass.chart.customizer.swing.Key305";
    public static final String key306 = "jclass.chart.customizer.swing.Key306";
    public static final String key307 = "jclass.chart.customizer.swing.Key307";
    public static final String key308 = "jclass.chart.customizer.swing.Key308";
    public static final String key309 = "jclass.chart.customizer.swing.Key309";
    public static final String key310 = "jclass.chart.customizer.swing.Key310";
    public static final String key311 = "jclass.chart.customizer.swing.Key311";
    public static final String key312 = "jclass.chart.customizer.swing.Key312";
    public static final String key313 = "jclass.chart.customizer.swing.Key313";
    public static final String key314 = "jclass.chart.customizer.swing.Key314";
    public static final String key315 = "jclass.chart.customizer.swing.Key315";
    public static final String key316 = "jclass.chart.customizer.swing.Key316";
    public static final String key317 = "jclass.chart.customizer.swing.Key317";
    public static final String key318 = "jclass.chart.customizer.swing.Key318";
    public static final String key319 = "jclass.chart.customizer.swing.Key319";
    public static final String key320 = "jclass.chart.customizer.swing.Key320";
    public static final String key321 = "jclass.chart.customizer.swing.Key321";
    public static final String key322 = "jclass.chart.customizer.swing.Key322";
    public static final String key323 = "jclass.chart.customizer.swing.Key323";
    public static final String key324 = "jclass.chart.customizer.swing.Key324";
    public static final String key325 = "jclass.chart.customizer.swing.Key325";
    public static final String key326 = "jclass.chart.customizer.swing.Key326";
    public static final String key327 = "jclass.chart.customizer.swing.Key327";
    public static final String key328 = "jclass.chart.customizer.swing.Key328";
    public static final String key329 = "jclass.chart.customizer.swing.Key329";
    public static final String key330 = "jclass.chart.customizer.swing.Key330";
    public static final String key331 = "jclass.chart.customizer.swing.Key331";
    public static final String key332 = "jclass.chart.customizer.swing.Key332";
    public static final String key333 = "jclass.chart.customizer.swing.Key333";
    public static final String key334 = "jclass.chart.customizer.swing.Key334";
    public static final String key335 = "jclass.chart.customizer.swing.Key335";
    public static final String key336 = "jclass.chart.customizer.swing.Key336";
    public static final String key337 = "jclass.chart.customizer.swing.Key337";
    public static final String key338 = "jclass.chart.customizer.swing.Key338";
    public static final String key339 = "jclass.chart.customizer.swing.Key339";
    public static final String key340 = "jclass.chart.customizer.swing.Key340";
    public static final String key341 = "jclass.chart.customizer.swing.Key341";
    public static final String key342 = "jclass.chart.customizer.swing.Key342";
    public static final String key343 = "jclass.chart.customizer.swing.Key343";
    /**
     * Highest key in the sequence. A new key345 would need a matching "Key345" entry in at least
     * the base LocaleInfo before any caller uses it.
     */
    public static final String key344 = "jclass.chart.customizer.swing.Key344";
    
}
