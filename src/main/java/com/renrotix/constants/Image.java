/*
 * Holds catalogue data for ten collected stamps as parallel static arrays, where the same index in
 * each array describes the same stamp, along with shared state for two images. Dates are stored as
 * text in year-month-day hour:minute:second form, and an empty string marks a date that is not
 * given. The setters are instance methods but write static fields, so every Image object, and any
 * code reading the fields through the class, sees the same values, and the latest call wins.
 * Reordering or resizing one array without the others would pair a stamp with another stamp's
 * data.
 */
package com.renrotix.constants;

public class Image {
	// --- Collected Stamps ---
	public static String[] nameArray = {"Tipo Coroa", "Coat of Arms", "Red Mercurius", "Moussavat issue", "Porto", "Edith Piaf", "Taj Mahal", "Rebuilding of Warsaw", "Bureau precancels", "4c Dag Hammarskjold"};
	/**
	 * Sized to ten so it lines up with the other arrays; nothing in this class fills it, so each
	 * entry starts as null, whereas the other arrays use empty strings for missing values.
	 */
	public static String[] imageArray = new String[10];
	/**
	 * Only index 0 has a place; the other nine entries are empty strings rather than null.
	 */
	public static String[] place = {"Portuguese", "", "", "", "", "", "", "", "", ""};
	/**
	 * Uses the same form that MyDialog builds, e.g. index 9 is 1962-10-23 00:00:00; every other
	 * entry except the empty one at index 8 falls on January 1st at midnight.
	 */
	public static String[] publishDateArray = {"1870-01-01 00:00:00", "1862-01-01 00:00:00", "1856-01-01 00:00:00", "1918-01-01 00:00:00", "1945-01-01 00:00:00", "1990-01-01 00:00:00", "2004-01-01 00:00:00", "1950-01-01 00:00:00", "", "1962-10-23 00:00:00"};
	/**
	 * Only indexes 2 and 3 have a discontinue date; the empty entries give none.
	 */
	public static String[] discontinueDateArray = {"", "", "1918-01-01 00:00:00", "1920-01-01 00:00:00", "", "", "", "", "", ""};
	public static String[] descriptionArray = {"One of the most famous stamp designs worldwide is "+"\"Tipo Coroa\""+" (portuguese for crown type)."+" The stamps were used in former Portuguese colonies (Angola, Mozambique, Cap Verde etc) during the reign of Louis I, and their noble design features the portrait of Portugese royal crown. These are hugely popular stamps, and thus there exists a large number of forgeries - most famous of which are made by legendary master forger Fournier. The Fournier facsimiles are usually of very high quality, but this time Fournier made a fatal mistake. Fournier used the design of Angola as the basis for his work for all the colonies. Unfortunately he was unaware that the design of Angola stamp was slightly different (crown more rounded) than in other colonies.",
			"The 1862 Argentina Coat of Arms, also known as "+"\"small shields\""+" type, were the first stamps of Argentina after the unification. They were printed by Roberto Lange in lithography, containing 3 different values of 5c rose, 10c green and 15c blue. Catalogues state these stamps were printed in 1862, 1863 and 1864; and number of forgeries is plenty. As the real things have somewhat high catalogue values. Most of the forgeries are based the 5c reprint of 1864. These are easy to identify by looking at the style of C in 'Centavos'. If the C is narrow and closed, then the stamp is likely a so called "+"\"Lange reprint counterfeit\""+" (named after the 5c rose reprint of 1864 - the only stamp that can exist with narrow C). If the C in 'Centavos' is wide and open , then there's a better change of a real deal. Besides the shape of C, there are also other identifying factors. The number of pearls around the arms and the number of lines inside the shield varies for each original value and print. The real 10c stamp should have 78 pearls and 14 lines, whereas anything based on 5c reprint should have only 72 pearls and 11 lines.",
			"Early Austrian stamps (1850-1918, aka the Austro-Hungarian Empire) are very likely one of the most common causes of headache for most worldwide stamp collectors. There is a very specific reason for this, Until the Austro-Hungarian Compromise in 1867, Austrian stamps were also valid in whole Austrian Empire (meaning Hungary and some German state areas where they were used even after the establishment of sovereign postal rights until 1871, and in Liechtenstein until 1912) . Country name began appearing in Austrian stamps as late as in 1883.  Before this stamps mightinclude inscription "+"\"KK Post\""+ " -  abbreviation for "+"\"Kaiserliche K\u00c3\u00b6nigliche Post\""+" ( roughly translated as Imperial Royal post). The wide, multinational geographical usage of these stamps provides a sea of plethora for cancel and postal history collectors.",
			"After the fall of the Russian Empire during 1st world war, Azerbaijan Democratic Republic (ADR) declared independence. In October 1919 the ruling nationalistic government issued a set of 10 stamps representing national symbols. The set, also known as Moussavat issue (after the ruling equality party), was issued in (thin) white paper.",
			"It is a Chinese 1945 postage due (porto) stamp with a double perforation. This stamp was printed by Central Trust, Chungking using offset process in rose color.  Full set contains six different values.",
			"Personnages c\u00c3\u00a9l\u00c3\u00a8bres is a series of surcharged stamps with portraits of famous French men and women. It is a good way that French stamp designers use colors and shapes to make the portraits something very different from the average dull looking "+"\"heads\""+".",
			"The other stamp displays Taj Mahal, one of the masterpieces of world heritage. The building itself is a mausoleum located in Agra, India, built by Mughal Emperor Shah Jahan in memory of his favorite wife. While the white domed marble mausoleum is its most familiar component, the Taj Mahal is actually an integrated complex of structures. The 15rp commemorative stamp was published in 2004 both as a sheet stamp as well as in sheet; these can identified from perforation.",
			"After World War II, Poland issued several stamps commemorating rebuilding of Warsaw. After the currency reform of 1950, the "+"\"Bricklayers by King Sigismund's column\""+" stamp was re-issued in new color & face value. Though Michel states this stamp exists in varying perforations and two color varieties, it never goes into more detail about these.",
			"Bureau precancels were used when USPOD (US Postal Offices Department) felt that large quantities of precancels could be prepared cheaper than by hiring local printers. Bureau precancels had to be ordered in lots of at least 500,000 sheet stamps or 250,000 coil stamps, and they were printed only to specific definitive stamps/sets. Bureau precancels always show single lines above and below the city and state (with the exception of National precancels mentioned yesterday); never bars or double lines. Precancel design is always in the normal position, except on stamps that are wider than they are tall; on these stamps, the precancelation usually reads down. In a sense Bureau precancels are varieties of U.S. postage stamps made for restricted use, and several varieties (like untagged stamps, meaning absent phosphorescent coating) are known to be issued only as Bureau precancels.",
	"The 4c (standard letter rate at the time) commemorative honoring Dag Hammarskj\u00c3\u00b6ld, late Secretary General of the United Nations, was issued on Oct 23 1962. The stamp was printed on the Glori Press in a yellow, black and brown design on white paper. The print run was 121,440,00 stamps."};
	/**
	 * Indexes 8 and 9 share a country, so the country alone does not pick out one stamp.
	 */
	public static String[] countryArray = {"Angola", "Argentina", "Austria", "Azerbaijan", "China", "France", "India", "Poland", "United States", "United States"};
	
