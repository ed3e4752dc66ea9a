/*
 * Builds fixed lookup data once, at class initialisation. It creates a request carrying three
 * constant headers, a set of two genre codes, and lists of credit types and languages. It also
 * creates two insertion-ordered maps from status and type codes to their Russian display labels.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class FilterConstants {

	public static final HttpRequest requestHeaders;

	public static final Set adultGenres;

	public static final List creditTypes;

	public static final List languages;

	public static final LinkedHashMap statusLabels;

	public static final LinkedHashMap typeLabels;


	static {
		// Each header value is wrapped in a single-element list before the name and value pairs
		// are turned into a map for HttpRequest.
		ObjectPair[] headers = new ObjectPair[3];
		List acceptValues = CollectionUtils.singletonList("application/json");
		headers[0] = new ObjectPair("Accept", acceptValues);
		List serverFnValues = CollectionUtils.singletonList("true");
		headers[1] = new ObjectPair("x-tsr-serverFn", serverFnValues);
		List fetchSiteValues = CollectionUtils.singletonList("same-origin");
		headers[2] = new ObjectPair("Sec-Fetch-Site", fetchSiteValues);
		List headerList = Arrays.asList(headers);
		headerList.getClass();
		Map headerMap = MapUtils.toMap((Iterable) headerList);
		requestHeaders = new HttpRequest(headerMap, true);
		adultGenres = Lists.toSet(new String[]{"EROTIC", "PORNOGRAPHIC"});
		creditTypes = CollectionUtils.listOf(new String[]{"AUTHOR", "ARTIST"});
		languages = CollectionUtils.listOf(new String[]{"ru", "en", "original"});
		ObjectPair[] statusPairs = {
				new ObjectPair("ANNOUNCE", "Анонс"),
				new ObjectPair("ONGOING", "Онгоинг"),
				new ObjectPair("DONE", "Завершён"),
				new ObjectPair("FROZEN", "Заморожен")
		};
		// The map is sized from the entry count before it is filled. Because LinkedHashMap keeps
		// insertion order, iteration gives ANNOUNCE, ONGOING, DONE, FROZEN.
		int statusCapacity = RangesKt.mapCapacity(4);
		LinkedHashMap statusLabelMap = new LinkedHashMap(statusCapacity);
		MapUtils.putAll(statusLabelMap, statusPairs);
		statusLabels = statusLabelMap;
		ObjectPair[] typePairs = {
				new ObjectPair("FOURTH_KOMA", "Ёнкома (4-кома)"),
				new ObjectPair("DOUJINSHI", "Додзинси"),
				new ObjectPair("COMPILATION", "Сборник"),
				new ObjectPair("COLORED", "Цветной"),
				new ObjectPair("SINGLE", "Сингл"),
				new ObjectPair("WEB", "Веб"),
				new ObjectPair("WEBTOON", "Вебтун"),
				new ObjectPair("ARTBOOK", "Артбук"),
				new ObjectPair("LIGHT", "Печать")
		};
		// The same pattern is used for nine type codes, so their labels iterate in the order
		// listed, from FOURTH_KOMA to LIGHT.
		int typeCapacity = RangesKt.mapCapacity(9);
		LinkedHashMap typeLabelMap = new LinkedHashMap(typeCapacity);
		MapUtils.putAll(typeLabelMap, typePairs);
		typeLabels = typeLabelMap;
	}
}
