/*
 * Converts between a JSON array and a two-dimensional text table, in both directions. toTable uses
 * checkCsvShape to turn away unfit input, then cellText to render every cell. collectWarnings and
 * toCsvRows gather notes on what the conversion loses. parseRows goes the other way: it turns a
 * StringTable into a JSON array of objects (first row as header) or of arrays, and parseCell can
 * recognise numbers and booleans through NUMBER_PATTERN. The methods share no mutable state, only
 * the two constants.
 */
package toml;

import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.EmptyItems;
import helpers.ComposerHelper;
import app.json.JsonArray;
import app.json.JsonBoolean;
import app.json.JsonNumber;
import app.json.JsonObject;
import app.json.JsonString;
import app.json.JsonValue;
import app.json.JsonWriter;
import ranges.NumberProgression;
import ranges.NumberRange;
import ranges.ProgressionIterator;
import text.TextPattern;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class JsonTableConverter{

	/**
	 * Returns null whenever checkCsvShape reports a reason. Otherwise the layout depends on the
	 * kinds of element: all objects give one column per key, all arrays give one column per
	 * position, and any other mix gives a single column holding each element's text.
	 */
	public static PartNameList toTable(JsonValue json) {
		if (checkCsvShape(json) != null) return null;
		List<JsonValue> rows = json.getItems();
		if (rows == null || !rows.isEmpty()) {
			Iterator<?> iterator = rows.iterator();
			while(iterator.hasNext()) {
				// The first element that is not an object sends control into this branch, which
				// always returns, so the object code after these loops runs only when every
				// element is an object.
				if (!((JsonValue) iterator.next() instanceof JsonObject)) {
					/* 元素不全是数组时：每个元素一行，只有一列「值」。 */
					if (!rows.isEmpty()) {
						Iterator<?> arrayCheck = rows.iterator();
						while(arrayCheck.hasNext()) {
							// One element that is not an array is enough to make the whole table
							// single-column; for example [[1], 3] becomes two rows of one cell
							// each.
							if (!((JsonValue) arrayCheck.next() instanceof JsonArray)) {
								List<String> cols = CollectionsKt.listOf("值");
								ArrayList<List<String>> tableRows = new ArrayList<>(CollectionUtils.collectionSize(rows));
								Iterator<?> rowIterator = rows.iterator();
								while(rowIterator.hasNext()) {
									tableRows.add(CollectionsKt.listOf(cellText((JsonValue) rowIterator.next())));
								}
								return new PartNameList(tableRows, cols);
							}
						}
					}
					/* 全是数组：列数取最长的那一个。 */
					Iterator<?> widthIterator = rows.iterator();
					if (!widthIterator.hasNext()) {
						throw new NoSuchElementException();
					}
					// Width is the largest item count: for [[1],[2,3,4],[5,6]] it is 3, which
					// gives columns 列1 to 列3.
					int width = ((JsonValue) widthIterator.next()).getItems().size();
					while(widthIterator.hasNext()) {
						int size = ((JsonValue) widthIterator.next()).getItems().size();
						if (width < size) {
							width = size;
						}
					}
					/* 列名为 列1、列2…… */
					NumberProgression columnRange = new NumberRange(1, width, 1);
					ArrayList<String> cols = new ArrayList<>(CollectionUtils.collectionSize(columnRange));
					Iterator<?> columnIterator = columnRange.iterator();
					while(((ProgressionIterator) columnIterator).hasNext) {
						cols.add("列" + ((ProgressionIterator) columnIterator).nextInt());
					}
					ArrayList<List<String>> tableRows = new ArrayList<>(CollectionUtils.collectionSize(rows));
					for (JsonValue row : rows) {
						NumberProgression indices = ArrayUtils.indices(cols);
						ArrayList<String> cells = new ArrayList<>(CollectionUtils.collectionSize(indices));
						Iterator<?> indexIterator = indices.iterator();
						while(((ProgressionIterator) indexIterator).hasNext) {
							int index = ((ProgressionIterator) indexIterator).nextInt();
							// getOrNull pads short rows. With width 3, row [1] has nothing at
							// indices 1 and 2, so those become null, which cellText renders as
							// empty cells.
							cells.add(cellText((JsonValue) CollectionsKt.getOrNull(row.getItems(), index)));
						}
						tableRows.add(cells);
					}
					return new PartNameList(tableRows, cols);
				}
			}
		}
		/* 全是对象：列名的次序是第一个出现的先来。 */
		LinkedHashSet<String> names = new LinkedHashSet<>();
		Iterator<?> iterator = rows.iterator();
		while(iterator.hasNext()) {
			// The insertion-ordered set keeps column order by first appearance: rows with keys
			// {a,b} then {b,c} give columns a, b, c.
			CollectionsKt.addAll(names, ((JsonValue) iterator.next()).getFields().keySet());
		}
		List<String> columns = CollectionsKt.toList(names);
		ArrayList<List<String>> tableRows = new ArrayList<>(CollectionUtils.collectionSize(rows));
		for (JsonValue row : rows) {
			ArrayList<String> cells = new ArrayList<>(CollectionUtils.collectionSize(columns));
			Iterator<?> columnIterator = columns.iterator();
			while(columnIterator.hasNext()) {
				cells.add(cellText(row.get((String) columnIterator.next())));
			}
			tableRows.add(cells);
		}
		return new PartNameList(tableRows, columns);
	}

	/**
	 * Despite its name, this returns only notes: a fixed reminder that CSV keeps text only,
	 * followed by collectWarnings, with duplicates removed.
	 */
	public static List toCsvRows(JsonValue json) {
		return CollectionsKt.distinct(CollectionsKt.plus(CollectionsKt.listOf("CSV 只有文字：数字、真假、null 过去之后全是字符串，回来时不再认得类型（除非开类型识别）"), collectWarnings(json)));
	}

	/**
	 * json 塞不进 CSV 的形状时返回原因，否则 null。
	 */
	public static String checkCsvShape(JsonValue json) {
		if (!(json instanceof JsonArray)) {
			return "最外层不是数组，CSV 装不下：CSV 是二维表，对象与标量都没有「行」可摆";
		}
		// Only a JsonArray reaches this point, so the cast holds.
		if (((JsonArray) json).values.isEmpty()) {
			return "这个数组是空的，连列名都定不下来";
		}
		return null;
	}

	/**
	 * 转成表格时会丢信息的几处提示，去重后返回。
	 */
	public static List collectWarnings(JsonValue json) {
		ArrayList<String> warnings = new ArrayList<>();
		List<JsonValue> items = json.getItems();
		if (items == null || !items.isEmpty()) {
			entries:
			for (JsonValue each : items) {
				Iterable<JsonValue> values = each.getFields().values();
				if (values instanceof Collection && ((Collection<?>) values).isEmpty()) {
					continue;
				}
				for (JsonValue value : values) {
					if (!(value instanceof JsonArray) && !(value instanceof JsonObject)) {
						continue;
					}
					warnings.add("嵌套的对象与数组会被压成一格文字，那一列回来时还是文字，不自动还原成结构");
					// The labelled break ends both loops at the first nested array or object found
					// in any element's field values, so this note is added at most once.
					break entries;
				}
			}
		}
		List<JsonValue> nullCheckItems = json.getItems();
		if (nullCheckItems == null || !nullCheckItems.isEmpty()) {
			for (JsonValue each : nullCheckItems) {
				if (each.isNull()) {
					warnings.add("null 与空值在表里分不出来，回来时都是空格子");
					break;
				}
			}
		}
		List<JsonValue> countItems = json.getItems();
		ArrayList<Integer> fieldCounts = new ArrayList<>(CollectionUtils.collectionSize(countItems));
		// Field counts are compared across elements: counts of 2 and 3 produce the
		// union-of-columns note, while equal counts add nothing.
		for (JsonValue each : countItems) {
			fieldCounts.add(each.getFields().size());
		}
		if (CollectionsKt.distinct(fieldCounts).size() > 1) {
			warnings.add("各条目的字段数不一样：并集成一排列，缺的地方留空");
		}
		return CollectionsKt.distinct(warnings);
	}

	/**
	 * Checks run in a fixed order: missing or null, then string, then raw literal, then boolean.
	 * Anything left over, such as a nested object or array, is encoded as JSON text.
	 */
	public static String cellText(JsonValue value) {
		/* null 与缺字段一样是空格子。 */
		if (value == null || value.isNull()) {
			return "";
		}
		String s;
		if ((s = value.asString()) != null) {
			return s;
		}
		/* 无引号的裸写原样返回。 */
		String raw;
		if ((raw = value.asRawLiteral()) != null) {
			return raw;
		}
		Boolean b;
		if ((b = value.asBoolean()) != null) {
			return String.valueOf(b.booleanValue());
		}
		/* 其余的值序列化成文字放进格子。 */
		return JsonWriter.encode(value, 0, 14);
	}

	/* 一串文字要字面地长得像一个数。 */
	public static final TextPattern NUMBER_PATTERN = new TextPattern("^-?(0|[1-9]\\d*)(\\.\\d+)?([eE][-+]?\\d+)?$");

	/**
	 * NUMBER_PATTERN allows only an optional minus sign, no leading zeros, an optional fraction
	 * and an optional exponent. "1.50" and "-2e3" match, but "007", "+1" and ".5" do not.
	 */
	public static final String NUMBER_FORMAT_NOTE = "开类型识别时，数字格子的**写法**会丢：`1.50` 读回去是 1.5、`1e3` 读回去是 1000（JSON 的数字没有格式可言）。`007` 这类前导零不会被认成数字，所以不受影响";

	/**
	 * An empty grid yields an empty array whatever hasHeader is. Without a header, each row
	 * becomes an array of parsed cells.
	 */
	public static JsonArray parseRows(StringTable grid, boolean hasHeader, boolean inferTypes) {
		List<List<String>> rows;
		if ((rows = grid.rows).isEmpty()) {
			return new JsonArray(EmptyItems.INSTANCE);
		}
		if (!(hasHeader)) {
			ArrayList<JsonValue> arrays = new ArrayList<>(CollectionUtils.collectionSize(rows));
			Iterator<List<String>> rowIterator = rows.iterator();
			while(rowIterator.hasNext()) {
				List<String> raw = rowIterator.next();
				ArrayList<JsonValue> cells = new ArrayList<>(CollectionUtils.collectionSize(raw));
				for (String cell : raw) {
					cells.add(parseCell(cell, inferTypes));
				}
				arrays.add(new JsonArray(cells));
			}
			return new JsonArray(arrays);
		}
		/* 第一行作列名：空白的列名补成 列N，重名的加 _2、_3…… */
		List<String> header = (List<String>) CollectionsKt.first(rows);
		HashSet<String> seen = new HashSet<>();
		ArrayList<String> names = new ArrayList<>(CollectionUtils.collectionSize(header));
		int i = 0;
		for (Object o : header) {
			int column = i + 1;
			// i goes negative only after int overflow, and this guard rejects that case.
			if (i < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			String name = StringsKt.trim((String) o).toString();
			// Header names are trimmed first. A blank one is named from its 1-based column number.
			if (StringsKt.isBlank(name)) {
				name = ComposerHelper.concat(column, "列");
			}
			int n = 2;
			String candidate = name;
			// Suffixes keep names unique: headers a, a, a become a, a_2, a_3, and the loop goes on
			// past any candidate already taken.
			while (seen.contains(candidate)) {
				candidate = name + "_" + n;
				n++;
			}
			seen.add(candidate);
			names.add(candidate);
			i = column;
		}
		Iterable<List<String>> body = CollectionsKt.drop(rows, 1);
		ArrayList<JsonValue> objects = new ArrayList<>(CollectionUtils.collectionSize(body));
		for (List<String> line : body) {
			LinkedHashMap<String, JsonValue> map = new LinkedHashMap<>();
			int index = 0;
			for (Object o : names) {
				int next = index + 1;
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}
				String name = (String) o;
				// A body row shorter than the header is padded with empty cells. Cells past the
				// header's length are dropped, because the loop runs over names.
				String cell = (String) CollectionsKt.getOrNull(line, index);
				if (cell == null) {
					cell = "";
				}
				map.put(name, parseCell(cell, inferTypes));
				index = next;
			}
			objects.add(new JsonObject(map));
		}
		return new JsonArray(objects);
	}

	/**
	 * Without inference, every cell stays a string, untouched. With inference, only the trimmed
	 * text is tested: a number keeps its trimmed literal, true and false must be lowercase, and
	 * anything else falls back to the original untrimmed text.
	 */
	public static JsonValue parseCell(String raw, boolean inferTypes) {
		if (!(inferTypes)) {
			return new JsonString(raw);
		}
		String it = StringsKt.trim(raw).toString();
		String value;
		if (NUMBER_PATTERN.matches(value = it)) {
			return new JsonNumber(it);
		}
		if (value.equals("true")) {
			return new JsonBoolean(true);
		}
		if (value.equals("false")) {
			return new JsonBoolean(false);
		}
		return new JsonString(raw);
	}
}