	/**
	 * Static booleans start as false until a setter is called.
	 */
	public static boolean imagevalue1;
	public static boolean imagevalue2;
	/**
	 * Starts as an empty string rather than null, as do the other three name and photo fields, so
	 * callers can use string methods on them before any setter runs.
	 */
	public static String image1name=new String();
	public static String image2name=new String();
	public static String photodata1=new String();
	public static String photodata2=new String();
	/**
	 * Replaces the name for every Image object, not just this one, because the field is static.
	 */
	public void setname1(String name){//set the image1 name
		image1name=name;
	}
	/**
	 * Overwrites the previous data for image 1; no copy of the old value is kept.
	 */
	public void setPhotoData1(String data){//to set the photo data
		photodata1=data;
	}
	public void setPhotoData2(String data){//set the photo data
		photodata2=data;
	}
	/**
	 * Although the parameter is called name1, it sets the second image's name.
	 */
	public void setname2(String name1){//set the image2 name
		image2name=name1;
	}
	/**
	 * Like the other setters, this writes a static field shared across all instances.
	 */
	public void setImageValue1(boolean value){//to set the boolean value for image 1
		imagevalue1=value;
	}
	public void setImageValue2(boolean value){//to set the boolean value for image 2
		imagevalue2=value;
	}
}
